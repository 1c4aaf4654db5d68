/*
 * Fills the basic summary values from the properties data held by the LDEV properties controller,
 * so that data must be collected before initData runs.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV のプロパティの基本情報（エミュレーション、RAID レベル、プール、SSID、CLPR、LU パスの数。LDEV が無い場合 "?"）
 */
public class SJctrLdevPropertiesBasicSummaryModel extends SJctrSimpleDataModel {

	/**
	 * LDEV のプロパティのデータから値を作る
	 */
	public void initData() {
		SJctrLdevPropertiesData data = ((SJctrLdevPropertiesDC) getDataController()).getPropertiesData();
		SJmoLdevDetail ldev = data.getLdevDetail();
		SJctrDataObject obj = getManageData();
		// With no LDEV detail, emulation, RAID level, SSID and CLPR all show "?".
		obj.setData("COM_EMULATION", ldev == null ? "?" : getComUtility().getCVSUtility().getEmulationTypeName(ldev.getIEmulationType()));
		obj.setData("COM_RAIDLEV", ldev == null ? "?" : getComUtility().getLdevUtility().toRaidLevelDisplay(ldev));
		// The pool name is "-" whenever none was found, including when the LDEV detail is missing.
		obj.setData("COM_POOLNAME", data.getPoolName() == null ? "-" : data.getPoolName());
		// A negative SSID shows "-"; otherwise it is written as hex with width 4.
		obj.setData("COM_SSID", ldev == null ? "?" : ldev.getISsid() < 0 ? "-" : SJctrComUtility.toHexString(ldev.getISsid(), 4, true));
		obj.setData("COM_CLPR", ldev == null ? "?" : Integer.toString(ldev.getIClpr()));
		// The path count is taken from the LU path list even when the LDEV detail is missing.
		obj.setData("COM_NUM_OF_PATHS", Integer.toString(data.getLuPaths().size()));
	}
}
