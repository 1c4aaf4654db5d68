/*
 * Turns a selection of TI snapshot pair list rows in "COM_TABLE" into a request to open
 * SJctrRemoveSecondaryVolumesSubWizard. selectChanged reads the selected rows and passes them
 * through the TI pair list resource group check. It stores them under "KEY_SELECTED_SNAPSHOT" and
 * fires a MAKE_WIZARD message whose payload is the wizard class followed by the parameter map.
 */
package lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;

public class SJctrItemSelectListenerRemoveSecondaryVolumesForTiSnapshotPairList extends SJctrItemSelectListenerLReplicaBase {

    /**
     * Opens the remove secondary volumes wizard for the selected snapshots.
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        // Deselect events fall through, and nothing is checked or fired.
        if (event.isSelect()) {
            SJctrDataController dc = event.getSource().getDataController();
            SJctrUserController uc = dc.getOwner();
            // Wizard parameters
            ArrayList<Object> param = new ArrayList<Object>();
            Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

            // Rows selected in the top table
            SJctrTableDataModel pairsTopTable = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
            List<?> selectedRowData = pairsTopTable.getSelectedRowData();

            // Check the resource group information of the selected pairs
            SJctrTiReplicationUtility.checkRSGInfoFromSelectedTiPairList(dc, uc, (List) selectedRowData);
            // This line runs only when the resource group check returned without throwing, so a
            // failing check fires no wizard message.
            paramMap.put("KEY_SELECTED_SNAPSHOT", selectedRowData);

            // The order matters in the payload: the wizard class goes first, then the map keyed by
            // "KEY_SELECTED_SNAPSHOT".
            param.add(SJctrRemoveSecondaryVolumesSubWizard.class);
            param.add(paramMap);
            event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);

        }
    }
}
