package lanvivan.sn2.controller.com.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;

/**
 * データモデルの基底クラス<br>
 * DC（または親モデル）に登録され、管理データ（表示する値）、子モデル、取得要求と基準データ
 * （取得種別のクラスごとのモデルデータ）、項目選択リスナを持つ。DC の構築で
 * initGuidance、getModelDirect、setModelData、makeDataModel の順に呼ばれる。
 * @param <T> 表示側から設定されるデータの型
 */
public class SJctrDataObjectModel<T> {

	/** 管理データのキー：有効か */
	public static final String KEY_ENABLE = "ENABLE";

	/** 管理データのキー：選択中のキー（コンボボックス、ラジオボタン） */
	public static final String KEY_SELECTION = "SELECTION";

	/** ログ */
	protected SJctrLogUty logUty = new SJctrLogUty(getClass().getSimpleName());

	/** 取得要求 */
	protected List<SJctrGetDirectWrapper> directList = new ArrayList<SJctrGetDirectWrapper>();

	/** 所属する DC */
	private SJctrDataController dataController;

	/** 親モデル */
	private SJctrDataObjectModel<?> parent;

	/** 管理データ */
	private final SJctrDataObject manageData = new SJctrDataObject();

	/** 子モデル */
	private final Map<String, SJctrDataObjectModel<?>> dataModels = new LinkedHashMap<String, SJctrDataObjectModel<?>>();

	/** 基準データ（取得種別のクラスごと） */
	private final Map<Class<?>, List<?>> basicDataMap = new HashMap<Class<?>, List<?>>();

	/** 項目選択リスナ */
	private final List<SJctrItemSelectListener> selectListeners = new ArrayList<SJctrItemSelectListener>();

	/** データ設定リスナ */
	private final List<SJctrObjectSetListener> objectSetListeners = new ArrayList<SJctrObjectSetListener>();

	/** リスナを呼ぶか */
	private boolean enableListener = true;

	/** 表示の更新が要るか */
	private boolean dirty = true;

	/**
	 * コンストラクタ
	 */
	public SJctrDataObjectModel() {
		manageData.setData(KEY_ENABLE, Boolean.TRUE);
	}

	/**
	 * 所属する DC を取得する（子モデルは親モデルの DC）
	 * @return DC
	 */
	public SJctrDataController getDataController() {
		return parent != null ? parent.getDataController() : dataController;
	}

	/**
	 * 所属する DC を設定する
	 * @param dataController DC
	 */
	public void setDataController(SJctrDataController dataController) {
		this.dataController = dataController;
	}

	public SJctrComUtility getComUtility() {
		return getDataController().getComUtility();
	}

	public SJctrLogUty getLogUty() {
		return logUty;
	}

	public SJctrDataObject getManageData() {
		return manageData;
	}

	/**
	 * 子モデルを登録する
	 * @param key	キー
	 * @param model	子モデル
	 */
	public void addDataModel(String key, SJctrDataObjectModel<?> model) {
		model.parent = this;
		dataModels.put(key, model);
	}

	/**
	 * 子モデルを取得する
	 * @param key キー
	 * @return 子モデル（無い場合 null）
	 */
	public SJctrDataObjectModel<?> getDataModel(String key) {
		return dataModels.get(key);
	}

	public Map<String, SJctrDataObjectModel<?>> getDataModelMap() {
		return dataModels;
	}

	/**
	 * DC へメッセージイベントを通知する
	 * @param state 通知状態
	 */
	public void fireMessageEvent(SJctrNotifyState state) {
		fireMessageEvent(state, null);
	}

	/**
	 * DC へパラメータ付きのメッセージイベントを通知する
	 * @param state	通知状態
	 * @param param	パラメータ
	 */
	public void fireMessageEvent(SJctrNotifyState state, List<Object> param) {
		getDataController().fireMessageEvent(this, state, param);
	}

	/**
	 * 項目選択リスナを登録する
	 * @param listener リスナ
	 */
	public void addItemSelectListener(SJctrItemSelectListener listener) {
		selectListeners.add(listener);
	}

	/**
	 * 項目選択リスナへ通知する（リスナが無効の場合は通知しない）
	 * @param select	選択か（false は選択解除）
	 * @param item		項目
	 */
	protected <I> void fireItemSelect(boolean select, I item) {
		if (!enableListener) {
			return;
		}
		SJctrItemSelectEvent<I> event = new SJctrItemSelectEvent<I>(this, select, item);
		for (SJctrItemSelectListener listener : new ArrayList<SJctrItemSelectListener>(selectListeners)) {
			listener.selectChanged(event);
		}
	}

