/*
 * Carries the list of LDEV details to be created from the input page to the confirmation screen.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl;

import java.io.Serializable;
import java.util.List;

/**
 * LDEV 作成の確認データの基底クラス（作成する LDEV。キャッシュのキーはこのクラス）
 */
public class SJctrCreateLDEVsBaseConfirmData implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<?> ldevDetailList;

	/**
	 * コンストラクタ
	 * @param ldevDetailList 作成する LDEV の詳細
	 */
	public SJctrCreateLDEVsBaseConfirmData(List<?> ldevDetailList) {
		// The list is stored as given, not copied, and is serialized along with this object.
		this.ldevDetailList = ldevDetailList;
	}

	public List<?> getLdevDetailList() {
		return ldevDetailList;
	}
}
