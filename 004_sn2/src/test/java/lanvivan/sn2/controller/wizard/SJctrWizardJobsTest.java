/*
 * Drives several wizards and dialogs against the test servers and the JSON config of
 * SJstubStorageSystem. A wizard is either opened from its top-window screen by selecting rows and
 * an action, then taking the first queued display update, or opened directly by building a
 * related-display object with a sub-wizard class and optional parameters. On the wizard, the first
 * finish moves from input to the confirm page and the second registers a task. Failures are
 * checked by the message ID of an SJcException. All helpers create a fresh local user unless given
 * one.
 */
package lanvivan.sn2.controller.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrQueueController;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.topwindow.arraygroup.SJctrPgDC;
import lanvivan.sn2.controller.topwindow.ldev.SJctrLogicalDevicesDC;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupDC;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.model.SJctrCreatePGsSelectedPGsTableModel;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.verifyldevs.SJctrVerifyLDEVsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.editports.SJctrEditPortsSelectData;
import lanvivan.sn2.controller.wizard.lunm.editportsiscsi.SJctrEditIscsiPortsSubWizard;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmUtility;
import lanvivan.sn2.controller.wizard.pbtsm.tierproperty.SJctrTierPropertiesDC;
import lanvivan.sn2.controller.wizard.pool.comdialog.SJctrSelectPoolVolDialogDC;
import lanvivan.sn2.controller.wizard.pool.createpools.SJctrCreatePoolsPoolVolSelArea;
import lanvivan.sn2.controller.wizard.pool.createpools.SJctrCreatePoolsSubWizard;
import lanvivan.sn2.controller.wizard.pool.createpools.SJctrCreatePoolsTierInfo;
import lanvivan.sn2.datasupplier.SJdsTestServers;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.stubs.SJstubStorageSystem;

/**
 * パリティグループ作成、プール、階層プロパティ、LUN 管理、LDEV のウィザードが、それを開く画面から
 * スタンドインのデータで動く
 */
public class SJctrWizardJobsTest {

	/**
	 * Started once before any test, since every controller below reads from these servers.
	 */
	@BeforeClass
	public static void startServers() throws Exception {
		SJdsTestServers.start();
	}

