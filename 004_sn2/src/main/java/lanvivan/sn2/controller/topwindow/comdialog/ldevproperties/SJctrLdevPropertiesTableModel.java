/*
 * Base for the LDEV properties tables: each subclass names its primary class in initTable and
 * returns its rows from getRows.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;

/**
 * LDEV のプロパティの表の基底クラス（行は LDEV のプロパティのデータから作る。ページ表示しない）
 */
abstract class SJctrLdevPropertiesTableModel extends SJctrTableDataModel {

	SJctrLdevPropertiesTableModel() {
		// The constructor is package-private, so only this package can subclass.
		super(false);
	}

	/**
	 * 主クラスの行は LDEV のプロパティのデータから作る
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Class identity is compared; any other class falls back to the inherited lookup.
		if (cls != getPrimaryClass()) {
			return super.getBasicDataList(cls);
		}
		return getRows(((SJctrLdevPropertiesDC) getDataController()).getPropertiesData());
	}

	/**
	 * 行を作る
	 * @param data LDEV のプロパティのデータ
	 * @return 行
	 */
	protected abstract List<?> getRows(SJctrLdevPropertiesData data);
}
