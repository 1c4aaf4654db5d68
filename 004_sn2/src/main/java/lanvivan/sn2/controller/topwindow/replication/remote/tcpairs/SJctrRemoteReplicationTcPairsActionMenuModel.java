/*
 * Builds the action menu for remote replication TC pair views from a fixed table of rows. The base
 * class drives set-up: initLogicalNode turns each table row into an SJctrMenuNodeData and
 * registers it, and initNode later turns every registered node data into a menu item. So
 * initLogicalNode must have filled the node map before initNode reads it, or initNode adds no
 * items.
 */
package lanvivan.sn2.controller.topwindow.replication.remote.tcpairs;

import java.util.Iterator;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * Holds only the menu table and two set-up overrides. Everything else comes from
 * SJctrActionMenuModel.
 */
public class SJctrRemoteReplicationTcPairsActionMenuModel extends SJctrActionMenuModel {

    /**
     * Each row has 15 entries and is handed whole to createMenuNodeData, so positions must match
     * what that factory reads. Entry 3 and entry 12 are action keys, entry 5 is a label key, and
     * entries 10 and 11 are fully qualified authorize and item-select listener class names. Entry
     * 13 is an integer (0, 1 or 2 here). The class names are plain strings, so the compiler does
     * not catch a moved or renamed class.
     */
    private static final Object[][] menuData = {
            { null, null, "ACT_CREATE_TC_PAIR", null, "CREATE_TC_PAIR", null,
                    null, null, null,
                    "lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreatePairsAuthorize",
                    "lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrItemSelectListenerCreatePairs",
                    "ACT_CREATE_TC_PAIR", 0, null, null },
            { null, null, "ACT_RC_SPLITPAIRS", null, "SPLIT_PAIR", null, null,
                    null, null,
                    "lanvivan.sn2.controller.wizard.replication.remote.splittcpairs.SJctrSplitPairsAuthorize",
                    "lanvivan.sn2.controller.wizard.replication.remote.splittcpairs.SJctrItemSelectListenerSplitPairs",
                    "ACT_RC_SPLITPAIRS", 1, null, null }, 
            { null, null, "ACT_RC_RESYNCPAIRS", null, "RESYNC_PAIRS", null,
                    null, null, null,
                    "lanvivan.sn2.controller.wizard.replication.remote.resynctcpairs.SJctrResyncPairsAuthorize",
                    "lanvivan.sn2.controller.wizard.replication.remote.resynctcpairs.SJctrItemSelectListenerResyncPairs",
                    "ACT_RC_RESYNCPAIRS", 1, null, null }, 
            { null, null, "ACT_VIEW_PAIR_SYNC_RATE", null,
                    "VIEW_PAIR_SYNC_RATE", null, null, null,
                    null,
                    "lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate.SJctrViewPairSyncRateAuthorize",
                    "lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate.SJctrItemSelectListenerViewTcUrPairSyncRate",
                    "ACT_VIEW_PAIR_SYNC_RATE", 1, null, null }, 
            { null, null, "ACT_RC_PAIRPROPERTIES", null,
                    "VIEW_PAIR_PROPERTIES", null, null, null, null,
                    "lanvivan.sn2.controller.wizard.replication.remote.viewpairprops.SJctrViewPairPropsAuthorize",
                    "lanvivan.sn2.controller.wizard.replication.remote.viewpairprops.SJctrItemSelectListenerViewPairProps",
                    "ACT_RC_PAIRPROPERTIES", 1, null, null },
            { null, null, "ACT_VIEW_REMOTE_CONN_PROPS", null,
                    "VIEW_REMOTE_CONN_PROPS", null, null, null, null,
                    "lanvivan.sn2.controller.wizard.replication.remote.viewremoteconnprops.SJctrViewRemoteConnPropsAuthorize",
                    "lanvivan.sn2.controller.wizard.replication.remote.viewremoteconnprops.SJctrItemSelectListenerViewRemoteConnProps",
                    "ACT_VIEW_REMOTE_CONN_PROPS", 2, null, null }, 
            { null, null, "ACT_EDIT_PAIR_OPTION", null,
                    "EDIT_PAIR_OPTION", null, null, null, null,
                    "lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts.SJctrEditTcPairOptionsAuthorize",
                    "lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts.SJctrItemSelectListenerEditPairOptions",
                    "ACT_EDIT_PAIR_OPTION", 1, null, null }, 
            { null, null, "ACT_RC_DELETEPAIRS", null, "DELETE_PAIR", null,
                    null, null, null,
                    "lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs.SJctrDeletePairsAuthorize",
                    "lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs.SJctrItemSelectListenerDeletePairs",
                    "ACT_RC_DELETEPAIRS", 1, null, null }, 
            { null, null, "ACT_AC1_EXPORT", null, "AC1_EXPORT", null, null,
                    null,
                    null,
                    "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",
                    "lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerExport",
                    "ACT_EXPORT", 0, null, null }, };

    /**
     * @see lanvivan.sn2.controller.com.model.SJctrActionMenuModel#initLogicalNode()
     */
    @Override
    protected void initLogicalNode() {
        // Runs the base class set-up first, so its work is done before this model's rows are
        // added.
        super.initLogicalNode();

        // The static table is reached through this, which Java allows. Rows are read top to
        // bottom, so the create row is added first and the export row last.
        for (Object[] data : this.menuData) {
            SJctrMenuNodeData nodeData = SJctrMenuNodeData
                .createMenuNodeData(data);
            // Registers the node data with the base model, which makes it visible through
            // getLogicalPathToNodeDataMap in initNode.
            addNodeData(nodeData);
        }
    }

    /**
     * @see lanvivan.sn2.controller.com.model.SJctrActionMenuModel#initNode()
     */
    @Override
    public void initNode() {
        // Base item set-up runs before this model adds its own items.
        super.initNode();

        // Walks the values of the logical-path map, so items follow that map's value iteration
        // order rather than the table order directly.
        Iterator<SJctrNodeData> it = getLogicalPathToNodeDataMap().values()
            .iterator();
        while (it.hasNext()) {
            // Adds one menu item for each node data in the map. An empty map adds none.
            addItem(it.next());
        }

    }
}
