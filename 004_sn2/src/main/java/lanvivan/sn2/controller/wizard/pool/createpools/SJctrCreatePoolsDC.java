/*
 * Data controller for the pool creation page. checkConstructData builds the pool volume candidates
 * from the cached LDEVs and adds RAID level, drive type and speed from the matching parity group
 * and drive data. It splits the candidates into mainframe and open lists, caches them, and
 * prepares the automatic configuration and the pool type choices. Selecting a pool type, system
 * type or tier setting rebuilds the selection area, and each state the area sends is routed to
 * doSelect. Both paths switch the area's listeners off around the rebuild and back on afterwards,
 * so changes made during the rebuild raise no further notices.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.autopoolcfg.SJcAutoPoolConfig;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.pool.comdialog.SJctrSelectPoolVolDialogDC;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * プール作成のページの DC<br>
 * プール種別（COM_POOL_TYPE）、システム種別（COM_SYSTEM_TYPE）、階層管理（COM_TIER）とプールボリュームの選択
 * （COM_POOLVOL_SEL_AREA）を持つ。プールボリュームの候補はプールに属さない基本ボリュームで、そのパリティグループの
 * RAID レベル、ドライブ種別、回転数を付けてキャッシュに置く。選択の領域の通知（SELECT_CP_MSG）で領域を作り直す
 * （作り直す間は領域の部品の通知を止める）。
 */
public class SJctrCreatePoolsDC extends SJctrWizardDataController {

	/** 画面ID */
	public static final int DISP_ID = 0x1102311;

	/**
	 * プールボリュームの選択の領域が通知する状態
	 */
	public enum SELECT_CP_MSG implements SJctrNotifyState {
		/**
		 * Every state gets the same listener in the constructor. doSelect acts on DRIVETYPE,
		 * SLCT_VOL_AREA, RSG, PERFORMANCE, CAPA_UNIT and SEL_POOLVOL and ignores the rest.
		 */
		DRIVETYPE, RAIDLEV, SEL_POOLVOL, SLCT_VOL_AREA, RSG, PERFORMANCE, CAPA_UNIT, CAPA_TXT, SEL_POOL_CONFIG
	}

	/** 自動選択が使えるか（候補がある場合） */
	public boolean autoSlctButtonFlg;

	/** 自動選択 */
	public SJcAutoPoolConfig autoPoolConf;

	private final SJctrComboBoxDataModel poolType = new SJctrComboBoxDataModel();

	private final SJctrCreatePoolsSystemType systemType = new SJctrCreatePoolsSystemType();

	private final SJctrCreatePoolsPoolVolSelArea area = new SJctrCreatePoolsPoolVolSelArea();

