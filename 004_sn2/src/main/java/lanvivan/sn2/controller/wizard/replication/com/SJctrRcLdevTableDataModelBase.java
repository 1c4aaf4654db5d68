/*
 * Base LDEV table for remote replication wizards. Rows for the primary class come from the list
 * set by setBasicDataList, and other classes use the parent's data.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;

/**
 * リモートレプリケーションのウィザードの LDEV の表の基底クラス<br>
 * 行は setBasicDataList のデータ（主クラスのデータ）。
 */
public class SJctrRcLdevTableDataModelBase extends SJctrTableDataModel {

	/** 行のデータ */
	protected List<?> basicDataList = new ArrayList<Object>();

	/**
	 * 行のデータを設定する
	 * @param basicDataList 行のデータ
	 */
	public void setBasicDataList(List<?> basicDataList) {
		this.basicDataList = basicDataList;
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Classes are compared by identity, so a subclass of the primary class falls through to
		// the parent.
		return cls == getPrimaryClass() ? basicDataList : super.getBasicDataList(cls);
	}
}
