/*
 * Static helpers for the remote connection wizards' panels. They reach every widget through model
 * keys on the data controller and keep no state of their own. The number of visible path rows and
 * SSID fields lives in each panel's manage data under its display-count key. The add methods fill
 * the next slot and raise the count, and the remove methods shift later entries up one and lower
 * it. Other methods fill rows and labels from an existing connection or read back SSID input.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrLocalStorageSysDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrPulldownPortIDDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemotePathDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemoteSSIDDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemoteStorageSysDataModel;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * リモート接続のウィザード（接続の追加、パスの追加と削除）の画面部品の操作<br>
 * 部品は DC のモデルのキー（COM_CONNECT_TYPE、COM_LOCAL_STORAGE_SYS_PANEL、COM_REMOTE_STORAGE_SYS_PANEL、
 * COM_REMOTE_PATHS_PANEL、COM_RIO_MIH_TIME、COM_ROUND_TRIP_TIME、COM_FREEZE_OPTION）とその子モデルのキーで引く。
 * パスの行は COM_DISP_PATH_COUNT 行（最大8）、SSID は COM_DISP_SSID_COUNT 個（1から4）表示する。
 */
public class SJctrRemoteConnectionUtility {

	/** パスの最大数 */
	private static final int PATH_MAX = 8;

	/** SSID の最大数 */
	private static final int SSID_MAX = 4;

	/**
	 * Each getter casts the model stored under its key. A missing key gives null, and a model of
	 * another type gives ClassCastException.
	 */
	public static SJctrRadioButtonGroupDataModel getConnectionTypeRadio(SJctrDataController dc) {
		return (SJctrRadioButtonGroupDataModel) dc.getDataObjectModel("COM_CONNECT_TYPE");
	}

	public static SJctrLocalStorageSysDataModel getLocalStorageSysModel(SJctrDataController dc) {
		return (SJctrLocalStorageSysDataModel) dc.getDataObjectModel("COM_LOCAL_STORAGE_SYS_PANEL");
	}

	public static SJctrRemoteStorageSysDataModel getRemoteStorageSysModel(SJctrDataController dc) {
		return (SJctrRemoteStorageSysDataModel) dc.getDataObjectModel("COM_REMOTE_STORAGE_SYS_PANEL");
	}

	public static SJctrRemotePathDataModel getRemotePathModel(SJctrDataController dc) {
		return (SJctrRemotePathDataModel) dc.getDataObjectModel("COM_REMOTE_PATHS_PANEL");
	}

	public static SJctrTextBoxDataModel getRioMihTimeTextModel(SJctrDataController dc) {
		return (SJctrTextBoxDataModel) dc.getDataObjectModel("COM_RIO_MIH_TIME");
	}

	public static SJctrTextBoxDataModel getRoudTripTimeTextModel(SJctrDataController dc) {
		return (SJctrTextBoxDataModel) dc.getDataObjectModel("COM_ROUND_TRIP_TIME");
	}

	public static SJctrRadioButtonGroupDataModel getFreezeOptionRadio(SJctrDataController dc) {
		return (SJctrRadioButtonGroupDataModel) dc.getDataObjectModel("COM_FREEZE_OPTION");
	}

	/**
	 * Nested getters go through their parent panel, so the parent panel must be registered on the
	 * controller before they are called.
	 */
	public static SJctrComboBoxDataModel getLocalCUPullDownModel(SJctrDataController dc) {
		return (SJctrComboBoxDataModel) getLocalStorageSysModel(dc).getDataModel(SJctrLocalStorageSysDataModel.KEY_LOCAL_CU);
	}

	public static SJctrComboBoxDataModel getRemoteModelComboModel(SJctrDataController dc) {
		return (SJctrComboBoxDataModel) getRemoteStorageSysModel(dc).getDataModel(SJctrRemoteStorageSysDataModel.KEY_REMOTE_MODEL);
	}

	public static SJctrTextBoxDataModel getRemoteModelTextModel(SJctrDataController dc) {
		return (SJctrTextBoxDataModel) getRemoteStorageSysModel(dc).getDataModel(SJctrRemoteStorageSysDataModel.KEY_REMOTE_MODEL_VALU);
	}

	public static SJctrTextBoxDataModel getRemoteSerialNumberTextModel(SJctrDataController dc) {
		return (SJctrTextBoxDataModel) getRemoteStorageSysModel(dc).getDataModel(SJctrRemoteStorageSysDataModel.KEY_REMOTE_SERIAL_NO);
	}

