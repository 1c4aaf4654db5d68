/*
 * Serializable holder for the confirm data: one list of parity groups, which
 * SJctrEditCBMConfirmTableModel reads from the cache and shows as rows.
 */
package lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.model;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;

/**
 * コピーバックモード編集の確認データ（新しいモードを設定したパリティグループ）
 */
public class SJctrEditCBMData implements Serializable {

	private static final long serialVersionUID = 1L;

	/** パリティグループ */
	private List<SJctrPGDetail> pgDetailList;

	/**
	 * Null until setPgDetailList is called.
	 */
	public List<SJctrPGDetail> getPgDetailList() {
		return pgDetailList;
	}

	public void setPgDetailList(List<SJctrPGDetail> pgDetailList) {
		this.pgDetailList = pgDetailList;
	}
}
