/*
 * Wizard page that lets the user give TI snapshot pairs that lack an S-VOL an unused snapshot
 * virtual volume. checkStartData picks the first selection the opening screen cached and runs the
 * matching executer against the storage system's snapshot pair list. checkConstructData gathers
 * the candidate volumes, and each press of the assign button moves one candidate onto one pair.
 * checkEndData keeps only pairs that have an S-VOL and caches them as confirm data for
 * SJctrAssignSVolConfirmDC. The pair list and the candidate list are shared state that assignSVol
 * keeps in step by moving volumes between them.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairBaseTable;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairConfirmData;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevIDColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevNameColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPoolNameColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSnapshotGroupNameColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 2次ボリューム割当てウィザードのページ<br>
 * 開いた画面の選択（P-VOL、P-VOL と MU、スナップショットグループのいずれか）から S-VOL の割り当てられていない
 * TI ペアをストレージシステムから読み（"COM_TABLE"）、使われていないスナップショットの仮想ボリュームを
 * S-VOL の候補にする（"COM_TABLE_SVOL"）。ペアと候補を1つずつ選んで割り当て（"COM_ASSIGN"）、完了で確認へ進む。
 */
public class SJctrAssignSVolDC extends SJctrWizardDataController {

	/** 画面ID */
	public static final int DISP_ID = 0x01101501;

	/** ペアの表のキー */
	public static final String KEY_TABLE = "COM_TABLE";

	/** S-VOL の候補の表のキー */
	public static final String KEY_SVOL_TABLE = "COM_TABLE_SVOL";

	/** 割り当てるボタンのキー */
	public static final String KEY_ASSIGN = "COM_ASSIGN";

	/** 開いた画面の選択のキー（実行する取得処理の順） */
	private static final String[] SELECTION_KEYS = {"KEY_SELECTED_PVOL", "KEY_SELECTED_PVOL_MU", "KEY_SELECTED_SSGRP"};

	/** ペアの表 */
	private final PairTableModel pairTable = new PairTableModel();

	/** S-VOL の候補の表 */
	private final SJctrTableDataModel sVolTable = new SJctrTableDataModel(false) {
		@Override
		protected void initTable() {
			// Rows are SJmoLdevDetail candidates keyed by LDEV ID; checkConstructData supplies
			// them as basic data of that class.
			addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
			addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
			addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
			setPrimaryColumn("COM_COL_LDEVID");
			setPrimaryClass(SJmoLdevDetail.class);
		}
	};

	/** S-VOL の割り当てられていないペア（P-VOL、MU の順） */
	private List<SJctrCreateTIPairInfo> pairList = Collections.emptyList();

	/** S-VOL の候補（LDEV の順） */
	private final List<SJmoLdevDetail> sVolList = new ArrayList<SJmoLdevDetail>();

	/**
	 * ペアの表（P-VOL、MU、スナップショットグループ、プール、割り当てた S-VOL）。確認画面も使う
	 */
	public static class PairTableModel extends SJctrCreateTIPairBaseTable {

		/**
		 * コンストラクタ
		 */
		public PairTableModel() {
			super(false);
		}

		@Override
		protected void initTable() {
			addColumn(new SJctrLdevIDColumnFromCreateSnapshotDataInfo("COM_COL_PVOL_LDEVID"));
			addColumn(new SJctrLdevNameColumnFromCreateSnapshotDataInfo("COM_COL_PVOL_LDEVNAME"));
			// The MU column reads the row's own MU, boxed as a Short, so it needs no model data.
			addColumn(new SJctrColumn("COM_COL_MU") {
				@Override
				public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
					return Collections.singletonList(Short.valueOf(((SJctrCreateTIPairInfo) index).getMu()));
				}
			});
			addColumn(new SJctrSnapshotGroupNameColumnFromCreateSnapshotDataInfo("COM_COL_SNAPSHOT_SET"));
			addColumn(new SJctrPoolNameColumnFromCreateSnapshotDataInfo("COM_COL_POOL_NAME"));
			// The S-VOL column reuses the LDEV-ID column but looks the ID up from the pair's
			// assigned S-VOL. A pair without an S-VOL yields no data, which toDispString shows as
			// a dash.
			addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_SVOL_LDEVID") {
				@Override
				public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
					SJmoLdevIndex sVol = ((SJctrCreateTIPairInfo) index).getSVolIndex();
					return sVol == null ? Collections.emptyList() : super.getNeedModelData(sVol, modelData);
				}

				@Override
				public String toDispString(List<?> dataList) {
					return dataList.isEmpty() ? "-" : super.toDispString(dataList);
				}

