/*
 * Runs a multi-page wizard. construct creates the sub wizard named by the display data, loads its
 * model data, builds one display entry per page class and opens the first page. pageIndex and
 * confirm together decide which screen is current: once confirm is set, back and next are blocked
 * and getCurrentPage returns the confirm screen. Each page's footer buttons are wired to doFooter.
 * finish works in two passes. First it asks the sub wizard for confirm data, which arrives through
 * addConfirmData. Then, on the confirm screen, it checks the license and queues a task holding the
 * collected apply controllers.
 */
package lanvivan.sn2.controller.wizard.base;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrQueueController;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;

/**
 * ウィザード画面の DC（createWizard で開かれる）<br>
 * 表示データのサブウィザードを生成し、そのモデルデータを取得してから、ページを順に開く。
 * ページと確認画面はこの画面のキャッシュを共有する。ページのフッターの戻る、次へ、完了、
 * キャンセルでページを移る。確認画面の完了で実行コントローラをタスクにする。表示側は getCurrentPage の画面を表示する。
 */
public class SJctrWizardWindowDC extends SJctrDataController {

	/** ライセンスID：ライセンスを問わない */
	private static final String USER_PASS = "USER_PASS";

	/** エラー：サブウィザードのライセンスIDが通らない */
	private static final int ERR_NO_LICENSE = 107023;

	/** サブウィザード */
	private SJctrSubWizard subWizard;

	/** ページの表示データ */
	private final List<SJctrRelatedDispDataObject> pages = new ArrayList<SJctrRelatedDispDataObject>();

	/** 表示中のページの位置 */
	private int pageIndex;

	/** 確認画面の表示データ */
	private SJctrRelatedDispDataObject confirm;

	/** 実行コントローラ */
	private final List<SJctrApplyController> applyControllers = new ArrayList<SJctrApplyController>();

	/**
	 * コンストラクタ
	 */
	public SJctrWizardWindowDC() {
		super(0);
	}

