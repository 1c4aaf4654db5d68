/*
 * Shows the MP blade of an LDEV by passing its blade id and the table's common utility to
 * SJctrOwnerShipUtility.toMpBladeIdDisplay.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import lanvivan.sn2.controller.com.column.SJctrLdevDetailColumn;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV を担当する MP ブレードのカラム（表示は SJctrOwnerShipUtility.toMpBladeIdDisplay）
 */
public class SJctrMPBladeIDColumnFromLdevDetail extends SJctrLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrMPBladeIDColumnFromLdevDetail(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoLdevDetail ldev) {
		// All formatting of the id, including any special values, is left to the utility.
		return SJctrOwnerShipUtility.toMpBladeIdDisplay(getTable().getComUtility(), ldev.getIMpBladeId());
	}
}
