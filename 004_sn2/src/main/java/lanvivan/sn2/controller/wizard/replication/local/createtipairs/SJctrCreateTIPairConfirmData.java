package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * TIペアの作成（2次ボリュームの割当て）の確認データ<br>
 * 作成するペア、LU パスを外す S-VOL の LU パス、S-VOL を置き換える P-VOL（LDEV インデックスのキー）を持つ。
 */
public class SJctrCreateTIPairConfirmData implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 作成するペア */
	private final List<SJctrCreateTIPairInfo> createPairList;

	/** LU パスを外す S-VOL の LU パス */
	private final List<SJmoPortLunDetail> unMapSVolList;

	/** S-VOL を置き換える P-VOL（LDEV インデックスのキー） */
	private final Set<Integer> replaceSVolSet;

	/**
	 * コンストラクタ
	 * @param createPairList	作成するペア
	 * @param unMapSVolList		LU パスを外す S-VOL の LU パス
	 * @param replaceSVolSet	S-VOL を置き換える P-VOL
	 */
	public SJctrCreateTIPairConfirmData(List<SJctrCreateTIPairInfo> createPairList, List<SJmoPortLunDetail> unMapSVolList,
			Set<Integer> replaceSVolSet) {
		this.createPairList = createPairList;
		this.unMapSVolList = unMapSVolList;
		this.replaceSVolSet = replaceSVolSet;
	}

	public List<SJctrCreateTIPairInfo> getCreatePairList() {
		return createPairList;
	}

	public List<SJmoPortLunDetail> getUnMapSVolList() {
		return unMapSVolList;
	}

	public Set<Integer> getReplaceSVolSet() {
		return replaceSVolSet;
	}
}
