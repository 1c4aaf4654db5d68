/*
 * Listens for selection on the TI snapshot set table and opens the secondary-volume assignment
 * wizard for the first selected row's snapshot set.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetIndex;

/**
 * TIスナップショットセットのtableからＴＩペア2次ボリュームの割り当てウィザードを開くリスナ
 */
public class SJctrItemSelectListenerAssignSVolForTiSnapshotSet extends
        SJctrItemSelectListenerLReplicaBase {

    /**
     * Deselect events are ignored, so the wizard opens only when a row becomes selected.
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        // 選択されている場合のみ動作
        if (event.isSelect()) {
            SJctrDataController dc = event.getSource().getDataController();
            // The table model is looked up under the key "COM_TABLE" in the data controller of the
            // event's source.
            SJctrTableDataModel pairsTopTable = (SJctrTableDataModel)dc.getDataObjectModel("COM_TABLE");
            List<?> selectedRowData = pairsTopTable.getSelectedRowData();
            // Only element 0 is used, and it is cast to SJmoSnapshotSetIndex. The table rows must
            // therefore be snapshot set indexes, and the selection must not be empty.
            SJctrAssignSVolSubWizard.makeAssignSVolWizardAtSSGrp(dc, (SJmoSnapshotSetIndex)selectedRowData.get(0));
        }
    }
}
