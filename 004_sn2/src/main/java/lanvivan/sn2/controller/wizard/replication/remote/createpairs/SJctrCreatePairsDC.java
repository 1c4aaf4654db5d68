/*
 * Backs the remote pair creation page. checkConstructData fills the remote storage, copy type and
 * port choices and the mainframe LDEV table. The port message refills the host group and iSCSI
 * target choices, and the host group message refills the LUN table. COM_ADD runs addPairs, which
 * turns each selected LUN or LDEV row into a pair with consecutive S-VOL IDs, and a copy type
 * change clears the selected pairs. checkEndData splits selectedPairs into TC and UR lists for the
 * cached confirm data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serversx.data.RJiPairStatus;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrLuSelectionDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.model.SJctrMirrorSelectionDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreatePairsAvailableTableModelLdev;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreatePairsAvailableTableModelLun;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTcPairsSelectedTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTrueCopyPairVolInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * リモートペアの作成のページ<br>
 * コピー種別（0 TC、1 TC-MF、2 UR、3 UR-MF）、相手側のストレージシステム（リモート接続の製番）を選び、
 * オープンの種別はポートとホストグループ（iSCSI ターゲット）の LUN の表、メインフレームの種別は LDEV の表から
 * 正ボリュームを選ぶ。追加で、副ボリュームの LDEV ID（COM_LDEV、16進。2件目からは1ずつ加える）と、UR は
 * マスタジャーナル、ミラー ID とリストアジャーナルのペアを選んだペアの表に加える。次へで確認データ SJctrCreatePairsConfirmData を作る。
 */
public class SJctrCreatePairsDC extends SJctrWizardDataController {

	private static final int DISP_ID = 16797966;

	/** コピー種別のガイダンスキー */
	private static final String[] COPY_TYPES = { "TC", "TC_MF", "UR", "UR_MF" };

	/**
	 * このページのメッセージ
	 */
	public static enum CREATE_PAIRS_MSG implements SJctrNotifyState {
		SELECT_LU_SELECTION_PORT_ID,
		SELECT_LU_SELECTION_HOST_GROUP_NAME,
		SELECT_MIRROR_SELECTION_MJNL,
		SELECT_MIRROR_SELECTION_MIRROR,
		SELECT_MIRROR_SELECTION_RJNL,
		SELECT_COPY_TYPE,
		PUSH_ADD;
	}

	/** 選んだペア */
	private final List<SJmoReplicationPairVolInfo> selectedPairs = new ArrayList<SJmoReplicationPairVolInfo>();

