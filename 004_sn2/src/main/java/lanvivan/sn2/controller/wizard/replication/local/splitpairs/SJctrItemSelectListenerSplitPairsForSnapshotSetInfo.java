/*
 * Turns the snapshot sets the user selected in the split-pairs table into pair volume info for the
 * Ti split sub-wizard. Each selected row is matched by ID against the snapshot pair list held in
 * the data controller. The matches, with that same list and the Ti PVOL info, go to the
 * replication utility that builds the pair list. If no selected row matches, it stops with an
 * error instead of returning an empty list.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;

public class SJctrItemSelectListenerSplitPairsForSnapshotSetInfo extends
		SJctrItemSelectListenerSplitPairsBase<SJctrSplitPairsSubWizardForTi> {

	/*
	 * こっちの処理では選択されたスナップショットIDをもとに対象のテーブル情報を取得する必要がある
	 */
	@Override
	protected List<SJmoLocalReplicationPairVolInfo> getLocalReplicationPairVolInfo(
			SJctrDataController dc) {
		
		SJctrTableDataModel pairsTopTable = (SJctrTableDataModel) dc
				.getDataObjectModel("COM_TABLE");

    	//スナップショットの親のTiPvolInfoを自身のスナップショットセットを取得するためにもっていく
		List<?> tiPvolStatus = dc.getModelData(SJmoGetTiPvolStatus.class);
		// Only the first entry of the model data is read; an empty list here throws
		// IndexOutOfBoundsException.
		SJmoTiPvolInfo[] infos = ((SJmoTiPvolStatus) tiPvolStatus.get(0)).getTiPvolInfo();
		
		List<?> tiSnapshotpairList = dc.getModelData(SJmoGetTiSnapshotPairList.class);
		SJmoTiSnapshotPairList list = (SJmoTiSnapshotPairList) tiSnapshotpairList.get(0);
    	//選択されているスナップショットセットをもってくる
		List<?> selectedSsSetInfoList = pairsTopTable.getSelectedRowData();
		
    	/*
    	 * スナップショットリストから該当のスナップショットIDを探す
    	 * 一度、マッピングテーブルに置き換えた後、そこから探す
    	 */
    	Map<Integer, SJmoTiSnapshotPair>allSnapshotMap = new HashMap<Integer, SJmoTiSnapshotPair>();
    	// Keyed by snapshot ID; null entries are skipped, and a later pair with the same ID
    	// replaces an earlier one.
    	for (SJmoTiSnapshotPair snapshot : list.getSnapshotPair()) {
    		if (null != snapshot) {
    			allSnapshotMap.put(snapshot.getSnapshotID(), snapshot);
    		}
   		}

    	List<SJmoTiSnapshotPair> targetList = new ArrayList<SJmoTiSnapshotPair>();
		// The cast is unchecked, so a row of another type fails with ClassCastException only as
		// the loop reads it. Selected rows whose ID has no pair are dropped silently, and matches
		// keep selection order: selecting sets 3 and 7 when the list holds 3 and 5 yields just
		// pair 3.
		for (SJmoSnapshotSetInfo info : (List<SJmoSnapshotSetInfo> ) selectedSsSetInfoList) {
			SJmoTiSnapshotPair pair = allSnapshotMap.get(info.getISnapshotSetId());
			if ((null != pair) && (info.getISnapshotSetId() == pair.getSnapshotID())) {
				targetList.add(pair);
	    	}
		}
		// An empty selection reaches this branch too, as does one where none of the selected IDs
		// exists in the list.
		if (targetList.isEmpty()) {
			// targetListがEmptyであるときは, 以降の処理はできないので処理中断
			dc.getLogUty().putlog("getLocalReplicationPairVolInfo", "targetList is empty.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		
		/*
		 * TableのデータからPairVolInfoを生成する
		 */
		List<SJmoLocalReplicationPairVolInfo> selectedPairList = SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromSnapshot(
				targetList, list, infos);
		
		return selectedPairList;
	}

	@Override
	protected Class<SJctrSplitPairsSubWizardForTi> getSubWizardClass() {
		// Names the same class as the type argument given to the base.
		return SJctrSplitPairsSubWizardForTi.class;
	}
}
