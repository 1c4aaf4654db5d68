/*
 * Turns the PVOLs the user selected in the split-pairs table into pair volume info for the Ti
 * split sub-wizard. Selections over the limit are rejected before any model data is read.
 * Otherwise the selected rows, the Ti PVOL info and the snapshot pair list go to the replication
 * utility that builds the pairs.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrItemSelectListenerSplitPairsForTiPvolInfo extends
		SJctrItemSelectListenerSplitPairsBase<SJctrSplitPairsSubWizardForTi> {

	@Override
	protected List<SJmoLocalReplicationPairVolInfo> getLocalReplicationPairVolInfo(
			SJctrDataController dc) {
		
		SJctrTableDataModel pairsTopTable = (SJctrTableDataModel) dc
				.getDataObjectModel("COM_TABLE");

    	//選択されたPVOLをもってくる
		List<?> selectedPvolList = pairsTopTable.getSelectedRowData();

		/*
		 * 選択されたPVOLは32を最大値とし,それ以上は処理として受け付けない
		 */
		if (32 < selectedPvolList.size()) {
			// Thirty-two rows pass and 33 throw. An empty selection is not rejected here and goes
			// on to the utility.
			SJctrError err = new SJctrError(209, 22, 205121);
			SJcException exp = err.createException();
			throw exp;
		}

    	//TiPvolInfo情報はペアを生成するのに必要
		List<?> tiPvolStatus = dc.getModelData(SJmoGetTiPvolStatus.class);
		// Only the first model data entry is used; an empty list throws IndexOutOfBoundsException.
		SJmoTiPvolInfo[] tiPvolInfos = ((SJmoTiPvolStatus) tiPvolStatus.get(0)).getTiPvolInfo();

    	//tiSnapshotpairListは今選択されたTiPvolより下位ツリーを展開する際に必要なデータ構造なので、これも加えておく
		List<?> tiSnapshotpairListList = dc.getModelData(SJmoGetTiSnapshotPairList.class);
		// As with the PVOL status, only the first entry is taken.
		SJmoTiSnapshotPairList ssPairList = (SJmoTiSnapshotPairList)tiSnapshotpairListList.get(0);

		/*
		 * TableのデータからPairVolInfoを生成する
		 */
		List<SJmoLocalReplicationPairVolInfo> selectedPairsList = SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromTiPvol((List<SJmoLdevIndex>) selectedPvolList, ssPairList, tiPvolInfos);

		// The utility's list is returned as is. The cast on the selected rows before the call is
		// unchecked, so rows that are not SJmoLdevIndex are not caught at the call.
		return (selectedPairsList);
	}
	
	@Override
	protected Class<SJctrSplitPairsSubWizardForTi> getSubWizardClass() {
		return SJctrSplitPairsSubWizardForTi.class;
	}
}
