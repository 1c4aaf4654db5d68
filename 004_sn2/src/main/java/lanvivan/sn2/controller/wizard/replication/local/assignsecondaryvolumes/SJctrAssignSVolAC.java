/*
 * Apply controller for secondary volume assignment. setApplyList stores the pairs to assign, the
 * LU paths to unmap and the P-VOLs whose S-VOL is replaced. getSetList then sends only one
 * snapshot pair setting request, with TI_CMD_ASSIGN_SVOL and option 0, built from the whole pair
 * list. The unmap and replace inputs are never turned into requests; when either is non-empty,
 * their counts are logged as not sent.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_IN;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * 2次ボリューム割当ての実行コントローラ（ペアごとに S-VOL を割り当てるスナップショットペアの設定要求を送る）
 */
public class SJctrAssignSVolAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	/** S-VOL を割り当てるペア */
	private List<SJctrCreateTIPairInfo> createPairList = new ArrayList<SJctrCreateTIPairInfo>();

	/** LU パスを外す S-VOL の LU パス */
	private List<SJmoPortLunDetail> unMapSVolList = new ArrayList<SJmoPortLunDetail>();

	/** S-VOL を置き換える P-VOL */
	private Set<Integer> replaceSVolSet;

	/**
	 * 設定する内容を設定する
	 * @param createPairList	S-VOL を割り当てるペア
	 * @param unMapSVolList		LU パスを外す S-VOL の LU パス
	 * @param replaceSVolSet	S-VOL を置き換える P-VOL
	 */
	public void setApplyList(List<SJctrCreateTIPairInfo> createPairList, List<SJmoPortLunDetail> unMapSVolList,
			Set<Integer> replaceSVolSet) {
		this.createPairList = createPairList;
		this.unMapSVolList = unMapSVolList;
		this.replaceSVolSet = replaceSVolSet;
	}

	/**
	 * 設定要求（スナップショットペアの設定 1 件）を取得する。LU パスの削除と S-VOL の置き換えは
	 * 2次ボリューム割当てのページが作らないため、渡された場合は送らずにログに残す
	 */
	@Override
	public ArrayList<?> getSetList() {
		// setApplyList must run first, because replaceSVolSet has no initial value. Example: 2 LU
		// paths and 0 replacements logs "unmap 2 / replace 0 not sent".
		if (!unMapSVolList.isEmpty() || !replaceSVolSet.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "getSetList", "unmap " + unMapSVolList.size() + " / replace " + replaceSVolSet.size() + " not sent");
		}
		ArrayList<MRCFsetQSPairInfo_IN> list = new ArrayList<MRCFsetQSPairInfo_IN>();
		list.add(SJctrCreateTIPairUtility.createSetQSPairInfo(createPairList, SJctrReplicationDataMacro.TI_CMD_ASSIGN_SVOL, (short) 0));
		return list;
	}
}
