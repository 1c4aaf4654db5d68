/*
 * Exercises the remote replication wizards for connections, paths, command devices, pairs,
 * journals and options, from page input through the confirm page to the applied task, and checks
 * the result in SJstubStorageSystem's config JSON. open builds a wizard directly from a
 * SJctrRelatedDispDataObject carrying the sub-wizard class and at most one parameter; fromMenu
 * opens one from a screen's action menu. apply presses FINISH until a task is queued, waits for it
 * and requires a zero error code, while assertError expects a given message ID. Config changes are
 * shared by all tests of the class and are undone only once, after all of them, in restoreConfig.
 */
package lanvivan.sn2.controller.wizard.replication.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrQueueController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.topwindow.replication.connections.to.SJctrRemoteConnectionsToDC;
import lanvivan.sn2.controller.topwindow.replication.journals.journals.SJctrJournalsJnlsDC;
import lanvivan.sn2.controller.topwindow.replication.remote.mirrors.SJctrRemoteReplicationMirrorsDC;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteConnectionUtility;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.SJctrAddRemoteConnectionSubWizard;
import lanvivan.sn2.controller.wizard.replication.remote.createjournals.SJctrCreateJournalsSubWizard;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreatePairsSubWizard;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrMirrorSelectionDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts.SJctrEditRemoteReplicaOptsSubWizard;
import lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts.SJctrEditTcPairOptionsSubWizard;
import lanvivan.sn2.controller.wizard.replication.remote.removeremotepaths.SJctrRemoveRemotePathSubWizard;
import lanvivan.sn2.datasupplier.SJdsTestServers;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.stubs.SJstubStorageSystem;

/**
 * リモートレプリケーションのウィザード：ページ、確認画面、完了からスタンドインの構成の変更まで
 */
public class SJctrRemoteReplicationWizardsTest {

	@BeforeClass
	public static void startServers() throws Exception {
		// The servers start once for the whole class; no test resets the config on its own.
		SJdsTestServers.start();
	}

	/** 変えた構成を戻す */
	@AfterClass
	public static void restoreConfig() throws Exception {
		// Runs after every test of the class; the model is refreshed after the config reload so
		// that later model reads see the reloaded config.
		SJstubStorageSystem.loadConfig(null);
		SJmoModelMgr.getModelMgr().refresh();
	}

	/** リモート接続の追加：システムの接続をパス1本で加える。同じポートの組の2行は 206080、既にある接続は 206082 */
	@Test
	public void addRemoteConnection() throws Exception {
		// Both null arguments leave the parameter map empty.
		SJctrWizardWindowDC wizard = open(SJctrAddRemoteConnectionSubWizard.class, null, null);
		SJctrWizardDataController page = (SJctrWizardDataController) wizard.getCurrentPage();
		SJctrRemoteConnectionUtility.getRemoteSerialNumberTextModel(page).setValue("420001");
		// Both path rows get local port 3 and remote port 5, the duplicate port pair that gives
		// 206080.
		for (int row = 0; row < 2; row++) {
			SJctrRemoteConnectionUtility.getLocalPortIDPullDownModel(page, row).setSelection("3");
			SJctrRemoteConnectionUtility.getRemotePortIDPullDownModel(page, row).setSelection("5");
		}
		assertError(206080, wizard);
		// Clearing row 1's remote port leaves one path, and the next error, 206082, comes from
		// serial 420001.
		SJctrRemoteConnectionUtility.getRemotePortIDPullDownModel(page, 1).clearSelection();
		assertError(206082, wizard);
		SJctrRemoteConnectionUtility.getRemoteSerialNumberTextModel(page).setValue("12345");
		apply(wizard);
		JSONObject conn = last("remoteConnections");
		// The serial 12345 entered on the page is stored as "012345", and cu -1 marks the
		// connection that connection() and the model list treat as a system connection.
		assertEquals("012345", conn.getString("serial"));
		assertEquals(-1, conn.getInt("cu"));
		assertEquals(5, conn.getJSONArray("paths").getJSONObject(0).getInt("remotePort"));
	}

