/*
 * Shows the port kind of a LUN path's port.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * LUN パスのポートの種別（Fibre、iSCSI）のカラム
 */
public class SJctrPortKindNameColumnFromPortLunTableKey extends SJctrPortLunTableKeyColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPortKindNameColumnFromPortLunTableKey(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoPortLunDetail path, SJmoPortDetail port, Map<Class<?>, List<?>> modelData) {
		// A port missing from the fetched port details shows "?" instead of passing null to
		// toPortKindName.
		return port == null ? "?" : SJctrPortUtility.toPortKindName(port);
	}
}
