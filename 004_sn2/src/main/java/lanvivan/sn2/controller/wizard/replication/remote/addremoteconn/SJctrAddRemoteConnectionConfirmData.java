/*
 * Carries what the add-connection confirm screen shows: the connection list and, keyed by fetch
 * class name, the data its table needs.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

/**
 * リモート接続の追加の確認データ（追加する接続と、確認画面の表示に要るポートの詳細）
 */
public class SJctrAddRemoteConnectionConfirmData implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 接続 */
	private List<SJmoRemoteReplicationRCUInfo> rcuInfo = new ArrayList<SJmoRemoteReplicationRCUInfo>();

	/** 表示に要るデータ（取得種別のクラス名ごと） */
	private final Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	public List<SJmoRemoteReplicationRCUInfo> getRCUInfo() {
		return rcuInfo;
	}

	public void setRCUInfo(List<SJmoRemoteReplicationRCUInfo> rcuInfo) {
		this.rcuInfo = rcuInfo;
	}

	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	/**
	 * 確認画面の表示に要るデータ（ポートの詳細）をページのキャッシュから取る
	 * @param dc ページの DC
	 */
	public void setNeedData(SJctrWizardDataController dc) {
		// Only the port details are stored, under SJmoGetPortDetail's class name, which is the key
		// the confirm screen reads. Calling this again replaces that entry.
		needDataMap.put(SJmoGetPortDetail.class.getName(), dc.getModelData(SJmoGetPortDetail.class));
	}
}