	/** ローカルのモデルが名前の表に無い場合も開き、リモートのモデルはそのモデル ID */
	@Test
	public void addRemoteConnectionFromUnnamedModel() {
		// Anonymous subclass whose getComUtility returns one fixed utility; its remote replication
		// utility reports model ID 19 for any subsystem info.
		SJctrUserController uc = new SJctrUserController("user", new SJcRoleResourceContainer(Collections.<Integer>emptyList()), "127.0.0.1") {
			// Created once per controller, so every getComUtility call returns the same overriding
			// instance.
			private final SJctrComUtility util = new SJctrComUtility() {
				public SJctrRemoteReplicationUtility getRemoteReplicationUtility() {
					return new SJctrRemoteReplicationUtility(this) {
						public int getModelIDfromSubsysInfo(SJmoSubsystemInfo subsysInfo) {
							return 19;
						}
					};
				}
			};
			public SJctrComUtility getComUtility() {
				return util;
			}
		};
		// No parameters; the wizard class alone selects the add-connection sub-wizard.
		SJctrRelatedDispDataObject related = new SJctrRelatedDispDataObject(SJctrWizardWindowDC.class, null);
		related.setWizardClass(SJctrAddRemoteConnectionSubWizard.class);
		SJctrWizardWindowDC wizard = (SJctrWizardWindowDC) uc.getDataController(related);
		assertEquals("19", SJctrRemoteConnectionUtility.getRemoteModelTextModel(wizard.getCurrentPage()).getValue());
	}

	/** リモートパスの追加（接続先の接続の画面のメニューから）：接続のパスの後の行で加える。既にあるポートの組は 206080 */
	@Test
	public void addRemotePaths() throws Exception {
		SJmoRemoteReplicationRCUInfo rcu = systemConnection();
		// count is the number of existing paths, so page row count is the first row after them and
		// the index that the new path should take in the config.
		int count = rcu.getPathInfoList().size();
		SJctrWizardWindowDC wizard = fromMenu(SJctrRemoteConnectionsToDC.class, "COM_COL_RMT_SERIAL", "420001", "ACT_ADD_REMOTE_PATHS");
		SJctrWizardDataController page = (SJctrWizardDataController) wizard.getCurrentPage();
		SJctrRemoteConnectionUtility.getLocalPortIDPullDownModel(page, count).setSelection("3");
		// Uses the remote port number of the connection's first path, which gives 206080.
		SJctrRemoteConnectionUtility.getRemotePortIDPullDownModel(page, count)
				.setSelection(Integer.toString(rcu.getPathInfoList().get(0).getIRCUPortNo()));
		assertError(206080, wizard);
		SJctrRemoteConnectionUtility.getRemotePortIDPullDownModel(page, count).setSelection("7");
		apply(wizard);
		JSONArray paths = connection("420001").getJSONArray("paths");
		assertEquals(count + 1, paths.length());
		assertEquals(7, paths.getJSONObject(count).getInt("remotePort"));
	}

	/** リモートパスの削除：チェックした行のパスを除く。パスが最小数の接続は 206040 */
	@Test
	public void removeRemotePaths() throws Exception {
		// rcu is read from the model before apply, so its path list still holds the removed path
		// and the expected sizes below are computed from it.
		SJmoRemoteReplicationRCUInfo rcu = systemConnection();
		SJctrWizardWindowDC wizard = open(SJctrRemoveRemotePathSubWizard.class, "KEY_REMOTE_SELECTED_CONNECTION", Arrays.asList(rcu));
		SJctrWizardDataController page = (SJctrWizardDataController) wizard.getCurrentPage();
		// The row's remove checkbox is checked and its index 0 is also passed through
		// COM_SELECT_INDEX_MODEL as a SJctrDataObject.
		SJctrRemoteConnectionUtility.getRemotePathRemoveCheckboxModel(page, 0).setSelect(true);
		SJctrDataObject index = new SJctrDataObject();
		index.setData("COM_SELECT_INDEX", 0);
		((SJctrSimpleDataModel) page.getDataObjectModel("COM_SELECT_INDEX_MODEL")).setObject(index);
		apply(wizard);
		JSONArray paths = connection("420001").getJSONArray("paths");
		assertEquals(rcu.getPathInfoList().size() - 1, paths.length());
		// After removing path 0, the former path 1 is the first entry in the config.
		assertEquals(rcu.getPathInfoList().get(1).getIRCUPortNo(), paths.getJSONObject(0).getInt("remotePort"));

		// The first TrueCopy connection of the first MRCU entry; opening the remove wizard for it
		// fails at once with 206040, before any FINISH.
		SJmoRemoteReplicationRCUInfo cuConnection = mrcuMgr().getMRCUInfoList()[0].getTrueCopyRCUInfoList().get(0);
		try {
			open(SJctrRemoveRemotePathSubWizard.class, "KEY_REMOTE_SELECTED_CONNECTION", Arrays.asList(cuConnection));
			fail();
		} catch (SJcException e) {
			assertEquals("206040", e.getMsg().getMsgID());
		}
	}