	public SJctrCreatePairsDC() {
		super(DISP_ID);
		SJctrComboBoxDataModel copyType = new SJctrComboBoxDataModel();
		copyType.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Events where isSelect is false are ignored, so only selecting a type resets the
				// page.
				if (event.isSelect()) {
					fireMessageEvent(CREATE_PAIRS_MSG.SELECT_COPY_TYPE);
				}
			}
		});
		addDataObjectModel(SJctrCreateRemotePairConst.KEY_COPY_TYPE, copyType);
		addDataObjectModel(SJctrCreateRemotePairConst.KEY_REMOTE_STORAGE, new SJctrComboBoxDataModel());
		addDataObjectModel(SJctrCreateRemotePairConst.KEY_LU_SELECTION, new SJctrLuSelectionDataModel());
		addDataObjectModel(SJctrCreateRemotePairConst.KEY_TABLE_AVAILABLE_LUN, new SJctrCreatePairsAvailableTableModelLun());
		addDataObjectModel(SJctrCreateRemotePairConst.KEY_TABLE_AVAILABLE_LDEV, new SJctrCreatePairsAvailableTableModelLdev());
		addDataObjectModel(SJctrCreateRemotePairConst.KEY_LDEV, new SJctrTextBoxDataModel());
		addDataObjectModel(SJctrCreateRemotePairConst.KEY_MIRROR_SLECTION, new SJctrMirrorSelectionDataModel());
		SJctrButtonDataModel add = new SJctrButtonDataModel();
		add.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(CREATE_PAIRS_MSG.PUSH_ADD);
			}
		});
		addDataObjectModel(SJctrCreateRemotePairConst.KEY_ADD, add);
		addDataObjectModel(SJctrCreateRemotePairConst.KEY_TABLE_SELECTED_TC, new SJctrCreateTcPairsSelectedTableModel());
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
		// A port change refills the host group choices, and a host group change refills the LUN
		// table.
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_LU_SELECTION_PORT_ID, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				fillHostGroups();
			}
		});
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_LU_SELECTION_HOST_GROUP_NAME, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				fillLunTable();
			}
		});
		addMessageEventListener(CREATE_PAIRS_MSG.SELECT_COPY_TYPE, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				changeCopyType();
			}
		});
		addMessageEventListener(CREATE_PAIRS_MSG.PUSH_ADD, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				addPairs();
			}
		});
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("CREATE_TC_PAIR");
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds the kinds of model data this page reads to the ones the superclass asks for.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.addAll(SJctrGetDirectWrapper.ofKinds(new SJmoGetLdevDetail(), new SJmoGetLdevNicknameInfo(), new SJmoGetLdevLuseInfo(),
				new SJmoGetClprInfo(), new SJmoGetPortDetail(), new SJmoGetPortLunInfo(), new SJmoGetPortHostGroupInfo(),
				new SJmoGetPortIscsiTargetInfo(), new SJmoGetRemoteReplicationMRCUInfoMgr(), new SJmoGetRSGgetAllRsgs()));
		return set;
	}

	@Override
	public boolean checkConstructData() {
		// 相手側のストレージシステム（リモート接続の製番）
		SJctrComboBoxDataModel remote = (SJctrComboBoxDataModel) getDataObjectModel(SJctrCreateRemotePairConst.KEY_REMOTE_STORAGE);
		// A TreeMap keyed by serial drops duplicate serials and sorts them as strings, for example
		// "123" before "45". Each label is the model name, a space and the serial.
		TreeMap<String, String> serials = new TreeMap<String, String>();
		// Only the first manager entry is read, so the list must not be empty.
		SJmoRemoteReplicationMRCUInfoMgr mrcuMgr = (SJmoRemoteReplicationMRCUInfoMgr) getModelData(SJmoGetRemoteReplicationMRCUInfoMgr.class).get(0);
		for (SJmoRemoteReplicationRCUInfo rcu : mrcuMgr.getAllRCUInfoList()) {
			serials.put(rcu.getStrSN(), SJctrRemoteReplicationUtility.getModelNameString(rcu.getIControllerID(), getComUtility())
					+ " " + rcu.getStrSN());
		}
		for (String serial : serials.keySet()) {
			remote.addItem(serial, serials.get(serial));
		}
		// The first serial is selected only when some exist. addPairs turns a null selection into
		// RemoteSerial 0.
		if (!serials.isEmpty()) {
			remote.setSelectedIndex(0);
		}
		// メインフレームの種別の LDEV の表
		List<SJmoLdevDetail> mfLdevs = new ArrayList<SJmoLdevDetail>();
		// The mainframe LDEV table is filled once here and holds only volumes that isMFVolume
		// accepts.
		for (Object ldev : getModelData(SJmoGetLdevDetail.class)) {
			if (SJctrLdevUtility.isMFVolume((SJmoLdevDetail) ldev)) {
				mfLdevs.add((SJmoLdevDetail) ldev);
			}
		}
		((SJctrCreatePairsAvailableTableModelLdev) getDataObjectModel(SJctrCreateRemotePairConst.KEY_TABLE_AVAILABLE_LDEV)).setBasicDataList(mfLdevs);
		// ポート（ターゲットの属性のポート）
		SJctrComboBoxDataModel port = getLuSelectionCombo("COM_PORT_ID");
		for (Object obj : getModelData(SJmoGetPortDetail.class)) {
			SJmoPortDetail portDtl = (SJmoPortDetail) obj;
			// Only ports with attribute 0 are offered, keyed by their decimal port number, which
			// find parses back.
			if (portDtl.getSAttribute() == 0) {
				port.addItem(Integer.toString(portDtl.getSPort()), getComUtility().getPortUtility().toPortNameDisplay(portDtl));
			}
		}
		SJctrComboBoxDataModel copyType = (SJctrComboBoxDataModel) getDataObjectModel(SJctrCreateRemotePairConst.KEY_COPY_TYPE);
		// Keys "0" to "3" are the copy types, and the labels come from guidance text.
		for (int type = 0; type < COPY_TYPES.length; type++) {
			copyType.addItem(Integer.toString(type), getComUtility().getGuidance(COPY_TYPES[type]));
		}
		// The page starts on TC, and the first port is selected after the copy type when any port
		// exists.
		copyType.setSelectedIndex(SJctrCreateRemotePairConst.KEY_COPY_TYPE_TC);
		if (!port.getItemMap().isEmpty()) {
			port.setSelectedIndex(0);
		}
		return true;
	}

	@Override
	public void makeDataModel() {
		// Each model rebuild refreshes the master journal choices for the current copy type, which
		// is -1 while none is selected.
		super.makeDataModel();
		getMirrorSelection().updateMasterJournalId(getCopyType());
	}

	/** 選んだコピー種別（未選択の場合 -1） */
	private int getCopyType() {
		String type = ((SJctrComboBoxDataModel) getDataObjectModel(SJctrCreateRemotePairConst.KEY_COPY_TYPE)).getSelection();
		// A null selection gives -1; otherwise the key is parsed as the type number.
		return type == null ? -1 : Integer.parseInt(type);
	}

	private SJctrComboBoxDataModel getLuSelectionCombo(String key) {
		return (SJctrComboBoxDataModel) getDataObjectModel(SJctrCreateRemotePairConst.KEY_LU_SELECTION).getDataModel(key);
	}

	private SJctrMirrorSelectionDataModel getMirrorSelection() {
		return (SJctrMirrorSelectionDataModel) getDataObjectModel(SJctrCreateRemotePairConst.KEY_MIRROR_SLECTION);
	}

	/**
	 * コピー種別を変えた（選んだペアを外し、LUN の表とマスタジャーナルの候補を種別に合わせる）
	 */
	private void changeCopyType() {
		int type = getCopyType();
		// All selected pairs are dropped, so pairs built under the old type do not stay beside
		// ones built under the new type. Both tables are given the new type before they are
		// rebuilt.
		selectedPairs.clear();
		SJctrCreateTcPairsSelectedTableModel selected = (SJctrCreateTcPairsSelectedTableModel) getDataObjectModel(SJctrCreateRemotePairConst.KEY_TABLE_SELECTED_TC);
		selected.setCopyType(type);
		selected.setBasicDataList(selectedPairs);
		selected.makeDataObject();
		SJctrCreatePairsAvailableTableModelLun lun = (SJctrCreatePairsAvailableTableModelLun) getDataObjectModel(SJctrCreateRemotePairConst.KEY_TABLE_AVAILABLE_LUN);
		lun.setCopyType(type);
		lun.makeDataObject();
		getMirrorSelection().updateMasterJournalId(type);
		setDirtyAll();
	}

	/**
	 * ポートを変えた（そのポートのホストグループまたは iSCSI ターゲットを候補にして先頭を選ぶ）
	 */
	private void fillHostGroups() {
		SJctrComboBoxDataModel hg = getLuSelectionCombo("COM_HG_NAME");
		// The combo is cleared and refilled with the port's host groups, then its iSCSI targets,
		// each keyed by its number as a decimal string. A port with neither info entry adds
		// nothing.
		hg.removeAllItems();
		String port = getLuSelectionCombo("COM_PORT_ID").getSelection();
		SJmoPortHostGroupInfo hgInfo = (SJmoPortHostGroupInfo) find(getModelData(SJmoGetPortHostGroupInfo.class), port);
		for (SJmoHostGroupInfo group : hgInfo == null ? new ArrayList<SJmoHostGroupInfo>() : hgInfo.getAlPortHostGroup()) {
			hg.addItem(Short.toString(group.getSHostGroup()), getComUtility().getPortUtility().toHostGroupNameDisplay(group));
		}
		SJmoPortIscsiTargetInfo targetInfo = (SJmoPortIscsiTargetInfo) find(getModelData(SJmoGetPortIscsiTargetInfo.class), port);
		for (SJmoIscsiTargetInfo target : targetInfo == null ? new ArrayList<SJmoIscsiTargetInfo>() : targetInfo.getAlPortIscsiTarget()) {
			hg.addItem(Short.toString(target.getSIscsiTarget()), getComUtility().getPortUtility().toIscsiTargetAliasDisplay(target));
		}
		// With no entries nothing can be selected, so the LUN table is refilled here. fillLunTable
		// builds no rows when the host group selection is null.
		if (hg.getItemMap().isEmpty()) {
			fillLunTable();
		} else {
			hg.setSelectedIndex(0);
		}
	}

	/**
	 * ホストグループを変えた（そのホストグループの LUN パスを LUN の表の行にする）
	 */
	private void fillLunTable() {
		List<SJctrPortLunTableKey> rows = new ArrayList<SJctrPortLunTableKey>();
		String port = getLuSelectionCombo("COM_PORT_ID").getSelection();
		String hg = getLuSelectionCombo("COM_HG_NAME").getSelection();
		// Rows stay empty when no port or host group is selected or the port has no LUN info.
		// Otherwise each LU path of that host group or iSCSI target number becomes one row.
		SJmoPortLunInfo lunInfo = port == null ? null
				: (SJmoPortLunInfo) find(getModelData(SJmoGetPortLunInfo.class), port);
		if (lunInfo != null && hg != null) {
			for (SJmoPortLunDetail path : lunInfo.getAlHostGroupLun(Short.parseShort(hg))) {
				rows.add(new SJctrPortLunTableKey(path));
			}
		}
		SJctrCreatePairsAvailableTableModelLun lun = (SJctrCreatePairsAvailableTableModelLun) getDataObjectModel(SJctrCreateRemotePairConst.KEY_TABLE_AVAILABLE_LUN);
		lun.setBasicDataList(rows);
		lun.makeDataObject();
	}

	/**
	 * 追加を押した（LUN の表または LDEV の表で選んだボリュームを正ボリュームにしたペアを加える。
	 * 副ボリュームの LDEV ID が16進でない場合 107004）
	 */
	private void addPairs() {
		int type = getCopyType();
		// Mainframe types take P-VOLs from the LDEV table; open types take them from the LUN
		// table.
		boolean mainframe = type == SJctrCreateRemotePairConst.KEY_COPY_TYPE_TCMF || type == SJctrCreateRemotePairConst.KEY_COPY_TYPE_URMF;
		SJctrTableDataModel available = (SJctrTableDataModel) getDataObjectModel(mainframe
				? SJctrCreateRemotePairConst.KEY_TABLE_AVAILABLE_LDEV : SJctrCreateRemotePairConst.KEY_TABLE_AVAILABLE_LUN);
		int svol;
		try {
			// Colons are removed and the rest is read as hex; for example, "00:1A:2F" gives
			// 0x1A2F, which is 6703. Text that is not hex, or a null value, ends in 107004 before
			// any pair is added.
			svol = Integer.parseInt(((SJctrTextBoxDataModel) getDataObjectModel(SJctrCreateRemotePairConst.KEY_LDEV)).getValue().replace(":", ""), 16);
		} catch (NumberFormatException | NullPointerException e) {
			logUty.putlog("addPairs", "S-VOL LDEV ID is not a hexadecimal number.");
			throw new SJctrError(210, 22, 107004).createException();
		}
		String serial = ((SJctrComboBoxDataModel) getDataObjectModel(SJctrCreateRemotePairConst.KEY_REMOTE_STORAGE)).getSelection();
		int journal = 0;
		int mirror = 0;
		// Non-UR types send journal 0 and mirror 0 and keep restore journal -1. UR types read all
		// three from the mirror selection combos.
		int restoreJournal = -1;
		if (type >= SJctrCreateRemotePairConst.KEY_COPY_TYPE_UR) {
			journal = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getMirrorSelection().getMasterJnlModel());
			mirror = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getMirrorSelection().getMirrorIdModel());
			restoreJournal = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(getMirrorSelection().getRestoreJnlModel());
		}
		// Each selected row takes the next S-VOL ID. For example, three rows with the text "100"
		// get 0x100, 0x101 and 0x102, which leaves svol at 0x103.
		for (Object row : available.getSelectedRowData()) {
			// LUN table rows are SJctrPortLunTableKey and give the LDEV of their path; LDEV table
			// rows are used directly as the index.
			SJmoLdevIndex pvol = row instanceof SJctrPortLunTableKey ? ((SJctrPortLunTableKey) row).getPortLunDetail().getLdevIndex() : (SJmoLdevIndex) row;
			RJiPairStatus.Pair pair = new RJiPairStatus.Pair();
			pair.CopyType = (short) type;
			pair.Pvol = RJiLDEVIndex.fromVolumeId(pvol.getIndex());
			pair.Svol = RJiLDEVIndex.fromVolumeId(svol++);
			pair.Mu = (short) mirror;
			pair.PoolId = (short) journal;
			// The serial key is parsed as a decimal number; no selection gives 0.
			pair.RemoteSerial = serial == null ? 0 : Integer.parseInt(serial);
			// TC types are stored as SJctrCreateTrueCopyPairVolInfo, and UR types as
			// SJmoUniversalReplicatorPairVolInfo with the restore journal. checkEndData and the
			// request controller tell the two apart by these classes.
			if (type < SJctrCreateRemotePairConst.KEY_COPY_TYPE_UR) {
				selectedPairs.add(new SJctrCreateTrueCopyPairVolInfo(pair));
			} else {
				SJmoUniversalReplicatorPairVolInfo urPair = new SJmoUniversalReplicatorPairVolInfo(pair);
				urPair.setIRestoreJnlId(restoreJournal);
				selectedPairs.add(urPair);
			}
		}
		SJctrCreateTcPairsSelectedTableModel selected = (SJctrCreateTcPairsSelectedTableModel) getDataObjectModel(SJctrCreateRemotePairConst.KEY_TABLE_SELECTED_TC);
		selected.setBasicDataList(selectedPairs);
		// After the rebuild, the text box is set to the next S-VOL ID in uppercase hex without
		// colons, for example "103", so the next add continues from there. With no rows selected,
		// it only rewrites the entered ID, for example "1a" becomes "1A".
		selected.makeDataObject();
		((SJctrTextBoxDataModel) getDataObjectModel(SJctrCreateRemotePairConst.KEY_LDEV)).setValue(Integer.toHexString(svol).toUpperCase());
		setDirtyAll();
	}

	/**
	 * 選んだペアの確認データを作る（ペアが無い場合 107003）
	 */
	@Override
	public boolean checkEndData() {
		// An empty list ends in 107003. Pairs are split by class: SJctrCreateTrueCopyPairVolInfo
		// goes to the TC list and anything else is cast into the UR list.
		if (selectedPairs.isEmpty()) {
			logUty.putlog("checkEndData", "No pair is selected.");
			throw new SJctrError(210, 22, 107003).createException();
		}
		SJctrCreatePairsConfirmData confirmData = new SJctrCreatePairsConfirmData();
		int type = getCopyType();
		confirmData.setCopyType(type);
		List<SJctrCreateTrueCopyPairVolInfo> tcPairs = new ArrayList<SJctrCreateTrueCopyPairVolInfo>();
		List<SJmoUniversalReplicatorPairVolInfo> urPairs = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();
		for (SJmoReplicationPairVolInfo pair : selectedPairs) {
			if (pair instanceof SJctrCreateTrueCopyPairVolInfo) {
				tcPairs.add((SJctrCreateTrueCopyPairVolInfo) pair);
			} else {
				urPairs.add((SJmoUniversalReplicatorPairVolInfo) pair);
			}
		}
		confirmData.setTcPairsInfo(tcPairs);
		confirmData.setUrPairsInfo(urPairs);
		// setNeedData takes what the confirm page needs from this page, and the result is cached
		// as a one-element list keyed by the confirm data class.
		confirmData.setNeedData(this);
		List<SJctrCreatePairsConfirmData> list = new ArrayList<SJctrCreatePairsConfirmData>();
		list.add(confirmData);
		putCache(SJctrCreatePairsConfirmData.class, list);
		return true;
	}

	/** ポートの一覧からポートのものを探す */
	private static Object find(List<?> list, String port) {
		// The port key is parsed as a decimal port number and matched against the list by port
		// index. Callers treat a null result as no entry for that port.
		return SJctrLdevDetailColumn.find(list, new SJmoPortIndex(Integer.parseInt(port)));
	}
}
