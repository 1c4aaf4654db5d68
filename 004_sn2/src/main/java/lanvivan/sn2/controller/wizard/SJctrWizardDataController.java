/*
 * Base DC for wizard pages. After building its models, it enables the footer's back, next and
 * finish buttons according to the wizard window's position.
 */
package lanvivan.sn2.controller.wizard;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * ウィザードのページの DC の基底クラス<br>
 * ウィザード画面（SJctrWizardWindowDC）が開き、キャッシュ（getProxy）はウィザード画面と共有する。
 * 次へ、完了では checkEndData が呼ばれる。
 */
public class SJctrWizardDataController extends SJctrDataController {

	/** フッターのキー */
	public static final String KEY_FOOTER = "COM_FOOTER";

	/**
	 * コンストラクタ
	 * @param dispId 画面ID
	 */
	public SJctrWizardDataController(int dispId) {
		super(dispId);
	}

	/**
	 * このページを載せるウィザード画面を取得する
	 * @return ウィザード画面
	 */
	public SJctrWizardWindowDC getWizardWindow() {
		return getRelated().getWizardWindow();
	}

	@Override
	public void makeDataModel() {
		super.makeDataModel();
		// The footer is set only after the inherited model building has run.
		updateFooter();
	}

	/**
	 * フッターのボタンの有効を設定する（戻るは2ページ目から、次へは最後のページまで、完了は最後のページ。
	 * 確認画面の無いサブウィザードでは完了は無効）
	 */
	protected void updateFooter() {
		SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel(KEY_FOOTER);
		SJctrWizardWindowDC window = getWizardWindow();
		// Without a footer model or a wizard window, the buttons are left as they are.
		if (footer == null || window == null) {
			return;
		}
		footer.setEnableButton(SJctrFooterDataModel.Button.BACK, window.hasBack());
		footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, window.hasNext());
		// Finish needs both the last page and a confirmation class. A sub wizard whose
		// getConfirmClass returns null, such as SJctrAssignSDsSubWizard, keeps finish disabled on
		// every page.
		footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, !window.hasNext() && window.getSubWizard().getConfirmClass() != null);
	}
}
