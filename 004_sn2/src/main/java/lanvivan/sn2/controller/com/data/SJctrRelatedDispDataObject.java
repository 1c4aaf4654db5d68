/*
 * Holds what is needed to open one related screen: the DC class and the parameters for its cache.
 * Setters later fill in the links: the opening DC, the created DC, the sub-wizard class, the
 * wizard window or, for exports, the CSV text. Every field except the DC class and the parameter
 * map can change after construction, so any of them may still be null.
 */
package lanvivan.sn2.controller.com.data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * 表示する画面（DC のクラスとそのキャッシュに渡すデータ）<br>
 * SJctrUserController.getDataController で DC が生成され、ここに保持される。
 * エクスポートの場合は DC を持たず、エクスポートデータ（CSV）を持つ。
 */
public class SJctrRelatedDispDataObject {

	/** DC のクラス */
	private final Class<?> dispClass;

	/** DC のキャッシュに渡すデータ */
	private final Map<String, List<?>> params = new HashMap<String, List<?>>();

	/** 開いた側の DC */
	private SJctrDataController parentDC;

	/** サブウィザードのクラス（ウィザードの場合） */
	private Class<?> wizardClass;

	/** ページを載せるウィザード画面（ウィザードのページ、確認画面の場合） */
	private SJctrWizardWindowDC wizardWindow;

	/** 生成された DC */
	private SJctrDataController dataController;

	/** エクスポートデータ */
	private String exportData;

	/** 閉じられたか */
	private boolean closed;

	/**
	 * コンストラクタ
	 * @param dispClass	DC のクラス
	 * @param params	DC のキャッシュに渡すデータ（null 可）
	 */
	public SJctrRelatedDispDataObject(Class<?> dispClass, Map<String, List<?>> params) {
		this.dispClass = dispClass;
		// Null params are allowed and leave the map empty. putAll copies the entries, so later
		// changes to the caller's map are not seen, although the lists themselves are shared.
		if (params != null) {
			this.params.putAll(params);
		}
	}

	public Class<?> getDispClass() {
		return dispClass;
	}

	/**
	 * Returns the live internal map, so changes made through it are kept.
	 */
	public Map<String, List<?>> getParams() {
		return params;
	}

	public SJctrDataController getParentDC() {
		return parentDC;
	}

	public void setParentDC(SJctrDataController parentDC) {
		this.parentDC = parentDC;
	}

	public Class<?> getWizardClass() {
		return wizardClass;
	}

	public void setWizardClass(Class<?> wizardClass) {
		this.wizardClass = wizardClass;
	}

	public SJctrWizardWindowDC getWizardWindow() {
		return wizardWindow;
	}

	public void setWizardWindow(SJctrWizardWindowDC wizardWindow) {
		this.wizardWindow = wizardWindow;
	}

	public SJctrDataController getDataController() {
		return dataController;
	}

	public void setDataController(SJctrDataController dataController) {
		this.dataController = dataController;
	}

	public String getExportData() {
		return exportData;
	}

	public void setExportData(String exportData) {
		this.exportData = exportData;
	}

	public boolean isClosed() {
		return closed;
	}

	public void setClosed(boolean closed) {
		this.closed = closed;
	}
}
