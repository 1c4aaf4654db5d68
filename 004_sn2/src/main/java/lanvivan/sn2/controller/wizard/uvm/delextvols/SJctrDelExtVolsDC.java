/*
 * Drives the delete page. Each volume that the opening screen cached under DEL_EXT_VOLS_DATA is
 * paired with its LDEVs into one SJmoPgLdevInfo for COM_TABLE, and the forcible checkbox chooses
 * the delete option. makeDataModel needs the LDEV details that getModelDirect requests.
 * checkEndData then packs the volumes, the table's parity-group data, any LDEV names and the
 * option into SJctrDelExtVolsConfirmData. It caches that for the confirm page and the apply
 * controller.
 */
package lanvivan.sn2.controller.wizard.uvm.delextvols;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;

/**
 * 外部ボリュームの削除のページの DC<br>
 * 削除する外部ボリューム（キャッシュの SJctrDelExtVolsSubWizard.DEL_EXT_VOLS_DATA）を表 "COM_TABLE" に、強制削除を
 * チェックボックス "COM_FORCIBLEDELETION" に示す。完了で確認データ（SJctrDelExtVolsConfirmData）をキャッシュに置く。
 */
public class SJctrDelExtVolsDC extends SJctrWizardDataController {

	/** 画面ID */
	private static final int DISP_ID = 0x01101021;

	/** 表のキー */
	private static final String KEY_TABLE = "COM_TABLE";

	/** 強制削除のキー */
	private static final String KEY_FORCIBLE = "COM_FORCIBLEDELETION";

	/**
	 * コンストラクタ
	 */
	public SJctrDelExtVolsDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrDelExtVolsTableModel());
		addDataObjectModel(KEY_FORCIBLE, new SJctrCheckBoxDataModel());
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// Asks for every LDEV detail so that makeDataModel can group the LDEVs under their
		// volumes.
		set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetLdevDetail(), null, new ArrayList<SJmoSearchTerm_IF>())));
		return set;
	}

	/**
	 * 削除する外部ボリュームを取得する
	 * @return 外部ボリューム（無い場合は空のリスト）
	 */
	public List<?> getDelExtVolsTableBasicDataList() {
		List<?> vols = getCache(SJctrDelExtVolsSubWizard.DEL_EXT_VOLS_DATA);
		// A null cache becomes an empty list, so both makeDataModel and checkEndData can iterate
		// without null checks.
		return vols == null ? new ArrayList<Object>() : vols;
	}

	/**
	 * 表の外部パリティグループの LDEV（ボリュームごとの SJmoPgLdevInfo）を作ってから表を作る
	 */
	@Override
	public void makeDataModel() {
		List<SJmoPgLdevInfo> vpgs = new ArrayList<SJmoPgLdevInfo>();
		List<?> ldevs = getCache(SJmoGetLdevDetail.class);
		for (Object obj : getDelExtVolsTableBasicDataList()) {
			SJmoExdVolumeInfo vol = (SJmoExdVolumeInfo) obj;
			// The group key is the volume's [FB4, PG], and the loop below adds each LDEV with the
			// same FB4 and PG. For example, volume [1, 4] collects every LDEV in FB4 1, PG 4. A
			// volume with no LDEVs still gets an entry with an empty LDEV list.
			SJmoPgLdevInfo vpg = new SJmoPgLdevInfo(new int[] {vol.getRmiExdVolumeInfo().getIFB4(), vol.getRmiExdVolumeInfo().getIPG()});
			for (Object ldev : ldevs == null ? new ArrayList<Object>() : ldevs) {
				if (((SJmoLdevDetail) ldev).getIFB4() == vpg.getFB4() && ((SJmoLdevDetail) ldev).getIPG() == vpg.getPG()) {
					vpg.getAlLdev().add((SJmoLdevDetail) ldev);
				}
			}
			vpgs.add(vpg);
		}
		((SJctrTableDataModel) getDataObjectModel(KEY_TABLE)).setBasicData(SJmoGetExDVirtualPgInfo.class, vpgs);
		super.makeDataModel();
	}

	@Override
	public boolean checkEndData() {
		SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		@SuppressWarnings("unchecked")
		List<SJmoExdVolumeInfo> vols = (List<SJmoExdVolumeInfo>) getDelExtVolsTableBasicDataList();
		// A checked box means OPTION_FORCIBLE; an unchecked box means OPTION_NORMAL.
		int option = ((SJctrCheckBoxDataModel) getDataObjectModel(KEY_FORCIBLE)).isSelect()
				? SJctrDelExtVolsConfirmData.OPTION_FORCIBLE : SJctrDelExtVolsConfirmData.OPTION_NORMAL;
		List<SJctrDelExtVolsConfirmData> list = new ArrayList<SJctrDelExtVolsConfirmData>();
		// The parity-group list is the one makeDataModel set in the table, so makeDataModel must
		// run first. The nickname entry is whatever the table holds under
		// SJmoGetLdevNicknameInfo.class.
		list.add(new SJctrDelExtVolsConfirmData(vols, table.getBasicDataMap().get(SJmoGetExDVirtualPgInfo.class),
				table.getBasicDataMap().get(SJmoGetLdevNicknameInfo.class), option));
		putCache(SJctrDelExtVolsConfirmData.class, list);
		// No input check blocks finishing; this always returns true.
		return true;
	}
}