	public static SJctrComboBoxDataModel getRemoteCUComboModel(SJctrDataController dc) {
		return (SJctrComboBoxDataModel) getRemoteStorageSysModel(dc).getDataModel(SJctrRemoteStorageSysDataModel.KEY_REMOTE_CU);
	}

	public static SJctrTextBoxDataModel getRemoteCUTextModel(SJctrDataController dc) {
		return (SJctrTextBoxDataModel) getRemoteStorageSysModel(dc).getDataModel(SJctrRemoteStorageSysDataModel.KEY_REMOTE_CU_VALU);
	}

	/**
	 * SSID fields are keyed by KEY_REMOTE_SSID_INFO with the index appended. The add and remove
	 * methods here use indexes 0 to 3.
	 */
	public static SJctrRemoteSSIDDataModel getRemoteSSIDModel(SJctrDataController dc, int index) {
		return (SJctrRemoteSSIDDataModel) getRemoteStorageSysModel(dc).getDataModel(SJctrRemoteStorageSysDataModel.KEY_REMOTE_SSID_INFO + index);
	}

	public static SJctrTextBoxDataModel getRemoteSSIDTextModel(SJctrDataController dc, int index) {
		return (SJctrTextBoxDataModel) getRemoteSSIDModel(dc, index).getDataModel(SJctrRemoteSSIDDataModel.KEY_REMOTE_TEXT_SSID);
	}

	public static SJctrButtonDataModel getRemoteAddSSIDButtonModel(SJctrDataController dc) {
		return (SJctrButtonDataModel) getRemoteStorageSysModel(dc).getDataModel(SJctrRemoteStorageSysDataModel.KEY_REMOTE_ADD_SSID);
	}

	public static SJctrComboBoxDataModel getPathGroupIDPullDownModel(SJctrDataController dc) {
		return (SJctrComboBoxDataModel) getRemotePathModel(dc).getDataModel(SJctrRemotePathDataModel.KEY_PATH_GRP_ID);
	}

	public static SJctrComboBoxDataModel getMinNumPathPullDownModel(SJctrDataController dc) {
		return (SJctrComboBoxDataModel) getRemotePathModel(dc).getDataModel(SJctrRemotePathDataModel.KEY_MIN_NUM_OF_PATHS);
	}

	public static SJctrButtonDataModel getRemoteAddPathButtonModel(SJctrDataController dc) {
		return (SJctrButtonDataModel) getRemotePathModel(dc).getDataModel(SJctrRemotePathDataModel.KEY_ADD_PATH);
	}

	/** パスの行 index の部品 */
	private static SJctrDataObjectModel<?> getPortIDPanel(SJctrDataController dc, int index, String key) {
		// Path rows follow the same scheme with KEY_PORT_ID_INFO plus the row index, 0 to 7 as
		// used here. The widget key is then looked up inside that row.
		return getRemotePathModel(dc).getDataModel(SJctrRemotePathDataModel.KEY_PORT_ID_INFO + index).getDataModel(key);
	}

	public static SJctrComboBoxDataModel getLocalPortIDPullDownModel(SJctrDataController dc, int index) {
		return (SJctrComboBoxDataModel) getPortIDPanel(dc, index, SJctrPulldownPortIDDataModel.KEY_LOCAL_PORT_ID);
	}

	public static SJctrComboBoxDataModel getRemotePortIDPullDownModel(SJctrDataController dc, int index) {
		return (SJctrComboBoxDataModel) getPortIDPanel(dc, index, SJctrPulldownPortIDDataModel.KEY_REMOTE_PORT_ID);
	}

	public static SJctrTextBoxDataModel getRemotePortIDTextModel(SJctrDataController dc, int index) {
		return (SJctrTextBoxDataModel) getPortIDPanel(dc, index, SJctrPulldownPortIDDataModel.KEY_REMOTE_PORTID_VALU);
	}

	public static SJctrCheckBoxDataModel getRemotePathRemoveCheckboxModel(SJctrDataController dc, int index) {
		return (SJctrCheckBoxDataModel) getPortIDPanel(dc, index, SJctrPulldownPortIDDataModel.KEY_CHECK_PORT_ID);
	}

