/*
 * Table of the hosts reached through the LDEV's LU paths: initTable sets the port type, HBA or
 * iSCSI name, and host name columns, and getRows returns the host rows SJctrLdevPropertiesData
 * built for each host group WWN or iSCSI name.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrHostNameColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostWwnColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortKindNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;

/**
 * LDEV のプロパティのLU パスのホストの表（行は SJctrPortHostGroupWwnTableKey）
 */
public class SJctrLdevPropertiesHostTableModel extends SJctrLdevPropertiesTableModel {

	@Override
	protected void initTable() {
		addColumn(new SJctrPortKindNameColumnFromPortHostGroupTableKey("COM_COL_PTTYPE"));
		addColumn(new SJctrHostWwnColumnFromPortHostGroupWwnTableKey("COM_COL_HBA_ISCSI_NAME"));
		addColumn(new SJctrHostNameColumnFromPortHostGroupWwnTableKey("COM_COL_HTNAME"));
		// The primary class must match the row type built in SJctrLdevPropertiesData.addHosts,
		// because the base class supplies rows only for this class.
		setPrimaryColumn("COM_COL_HBA_ISCSI_NAME");
		setPrimaryClass(SJctrPortHostGroupWwnTableKey.class);
	}

	@Override
	protected List<?> getRows(SJctrLdevPropertiesData data) {
		return data.getHosts();
	}
}
