/*
 * When the page starts, it reads the selected port indexes from the cache and keeps only the
 * cached port details and port attributes that match them. It stores the result as
 * SJctrEditIscsiPortsData under that class key and then has the COM_TABLE table apply model data.
 * If nothing is selected, start-up returns false before any filtering.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrLdevDetailColumn;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.editports.SJctrEditPortsSelectData;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * ポートの編集（iSCSI）のページの DC<br>
 * キャッシュの選ばれたポート（SJctrEditPortsSelectData の名前のキー）の詳細と属性を確認データ（SJctrEditIscsiPortsData）にして、
 * 確認の表（COM_TABLE）に示す。
 */
public class SJctrEditIscsiPortsDC extends SJctrWizardDataController {

	/** 画面ID */
	public static final int DISP_ID = 0x1100731;

	private final SJctrEditIscsiPortsConfirmTableModel table = new SJctrEditIscsiPortsConfirmTableModel();

	/**
	 * コンストラクタ
	 */
	public SJctrEditIscsiPortsDC() {
		super(DISP_ID);
		// Sets port details as the table's primary rows before the table is registered.
		table.setPrimaryClass(SJmoGetPortDetail.class);
		addDataObjectModel("COM_TABLE", table);
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	@Override
	public boolean checkStartData() {
		// The selection is cached under the class name string, not the Class key, and only the
		// first list entry is read.
		List<?> select = getCache(SJctrEditPortsSelectData.class.getName());
		if (select == null || select.isEmpty()) {
			logUty.putlog("checkStartData", "no port selected");
			return false;
		}
		List<?> indexes = ((SJctrEditPortsSelectData) select.get(0)).getData();
		List<SJmoPortDetail> ports = new ArrayList<SJmoPortDetail>();
		for (Object port : getCache(SJmoGetPortDetail.class)) {
			// Matching is by port index, so a selected index with no cached detail produces no
			// row.
			if (SJctrLdevDetailColumn.find(indexes, port) != null) {
				ports.add((SJmoPortDetail) port);
			}
		}
		List<SJmoPortAttributeInfo> attributes = new ArrayList<SJmoPortAttributeInfo>();
		for (Object attribute : getCache(SJmoGetPortAttributeInfo.class)) {
			if (SJctrLdevDetailColumn.find(indexes, attribute) != null) {
				attributes.add((SJmoPortAttributeInfo) attribute);
			}
		}
		SJctrEditIscsiPortsData data = new SJctrEditIscsiPortsData();
		data.setPortDetailList(ports);
		// The same list serves as both the current and the before-edit port details, so the two
		// start out equal.
		data.setBeforePortDetailList(ports);
		data.setPortAttributeInfoList(attributes);
		putCache(SJctrEditIscsiPortsData.class, Collections.singletonList(data));
		// Called only after the confirm data is cached, and with an empty result map.
		table.applyModelData(new HashMap<SJctrGetDirectWrapper, List<?>>());
		return true;
	}
}
