package lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateRemotePairConst;

/**
 * TC ペアのオプションの編集の確認画面（ペアの表 COM_TABLE。表の表示の種別は、メインフレームのペア
 * （コピー種別 1）が 0、オープンのペアが 1）
 */
public class SJctrEditTcPairOptionsConfirmDC extends SJctrConfirmDataController {

	private static final int DISP_ID = 16797985;

	public SJctrEditTcPairOptionsConfirmDC() {
		super(DISP_ID);
		addDataObjectModel("COM_TABLE", new SJctrEditTcPairOptionsConfirmTableModel());
	}

	/**
	 * 確認データ（無い場合 107005）
	 */
	private SJctrEditTcPairOptionsConfirmData getConfirmDataObject() {
		List<?> list = getCache(SJctrEditTcPairOptionsConfirmData.class);
		if (list == null || list.isEmpty() || list.get(0) == null) {
			logUty.putlog("getConfirmDataObject", "Confirmation data is missing.");
			throw new SJctrError(210, 22, 107005).createException();
		}
		return (SJctrEditTcPairOptionsConfirmData) list.get(0);
	}

	@Override
	public boolean checkStartData() {
		getConfirmDataObject();
		return true;
	}

	@Override
	public boolean checkConstructData() {
		SJctrEditTcPairOptionsConfirmData data = getConfirmDataObject();
		SJctrEditTcPairOptionsConfirmTableModel table = (SJctrEditTcPairOptionsConfirmTableModel) getDataObjectModel("COM_TABLE");
		boolean mainframe = !data.getPairs().isEmpty()
				&& data.getPairs().get(0).getSCopyType() == SJctrCreateRemotePairConst.KEY_COPY_TYPE_TCMF;
		table.setCopyType(mainframe ? 0 : 1);
		table.setFenceLevel(data.getFenceLevel());
		table.setCFWData(data.getCfwData());
		table.setBasicDataList(data.getPairs());
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		map.put(SJctrEditTcPairOptionsConfirmData.class.getName(), getCache(SJctrEditTcPairOptionsConfirmData.class));
		return map;
	}
}
