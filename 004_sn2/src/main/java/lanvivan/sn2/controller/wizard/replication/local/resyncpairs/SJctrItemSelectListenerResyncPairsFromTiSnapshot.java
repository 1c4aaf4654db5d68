/*
 * Checks a selection of snapshot groups and opens SJctrResyncPairsSubWizardForTI for their pairs.
 * selectChanged indexes the pairs of the TI snapshot pair list by snapshot ID and matches each
 * selected group's set ID against that index. It then converts the matched pairs into pair volume
 * information using the TI primary volume info. The result passes resource group, copy type and
 * pair status checks, where a failure throws an SJcException. Passing pairs are sorted and sent
 * under "KEY_SELECTED_SVOL" with the wizard class in a MAKE_WIZARD message.
 */
package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;

/**
 * Opens the TI resync pairs wizard for the selected snapshots.
 */
public class SJctrItemSelectListenerResyncPairsFromTiSnapshot extends SJctrItemSelectListenerLReplicaBase {

    /**
     * Validates the selection and fires the wizard creation event.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        // Deselect events skip all of the work below.
        if (event.isSelect()) {
            SJctrDataController dc = event.getSource().getDataController();
            SJctrUserController uc = dc.getOwner();
            // Wizard parameters
            ArrayList<Object> param = new ArrayList<Object>();
            Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

            // Snapshot groups selected in the top table
            SJctrTableDataModel pairsTopTable = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
            // The cast is unchecked, so a row that is not an SJmoSnapshotSetInfo fails with
            // ClassCastException only when the matching loop reads it.
            List<SJmoSnapshotSetInfo> selectedSSGroup = (List<SJmoSnapshotSetInfo>) (List) pairsTopTable.getSelectedRowData();

            List<?> tiPvolStatus = dc.getModelData(SJmoGetTiPvolStatus.class);
            // Only element 0 of each model data list is used; an empty list would make get(0)
            // throw IndexOutOfBoundsException.
            SJmoTiPvolStatus tiPvolStatusData = (SJmoTiPvolStatus) tiPvolStatus.get(0);
            SJmoTiPvolInfo infos[] = tiPvolStatusData.getTiPvolInfo();

            List<?> tiSnapshotpairList = dc.getModelData(SJmoGetTiSnapshotPairList.class);
            SJmoTiSnapshotPairList list = (SJmoTiSnapshotPairList) tiSnapshotpairList.get(0);
            // Snapshot pairs by snapshot ID
            Map<Integer, SJmoTiSnapshotPair> allSnapshotMap = new HashMap<Integer, SJmoTiSnapshotPair>();
            // Null entries in the pair array are skipped. When two pairs share a snapshot ID, the
            // later one overwrites the earlier, so the map keeps at most one pair per ID.
            for(SJmoTiSnapshotPair snapshot: list.getSnapshotPair()) {
                if(null != snapshot) {
                    allSnapshotMap.put(snapshot.getSnapshotID(), snapshot);
                }
            }
            // Snapshot pairs matching the selected snapshot groups
            List<SJmoTiSnapshotPair> targetList = new ArrayList<SJmoTiSnapshotPair>();
            // A group whose set ID has no entry in the map is dropped without error. Two selected
            // groups with the same set ID add the same pair twice.
            for(SJmoSnapshotSetInfo info : selectedSSGroup) {
                SJmoTiSnapshotPair pair = allSnapshotMap.get(info.getISnapshotSetId());
                // A pair is kept only when the map holds one for the set ID and its snapshot ID
                // equals that set ID.
                if(null != pair && info.getISnapshotSetId() == pair.getSnapshotID()){
                    targetList.add(pair);
                }

            }
            // An empty selection, or one where no group matched a pair, ends here before any
            // conversion.
            if(targetList.isEmpty()){
                dc.getLogUty().putlog("selectChanged", "targetList is empty.");
                SJctrError err = new SJctrError(209, 22, 107001);
                SJcException exp = err.createException();
                throw exp;
            }
            // Only the matched pairs are converted, while the full pair list and the primary
            // volume info array serve as context.
            List<SJmoLocalReplicationPairVolInfo> selectedPairsList = SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromSnapshot(
                    targetList
                    , list
                    , infos);

            // A non-empty target list can still convert to no pairs, and that case has its own
            // error codes.
            if (selectedPairsList.isEmpty()) {
                SJctrError err = new SJctrError(209, 22, 106534);
                SJcException exp = err.createException();
                throw exp;
            }
            // (3) Resource group check
            checkRSGInfoFromSelectedPairList(dc, uc, selectedPairsList);

            // (4) Copy type check
            int copytype = checkCopyTypeFromSelectedPairList(uc, selectedPairsList);
            int[] chkstatus = null;
            // Any copy type other than 3 is logged and rejected with the same codes used for an
            // empty target list.
            if (3 != copytype) {
                uc.getLogUty().putlog("selectChanged", "Copy Type is invalid.");
                SJctrError err = new SJctrError(209, 22, 107001);
                SJcException exp = err.createException();
                throw exp;
            }

            // (5) Pair status check
            chkstatus = SJctrReplicationDataMacro.RESYNC_PAIR_STATUS_PASS_SNAPSHOT;

            // The converted list is checked as a whole against RESYNC_PAIR_STATUS_PASS_SNAPSHOT,
            // and false rejects the whole selection.
            boolean bstatus = SJctrReplicationUtility.checkLocalPairVolListStatus(selectedPairsList, chkstatus);
            if (!bstatus) {
                uc.getLogUty().putlog("selectChanged", "Selected pair is invalid status.");
                SJctrError err = new SJctrError(209, 22, 106147);
                SJcException exp = err.createException();
                throw exp;
            }

            // The list is sorted only after all checks pass, so the wizard receives the pairs in
            // SJctrLocalPairInfoComparator order.
            Collections.sort(selectedPairsList, new SJctrLocalPairInfoComparator());

            // The payload list holds SJctrResyncPairsSubWizardForTI at index 0 and this map at
            // index 1.
            paramMap.put("KEY_SELECTED_SVOL", selectedPairsList);
            param.add(SJctrResyncPairsSubWizardForTI.class);
            param.add(paramMap);
            event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
        }
    }

}