	/** パリティグループ作成：ドライブ種別で候補を絞り、プロパティを開く。RAID レベルの分からない候補は N/A。確認画面が無く完了は無効 */
	@Test
	public void createParityGroups() throws Exception {
		SJctrUserController uc = user();
		// getRelatedDispData gives the display object for the parity group screen, and
		// getDataController builds that screen's controller.
		SJctrDataController pgDc = uc.getDataController(uc.getRelatedDispData(SJctrPgDC.class));
		((SJctrActionMenuModel) pgDc.getDataObjectModel(SJctrPgDC.KEY_ACTION_MENU)).select("ACT_CREATEPG");
		// Selecting the action queued one display update; its controller is the wizard window,
		// whose current page is the input page.
		SJctrDataController page = ((SJctrWizardWindowDC) uc.getDataController(uc.takeUpdateDisp().get(0))).getCurrentPage();
		// The footer's finish button is disabled because this wizard has no confirm step.
		assertFalse(((SJctrFooterDataModel) page.getDataObjectModel("COM_FOOTER")).getFooterButtonObject(SJctrFooterDataModel.Button.FINISH).isEnable());
		SJctrComboBoxDataModel combo = (SJctrComboBoxDataModel) page.getDataObjectModel("COM_DRIVE_KIND");
		assertEquals("SSD/-/480GB SAS/10krpm/900GB", label(combo, 0) + " " + label(combo, 1));
		SJctrTableDataModel table = table(page, "COM_TABLE");
		// Before filtering, both candidates are listed, and the first one's RAID level reads
		// 5(3D+1P).
		assertEquals(Arrays.asList(2, "5(3D+1P)"), Arrays.asList(table.getRowCount(), table.getRows().get(0).get("COM_COL_RAIDLEV")));
		// Choosing the SSD drive kind narrows the table to one candidate, parity group 1-2 in CLPR
		// 0, and the property screen is checked against it.
		combo.setSelectedIndex(0);
		assertEquals(Arrays.asList(1, "1-2", "0:CLPR0"), Arrays.asList(table.getRowCount(), table.getRows().get(0).get("COM_COL_ARYGRP"),
				table.getRows().get(0).get("COM_COL_CLPR")));
		table.setSelectedRows(0);
		((SJctrButtonDataModel) page.getDataObjectModel("COM_DETAIL")).doSelect();
		// Pressing the detail button with a row selected queues the property screen as a new
		// display update.
		SJctrDataController property = uc.getDataController(uc.takeUpdateDisp().get(0));
		assertEquals("1(2D+2D)", property.getDataObjectModel("COM_SUMMARY").getManageData().getData("COM_RDLV"));
		Map<String, Object> drive = table(property, "COM_TABLE").getRows().get(0);
		assertEquals("HDD00-02 DB-00 -", drive.get("COM_COL_LOCATION") + " " + drive.get("COM_COL_DRIVEBOX") + " " + drive.get("COM_COL_DRIVEBOXTYPE"));

		// A hand-built candidate is used: group 2-1 with a RAID level value that has no known
		// label, linked to one drive through the drive's pg array.
		SanObject pg = new SanObject();
		pg.putIntArray("id", new int[] { 2, 1 });
		pg.putInt("raidLevel", 0x9999);
		SanObject pdev = new SanObject();
		pdev.putIntArray("pg", new int[] { 2, 1 });
		pdev.putString("kind", "SAS-10K-900G");
		((SJctrCreatePGsSelectedPGsTableModel) table).refreshData(SJctrParityGroupUtility.createCandidates(Arrays.asList(new SJmoPgDetail(pg)),
				new ArrayList<SJmoPgScatteredInfo>(), Arrays.asList(new SJmoPdevDetail(pdev)), Arrays.asList(new SJmoPgEncryptionInfo(pg)),
				new ArrayList<SJmoClprInfo>()));
		// An unknown RAID level is shown as N/A rather than failing.
		assertEquals("N/A", table.getRows().get(0).get("COM_COL_RAIDLEV"));
	}

	/** プール作成の自動選択（階層プール）：容量の下限は 0 でない最小の下限。システム種別 MF では RAID レベルは空で未選択。
	 * プールボリューム選択：候補から選択済みを除く、候補が無ければ 107007 */
	@Test
	public void createPoolsAndSelectPoolVolumes() {
		// Opened directly with no parameters, so the wizard starts on its first page.
		SJctrDataController page = wizard(SJctrCreatePoolsSubWizard.class, null, null).getCurrentPage();
		SJctrCreatePoolsPoolVolSelArea area = (SJctrCreatePoolsPoolVolSelArea) page.getDataObjectModel("COM_POOLVOL_SEL_AREA");
		assertEquals(3, ((SJctrComboBoxDataModel) area.getDataModel("COM_DRIVETYPE")).getItemMap().size());
		((SJctrCreatePoolsTierInfo) page.getDataObjectModel("COM_TIER")).setSelect("COM_ENABLE");
		// Tiering must be enabled before automatic mode, since the capacity bounds checked next
		// are those of the tiered pool.
		area.selModeRadio.setSelect("COM_AUTO");
		// MIN is 1.00, the smallest non-zero lower bound among the candidates; MAX is 4.00.
		assertEquals("1.00 4.00", area.capacityTextBox.getManageData().getData("MIN") + " " + area.capacityTextBox.getManageData().getData("MAX"));
		((SJctrRadioButtonGroupDataModel) page.getDataObjectModel("COM_SYSTEM_TYPE")).setSelect("COM_MF");
		SJctrComboBoxDataModel raidLevel = (SJctrComboBoxDataModel) area.getDataModel("COM_RAID_LEVEL");
		// After switching the system type to MF, the RAID level combo has no items and no
		// selection.
		assertEquals(Arrays.asList(0, null), Arrays.asList(raidLevel.getItemMap().size(), raidLevel.getSelection()));

		// Reads LDEV details straight from the model manager, so the test's candidate list comes
		// from the same data the dialog uses.
		List<?> ldevs = SJmoModelMgr.getModelMgr().getModelData(new SJmoGetDirect(new SJmoGetLdevDetail(), null, new ArrayList<>()));
		Map<String, List<?>> params = new HashMap<String, List<?>>();
		// Candidates are LDEVs 0–2, and LDEV 1 is already selected, so the dialog's available
		// table should list only LDEVs 0 and 2.
		params.put("KEY_SEL_POOLVOL_CAND", ldevs.subList(0, 3));
		params.put(SJctrSelectPoolVolDialogDC.KEY_CLASS_SELECT_POOLVOL, ldevs.subList(1, 2));
		List<Map<String, Object>> rows = table(user().getDataController(new SJctrRelatedDispDataObject(SJctrSelectPoolVolDialogDC.class, params)),
				"COM_AVAILABLE_TABLE").getRows();
		assertEquals(Arrays.asList(ldevs.get(0).toString(), ldevs.get(2).toString(), "SAS/10krpm"), Arrays.asList(rows.get(0).get("COM_COL_LDEVID"),
				rows.get(1).get("COM_COL_LDEVID"), rows.get(0).get("COM_COL_DRIVETYPE")));
		params.remove("KEY_SEL_POOLVOL_CAND");
		// Without the candidate parameter, building the dialog throws message 107007. A fresh user
		// is used so no state carries over from the successful build.
		assertError("107007", () -> user().getDataController(new SJctrRelatedDispDataObject(SJctrSelectPoolVolDialogDC.class, params)));
	}