	/**
	 * コンストラクタ
	 */
	public SJctrCreatePoolsDC() {
		super(DISP_ID);
		addDataObjectModel("COM_POOL_TYPE", poolType);
		addDataObjectModel("COM_SYSTEM_TYPE", systemType);
		SJctrCreatePoolsTierInfo tier = new SJctrCreatePoolsTierInfo();
		addDataObjectModel("COM_TIER", tier);
		addDataObjectModel("COM_POOLVOL_SEL_AREA", area);
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
		SJctrItemSelectListener reinit = new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Only selection events rebuild the area; deselections do nothing.
				if (event.isSelect()) {
					listen(false);
					area.initPoolVolSelArea(SJctrCreatePoolsPoolVolSelArea.UNIFY_SET, poolType.getSelection(), systemType.getSelect());
					listen(true);
				}
			}
		};
		// The area itself is not in this list; its notices arrive as message events instead.
		for (SJctrDataObjectModel<?> model : new SJctrDataObjectModel<?>[] { poolType, systemType, tier }) {
			model.addItemSelectListener(reinit);
		}
		SJctrMessageEventListener listener = new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				doSelect((SELECT_CP_MSG) event.getState());
			}
		};
		for (SELECT_CP_MSG state : SELECT_CP_MSG.values()) {
			addMessageEventListener(state, listener);
		}
	}

	@Override
	public boolean checkConstructData() {
		List<SJmoLdevDetail> op = new ArrayList<SJmoLdevDetail>();
		List<SJmoLdevDetail> mf = new ArrayList<SJmoLdevDetail>();
		List<?> poolVols = getCache(SJmoGetPoolVolDetail.class);
		for (Object obj : getCache(SJmoGetLdevDetail.class)) {
			SJmoLdevDetail ldev = (SJmoLdevDetail) obj;
			// Skips non-basic volumes and LDEVs already in a pool. The binary search uses natural
			// ordering, so the pool volume cache must be sorted in that order and hold comparable
			// elements.
			if (ldev.getByVolumeType() != 0 || Collections.binarySearch(poolVols, ldev, null) >= 0) {
				continue;
			}
			for (Object pg : getCache(SJmoGetPgDetail.class)) {
				// Parity groups are keyed by the LDEV's FB4 value in the upper 16 bits and PG in
				// the lower 16 bits, so FB4 1 and PG 3 give 0x10003. If several entries match, the
				// last one's values stay.
				if (((SJmoPgDetail) pg).getIndex() == (ldev.getIFB4() << 16 | ldev.getIPG())) {
					ldev.setIRaidLevel(((SJmoPgDetail) pg).getRaidLevel());
				}
			}
			for (Object pdev : getCache(SJmoGetPdevDetail.class)) {
				SJmoPdevDetail drive = (SJmoPdevDetail) pdev;
				if (drive.getIndex() == (ldev.getIFB4() << 16 | ldev.getIPG())) {
					// Drive kinds starting with SSD map to 1 and FMD to 5; all other kinds give 0,
					// and a null speed also gives 0.
					ldev.setIDriveType(drive.getHDDKind().startsWith("SSD") ? 1 : drive.getHDDKind().startsWith("FMD") ? 5 : 0);
					ldev.setIHddRpm(drive.getHDDrpm() == null ? 0 : drive.getHDDrpm().intValue());
				}
			}
			(SJctrLdevUtility.isMFVolume(ldev) ? mf : op).add(ldev);
		}
		// Each candidate list is cached under two keys that refer to the same list object, so a
		// change made through one key shows through the other.
		putCache("KEY_CLASS_CP_POOLVOL_CAND", op);
		putCache("KEY_OP_LDEV_LIST", op);
		putCache("KEY_CLASS_CP_MFPOOLVOL_CAND", mf);
		putCache("KEY_MF_LDEV_LIST", mf);
		putCache("KEY_DP_REST", new ArrayList<String>());
		putCache(SJctrPoolUtility.KEY_CLASS_PGLDEV_INFO, new ArrayList<Object>());
		// Expects the all-RSG cache to hold at least one element; only the first is used.
		autoPoolConf = new SJcAutoPoolConfig(op, mf, getCache(SJctrPoolUtility.KEY_CLASS_PG_DETAIL), null,
				getCache(SJctrPoolUtility.KEY_CLASS_PGSCATTERED_INF), (SJmoRSGgetAllRsgs) getCache(SJctrPoolUtility.KEY_CLASS_ALL_RSG).get(0));
		// Automatic selection is offered when either list has a candidate.
		autoSlctButtonFlg = !op.isEmpty() || !mf.isEmpty();
		poolType.addItem(getComUtility().getGuidance("THP"));
		poolType.addItem(getComUtility().getGuidance("DYNAMIC_SNAPSHOT"));
		// The first item, THP, starts selected.
		poolType.setSelectedIndex(0);
		return true;
	}

	/**
	 * 選択の領域の通知を処理する
	 * @param state 通知状態
	 */
	private void doSelect(SELECT_CP_MSG state) {
		// Listeners stay off for the whole switch and are turned back on after it.
		listen(false);
		switch (state) {
		case DRIVETYPE:
			area.initRaidLevCombo(SJctrCreatePoolsPoolVolSelArea.UNIFY_SET, poolType.getSelection(), systemType.getSelect());
			break;
		case SLCT_VOL_AREA:
			// Automatic selection runs only while the COM_AUTO mode is chosen; otherwise this
			// notice does nothing.
			if ("COM_AUTO".equals(area.selModeRadio.getSelect())) {
				area.initPoolVolSelAuto();
			}
			break;
		case RSG:
			area.initPerformanceCombo();
			area.initCapacityText();
			break;
		case PERFORMANCE:
		// PERFORMANCE falls through, so both states only refresh the capacity text.
		case CAPA_UNIT:
			area.initCapacityText();
			break;
		case SEL_POOLVOL:
			Map<String, List<?>> params = new HashMap<String, List<?>>();
			// Mainframe candidates are offered when the system type is COM_MF, and open candidates
			// otherwise.
			params.put("KEY_SEL_POOLVOL_CAND", getCache("COM_MF".equals(systemType.getSelect()) ? "KEY_CLASS_CP_MFPOOLVOL_CAND" : "KEY_CLASS_CP_POOLVOL_CAND"));
			List<?> selected = getCache(SJctrSelectPoolVolDialogDC.KEY_CLASS_SELECT_POOLVOL);
			// The current selection goes under the key the dialog merges on OK; an empty list is
			// passed when nothing is selected yet.
			params.put(SJctrSelectPoolVolDialogDC.KEY_CLASS_SELECT_POOLVOL, selected == null ? new ArrayList<Object>() : selected);
			// The dialog's OK writes the merged selection back into this controller's cache under
			// the same key.
			addUpdateDisp(createDialog(SJctrSelectPoolVolDialogDC.class, params));
			break;
		default:
			break;
		}
		listen(true);
	}

	/**
	 * 選択の領域の部品の通知を止める、または再開する（領域を作り直す間は止める）
	 * @param enable 再開する場合 true
	 */
	private void listen(boolean enable) {
		// Covers all seven notifying parts of the area; a part added to the area needs its own
		// line here.
		area.setDriveTypeEventListner(enable);
		area.setRaidLevEventListner(enable);
		area.setPoolVolSelectionEventListner(enable);
		area.setRSGEventListner(enable);
		area.setPerformanceEventListner(enable);
		area.setCapaUnitEventListner(enable);
		area.setCapaTextEventListner(enable);
	}

	/**
	 * キャッシュを取得する（要素の型を問わないリストで返す）
	 * @param key キー
	 * @return データ（無い場合 null）
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public List getCache(Serializable key) {
		return super.getCache(key);
	}
}
