/*
 * Confirm screen for splitting TI pairs. It reuses the shared TI pair list confirm screen and
 * gives it the split pairs confirm table model.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import lanvivan.sn2.controller.wizard.replication.com.SJctrTiPairListConfirmDC;

/**
 * TIペアの分割の確認画面（分割するペアの表 "COM_TABLE"、分割の種類のカラム付き）
 */
public class SJctrSplitPairsConfirmDC extends SJctrTiPairListConfirmDC {

	/**
	 * コンストラクタ
	 */
	public SJctrSplitPairsConfirmDC() {
		super(new SJctrSplitPairsConfirmTableModel());
	}
}
