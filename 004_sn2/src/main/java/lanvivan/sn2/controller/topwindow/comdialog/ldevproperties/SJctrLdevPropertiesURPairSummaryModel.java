/*
 * Counts the Universal Replicator pairs in which the LDEV is either the primary or the secondary
 * volume.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * LDEV のプロパティの Universal Replicator ペアの概略（ペアの数）
 */
public class SJctrLdevPropertiesURPairSummaryModel extends SJctrSimpleDataModel {

	@Override
	protected void makeDataObject() {
		getManageData().setData("COM_NUM_OF_UR_PAIRS", Integer.toString(getPairVolList().size()));
	}

	/**
	 * LDEV の Universal Replicator ペアを取得する
	 * @return ペア
	 */
	public List<SJmoUniversalReplicatorPairVolInfo> getPairVolList() {
		// Never null, since the data object keeps this list from construction.
		return ((SJctrLdevPropertiesDC) getDataController()).getPropertiesData().getUrPairs();
	}
}
