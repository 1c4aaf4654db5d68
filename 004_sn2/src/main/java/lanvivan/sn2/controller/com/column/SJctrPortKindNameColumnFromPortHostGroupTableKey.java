/*
 * Shows Fibre or iSCSI for the port of a host row. It points the inherited port lookup at the
 * row's port and renders that port's kind.
 */
package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * ホストの行（SJctrPortHostGroupWwnTableKey）のポートの種別（Fibre、iSCSI）のカラム（ポート詳細に無いポートは "?"）
 */
public class SJctrPortKindNameColumnFromPortHostGroupTableKey extends SJctrPortDetailValueColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPortKindNameColumnFromPortHostGroupTableKey(String key) {
		super(key);
	}

	/**
	 * 行のポート
	 */
	@Override
	protected Object toPortRow(Object row) {
		// The cast expects SJctrPortHostGroupWwnTableKey rows. Through getObject, the same port is
		// also used for sorting.
		return ((SJctrPortHostGroupWwnTableKey) row).getPort();
	}

	@Override
	protected String toDispString(SJmoPortDetail port) {
		return SJctrPortUtility.toPortKindName(port);
	}
}
