/*
 * Table of the secondary volumes of the LDEV's non-snapshot local pairs: initTable sets S-VOL LDEV
 * ID and name columns, and getRows returns the S-VOL indexes gathered where this LDEV is the
 * primary volume.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;

/**
 * LDEV のプロパティのローカルペア（スナップショット以外）の副 VOL の表（行は SJmoLdevIndex）
 */
public class SJctrLdevPropertiesPairTableModelSI extends SJctrLdevPropertiesTableModel {

	@Override
	protected void initTable() {
		addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_SVOL_LDEVID"));
		addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_SVOL_LDEVNAME"));
		setPrimaryColumn("COM_COL_SVOL_LDEVID");
		setPrimaryClass(SJmoLdevIndex.class);
	}

	@Override
	protected List<?> getRows(SJctrLdevPropertiesData data) {
		// Only pairs with a non-null S-VOL index appear here.
		return data.getSiSVols();
	}
}
