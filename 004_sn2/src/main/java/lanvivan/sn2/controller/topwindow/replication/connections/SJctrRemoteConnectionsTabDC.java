/*
 * Tab data controller for the remote connections screen. It is built with a fixed display ID, and
 * its initGuidance adds a connections-to tab and a connections-from tab. Each tab's label comes
 * from guidance text, and each tab is tied to a list-view data controller ID from
 * SJctrRemoteReplicationDataMacro.
 */
package lanvivan.sn2.controller.topwindow.replication.connections;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;

/**
 * 
 *         Remote Connections tab data controller.
 * 
 */
public class SJctrRemoteConnectionsTabDC extends SJctrTabDataController {

    /**
     * Passed to the base constructor when the controller is created.
     */
    private static final int DISP_ID = 1062401;

    // tab name
    private static final String TAB_CONN_TO = "TAB_CONN_TO";
    private static final String TAB_CONN_FROM = "TAB_CONN_FROM";

    /**
     * Constructor of SJctrRemoteConnectionsTabDC.
     * 
     * @throws SJcException - Generic Exception.
     */
    public SJctrRemoteConnectionsTabDC() throws SJcException {
        super(DISP_ID);
    }

    /**
     * Adds the connection tabs.
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        // Base guidance setup runs first, and the tabs are then added in order, connections-to
        // before connections-from.
        super.initGuidance(util);

        // connected to tab
        String tabLabel = util.getGuidance("CONNECTION_TO");
        // The label comes from the guidance key CONNECTION_TO, so renaming the visible tab changes
        // the guidance text, not TAB_CONN_TO.
        addTab(TAB_CONN_TO, tabLabel, SJctrRemoteReplicationDataMacro.LISTVIEW_CONN_TO_DC);

        // connected from tab
        String tabLabelFrom = util.getGuidance("CONNECTION_FROM");
        addTab(TAB_CONN_FROM, tabLabelFrom, SJctrRemoteReplicationDataMacro.LISTVIEW_CONN_FROM_DC);

    }

}
