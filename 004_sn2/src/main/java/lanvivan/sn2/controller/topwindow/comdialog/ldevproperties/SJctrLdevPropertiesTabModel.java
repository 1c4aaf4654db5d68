/*
 * Sets which tabs of the LDEV properties dialog are enabled, from the properties data held by the
 * controller.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;

/**
 * LDEV のプロパティのタブ（LUN、ペア。ペアのタブはペアがある時だけ有効）
 */
public class SJctrLdevPropertiesTabModel extends SJctrSimpleDataModel {

	/** LUN のタブ */
	public static final String KEY_TAB_LUN = "TAB_LUN";

	/** ペアのタブ */
	public static final String KEY_TAB_PAIRS = "TAB_PAIRS";

	/**
	 * LDEV のプロパティのデータからタブの有無を作る
	 */
	public void initData() {
		SJctrLdevPropertiesData data = ((SJctrLdevPropertiesDC) getDataController()).getPropertiesData();
		// The LUN tab is always on.
		getManageData().setData(KEY_TAB_LUN, Boolean.TRUE);
		// On when any pair kind is present; for example, a single Universal Replicator pair alone
		// turns it on.
		getManageData().setData(KEY_TAB_PAIRS, Boolean.valueOf(!data.getSiSVols().isEmpty() || !data.getSsPairs().isEmpty()
				|| data.getTcPair() != null || !data.getUrPairs().isEmpty()));
	}
}