	/** リモートコマンドデバイスの割り当て：ミラーの画面から開き、ミラー 0 に外部ボリュームを割り当てる（HURsetUCPaths）。
	 * 別のジャーナルのミラーを選ぶと 206069 */
	@Test
	public void assignRemoteCommandDevice() throws Exception {
		SJctrUserController uc = user();
		SJctrDataController mirrors = uc.getDataController(uc.getRelatedDispData(SJctrRemoteReplicationMirrorsDC.class));
		SJctrTableDataModel table = (SJctrTableDataModel) mirrors.getDataObjectModel("COM_TABLE");
		SJctrActionMenuModel menu = (SJctrActionMenuModel) mirrors.getDataObjectModel("COM_ACTION_MENU");
		// Rows 1 and 4 together give 206069, and the menu item opens no wizard.
		table.setSelectedRows(1, 4);
		try {
			menu.select("ACT_ASSIGN_RCMD_DEVS");
			fail();
		} catch (SJcException e) {
			assertEquals("206069", e.getMsg().getMsgID());
		}
		table.setSelectedRows(0);
		assertTrue(menu.select("ACT_ASSIGN_RCMD_DEVS"));
		// The wizard is built from the first pending display after the menu item returned true for
		// row 0.
		SJctrWizardWindowDC wizard = (SJctrWizardWindowDC) uc.getDataController(uc.takeUpdateDisp().get(0));
		SJctrDataController page = wizard.getCurrentPage();
		((SJctrComboBoxDataModel) page.getDataObjectModel("COM_CMB_MID_1")).setSelection("0");
		((SJctrComboBoxDataModel) page.getDataObjectModel("COM_CMB_R_CMD_DEV_1")).setSelection("80");
		apply(wizard);
		// The config key rcmdDevForTC of journal 0 now holds the value 80 chosen on the page.
		assertEquals(80, SJstubStorageSystem.getConfig().getJSONArray("journals").getJSONObject(0).getInt("rcmdDevForTC"));
	}

	/** リモートペアの作成：ポートとホストグループの LUN を正ボリュームにして TC ペアを作る */
	@Test
	public void createPairs() throws Exception {
		SJctrWizardWindowDC wizard = open(SJctrCreatePairsSubWizard.class, null, null);
		SJctrDataController page = wizard.getCurrentPage();
		SJctrTableDataModel lun = (SJctrTableDataModel) page.getDataObjectModel("COM_TABLE_AVAILABLE_LUN");
		// The available LUN table has 2 rows, and its primary column must have column info.
		assertEquals(2, lun.getRowCount());
		assertTrue(lun.getColumnInfo(lun.getPrimaryColumn()) != null);
		((SJctrComboBoxDataModel) page.getDataObjectModel("COM_REMOTE_STORAGE")).setSelection("420001");
		((SJctrTextBoxDataModel) page.getDataObjectModel("COM_LDEV")).setValue("00:00:40");
		lun.setSelectedRows(1);
		((SJctrButtonDataModel) page.getDataObjectModel("COM_ADD")).doSelect();
		// One FINISH opens the confirm page; apply then sees that page and presses FINISH once
		// more.
		finish(wizard);
		SJctrTableDataModel confirm = (SJctrTableDataModel) wizard.getCurrentPage().getDataObjectModel("COM_TABLE_SELECTED_CONF_TC");
		assertEquals("00:00:40", confirm.getRows().get(0).get("COM_COL_REMOTE_LDEVID"));
		apply(wizard);
		JSONObject pair = last("remotePairs");
		// 17 is 0x11, the LDEV of LUN row 1; the S-VOL 0x40 comes from the text entry "00:00:40".
		assertEquals(17, pair.getInt("pvol"));
		assertEquals(0x40, pair.getInt("svol"));
		assertEquals(420001, pair.getInt("remoteSerial"));
	}

