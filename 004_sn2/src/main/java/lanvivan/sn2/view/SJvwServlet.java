/*
 * Serves the controller-layer screens as plain HTML forms from one servlet. Each request may first
 * log in, then locks the session's View and applies one action: a form post, a column sort,
 * opening a tree screen, a tab or a direct launch. takeDisplays then moves screens queued by the
 * user controller onto the windows stack, and page renders either the top window or the tree
 * beside the work-area screen. Form field names join a type prefix and the model path built by
 * models, and renderModel builds the same paths, so both sides must agree. Each form carries the
 * identity hash of its DC, and doForm ignores posts for a DC no longer shown.
 */
package lanvivan.sn2.view;

import java.io.IOException;
import java.lang.reflect.Field;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRemote;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;
import com.elbelio.lanvivan.rmi.SanRmiException;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.base.SJctrItemCreateLabelAction;
import lanvivan.sn2.controller.topwindow.base.SJctrItemCreateNameAction;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;

/**
 * Web アプリケーションの画面（1つのサーブレットと最小の HTML、スクリプト無し）<br>
 * ログイン（RMI サーバのストレージユーザ認証）の後、セッションにユーザの表示状態
 * （SJctrUserController、作業領域の画面、開いているダイアログ類）を置く。左にサブシステムツリー、
 * 右に開いた画面のモデルを表示する。フォームの入力、表の選択、クリックをモデルへ渡し、
 * 表示待ち（takeUpdateDisp）の画面をダイアログとして重ね、最後に開いたものを表示する。<br>
 * 要求：GET 表示、?open=DC クラス[&amp;item=項目]、?tab=タブ、?launch=直接起動ID、
 * ?sort=モデル&amp;col=カラム、?export=1、?logout=1。POST login（user、password）、
 * POST 画面のフォーム（dc、入力、do=クリック）。
 */
