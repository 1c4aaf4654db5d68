/*
 * Shows an iSCSI port's TCP port number.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import lanvivan.sn2.controller.com.column.SJctrPortDetailValueColumn;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * iSCSI ポートの TCP ポート番号のカラム（番号の無いポートは「-」）
 */
public class SJctrTCPPortNumColumnFromPortDetail extends SJctrPortDetailValueColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrTCPPortNumColumnFromPortDetail(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoPortDetail port) {
		// Zero or a negative number means the port has no number and shows "-". For example, 3260
		// shows "3260".
		return port.getITcpPort() <= 0 ? "-" : String.valueOf(port.getITcpPort());
	}
}