	/**
	 * 選択中のキー（管理データ KEY_SELECTION）を変える（変わった場合、前のキーの選択解除と
	 * 新しいキーの選択を項目選択リスナへ通知する）
	 * @param key 新しいキー（null は選択解除）
	 */
	protected void changeSelection(String key) {
		String old = (String) manageData.getData(KEY_SELECTION);
		if (key == null ? old == null : key.equals(old)) {
			return;
		}
		manageData.setData(KEY_SELECTION, key);
		setDirty();
		if (old != null) {
			fireItemSelect(false, old);
		}
		if (key != null) {
			fireItemSelect(true, key);
		}
	}

	/**
	 * リスナを呼ぶかを設定する（値を設定する間、リスナを止める）
	 * @param enableListener 呼ぶ場合 true
	 */
	public void setEnableListener(boolean enableListener) {
		this.enableListener = enableListener;
	}

	protected boolean isEnableListener() {
		return enableListener;
	}

	/**
	 * データ設定リスナを登録する
	 * @param listener リスナ
	 */
	public void addObjectSetListener(SJctrObjectSetListener listener) {
		objectSetListeners.add(listener);
	}

	/**
	 * 表示側からデータを設定する（データ設定リスナへ通知する）
	 * @param setObject データ
	 */
	public void setObject(T setObject) {
		for (SJctrObjectSetListener listener : objectSetListeners) {
			listener.doAction(setObject);
		}
	}

	/**
	 * 有効かを設定する
	 * @param enable 有効な場合 true
	 */
	public void setEnable(boolean enable) {
		manageData.setData(KEY_ENABLE, Boolean.valueOf(enable));
		setDirty();
	}

	public boolean isEnable() {
		return Boolean.TRUE.equals(manageData.getData(KEY_ENABLE));
	}

	/**
	 * 表示の更新が要ることを設定する
	 */
	public void setDirty() {
		dirty = true;
	}

	/**
	 * このモデルと子モデルの表示の更新が要ることを設定する
	 */
	public void setDirtyAll() {
		setDirty();
		for (SJctrDataObjectModel<?> model : dataModels.values()) {
			model.setDirtyAll();
		}
	}

	/**
	 * 表示の更新が要るかを取得し、要らない状態に戻す
	 * @return 要る場合 true
	 */
	public boolean takeDirty() {
		boolean ret = dirty;
		dirty = false;
		return ret;
	}

	/**
	 * ガイダンス文字列を設定する（子モデルも）
	 * @param util 共通ユーティリティ
	 */
	public void initGuidance(SJctrComUtility util) {
		for (SJctrDataObjectModel<?> model : dataModels.values()) {
			model.initGuidance(util);
		}
	}

	/**
	 * 取得要求を作る（サブクラスは super の後に directList へ追加する）
	 */
	protected void makeModelDirect() {
	}

	/**
	 * 取得要求を作り直す
	 */
	public void createModelDirect() {
		directList.clear();
		makeModelDirect();
	}

	/**
	 * このモデルと子モデルの取得要求を取得する
	 * @return 取得要求
	 */
	public List<SJctrGetDirectWrapper> getModelDirect() {
		createModelDirect();
		List<SJctrGetDirectWrapper> list = new ArrayList<SJctrGetDirectWrapper>(directList);
		for (SJctrDataObjectModel<?> model : dataModels.values()) {
			list.addAll(model.getModelDirect());
		}
		return list;
	}

	/**
	 * 取得したモデルデータを基準データにする（子モデルにも渡す）
	 * @param models 取得要求ごとのモデルデータ
	 */
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		basicDataMap.clear();
		for (Map.Entry<SJctrGetDirectWrapper, List<?>> entry : models.entrySet()) {
			basicDataMap.put(entry.getKey().getKindClass(), entry.getValue());
		}
		for (SJctrDataObjectModel<?> model : dataModels.values()) {
			model.setModelData(models);
		}
	}

	/**
	 * DC が取得したモデルデータを渡す（setModelData を呼ぶ）
	 * @param models 取得要求ごとのモデルデータ
	 */
	public void applyModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		setModelData(models);
	}

	/**
	 * 取得種別のクラスごとのモデルデータを基準データに加える
	 * @param modelDataMap 取得種別のクラスごとのモデルデータ
	 */
	public void divideModelData(Map<Class<?>, List<?>> modelDataMap) {
		basicDataMap.putAll(modelDataMap);
	}

	/**
	 * 基準データを設定する
	 * @param cls	取得種別などのクラス
	 * @param list	データ
	 */
	public void setBasicData(Class<?> cls, List<?> list) {
		basicDataMap.put(cls, list);
	}

	/**
	 * 基準データを取得する
	 * @param cls 取得種別などのクラス
	 * @return データ（無い場合 null）
	 */
	public List<?> getBasicDataList(Class<?> cls) {
		return basicDataMap.get(cls);
	}

	public Map<Class<?>, List<?>> getBasicDataMap() {
		return basicDataMap;
	}

	/**
	 * 表示データを作る（子モデルも）
	 */
	public void makeDataModel() {
		for (SJctrDataObjectModel<?> model : dataModels.values()) {
			model.makeDataModel();
		}
		setDirty();
	}
}
