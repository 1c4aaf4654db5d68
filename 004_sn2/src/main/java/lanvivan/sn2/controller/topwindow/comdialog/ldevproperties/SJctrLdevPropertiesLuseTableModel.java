/*
 * Table of the LDEVs in the LUSE: initTable sets LDEV ID and capacity columns, and getRows returns
 * the consecutive LDEV indexes gathered for a LUSE of more than one LDEV.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;

/**
 * LDEV のプロパティのLUSE の LDEV の表（行は SJmoLdevIndex）
 */
public class SJctrLdevPropertiesLuseTableModel extends SJctrLdevPropertiesTableModel {

	@Override
	protected void initTable() {
		addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
		addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
		setPrimaryColumn("COM_COL_LDEVID");
		setPrimaryClass(SJmoLdevIndex.class);
	}

	@Override
	protected List<?> getRows(SJctrLdevPropertiesData data) {
		// Empty when the LDEV is not part of a LUSE of two or more.
		return data.getLuseLdevs();
	}
}
