/*
 * Radio group with enable and disable buttons that converts between button keys and the copy-back
 * value. Reading turns the selection into a number, and writing turns a number back into a button.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs.model;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;

/**
 * コピーバックモード（有効、無効）の入力のデータモデル<br>
 * 値は RMI の値（有効は SJctrParityGroupUtility.RMI_VALUE_COPYBACK_ENABLED、無効は 0、未選択は -1）。
 */
public class SJctrCreatePGsAutoCopyBackModel extends SJctrRadioButtonGroupDataModel {

	/** ボタンのキー：有効 */
	public static final String KEY_ENABLE = "ENABLE";

	/** ボタンのキー：無効 */
	public static final String KEY_DISABLE = "DISABLE";

	/**
	 * コンストラクタ
	 */
	public SJctrCreatePGsAutoCopyBackModel() {
		add(KEY_ENABLE);
		add(KEY_DISABLE);
	}

	/**
	 * 入力されたコピーバックモードを取得する
	 * @return RMI の値（未選択の場合 -1）
	 */
	public int getInputAutoCopyBackValue() {
		// getSelect is null while neither button is chosen, and that case is reported as -1.
		String select = getSelect();
		if (select == null) {
			return -1;
		}
		// Any selection other than KEY_ENABLE gives 0.
		return KEY_ENABLE.equals(select) ? SJctrParityGroupUtility.RMI_VALUE_COPYBACK_ENABLED : 0;
	}

	/**
	 * コピーバックモードを選択する
	 * @param value RMI の値
	 */
	public void setInputCopybackValue(int value) {
		// Every value other than the enabled constant selects DISABLE, including -1. So setting -1
		// and reading back returns 0, not -1.
		setSelect(value == SJctrParityGroupUtility.RMI_VALUE_COPYBACK_ENABLED ? KEY_ENABLE : KEY_DISABLE);
	}
}