	/** 階層プロパティ：プールの名前と頻度分布のグラフ、HDP の LDEV の名前 */
	@Test
	public void tierProperties() {
		SJmoPoolIndex pool = new SJmoPoolIndex();
		pool.setPoolId(0);
		// Passes screen ID 2305 together with a pool index for pool 0; the screen ID and the index
		// key are passed together so the screen knows which kind of index it received.
		SJctrDataController dc = tierProperties(2305, SJctrPbTsmUtility.KEY_POOL_INDEX, pool);
		assertEquals("dp_pool_00(0)", dc.getDataObjectModel("COM_SUMMARY").getManageData().getData("COM_POOL_NAME_ID"));
		Map<String, Object> graph = dc.getDataObjectModel("COM_GRAPH").getManageData().getDataMap();
		// The graph starts at the first data time, uses GB on its X axis, and has an X maximum of
		// 4.10.
		assertEquals("2026/01/01 00:00 GB 4.10", graph.get("COM_START_TOD") + " " + graph.get("COM_X_UNIT") + " " + graph.get("COM_X_MAX_VAL"));
		Map<String, Object> io = dc.getDataObjectModel("COM_SUMMARY").getDataModel("COM_PERFORMANCE_UTILIZATION").getManageData().getDataMap();
		assertEquals("89% 10%", io.get("COM_TIER1") + " " + io.get("COM_TIER2"));
		// The same screen opened with screen ID 1 and an LDEV index shows that LDEV's name instead
		// of a pool name.
		dc = tierProperties(1, SJctrPbTsmUtility.KEY_LDEV_INDEX, new SJmoLdevIndex(48));
		assertEquals("dp0030", dc.getDataObjectModel("COM_SUMMARY").getManageData().getData("COM_LDEV_NAME"));
	}

	/** iSCSI ポートの編集：選んだポートの設定を確認の表に示す（構成に無い設定は -） */
	@Test
	public void editIscsiPorts() {
		SJctrEditPortsSelectData select = new SJctrEditPortsSelectData();
		// The selected port is passed as the parameter keyed by the selection class name, which is
		// how the port screen hands its choice to this wizard.
		select.setData(Arrays.asList(new SJmoPortIndex(16)));
		Map<String, Object> row = table(wizard(SJctrEditIscsiPortsSubWizard.class, SJctrEditPortsSelectData.class.getName(), select).getCurrentPage(),
				"COM_TABLE").getRows().get(0);
		// The iSNS server TCP port cell is "-" because the configuration has no value for it.
		assertEquals("CL3-A 192.0.2.10 3260 -", row.get("COM_COL_PTNAME") + " " + row.get("COM_COL_IPV4/COM_COL_IPV4_ADDR") + " "
				+ row.get("COM_COL_TCP_PT_NUM") + " " + row.get("COM_COL_ISNS_SRV/COM_COL_TCP_PT_NUM"));
	}