public class SJvwServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	/** ログの機能名 */
	private static final String FUNCTION = "SN2";

	/** セッションの属性：表示状態 */
	private static final String ATTR_VIEW = "SN2_VIEW";

	/** サブシステムツリーの表のクラス */
	private static final String TREE_CLASS = "lanvivan.sn2.controller.topwindow.base.SJctrSubsystemTreeData";

	/** 直接起動の表のクラス */
	private static final String LAUNCH_CLASS = "lanvivan.sn2.controller.com.SJctrDirectLaunchData";

	/** 画面のモデルのキー：選択位置（設定されたデータの COM_SELECT_INDEX で変わった部品の位置を受ける） */
	private static final String KEY_SELECT_INDEX_MODEL = "COM_SELECT_INDEX_MODEL";

	/** 選択位置のデータのキー */
	private static final String KEY_SELECT_INDEX = "COM_SELECT_INDEX";

	/** 読み込めなかったクラス名（ログは1回だけ） */
	private static final Set<String> UNLOADABLE = ConcurrentHashMap.newKeySet();

	/**
	 * ユーザ1人の表示状態
	 */
	static class View {

		/** ユーザコントローラ */
		SJctrUserController uc;

		/** 作業領域の画面 */
		SJctrRelatedDispDataObject top;

		/** 作業領域の画面のタブの画面 */
		SJctrRelatedDispDataObject tab;

		/** 開いているダイアログ類（最後が表示中） */
		final List<SJctrRelatedDispDataObject> windows = new ArrayList<SJctrRelatedDispDataObject>();

		/** 直前の操作のエラー */
		String error;
	}

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		handle(req, resp, false);
	}

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		handle(req, resp, true);
	}

	/**
	 * 要求を処理して画面を返す
	 */
	private void handle(HttpServletRequest req, HttpServletResponse resp, boolean post) throws IOException {
		// Must come before the first getParameter; otherwise the container may already have
		// decoded the parameters in its default encoding.
		req.setCharacterEncoding("UTF-8");
		HttpSession session = req.getSession();
		// A refused login returns straight to the login page without touching any existing View.
		if (post && req.getParameter("login") != null) {
			String refusal = login(req, session);
			if (refusal != null) {
				send(resp, loginPage(refusal));
				return;
			}
			// login invalidated the old session and created a new one, so the reference taken
			// before is no longer usable.
			session = req.getSession();
		}
		View view = (View) session.getAttribute(ATTR_VIEW);
		// No View means nobody has logged in within this session; logout drops the whole session
		// together with its View.
		if (view == null || req.getParameter("logout") != null) {
			session.invalidate();
			send(resp, loginPage(null));
			return;
		}
		// Locking the View keeps two requests of the same session from changing its models and
		// window stack at the same time.
		synchronized (view) {
			SJctrRelatedDispDataObject win = view.windows.isEmpty() ? null : view.windows.get(view.windows.size() - 1);
			// The export is offered only while the top window carries export data. It is written
			// as a CSV attachment, and the request ends without taking displays or rendering a
			// page.
			if (req.getParameter("export") != null && win != null && win.getExportData() != null) {
				resp.setContentType("text/csv; charset=UTF-8");
				resp.setHeader("Content-Disposition", "attachment; filename=export.csv");
				resp.getWriter().write(win.getExportData());
				return;
			}
			try {
				// Any navigation request is refused below while a dialog is open, so the work area
				// never changes under a dialog.
				boolean navigate = req.getParameter("open") != null || req.getParameter("tab") != null
						|| req.getParameter("launch") != null;
				if (post) {
					doForm(view, req);
				} else if (req.getParameter("sort") != null && current(view) != null) {
					SJctrDataObjectModel<?> model = models(current(view)).get(req.getParameter("sort"));
					if (model instanceof SJctrTableDataModel) {
						String col = req.getParameter("col");
						SJctrTableDataModel table = (SJctrTableDataModel) model;
						// Sorts ascending unless this column is already the sort key in ascending
						// order. The first click on "Size" sorts ascending, a second click
						// descending, and a third ascending again.
						table.sort(col, !(col.equals(table.getManageData().getData("SORT_KEY"))
								&& Boolean.TRUE.equals(table.getManageData().getData("SORT_ASCENDING"))));
					}
				} else if (navigate && !view.windows.isEmpty()) {
					view.error = "Close the dialog first";
				} else if (req.getParameter("open") != null) {
					open(view, req.getParameter("open"), req.getParameter("item"));
				} else if (req.getParameter("tab") != null && view.top != null
						&& view.top.getDataController() instanceof SJctrTabDataController) {
					view.tab = ((SJctrTabDataController) view.top.getDataController()).openTab(req.getParameter("tab"));
				} else if (req.getParameter("launch") != null) {
					launch(view, req.getParameter("launch"));
				}
			} catch (SJcException e) {
				// Controller exceptions go to the user controller, and any other runtime failure
				// is logged and shown as the page error. In both cases the request still goes on
				// to take displays and render.
				view.uc.putException(e);
			} catch (RuntimeException e) {
				fail(view, "handle", e);
			}
			// Runs after every action, including failed ones, so screens queued by the action are
			// shown in this same response.
			takeDisplays(view);
			String html;
			try {
				html = page(view);
			} catch (RuntimeException e) {
				// If rendering fails, a minimal page with the error text and a logout link is sent
				// instead, so the user can still leave the session.
				fail(view, "page", e);
				html = head("SN2").append("<p class=\"error\">").append(esc(view.error))
					.append("</p><p><a href=\"?logout=1\">Logout</a></p></body></html>\n").toString();
			}
			send(resp, html);
		}
	}

	/**
	 * RMI サーバのストレージユーザ認証（SANauthenticateStorageUser、一般パラメータはデータサプライヤのアカウント）で
	 * ログインし、セッションに表示状態を置く
	 * @return 拒否の理由（ログインできた場合 null）
	 */
	private String login(HttpServletRequest req, HttpSession session) {
		String user = req.getParameter("user");
		String password = req.getParameter("password");
		String host = req.getRemoteAddr();
		try {
			SJdsSupplierMgr mgr = SJdsSupplierMgr.getSupplierMgr();
			// The host name sent with the authentication is the browser's remote address as seen
			// by the servlet.
			SanData gp = mgr.getSanData().clone();
			gp.getObj("ClientInfo").putString("HostName", host);
			SanRemote kv = mgr.getRmiObjKV();
			SanRequest request = kv.newRequest(gp, "SANauthenticateStorageUser");
			request.putString("UserName", user);
			request.putString("Password", password);
			SanResponse response = kv.invoke(gp, request);
			// A non-zero error code from the server is a refusal, and the session is left as it
			// was.
			if (response.errorCode() != 0) {
				return "Login refused: ErrorCode=" + response.errorCode();
			}
			SanObject account = response.getObj("AccountInfo");
			BitSet auth = account.getBitSet("AuthBitmap");
			List<Integer> roles = new ArrayList<Integer>();
			// Each set bit of AuthBitmap becomes a role number: bits 0 and 3 set give roles [0,
			// 3].
			for (int i = auth.nextSetBit(0); i >= 0; i = auth.nextSetBit(i + 1)) {
				roles.add(Integer.valueOf(i));
			}
			View view = new View();
			view.uc = new SJctrUserController(user, new SJcRoleResourceContainer(roles,
					account.getBitSet("ResourceGroupBitmap"), account.getBoolean("AllResourceGroup")), host);
			// The pre-login session is dropped and a new one holds the View, so the session id
			// changes at login.
			session.invalidate();
			req.getSession().setAttribute(ATTR_VIEW, view);
			SJcLogUty.getLogger().info(FUNCTION, getClass().getSimpleName(), "login", user + " from " + host);
			return null;
		} catch (SanRmiException e) {
			// SanRmiException is logged at info level as a refusal; remote and data errors are
			// logged as warnings with the exception.
			SJcLogUty.getLogger().info(FUNCTION, getClass().getSimpleName(), "login", "refused " + user + ": " + e.getMessage());
			return "Login refused: " + e.getMessage();
		} catch (RemoteException | SanDataException e) {
			SJcLogUty.getLogger().warn(FUNCTION, getClass().getSimpleName(), "login", "failed", e);
			return "Login failed: " + e;
		}
	}

	/**
	 * 作業領域の画面を開く（前の画面は閉じる。URL の入口から呼ばれ、このユーザに許されない画面は開かない）
	 * @param className	DC のクラス名
	 * @param item		ツリーの項目のキー（無い場合 null）
	 * @return 開いた画面の DC（開けない場合 null）
	 */
	private SJctrDataController open(View view, String className, String item) {
		// exists is asked first, so a class absent from the build is reported without a log entry;
		// load then also requires a SJctrDataController subclass.
		Class<?> cls = exists(className) ? load(className, SJctrDataController.class) : null;
		if (cls == null || !allowed(view, className)) {
			view.error = "Not available: " + className;
			return null;
		}
		// The previous work-area screen and its tabs are closed before the new one is built, so at
		// most one work-area screen is open.
		closeTop(view);
		Map<String, List<?>> params = new HashMap<String, List<?>>();
		if (item != null) {
			// The tree item key reaches the new screen as a one-element list under KEY_ITEM.
			params.put(SJctrItemCreateNameAction.KEY_ITEM, Collections.singletonList(item));
		}
		view.top = new SJctrRelatedDispDataObject(cls, params);
		try {
			return view.uc.getDataController(view.top);
		} catch (RuntimeException e) {
			view.top = null;
			throw e;
		}
	}

	/**
	 * URL（?open=、?launch=）で画面を開けるか。ライセンス無しのツリーを得るユーザ（renderTree と同じ選択）は、
	 * そのツリーの行が名指す画面（行のタブの画面と画面）だけ開ける。全体のツリーを得るユーザはライセンスに
	 * 制限されず、どの行も名指さない画面（ポート状態、暗号化キー）も開ける。画面が開くダイアログ、ウィザードは調べない
	 */
	private static boolean allowed(View view, String className) {
		// Users with the full tree may open any loadable DC class; only the no-license case is
		// checked against the tree rows.
		if (!noLicense(view)) {
			return true;
		}
		for (Object[] row : treeRows(view)) {
			if (rowClasses(row).contains(className)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * ツリーの行が名指す画面（行のタブの画面と画面）の DC のクラス名
	 */
	private static List<String> rowClasses(Object[] row) {
		List<String> classes = new ArrayList<String>();
		// Tree row cell 12 holds the screen's DC class name and cell 13 an array of tab screen
		// class names. Either may be null; when both are, the list is empty.
		if (row[12] != null) {
			classes.add((String) row[12]);
		}
		if (row[13] != null) {
			classes.addAll(Arrays.asList((String[]) row[13]));
		}
		return classes;
	}

	/**
	 * 作業領域の画面（と開いたタブの画面）を閉じる
	 */
	private static void closeTop(View view) {
		if (view.top != null && view.top.getDataController() instanceof SJctrTabDataController) {
			for (SJctrDataObject tab : ((SJctrTabDataController) view.top.getDataController()).getTabList()) {
				// Tab screens are looked up by their CLASS value and closed only if they were
				// actually built, that is, if they have a DC.
				SJctrRelatedDispDataObject related = view.uc.getRelatedDispData((Class<?>) tab.getData("CLASS"));
				if (related.getDataController() != null) {
					view.uc.close(related);
				}
			}
		}
		if (view.top != null) {
			view.uc.close(view.top);
		}
		// Both references are cleared even when nothing was open, so current falls back to the
		// windows or to nothing.
		view.top = null;
		view.tab = null;
	}

	/**
	 * 直接起動の ID の画面を開く（サブウィザードの行は他の行の画面を開いてから、
	 * キーパスの最後のアクションIDのメニュー項目を選ぶ）
	 */
	private void launch(View view, String id) {
		// Each launch row holds the id in cell 0 and a DC class name in cell 1. Cell 2 holds the
		// id of another row whose screen to open (empty for this row's own screen), and cell 3 a
		// tab-separated key path (empty for no menu action). rows is null when the table class is
		// absent.
		String[][] rows = (String[][]) table(LAUNCH_CLASS, "mDispIdExchgTbl");
		String[] row = findLaunchRow(rows, id);
		if (row == null) {
			view.error = "Direct launch not available: " + id;
			return;
		}
		// For row {"X", "", "Y", "Top\tSub\tact"}, the screen of row Y is opened and then "act" is
		// selected. An unknown id in cell 2 ends the launch here without an error message.
		String[] screen = row[2].isEmpty() ? row : findLaunchRow(rows, row[2]);
		SJctrDataController dc = screen == null ? null : open(view, screen[1], null);
		if (dc == null || row[3].isEmpty()) {
			return;
		}
		// With no tab in the path, lastIndexOf gives -1 and the whole string is the action id.
		String actionId = row[3].substring(row[3].lastIndexOf('\t') + 1);
		for (SJctrDataObjectModel<?> model : models(dc).values()) {
			// The first action menu whose select accepts the id ends the search.
			if (model instanceof SJctrActionMenuModel && ((SJctrActionMenuModel) model).select(actionId)) {
				return;
			}
		}
		view.error = "Action not available: " + actionId;
	}

	private static String[] findLaunchRow(String[][] rows, String id) {
		if (rows != null) {
			for (String[] row : rows) {
				// The first row with an equal id wins, with rows compared in table order.
				if (row[0].equals(id)) {
					return row;
				}
			}
		}
		return null;
	}

	/**
	 * 表示中の画面のフォームを処理する（入力と選択をモデルへ渡してから、クリックを渡す）
	 */
	private void doForm(View view, HttpServletRequest req) {
		SJctrDataController dc = current(view);
		// A window without a display class, such as the export window, has no DC. Its Close button
		// posts do=close with an empty dc, which is handled here.
		if (dc == null && "close".equals(req.getParameter("do"))) {
			closeCurrent(view);
		}
		// The hidden dc field must equal the identity hash of the DC shown now. A post from an
		// older page is dropped together with its inputs and its click.
		if (dc == null || !id(dc).equals(req.getParameter("dc"))) {
			return;
		}
		Map<String, SJctrDataObjectModel<?>> models = models(dc);
		// All inputs are applied before the click, so a button sees the values entered in the same
		// post.
		for (Map.Entry<String, SJctrDataObjectModel<?>> entry : models.entrySet()) {
			applyInput(entry.getValue(), entry.getKey(), req);
		}
		String action = req.getParameter("do");
		if (action == null) {
			return;
		}
		// The action has the form "kind:path:arg", with kinds close, m (menu item), b (button) and
		// f (footer button); the limit of 3 keeps any ':' in the argument. "apply" matches no
		// kind, so Apply only submits the inputs.
		String[] part = action.split(":", 3);
		SJctrDataObjectModel<?> model = part.length > 1 ? models.get(part[1]) : null;
		if ("close".equals(part[0])) {
			closeCurrent(view);
		} else if ("m".equals(part[0]) && model instanceof SJctrActionMenuModel && part.length > 2) {
			((SJctrActionMenuModel) model).select(part[2]);
		} else if ("b".equals(part[0]) && model instanceof SJctrButtonDataModel) {
			((SJctrButtonDataModel) model).doSelect();
			// A button in a message dialog also closes the dialog.
			if (dc instanceof SJctrMessageDataController) {
				closeCurrent(view);
			}
		} else if ("f".equals(part[0]) && model instanceof SJctrFooterDataModel && part.length > 2) {
			// valueOf throws IllegalArgumentException for an unknown button name, which handle
			// reports as an operation failure.
			SJctrFooterDataModel.Button button = SJctrFooterDataModel.Button.valueOf(part[2]);
			SJctrButtonDataModel buttonModel = ((SJctrFooterDataModel) model).getFooterButtonObject(button);
			if (buttonModel == null || !buttonModel.isEnable()) {
				return;
			}
			buttonModel.doSelect();
			// ウィザードはウィザード画面がページを移る。ダイアログは OK（終了できる場合）、キャンセル、閉じるで閉じる
			if (!view.windows.isEmpty() && !(view.windows.get(view.windows.size() - 1).getDataController() instanceof SJctrWizardWindowDC)
					&& (button != SJctrFooterDataModel.Button.OK || dc.checkEndData())) {
				closeCurrent(view);
			}
		}
	}

	/**
	 * フォームの入力、選択をモデルへ渡す（変わったものだけ。無効なモデルは渡さない）
	 */
	private static void applyInput(SJctrDataObjectModel<?> model, String path, HttpServletRequest req) {
		// Disabled models keep their values, whatever the form says.
		if (!model.isEnable()) {
			return;
		}
		// Each field type has its own name prefix. For check boxes and tables, a hidden marker
		// (k:, s:) says the model was on the form, since an unticked box or an empty selection
		// posts nothing under K: or S:.
		if (model instanceof SJctrTextBoxDataModel && req.getParameter("t:" + path) != null) {
			((SJctrTextBoxDataModel) model).setValue(req.getParameter("t:" + path));
		} else if (model instanceof SJctrComboBoxDataModel && req.getParameter("c:" + path) != null) {
			SJctrComboBoxDataModel combo = (SJctrComboBoxDataModel) model;
			String key = req.getParameter("c:" + path);
			if (!key.equals(combo.getSelection())) {
				combo.setSelection(key);
			}
		} else if (model instanceof SJctrRadioButtonGroupDataModel && req.getParameter("r:" + path) != null) {
			SJctrRadioButtonGroupDataModel radio = (SJctrRadioButtonGroupDataModel) model;
			String key = req.getParameter("r:" + path);
			// A posted radio key that is disabled is ignored.
			if (radio.isEnable(key)) {
				radio.setSelect(key);
			}
		} else if (model instanceof SJctrCheckBoxDataModel && req.getParameter("k:" + path) != null) {
			SJctrCheckBoxDataModel check = (SJctrCheckBoxDataModel) model;
			// The box is toggled only when the posted ticked state differs from the model, and
			// only then is its position reported to the screen.
			if (check.isSelect() != (req.getParameter("K:" + path) != null)) {
				check.setSelect(!check.isSelect());
				selectIndex(check);
			}
		} else if (model instanceof SJctrTableDataModel && req.getParameter("s:" + path) != null) {
			SJctrTableDataModel table = (SJctrTableDataModel) model;
			String[] values = req.getParameterValues("S:" + path);
			List<Integer> selected = new ArrayList<Integer>();
			for (String value : values == null ? new String[0] : values) {
				// A non-numeric index throws NumberFormatException, which is handled as an
				// operation failure; indexes outside the table are dropped.
				int index = Integer.parseInt(value);
				if (index >= 0 && index < table.getRowCount()) {
					selected.add(Integer.valueOf(index));
				}
			}
			List<Integer> old = new ArrayList<Integer>();
			for (int i = 0; i < table.getRowCount(); i++) {
				if (table.isSelectedRow(i)) {
					old.add(Integer.valueOf(i));
				}
			}
			// The boxes are rendered in row order, so an unchanged selection posts the same
			// ascending list as old, and setSelectedRows is skipped.
			if (!old.equals(selected)) {
				int[] indexes = new int[selected.size()];
				for (int i = 0; i < indexes.length; i++) {
					indexes[i] = selected.get(i).intValue();
				}
				table.setSelectedRows(indexes);
			}
		}
	}

	/**
	 * 変わったチェックボックスを画面へ渡す：画面が選択位置のモデル（COM_SELECT_INDEX_MODEL）を持つ場合、
	 * チェックボックスの位置（画面のチェックボックスの順、0 から）を COM_SELECT_INDEX に載せたデータを設定する
	 */
	private static void selectIndex(SJctrCheckBoxDataModel check) {
		SJctrDataController dc = check.getDataController();
		// Screens without a simple model under COM_SELECT_INDEX_MODEL receive nothing.
		if (!(dc.getDataObjectModel(KEY_SELECT_INDEX_MODEL) instanceof SJctrSimpleDataModel)) {
			return;
		}
		// The index counts the check boxes before this one in models order, children included, so
		// the third check box met gives 2.
		int index = 0;
		for (SJctrDataObjectModel<?> model : models(dc).values()) {
			if (model == check) {
				SJctrDataObject data = new SJctrDataObject();
				data.setData(KEY_SELECT_INDEX, Integer.valueOf(index));
				((SJctrSimpleDataModel) dc.getDataObjectModel(KEY_SELECT_INDEX_MODEL)).setObject(data);
				return;
			}
			if (model instanceof SJctrCheckBoxDataModel) {
				index++;
			}
		}
	}

	/**
	 * 表示中のダイアログ類を閉じる（無ければ作業領域の画面）
	 */
	private static void closeCurrent(View view) {
		// With no dialog, the work-area screen is closed but view.top is kept; takeDisplays clears
		// it through closeTop once that screen reports itself closed.
		if (view.windows.isEmpty()) {
			if (view.top != null) {
				view.uc.close(view.top);
			}
			return;
		}
		SJctrRelatedDispDataObject win = view.windows.get(view.windows.size() - 1);
		// A wizard window is closed through its own DC rather than through the user controller.
		if (win.getDataController() instanceof SJctrWizardWindowDC) {
			((SJctrWizardWindowDC) win.getDataController()).close();
		} else {
			view.uc.close(win);
		}
		// The window stays in the list until takeDisplays removes closed entries.
		win.setClosed(true);
	}

	/**
	 * 表示待ちの画面を構築してダイアログ類に加え、閉じた画面を除く
	 */
	private static void takeDisplays(View view) {
		// Opening one screen can queue further screens, so the queue is drained in up to 10
		// passes.
		for (int loop = 0; loop < 10; loop++) {
			List<SJctrRelatedDispDataObject> list = view.uc.takeUpdateDisp();
			if (list.isEmpty()) {
				break;
			}
			for (SJctrRelatedDispDataObject related : list) {
				Class<?> cls = related.getWizardClass() != null ? related.getWizardClass() : related.getDispClass();
				// A wizard class must be a SJctrSubWizard and a display class a
				// SJctrDataController. A class this program cannot load is reported, and its entry
				// is not added.
				if (cls != null && load(cls.getName(), related.getWizardClass() != null ? SJctrSubWizard.class : SJctrDataController.class) == null) {
					view.error = "This program does not hold the display " + cls.getName();
					continue;
				}
				try {
					// Entries without a display class, such as an export, are added without
					// building a DC.
					if (related.getDispClass() != null && related.getDataController() == null) {
						view.uc.getDataController(related);
					}
					// An entry already in the stack is not added twice, and a newly added one is
					// marked open again.
					if (!view.windows.contains(related)) {
						related.setClosed(false);
						view.windows.add(related);
					}
				} catch (SJcException e) {
					view.uc.putException(e);
				} catch (RuntimeException e) {
					fail(view, "takeDisplays", e);
				}
			}
		}
		// Entries are removed from the end backwards, so the remaining indexes stay valid.
		for (int i = view.windows.size() - 1; i >= 0; i--) {
			if (view.windows.get(i).isClosed()) {
				view.windows.remove(i);
			}
		}
		// A work-area screen closed by its own model also gets its tabs closed and its references
		// cleared.
		if (view.top != null && view.top.isClosed()) {
			closeTop(view);
		}
	}

	/**
	 * 操作中の例外をログに残し、画面に表示する
	 */
	private static void fail(View view, String method, RuntimeException e) {
		SJcLogUty.getLogger().warn(FUNCTION, SJvwServlet.class.getSimpleName(), method, "operation failed", e);
		// The error text replaces any earlier one and is shown once by page.
		view.error = e.toString();
	}

	/**
	 * 表示中の画面の DC（ダイアログ類、ウィザードのページ、タブの画面、作業領域の画面の順）
	 */
	private static SJctrDataController current(View view) {
		// The order is the top dialog, else the open tab, else the work-area screen. For a wizard
		// window its current page is returned, matching the DC that renderDc puts in the form.
		SJctrRelatedDispDataObject related = view.windows.isEmpty()
				? (view.tab != null ? view.tab : view.top) : view.windows.get(view.windows.size() - 1);
		SJctrDataController dc = related == null ? null : related.getDataController();
		return dc instanceof SJctrWizardWindowDC ? ((SJctrWizardWindowDC) dc).getCurrentPage() : dc;
	}

	/**
	 * DC のモデルをパス（キーを "/" でつないだもの）ごとに取得する（子モデルも）
	 */
	private static Map<String, SJctrDataObjectModel<?>> models(SJctrDataController dc) {
		// Insertion order puts each model before its children, depth first, so a child "B" of
		// model "A" has the path "A/B". renderModel builds the same paths for field names.
		Map<String, SJctrDataObjectModel<?>> map = new LinkedHashMap<String, SJctrDataObjectModel<?>>();
		addModels(map, "", dc.getDataObjectModelMap());
		return map;
	}

	private static void addModels(Map<String, SJctrDataObjectModel<?>> map, String prefix,
			Map<String, SJctrDataObjectModel<?>> models) {
		for (Map.Entry<String, SJctrDataObjectModel<?>> entry : models.entrySet()) {
			map.put(prefix + entry.getKey(), entry.getValue());
			addModels(map, prefix + entry.getKey() + "/", entry.getValue().getDataModelMap());
		}
	}

	private static String id(SJctrDataController dc) {
		// The hex identity hash of the DC, which changes whenever a screen's DC object is
		// replaced.
		return Integer.toHexString(System.identityHashCode(dc));
	}

	/**
	 * クラスを名前で読み込む（読み込めない場合はログに1回残し null）
	 */
	private static Class<?> load(String className, Class<?> type) {
		try {
			// forName initialises the class. UNLOADABLE.add is true only for a name's first
			// failure, so each failing class is logged once, whether it is missing or of the wrong
			// type.
			Class<?> cls = Class.forName(className);
			if (type.isAssignableFrom(cls)) {
				return cls;
			}
		} catch (ClassNotFoundException | LinkageError e) {
			if (UNLOADABLE.add(className)) {
				SJcLogUty.getLogger().warn(FUNCTION, SJvwServlet.class.getSimpleName(), "load", "cannot load " + className + ": " + e);
			}
			return null;
		}
		if (UNLOADABLE.add(className)) {
			SJcLogUty.getLogger().warn(FUNCTION, SJvwServlet.class.getSimpleName(), "load",
					"this program does not hold " + className + " (not a " + type.getName() + ")");
		}
		return null;
	}

	/**
	 * クラスがこのプログラムにあるか（ログに残さない）
	 */
	private static boolean exists(String className) {
		try {
			// The class is looked up without initialising it. A LinkageError still counts as
			// present, so the following load logs the error.
			Class.forName(className, false, SJvwServlet.class.getClassLoader());
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		} catch (LinkageError e) {
			return true;
		}
	}

	/**
	 * 表のクラスのパッケージ内の静的な表を読む（クラスがビルドに無い場合 null）
	 */
	private static Object table(String className, String field) {
		Class<?> cls = load(className, Object.class);
		if (cls == null) {
			return null;
		}
		try {
			// The field is read as a static field even when it is private.
			Field f = cls.getDeclaredField(field);
			f.setAccessible(true);
			return f.get(null);
		} catch (ReflectiveOperationException e) {
			// Reflection failures become unchecked, so handle reports them as an operation
			// failure.
			throw new IllegalStateException(className + "." + field, e);
		}
	}

	// ---------------------------------------------------------------- HTML

	/**
	 * ログイン画面
	 */
	private static String loginPage(String refusal) {
		StringBuilder sb = head("Login");
		if (refusal != null) {
			sb.append("<p class=\"error\">").append(esc(refusal)).append("</p>\n");
		}
		sb.append("<form method=\"post\" action=\"\"><input type=\"hidden\" name=\"login\" value=\"1\">\n")
		  .append("<p>User <input name=\"user\"> Password <input type=\"password\" name=\"password\">")
		  .append(" <input type=\"submit\" value=\"Login\"></p></form>\n</body></html>\n");
		return sb.toString();
	}

	private static StringBuilder head(String title) {
		return new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\"><title>")
			.append(esc(title)).append("</title></head><body>\n");
	}

	/**
	 * ログイン後の画面（ダイアログ類があれば最後のもの、無ければツリーと作業領域の画面）
	 */
	private static String page(View view) {
		StringBuilder sb = head("SN2");
		sb.append("<p>").append(esc(view.uc.getUserName())).append(" | <a href=\"?\">Refresh</a> | <a href=\"?logout=1\">Logout</a></p>\n");
		// The error is cleared once shown, so it appears on one page only.
		if (view.error != null) {
			sb.append("<p class=\"error\">").append(esc(view.error)).append("</p>\n");
			view.error = null;
		}
		if (!view.windows.isEmpty()) {
			SJctrRelatedDispDataObject win = view.windows.get(view.windows.size() - 1);
			// A window without a display class is shown as the export download, with a Close
			// button that posts an empty dc.
			if (win.getDispClass() == null) {
				sb.append("<h2>Export</h2><p><a href=\"?export=1\">export.csv</a></p>\n")
				  .append("<form method=\"post\" action=\"\"><input type=\"hidden\" name=\"dc\" value=\"\">")
				  .append("<button name=\"do\" value=\"close\">Close</button></form>\n");
			} else {
				renderDc(sb, view, win.getDataController());
			}
		} else {
			sb.append("<table><tr><td valign=\"top\">\n");
			renderTree(sb, view);
			sb.append("</td><td valign=\"top\">\n");
			if (view.top != null && view.top.getDataController() instanceof SJctrTabDataController) {
				sb.append("<p>");
				for (SJctrDataObject tab : ((SJctrTabDataController) view.top.getDataController()).getTabList()) {
					// Each tab link carries the tab's KEY, which handle passes to openTab.
					sb.append("<a href=\"?tab=").append(url(String.valueOf(tab.getData("KEY")))).append("\">")
					  .append(esc(String.valueOf(tab.getData("LABEL")))).append("</a> ");
				}
				sb.append("</p>\n");
			}
			SJctrRelatedDispDataObject shown = view.tab != null ? view.tab : view.top;
			if (shown != null) {
				renderDc(sb, view, shown.getDataController());
			}
			sb.append("</td></tr></table>\n");
		}
		return sb.append("</body></html>\n").toString();
	}

	/**
	 * サブシステムツリー（SN ライセンスが無く、ブラウザがこのマシン上でなければライセンス無しのツリー）
	 */
	private static void renderTree(StringBuilder sb, View view) {
		sb.append("<ul>\n");
		renderNodes(sb, view, treeRows(view), "", null);
		sb.append("</ul>\n");
	}

	/**
	 * SN ライセンスが無く、ブラウザがこのマシン上でないか（ライセンス無しのツリーを得るか）
	 */
	private static boolean noLicense(View view) {
		// True when the authorisation container does not enable SN. This decides both which tree
		// is shown and which screens allowed lets the user open.
		return !view.uc.getAuthorizeContainer().isEnableSN();
	}

	/**
	 * このユーザのツリーの行（表のクラスがビルドに無い場合は空）
	 */
	private static Object[][] treeRows(View view) {
		// The rows come from a static table of the tree class; an absent class gives an empty
		// tree.
		Object[][] rows = (Object[][]) table(TREE_CLASS, noLicense(view) ? "TREE_DATA_NO_SNLICENSE" : "treeData");
		return rows == null ? new Object[0][] : rows;
	}

	/**
	 * 親のパスの直下の行を表示する（項目を作る行は親の項目ごとの項目を表示する）
	 */
	private static void renderNodes(StringBuilder sb, View view, Object[][] rows, String parentPath, String parentKey) {
		for (Object[] row : rows) {
			String path = (String) row[2];
			// Cell 2 is a tab-separated path, and a row's parent is the path up to its last tab:
			// "Storage\tPools" sits under "Storage", and a path without a tab is at the top. Every
			// level scans all rows.
			int tab = path.lastIndexOf('\t');
			if (!(tab < 0 ? "" : path.substring(0, tab)).equals(parentPath)) {
				continue;
			}
			// Rows without a name-action class in cell 6 are shown once and pass the parent's item
			// key down.
			if (row[6] == null) {
				renderNode(sb, view, rows, row, parentKey);
				continue;
			}
			Class<?> cls = load((String) row[6], SJctrItemCreateNameAction.class);
			if (cls == null) {
				sb.append("<li><span style=\"color:gray\">").append(esc(path.substring(tab + 1))).append("</span></li>\n");
				continue;
			}
			// The name action returns one item key per entry under the parent item, and the row is
			// rendered once for each key.
			for (String key : ((SJctrItemCreateNameAction) newInstance(cls)).createNames(view.uc, parentKey)) {
				renderNode(sb, view, rows, row, key);
			}
		}
	}

	/**
	 * ツリーの1項目（表示名、行の画面へのリンク、下の行）
	 */
	private static void renderNode(StringBuilder sb, View view, Object[][] rows, Object[] row, String key) {
		String path = (String) row[2];
		// The label is the guidance text for cell 4, else the last path segment. A label action in
		// cell 7 overrides it, and a row built per item without a label action shows the item key.
		String label = row[4] != null ? view.uc.getComUtility().getGuidance((String) row[4]) : path.substring(path.lastIndexOf('\t') + 1);
		Class<?> labelAction = row[7] == null ? null : load((String) row[7], SJctrItemCreateLabelAction.class);
		if (labelAction != null) {
			label = ((SJctrItemCreateLabelAction) newInstance(labelAction)).createLabel(view.uc, key);
		} else if (row[6] != null) {
			label = key;
		}
		sb.append("<li>").append(esc(label));
		for (String className : rowClasses(row)) {
			String name = className.substring(className.lastIndexOf('.') + 1);
			// Screens this program cannot load are listed in grey without a link.
			if (load(className, SJctrDataController.class) == null) {
				sb.append(" <span style=\"color:gray\">").append(esc(name)).append("</span>");
			} else {
				sb.append(" <a href=\"?open=").append(url(className))
				  .append(key == null ? "" : "&amp;item=" + url(key)).append("\">").append(esc(name)).append("</a>");
			}
		}
		// Children are built into a separate buffer, so the nested list is written only when it
		// has entries.
		StringBuilder children = new StringBuilder();
		renderNodes(children, view, rows, path, key);
		if (children.length() > 0) {
			sb.append("\n<ul>\n").append(children).append("</ul>");
		}
		sb.append("</li>\n");
	}

	private static Object newInstance(Class<?> cls) {
		try {
			return cls.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(cls.getName(), e);
		}
	}

	/**
	 * 画面（DC）の管理データとモデルをフォームで表示する（ウィザード画面は表示中のページ）
	 */
	private static void renderDc(StringBuilder sb, View view, SJctrDataController dc) {
		String title = dc.getClass().getSimpleName();
		if (dc instanceof SJctrWizardWindowDC) {
			title = ((SJctrWizardWindowDC) dc).getSubWizard().getClass().getSimpleName();
			// For a wizard, the page DC is rendered and its id goes into the form, matching what
			// current returns when the form is posted.
			dc = ((SJctrWizardWindowDC) dc).getCurrentPage();
			title += " / " + dc.getClass().getSimpleName();
		}
		sb.append("<h2>").append(esc(dc.getDispName() != null ? dc.getDispName() : title)).append("</h2>\n")
		  .append("<form method=\"post\" action=\"\"><input type=\"hidden\" name=\"dc\" value=\"").append(id(dc)).append("\">\n");
		renderValues(sb, view, dc.getManageData());
		for (Map.Entry<String, SJctrDataObjectModel<?>> entry : dc.getDataObjectModelMap().entrySet()) {
			renderModel(sb, view, entry.getKey(), entry.getValue());
		}
		// Apply posts do=apply, which doForm matches to no kind, so only the inputs are applied.
		sb.append("<p><button name=\"do\" value=\"apply\">Apply</button> <button name=\"do\" value=\"close\">Close</button></p>\n</form>\n");
	}

	/**
	 * 管理データの値（文字列、数値、メッセージ、一覧など。一覧は要素ごとに1行。有効、選択は除く）
	 */
	private static void renderValues(StringBuilder sb, View view, SJctrDataObject data) {
		for (Map.Entry<String, Object> entry : data.getDataMap().entrySet()) {
			Object value = entry.getValue();
			// Null values, maps, arrays and the enable and selection entries are not shown.
			if (value == null || value instanceof Map || value.getClass().isArray()
					|| SJctrDataObjectModel.KEY_ENABLE.equals(entry.getKey()) || SJctrDataObjectModel.KEY_SELECTION.equals(entry.getKey())) {
				continue;
			}
			sb.append("<div>").append(esc(view.uc.getComUtility().getGuidance(entry.getKey()))).append(": ");
			if (value instanceof Collection) {
				sb.append("<ul>\n");
				for (Object element : (Collection<?>) value) {
					sb.append("<li>").append(esc(String.valueOf(element))).append("</li>\n");
				}
				sb.append("</ul>");
			} else {
				sb.append(esc(String.valueOf(value)));
			}
			sb.append("</div>\n");
		}
	}

	/**
	 * モデル1つ（と子モデル）を表示する
	 */
	private static void renderModel(StringBuilder sb, View view, String path, SJctrDataObjectModel<?> model) {
		// The label is the guidance text for the last path segment, while the field name is the
		// full path.
		String disabled = model.isEnable() ? "" : " disabled";
		String label = esc(view.uc.getComUtility().getGuidance(path.substring(path.lastIndexOf('/') + 1)));
		String name = esc(path);
		if (model instanceof SJctrFooterDataModel) {
			sb.append("<p>");
			for (SJctrFooterDataModel.Button button : SJctrFooterDataModel.Button.values()) {
				SJctrButtonDataModel b = ((SJctrFooterDataModel) model).getFooterButtonObject(button);
				if (b != null) {
					// f:path:BUTTON is the value doForm splits into kind, model path and button
					// name.
					sb.append("<button name=\"do\" value=\"f:").append(name).append(':').append(button.name()).append('"')
					  .append(b.isEnable() ? "" : " disabled").append('>').append(button.name()).append("</button> ");
				}
			}
			sb.append("</p>\n");
			// The footer returns here, so its child models are not rendered.
			return;
		}
		if (model instanceof SJctrTableDataModel) {
			renderTable(sb, path, (SJctrTableDataModel) model, label);
		} else if (model instanceof SJctrActionMenuModel) {
			SJctrActionMenuModel menu = (SJctrActionMenuModel) model;
			sb.append("<p>").append(label).append(": ");
			for (SJctrNodeData node : menu.getItems()) {
				sb.append("<button name=\"do\" value=\"m:").append(name).append(':').append(esc(node.getActionId())).append('"')
				  .append(menu.isEnable(node) ? "" : " disabled").append('>').append(esc(node.getLabel())).append("</button> ");
			}
			sb.append("</p>\n");
		} else if (model instanceof SJctrComboBoxDataModel) {
			SJctrComboBoxDataModel combo = (SJctrComboBoxDataModel) model;
			sb.append("<p>").append(label).append(" <select name=\"c:").append(name).append('"').append(disabled).append('>');
			// With no selection an empty option comes first; otherwise the browser would show the
			// first item as chosen.
			if (combo.getSelection() == null) {
				sb.append("<option value=\"\"></option>");
			}
			for (Object item : combo.getItemMap()) {
				String key = SJctrComboBoxDataModel.Item.getKey(item);
				sb.append("<option value=\"").append(esc(key)).append('"').append(key.equals(combo.getSelection()) ? " selected" : "")
				  .append('>').append(esc(SJctrComboBoxDataModel.Item.getLabel(item))).append("</option>");
			}
			sb.append("</select></p>\n");
		} else if (model instanceof SJctrRadioButtonGroupDataModel) {
			SJctrRadioButtonGroupDataModel radio = (SJctrRadioButtonGroupDataModel) model;
			sb.append("<p>").append(label).append(':');
			@SuppressWarnings("unchecked")
			Map<String, Boolean> items = (Map<String, Boolean>) radio.getManageData().getData(SJctrRadioButtonGroupDataModel.KEY_ITEMS);
			for (String key : items.keySet()) {
				sb.append(" <label><input type=\"radio\" name=\"r:").append(name).append("\" value=\"").append(esc(key)).append('"')
				  .append(radio.isSelect(key) ? " checked" : "").append(radio.isEnable(key) ? "" : " disabled").append('>')
				  .append(esc(view.uc.getComUtility().getGuidance(key))).append("</label>");
			}
			sb.append("</p>\n");
		} else if (model instanceof SJctrTextBoxDataModel) {
			String value = ((SJctrTextBoxDataModel) model).getValue();
			sb.append("<p>").append(label).append(" <input name=\"t:").append(name).append("\" value=\"")
			  .append(esc(value == null ? "" : value)).append('"').append(disabled).append("></p>\n");
		} else if (model instanceof SJctrCheckBoxDataModel) {
			// The hidden k: marker is always posted, while K: is posted only when the box is
			// ticked.
			sb.append("<p><input type=\"hidden\" name=\"k:").append(name).append("\" value=\"1\"><label><input type=\"checkbox\" name=\"K:")
			  .append(name).append("\" value=\"1\"").append(((SJctrCheckBoxDataModel) model).isSelect() ? " checked" : "")
			  .append(disabled).append('>').append(label).append("</label></p>\n");
		} else if (model instanceof SJctrButtonDataModel) {
			sb.append("<p><button name=\"do\" value=\"b:").append(name).append('"').append(disabled).append('>')
			  .append(label).append("</button></p>\n");
		} else {
			// Other models are shown as a fieldset of their values, which is omitted when they
			// have none.
			StringBuilder values = new StringBuilder();
			renderValues(values, view, model.getManageData());
			if (values.length() > 0) {
				sb.append("<fieldset><legend>").append(label).append("</legend>\n").append(values).append("</fieldset>\n");
			}
		}
		for (Map.Entry<String, SJctrDataObjectModel<?>> entry : model.getDataModelMap().entrySet()) {
			renderModel(sb, view, path + "/" + entry.getKey(), entry.getValue());
		}
	}

	/**
	 * 表（選択のチェックボックス、並べ替えのリンク付きの見出し、表示しないカラムは除く）
	 */
	@SuppressWarnings("unchecked")
	private static void renderTable(StringBuilder sb, String path, SJctrTableDataModel table, String label) {
		List<SJctrColumn> columns = new ArrayList<SJctrColumn>();
		for (SJctrColumn column : table.getLeafColumns()) {
			// Hidden columns are left out of both the header and the cells.
			if (!table.getHideColumnList().contains(column.getKey())) {
				columns.add(column);
			}
		}
		String name = esc(path);
		sb.append("<table border=\"1\"><caption>").append(label).append("</caption>\n<tr><th></th>");
		for (SJctrColumn column : columns) {
			String head = column.getLabel();
			// A leaf column's header is prefixed with the label of each column in getColumns that
			// contains it, for example "Capacity / Used".
			for (SJctrColumn parent : table.getColumns()) {
				if (parent.getColumns().contains(column)) {
					head = parent.getLabel() + " / " + head;
				}
			}
			sb.append("<th><a href=\"?sort=").append(url(path)).append("&amp;col=").append(url(column.getColumnKey())).append("\">")
			  .append(esc(head)).append("</a></th>");
		}
		sb.append("</tr>\n");
		// 行の無い表のモデルは結果を返さないことがある（空の表にする）
		SJctrDataObject result = (SJctrDataObject) table.getDataObject(new SJctrDataObject());
		List<Map<String, Object>> rows = result == null ? Collections.<Map<String, Object>>emptyList()
				: (List<Map<String, Object>>) result.getData("ROWS");
		for (int i = 0; i < rows.size(); i++) {
			// The box value is the row index, which applyInput reads back under S:. All boxes are
			// disabled when the table is.
			sb.append("<tr><td><input type=\"checkbox\" name=\"S:").append(name).append("\" value=\"").append(i).append('"')
			  .append(table.isSelectedRow(i) ? " checked" : "").append(table.isEnable() ? "" : " disabled").append("></td>");
			for (SJctrColumn column : columns) {
				Object value = rows.get(i).get(column.getColumnKey());
				sb.append("<td>").append(esc(value == null ? "" : String.valueOf(value))).append("</td>");
			}
			sb.append("</tr>\n");
		}
		// The s: marker tells applyInput that this table was on the form even when no row is
		// ticked.
		sb.append("</table><input type=\"hidden\" name=\"s:").append(name).append("\" value=\"1\">\n");
	}

	private static String esc(String s) {
		// '&' is replaced first, so the entities added afterwards are not escaped again; null
		// becomes "".
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static String url(String s) {
		try {
			// URLEncoder gives form encoding (a space becomes '+'), and the result is escaped
			// again for use inside an attribute.
			return esc(java.net.URLEncoder.encode(s, "UTF-8"));
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void send(HttpServletResponse resp, String html) throws IOException {
		resp.setContentType("text/html; charset=UTF-8");
		resp.getWriter().write(html);
	}
}
