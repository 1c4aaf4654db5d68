/*
 * Base controller for one screen. A subclass registers its models and its listeners per notify
 * state in its constructor. Once the owner is set, construct fills guidance strings, fetches each
 * model's data requests through SJmoModelMgr, and runs the two checks; only then does each model
 * build its display data. Models raise notifications through fireMessageEvent, which passes them
 * to the listeners registered for that state. Those listeners often build wizard, dialog or
 * message display data and queue it on the owner with addUpdateDisp.
 */
package lanvivan.sn2.controller.com;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.SJmoModelMgr;

/**
 * データコントローラ（DC：1画面の制御）の基底クラス<br>
 * サブクラスはコンストラクタでモデルを登録し（addDataObjectModel）、通知状態ごとのリスナを
 * 登録する（addMessageEventListener）。SJctrUserController.getDataController が生成し、
 * construct で initGuidance、モデルデータの取得（getModelDirect の各取得要求を
 * SJmoModelMgr へ）、checkStartData、checkConstructData、makeDataModel の順に構築する。
 * 他の画面は createWizard、createDialog、createMsgDialog で作り、addUpdateDisp で表示を依頼する。
 */
public class SJctrDataController {

	/**
	 * どの DC でも処理する通知状態
	 */
	public enum NOTIFY_STATE implements SJctrNotifyState {
		/** ウィザードを開く（パラメータ：サブウィザードのクラス、キャッシュに渡す Map） */
		MAKE_WIZARD,
		/** 表をエクスポートする（パラメータ：表のモデル） */
		MAKE_EXPORT;
	}

	/** HM かを表すプロパティ名 */
	private static final String PROP_HM = "SN_HM";

	/** ログ */
	protected SJctrLogUty logUty = new SJctrLogUty(getClass().getSimpleName());

	/** 画面ID */
	private final int dispId;

	/** ユーザコントローラ */
	private SJctrUserController owner;

	/** この DC の表示データ */
	private SJctrRelatedDispDataObject related;

	/** キャッシュ */
	private SJctrModelDataProxy proxy = new SJctrModelDataProxy();

	/** 管理データ */
	private final SJctrDataObject manageData = new SJctrDataObject();

	/** モデル */
	private final Map<String, SJctrDataObjectModel<?>> models = new LinkedHashMap<String, SJctrDataObjectModel<?>>();

	/** 通知状態ごとのリスナ */
	private final Map<SJctrNotifyState, List<SJctrMessageEventListener>> listeners =
			new HashMap<SJctrNotifyState, List<SJctrMessageEventListener>>();

	/** DC 自身が通知する時の発生元モデル */
	private SJctrSimpleDataModel selfModel;

