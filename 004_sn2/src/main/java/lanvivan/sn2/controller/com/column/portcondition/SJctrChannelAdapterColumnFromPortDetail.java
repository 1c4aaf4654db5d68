/*
 * Port-condition column that shows the location string held in the port's LED status info, not
 * anything from the port detail.
 */
package lanvivan.sn2.controller.com.column.portcondition;

import lanvivan.sn2.controller.topwindow.portcondition.SJctrDKCKgetPortLEDStatusInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * ポート状態の表のチャネルアダプタのカラム
 */
public class SJctrChannelAdapterColumnFromPortDetail extends SJctrPortConditionBaseColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrChannelAdapterColumnFromPortDetail(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoPortDetail port, SJctrDKCKgetPortLEDStatusInfo info) {
		// info is non-null here, because the base class returns "?" before calling this method
		// when no status exists.
		return info.getStrPKLocation();
	}
}
