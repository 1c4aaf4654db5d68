/*
 * Fills the create journals confirm table from the cached confirm data. The page's captured model
 * data goes in as the table's data map, and the journals to create go in as its rows.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createjournals;


import lanvivan.sn2.controller.wizard.replication.com.SJctrRcConfirmDC;

/**
 * ジャーナルの作成の確認画面（作るジャーナルの表 COM_TABLE）
 */
public class SJctrCreateJournalsConfirmDC extends SJctrRcConfirmDC {

	private static final int DISP_ID = 17831233;

	public SJctrCreateJournalsConfirmDC() {
		super(DISP_ID, SJctrCreateJournalsConfirmData.class);
		addDataObjectModel("COM_TABLE", new SJctrCreateJournalsSelectedTableModel());
	}

	@Override
	public boolean checkConstructData() {
		SJctrCreateJournalsConfirmData data = (SJctrCreateJournalsConfirmData) getConfirmDataObject();
		SJctrCreateJournalsSelectedTableModel table = (SJctrCreateJournalsSelectedTableModel) getDataObjectModel("COM_TABLE");
		table.setBasicDataMap(data.getNeedDataMap());
		table.setBasicDataList(data.getJournals());
		return true;
	}
}
