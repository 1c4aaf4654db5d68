/*
 * Counts the local pairs in which the LDEV is the primary volume, split into non-snapshot and
 * snapshot pairs.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;

/**
 * LDEV のプロパティのローカルペアの概略（正 VOL としてのペアの数）
 */
public class SJctrLdevPropertiesPairSummaryModel extends SJctrSimpleDataModel {

	@Override
	protected void makeDataObject() {
		SJctrLdevPropertiesData data = ((SJctrLdevPropertiesDC) getDataController()).getPropertiesData();
		// Counts S-VOL indexes, so a non-snapshot pair with no S-VOL index is not counted.
		getManageData().setData("COM_NUM_OF_SI_PAIRS", Integer.toString(data.getSiSVols().size()));
		getManageData().setData("COM_NUM_OF_SS_PAIRS", Integer.toString(data.getSsPairs().size()));
	}
}
