/*
 * Drives the S-VOL step of TI pair creation: one pair per P-VOL cached by the P-VOL step, each
 * starting without an S-VOL, beside a table of snapshot virtual volumes from
 * getUnusedSnapshotVvols. Selecting one row in each table and pressing the set button moves that
 * candidate out of the candidate list onto the pair, returning any S-VOL the pair held. The lists
 * pvols, pairs and assigned are kept index-aligned, and every change ends in refresh so both
 * tables show the current lists. checkEndData hands a copy of the pairs to later steps.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.serversx.data.RJiPairStatus;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairLUPathTableKeyInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairsSubWizard;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * TIペア作成ウィザードの S-VOL の選択<br>
 * P-VOL の選択で選んだ P-VOL ごとのペア（"COM_TABLE"、S-VOL 無し）に、ペアで使われていないスナップショットの
 * 仮想ボリューム（"COM_TABLE_SVOL"）を1つずつ選んで割り当てる（"COM_SET_SVOL"）。S-VOL は無くてもよい。
 */
public class SJctrSelectSecondaryVolsDC extends SJctrWizardDataController {

	/** 画面ID */
	public static final int DISP_ID = 0x01101532;

	/** S-VOL の候補の表のキー */
	public static final String KEY_SVOL_TABLE = "COM_TABLE_SVOL";

	/** ペアの表のキー */
	public static final String KEY_TABLE = "COM_TABLE";

	/** S-VOL の候補の表 */
	private final SJctrSecondaryVolsTableModel sVolTable = new SJctrSecondaryVolsTableModel();

	/** ペアの表 */
	private final SJctrAddedPairsTableModel pairTable = new SJctrAddedPairsTableModel();

	/** S-VOL の候補 */
	private final List<SJctrPairLUPathTableKeyInfo> candidates = new ArrayList<SJctrPairLUPathTableKeyInfo>();

	/** P-VOL（ペアの順） */
	private List<SJctrCreateTIPairInfo> pvols = new ArrayList<SJctrCreateTIPairInfo>();

	/** ペア */
	private final List<SJctrCreatePairInfo> pairs = new ArrayList<SJctrCreatePairInfo>();

	/** ペアに割り当てた S-VOL の候補（ペアの順、無い場合 null） */
	private final List<SJctrPairLUPathTableKeyInfo> assigned = new ArrayList<SJctrPairLUPathTableKeyInfo>();

