/*
 * Drives a data controller end to end through a user controller. PortDC registers a three-row port
 * table, a summary and two action menus under string keys. The setup fetches it from a fresh
 * SJctrUserController. Tests select rows, click menu items and read back what the user controller
 * queued with takeUpdateDisp. Menu rows name their authorization and listener classes as strings,
 * and the tests expect items whose classes cannot be used to stay disabled. Listeners reach the
 * controller through the event source. They either request a wizard or export with
 * fireMessageEvent, or throw an error that putException turns into a display.
 */
package lanvivan.sn2.controller.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrRowActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.monitor.SJctrAuthorizePerformanceMonitor;
import lanvivan.sn2.controller.topwindow.replication.remote.tcpairs.SJctrRemoteReplicationTcPairsActionMenuModel;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.monitor.optmon.addtoports.SJctrAuthorizeAddToPorts;

/**
 * DC の構築、表の選択とメニューのクリック、表示待ち、権限とライセンス、操作中のエラー
 */
public class SJctrDataControllerTest {

	/** ポートの画面（表、サマリ、メニュー、初版のメニュー） */
	public static class PortDC extends SJctrDataController {
		public PortDC() {
			super(1793);
			// initTable defines the single COM_COL_PORT column, and setControllerData supplies the
			// rows as plain strings. That is why selected row data compares equal to lists of port
			// names later.
			addDataObjectModel("COM_TABLE", new SJctrTableDataModel() {
				protected void initTable() {
					addColumn(new SJctrColumn("COM_COL_PORT") { });
					setPrimaryClass(String.class);
				}
				protected void setControllerData() {
					setBasicData(String.class, Arrays.asList("CL1-A", "CL2-A", "CL3-A"));
				}
			});
			addDataObjectModel("COM_SUMMARY", new SJctrSimpleDataModel() {
				protected void makeDataObject() {
					getManageData().setData("NUM", "3");
				}
			});
			// COM_ACTION_MENU is built from MENU_ROWS. COM_TC_MENU uses a ready-made model whose
			// items itemsWithoutClassOrLicenceAreDisabled counts.
			addDataObjectModel("COM_ACTION_MENU", new SJctrRowActionMenuModel(MENU_ROWS));
			addDataObjectModel("COM_TC_MENU", new SJctrRemoteReplicationTcPairsActionMenuModel());
		}
	}

	/** 初版のメニューと同じ形の行 */
	static final Object[][] MENU_ROWS = {
		{null, null, "ACT_EDIT", null, "EDIT", null, null, null, null, SJctrAuthorizePerformanceMonitor.class.getName(), EditListener.class.getName(), "ACT_EDIT", 1, null, null},
		{null, null, "ACT_MON", null, "MON", null, null, null, null, SJctrAuthorizeAddToPorts.class.getName(), EditListener.class.getName(), "ACT_MON", 0, null},
		{null, null, "ACT_EXPORT", null, "EXPORT", null, null, null, null, null, ExportListener.class.getName(), "ACT_EXPORT", 0, null, null},
	};

	/**
	 * Reads the current selection from COM_TABLE. A selection containing CL3-A throws the
	 * 10-22-206519 error that listenerErrorShowsMessage expects. Any other selection is sent as a
	 * MAKE_WIZARD request.
	 */
	public static class EditListener implements SJctrItemSelectListener {
		public void selectChanged(SJctrItemSelectEvent<?> e) {
			SJctrDataController dc = e.getSource().getDataController();
			List<Object> rows = ((SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE")).getSelectedRowData();
			if (rows.contains("CL3-A")) {
				throw new SJctrError(10, 22, 206519).createException();
			}
			Map<String, List<?>> map = new HashMap<String, List<?>>();
			map.put("KEY_PORTS", rows);
			// The parameter list carries the wizard class first and the parameter map second. The
			// first test reads these back as getWizardClass and getParams.
			e.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, new ArrayList<Object>(Arrays.asList(String.class, map)));
		}
	}

	/**
	 * Passes the whole table model rather than the selection. The expected export therefore holds
	 * all three rows, although only two are selected.
	 */
	public static class ExportListener implements SJctrItemSelectListener {
		public void selectChanged(SJctrItemSelectEvent<?> e) {
			ArrayList<Object> param = new ArrayList<Object>();
			param.add(e.getSource().getDataController().getDataObjectModel("COM_TABLE"));
			e.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
		}
	}

	private SJctrUserController uc;
	private SJctrDataController dc;
	private SJctrTableDataModel table;
	private SJctrActionMenuModel menu;

	@Before
	public void open() {
		// Each test builds its own user controller, so displays queued by one test are not seen by
		// another.
		uc = new SJctrUserController("user", new SJcRoleResourceContainer(Arrays.asList(32, 95)), "127.0.0.1");
		dc = uc.getDataController(uc.getRelatedDispData(PortDC.class));
		table = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
		menu = (SJctrActionMenuModel) dc.getDataObjectModel("COM_ACTION_MENU");
	}