	/**
	 * コンストラクタ
	 * @param dispId 画面ID
	 */
	public SJctrDataController(int dispId) {
		this.dispId = dispId;
		// Registered in the base constructor, so every screen handles MAKE_WIZARD and MAKE_EXPORT;
		// a subclass's own listeners for these states run after these ones.
		addMessageEventListener(NOTIFY_STATE.MAKE_WIZARD, new SJctrMessageEventListener() {
			@SuppressWarnings("unchecked")
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				List<Object> param = event.getParam();
				// param must hold the sub-wizard class at index 0 and the cache map at index 1;
				// any other shape fails with a cast or index exception.
				addUpdateDisp(createWizard((Class<?>) param.get(0), (Map<String, List<?>>) param.get(1)));
			}
		});
		addMessageEventListener(NOTIFY_STATE.MAKE_EXPORT, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Export display data has no DC class or params; it carries only the parent DC and
				// the CSV of the table model passed at index 0.
				SJctrRelatedDispDataObject export = new SJctrRelatedDispDataObject(null, null);
				export.setParentDC(SJctrDataController.this);
				export.setExportData(((SJctrTableDataModel) event.getParam().get(0)).toCsv());
				addUpdateDisp(export);
			}
		});
	}

	/**
	 * HM か（プロパティ SN_HM）
	 * @return HM の場合 true
	 */
	public static boolean isHM() {
		// parseBoolean is true only for "true" in any letter case; an unset property gives false.
		return Boolean.parseBoolean(SJcEnvUty.getProperty(PROP_HM));
	}

	public int getDispId() {
		return dispId;
	}

	/**
	 * 画面名を取得する
	 * @return 画面名（無い場合 null）
	 */
	public String getDispName() {
		return null;
	}

	public SJctrUserController getOwner() {
		return owner;
	}

	void setOwner(SJctrUserController owner) {
		this.owner = owner;
	}

	public SJctrRelatedDispDataObject getRelated() {
		return related;
	}

	void setRelated(SJctrRelatedDispDataObject related) {
		this.related = related;
	}

	public SJctrComUtility getComUtility() {
		// Delegates to the owner, so this fails until setOwner has run; construct relies on it.
		return owner.getComUtility();
	}

	public SJctrLogUty getLogUty() {
		return logUty;
	}

	public SJctrDataObject getManageData() {
		return manageData;
	}

	public SJctrModelDataProxy getProxy() {
		return proxy;
	}

	void setProxy(SJctrModelDataProxy proxy) {
		this.proxy = proxy;
	}

	/**
	 * キャッシュを取得する
	 * @param key キー（文字列、クラス、取得種別のクラス）
	 * @return データ（無い場合 null）
	 */
	public List<?> getCache(Serializable key) {
		return proxy.getCache(key);
	}

	/**
	 * キャッシュを設定する
	 * @param key	キー
	 * @param data	データ
	 */
	public void putCache(Serializable key, List<?> data) {
		proxy.putCache(key, data);
	}

	/**
	 * 取得したモデルデータを取得する
	 * @param kindClass 取得種別のクラス
	 * @return モデルデータ（取得していない場合 null）
	 */
	public List<?> getModelData(Class<?> kindClass) {
		// Filled by loadModelData under each request's kind class; it stays null until a request
		// of that kind has been loaded.
		return proxy.getModelDataMap().get(kindClass);
	}

	/**
	 * モデルを登録する
	 * @param key	キー
	 * @param model	モデル
	 */
	public void addDataObjectModel(String key, SJctrDataObjectModel<?> model) {
		model.setDataController(this);
		// A repeated key replaces the earlier model but keeps its place in iteration order;
		// construct and makeDataModel visit models in registration order.
		models.put(key, model);
	}

	/**
	 * モデルを取得する
	 * @param key キー
	 * @return モデル（無い場合 null）
	 */
	public SJctrDataObjectModel<?> getDataObjectModel(String key) {
		return models.get(key);
	}

	public Map<String, SJctrDataObjectModel<?>> getDataObjectModelMap() {
		return models;
	}

	/**
	 * 通知状態のリスナを登録する
	 * @param state		通知状態
	 * @param listener	リスナ
	 */
	public void addMessageEventListener(SJctrNotifyState state, SJctrMessageEventListener listener) {
		// Listeners for one state accumulate in registration order; the same listener added twice
		// runs twice.
		List<SJctrMessageEventListener> list = listeners.get(state);
		if (list == null) {
			list = new ArrayList<SJctrMessageEventListener>();
			listeners.put(state, list);
		}
		list.add(listener);
	}

	/**
	 * DC 自身からメッセージイベントを通知する
	 * @param state 通知状態
	 */
	public void fireMessageEvent(SJctrNotifyState state) {
		// One source model is created lazily and reused for every event the DC raises itself,
		// always with a null parameter list.
		if (selfModel == null) {
			selfModel = new SJctrSimpleDataModel();
			selfModel.setDataController(this);
		}
		fireMessageEvent(selfModel, state, null);
	}

	/**
	 * メッセージイベントを通知状態のリスナへ渡す
	 * @param source	発生元モデル
	 * @param state		通知状態
	 * @param param		パラメータ（無い場合 null）
	 */
	public void fireMessageEvent(SJctrDataObjectModel<?> source, SJctrNotifyState state, List<Object> param) {
		List<SJctrMessageEventListener> list = listeners.get(state);
		// A state with no listener is only logged, not treated as an error.
		if (list == null) {
			logUty.putlog("fireMessageEvent", "no listener for " + state);
			return;
		}
		SJctrMessageEvent event = new SJctrMessageEvent(source, state, param);
		// Iterating a copy lets a listener register more listeners during dispatch without a
		// ConcurrentModificationException; those new listeners run only from the next event.
		for (SJctrMessageEventListener listener : new ArrayList<SJctrMessageEventListener>(list)) {
			listener.doMessageAction(event, source);
		}
	}

	/**
	 * ウィザードの表示データを作る
	 * @param subWizardClass	サブウィザードのクラス
	 * @param params			ウィザードのキャッシュに渡すデータ
	 * @return 表示データ
	 */
	public SJctrRelatedDispDataObject createWizard(Class<?> subWizardClass, Map<String, List<?>> params) {
		// A wizard is a dialog whose DC is SJctrWizardWindowDC, with the sub-wizard class
		// attached.
		SJctrRelatedDispDataObject wizard = createDialog(SJctrWizardWindowDC.class, params);
		wizard.setWizardClass(subWizardClass);
		return wizard;
	}

	/**
	 * ダイアログの表示データを作る
	 * @param dcClass	ダイアログの DC のクラス
	 * @param params	ダイアログのキャッシュに渡すデータ（null 可）
	 * @return 表示データ
	 */
	public SJctrRelatedDispDataObject createDialog(Class<?> dcClass, Map<String, List<?>> params) {
		SJctrRelatedDispDataObject dialog = new SJctrRelatedDispDataObject(dcClass, params);
		dialog.setParentDC(this);
		return dialog;
	}

	/**
	 * メッセージダイアログの表示データを作る
	 * @param msg メッセージ
	 * @return 表示データ
	 */
	public SJctrRelatedDispDataObject createMsgDialog(SJcMessage msg) {
		// The message dialog's display data comes from SJctrMessageDataController; only the parent
		// link is added here.
		SJctrRelatedDispDataObject dialog = SJctrMessageDataController.createRelated(msg);
		dialog.setParentDC(this);
		return dialog;
	}

	/**
	 * 画面の表示を依頼する（ユーザコントローラの表示待ちに加える）
	 * @param related 表示データ
	 */
	public void addUpdateDisp(SJctrRelatedDispDataObject related) {
		// This only hands the display to the owner; nothing is shown by this call itself.
		owner.addUpdateDisp(related);
	}

	/**
	 * 構築する（ユーザコントローラが生成の後に呼ぶ）
	 * @return 構築できた場合 true
	 */
	public boolean construct() {
		// Guidance comes first so that models have their strings before data is applied; the DC's
		// own initGuidance runs before its models' initGuidance.
		SJctrComUtility util = getComUtility();
		initGuidance(util);
		for (SJctrDataObjectModel<?> model : models.values()) {
			model.initGuidance(util);
		}
		// Data is fetched before the checks, so checkConstructData can inspect it.
		loadModelData(getModelDirect());
		// Short-circuit: when checkStartData fails, checkConstructData is not called, and
		// makeDataModel is skipped on either failure.
		if (!checkStartData() || !checkConstructData()) {
			logUty.putlog("construct", "not constructed");
			return false;
		}
		makeDataModel();
		return true;
	}

	/**
	 * 取得要求のモデルデータをモデルマネージャから取得し、キャッシュと各モデルに渡す
	 * @param directs 取得要求
	 */
	protected void loadModelData(Set<SJctrGetDirectWrapper> directs) {
		// Each request is fetched once; every model then receives the whole map and takes the
		// entries it needs.
		Map<SJctrGetDirectWrapper, List<?>> data = new HashMap<SJctrGetDirectWrapper, List<?>>();
		for (SJctrGetDirectWrapper direct : directs) {
			List<?> list = SJmoModelMgr.getModelMgr().getModelData(direct.getDirect());
			data.put(direct, list);
			// Also stored by kind class for getModelData; if two requests share a kind class, only
			// one list is kept, and HashSet iteration order decides which.
			proxy.getModelDataMap().put(direct.getKindClass(), list);
		}
		for (SJctrDataObjectModel<?> model : models.values()) {
			model.applyModelData(data);
		}
	}

	/**
	 * ガイダンス文字列を設定する
	 * @param util 共通ユーティリティ
	 */
	public void initGuidance(SJctrComUtility util) {
	}

	/**
	 * この DC とそのモデルの取得要求を取得する（サブクラスは super の結果に加える）
	 * @return 取得要求
	 */
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// A set, so a request shared by several models is fetched once, as far as
		// SJctrGetDirectWrapper's equality treats the requests as the same.
		Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
		for (SJctrDataObjectModel<?> model : models.values()) {
			set.addAll(model.getModelDirect());
		}
		return set;
	}

	/**
	 * 開始できるか（キャッシュの確認）
	 * @return 開始できる場合 true
	 */
	public boolean checkStartData() {
		// The base checks always pass; subclasses override them to stop construct or the closing
		// of a dialog.
		return true;
	}

	/**
	 * 構築できるか（モデルデータの確認）
	 * @return 構築できる場合 true
	 */
	public boolean checkConstructData() {
		return true;
	}

	/**
	 * 終了できるか（入力の確認、ダイアログの OK やウィザードの次へで呼ばれる）
	 * @return 終了できる場合 true
	 */
	public boolean checkEndData() {
		return true;
	}

	/**
	 * 各モデルの表示データを作る
	 */
	public void makeDataModel() {
		// Iterates a copy so a model may register further models while building without a
		// ConcurrentModificationException; models added this way are not built in this pass.
		for (SJctrDataObjectModel<?> model : new ArrayList<SJctrDataObjectModel<?>>(models.values())) {
			model.makeDataModel();
		}
	}

	/**
	 * 全モデルの表示の更新が要ることを設定する
	 */
	public void setDirtyAll() {
		for (SJctrDataObjectModel<?> model : models.values()) {
			model.setDirtyAll();
		}
	}
}
