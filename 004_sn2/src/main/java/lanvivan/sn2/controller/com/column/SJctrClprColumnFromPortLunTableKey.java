package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;

/**
 * LUN パス（SJctrPortLunTableKey）の LDEV の CLPR のカラム
 */
public class SJctrClprColumnFromPortLunTableKey extends SJctrClprFromLdevDetailColumn {

	public SJctrClprColumnFromPortLunTableKey(String key) {
		super(key);
	}

	/**
	 * LUN パスの LDEV
	 */
	@Override
	protected Object toLdevRow(Object row) {
		return ((SJctrPortLunTableKey) row).getPortLunDetail().getLdevIndex();
	}
}
