/*
 * Turns a selection in the "COM_TABLE" table into a request to open
 * SJctrRemoveSecondaryVolumesSubWizard. selectChanged reads the selected rows from the data
 * controller and rejects too large a selection with an exception. It then runs the TI resource
 * group check on the rows, stores them under "KEY_SELECTED_TI_PVOL" and fires a MAKE_WIZARD
 * message that carries the wizard class followed by the parameter map.
 */
package lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;

/**
 * Opens the remove secondary volumes wizard for the selected TI primary volumes.
 */
@SuppressWarnings("unchecked")
public class SJctrItemSelectListenerRemoveSecondaryVolumesForTiPvol extends SJctrItemSelectListenerLReplicaBase {
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        // Deselect events are ignored, and only a selection starts the checks.
        if (event.isSelect()) {
            SJctrDataController dc = event.getSource().getDataController();
            SJctrUserController uc = dc.getOwner();
            // Wizard parameters
            ArrayList<Object> param = new ArrayList<Object>();
            Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

            // Rows selected in the top table
            SJctrTableDataModel pairsTopTable = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
            List<?> selectedRowData = pairsTopTable.getSelectedRowData();

            // At most 32 rows may be selected
            if (32 < selectedRowData.size()) {
                SJctrError err = new SJctrError(209, 22, 205121);
                SJcException exp = err.createException();
                throw exp;
            }

            // Check the resource group information of the selected volumes
            SJctrTiReplicationUtility.checkRSGInfoFromSelectedTiPairPairVolInfoList(dc, uc, (List) selectedRowData);
            // This line runs only if the resource group check returned normally, so a check that
            // throws leaves no wizard message fired.
            paramMap.put("KEY_SELECTED_TI_PVOL", selectedRowData);

            // The payload list holds the wizard class at index 0 and the parameter map at index 1.
            param.add(SJctrRemoveSecondaryVolumesSubWizard.class);
            param.add(paramMap);
            event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
        }
    }
}
