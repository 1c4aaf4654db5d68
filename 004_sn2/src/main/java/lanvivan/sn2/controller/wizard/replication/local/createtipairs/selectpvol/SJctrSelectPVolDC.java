/*
 * First page of the TI pair wizard, where the user picks P-VOLs from LU paths narrowed by a port
 * and host group filter. The available table is rebuilt from the filter on construction, on each
 * filter change and after every add or remove. Adding stamps each chosen row with the group name,
 * a flag for whether that name is new, and the pool ID, then moves the row into pvols, which backs
 * the selected table. Leaving the page copies pvols into the cache and, if it exists, into the
 * S-VOL page.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols.SJctrSelectSecondaryVolsDC;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairBaseTable;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairsSubWizard;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrHostGroupNameColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevCapacityColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevIDColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevNameColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLunIDColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPortNameColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSSDataNumColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;

/**
 * TIペア作成ウィザードの P-VOL の選択<br>
 * ポートとホストグループ（iSCSI ターゲット）で絞った LU パスの LDEV（"COM_TABLE_AVAILABLE"）から選んだものを、
 * スナップショットグループ（"COM_SNAPSHOT_SET"、開いた画面で選んだグループが初期値）とプール（"COM_POOL"）を付けて
 * 選んだ P-VOL の表（"COM_TABLE"）に加える（"COM_ADD"）、外す（"COM_REMOVE"）。
 */
public class SJctrSelectPVolDC extends SJctrWizardDataController {

	/** 画面ID */
	public static final int DISP_ID = 0x01101531;

	/** ポート、ホストグループのフィルタのキー */
	public static final String KEY_FILTER = "COM_PORT_HG_FILTER";

	/** 選べる LDEV の表のキー */
	public static final String KEY_AVAILABLE = "COM_TABLE_AVAILABLE";

	/** 選んだ P-VOL の表のキー */
	public static final String KEY_TABLE = "COM_TABLE";

	/** スナップショットグループ名のキー */
	public static final String KEY_SNAPSHOT_SET = "COM_SNAPSHOT_SET";

	/** プールのキー */
	public static final String KEY_POOL = "COM_POOL";

	/** ポート、ホストグループのフィルタ */
	private final SJctrPortHGFilterDataModel filter = new SJctrPortHGFilterDataModel();

	/** 選べる LDEV の表 */
	private final SJctrCreateTIPairBaseTable available = new SJctrCreateTIPairBaseTable(false) {
		// An anonymous subclass supplies the columns of the available table in initTable; the
		// false argument turns paging off.
		@Override
		protected void initTable() {
			addColumn(new SJctrLdevIDColumnFromCreateSnapshotDataInfo("COM_COL_LC_LDEVID"));
			addColumn(new SJctrLdevNameColumnFromCreateSnapshotDataInfo("COM_COL_LC_LDEVNAME"));
			// The port, host group and LUN columns reuse the selected table's column keys.
			addColumn(new SJctrPortNameColumnFromCreateSnapshotDataInfo(SJctrSelectedPVOLTableModel.COM_COL_PTNAME));
			addColumn(new SJctrHostGroupNameColumnFromCreateSnapshotDataInfo(SJctrSelectedPVOLTableModel.COM_COL_HGNAME));
			addColumn(new SJctrLunIDColumnFromCreateSnapshotDataInfo(SJctrSelectedPVOLTableModel.COM_COL_LUN_ID));
			addColumn(new SJctrLdevCapacityColumnFromCreateSnapshotDataInfo("COM_COL_LDEVCAP"));
			// Shows, for each candidate, how many TI pairs its LDEV already has.
			addColumn(new SJctrSSDataNumColumnFromCreateSnapshotDataInfo(SJctrSelectedPVOLTableModel.COM_COL_NUM_OF_SS_DATA));
		}
	};

	/** 選んだ P-VOL の表 */
	private final SJctrSelectedPVOLTableModel selected = new SJctrSelectedPVOLTableModel();

	/** スナップショットグループ名 */
	private final SJctrTextBoxDataModel snapshotSet = new SJctrTextBoxDataModel();

	/** プール */
	private final SJctrComboBoxDataModel pool = new SJctrComboBoxDataModel();

	/** 選んだ P-VOL */
	private final List<SJctrCreateTIPairInfo> pvols = new ArrayList<SJctrCreateTIPairInfo>();

