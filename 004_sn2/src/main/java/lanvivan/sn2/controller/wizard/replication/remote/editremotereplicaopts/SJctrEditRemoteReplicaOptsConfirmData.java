/*
 * Serializable holder for what the remote replica options page confirmed. The edit page sets
 * copyType and fills only the two lists that match it: the TC lists for 0 and the UR lists for 1.
 * The other two lists stay empty. The apply controller reads the lists back using the same
 * copy-type choice.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyCUOptionSystemInfo;

/**
 * リモートレプリカのオプションの編集の確認データ（コピー種別 0 TC / 1 UR、設定するシステムのオプション、
 * 対象の CU）
 */
public class SJctrEditRemoteReplicaOptsConfirmData implements Serializable {

	private static final long serialVersionUID = 1L;

	/** コピー種別 */
	private int copyType = -1;

	/** システムのオプション（TC） */
	private List<SJmoTrueCopyCUOptionSystemInfo> systemOptInfoTc = new ArrayList<SJmoTrueCopyCUOptionSystemInfo>();

	/** システムのオプション（UR） */
	private List<SJmoTrueCopyCUOptionSystemInfo> systemOptInfoUr = new ArrayList<SJmoTrueCopyCUOptionSystemInfo>();

	/** 対象の CU（TC） */
	private List<SJmoRemoteReplicationMRCUInfo> cusOptInfoTc = new ArrayList<SJmoRemoteReplicationMRCUInfo>();

	/** 対象の CU（UR） */
	private List<SJmoRemoteReplicationMRCUInfo> cusOptInfoUr = new ArrayList<SJmoRemoteReplicationMRCUInfo>();

	/** 表示に要るデータ */
	private final Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	public int getCopyType() {
		return copyType;
	}

	public void setCopyType(int copyType) {
		this.copyType = copyType;
	}

	/**
	 * Returns the live list, not a copy. The edit page adds to these lists directly.
	 */
	public List<SJmoTrueCopyCUOptionSystemInfo> getSystemOptInfoTc() {
		return systemOptInfoTc;
	}

	public List<SJmoTrueCopyCUOptionSystemInfo> getSystemOptInfoUr() {
		return systemOptInfoUr;
	}

	public List<SJmoRemoteReplicationMRCUInfo> getCusOptInfoTc() {
		return cusOptInfoTc;
	}

	public List<SJmoRemoteReplicationMRCUInfo> getCusOptInfoUr() {
		return cusOptInfoUr;
	}

	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}
}
