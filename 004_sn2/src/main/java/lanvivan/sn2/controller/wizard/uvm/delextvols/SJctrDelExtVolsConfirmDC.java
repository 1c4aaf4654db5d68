/*
 * Shows the delete confirm page by exposing the cached SJctrDelExtVolsConfirmData list to the
 * COM_TABLE model through getConfirmData.
 */
package lanvivan.sn2.controller.wizard.uvm.delextvols;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * 外部ボリュームの削除の確認画面の DC（確認データの外部ボリュームを表 "COM_TABLE" に示す）
 */
public class SJctrDelExtVolsConfirmDC extends SJctrConfirmDataController {

	/** 画面ID */
	private static final int DISP_ID = 0x0110102F;

	/**
	 * コンストラクタ
	 */
	public SJctrDelExtVolsConfirmDC() {
		super(DISP_ID);
		addDataObjectModel("COM_TABLE", new SJctrDelExtVolsConfirmTableModel());
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();
		// This is the list that SJctrDelExtVolsDC.checkEndData stores under the same class key.
		map.put(SJctrDelExtVolsConfirmData.class, getCache(SJctrDelExtVolsConfirmData.class));
		return mapkeyClassToString(map);
	}
}
