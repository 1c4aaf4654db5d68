/*
 * Fills the remote serial and pair status of the LDEV's TrueCopy pair, showing "-" for both when
 * there is none.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * LDEV のプロパティの TrueCopy ペアの概略（相手のストレージシステムの製番、ペアの状態。ペアが無い場合 "-"）
 */
public class SJctrLdevPropertiesTCPairSummaryModel extends SJctrSimpleDataModel {

	@Override
	protected void makeDataObject() {
		SJmoTrueCopyPairVolInfo pair = getPairVolInfo();
		getManageData().setData("COM_RMT_SERIAL", pair == null ? "-" : Integer.toString(pair.getIRemoteSerial()));
		// The status is written as its raw short number.
		getManageData().setData("COM_PAIR_STATUS", pair == null ? "-" : Short.toString(pair.getSPairStatus()));
	}

	/**
	 * LDEV の TrueCopy ペアを取得する
	 * @return ペア（無い場合 null）
	 */
	public SJmoTrueCopyPairVolInfo getPairVolInfo() {
		// A single pair; if several matched, the last one found while collecting is kept.
		return ((SJctrLdevPropertiesDC) getDataController()).getPropertiesData().getTcPair();
	}
}
