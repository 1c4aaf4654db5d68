/*
 * Builds the manage-data values first, then lets the base class rebuild child models and mark this
 * model dirty.
 */
package lanvivan.sn2.controller.com.model;

import lanvivan.sn2.controller.com.data.SJctrDataObject;

/**
 * 単純なデータモデル（サマリなど）<br>
 * makeDataObject で基準データから管理データの値を作る。
 */
public class SJctrSimpleDataModel extends SJctrDataObjectModel<SJctrDataObject> {

	/**
	 * 管理データの値を作る
	 */
	protected void makeDataObject() {
	}

	@Override
	public void makeDataModel() {
		makeDataObject();
		super.makeDataModel();
	}
}
