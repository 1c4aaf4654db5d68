/*
 * Page that pairs LDEVs with host groups or iSCSI targets to plan new LUN paths.
 * checkConstructData fills the target table from the cached host group and iSCSI target lists, and
 * makeDataModel preselects any targets cached under KEY_SELECT_HG. checkEndData copies each cached
 * port's LUN list into a new per-port object, appends one path with the lowest free LUN for every
 * selected target and LDEV pair, and caches the result with the lookup lists. New paths go only
 * into the per-port objects built there; the cached LUN info objects are not added to.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;

/**
 * LUN パスの追加のページの DC<br>
 * LDEV の表（COM_LDEV_TABLE）とホストグループ・iSCSI ターゲットの表（COM_HG_TABLE）で選んだ組に、ホストグループで
 * 使われていない最小の LUN を割り当てる。次へ・完了で確認データ（SJctrMapLunsData）をキャッシュに置く。
 */
public class SJctrMapLunsDC extends SJctrWizardDataController {

	/** 画面ID */
	public static final int DISP_ID = 16781582;

	/** キャッシュのキー：選ばれたホストグループ（SJctrPortHostGroupTableKey） */
	public static final String KEY_SELECT_HG = SJctrPortHostGroupTableKey.class.getName();

	/**
	 * Anonymous table whose columns show the LDEV ID and name, read from LDEV details.
	 */
	private final SJctrTableDataModel ldevs = new SJctrTableDataModel() {
		@Override
		protected void initTable() {
			addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
			addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
			setPrimaryClass(SJmoGetLdevDetail.class);
		}
	};

	private final SJctrSelectHGTableModel hostGroups = new SJctrSelectHGTableModel() {
	};

	/**
	 * コンストラクタ
	 */
	public SJctrMapLunsDC() {
		super(DISP_ID);
		addDataObjectModel("COM_LDEV_TABLE", ldevs);
		addDataObjectModel("COM_HG_TABLE", hostGroups);
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// Requests the kinds that checkConstructData and checkEndData later read from the cache.
		set.addAll(SJctrGetDirectWrapper.ofKinds(new SJmoGetLdevLuseInfo(), new SJmoGetLdevNicknameInfo(), new SJmoGetPortDetail(),
				new SJmoGetPortHostGroupInfo(), new SJmoGetPortIscsiTargetInfo(), new SJmoGetPortLunInfo(), new SJmoGetPoolNameInfo(),
				new SJmoGetHDPRelation(), new SJmoGetSnapshotVvolRelation()));
		return set;
	}

	@Override
	public boolean checkConstructData() {
		// Both the Fibre host group list and the iSCSI target list go into the one table.
		hostGroups.setHostGroups(getCache(SJmoGetPortHostGroupInfo.class), getCache(SJmoGetPortIscsiTargetInfo.class));
		return true;
	}

	/**
	 * ホストグループの表は、キャッシュの選ばれたホストグループ（KEY_SELECT_HG）を選んだ状態で始める
	 */
	@Override
	public void makeDataModel() {
		// The base model is built before preselection is applied.
		super.makeDataModel();
		List<?> chosen = getCache(KEY_SELECT_HG);
		// If nothing is cached under the key, the table starts with no rows selected.
		if (chosen != null) {
			hostGroups.setSelectedRowData(chosen);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean checkEndData() {
		List<SJmoLdevDetail> selectedLdevs = new ArrayList<SJmoLdevDetail>();
		for (Object ldev : ldevs.getSelectedRowData()) {
			selectedLdevs.add((SJmoLdevDetail) ldev);
		}
		List<SJctrPortHostGroupTableKey> targets = new ArrayList<SJctrPortHostGroupTableKey>();
		for (Object key : hostGroups.getSelectedRowData()) {
			targets.add((SJctrPortHostGroupTableKey) key);
		}
		// Both selections must be non-empty; otherwise an error exception is thrown and nothing is
		// cached.
		if (selectedLdevs.isEmpty() || targets.isEmpty()) {
			logUty.putlog("checkEndData", "no LDEV or host group");
			throw new SJctrError(10, 22, 107001).createException();
		}
		List<SJmoPortLunInfo> luns = new ArrayList<SJmoPortLunInfo>();
		// Builds one new SJmoPortLunInfo per cached port, starting with that port's current paths,
		// so the new paths below are added to these objects and not to the cached ones; a port
		// with no cached LUN info starts empty.
		for (Object port : getCache(SJmoGetPortDetail.class)) {
			SJmoPortLunInfo info = new SJmoPortLunInfo(((SJmoPortDetail) port).getSPort());
			SJmoPortLunInfo current = (SJmoPortLunInfo) SJctrLdevDetailColumn.find(getCache(SJmoGetPortLunInfo.class), port);
			if (current != null) {
				info.getAlPortLun().addAll(current.getAlPortLun());
			}
			luns.add(info);
		}
		for (SJctrPortHostGroupTableKey target : targets) {
			SJmoPortLunInfo info = (SJmoPortLunInfo) SJctrLdevDetailColumn.find(luns, target.getPortIndex());
			for (SJmoLdevDetail ldev : selectedLdevs) {
				// Targets form the outer loop and LDEVs the inner one, so paths are appended
				// target by target in LDEV selection order, and each path is added to the port's
				// list before the next newPath call on it.
				info.getAlPortLun().add(newPath(info, target.getNumber(), ldev));
			}
		}
		List<Object> nicknames = new ArrayList<Object>();
		for (SJmoLdevDetail ldev : selectedLdevs) {
			// Looks up one nickname per selected LDEV, in the same order; a null from find is kept
			// so positions stay aligned with selectedLdevs.
			nicknames.add(SJctrLdevDetailColumn.find(getCache(SJmoGetLdevNicknameInfo.class), ldev));
		}
		// Stored as a one-element list under KEY_MAP_LUNS_DATA; the unchecked casts assume the
		// cached lists hold the named types.
		putCache(SJctrMapLUNsSubWizard.KEY_MAP_LUNS_DATA, Collections.singletonList(new SJctrMapLunsData(selectedLdevs,
				(List<SJmoLdevLuseInfo>) getCache(SJmoGetLdevLuseInfo.class), (List<SJmoPortDetail>) getCache(SJmoGetPortDetail.class), targets,
				luns, nicknames, getCache(SJmoGetPoolNameInfo.class), getCache(SJmoGetHDPRelation.class), getCache(SJmoGetSnapshotVvolRelation.class))));
		return true;
	}

	/**
	 * ホストグループで使われていない最小の LUN の LUN パス
	 */
	private static SJmoPortLunDetail newPath(SJmoPortLunInfo info, short group, SJmoLdevDetail ldev) {
		// Lowest free LUN within this port's host group: with LUNs {0, 2} in use the result is 1,
		// and an empty group gives 0. No upper bound is checked.
		List<Integer> used = new ArrayList<Integer>();
		for (SJmoPortLunDetail lun : info.getAlHostGroupLun(group)) {
			used.add(Integer.valueOf(lun.getSLUN()));
		}
		int lun = 0;
		while (used.contains(Integer.valueOf(lun))) {
			lun++;
		}
		try {
			SanObject path = new SanObject();
			path.putInt("port", info.getSPort());
			path.putInt("hostGroup", group);
			path.putInt("lun", lun);
			path.putInt("ldev", ldev.getIndex());
			return new SJmoPortLunDetail(path);
		} catch (SanDataException e) {
			// A SanDataException is rethrown as an IllegalStateException, which ends checkEndData.
			throw new IllegalStateException(e);
		}
	}
}
