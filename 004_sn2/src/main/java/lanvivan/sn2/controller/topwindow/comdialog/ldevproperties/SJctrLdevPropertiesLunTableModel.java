/*
 * Table of the LDEV's LU paths: initTable sets the port, host group or iSCSI target alias, and LUN
 * ID columns, and getRows returns the path list gathered for the LDEV.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrHGNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;

/**
 * LDEV のプロパティのLU パスの表（行は SJctrPortLunTableKey）
 */
public class SJctrLdevPropertiesLunTableModel extends SJctrLdevPropertiesTableModel {

	@Override
	protected void initTable() {
		addColumn(new SJctrPortNameColumnFromPortLunTableKey("COM_COL_PTNAME"));
		addColumn(new SJctrHGNameColumnFromPortLunTableKey("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
		addColumn(new SJctrLunIdColumnFromPortLunTableKey("COM_COL_LUNID"));
		setPrimaryColumn("COM_COL_PTNAME");
		// The base class answers getBasicDataList with these rows only when asked for this class.
		setPrimaryClass(SJctrPortLunTableKey.class);
	}

	@Override
	protected List<?> getRows(SJctrLdevPropertiesData data) {
		return data.getLuPaths();
	}
}