	/** UR ペアの作成：マスタジャーナル、ミラー ID と選んだリストアジャーナルをペアとともに送る */
	@Test
	public void createUrPairs() throws Exception {
		SJctrWizardWindowDC wizard = open(SJctrCreatePairsSubWizard.class, null, null);
		SJctrDataController page = wizard.getCurrentPage();
		((SJctrComboBoxDataModel) page.getDataObjectModel("COM_COPY_TYPE")).setSelection("2");
		SJctrMirrorSelectionDataModel mirror = (SJctrMirrorSelectionDataModel) page.getDataObjectModel("COM_MIRROR_SLECTION");
		mirror.getMirrorIdModel().setSelection("2");
		mirror.getRestoreJnlModel().setSelection("5");
		((SJctrTextBoxDataModel) page.getDataObjectModel("COM_LDEV")).setValue("00:00:41");
		((SJctrTableDataModel) page.getDataObjectModel("COM_TABLE_AVAILABLE_LUN")).setSelectedRows(0);
		((SJctrButtonDataModel) page.getDataObjectModel("COM_ADD")).doSelect();
		apply(wizard);
		JSONObject pair = last("remotePairs");
		// Expected in order: copyType 2, master journal 0, mu 2 (the chosen mirror ID) and
		// restoreJournal 5.
		assertEquals(Arrays.asList(2, 0, 2, 5), Arrays.asList(pair.getInt("copyType"), pair.getInt("journal"), pair.getInt("mu"),
				pair.getInt("restoreJournal")));
	}

	/** ジャーナルの作成：候補のボリュームで空いている ID のジャーナルを作る */
	@Test
	public void createJournals() throws Exception {
		SJctrWizardWindowDC wizard = open(SJctrCreateJournalsSubWizard.class, null, null);
		SJctrDataController page = wizard.getCurrentPage();
		SJctrTableDataModel available = (SJctrTableDataModel) page.getDataObjectModel("COM_TABLE_AVAILABLE_LDEV");
		available.setSelectedRows(0);
		// The volume index is read from the selected row before COM_ADD moves it off the available
		// table.
		int vol = ((SJmoLdevIndex) available.getSelectedRowData().get(0)).getIndex();
		((SJctrButtonDataModel) page.getDataObjectModel("COM_ADD")).doSelect();
		finish(wizard);
		assertEquals(1, ((SJctrTableDataModel) wizard.getCurrentPage().getDataObjectModel("COM_TABLE")).getRowCount());
		apply(wizard);
		JSONObject jnl = last("journals");
		// The new journal gets ID 2, and its first volume is the one read above.
		assertEquals(2, jnl.getInt("id"));
		assertEquals(vol, jnl.getJSONArray("volumes").getInt(0));
	}

	/** ジャーナルボリュームの割り当て（ジャーナルの画面のメニューから）：加えたボリュームは外せ、確認の表はジャーナルの全ボリューム */
	@Test
	public void assignJournalVolumes() throws Exception {
		SJctrWizardWindowDC wizard = fromMenu(SJctrJournalsJnlsDC.class, "COM_COL_JNL_ID", "000", "ACT_ASSIGN_JOURNAL_VOLS");
		SJctrDataController page = wizard.getCurrentPage();
		SJctrTableDataModel available = (SJctrTableDataModel) page.getDataObjectModel("COM_TABLE_AVAILABLE");
		available.setSelectedRows(0);
		int vol = ((SJmoLdevIndex) available.getSelectedRowData().get(0)).getIndex();
		((SJctrButtonDataModel) page.getDataObjectModel("COM_ADD")).doSelect();
		SJctrTableDataModel selected = (SJctrTableDataModel) page.getDataObjectModel("COM_TABLE_SELECTED");
		// In the selected table the journal's existing volume is not removable ("NO") and the
		// just-added one is ("YES").
		assertEquals(Arrays.asList("NO", "YES"), Arrays.asList(selected.getRows().get(0).get("COM_COL_REMOVABLE"),
				selected.getRows().get(1).get("COM_COL_REMOVABLE")));
		finish(wizard);
		assertEquals(2, ((SJctrTableDataModel) wizard.getCurrentPage().getDataObjectModel("COM_TABLE")).getRowCount());
		apply(wizard);
		// The added volume is the second entry, index 1, of journal 0's volumes.
		assertEquals(vol, SJstubStorageSystem.getConfig().getJSONArray("journals").getJSONObject(0).getJSONArray("volumes").getInt(1));
	}

