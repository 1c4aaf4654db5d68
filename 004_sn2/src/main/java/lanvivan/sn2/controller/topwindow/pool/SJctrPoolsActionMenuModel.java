/*
 * Defines the pool screen's action menu from the static menuData table. initLogicalNode turns each
 * row into menu node data, and initNode adds each node found in the logical-path map as a menu
 * item. Each row names an action key, an authorize class and a select-listener class by fully
 * qualified name. When an item is selected, its listener fires a message event on the source data
 * model. Most listeners send a pool-specific state from SJctrPoolsDC.POOL_NOTIFY_STATE with no
 * payload, while the table export listener sends the generic export state with the pool table
 * model attached.
 */
package lanvivan.sn2.controller.topwindow.pool;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * Each menuData row is a fixed-position Object array read by SJctrMenuNodeData.createMenuNodeData,
 * so adding a row means keeping every slot in the same place. Listener names mostly come from
 * getName() on the nested classes below, so renaming one keeps its row in step; the tier
 * relocation log row names its listener as a literal string instead. Only the CompleteSIM row
 * fills the last slot, with a String array holding "HIDE_HM".
 */
public class SJctrPoolsActionMenuModel extends SJctrActionMenuModel {

    // アクションメニュー項目の定義
    private static final Object[][] menuData = {

    //  CreatePoolsWizardList
        {null, null, "ACT_CREATEPOOLS", null, "CREATE_PL", null,
                null, null, null,
            "lanvivan.sn2.controller.wizard.pool.createpools.SJctrCreatePoolsAuthorize", CreatePoolsSelectListener.class.getName(),
                "ACT_CREATEPOOLS", 0, null,
                null},
    //  CreateLDEVsWizardList
        {null, null, "ACT_CREATELDEV", null, "CREATE_LDEV", null,
                null, null, null,
            "lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsAuthorizeHDP", CreateLDEVsSelectListener.class.getName(),
                "ACT_CREATELDEV", 0, null,
                null},
    // ExpandPoolWizardList
        {null, null, "ACT_EXPANDPOOL", null, "EXPAND_PL", null,
                null, null, null,
            "lanvivan.sn2.controller.wizard.pool.expandpool.SJctrExpandPoolAuthorize", ExpandPoolSelectListener.class.getName(),
                "ACT_EXPANDPOOL", 2, null,
                null},
    // DeletePoolsWizardList
        {null, null, "ACT_DELETEPOOLS", null, "DELETE_PL", null,
                null, null, null,
            "lanvivan.sn2.controller.wizard.pool.deletepools.SJctrDeletePoolsAuthorize", DeletePoolsSelectListener.class.getName(),
                "ACT_DELETEPOOLS", 1, null,
                null},
    // RestorePoolsWizardList
        {null, null, "ACT_RESTOREPOOLS", null, "RESTORE_PL", null,
                null, null, null,
            "lanvivan.sn2.controller.wizard.pool.restorepools.SJctrRestorePoolsAuthorize", RestorePoolsSelectListener.class.getName(),
                "ACT_RESTOREPOOLS", 1, null,
                null},
    // EditPoolsWizardList
        {null, null, "ACT_EDITPOOLS", null, "EDIT_PL", null,
                null, null, null,
            "lanvivan.sn2.controller.wizard.pool.editpools.SJctrEditPoolsAuthorize", EditPoolsSelectListener.class.getName(),
                "ACT_EDITPOOLS", 1, null,
                null},
    // MonitorPoolsWizardList
        {null, null, "ACT_MONITORPOOLS", null, "MONITOR_PL", null,
                null, null, null,
            "lanvivan.sn2.controller.wizard.pool.monitorpools.SJctrMonitorPoolsAuthorize", MonitorPoolsSelectListener.class.getName(),
                "ACT_MONITORPOOLS", 1, null,
                null},
    // StopMonitoringPoolsWizardList
        {null, null, "ACT_STOPMONITORINGPOOLS", null, "STOPMONITORING_PL",
                null, null, null, null,
            "lanvivan.sn2.controller.wizard.pool.stopmonitoringpools.SJctrStopMonitoringPoolsAuthorize", StopMonitoringPoolsSelectListener.class.getName(),
                "ACT_STOPMONITORINGPOOLS", 1, null,
                null},
    // RelocatePoolWizardList
        {null, null, "ACT_RELOCATEPOOL", null, "RELOCATE_PL", null,
                null, null, null,
            "lanvivan.sn2.controller.wizard.pool.relocatepool.SJctrRelocatePoolAuthorize", RelocatePoolSelectListener.class.getName(),
                "ACT_RELOCATEPOOL", 2, null,
                null},
    // StopRelocatingPoolsWizardList
        {null, null, "ACT_STOPRELOCATINGPOOLS", null, "STOPRELOCATING_PL",
                null, null, null, null,
            "lanvivan.sn2.controller.wizard.pool.stoprelocatingpools.SJctrStopRelocatingPoolsAuthorize", StopRelocatingPoolsSelectListener.class.getName(),
                "ACT_STOPRELOCATINGPOOLS", 1, null,
                null},
    // CompleteSIMWizardList
        {null, null, "ACT_COMPLETESIM", null, "ACKNOWLGE_SIM", null,
                null, null, null,
            "lanvivan.sn2.controller.wizard.pool.completesim.SJctrCompleteSIMAuthorize", CompleteSIMSelectListener.class.getName(),
                "ACT_COMPLETESIM", 0, null, new String[]{"HIDE_HM"}},
    // TierPropertiesWizardList
        {null, null, "ACT_TIERPROPERTIES", null, "TIER_PROPERTIES", null,
                null, null, null,
            "lanvivan.sn2.controller.wizard.pbtsm.tierproperty.SJctrTierPropertiesAuthorize", TierPropertiesSelectListener.class.getName(),
                "ACT_TIERPROPERTIES", 2, null,
                null},
    // ViewPoolManagementStatusDialogList
        {null, null, "ACT_VIEWPOOLMANAGEMENTSTATUS", null, "VIEW_POOL_MANAGEMENT_STATUS",
                null, null, null, null,
            "lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus.SJctrViewPoolManagementStatusAuthorize", ViewPoolManagementStatusSelectListener.class.getName(),
                "ACT_VIEWPOOLMANAGEMENTSTATUS", 2, null,
                null},
    // ExportTierRelocationLog
        {null, null, "ACT_EXPORTTIERRELOCATIONLOG", null, "EXPORT_TIER_RELOCATION_LOG",
                null, null, null, null,
            "lanvivan.sn2.controller.wizard.pool.comdialog.exporttierrelocationlog.SJctrExportTierRelocationLogAuthorize", "lanvivan.sn2.controller.wizard.pool.comdialog.exporttierrelocationlog.SJctrItemSelectListenerExportTierRelocationLog",
                "ACT_EXPORTTIERRELOCATIONLOG", 0, null,
                null},
    // CSV exportdirect
        {null, null, "ACT_EXPORT", null, "AC1_EXPORT", null, null, null, null,
            "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",
                TableExportSelectListener.class.getName(),
                "ACT_EXPORT", 0, null,
                null},
    };


