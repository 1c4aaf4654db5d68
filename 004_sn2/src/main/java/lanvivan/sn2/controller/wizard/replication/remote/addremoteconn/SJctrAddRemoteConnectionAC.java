/*
 * Builds one remote replication request from a connection and a list of paths. The request name
 * comes from the constructor, so the same class serves RCaddRemoteConnection with all of the
 * connection's paths and RCaddRemotePaths with only the added ones. fillRequest writes the
 * connection fields first, then one Paths entry for each given path.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn;

import java.util.List;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;

import lanvivan.sn2.controller.wizard.replication.com.SJctrRcRequestAC;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

/**
 * リモート接続の追加、パスの追加と削除の実行コントローラ<br>
 * 要求（RCaddRemoteConnection、RCaddRemotePaths、RCdeleteRemotePaths）は接続（CuFree 1 システム / 0 CU、
 * LocalCu、RemoteCu、Model、Serial、PathGroup、Ssids、MinPaths、RioMih、Rtt、Freeze）と、対象のパス
 * （Paths の Port、RemotePort）を送る。
 */
public class SJctrAddRemoteConnectionAC extends SJctrRcRequestAC {

	private static final long serialVersionUID = 1L;

	/** 要求の名前 */
	private final String funcId;

	/** 接続 */
	private final SJmoRemoteReplicationRCUInfo rcuInfo;

	/** 対象のパス */
	private final List<SJmoRemoteReplicationRCUPathInfo> paths;

	/**
	 * コンストラクタ
	 * @param funcId	要求の名前
	 * @param rcuInfo	接続
	 * @param paths		対象のパス
	 */
	public SJctrAddRemoteConnectionAC(String funcId, SJmoRemoteReplicationRCUInfo rcuInfo,
			List<SJmoRemoteReplicationRCUPathInfo> paths) {
		this.funcId = funcId;
		this.rcuInfo = rcuInfo;
		this.paths = paths;
	}

	@Override
	protected String getFuncId() {
		return funcId;
	}

	@Override
	protected void fillRequest(SanRequest request) throws SanDataException {
		request.putInt("CuFree", rcuInfo.getICUFree());
		request.putInt("LocalCu", rcuInfo.getSCUNo());
		request.putInt("RemoteCu", rcuInfo.getSCu());
		request.putInt("Model", rcuInfo.getIControllerID());
		request.putString("Serial", rcuInfo.getStrSN());
		request.putInt("PathGroup", rcuInfo.getIRCUID());
		// Only the first getINumofSSID entries of the SSID array are sent. With a count of 2 and
		// four slots, just slots 0 and 1 go into Ssids. The count must not exceed the array
		// length, or arraycopy throws.
		int[] ssids = new int[rcuInfo.getINumofSSID()];
		System.arraycopy(rcuInfo.getISSID(), 0, ssids, 0, ssids.length);
		request.putIntArray("Ssids", ssids);
		request.putInt("MinPaths", rcuInfo.getRCUOption().getINumofMimPath());
		request.putInt("RioMih", rcuInfo.getRCUOption().getIRIOMIHTime());
		request.putInt("Rtt", rcuInfo.getRCUOption().getIRtTime());
		request.putInt("Freeze", rcuInfo.getRCUOption().getIFreezeOption());
		// Each path becomes one object holding its local Port and RemotePort, in list order. An
		// empty list still sends an empty Paths list.
		SanList list = request.newList("Paths");
		for (SJmoRemoteReplicationRCUPathInfo path : paths) {
			SanObject obj = list.addObj();
			obj.putInt("Port", path.getSPort());
			obj.putInt("RemotePort", path.getIRCUPortNo());
		}
	}
}