	/** リモートレプリカのオプションの編集：TC の表に初期コピーの最大数。範囲外は 107003。ページはコピー種別の保存した値から始まる */
	@Test
	public void editRemoteReplicaOptions() throws Exception {
		SJctrWizardWindowDC wizard = open(SJctrEditRemoteReplicaOptsSubWizard.class, null, null);
		SJctrTextBoxDataModel max = (SJctrTextBoxDataModel) wizard.getCurrentPage().getDataObjectModel("COM_MAX_INIT_COPY");
		// 0 gives 107003; 32 is then accepted.
		max.setValue("0");
		assertError(107003, wizard);
		max.setValue("32");
		finish(wizard);
		SJctrTableDataModel cus = (SJctrTableDataModel) wizard.getCurrentPage().getDataObjectModel("COM_TABLE_TC_CU_OPTIONS");
		assertEquals("32", cus.getRows().get(0).get("COM_COL_MAX_INIT_COPY"));
		apply(wizard);
		// A second wizard is opened after apply; it starts with the saved 32, and switching to
		// copy type 1 shows 64 for that type.
		SJctrDataController page = open(SJctrEditRemoteReplicaOptsSubWizard.class, null, null).getCurrentPage();
		assertEquals("32", ((SJctrTextBoxDataModel) page.getDataObjectModel("COM_MAX_INIT_COPY")).getValue());
		((SJctrComboBoxDataModel) page.getDataObjectModel("COM_COPY_TYPE")).setSelection("1");
		assertEquals("64", ((SJctrTextBoxDataModel) page.getDataObjectModel("COM_MAX_INIT_COPY")).getValue());
	}

	/** TC ペアのオプションの編集：確認の表に設定するフェンスレベル（同じ P-VOL と MU の UR ペアは変えない） */
	@Test
	public void editPairOptions() throws Exception {
		// Loads the TrueCopy pair manager from the model; only its first pair is passed to the
		// wizard.
		SJmoTrueCopyPairVolInfoMgr mgr = (SJmoTrueCopyPairVolInfoMgr) SJmoModelMgr.getModelMgr()
				.getModelData(new SJmoGetDirect(new SJmoGetTrueCopyPairVolInfoMgr(), null, new ArrayList<>())).get(0);
		SJctrWizardWindowDC wizard = open(SJctrEditTcPairOptionsSubWizard.class, "KEY_SELECTED_PAIRS", mgr.getAlTrueCopyPairVolInfo().subList(0, 1));
		((SJctrComboBoxDataModel) wizard.getCurrentPage().getDataObjectModel("COM_PVOL_FENCE_LEVEL")).setSelection("1");
		finish(wizard);
		SJctrTableDataModel table = (SJctrTableDataModel) wizard.getCurrentPage().getDataObjectModel("COM_TABLE");
		assertEquals("DATA", table.getRows().get(0).get("COM_COL_FENCE_LEVEL"));
		// 同じ P-VOL と MU の UR ペアは変わらない
		JSONArray pairs = SJstubStorageSystem.getConfig().getJSONArray("remotePairs");
		// A UR pair with the same P-VOL 16 and MU 0 is added just before apply and removed in the
		// finally block, so it never stays in the shared config, even when an assertion fails.
		JSONObject ur = new JSONObject().put("copyType", 2).put("pvol", 16).put("svol", 18).put("mu", 0).put("journal", 0).put("status", 1);
		pairs.put(ur);
		try {
			apply(wizard);
			// Config pair 0 is the edited TC pair, now with fenceLevel 1, and the added UR entry
			// has no fenceLevel key.
			assertEquals(1, pairs.getJSONObject(0).getInt("fenceLevel"));
			assertTrue(!ur.has("fenceLevel"));
		} finally {
			pairs.remove(pairs.length() - 1);
		}
	}

	private static SJctrUserController user() {
		// A new controller with an empty role list on every call, so open and fromMenu never share
		// selections or pending displays.
		return new SJctrUserController("user", new SJcRoleResourceContainer(Collections.<Integer>emptyList()), "127.0.0.1");
	}

	private static SJmoRemoteReplicationMRCUInfoMgr mrcuMgr() {
		// Fetches the MRCU manager as the first element of the model data.
		return (SJmoRemoteReplicationMRCUInfoMgr) SJmoModelMgr.getModelMgr()
				.getModelData(new SJmoGetDirect(new SJmoGetRemoteReplicationMRCUInfoMgr(), null, new ArrayList<>())).get(0);
	}

