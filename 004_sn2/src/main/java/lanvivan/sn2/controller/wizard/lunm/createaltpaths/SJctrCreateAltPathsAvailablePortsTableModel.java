/*
 * Base table for choosing ports: each row is one port detail, and the three columns read its name,
 * attribute and security switch from that detail.
 */
package lanvivan.sn2.controller.wizard.lunm.createaltpaths;

import lanvivan.sn2.controller.com.column.SJctrAttributeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortSecuritySwitchColumnFromPortDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * 使用可能なポートの表の基底クラス（行はポートの詳細。カラムはポート、属性、セキュリティ）
 */
public abstract class SJctrCreateAltPathsAvailablePortsTableModel extends SJctrTableDataModel {

	@Override
	protected void initTable() {
		addColumn(new SJctrPortNameColumnFromPortDetail("COM_COL_PTNAME"));
		addColumn(new SJctrAttributeColumnFromPortDetail("COM_COL_PTATTR"));
		addColumn(new SJctrPortSecuritySwitchColumnFromPortDetail("COM_COL_PTSECU"));
		// Declares port details as the row type, which matches the three FromPortDetail columns
		// above.
		setPrimaryClass(SJmoPortDetail.class);
	}
}
