/*
 * Shows the name of a LUN path's port.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * LUN パスのポート名のカラム
 */
public class SJctrPortNameColumnFromPortLunTableKey extends SJctrPortLunTableKeyColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPortNameColumnFromPortLunTableKey(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoPortLunDetail path, SJmoPortDetail port, Map<Class<?>, List<?>> modelData) {
		// A path whose port is not among the fetched port details shows "?" rather than passing
		// null to the name formatter.
		return port == null ? "?" : getTable().getComUtility().getPortUtility().toPortNameDisplay(port);
	}
}
