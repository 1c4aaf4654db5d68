/*
 * Builds the action menu of the pool volumes screen from five static row definitions and reacts
 * when its entries are chosen. initLogicalNode turns each row into a menu node and registers it,
 * and initNode then adds the nodes held in the logical-path map as menu items. Each row names its
 * select listener by class name. Each listener fires a message event on the model that raised the
 * selection. The four pool actions go to handlers that SJctrPoolVolumesDC registers, and export
 * also passes along the table model.
 */
package lanvivan.sn2.controller.topwindow.pool.poolvol;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrPoolVolumesActionMenuModel extends SJctrActionMenuModel{

	// Menu node definitions passed to SJctrMenuNodeData.createMenuNodeData
	static private final Object[][] menuData = {
		{null,null, "ACT_EXPANDPOOL", null, "EXPAND_PL", null, null, null, null, "lanvivan.sn2.controller.wizard" +
		    ".pool.expandpool.SJctrExpandPoolAuthorize", ExpandPoolSelectListener.class.getName(), "ACT_EXPANDPOOL",
		    0, null, null},
		{null,null, "ACT_SHRINKPOOL", null, "SHRINK_PL", null, null, null, null, "lanvivan.sn2.controller.wizard" +
		    ".pool.shrinkpool.SJctrShrinkPoolAuthorize", ShrinkPoolSelectListener.class.getName(), "ACT_SHRINKPOOL", 1,
		    null, null},
		{null,null, "ACT_STOPSHRINKINGPOOLS", null, "STOPSHRINK", null, null, null, null, "lanvivan.sn2" +
		    ".controller.wizard.pool.stopshrinkingpools.SJctrStopShrinkingPoolsAuthorize",
		    StopShrinkingPoolsSelectListener.class.getName(), "ACT_STOPSHRINKINGPOOLS", 0, null, null},
		{null,null, "ACT_EDITEXTERNALLDEVTIERRANK", null, "EDITTIERRANK", null, null, null, null,
		    "lanvivan.sn2.controller.wizard.pool.editexternalldevtierrank" +
		        ".SJctrEditExternalLdevTierRankAuthorize",
		    EditExternalLdevTierRankSelectListener.class.getName(), "ACT_EDITEXTERNALLDEVTIERRANK", 1, null, null},
		{null,null, "ACT_EXPORT", null, "AC1_EXPORT", null, null, null, null, "lanvivan.sn2.controller.topwindow" +
		    ".base.authorize.SJctrExportAuthorize", TableExportSelectListener
		    .class.getName(), "ACT_EXPORT", 0, null, null}
	};

	@Override
	protected void initLogicalNode() {

		// The superclass setup runs first, so the base nodes exist before the pool-volume rows are
		// appended.
		super.initLogicalNode();

		// Each row becomes one node, so the five rows give five menu nodes in table order. An
		// empty table would add no nodes.
		for (int index = 0; index < menuData.length; index++) {
			Object[] data = menuData[index];
			SJctrMenuNodeData nodeData;
			// The listener is handed over as a class-name string inside the row rather than as an
			// instance, so renaming or moving a nested listener class means updating its row.
			nodeData = SJctrMenuNodeData.createMenuNodeData(data);
			this.addNodeData(nodeData);
		}
	}

	@Override
	public void initNode() {
		super.initNode();

		// The nodes are read back from the logical-path map instead of from menuData. Item order
		// therefore follows that map's values() iteration, not necessarily the row order.
		Object nodeDataList[] = getLogicalPathToNodeDataMap().values()
			.toArray();

		for (int index = 0; index < nodeDataList.length; index++) {
			// The cast assumes every map value is an SJctrNodeData; any other type raises
			// ClassCastException here.
			SJctrNodeData nodeData = (SJctrNodeData) nodeDataList[index];
			this.addItem(nodeData);
		}
	}

	public static class ExpandPoolSelectListener
	    implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			// Deselection events are ignored, so only an actual selection triggers the action.
			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// The handler for MAKE_EXPANDPOOL is the one registered in
			// SJctrPoolVolumesDC.initListener.
			dataModel.fireMessageEvent(
			    SJctrPoolVolumesDC.POOLVOLUMES_NOTIFY_STATE.MAKE_EXPANDPOOL);
		}
	}

	/**
	 * ShrinkPool
	 */
	public static class ShrinkPoolSelectListener
	    extends Object
	    implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {

			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			// This event reaches SJctrPoolVolumesEventShrinkPool, which builds the shrink wizard
			// from the current table selection.
			dataModel.fireMessageEvent(
			    SJctrPoolVolumesDC.POOLVOLUMES_NOTIFY_STATE.MAKE_SHRINKPOOL);
		}
	}

	/**
	 * StopShrinkingPools
	 */
	public static class StopShrinkingPoolsSelectListener
	    extends Object
	    implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {

			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(
			    SJctrPoolVolumesDC.POOLVOLUMES_NOTIFY_STATE.MAKE_STOPSHRINKINGPOOLS);
		}
	}

	public static class EditExternalLdevTierRankSelectListener
	    extends Object
	    implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}
			SJctrDataObjectModel<?> dataModel = event.getSource();
			dataModel.fireMessageEvent(
			    SJctrPoolVolumesDC.POOLVOLUMES_NOTIFY_STATE.MAKE_EDITEXTERNALLDEVTIERRANK);
		}
	}

	public static class TableExportSelectListener
	    extends Object
	    implements SJctrItemSelectListener {
		@Override
		public void selectChanged(SJctrItemSelectEvent<?> event) {
			if (!event.isSelect()) {
				return;
			}

			SJctrDataObjectModel<?> dataModel = event.getSource();
			// The cast assumes this menu model is owned by an SJctrPoolVolumesDC. Under any other
			// controller it throws ClassCastException.
			SJctrPoolVolumesDC dc = (SJctrPoolVolumesDC) dataModel.
			    getDataController();
			// KEY_TABLE is the key under which SJctrPoolVolumesDC stores its
			// SJctrPoolVolumesTableModel, so this fetches the table to be exported.
			SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel(
			    SJctrPoolVolumesDC.KEY_TABLE);

			// param
			ArrayList<Object> param = new ArrayList<Object>();
			// The table model is the only parameter. Export is raised with the generic
			// SJctrDataController state, not a pool-volume state.
			param.add(tableDataModel);

			// make Export instance
			dataModel.fireMessageEvent(
			    SJctrDataController.NOTIFY_STATE.MAKE_EXPORT,
			    param);
		}
	}
}