	/**
	 * コンストラクタ
	 */
	public SJctrSelectSecondaryVolsDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_SVOL_TABLE, sVolTable);
		addDataObjectModel(KEY_TABLE, pairTable);
		SJctrButtonDataModel set = new SJctrButtonDataModel();
		// Every event from the set button runs setSVol; isSelect is not checked.
		set.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				setSVol();
			}
		});
		addDataObjectModel("COM_SET_SVOL", set);
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("COMMON", SJctrCreateTIPairsSubWizard.TITLE);
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// Port LUN info is needed by findLuPath; the other two kinds feed the candidate search.
		set.addAll(SJctrGetDirectWrapper.ofKinds(new SJmoGetLdevDetail(), new SJmoGetSnapshotVvolRelation(), new SJmoGetPortLunInfo()));
		return set;
	}

	/**
	 * S-VOL の候補（ペアで使われていないスナップショットの仮想ボリュームとその最初の LU パス）を集め、
	 * P-VOL の選択で選んだ P-VOL のペアを作る
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean checkConstructData() {
		// Each candidate wraps a TI pair holding only the S-VOL, so the P-VOL and MU stay unset.
		for (SJmoLdevDetail ldev : SJctrCreateTIPairUtility.getUnusedSnapshotVvols(this)) {
			RJiPairStatus.Pair pair = new RJiPairStatus.Pair();
			pair.CopyType = SJctrReplicationDataMacro.COPY_TYPE_TI;
			pair.Svol = SJctrCreateTIPairInfo.toRJiLDEVIndex(ldev);
			candidates.add(new SJctrPairLUPathTableKeyInfo(ldev, findLuPath(ldev), new SJmoLocalReplicationPairVolInfo(pair)));
		}
		sVolTable.setTableKeyList(candidates);
		sVolTable.initDispColumn((short) SJctrReplicationDataMacro.COPY_TYPE_TI);
		pairTable.initDispColumn((short) SJctrReplicationDataMacro.COPY_TYPE_TI);
		pairTable.setPairList(pairs);
		// setPVols runs last because its refresh rebuilds both tables from the keys and columns
		// set just above.
		setPVols((List<SJctrCreateTIPairInfo>) getCache(SJctrCreateTIPairsSubWizard.KEY_SELECTED_PVOLS));
		return true;
	}

	/**
	 * LDEV の最初の LU パスを探す
	 */
	@SuppressWarnings("unchecked")
	private SJmoPortLunDetail findLuPath(SJmoLdevDetail ldev) {
		// Returns the first match in port order, then path order, comparing the LDEV by equals.
		for (SJmoPortLunInfo port : (List<SJmoPortLunInfo>) getModelData(SJmoGetPortLunInfo.class)) {
			for (SJmoPortLunDetail path : port.getAlPortLun()) {
				if (ldev.equals(path.getLdevIndex())) {
					return path;
				}
			}
		}
		return null;
	}

	/**
	 * P-VOL を設定し、S-VOL の無いペアを作り直す（割り当てていた S-VOL は候補に戻る）
	 * @param list P-VOL の選択で選んだ P-VOL
	 */
	public void setPVols(List<SJctrCreateTIPairInfo> list) {
		// Previously assigned S-VOLs go back to the candidates before clearing; e.g. assigned [A,
		// null, B] appends A and B.
		for (SJctrPairLUPathTableKeyInfo sVol : assigned) {
			if (sVol != null) {
				candidates.add(sVol);
			}
		}
		pvols = list;
		pairs.clear();
		assigned.clear();
		// Index i of pairs, assigned and pvols all refer to the same P-VOL, which setSVol relies
		// on.
		for (SJctrCreateTIPairInfo pvol : pvols) {
			pairs.add(new SJctrCreatePairInfo(pvol, null, null));
			assigned.add(null);
		}
		refresh();
	}

	/**
	 * 表で選んだペアに、表で選んだ S-VOL の候補を割り当てる（どちらも1つ選んでいない場合 107001）
	 */
	private void setSVol() {
		List<Object> pairRows = pairTable.getSelectedRowData();
		List<Object> sVolRows = sVolTable.getSelectedRowData();
		// Exactly one row must be selected in each table; otherwise createError is called with
		// 107001.
		if (pairRows.size() != 1 || sVolRows.size() != 1) {
			SJctrCreateTIPairUtility.createError(107001);
		}
		int index = pairs.indexOf(pairRows.get(0));
		SJctrPairLUPathTableKeyInfo sVol = (SJctrPairLUPathTableKeyInfo) sVolRows.get(0);
		// A pair that already had an S-VOL gives it back first; e.g. pair 0 holding A, then
		// choosing B, returns A and removes B.
		if (assigned.get(index) != null) {
			candidates.add(assigned.get(index));
		}
		candidates.remove(sVol);
		assigned.set(index, sVol);
		// Rows are rebuilt rather than changed, since SJctrCreatePairInfo fields are final; pool
		// and group come again from the P-VOL.
		pairs.set(index, new SJctrCreatePairInfo(pvols.get(index), sVol, sVol.getLuPath()));
		refresh();
	}

	/**
	 * 両方の表を作り直す
	 */
	private void refresh() {
		sVolTable.setTableKeyList(candidates);
		sVolTable.makeDataObject();
		pairTable.makeDataObject();
	}

	/**
	 * 作成するペアをキャッシュに置く
	 */
	@Override
	public boolean checkEndData() {
		// A copy is cached, so later changes to pairs do not alter it; pairs without an S-VOL are
		// included.
		putCache(SJctrCreateTIPairsSubWizard.KEY_CREATE_PAIRS, new ArrayList<SJctrCreatePairInfo>(pairs));
		return true;
	}
}
