/*
 * Footer model that holds one button child model for each button in the chosen layout, keyed by
 * the button's enum name. Buttons are enabled and disabled through setEnableButton, which skips
 * any button the layout does not have.
 */
package lanvivan.sn2.controller.wizard;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;

/**
 * 画面下部のボタン（フッター）のデータモデル<br>
 * ボタンはボタンの名前をキーとする子モデル。表示側は押されたボタンの doSelect を呼ぶ。
 */
public class SJctrFooterDataModel extends SJctrDataObjectModel<SJctrDataObject> {

	/** ボタン構成：ウィザード（戻る、次へ、完了、キャンセル） */
	public static final int BGO_WIZARD = 0;

	/** ボタン構成：OK、キャンセル */
	public static final int BGO_OKCANCEL = 1;

	/** ボタン構成：閉じる */
	public static final int BGO_CLOSE = 2;

	/**
	 * ボタン
	 */
	public enum Button {
		BACK, NEXT, FINISH, OK, CANCEL, CLOSE;
	}

	/**
	 * コンストラクタ（ウィザードのボタン）
	 */
	public SJctrFooterDataModel() {
		this(BGO_WIZARD);
	}

	/**
	 * コンストラクタ
	 * @param type ボタン構成
	 */
	public SJctrFooterDataModel(int type) {
		Button[] buttons;
		switch (type) {
		case BGO_OKCANCEL:
			buttons = new Button[] {Button.OK, Button.CANCEL};
			break;
		case BGO_CLOSE:
			buttons = new Button[] {Button.CLOSE};
			break;
		// Any value other than BGO_OKCANCEL and BGO_CLOSE gives the wizard buttons, including
		// BGO_WIZARD and unknown values.
		default:
			buttons = new Button[] {Button.BACK, Button.NEXT, Button.FINISH, Button.CANCEL};
			break;
		}
		for (Button button : buttons) {
			// The enum name is the child key, and getFooterButtonObject looks buttons up by that
			// same key.
			addDataModel(button.name(), new SJctrButtonDataModel());
		}
	}

	/**
	 * ボタンのモデルを取得する
	 * @param button ボタン
	 * @return モデル（この構成に無い場合 null）
	 */
	public SJctrButtonDataModel getFooterButtonObject(Button button) {
		return (SJctrButtonDataModel) getDataModel(button.name());
	}

	/**
	 * ボタンが有効かを設定する（この構成に無いボタンは何もしない）
	 * @param button	ボタン
	 * @param enable	有効な場合 true
	 */
	public void setEnableButton(Button button, boolean enable) {
		SJctrButtonDataModel model = getFooterButtonObject(button);
		// A button that is absent from the layout, such as BACK under BGO_CLOSE, is left alone
		// instead of causing a failure.
		if (model != null) {
			model.setEnable(enable);
		}
	}
}
