/*
 * Port-condition column that shows the port's kind name from SJctrPortUtility and ignores the
 * status info.
 */
package lanvivan.sn2.controller.com.column.portcondition;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.topwindow.portcondition.SJctrDKCKgetPortLEDStatusInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * ポート状態の表のアダプタタイプ（ポートの種別）のカラム
 */
public class SJctrAdapterTypeColumnFromPortDetail extends SJctrPortConditionBaseColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrAdapterTypeColumnFromPortDetail(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoPortDetail port, SJctrDKCKgetPortLEDStatusInfo info) {
		// Runs only when the base class found a status for the port. Otherwise the cell shows "?",
		// even though the kind name needs no status.
		return SJctrPortUtility.toPortKindName(port);
	}
}
