/*
 * Confirmation page of the TI pair wizard. It shows the pairs cached under KEY_CREATE_PAIRS in a
 * pair table with the TI columns, and it returns that same cached list as its confirm data.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols.SJctrAddedPairsTableModel;

/**
 * TIペア作成ウィザードの確認画面（作成するペアの表 "COM_TABLE"）
 */
public class SJctrCreateTIPairsConfirmDC extends SJctrConfirmDataController {

	/** 画面ID */
	public static final int DISP_ID = 0x01101533;

	/** 表 */
	private final SJctrAddedPairsTableModel table = new SJctrAddedPairsTableModel();

	/**
	 * コンストラクタ
	 */
	public SJctrCreateTIPairsConfirmDC() {
		super(DISP_ID);
		addDataObjectModel("COM_TABLE", table);
	}

	@Override
	public boolean checkConstructData() {
		// The TI column layout is set before the rows are loaded, and both steps repeat on each
		// construction.
		table.initDispColumn((short) SJctrReplicationDataMacro.COPY_TYPE_TI);
		table.setPairList(getCache(SJctrCreateTIPairsSubWizard.KEY_CREATE_PAIRS));
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		// The map key equals the cache key, so the consumer gets the very list the cache holds.
		map.put(SJctrCreateTIPairsSubWizard.KEY_CREATE_PAIRS, getCache(SJctrCreateTIPairsSubWizard.KEY_CREATE_PAIRS));
		return map;
	}
}
