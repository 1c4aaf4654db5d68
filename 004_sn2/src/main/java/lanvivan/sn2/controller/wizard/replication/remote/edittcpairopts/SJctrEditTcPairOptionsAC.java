/*
 * Apply controller that sends confirmed TC pair option edits as an RCupdatePairOptions request.
 * The fence level and CFW data are sent once, followed by one Pairs entry for each pair.
 */
package lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;

import lanvivan.sn2.controller.wizard.replication.com.SJctrRcRequestAC;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * TC ペアのオプションの編集の実行コントローラ（要求 RCupdatePairOptions: FenceLevel、CfwData と
 * ペア Pairs（Pvol（ボリューム ID）、Mu））
 */
public class SJctrEditTcPairOptionsAC extends SJctrRcRequestAC {

	private static final long serialVersionUID = 1L;

	/** 確認データ */
	private final SJctrEditTcPairOptionsConfirmData data;

	public SJctrEditTcPairOptionsAC(SJctrEditTcPairOptionsConfirmData data) {
		this.data = data;
	}

	@Override
	protected String getFuncId() {
		return "RCupdatePairOptions";
	}

	@Override
	protected void fillRequest(SanRequest request) throws SanDataException {
		request.putInt("FenceLevel", data.getFenceLevel());
		request.putInt("CfwData", data.getCfwData());
		SanList list = request.newList("Pairs");
		// Each pair adds an object holding its primary volume index and MU number. With no pairs,
		// the Pairs list stays empty.
		for (SJmoTrueCopyPairVolInfo pair : data.getPairs()) {
			SanObject obj = list.addObj();
			obj.putInt("Pvol", pair.getPVolIndex().getIndex());
			obj.putInt("Mu", pair.getSMuNum());
		}
	}
}
