/*
 * Data model that keeps its label text in its manage data under LABEL.
 */
package lanvivan.sn2.controller.wizard.account.com;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;

/**
 * テキストラベルのデータモデル（表示する文字列は管理データ LABEL）
 */
public class SJctrTextLabelDataModel extends SJctrDataObjectModel<SJctrDataObject> {

	/** 管理データのキー：表示する文字列 */
	public static final String KEY_LABEL = "LABEL";

	/**
	 * 表示する文字列を設定する
	 * @param label 文字列
	 */
	public void setLabel(String label) {
		getManageData().setData(KEY_LABEL, label);
		// The model is marked dirty after the text is stored, so the change is flagged.
		setDirty();
	}
}
