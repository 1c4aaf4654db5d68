/*
 * Shows the volume type of a LUN path's LDEV. Only toLdevRow is replaced, so the lookup and
 * formatting stay those of the LDEV volume type column.
 */
package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;

/**
 * LUN パス（SJctrPortLunTableKey）の LDEV のボリューム種別のカラム
 */
public class SJctrVolumeTypeFromPortLunInfoTableKey extends SJctrVolumeTypeFromLdevDetailColumn {

	public SJctrVolumeTypeFromPortLunInfoTableKey(String key) {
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
