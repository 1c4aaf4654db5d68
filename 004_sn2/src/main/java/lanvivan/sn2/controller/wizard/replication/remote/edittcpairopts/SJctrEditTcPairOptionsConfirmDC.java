/*
 * Confirm page for TC pair option edits. It reads the cached confirm data and gives the table the
 * pairs, the fence level, the CFW data, and a display type derived from the pairs.
 */
package lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts;

import lanvivan.sn2.controller.wizard.replication.com.SJctrRcConfirmDC;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateRemotePairConst;

/**
 * TC ペアのオプションの編集の確認画面（ペアの表 COM_TABLE。表の表示の種別は、メインフレームのペア
 * （コピー種別 1）が 0、オープンのペアが 1）
 */
public class SJctrEditTcPairOptionsConfirmDC extends SJctrRcConfirmDC {

	private static final int DISP_ID = 16797985;

	public SJctrEditTcPairOptionsConfirmDC() {
		super(DISP_ID, SJctrEditTcPairOptionsConfirmData.class);
		addDataObjectModel("COM_TABLE", new SJctrEditTcPairOptionsConfirmTableModel());
	}

	@Override
	public boolean checkConstructData() {
		SJctrEditTcPairOptionsConfirmData data = (SJctrEditTcPairOptionsConfirmData) getConfirmDataObject();
		SJctrEditTcPairOptionsConfirmTableModel table = (SJctrEditTcPairOptionsConfirmTableModel) getDataObjectModel("COM_TABLE");
		// Only the first pair decides the type: 0 when it is a mainframe TC pair, otherwise 1. An
		// empty list also gives 1.
		boolean mainframe = !data.getPairs().isEmpty()
				&& data.getPairs().get(0).getSCopyType() == SJctrCreateRemotePairConst.KEY_COPY_TYPE_TCMF;
		table.setCopyType(mainframe ? 0 : 1);
		table.setFenceLevel(data.getFenceLevel());
		table.setCFWData(data.getCfwData());
		table.setBasicDataList(data.getPairs());
		return true;
	}
}