    @Override
    protected void initLogicalNode() {
        // The base nodes are set up first; the table rows are then added in menuData order, one
        // node per row.
        super.initLogicalNode();
        for (int iCnt = 0; iCnt < menuData.length; iCnt++) {
            Object []data = menuData[iCnt];
            SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
            addNodeData(nodeData);
        }
    }

    @Override
    public void initNode() {
        super.initNode();
        // Items follow the iteration order of the map's values, not necessarily menuData order,
        // and each value is cast to SJctrNodeData, so any other value type would throw
        // ClassCastException.
        Object []nodeDataList = getLogicalPathToNodeDataMap().values().toArray();
        for (int iCnt = 0; iCnt < nodeDataList.length; iCnt++) {
            SJctrNodeData nodeData = (SJctrNodeData) nodeDataList[iCnt];
            addItem(nodeData);
        }
    }

    // CreatePoolsWizardList
    public static class CreatePoolsSelectListener implements SJctrItemSelectListener{
        /**
         * Like every listener here, this one returns early on deselection, so the message fires
         * only when the item becomes selected; it sends MAKE_CREATEPOOLS.
         */
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> e) {
            if(!e.isSelect())return;
            SJctrDataObjectModel<?> dataModel = e.getSource();
            dataModel.fireMessageEvent(SJctrPoolsDC.POOL_NOTIFY_STATE.MAKE_CREATEPOOLS);
        }
    }
    // CreateLDEVsWizardList
    public static class CreateLDEVsSelectListener implements SJctrItemSelectListener{
        /**
         * On selection, sends MAKE_CREATELDEVS to the model that raised the event.
         */
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> e) {
            if(!e.isSelect())return;
            SJctrDataObjectModel<?> dataModel = e.getSource();
            dataModel.fireMessageEvent(SJctrPoolsDC.POOL_NOTIFY_STATE.MAKE_CREATELDEVS);
        }
    }
    // ExpandPoolWizardList
    public static class ExpandPoolSelectListener implements SJctrItemSelectListener{
        /**
         * On selection, sends MAKE_EXPANDPOOL to the model that raised the event.
         */
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> e) {
            if(!e.isSelect())return;
            SJctrDataObjectModel<?> dataModel = e.getSource();
            dataModel.fireMessageEvent(SJctrPoolsDC.POOL_NOTIFY_STATE.MAKE_EXPANDPOOL);
        }
    }
    // DeletePoolsWizardList
    public static class DeletePoolsSelectListener implements SJctrItemSelectListener{
        /**
         * On selection, sends MAKE_DELETEPOOLS to the source model.
         */
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> e) {
            if(!e.isSelect())return;
            SJctrDataObjectModel<?> dataModel = e.getSource();
            dataModel.fireMessageEvent(SJctrPoolsDC.POOL_NOTIFY_STATE.MAKE_DELETEPOOLS);
        }
    }
    // RestorePoolsWizardList
    public static class RestorePoolsSelectListener implements SJctrItemSelectListener{
        /**
         * On selection, sends MAKE_RESTOREPOOLS to the source model.
         */
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> e) {
            if(!e.isSelect())return;
            SJctrDataObjectModel<?> dataModel = e.getSource();
            dataModel.fireMessageEvent(SJctrPoolsDC.POOL_NOTIFY_STATE.MAKE_RESTOREPOOLS);
        }
    }
    // EditPoolsWizardList
    public static class EditPoolsSelectListener implements SJctrItemSelectListener{
        /**
         * On selection, sends MAKE_EDITPOOLS to the source model.
         */
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> e) {
            if(!e.isSelect())return;
            SJctrDataObjectModel<?> dataModel = e.getSource();
            dataModel.fireMessageEvent(SJctrPoolsDC.POOL_NOTIFY_STATE.MAKE_EDITPOOLS);
        }
    }
    // MonitorPoolsWizardList
    public static class MonitorPoolsSelectListener implements SJctrItemSelectListener{
        /**
         * On selection, sends MAKE_MONITORPOOLS to the source model.
         */
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> e) {
            if(!e.isSelect())return;
            SJctrDataObjectModel<?> dataModel = e.getSource();
            dataModel.fireMessageEvent(SJctrPoolsDC.POOL_NOTIFY_STATE.MAKE_MONITORPOOLS);
        }
    }
    // StopMonitoringPoolsWizardList
    public static class StopMonitoringPoolsSelectListener implements SJctrItemSelectListener{
        /**
         * On selection, sends MAKE_STOPMONITORINGPOOLS to the source model.
         */
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> e) {
            if(!e.isSelect())return;
            SJctrDataObjectModel<?> dataModel = e.getSource();
            dataModel.fireMessageEvent(SJctrPoolsDC.POOL_NOTIFY_STATE.MAKE_STOPMONITORINGPOOLS);
        }
    }
    // RelocatePoolWizardList
    public static class RelocatePoolSelectListener implements SJctrItemSelectListener{
        /**
         * On selection, sends MAKE_RELOCATEPOOL to the source model.
         */
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> e) {
            if(!e.isSelect())return;
            SJctrDataObjectModel<?> dataModel = e.getSource();
            dataModel.fireMessageEvent(SJctrPoolsDC.POOL_NOTIFY_STATE.MAKE_RELOCATEPOOL);
        }
    }
    // StopRelocatingPoolsWizardList
    public static class StopRelocatingPoolsSelectListener implements SJctrItemSelectListener{
        /**
         * On selection, sends MAKE_STOPRELOCATINGPOOLS to the source model.
         */
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> e) {
            if(!e.isSelect())return;
            SJctrDataObjectModel<?> dataModel = e.getSource();
            dataModel.fireMessageEvent(SJctrPoolsDC.POOL_NOTIFY_STATE.MAKE_STOPRELOCATINGPOOLS);
        }
    }
    // CompleteSIMWizardList
    public static class CompleteSIMSelectListener implements SJctrItemSelectListener{
        /**
         * On selection, sends MAKE_COMPLETESIM; this listener belongs to the only row that carries
         * the "HIDE_HM" entry.
         */
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> e) {
            if(!e.isSelect())return;
            SJctrDataObjectModel<?> dataModel = e.getSource();
            dataModel.fireMessageEvent(SJctrPoolsDC.POOL_NOTIFY_STATE.MAKE_COMPLETESIM);
        }
    }
    // TierPropertiesWizardList
    public static class TierPropertiesSelectListener implements SJctrItemSelectListener{
        /**
         * On selection, sends MAKE_TIERPROPERTIES to the source model.
         */
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> e) {
            if(!e.isSelect())return;
            SJctrDataObjectModel<?> dataModel = e.getSource();
            dataModel.fireMessageEvent(SJctrPoolsDC.POOL_NOTIFY_STATE.MAKE_TIERPROPERTIES);
        }
    }
    // ViewPoolManagementStatusDialogList
    public static class ViewPoolManagementStatusSelectListener implements SJctrItemSelectListener{
        /**
         * On selection, sends MAKE_VIEWPOOLMANAGEMENTSTATUS to the source model.
         */
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> e) {
            if(!e.isSelect())return;
            SJctrDataObjectModel<?> dataModel = e.getSource();
            dataModel.fireMessageEvent(SJctrPoolsDC.POOL_NOTIFY_STATE.MAKE_VIEWPOOLMANAGEMENTSTATUS);
        }
    }
    // TableExportSelectListener
    public static class TableExportSelectListener implements SJctrItemSelectListener {
        /**
         * Unlike the listeners above, this one sends the generic SJctrDataController export state
         * and passes a parameter along with it.
         */
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> e) {
            if(!e.isSelect())return;
            SJctrDataObjectModel<?> dataModel = e.getSource();
            // The cast requires the source model's controller to be a SJctrPoolsDC; a model held
            // by any other controller type throws ClassCastException here.
            SJctrPoolsDC dc = (SJctrPoolsDC)dataModel.getDataController();
            // The table model is looked up by the literal "COM_TABLE", which must match the key
            // the pools controller registers its table under.
            SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel("COM_TABLE");
            // The table model goes in as the single element of the parameter list, which tells the
            // export handling which table to write out.
            ArrayList<Object> param = new ArrayList<Object>();
            param.add(tableDataModel);
            dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
        }
    }

}