	/** 製番 420001 へのシステムの接続（モデルの） */
	private static SJmoRemoteReplicationRCUInfo systemConnection() {
		// Searches the TrueCopy connections of the free entry for serial "420001"; the exception
		// stops a test at once if it is missing.
		for (SJmoRemoteReplicationRCUInfo rcu : mrcuMgr().getMRCUFreeInfo().getTrueCopyRCUInfoList()) {
			if ("420001".equals(rcu.getStrSN())) {
				return rcu;
			}
		}
		throw new IllegalStateException();
	}

	/** 構成の接続先の接続 */
	private static JSONObject connection(String serial) {
		// Returns the first connection with this serial and a negative cu, or null.
		JSONArray conns = SJstubStorageSystem.getConfig().getJSONArray("remoteConnections");
		for (int i = 0; i < conns.length(); i++) {
			if (serial.equals(conns.getJSONObject(i).getString("serial")) && conns.getJSONObject(i).getInt("cu") < 0) {
				return conns.getJSONObject(i);
			}
		}
		return null;
	}

	/**
	 * Builds the display object with at most one parameter (none when key is null) and lets a new
	 * user controller create the wizard.
	 */
	private static SJctrWizardWindowDC open(Class<?> subWizard, String key, List<?> value) {
		Map<String, List<?>> params = new HashMap<String, List<?>>();
		if (key != null) {
			params.put(key, value);
		}
		SJctrRelatedDispDataObject related = new SJctrRelatedDispDataObject(SJctrWizardWindowDC.class, params);
		related.setWizardClass(subWizard);
		return (SJctrWizardWindowDC) user().getDataController(related);
	}

	/** 画面の表で列がその値の最初の行を選び、アクションメニューの項目で開いたウィザード */
	private static SJctrWizardWindowDC fromMenu(Class<?> dcClass, String column, String value, String action) {
		SJctrUserController uc = user();
		SJctrDataController dc = uc.getDataController(uc.getRelatedDispData(dcClass));
		SJctrTableDataModel table = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
		// Scans from the last row to the first, so the last setSelectedRows call is for the lowest
		// matching index.
		for (int i = table.getRowCount() - 1; i >= 0; i--) {
			if (value.equals(table.getRows().get(i).get(column))) {
				table.setSelectedRows(i);
			}
		}
		assertTrue(((SJctrActionMenuModel) dc.getDataObjectModel("COM_ACTION_MENU")).select(action));
		// The first pending display is expected to be the wizard that the menu item opened.
		return (SJctrWizardWindowDC) uc.getDataController(uc.takeUpdateDisp().get(0));
	}

	private static void finish(SJctrWizardWindowDC wizard) {
		((SJctrFooterDataModel) wizard.getCurrentPage().getDataObjectModel(SJctrWizardDataController.KEY_FOOTER))
				.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH).doSelect();
	}

	/** （確認画面でなければ完了で開き）確認画面の完了のタスクが設定を終えるまで待つ */
	private static void apply(SJctrWizardWindowDC wizard) throws InterruptedException {
		// From an input page, one FINISH reaches the confirm page, and the FINISH after it queues
		// the task.
		if (!(wizard.getCurrentPage() instanceof SJctrConfirmDataController)) {
			finish(wizard);
		}
		finish(wizard);
		// The newest task in the queue is taken, so no other task may be queued in between.
		List<SJctrTask> tasks = SJctrQueueController.getQueueController().getTaskList();
		SJctrTask task = tasks.get(tasks.size() - 1);
		// Polls every 20 ms, at most 500 times, until the status reaches STATUS_MONITORING; the
		// error code must then be 0, with the error text as the failure message.
		for (int i = 0; i < 500 && task.getStatus() < SJctrTask.STATUS_MONITORING; i++) {
			Thread.sleep(20);
		}
		assertEquals(task.getError().toString(), 0, task.getError().getError());
	}

	/** 次へ（完了）がエラーコードの例外になる */
	private static void assertError(int code, SJctrWizardWindowDC wizard) {
		// The wizard stays on its page after the exception, so the test can change the input and
		// press FINISH again.
		try {
			finish(wizard);
			fail();
		} catch (SJcException e) {
			// The code is compared as a decimal string, for example 206080 against message ID
			// "206080".
			assertEquals(Integer.toString(code), e.getMsg().getMsgID());
		}
	}

	private static JSONObject last(String key) {
		// Returns the last entry of the config array, such as the pair or journal just added; an
		// empty array makes getJSONObject throw.
		JSONArray list = SJstubStorageSystem.getConfig().getJSONArray(key);
		return list.getJSONObject(list.length() - 1);
	}
}
