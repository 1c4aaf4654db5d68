/*
 * Builds the port screen's action menu and reacts when one of its items is selected.
 * initLogicalNode turns each row of menuData into a menu node, and initNode then adds every
 * registered logical node as an item, so the logical nodes must already be in place when initNode
 * reads the map. Each menuData row names its select listener by class name. The edit listener
 * sends MAKE_EDITPORT to the data controller, and the export listener sends MAKE_EXPORT together
 * with the port table model.
 */
package lanvivan.sn2.controller.topwindow.port.port;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrPortActionMenuModel extends SJctrActionMenuModel {

	/**
	 * Handled by SJctrPortDC, whose MAKE_EDITPORT listener opens the edit-ports wizard for the
	 * selected table rows; no parameters are sent.
	 */
	public static class EditPortSelectListener implements SJctrItemSelectListener {

		public void selectChanged(SJctrItemSelectEvent<?> e) {

			// Deselection events are ignored, so the message is sent only when the item becomes
			// selected.
			if( !e.isSelect() ){
				return;
			}

			// The event source is the menu's own data object model, which forwards the message to
			// its controller.
			SJctrDataObjectModel<?> om = (SJctrDataObjectModel<?>)e.getSource();

			//ディスパッチ
			om.fireMessageEvent(SJctrPortDC.PORT_NOTIFY_STATE.MAKE_EDITPORT);

		}

	}

	/**
	 * Assumes the owning controller is an SJctrPortDC, because the cast on the controller fails
	 * for any other type.
	 */
	public static class TableExportSelectListener implements SJctrItemSelectListener {

		public void selectChanged(SJctrItemSelectEvent<?> e) {

			if( !e.isSelect() ){
				return;
			}

			SJctrDataObjectModel<?> om = e.getSource();
			SJctrPortDC dc = (SJctrPortDC)om.getDataController();
			// The table is looked up under the same key SJctrPortDC registers it with, so changing
			// that key breaks the export.
			SJctrDataObjectModel<?> tableModel = dc.getDataObjectModel(SJctrPortDC.KEY_TABLE);

			// エクスポート対象のテーブルモデルを渡す
			ArrayList<Object> param = new ArrayList<Object>();
			// The exporter receives a one-element list whose only entry is the table model to
			// export.
			param.add(tableModel);
			om.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);

		}

	}

	/**
	 * メニューモデルデータ
	 */
    private final static Object[][] menuData = new Object[][] {
        { null, null, "ACT_EDITPORT" , null, "EDIT_PORT" , null, null, null, null, "lanvivan.sn2.controller.wizard.lunm.editports.SJctrEditPortsAuthorize",  EditPortSelectListener.class.getName(), "ACT_EDITPORT", 1, null, null },
        { null, null, "ACT_EXPORT" , null, "AC1_EXPORT" , null, null, null, null, "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",  TableExportSelectListener.class.getName(), "ACT_EXPORT", 0, null, null },
    };


	@Override
	protected void initLogicalNode() {
		// The base class initialises first; the rows are then added in menuData order.
		super.initLogicalNode();
		int i;
		SJctrMenuNodeData model;
		for( i = 0; i < menuData.length; i++) {
			model = SJctrMenuNodeData.createMenuNodeData(menuData[i]);
			super.addNodeData(model);
		}
	}

    public void initNode() {

        // Runs the base setup before adding items, so the logical nodes built in initLogicalNode
        // become the menu's items.
        super.initNode();

        for (SJctrNodeData nodedata : getLogicalPathToNodeDataMap().values() ){
            this.addItem(nodedata);
        }

    }

}
