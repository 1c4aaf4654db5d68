package lanvivan.sn2.controller.wizard.replication.remote.createjournals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * ジャーナルの作成の確認画面（作るジャーナルの表 COM_TABLE）
 */
public class SJctrCreateJournalsConfirmDC extends SJctrConfirmDataController {

	private static final int DISP_ID = 17831233;

	public SJctrCreateJournalsConfirmDC() {
		super(DISP_ID);
		addDataObjectModel("COM_TABLE", new SJctrCreateJournalsSelectedTableModel());
	}

	/**
	 * 確認データ（無い場合 107005）
	 */
	private SJctrCreateJournalsConfirmData getConfirmDataObject() {
		List<?> list = getCache(SJctrCreateJournalsConfirmData.class);
		if (list == null || list.isEmpty() || list.get(0) == null) {
			logUty.putlog("getConfirmDataObject", "Confirmation data is missing.");
			throw new SJctrError(210, 22, 107005).createException();
		}
		return (SJctrCreateJournalsConfirmData) list.get(0);
	}

	@Override
	public boolean checkStartData() {
		getConfirmDataObject();
		return true;
	}

	@Override
	public boolean checkConstructData() {
		SJctrCreateJournalsConfirmData data = getConfirmDataObject();
		SJctrCreateJournalsSelectedTableModel table = (SJctrCreateJournalsSelectedTableModel) getDataObjectModel("COM_TABLE");
		table.setBasicDataMap(data.getNeedDataMap());
		table.setBasicDataList(data.getJournals());
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		map.put(SJctrCreateJournalsConfirmData.class.getName(), getCache(SJctrCreateJournalsConfirmData.class));
		return map;
	}
}