	/** ホストグループの作成（ホストグループの画面から）：選んだポートに名前のホストグループを加え、確認画面に示す（実行する要求は無く完了は無効） */
	@Test
	public void createHostGroups() {
		// No row indexes are given, so setSelectedRows receives an empty array and the screen
		// table starts with no selection.
		SJctrWizardWindowDC wizard = fromScreen(SJctrHostGroupDC.class, "ACT_CREATE_HG");
		table(wizard.getCurrentPage(), "COM_AVAILABLE_PORT").setSelectedRows(0);
		((SJctrTextBoxDataModel) wizard.getCurrentPage().getDataObjectModel("COM_HG_NAME")).setValue("newhg");
		((SJctrButtonDataModel) wizard.getCurrentPage().getDataObjectModel("COM_ADD")).doSelect();
		// finish here only moves to the confirm page, whose table lists the added host group.
		wizard.finish();
		Map<String, Object> row = table(wizard.getCurrentPage(), "COM_TABLE").getRows().get(0);
		assertEquals("CL1-A newhg", row.get("COM_COL_PTNAME") + " " + row.get("COM_COL_HGNAME"));
		// The confirm page keeps finish disabled because no request was built to run.
		assertFalse(((SJctrFooterDataModel) wizard.getCurrentPage().getDataObjectModel("COM_FOOTER")).getFooterButtonObject(SJctrFooterDataModel.Button.FINISH).isEnable());
	}

	/** LUN パスの追加（ホストグループの画面で選んだ 2 つで）：ホストグループで空いた最小の LUN を確認画面に示す。LDEV を選ばなければ 107001 */
	@Test
	public void mapLuns() {
		// Rows 0 and 3 of the host group table are selected before the action, so the wizard
		// starts with host groups 1A-G00 and 3A-T00 chosen.
		SJctrWizardWindowDC wizard = fromScreen(SJctrHostGroupDC.class, "ACT_ADD_LUN_PATH", 0, 3);
		assertEquals("1A-G00 3A-T00", hgNames(table(wizard.getCurrentPage(), "COM_HG_TABLE").getSelectedRowData()));
		// Finishing with no LDEV selected throws 107001 and leaves the wizard on the input page.
		assertError("107001", wizard::finish);
		SJctrTableDataModel ldevs = table(wizard.getCurrentPage(), "COM_LDEV_TABLE");
		// The row is found by LDEV ID rather than a fixed index, so a change in table order does
		// not select the wrong LDEV.
		for (int i = 0; i < ldevs.getRowCount(); i++) {
			if ("00:00:40".equals(ldevs.getRows().get(i).get("COM_COL_LDEVID"))) {
				ldevs.setSelectedRows(i);
			}
		}
		wizard.finish();
		SJctrTableDataModel table = table(wizard.getCurrentPage(), "COM_TABLE");
		// The LUN assigned in each host group is the lowest free one there: 0002 in the first and
		// 0001 in the second. The total capacity is 5.00 GB.
		assertEquals("0002 0001 5.00 GB", table.getRows().get(0).get("COM_COL_LUNID/COM_COL_LUNID_0") + " "
				+ table.getRows().get(0).get("COM_COL_LUNID/COM_COL_LUNID_1") + " " + table.getManageData().getData("COM_TOTAL_CAPACITY"));
	}

