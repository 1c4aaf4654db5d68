/*
 * Shows an iSCSI port's IPv4 address.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import lanvivan.sn2.controller.com.column.SJctrPortDetailValueColumn;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * iSCSI ポートの IPv4 アドレスのカラム（アドレスの無いポートは「-」）
 */
public class SJctrTCPIPv4AddrColumnFromPortDetail extends SJctrPortDetailValueColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrTCPIPv4AddrColumnFromPortDetail(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoPortDetail port) {
		// A null and an empty address both show "-", so a port with no address never leaves a
		// blank cell.
		return port.getStrIpAddress() == null || port.getStrIpAddress().isEmpty() ? "-" : port.getStrIpAddress();
	}
}