	/** 画面を開き、行を選んでメニューをクリックするとウィザードが表示待ちになる */
	@Test
	public void selectionAndMenuClickQueueWizard() {
		// Asking again for the same display class returns the same controller instance, not a new
		// one.
		assertSame(dc, uc.getDataController(uc.getRelatedDispData(PortDC.class)));
		assertEquals("3", dc.getDataObjectModel("COM_SUMMARY").getManageData().getData("NUM"));
		assertEquals(3, table.getRowCount());
		assertEquals("CL2-A", table.getRows().get(1).get("COM_COL_PORT"));
		SJctrNodeData edit = menu.getItems().get(0);
		// With no row selected, the edit item is disabled and select returns false without running
		// EditListener.
		assertFalse(menu.isEnable(edit));
		assertFalse(menu.select("ACT_EDIT"));

		// Selects CL2-A and then CL1-A. getSelectedRowData gives table order, [CL1-A, CL2-A],
		// while getSelectedRowDataOrder keeps click order, [CL2-A, CL1-A].
		table.setSelectedRows(1, 0);
		assertTrue(menu.isEnable(edit));
		assertTrue(menu.select("ACT_EDIT"));
		// The wizard request surfaces as one queued display of SJctrWizardWindowDC. Its wizard
		// class and parameters come straight from EditListener.
		List<SJctrRelatedDispDataObject> disps = uc.takeUpdateDisp();
		assertEquals(1, disps.size());
		assertEquals(SJctrWizardWindowDC.class, disps.get(0).getDispClass());
		assertEquals(String.class, disps.get(0).getWizardClass());
		assertEquals(Arrays.asList("CL1-A", "CL2-A"), disps.get(0).getParams().get("KEY_PORTS"));
		assertEquals(Arrays.asList("CL2-A", "CL1-A"), table.getSelectedRowDataOrder());

		assertTrue(menu.select("ACT_EXPORT"));
		// Every cell is wrapped in double quotes and every line ends with CRLF. The header comes
		// first, then all three rows.
		assertEquals("\"COM_COL_PORT\"\r\n\"CL1-A\"\r\n\"CL2-A\"\r\n\"CL3-A\"\r\n", uc.takeUpdateDisp().get(0).getExportData());
	}

	/** 読み込めない権限クラスとリスナクラスの項目、ライセンスの無い項目は無効 */
	@Test
	public void itemsWithoutClassOrLicenceAreDisabled() {
		SJctrActionMenuModel tc = (SJctrActionMenuModel) dc.getDataObjectModel("COM_TC_MENU");
		// The failure message of each assert is the action ID, so a failing check names the item.
		// Of the nine items, only ACT_EXPORT and ACT_CREATE_TC_PAIR are expected to be enabled.
		assertEquals(9, tc.getItems().size());
		for (SJctrNodeData node : tc.getItems()) {
			// エクスポート（SJctrItemSelectListenerExport）と作成のリスナと権限クラスはこのプログラムにある
			assertEquals(node.getActionId(), "ACT_EXPORT".equals(node.getActionId()) || "ACT_CREATE_TC_PAIR".equals(node.getActionId()),
					tc.isEnable(node));
		}
		// Selecting a disabled item returns false instead of throwing.
		assertFalse(tc.select("ACT_RC_DELETEPAIRS"));
		// The ACT_MON row is expected to stay disabled, so clicking it queues nothing, as the
		// final isEmpty check confirms.
		assertFalse(menu.isEnable(menu.getItems().get(1)));
		assertFalse(menu.select("ACT_MON"));
		assertTrue(uc.takeUpdateDisp().isEmpty());
	}

	/** リスナの例外はメッセージダイアログ、エラー画面付きの例外はエラー表になる */
	@Test
	public void listenerErrorShowsMessage() {
		// Selecting only CL3-A makes EditListener throw. putException then queues a message
		// display whose controller holds the code under KEY_MESSAGE.
		table.setSelectedRows(2);
		try {
			menu.select("ACT_EDIT");
		} catch (SJcException e) {
			uc.putException(e);
		}
		SJctrRelatedDispDataObject msg = uc.takeUpdateDisp().get(0);
		assertEquals("10-22-206519", uc.getDataController(msg).getManageData().getData(SJctrMessageDataController.KEY_MESSAGE).toString());

		// The error dialog is given the port table and two error entries. CL2-A matches a table
		// row; CL9-A matches none.
		SJctrRelatedDispDataObject errDisp = dc.createDialog(SJctrErrorDataController.class, null);
		SJctrErrorDataController errDC = (SJctrErrorDataController) uc.getDataController(errDisp);
		errDC.setParameter(table, Arrays.asList(new SJctrErrorColumnData("CL2-A", new SJctrError(6, 22, 206041)),
				new SJctrErrorColumnData("CL9-A", new SJctrError(6, 22, 206042))));
		SJcException e = new SJctrError(6, 22, 5).createException();
		// Attaching errDisp makes putException queue that same display, not a new message, and set
		// its message to 6-22-5.
		e.setErrDisp(errDisp);
		uc.putException(e);
		assertSame(errDisp, uc.takeUpdateDisp().get(0));
		assertEquals("6-22-5", errDC.getManageData().getData(SJctrMessageDataController.KEY_MESSAGE).toString());
		// Each error entry becomes a row with the matching port and its error code. The CL9-A
		// entry has no table row, so its port cell shows "-".
		List<Map<String, Object>> rows = ((SJctrTableDataModel) errDC.getDataObjectModel("COM_TABLE")).getRows();
		assertEquals("CL2-A", rows.get(0).get("COM_COL_PORT"));
		assertEquals("6-22-206041", rows.get(0).get(SJctrErrorTableModel.KEY_COL_ERROR));
		assertEquals("-", rows.get(1).get("COM_COL_PORT"));
	}
}
