/*
 * Reads the capacity of the LDEV behind a LUN path row.
 */
package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;

/**
 * LUN パス（SJctrPortLunTableKey）の LDEV の容量のカラム
 */
public class SJctrCapacityColumnFromPortLunTableKey extends SJctrCapacityColumnFromLdevDetail {

	public SJctrCapacityColumnFromPortLunTableKey(String key) {
		super(key);
	}

	/**
	 * LUN パスの LDEV
	 */
	@Override
	protected Object toLdevRow(Object row) {
		// Rows must be SJctrPortLunTableKey or the cast throws; display and sorting both reach the
		// LDEV through this method.
		return ((SJctrPortLunTableKey) row).getPortLunDetail().getLdevIndex();
	}
}
