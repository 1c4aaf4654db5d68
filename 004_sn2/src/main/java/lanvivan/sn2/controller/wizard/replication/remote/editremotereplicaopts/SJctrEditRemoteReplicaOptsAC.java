/*
 * Apply controller that turns confirmed remote replica option edits into an
 * RCupdateRemoteReplicaOptions request. fillRequest reads only the TC lists or only the UR lists
 * of the confirm data: copy type 0 picks TC, and any other value picks UR.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts;

import java.util.List;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.rmi.SanRequest;

import lanvivan.sn2.controller.wizard.replication.com.SJctrRcRequestAC;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMRCUInfo;

/**
 * リモートレプリカのオプションの編集の実行コントローラ（要求 RCupdateRemoteReplicaOptions: CopyType、
 * MaxInitCopy、対象の CU Cus）
 */
public class SJctrEditRemoteReplicaOptsAC extends SJctrRcRequestAC {

	private static final long serialVersionUID = 1L;

	/** 確認データ */
	private final SJctrEditRemoteReplicaOptsConfirmData data;

	public SJctrEditRemoteReplicaOptsAC(SJctrEditRemoteReplicaOptsConfirmData data) {
		this.data = data;
	}

	@Override
	protected String getFuncId() {
		return "RCupdateRemoteReplicaOptions";
	}

	@Override
	protected void fillRequest(SanRequest request) throws SanDataException {
		boolean tc = data.getCopyType() == 0;
		request.putInt("CopyType", data.getCopyType());
		// Takes the first system option of the chosen type, so that list must not be empty. The
		// edit page's checkEndData ensures this by adding exactly one entry.
		request.putInt("MaxInitCopy", (tc ? data.getSystemOptInfoTc() : data.getSystemOptInfoUr()).get(0).getICopyCountFlg());
		List<SJmoRemoteReplicationMRCUInfo> cus = tc ? data.getCusOptInfoTc() : data.getCusOptInfoUr();
		// Copies each target CU number into an int array in list order. An empty CU list sends an
		// empty Cus array.
		int[] cuList = new int[cus.size()];
		for (int i = 0; i < cuList.length; i++) {
			cuList[i] = cus.get(i).getSCu();
		}
		request.putIntArray("Cus", cuList);
	}
}
