/*
 * Builds the LDEV list for the external-volume LDEV properties dialog. getModelDirect asks for the
 * LDEV detail model, and makeDataModel filters the cached LDEVs against the external volumes
 * placed under KEY_VOLUMES. The filtered list goes to the COM_TABLE model before the base class
 * builds the models, so the table only ever sees the filtered list.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.externalldevproperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmDialogDataController;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * 外部ボリュームの LDEV のプロパティのダイアログの DC<br>
 * 外部ボリューム（開く画面がキャッシュの KEY_VOLUMES に置いたもの）の外部パリティグループの LDEV を表 "COM_TABLE" に
 * 示す。KEY_VOLUMES が無い場合は外部ボリュームのすべての LDEV（ボリューム種別 1）を示す。
 */
public class SJctrExternalLDEVPropertiesDC extends SJctrUvmDialogDataController {

	/** 画面ID */
	private static final int DISP_ID = 0x0200A00C;

	/** キャッシュのキー：外部ボリューム（SJmoExdVolumeInfo） */
	public static final String KEY_VOLUMES = "EXT_LDEV_PROPERTIES_VOLUMES";

	/** 外部ボリュームの LDEV のボリューム種別 */
	private static final int VOLUME_TYPE_EXTERNAL = 1;

	/**
	 * コンストラクタ
	 */
	public SJctrExternalLDEVPropertiesDC() {
		super(DISP_ID);
		addDataObjectModel("COM_TABLE", new SJctrExternalLDEVPropertiesTableModel());
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// Requests all LDEV details with no search terms, so makeDataModel can read them from the
		// cache under SJmoGetLdevDetail.class.
		set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetLdevDetail(), null, new ArrayList<SJmoSearchTerm_IF>())));
		return set;
	}

	/**
	 * 示す LDEV を表に設定してから表を作る
	 */
	@Override
	public void makeDataModel() {
		List<?> vols = getCache(KEY_VOLUMES);
		List<?> ldevs = getCache(SJmoGetLdevDetail.class);
		List<SJmoLdevDetail> list = new ArrayList<SJmoLdevDetail>();
		// A null LDEV cache gives an empty table rather than an exception.
		for (Object obj : ldevs == null ? new ArrayList<Object>() : ldevs) {
			SJmoLdevDetail ldev = (SJmoLdevDetail) obj;
			// A null KEY_VOLUMES selects every LDEV of volume type 1. An empty but non-null list
			// selects nothing, because the loop below never runs and shown stays false.
			boolean shown = vols == null && ldev.getByVolumeType() == VOLUME_TYPE_EXTERNAL;
			for (Object vol : vols == null ? new ArrayList<Object>() : vols) {
				// An LDEV matches when both its FB4 and PG equal those of any listed volume, e.g.
				// volume [2, 5] selects the LDEVs with FB4 2 and PG 5. The volume type is not
				// checked on this path.
				shown |= ((SJmoExdVolumeInfo) vol).getRmiExdVolumeInfo().getIFB4() == ldev.getIFB4()
						&& ((SJmoExdVolumeInfo) vol).getRmiExdVolumeInfo().getIPG() == ldev.getIPG();
			}
			if (shown) {
				list.add(ldev);
			}
		}
		((SJctrExternalLDEVPropertiesTableModel) getDataObjectModel("COM_TABLE")).setBasicDataList(list);
		super.makeDataModel();
	}
}
