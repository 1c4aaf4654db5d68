/*
 * Holds the LDEVs chosen for verification, each already carrying its auto-correct flag and error
 * limit. The list is kept by reference and serialized with this object.
 */
package lanvivan.sn2.controller.wizard.cvs.verifyldevs;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

/**
 * LDEV の検証の確認データ（検証する LDEV。自動訂正とエラーの上限は各 LDEV が持つ）
 */
public class SJctrVerifyLDEVsConfirmData implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<SJctrLDEVDetail> ldevDetailList;

	/**
	 * コンストラクタ
	 * @param ldevDetailList 検証する LDEV
	 */
	public SJctrVerifyLDEVsConfirmData(List<SJctrLDEVDetail> ldevDetailList) {
		this.ldevDetailList = ldevDetailList;
	}

	public List<SJctrLDEVDetail> getLdevDetailList() {
		return ldevDetailList;
	}
}