	/** HDP の LDEV 作成（論理デバイスの画面から）：HDP のプールに 2 GB の LDEV を 2 つ加えると、空いた ID で表と確認画面に並ぶ */
	@Test
	public void createHdpLdevs() {
		SJctrWizardWindowDC wizard = fromScreen(SJctrLogicalDevicesDC.class, "ACT_CREATELDEV");
		SJctrTableDataModel pools = table(wizard.getCurrentPage(), "COM_POOL_TABLE");
		// Only one HDP pool, dp_pool_00, is offered.
		assertEquals(Arrays.asList(1, "dp_pool_00"), Arrays.asList(pools.getRowCount(), pools.getRows().get(0).get("COM_COL_POOLNAME")));
		pools.setSelectedRows(0);
		((SJctrTextBoxDataModel) wizard.getCurrentPage().getDataObjectModel("COM_CAPACITY")).setValue("2");
		((SJctrTextBoxDataModel) wizard.getCurrentPage().getDataObjectModel("COM_NUMBER")).setValue("2");
		((SJctrButtonDataModel) wizard.getCurrentPage().getDataObjectModel("COM_ADD")).doSelect();
		// Two 2 GB LDEVs are added, and the second row takes ID 00:00:01, the next free ID after
		// the first row's.
		assertEquals("00:00:01", table(wizard.getCurrentPage(), "COM_TABLE").getRows().get(1).get("COM_COL_LDEVID"));
		wizard.finish();
		// After finish, the confirm page shows the entered capacity formatted as 2.00 GB.
		assertEquals("2.00 GB", table(wizard.getCurrentPage(), "COM_TABLE").getRows().get(1).get("COM_COL_LDEVCAP"));
	}

	/** LDEV の検証（論理デバイスの画面で選んだ 2 つで）：選ばなければ 205126、エラーの数が数でなければ 105155。タスクは 512 で終わり、スタンドインの LDEV に検証が残る */
	@Test
	public void verifyLdevs() throws Exception {
		// Rows 0 and 1 of the LDEV screen start selected; the selection is saved so it can be
		// restored after the empty-selection check.
		SJctrWizardWindowDC wizard = fromScreen(SJctrLogicalDevicesDC.class, "ACT_VERIFY_LDEV", 0, 1);
		SJctrTableDataModel ldevs = table(wizard.getCurrentPage(), "COM_TABLE");
		List<Object> chosen = ldevs.getSelectedRowData();
		assertEquals("[00:00:10, 00:00:11]", chosen.toString());
		// Calling with no indexes clears the selection, which makes finish throw 205126.
		ldevs.setSelectedRows();
		assertError("205126", wizard::finish);
		ldevs.setSelectedRowData(chosen);
		SJctrTextBoxDataModel errors = (SJctrTextBoxDataModel) wizard.getCurrentPage().getDataObjectModel("COM_VERIFY_ERROR_NUM");
		// A non-numeric error count makes finish throw 105155 before the page moves on.
		errors.setValue("x");
		assertError("105155", wizard::finish);
		errors.setValue("3");
		wizard.finish();
		// The confirm page carries the entered count of 3.
		assertEquals("3", wizard.getCurrentPage().getManageData().getData("COM_VERIFY_ERROR_NUM"));
		wizard.finish();
		// The task just registered is taken as the last entry in the shared queue.
		List<SJctrTask> tasks = SJctrQueueController.getQueueController().getTaskList();
		SJctrTask task = tasks.get(tasks.size() - 1);
		// Polls every 20 ms for at most 500 rounds, about 10 seconds, until the status reaches
		// 512. The assertion then fails if it never does.
		for (int i = 0; i < 500 && task.getStatus() < 512; i++) {
			Thread.sleep(20);
		}
		assertEquals(512, task.getStatus());
		// The second LDEV entry in the config now holds the verify settings sent by the task: auto
		// correct false and an error stop count of 3.
		JSONObject verify = SJstubStorageSystem.getConfig().getJSONArray("ldevs").getJSONObject(1).getJSONObject("verify");
		assertEquals("false 3", verify.getBoolean("autoCorrect") + " " + verify.getInt("errorStopCount"));
	}

