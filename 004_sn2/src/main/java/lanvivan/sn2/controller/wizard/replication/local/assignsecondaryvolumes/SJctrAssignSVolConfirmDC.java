/*
 * Confirmation page for secondary volume assignment. It reads the single
 * SJctrCreateTIPairConfirmData that SJctrAssignSVolDC.checkEndData cached under
 * KEY_ASSIGN_SVOL_CONFIRMDATA. It shows that object's assigned pairs in the same pair table class
 * and key as that page, and passes the cached list through unchanged as confirm data.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairConfirmData;

/**
 * 2次ボリューム割当てウィザードの確認画面（S-VOL を割り当てたペアの表 "COM_TABLE"）
 */
public class SJctrAssignSVolConfirmDC extends SJctrConfirmDataController {

	/** 画面ID */
	public static final int DISP_ID = 0x01101502;

	/** 表 */
	private final SJctrAssignSVolDC.PairTableModel table = new SJctrAssignSVolDC.PairTableModel();

	/**
	 * コンストラクタ
	 */
	public SJctrAssignSVolConfirmDC() {
		super(DISP_ID);
		addDataObjectModel(SJctrAssignSVolDC.KEY_TABLE, table);
	}

	@Override
	public boolean checkConstructData() {
		table.setPairList(getAssignData().getCreatePairList());
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		map.put(SJctrAssignSVolSubWizard.KEY_ASSIGN_SVOL_CONFIRMDATA, getCache(SJctrAssignSVolSubWizard.KEY_ASSIGN_SVOL_CONFIRMDATA));
		return map;
	}

	/**
	 * ページがキャッシュに置いた確認データを取得する
	 */
	private SJctrCreateTIPairConfirmData getAssignData() {
		// The page caches a one-element list, so element 0 is the only confirm data object.
		return (SJctrCreateTIPairConfirmData) getCache(SJctrAssignSVolSubWizard.KEY_ASSIGN_SVOL_CONFIRMDATA).get(0);
	}
}
