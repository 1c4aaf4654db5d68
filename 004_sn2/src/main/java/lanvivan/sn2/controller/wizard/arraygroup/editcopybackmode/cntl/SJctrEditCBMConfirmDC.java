/*
 * Confirmation-screen controller for the copy-back mode edit. It sets up the confirmation table
 * model when constructed, and getConfirmData passes on the SJctrEditCBMData list cached by the
 * input step, keyed by that class.
 */
package lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.cntl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.model.SJctrEditCBMConfirmTableModel;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.model.SJctrEditCBMData;

public class SJctrEditCBMConfirmDC extends SJctrConfirmDataController {
	public static final int DISP_ID = 17832351;
	
	private static final String KEY_TABLE = "COM_TABLE";
	/**
	 * コンストラクタ
	 * DISP_IDで指定されたDISPでViewControllerを動作させる
	 * @throws SJcException 
	 */
	public SJctrEditCBMConfirmDC() throws SJcException {
		super(DISP_ID);
		
		initDataModel();
	}

	/**
	 * GUI側のHTMLの各コントロールをDataObjectModelで生成して格納する
	 */
	private void initDataModel() {
		addDataObjectModel(KEY_TABLE, new SJctrEditCBMConfirmTableModel());
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();
		// The cached list is put into the map as returned, without a check.
		List<?> confirmDataList = getCache(SJctrEditCBMData.class);
		map.put(SJctrEditCBMData.class, confirmDataList);
		// The return type needs string keys, so mapkeyClassToString converts the class-keyed map.
		Map<String, List<?>> result = mapkeyClassToString(map);
		return result;
	}
	
}