	/** 今あるスナップショットグループの名前 */
	private final Set<String> groupNames = new HashSet<String>();

	/**
	 * コンストラクタ
	 */
	public SJctrSelectPVolDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_FILTER, filter);
		addDataObjectModel(KEY_AVAILABLE, available);
		addDataObjectModel(KEY_TABLE, selected);
		addDataObjectModel(KEY_SNAPSHOT_SET, snapshotSet);
		addDataObjectModel(KEY_POOL, pool);
		// Both buttons are built by addButton; the boolean decides whether a click adds or
		// removes.
		addButton("COM_ADD", true);
		addButton("COM_REMOVE", false);
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
		// A host group filter change rebuilds the available table, so only paths that pass the new
		// filter can be chosen.
		addMessageEventListener(SJctrPortHGFilterDataModel.CHGFILTER_MSG.CHG_HGFILTER, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				refreshAvailable();
			}
		});
	}

	/**
	 * 加える（外す）ボタンを登録する
	 */
	private void addButton(String key, final boolean add) {
		SJctrButtonDataModel button = new SJctrButtonDataModel();
		button.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Each listener captures its own add value, so the two buttons keep separate
				// actions.
				if (add) {
					addPVols();
				} else {
					removePVols();
				}
			}
		});
		addDataObjectModel(key, button);
	}

	@Override
	public String getDispName() {
		// The page title is the COMMON guidance text for the sub-wizard title.
		return getComUtility().getGuidance("COMMON", SJctrCreateTIPairsSubWizard.TITLE);
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds the port, host group, iSCSI target, LUN, pool and TI snapshot pair kinds to the
		// parent's set, so that checkConstructData can read their model data.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.addAll(SJctrGetDirectWrapper.ofKinds(new SJmoGetPortDetail(), new SJmoGetPortHostGroupInfo(),
				new SJmoGetPortIscsiTargetInfo(), new SJmoGetPortLunInfo(), new SJmoGetPoolDetail(), new SJmoGetTiSnapshotPairList()));
		return set;
	}

	/**
	 * フィルタ（ポートの順の一覧）、スナップショット用プール、今あるスナップショットグループの名前を用意する
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean checkConstructData() {
		// LU paths from every port are flattened into one list for the filter.
		List<SJmoPortLunDetail> luPaths = new ArrayList<SJmoPortLunDetail>();
		for (SJmoPortLunInfo port : (List<SJmoPortLunInfo>) getModelData(SJmoGetPortLunInfo.class)) {
			luPaths.addAll(port.getAlPortLun());
		}
		filter.initPortHGFilter((List<SJmoPortDetail>) getModelData(SJmoGetPortDetail.class),
				(List<SJmoPortHostGroupInfo>) getModelData(SJmoGetPortHostGroupInfo.class),
				(List<SJmoPortIscsiTargetInfo>) getModelData(SJmoGetPortIscsiTargetInfo.class), luPaths);
		filter.initListener();
		for (SJmoPoolDetail detail : (List<SJmoPoolDetail>) getModelData(SJmoGetPoolDetail.class)) {
			// Only snapshot pools go into the combo. The ID string is passed for both arguments,
			// and addPVols parses it back into a short.
			if (detail.getPoolKind() == SJmoPoolDetail.POOL_KIND_SNAPSHOT) {
				pool.addItem(Integer.toString(detail.getPoolId()), Integer.toString(detail.getPoolId()));
			}
		}
		// get(0) expects the TI snapshot pair list data to hold at least one element. Its group
		// names fill groupNames, which addPVols uses to decide whether a group is new.
		for (SJmoTiSnapshotPair group : ((SJmoTiSnapshotPairList) getModelData(SJmoGetTiSnapshotPairList.class).get(0)).getSnapshotPair()) {
			groupNames.add(group.getStrSnapshotName());
		}
		// A snapshot group already chosen in the cache under KEY_SELECTED_SSGRP prefills the group
		// box with its name; otherwise the box is left untouched.
		List<?> ssGroups = getCache("KEY_SELECTED_SSGRP");
		if (ssGroups != null && !ssGroups.isEmpty()) {
			snapshotSet.setValue(((SJmoSnapshotSetInfo) ssGroups.get(0)).getStrSnapshotSetName());
		}
		// The selected table is given pvols only here. After that, addPVols and removePVols change
		// pvols and then call selected.makeDataObject without setting the list again.
		selected.setPairList(pvols);
		refreshAvailable();
		return true;
	}

	/**
	 * 選べる LDEV の表を、フィルタで絞った LU パス（選んだ P-VOL を除く）で作り直す
	 */
	private void refreshAvailable() {
		// Each filtered path becomes a new row keyed by its LDEV, and the path is kept for the LU
		// path columns. An LDEV reached through two paths gives two rows.
		List<SJctrCreateTIPairInfo> rows = new ArrayList<SJctrCreateTIPairInfo>();
		for (SJmoPortLunDetail path : filter.getAvailablePathInfo()) {
			SJctrCreateTIPairInfo row = new SJctrCreateTIPairInfo(path.getLdevIndex());
			row.setLuPath(path);
			rows.add(row);
		}
		// setPairList only sets the rows; makeDataObject then rebuilds what the table shows.
		available.setPairList(rows);
		available.makeDataObject();
	}

	/**
	 * 選べる LDEV の表で選んだものを、スナップショットグループとプールを付けて P-VOL に加える
	 * （選んでいない、グループ名の無い、プールを選んでいない場合 107001）
	 */
	private void addPVols() {
		String name = snapshotSet.getValue();
		// createError throws, so nothing is added unless a row is selected, the name is non-empty
		// and a pool is chosen.
		if (available.getSelectedRowData().isEmpty() || name == null || name.isEmpty() || pool.getSelection() == null) {
			SJctrCreateTIPairUtility.createError(107001);
		}
		// The chosen rows are the objects held by the available table, so the values set below
		// stay on the same objects that move into pvols.
		for (Object obj : available.getSelectedRowData()) {
			SJctrCreateTIPairInfo pvol = (SJctrCreateTIPairInfo) obj;
			pvol.setSnapshotGroupName(name);
			// For example, with groupNames holding "A", the name "A" gives false and "B" gives
			// true. Rows added later under "B" also get true, because groupNames is filled only in
			// checkConstructData.
			pvol.setNewSnapshotGroup(!groupNames.contains(name));
			// Parses the ID string that checkConstructData put into the combo.
			pvol.setPoolId(Short.parseShort(pool.getSelection()));
			// The path reaches the filter before refreshAvailable runs at the end, so the rebuild
			// sees the new selection.
			filter.addSelectedLdev(pvol.getLuPath());
			pvols.add(pvol);
		}
		selected.makeDataObject();
		refreshAvailable();
	}

	/**
	 * 選んだ P-VOL の表で選んだものを外す（選べる LDEV に戻る）
	 */
	private void removePVols() {
		// Each path goes back to the filter first. pvols.remove then drops the first element equal
		// to the row.
		for (Object obj : selected.getSelectedRowData()) {
			filter.removeSelectedLdev(((SJctrCreateTIPairInfo) obj).getLuPath());
			pvols.remove(obj);
		}
		selected.makeDataObject();
		refreshAvailable();
	}

	/**
	 * P-VOL を1つも選んでいなければ先へ進まない（107001）。選んだ P-VOL をキャッシュに置き、S-VOL の選択が
	 * 開いていればそこにも渡す
	 */
	@Override
	public boolean checkEndData() {
		// createError throws, so the page cannot end while no P-VOL is selected.
		if (pvols.isEmpty()) {
			SJctrCreateTIPairUtility.createError(107001);
		}
		// A copy is cached, with the same elements, so later adds and removes on this page do not
		// change the cached list until the page ends again.
		List<SJctrCreateTIPairInfo> list = new ArrayList<SJctrCreateTIPairInfo>(pvols);
		putCache(SJctrCreateTIPairsSubWizard.KEY_SELECTED_PVOLS, list);
		// The result of getRelatedDispData is used directly; only the controller may be null, and
		// then the list reaches only the cache.
		SJctrSelectSecondaryVolsDC sVolPage = (SJctrSelectSecondaryVolsDC) getOwner()
				.getRelatedDispData(SJctrSelectSecondaryVolsDC.class).getDataController();
		if (sVolPage != null) {
			// The S-VOL page gets the same list object that was put into the cache.
			sVolPage.setPVols(list);
		}
		return true;
	}
}