				@Override
				public int getSortType() {
					return 0;
				}
			});
			setPrimaryColumn("COM_COL_PVOL_LDEVID");
		}
	}

	/**
	 * コンストラクタ
	 */
	public SJctrAssignSVolDC() {
		super(DISP_ID);
		// Registering models under these keys binds them to the screen. The confirmation page
		// registers its own pair table under the same KEY_TABLE.
		addDataObjectModel(KEY_TABLE, pairTable);
		addDataObjectModel(KEY_SVOL_TABLE, sVolTable);
		SJctrButtonDataModel assign = new SJctrButtonDataModel();
		// Every press of the assign button runs assignSVol with the current selections of both
		// tables.
		assign.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				assignSVol();
			}
		});
		addDataObjectModel(KEY_ASSIGN, assign);
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("COMMON", SJctrAssignSVolSubWizard.TITLE);
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds the TI P-VOL status, snapshot pair list, LDEV detail and snapshot-vvol relation
		// kinds to the parent's set. checkStartData reads the snapshot pair list result by its
		// class.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.addAll(SJctrGetDirectWrapper.ofKinds(new SJmoGetTiPvolStatus(), new SJmoGetTiSnapshotPairList(),
				new SJmoGetLdevDetail(), new SJmoGetSnapshotVvolRelation()));
		return set;
	}

	/**
	 * 開いた画面の選択の取得処理で、S-VOL の割り当てられていないペアを読む
	 */
	@Override
	public boolean checkStartData() {
		// The executers are indexed in parallel with SELECTION_KEYS, so reordering one array
		// without the other runs the wrong lookup.
		SJctrTIPairGetExecuter[] executers = {new SJctrTIPairGetExecuter_PVol(), new SJctrTIPairGetExecuter_PVolMU(),
				new SJctrTIPairGetExecuter_SSGrp()};
		for (int i = 0; i < SELECTION_KEYS.length; i++) {
			// The first non-null selection wins. If KEY_SELECTED_PVOL is absent but
			// KEY_SELECTED_PVOL_MU is cached, i is 1 and the P-VOL-and-MU executer runs; later
			// keys are not consulted.
			List<?> selection = getCache(SELECTION_KEYS[i]);
			if (selection != null) {
				// Only the first element of the snapshot pair list result is used.
				SJmoTiSnapshotPairList ssPairList = (SJmoTiSnapshotPairList) getModelData(SJmoGetTiSnapshotPairList.class).get(0);
				pairList = executers[i].execute(this, ssPairList, selection);
				return true;
			}
		}
		// No recognised selection was cached, so an error is reported and the page refuses to
		// start.
		SJctrCreateTIPairUtility.createError(SJctrAssignSVolSubWizard.EC_LOGICALERR_CHK1);
		return false;
	}

	/**
	 * S-VOL の候補（ペアに使われていないスナップショットの仮想ボリューム）を集め、表に設定する
	 */
	@Override
	public boolean checkConstructData() {
		sVolList.addAll(SJctrCreateTIPairUtility.getUnusedSnapshotVvols(this));
		if (sVolList.isEmpty()) {
			SJctrCreateTIPairUtility.createError(SJctrAssignSVolSubWizard.EC_NO_SVOL);
		}
		// pairList holds what checkStartData assigned, or the empty default if no executer ran.
		pairTable.setPairList(pairList);
		sVolTable.setBasicData(SJmoLdevDetail.class, sVolList);
		return true;
	}

	/**
	 * 選んだペアに選んだ S-VOL を割り当てる（ペアに前の S-VOL があれば候補に戻す）
	 */
	private void assignSVol() {
		List<Object> pairs = pairTable.getSelectedRowData();
		List<Object> sVols = sVolTable.getSelectedRowData();
		// Assignment needs exactly one pair and one candidate selected; any other count reports
		// EC_LOGICALERR_CHK1.
		if (pairs.size() != 1 || sVols.size() != 1) {
			SJctrCreateTIPairUtility.createError(SJctrAssignSVolSubWizard.EC_LOGICALERR_CHK1);
		}
		SJctrCreateTIPairInfo pair = (SJctrCreateTIPairInfo) pairs.get(0);
		// Reassigning a pair returns its previous S-VOL to the candidates and re-sorts them.
		// Example: the pair has A, the candidates are B and C, and C is chosen. A is added and
		// sorted to give A, B, C; the pair takes C, and the candidates end as A, B.
		if (pair.getSVolIndex() != null) {
			sVolList.add((SJmoLdevDetail) pair.getSVolIndex());
			Collections.sort(sVolList);
		}
		pair.setSVolIndex((SJmoLdevDetail) sVols.get(0));
		sVolList.remove(sVols.get(0));
		// Both tables are rebuilt so the pair's new S-VOL and the changed candidate list show at
		// once.
		pairTable.makeDataObject();
		sVolTable.makeDataObject();
	}

	/**
	 * 確認データ（S-VOL を割り当てたペア）を作る
	 * @return 確認データ
	 */
	public SJctrCreateTIPairConfirmData createConfirmData() {
		List<SJctrCreateTIPairInfo> assigned = new ArrayList<SJctrCreateTIPairInfo>();
		// Only pairs that received an S-VOL are kept, in pairList order; unassigned pairs are
		// dropped.
		for (SJctrCreateTIPairInfo pair : pairList) {
			if (pair.getSVolIndex() != null) {
				assigned.add(pair);
			}
		}
		// このページは S-VOL の無いペアにペアで使われていない仮想ボリュームを割り当てるだけなので、外す LU パスと置き換える S-VOL は無い
		return new SJctrCreateTIPairConfirmData(assigned, new ArrayList<SJmoPortLunDetail>(), new HashSet<Integer>());
	}

	/**
	 * S-VOL を1つも割り当てていなければ先へ進まない。確認データをキャッシュに置く
	 */
	@Override
	public boolean checkEndData() {
		SJctrCreateTIPairConfirmData confirmData = createConfirmData();
		// No pair received an S-VOL, so EC_LOGICALERR_CHK1 is reported.
		if (confirmData.getCreatePairList().isEmpty()) {
			SJctrCreateTIPairUtility.createError(SJctrAssignSVolSubWizard.EC_LOGICALERR_CHK1);
		}
		// Cached as a one-element list under the sub-wizard's key. SJctrAssignSVolConfirmDC reads
		// element 0 and passes the list on as confirm data.
		putCache(SJctrAssignSVolSubWizard.KEY_ASSIGN_SVOL_CONFIRMDATA, Collections.singletonList(confirmData));
		return true;
	}
}
