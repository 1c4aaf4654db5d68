/*
 * Builds the wizard page that lists the pairs whose S-VOL will be removed. getModelDirect adds the
 * TI P-VOL status and the snapshot pair list to the data fetched for the page. checkConstructData
 * uses the utility to turn the selection cached by the opening screen into pair records, keeps
 * only those with an S-VOL, and shows them in the table. checkEndData then caches the same list
 * for the confirm screen.
 */
package lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetIndex;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 2次ボリュームを外すウィザードのページ（開いた画面で選んだ TI の P-VOL（"KEY_SELECTED_TI_PVOL"）または
 * スナップショットグループ（"KEY_SELECTED_SNAPSHOT"）のペアのうち、S-VOL のあるものの表 "COM_TABLE"）
 */
public class SJctrRemoveSecondaryVolumesDC extends SJctrWizardDataController {

	/** 画面ID */
	public static final int DISP_ID = 0x01101511;

	/** 表のキー */
	public static final String KEY_TABLE = "COM_TABLE";

	/** 表 */
	private final SJctrRemSecVolsConfirmTableModel table = new SJctrRemSecVolsConfirmTableModel();

	/** S-VOL を外すペア */
	private final List<SJmoLocalReplicationTiPairVolInfo> pairs = new ArrayList<SJmoLocalReplicationTiPairVolInfo>();

	/**
	 * コンストラクタ
	 */
	public SJctrRemoveSecondaryVolumesDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, table);
		table.setPrimaryClass(SJmoLocalReplicationTiPairVolInfo.class);
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("COMMON", SJctrRemoveSecondaryVolumesSubWizard.TITLE);
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.addAll(SJctrGetDirectWrapper.ofKinds(new SJmoGetTiPvolStatus(), new SJmoGetTiSnapshotPairList()));
		return set;
	}

	/**
	 * 選んだ P-VOL またはスナップショットグループのペアから S-VOL のあるものを集める（無い場合 106534）
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean checkConstructData() {
		// Both model lists are read at index 0, so each fetch must have returned at least one
		// entry before this page is built.
		SJmoTiPvolInfo[] pvols = ((SJmoTiPvolStatus) getModelData(SJmoGetTiPvolStatus.class).get(0)).getTiPvolInfo();
		SJmoTiSnapshotPairList ssList = (SJmoTiSnapshotPairList) getModelData(SJmoGetTiSnapshotPairList.class).get(0);
		List<?> selected = getCache("KEY_SELECTED_TI_PVOL");
		List<SJmoLocalReplicationPairVolInfo> all;
		// A selection cached under KEY_SELECTED_TI_PVOL wins. The snapshot-group key is read only
		// when that selection is absent, and it is read without a null check, so one of the two
		// keys must be set.
		if (selected != null) {
			all = SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromTiPvol((List<SJmoLdevIndex>) selected, ssList, pvols);
		} else {
			List<SJmoTiSnapshotPair> groups = new ArrayList<SJmoTiSnapshotPair>();
			// Gathers every snapshot pair whose ID equals the index of a selected group. For
			// example, selected indexes 3 and 5 checked against pairs with IDs 3, 3, 4 and 5
			// collect the two pairs of group 3 and the one pair of group 5. Null entries in the
			// pair array are skipped.
			for (Object group : getCache("KEY_SELECTED_SNAPSHOT")) {
				for (SJmoTiSnapshotPair ssPair : ssList.getSnapshotPair()) {
					if (ssPair != null && ssPair.getSnapshotID() == ((SJmoSnapshotSetIndex) group).getIndex()) {
						groups.add(ssPair);
					}
				}
			}
			all = SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromSnapshot(groups, ssList, pvols);
		}
		// Pairs with no S-VOL index have nothing to remove, so they are dropped. The cast relies
		// on the utility building the TI subtype.
		for (SJmoLocalReplicationPairVolInfo pair : all) {
			if (pair.getSVolIndex() != null) {
				pairs.add((SJmoLocalReplicationTiPairVolInfo) pair);
			}
		}
		// When no selected pair has an S-VOL, the page is not built and error 106534 is raised
		// instead.
		if (pairs.isEmpty()) {
			throw new SJctrError(209, 22, 106534).createException();
		}
		table.setBasicDataList(pairs);
		return true;
	}

	@Override
	public boolean checkEndData() {
		// The confirm screen and the subwizard both use KEY_REMOVE_PAIRS, so this is the list they
		// act on.
		putCache(SJctrRemoveSecondaryVolumesSubWizard.KEY_REMOVE_PAIRS, pairs);
		return true;
	}
}
