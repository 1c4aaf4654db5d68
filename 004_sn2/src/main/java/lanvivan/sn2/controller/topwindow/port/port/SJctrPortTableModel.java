/*
 * Builds the port table, one row per port detail, with the port name, the port kind and an address
 * column.
 */
package lanvivan.sn2.controller.topwindow.port.port;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * ポートの表（行は SJmoPortDetail。ポート名、種別、WWN または IP アドレス）
 */
public class SJctrPortTableModel extends SJctrTableDataModel {

	@Override
	protected void initTable() {
		SJctrPortNameColumnFromPortDetail name = new SJctrPortNameColumnFromPortDetail("COM_COL_PTNAME");
		// The name column stays visible regardless of column settings and is also the primary
		// column.
		name.setShowColumnAlways(true);
		addColumn(name);
		addColumn(new SJctrColumn("COM_COL_PORT_KIND") {
			@Override
			public String toDispString(List<?> dataList) {
				return SJctrPortUtility.toPortKindName((SJmoPortDetail) dataList.get(0));
			}
		});
		addColumn(new SJctrColumn("COM_COL_ADDRESS") {
			@Override
			public String toDispString(List<?> dataList) {
				SJmoPortDetail port = (SJmoPortDetail) dataList.get(0);
				// iSCSI ports show their IP address; every other port kind shows its WWN.
				return port.getByPortKindNo() == SJmoPortDetail.PORT_KIND_ISCSI ? port.getStrIpAddress() : port.getStrWwn();
			}
		});
		setPrimaryColumn("COM_COL_PTNAME");
		// The columns cast dataList's first element to SJmoPortDetail, which holds while rows come
		// from this port detail request.
		setPrimaryClass(SJmoGetPortDetail.class);
	}
}
