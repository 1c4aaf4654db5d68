/*
 * Confirmation page for a TI pair operation. It shows the pairs that SJctrTiPairListDC read from
 * the KEY_SELECTED_SVOL cache, using the same table key as that page. It hands that same list on
 * as its confirm data. The protected constructor lets subclasses supply a different pair table.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrSplitPairsTableModel;

/**
 * TIペアの操作（再同期）の確認画面（操作するペアの表 "COM_TABLE"）
 */
public class SJctrTiPairListConfirmDC extends SJctrConfirmDataController {

	/** 画面ID */
	public static final int DISP_ID = 0x01101522;

	/** 表 */
	private final SJctrPairTableModelBase table;

	/**
	 * コンストラクタ
	 */
	public SJctrTiPairListConfirmDC() {
		this(new SJctrSplitPairsTableModel());
	}

	/**
	 * コンストラクタ
	 * @param table 操作するペアの表
	 */
	protected SJctrTiPairListConfirmDC(SJctrPairTableModelBase table) {
		super(DISP_ID);
		this.table = table;
		addDataObjectModel(SJctrTiPairListDC.KEY_TABLE, table);
	}

	@Override
	public boolean checkConstructData() {
		// The cache is read when the page is built, so the table reflects whatever list the wizard
		// holds at that moment.
		table.setPairList(getCache(SJctrTiPairListDC.KEY_SELECTED_SVOL));
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		map.put(SJctrTiPairListDC.KEY_SELECTED_SVOL, getCache(SJctrTiPairListDC.KEY_SELECTED_SVOL));
		return map;
	}
}