	/** 遠隔のクライアントではサブウィザードのライセンスID（SN）が要り、スタンドインは報告しないため完了は 107023 でタスクを登録しない */
	@Test
	public void finishNeedsTheLicenceFromARemoteClient() {
		SJctrWizardWindowDC wizard = wizard(new SJctrUserController("user", new SJcRoleResourceContainer(Collections.<Integer>emptyList()), "192.0.2.1"),
				SJctrVerifyLDEVsSubWizard.class, null, null);
		table(wizard.getCurrentPage(), "COM_TABLE").setSelectedRows(0);
		((SJctrTextBoxDataModel) wizard.getCurrentPage().getDataObjectModel("COM_VERIFY_ERROR_NUM")).setValue("3");
		wizard.finish();
		// The task count is read after moving to the confirm page, so only the rejected finish
		// below could change it.
		int tasks = SJctrQueueController.getQueueController().getTaskList().size();
		assertError("107023", wizard::finish);
		// An equal count shows the rejected finish registered no task.
		assertEquals(tasks, SJctrQueueController.getQueueController().getTaskList().size());
	}

	/**
	 * Passes only when the action throws SJcException with the given message ID. A normal return
	 * fails, and any other exception propagates and fails the test.
	 */
	private static void assertError(String code, Runnable action) {
		try {
			action.run();
			fail();
		} catch (SJcException e) {
			assertEquals(code, e.getMsg().getMsgID());
		}
	}

	/**
	 * Opens the screen for a new local user, selects the given rows in its COM_TABLE, and selects
	 * the action. It returns the wizard from the first queued display update, so the screen must
	 * use the COM_TABLE and COM_ACTION_MENU keys.
	 */
	private static SJctrWizardWindowDC fromScreen(Class<?> screen, String action, int... rows) {
		SJctrUserController uc = user();
		SJctrDataController dc = uc.getDataController(uc.getRelatedDispData(screen));
		table(dc, "COM_TABLE").setSelectedRows(rows);
		((SJctrActionMenuModel) dc.getDataObjectModel("COM_ACTION_MENU")).select(action);
		return (SJctrWizardWindowDC) uc.getDataController(uc.takeUpdateDisp().get(0));
	}

	/**
	 * Joins host group names with single spaces, with no leading space before the first; each key
	 * must be an SJctrPortHostGroupTableKey.
	 */
	private static String hgNames(List<Object> keys) {
		StringBuilder sb = new StringBuilder();
		for (Object key : keys) {
			sb.append(sb.length() == 0 ? "" : " ").append(((SJctrPortHostGroupTableKey) key).getName());
		}
		return sb.toString();
	}

	/**
	 * Builds the tier properties screen from one screen ID and one index, each wrapped as a
	 * single-item list, because the parameter map holds lists.
	 */
	private static SJctrDataController tierProperties(int screen, String key, Object index) {
		Map<String, List<?>> params = new HashMap<String, List<?>>();
		params.put(SJctrPbTsmUtility.KEY_AGENCY_SCREEN_ID, Collections.singletonList(screen));
		params.put(key, Collections.singletonList(index));
		return user().getDataController(new SJctrRelatedDispDataObject(SJctrTierPropertiesDC.class, params));
	}

	private static SJctrWizardWindowDC wizard(Class<?> subWizard, String key, Object param) {
		return wizard(user(), subWizard, key, param);
	}

	/**
	 * When key is null, the parameter map is null as well; otherwise it maps key to a one-item
	 * list holding param. The sub-wizard class must be set before the controller is built.
	 */
	private static SJctrWizardWindowDC wizard(SJctrUserController uc, Class<?> subWizard, String key, Object param) {
		SJctrRelatedDispDataObject related = new SJctrRelatedDispDataObject(SJctrWizardWindowDC.class,
				key == null ? null : Collections.<String, List<?>>singletonMap(key, Collections.singletonList(param)));
		related.setWizardClass(subWizard);
		return (SJctrWizardWindowDC) uc.getDataController(related);
	}

	private static SJctrTableDataModel table(SJctrDataController dc, String key) {
		return (SJctrTableDataModel) dc.getDataObjectModel(key);
	}

	private static String label(SJctrComboBoxDataModel combo, int index) {
		return SJctrComboBoxDataModel.Item.getLabel(combo.getItemMap().get(index));
	}

	/**
	 * A local client host with no roles; tests that need a remote host or roles build their own
	 * controller.
	 */
	private static SJctrUserController user() {
		return new SJctrUserController("user", new SJcRoleResourceContainer(Collections.<Integer>emptyList()), "127.0.0.1");
	}
}
