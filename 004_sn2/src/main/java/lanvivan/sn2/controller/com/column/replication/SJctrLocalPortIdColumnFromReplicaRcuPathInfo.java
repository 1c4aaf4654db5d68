/*
 * Local-port column for remote connection paths. It reuses the port-name column from port details
 * and only changes the sort type to 0.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;

/**
 * リモート接続のパス（SJmoRemoteReplicationRCUPathInfo）のローカルポートのカラム（パスのポートのポート詳細の
 * ポート名。無い場合 "?"、表示文字列の順に並ぶ）
 */
public class SJctrLocalPortIdColumnFromReplicaRcuPathInfo extends SJctrPortNameColumnFromPortDetail {

	public SJctrLocalPortIdColumnFromReplicaRcuPathInfo(String key) {
		super(key);
	}

	@Override
	public int getSortType() {
		return 0;
	}
}