	/**
	 * パスの行を作る（ローカルポートは使えるポート、リモートポートはリモートのモデルのポート。どちらも未選択）
	 * @param dc			DC
	 * @param modelID		リモートのモデルID
	 * @param localPortList	使えるローカルポート
	 * @param util			共通ユーティリティ
	 * @param index			行
	 */
	public static void createPortIDPanel(SJctrDataController dc, int modelID, List<SJmoPortDetail> localPortList,
			SJctrComUtility util, int index) {
		SJctrComboBoxDataModel local = getLocalPortIDPullDownModel(dc, index);
		local.removeAllItems();
		for (SJmoPortDetail port : localPortList) {
			// The local list is rebuilt in the given port order, and each item is keyed by the
			// port's index as a decimal string.
			local.addItem(Integer.toString(port.getIndex()), util.getPortUtility().toPortNameDisplay(port));
		}
		local.setEnable(true);
		SJctrComboBoxDataModel remote = getRemotePortIDPullDownModel(dc, index);
		remote.removeAllItems();
		// Copying into a TreeMap sorts the remote ports by number whatever order getPortNameMap
		// returns. For example, ports 3, 0, 1 are listed as 0, 1, 3, each keyed by its number as
		// text.
		Map<Short, String> remotePorts = new TreeMap<Short, String>(SJctrRemoteReplicationUtility.getPortNameMap(modelID));
		for (Map.Entry<Short, String> port : remotePorts.entrySet()) {
			remote.addItem(port.getKey().toString(), util.getRemoteReplicationUtility().getRemotePortName(port.getValue()));
		}
		remote.setEnable(true);
		// Clears the remote port text; no item is selected in either list.
		getRemotePortIDTextModel(dc, index).setValue("");
	}

	/**
	 * パスの行を1行追加する（最大8行）
	 */
	public static void addPathPanel(SJctrDataController dc, Integer modelID, List<SJmoPortDetail> localPortList,
			SJctrComUtility util) {
		// The current count is also the index of the first hidden row. With 3 rows shown, the new
		// row is row 3 and the count becomes 4. At a count of 8, nothing changes.
		int count = getCount(getRemotePathModel(dc), SJctrRemotePathDataModel.KEY_DISP_PATH_COUNT);
		if (count < PATH_MAX) {
			createPortIDPanel(dc, modelID, localPortList, util, count);
			getRemotePathModel(dc).getManageData().setData(SJctrRemotePathDataModel.KEY_DISP_PATH_COUNT, count + 1);
		}
	}

	/**
	 * パスの行を削除する（後の行を詰める）
	 * @param dc	DC
	 * @param index	行
	 */
	public static void removePathPanel(SJctrDataController dc, Integer index) {
		int count = getCount(getRemotePathModel(dc), SJctrRemotePathDataModel.KEY_DISP_PATH_COUNT);
		// An index outside 0 to count-1 changes nothing.
		if (index < 0 || index >= count) {
			return;
		}
		// Each later row is copied one up. Removing row 1 of 4 copies row 2 into row 1 and row 3
		// into row 2. It then clears row 3's combo items and sets the count to 3.
		for (int row = index; row < count - 1; row++) {
			copyCombo(getLocalPortIDPullDownModel(dc, row + 1), getLocalPortIDPullDownModel(dc, row));
			copyCombo(getRemotePortIDPullDownModel(dc, row + 1), getRemotePortIDPullDownModel(dc, row));
			getRemotePortIDTextModel(dc, row).setValue(getRemotePortIDTextModel(dc, row + 1).getValue());
		}
		getLocalPortIDPullDownModel(dc, count - 1).removeAllItems();
		getRemotePortIDPullDownModel(dc, count - 1).removeAllItems();
		// Lowering the count is what takes the last row out of view.
		getRemotePathModel(dc).getManageData().setData(SJctrRemotePathDataModel.KEY_DISP_PATH_COUNT, count - 1);
	}

	/** コンボボックスの項目と選択を写す */
	private static void copyCombo(SJctrComboBoxDataModel src, SJctrComboBoxDataModel dest) {
		// Items are copied by key and label before the selection and enabled state, so the
		// destination already holds the item that gets selected.
		dest.removeAllItems();
		for (Object item : src.getItemMap()) {
			dest.addItem(SJctrComboBoxDataModel.Item.getKey(item), SJctrComboBoxDataModel.Item.getLabel(item));
		}
		dest.setSelection(src.getSelection());
		dest.setEnable(src.isEnable());
	}

	/**
	 * SSID の入力欄を1つ追加する（最大4）
	 */
	public static void addSSIDPanel(SJctrDataController dc) {
		// Works like addPathPanel: the count is the next free slot. A new field starts empty and
		// enabled, with the range text stored beside it.
		int count = getCount(getRemoteStorageSysModel(dc), SJctrRemoteStorageSysDataModel.KEY_DISP_SSID_COUNT);
		if (count < SSID_MAX) {
			SJctrTextBoxDataModel text = getRemoteSSIDTextModel(dc, count);
			text.setValue("");
			text.setEnable(true);
			getRemoteSSIDModel(dc, count).getManageData().setData("COM_REMOTE_TEXT_SSID_MIN_MAX", getSSIDEnableRangeString());
			getRemoteStorageSysModel(dc).getManageData().setData(SJctrRemoteStorageSysDataModel.KEY_DISP_SSID_COUNT, count + 1);
		}
	}

