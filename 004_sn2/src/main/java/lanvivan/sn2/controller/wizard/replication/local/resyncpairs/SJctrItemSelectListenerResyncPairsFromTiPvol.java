/*
 * Checks a selection of TI primary volumes and opens SJctrResyncPairsSubWizardForTI for the pairs
 * behind them. selectChanged reads the selected rows of "COM_TABLE" and enforces a count between 1
 * and 32. Using element 0 of the TI primary volume status and TI snapshot pair list model data, it
 * converts the volumes into pair volume information. The pairs then pass resource group, copy type
 * and pair status checks, where a failure throws an SJcException. Passing pairs are sorted and
 * sent under "KEY_SELECTED_SVOL" with the wizard class in a MAKE_WIZARD message.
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
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Opens the TI resync pairs wizard for the selected primary volumes.
 */
public class SJctrItemSelectListenerResyncPairsFromTiPvol extends SJctrItemSelectListenerLReplicaBase {

    /**
     * Validates the selection and fires the wizard creation event.
     */
    @SuppressWarnings("unchecked")
	@Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        // Only a selection triggers the checks; deselect events do nothing.
        if (event.isSelect()) {
            SJctrDataController dc = event.getSource().getDataController();
            SJctrUserController uc = dc.getOwner();
            // Wizard parameters
            ArrayList<Object> param = new ArrayList<Object>();
            Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

            // Rows selected in the top table
            SJctrTableDataModel pairsTopTable = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
            List<?> selectedPairsList = pairsTopTable.getSelectedRowData();

            // (1) Selection count check
            if (selectedPairsList.isEmpty()) {
                // An empty selection is logged and rejected with the same error codes that the
                // copy type failure uses further down.
                uc.getLogUty().putlog("selectChanged", "selectedPairsList is empty.");
                SJctrError err = new SJctrError(209, 22, 107001);
                SJcException exp = err.createException();
                throw exp;
            }
            // Strict greater-than: exactly 32 rows pass, and 33 or more throw.
            if (32 < selectedPairsList.size()) {
                SJctrError err = new SJctrError(209, 22, 205121);
                SJcException exp = err.createException();
                throw exp;
            }

            // (2) Convert the selected primary volumes into pair volume information
            List<?> tiPvolStatus = dc.getModelData(SJmoGetTiPvolStatus.class);
            // Only element 0 of each model data list is read; an empty list would make get(0)
            // throw IndexOutOfBoundsException.
            SJmoTiPvolStatus tiPvolStatusData = (SJmoTiPvolStatus) tiPvolStatus.get(0);
            SJmoTiPvolInfo infos[] = tiPvolStatusData.getTiPvolInfo();

            List<?> tiSnapshotpairList = dc.getModelData(SJmoGetTiSnapshotPairList.class);
            SJmoTiSnapshotPairList list = (SJmoTiSnapshotPairList) tiSnapshotpairList.get(0);
             
            // The selected rows are cast to List<SJmoLdevIndex>, and the same variable is reused
            // to hold the pair volume list returned by the conversion.
            selectedPairsList = SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromTiPvol(
                    (List<SJmoLdevIndex>)selectedPairsList
                    , list
                    , infos);
            // A non-empty selection can still convert to an empty pair list, and that case throws
            // with its own error codes.
            if (selectedPairsList.isEmpty()) {
                SJctrError err = new SJctrError(209, 22, 106534);
                SJcException exp = err.createException();
                throw exp;
            }

            // (3) Resource group check
            checkRSGInfoFromSelectedPairList(dc, uc, (List) selectedPairsList);

            // (4) Copy type check
            int copytype = checkCopyTypeFromSelectedPairList(uc, (List) selectedPairsList);
            // chkstatus is assigned only after the copy type check passes.
            int[] chkstatus = null;
            // Any copy type other than 3 is logged and rejected.
            if (3 != copytype) {
                uc.getLogUty().putlog("selectChanged", "Copy Type is invalid.");
                SJctrError err = new SJctrError(209, 22, 107001);
                SJcException exp = err.createException();
                throw exp;
            }

            // (5) Pair status check
            chkstatus = SJctrReplicationDataMacro.RESYNC_PAIR_STATUS_PASS_SNAPSHOT;

            // The whole converted list is checked against RESYNC_PAIR_STATUS_PASS_SNAPSHOT, and a
            // false result rejects the entire selection.
            boolean bstatus = SJctrReplicationUtility.checkLocalPairVolListStatus((List) selectedPairsList, chkstatus);
            if (!bstatus) {
                uc.getLogUty().putlog("selectChanged", "Selected pair is invalid status.");
                SJctrError err = new SJctrError(209, 22, 106147);
                SJcException exp = err.createException();
                throw exp;
            }

            // Sorting happens after every check, so the wizard gets the pairs in
            // SJctrLocalPairInfoComparator order whatever order they were selected in.
            Collections.sort((List) selectedPairsList, new SJctrLocalPairInfoComparator());

            // Under this key the map holds converted pair volume information, not the original
            // selected rows.
            paramMap.put("KEY_SELECTED_SVOL", selectedPairsList);
            param.add(SJctrResyncPairsSubWizardForTI.class);
            param.add(paramMap);
            event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
        }
    }
}// end of class
