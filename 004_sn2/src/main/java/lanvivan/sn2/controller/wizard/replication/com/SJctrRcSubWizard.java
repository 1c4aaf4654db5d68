/*
 * Base sub-wizard for single-page remote replication wizards. The constructor fixes four values:
 * the page class, the confirmation class, the class under which the page caches its confirmation
 * data, and the COMMON guidance key for the task name. On finish, constructConfirmData takes the
 * first cached data object and has the subclass build an apply controller from it. It then adds
 * that controller with the confirmation screen's related display data.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * リモートレプリケーションの1ページのウィザードのサブウィザードの基底クラス（完了でページの確認データから
 * 実行コントローラを作り、確認画面を開く）
 */
public abstract class SJctrRcSubWizard extends SJctrSubWizard {

	/** ページ、確認画面、確認データのクラス */
	private final Class<?> page, confirm, dataClass;

	/** タスク名のガイダンスキー */
	private final String title;

	/**
	 * コンストラクタ
	 * @param page		ページの DC のクラス
	 * @param confirm	確認画面の DC のクラス
	 * @param dataClass	確認データのクラス
	 * @param title		タスク名のガイダンスキー
	 */
	protected SJctrRcSubWizard(Class<?> page, Class<?> confirm, Class<?> dataClass, String title) {
		this.page = page;
		this.confirm = confirm;
		this.dataClass = dataClass;
		this.title = title;
	}

	/**
	 * 実行コントローラを作る
	 * @param data 確認データ
	 * @return 実行コントローラ
	 */
	protected abstract SJctrApplyController createAC(Object data);

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { page };
	}

	@Override
	public Class<?> getConfirmClass() {
		return confirm;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", title);
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		List<?> list = wizard.getProxy().getCache(dataClass);
		// With no cached data it only logs a warning and adds nothing. SJctrRcConfirmDC throws an
		// error in the same case.
		if (list == null || list.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "confirm data not found");
			return;
		}
		// Only the first cached object is used; any later elements are ignored.
		wizard.addConfirmData(createAC(list.get(0)), wizard.getOwner().getRelatedDispData(confirm));
	}
}