	/**
	 * SSID の入力欄を削除する（後の欄を詰める。最後の1つは残す）
	 */
	public static void removeSSIDPanel(SJctrDataController dc, Integer index) {
		int count = getCount(getRemoteStorageSysModel(dc), SJctrRemoteStorageSysDataModel.KEY_DISP_SSID_COUNT);
		// At least one field always stays. With a count of 1 or less, or an index outside 0 to
		// count-1, nothing changes. Removing field 0 of 3 moves field 1 to 0 and field 2 to 1,
		// then empties field 2 and sets the count to 2.
		if (count <= 1 || index < 0 || index >= count) {
			return;
		}
		for (int i = index; i < count - 1; i++) {
			getRemoteSSIDTextModel(dc, i).setValue(getRemoteSSIDTextModel(dc, i + 1).getValue());
		}
		getRemoteSSIDTextModel(dc, count - 1).setValue("");
		getRemoteStorageSysModel(dc).getManageData().setData(SJctrRemoteStorageSysDataModel.KEY_DISP_SSID_COUNT, count - 1);
	}

	/**
	 * 表示中の SSID の入力値（16進）を取得する
	 * @param dc DC
	 * @return SSID（4個、表示していない欄は 0）
	 */
	public static int[] getSSIDListFromWizard(SJctrDataController dc) {
		// The array always has 4 slots, and slots past the shown count stay 0.
		int[] ssid = new int[SSID_MAX];
		int count = getCount(getRemoteStorageSysModel(dc), SJctrRemoteStorageSysDataModel.KEY_DISP_SSID_COUNT);
		for (int i = 0; i < count; i++) {
			try {
				// Each shown value is parsed as hexadecimal, so "0A10" gives 2576. Empty, null or
				// non-hex text throws NumberFormatException, which is logged and rethrown through
				// createRemoteReplicationException(107003).
				ssid[i] = Integer.parseInt(getRemoteSSIDTextModel(dc, i).getValue(), 16);
			} catch (NumberFormatException e) {
				dc.getLogUty().putlog("getSSIDListFromWizard", "SSID is not a hexadecimal number: " + e.getMessage());
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107003);
			}
		}
		return ssid;
	}

	/**
	 * SSID の入力範囲の表示
	 * @return 範囲
	 */
	public static String getSSIDEnableRangeString() {
		// A fixed string that addSSIDPanel stores with each new SSID field under
		// COM_REMOTE_TEXT_SSID_MIN_MAX.
		return "(0004-FFFE)";
	}

	/**
	 * ローカルストレージシステムの表示（モデル、製番、CU）を設定する
	 */
	public static void setRemoteConnLocalStorageSysLabelPanel(SJmoSubsystemInfo subsysInfo, SJctrDataController dc,
			SJmoRemoteReplicationRCUInfo rcuInfo, SJctrComUtility util) {
		SJctrLocalStorageSysDataModel local = getLocalStorageSysModel(dc);
		// The model name comes from the owner's product name, and the serial number comes from the
		// subsystem info.
		local.getManageData().setData("COM_LOCAL_MODEL", dc.getOwner().getProductName());
		local.getManageData().setData("COM_LOCAL_SERIAL_NO", subsysInfo.getDKCSNString());
		// When getICUFree is 1, the CU shows "-". Otherwise it shows the CU number formatted by
		// toHexString with width 2.
		local.getManageData().setData("COM_LOCAL_CU_STR",
				rcuInfo.getICUFree() == 1 ? "-" : SJctrComUtility.toHexString(rcuInfo.getSCUNo(), 2, true));
	}

	/**
	 * リモートストレージシステムの表示（モデル、製番、CU、SSID）を設定する
	 */
	public static void setRemoteConnRemoteStorageSysLabelPanel(SJctrDataController dc, SJmoRemoteReplicationRCUInfo rcuInfo,
			SJctrComUtility util) {
		SJctrRemoteStorageSysDataModel remote = getRemoteStorageSysModel(dc);
		remote.getManageData().setData(SJctrRemoteStorageSysDataModel.KEY_REMOTE_MODEL_STR,
				SJctrRemoteReplicationUtility.getModelNameString(rcuInfo.getIControllerID(), util));
		remote.getManageData().setData("COM_REMOTE_SERIAL_NO_STR", rcuInfo.getStrSN());
		// The same getICUFree == 1 test hides both CU and SSIDs. Both show "-", and the SSID loop
		// does not run.
		boolean system = rcuInfo.getICUFree() == 1;
		remote.getManageData().setData(SJctrRemoteStorageSysDataModel.KEY_REMOTE_CU_STR,
				system ? "-" : SJctrComUtility.toHexString(rcuInfo.getSCu(), 2, true));
		List<String> ssids = new ArrayList<String>();
		// Otherwise the first getINumofSSID entries of the SSID array are formatted four wide and
		// joined with commas; a count of 0 gives an empty string.
		for (int i = 0; !system && i < rcuInfo.getINumofSSID(); i++) {
			ssids.add(SJctrComUtility.toHexString(rcuInfo.getISSID()[i], 4, true));
		}
		remote.getManageData().setData("COM_REMOTE_SSID_STR", system ? "-" : String.join(",", ssids));
	}

	/**
	 * 接続のパスを表示する（パスの順に、変更できない行にする）。削除のチェックボックスは外す
	 * @param dc			DC
	 * @param rcuInfo		接続
	 * @param portDtlList	ポートの詳細（ポート順）
	 */
	public static void setRemoteConnRemotePathLabelPanel(SJctrDataController dc, SJmoRemoteReplicationRCUInfo rcuInfo,
			List<SJmoPortDetail> portDtlList) {
		SJctrComUtility util = dc.getComUtility();
		Map<Short, String> remotePorts = SJctrRemoteReplicationUtility.getPortNameMap(rcuInfo.getIControllerID());
		List<SJmoRemoteReplicationRCUPathInfo> paths = rcuInfo.getPathInfoList();
		// One row is filled per existing path, in the connection's path order, starting at row 0.
		for (int row = 0; row < paths.size(); row++) {
			SJmoRemoteReplicationRCUPathInfo path = paths.get(row);
			SJctrComboBoxDataModel local = getLocalPortIDPullDownModel(dc, row);
			local.removeAllItems();
			// binarySearch compares the path with the port details, so portDtlList must be sorted
			// in port order for the search to be defined. When no port matches, the local list
			// stays empty with nothing selected.
			int index = Collections.binarySearch(portDtlList, path);
			if (index >= 0) {
				local.addItem(Integer.toString(portDtlList.get(index).getIndex()),
						util.getPortUtility().toPortNameDisplay(portDtlList.get(index)));
				local.setSelectedIndex(0);
			}
			local.setEnable(false);
			SJctrComboBoxDataModel remote = getRemotePortIDPullDownModel(dc, row);
			remote.removeAllItems();
			// The remote port number is narrowed to short to look it up in the port name map of
			// the remote controller's model. Each row gets only that item, selected and disabled.
			short remotePort = (short) path.getIRCUPortNo();
			remote.addItem(Short.toString(remotePort),
					util.getRemoteReplicationUtility().getRemotePortName(remotePorts.get(remotePort)));
			remote.setSelectedIndex(0);
			remote.setEnable(false);
			// Only the removal checkbox stays usable; it is cleared and enabled on every existing
			// row.
			SJctrCheckBoxDataModel check = getRemotePathRemoveCheckboxModel(dc, row);
			check.setSelect(false);
			check.setEnable(true);
		}
		SJctrRemotePathDataModel pathModel = getRemotePathModel(dc);
		// The shown row count becomes the number of paths; rows past it are not changed here.
		pathModel.getManageData().setData(SJctrRemotePathDataModel.KEY_DISP_PATH_COUNT, paths.size());
		pathModel.getManageData().setData(SJctrRemotePathDataModel.KEY_MIN_NUM_OF_PATHS_STR,
				SJctrComUtility.toDecString(rcuInfo.getRCUOption().getINumofMimPath()));
		// The path group ID shows as hex width 2 only when getICUFree is 1. This is the opposite
		// of the CU labels, which show "-" in that case.
		pathModel.getManageData().setData(SJctrRemotePathDataModel.KEY_PATH_GRP_ID_STR,
				rcuInfo.getICUFree() == 1 ? SJctrComUtility.toHexString(rcuInfo.getIRCUID(), 2, true) : "-");
	}

	/** 管理データの数（無い場合 0） */
	private static int getCount(SJctrDataObjectModel<?> model, String key) {
		Object count = model.getManageData().getData(key);
		// A missing or non-Integer count reads as 0, so the first add fills slot 0.
		return count instanceof Integer ? (Integer) count : 0;
	}
}
