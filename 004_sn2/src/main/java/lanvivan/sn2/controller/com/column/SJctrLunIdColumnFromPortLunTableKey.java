/*
 * Shows a LUN path's LUN number either in decimal or as four hex digits, chosen by a setting in
 * the user session.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * LUN パスの LUN ID のカラム（ユーザの表記により 16 進 4 桁または 10 進）
 */
public class SJctrLunIdColumnFromPortLunTableKey extends SJctrPortLunTableKeyColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrLunIdColumnFromPortLunTableKey(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoPortLunDetail path, SJmoPortDetail port, Map<Class<?>, List<?>> modelData) {
		// The setting is read from the owner's user session on every call rather than stored in
		// the column, so the choice is made anew each time the text is built.
		if (SJctrPortUtility.isLunIdDecimal(getTable().getDataController().getOwner().getUserSession())) {
			return SJctrComUtility.toDecString(path.getSLUN());
		}
		return SJctrComUtility.toHexString(path.getSLUN(), 4, true);
	}
}
