/*
 * Fills the LDEV ID, name and capacity values from the properties data held by the LDEV properties
 * controller.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV のプロパティの概略（LDEV ID、LDEV 名、容量。LDEV が無い場合 "?"）
 */
public class SJctrLdevPropertiesSummaryModel extends SJctrSimpleDataModel {

	/**
	 * LDEV のプロパティのデータから値を作る
	 */
	public void initData() {
		SJctrLdevPropertiesData data = ((SJctrLdevPropertiesDC) getDataController()).getPropertiesData();
		SJmoLdevDetail ldev = data.getLdevDetail();
		SJctrDataObject obj = getManageData();
		// The LDEV ID comes from the index, so it is shown even when no detail was found.
		obj.setData("COM_LDEVID", getComUtility().getLdevUtility().toLdevDisplay(data.getLdev()));
		// A missing or empty nickname shows "-".
		obj.setData("COM_LDEVNAME", data.getNickname() == null || data.getNickname().isEmpty() ? "-" : data.getNickname());
		obj.setData("COM_LDEVCAP", ldev == null ? "?" : getComUtility().getCapacityUtility().toUnitString(ldev.getLLDEVLBASize()));
	}
}