	@Override
	public boolean construct() {
		try {
			// The sub wizard class comes from the display data and needs a callable no-argument
			// constructor. Any reflection failure is rethrown as IllegalStateException.
			subWizard = (SJctrSubWizard) getRelated().getWizardClass().getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		// Model data is loaded before any page is opened, so the pages can read it from the shared
		// cache during construction.
		loadModelData(subWizard.getModelDirect());
		// Pages are made in the order getClassList returns them, and that order is the back and
		// next order.
		for (Class<?> pageClass : subWizard.getClassList()) {
			pages.add(createPage(pageClass));
		}
		// Starts at the first page; pages.get(0) needs at least one page class.
		pageIndex = 0;
		openPage(pages.get(0));
		return true;
	}

	/**
	 * ページ（確認画面）の表示データを作る
	 */
	private SJctrRelatedDispDataObject createPage(Class<?> pageClass) {
		// Each page gets this window as both its parent and its wizard window, just as
		// addConfirmData does for the confirm screen.
		SJctrRelatedDispDataObject page = new SJctrRelatedDispDataObject(pageClass, null);
		page.setParentDC(this);
		page.setWizardWindow(this);
		return page;
	}

	/**
	 * ページを開く（初めて開く時にフッターのボタンをこの画面の操作につなぐ）
	 */
	private void openPage(SJctrRelatedDispDataObject page) {
		// This is tested before the owner is asked for the DC. That way the listeners are attached
		// only on the call where the page had no DC yet, and a page reopened by back is not wired
		// twice.
		boolean first = page.getDataController() == null;
		SJctrDataController dc = getOwner().getDataController(page);
		SJctrFooterDataModel footer = (SJctrFooterDataModel) dc.getDataObjectModel(SJctrWizardDataController.KEY_FOOTER);
		// A page without a footer model opens with no navigation buttons wired to this window.
		if (first && footer != null) {
			// Every footer button that exists gets a listener that forwards its kind to doFooter.
			// A button that returns null is skipped.
			for (final SJctrFooterDataModel.Button button : SJctrFooterDataModel.Button.values()) {
				SJctrButtonDataModel model = footer.getFooterButtonObject(button);
				if (model != null) {
					model.addItemSelectListener(new SJctrItemSelectListener() {
						public void selectChanged(SJctrItemSelectEvent<?> event) {
							doFooter(button);
						}
					});
				}
			}
		}
	}

	/**
	 * フッターのボタンの操作
	 */
	private void doFooter(SJctrFooterDataModel.Button button) {
		// CANCEL and CLOSE both close the whole wizard; any other button kind is ignored.
		switch (button) {
		case BACK:
			back();
			break;
		case NEXT:
			next();
			break;
		case FINISH:
			finish();
			break;
		case CANCEL:
		case CLOSE:
			close();
			break;
		default:
			break;
		}
	}

	/**
	 * 前のページがあるか
	 * @return ある場合 true
	 */
	public boolean hasBack() {
		// Example: with pageIndex 0 this is false. It is also false on the confirm screen,
		// whatever pageIndex is.
		return confirm == null && pageIndex > 0;
	}

	/**
	 * 次のページがあるか
	 * @return ある場合 true
	 */
	public boolean hasNext() {
		// Example: with three pages, pageIndex 2 gives 2 < 2, which is false, so the last page
		// offers only finish.
		return confirm == null && pageIndex < pages.size() - 1;
	}

	/**
	 * 前のページへ戻る
	 */
	public void back() {
		if (hasBack()) {
			pageIndex--;
			openPage(pages.get(pageIndex));
		}
	}

	/**
	 * 表示中のページを終えて次のページへ進む
	 */
	public void next() {
		// checkEndData runs only when a next page exists. If it returns false, the index does not
		// move and the current page stays open.
		if (hasNext() && getCurrentPage().checkEndData()) {
			pageIndex++;
			openPage(pages.get(pageIndex));
		}
	}

	/**
	 * 最後のページを終えて確認画面を開く。確認画面では実行コントローラをタスクとして登録し、ウィザードを閉じる
	 * （constructConfirmData の後のサブウィザードのライセンスIDが通らない場合は登録せず、例外にする）
	 */
	public void finish() {
		// The license is checked only on the confirm screen, after constructConfirmData has run. A
		// failure logs a warning and throws before any task is queued.
		if (confirm != null && !isPassed(subWizard.getPassId())) {
			SJctrLogUty.warn(getClass().getSimpleName(), "finish", "license not installed: " + subWizard.getPassId());
			throw new SJctrError(201, 23, ERR_NO_LICENSE).createException();
		}
		if (confirm != null) {
			// The task gets the task name text, the user name and every apply controller collected
			// by addConfirmData.
			SJctrQueueController.getQueueController().addTask(new SJctrTask(subWizard.getTaskNameGuidance().getText(),
					getOwner().getUserName(), applyControllers));
			// The wizard is closed only after the task has been added.
			close();
		} else if (!hasNext() && getCurrentPage().checkEndData()) {
			subWizard.constructConfirmData(this);
			if (confirm != null) {
				openPage(confirm);
				// With no apply controller the confirm screen still opens, but its FINISH button
				// is disabled.
				if (applyControllers.isEmpty()) {
					((SJctrFooterDataModel) getCurrentPage().getDataObjectModel(SJctrWizardDataController.KEY_FOOTER))
							.setEnableButton(SJctrFooterDataModel.Button.FINISH, false);
				}
			}
		}
	}

	/**
	 * ライセンスIDが通るか（USER_PASS は通る。ほかはインストールされたプログラムプロダクト。SN はブラウザが
	 * このマシン上なら通る）
	 */
	private boolean isPassed(String passId) {
		SJctrAuthorizeContainer container = getOwner().getAuthorizeContainer();
		// && binds tighter than ||, so the SN ID passes here only when SN is enabled. An SN ID
		// that fails that test still goes on to checkPP, and any ID other than USER_PASS and the
		// SN ID depends on checkPP alone.
		return USER_PASS.equals(passId)
				|| SJctrLicenseContainer.PPID_SN.equals(passId) && container.isEnableSN()
				|| container.getLisenceContainer().checkPP(passId);
	}

	/**
	 * ウィザードを閉じる
	 */
	public void close() {
		// Every page is closed, whether or not it was ever opened. Then the confirm screen is
		// closed if there is one, and finally this window itself.
		for (SJctrRelatedDispDataObject page : pages) {
			getOwner().close(page);
		}
		if (confirm != null) {
			getOwner().close(confirm);
		}
		getOwner().close(getRelated());
	}

	/**
	 * 確認データを加える
	 * @param applyController	実行コントローラ（null は実行する設定の無い確認画面で、完了は無効になる）
	 * @param related			確認画面の表示データ
	 */
	public void addConfirmData(SJctrApplyController applyController, SJctrRelatedDispDataObject related) {
		// A null controller still sets the confirm screen but adds nothing to applyControllers.
		if (applyController != null) {
			applyController.setConfirm(related);
			applyControllers.add(applyController);
		}
		related.setParentDC(this);
		related.setWizardWindow(this);
		// A second call replaces the confirm screen and keeps the controllers added by earlier
		// calls.
		confirm = related;
	}

	/**
	 * 表示中の画面（ページまたは確認画面）を取得する
	 * @return DC
	 */
	public SJctrDataController getCurrentPage() {
		// Once set, the confirm screen always takes precedence over the page at pageIndex.
		return (confirm != null ? confirm : pages.get(pageIndex)).getDataController();
	}

	/**
	 * ウィザードを開いた画面を取得する
	 * @return DC
	 */
	public SJctrDataController getParentDC() {
		return getRelated().getParentDC();
	}

	public SJctrSubWizard getSubWizard() {
		return subWizard;
	}

	public List<SJctrApplyController> getApplyControllers() {
		return applyControllers;
	}
}
