/*
 * Builds the read-only confirmation table for an iSCSI port edit wizard: each row shows one port's
 * settings, read from the edited data that an earlier step left in the proxy cache, not from a
 * fresh query. initTable lays out the columns, grouping IPv4, IPv6, VLAN and iSNS fields under
 * parent columns with parts ids. setModelData then discards the models it is handed, passes an
 * empty map to the base class, and fills the table from the first cached SJctrEditIscsiPortsData.
 * Its port detail list feeds the detail columns, and its port attribute list is supplied under the
 * attribute info kind.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrAttributeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrChannelSpeedColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortSecuritySwitchColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrISNSModeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrISNSTCPIPAddrColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrISNSTCPPortNumColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPDelayedACKColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPEMTUSizeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPIPv4AddrColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPIPv4DefaultGatewayColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPIPv4SubnetMaskAddrColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPIPv6AssignedGatewayColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPIPv6ModeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPKeepAliveTimerColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPMaxWindowSizeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPPortNumColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPSelectiveACKColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrVlanIdColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrVlanTaggingColumnFromPortDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;

/**
 * Editying port of iSCSI confilm data model.
 */
public class SJctrEditIscsiPortsConfirmTableModel extends SJctrTableDataModel {

	/** PortName */
	public static final String KEY_PTNAME = "COM_COL_PTNAME";

	/** IPv4 */
	public static final String KEY_COL_IPV4 = "COM_COL_IPV4";

	/** IPv4 Address */
	public static final String KEY_IPV4_ADDR = "COM_COL_IPV4_ADDR";

	/** Subnet Mask */
	public static final String KEY_IPV4_MASK = "COM_COL_IPV4_SUBNET_MASK";

	/** Default Gateway */
	public static final String KEY_IPV4_GATE = "COM_COL_IPV4_DEF_GATEWAY";

	/** IPv6 */
	public static final String KEY_COL_IPV6 = "COM_COL_IPV6";

	/** IPv6 Mode */
	public static final String KEY_IPV6_MODE = "COM_COL_IPV6_MODE";

	/** IPv6 Link Local Address */
	public static final String KEY_IPV6_LINK = "COM_COL_IPV6_LINK_LOCAL_ADR";

	/** IPv6 Global Address */
	public static final String KEY_IPV6_GLOBAL = "COM_COL_IPV6_GLOBAL_ADR";

	/** Assigned Default Gateway */
	public static final String KEY_IPV6_GATEWAY = "COM_COL_IPV6_ASSIGN_DEF_GATE";

	/** Port Attribute */
	public static final String KEY_PTATTR = "COM_COL_PTATTR";

	/** Port Security */
	public static final String KEY_PTSECU = "COM_COL_PTSECU";

	/** Channel Speed */
	public static final String KEY_CHNLSPEED = "COM_COL_CHNLSPEED";

	/** TCP Port Number */
	public static final String KEY_TCP_PORTNUM = "COM_COL_TCP_PT_NUM";

	/** Selective ACK */
	public static final String KEY_SELECT_ACK = "COM_COL_SEL_ACK";

	/** Delayed ACK */
	public static final String KEY_DELAY_ACK = "COM_COL_DELAY_ACK";

	/** Max Window Size */
	public static final String KEY_MAX_WIN_SIZE = "COM_COL_MAX_WIN_SIZE";

	/** Ethernet MTU Size */
	public static final String KEY_EMTU = "COM_COL_MTU";

	/** Keei Alive Time */
	public static final String KEY_KEEP_ALIVE_TIMER = "COM_COL_KEEP_ALIVE_TIMER";

	/** VLAN */
	public static final String KEY_COL_VLAN = "COM_COL_VLAN";

	/** VLAN ID */
	public static final String KEY_VLAN_ID = "COM_COL_VLAN_ID";

	/** VLAN Tagging Mode */
	public static final String KEY_VLAN_TAG_MODE = "COM_COL_VLAN_TAG_MODE";

	/** iSNS Server */
	public static final String KEY_COL_ISNS_SRV = "COM_COL_ISNS_SRV";

	/** iSNS Mode */
	public static final String KEY_ISNS_MODE = "COM_COL_ISNS_SRV_MODE";

	/** iSNS IP Address/Host Name */
	public static final String KEY_ISNS_IP_ADDR = "COM_COL_ISNS_SRV_IP_ADDR";

	/** iSNS TCP Port Number */
	public static final String KEY_ISNS_TCP_PORT_NUM = "COM_COL_TCP_PT_NUM";

	/**
	 * constructor
	 */
	public SJctrEditIscsiPortsConfirmTableModel() {
		super(false);
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {

		// No search terms are built for any kind class, so the result is always an empty list.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// Returns null for every kind class; rows here are supplied from the cache in setModelData
		// rather than from a ranged fetch.
		return null;
	}

	@Override
	protected void initTable() {
		// Columns appear in the order they are added, so the port name comes first and the groups
		// follow in the order of the calls below.
		addColumn(new SJctrPortNameColumnFromPortDetail(KEY_PTNAME));
		// PortName

		SJctrParentColumn ipv4 = new SJctrParentColumn(KEY_COL_IPV4);
		// The parent column is given a parts id and registered with the table; its child columns
		// are then attached to it rather than to the table.
		ipv4.setPartsId("IPV4");
		addColumn(ipv4);
		{
			ipv4.addColumn(new SJctrTCPIPv4AddrColumnFromPortDetail(KEY_IPV4_ADDR));
			// IPv4 Address

			ipv4.addColumn(new SJctrTCPIPv4SubnetMaskAddrColumnFromPortDetail(KEY_IPV4_MASK));
			// Subnet Mask

			ipv4.addColumn(new SJctrTCPIPv4DefaultGatewayColumnFromPortDetail(KEY_IPV4_GATE));
			// Default Gateway
		}

		SJctrParentColumn ipv6 = new SJctrParentColumn(KEY_COL_IPV6);
		ipv6.setPartsId("IPV6");
		addColumn(ipv6);
		{
			// The link local and global address columns below use the SJctrEditPort classes from
			// this package, while the mode and gateway columns use the shared iSCSI column
			// classes.
			ipv6.addColumn(new SJctrTCPIPv6ModeColumnFromPortDetail(KEY_IPV6_MODE));

			ipv6.addColumn(new SJctrEditPortTCPIPv6LinkLocalAddrColumnFromPortDetail(KEY_IPV6_LINK));

			ipv6.addColumn(new SJctrEditPortTCPIPv6GlobalAddrColumnFromPortDetail(KEY_IPV6_GLOBAL));

			ipv6.addColumn(new SJctrTCPIPv6AssignedGatewayColumnFromPortDetail(KEY_IPV6_GATEWAY));
		}

		addColumn(new SJctrAttributeColumnFromPortDetail(KEY_PTATTR));
		// Port Attribute

		addColumn(new SJctrPortSecuritySwitchColumnFromPortDetail(KEY_PTSECU));
		// Port Security

		addColumn(new SJctrChannelSpeedColumnFromPortDetail(KEY_CHNLSPEED));
		// Channel Speed

		addColumn(new SJctrTCPPortNumColumnFromPortDetail(KEY_TCP_PORTNUM));
		// TCP Port Number

		addColumn(new SJctrTCPSelectiveACKColumnFromPortDetail(KEY_SELECT_ACK));
		// Selective ACK

		addColumn(new SJctrTCPDelayedACKColumnFromPortDetail(KEY_DELAY_ACK));
		// Delayed ACK

		addColumn(new SJctrTCPMaxWindowSizeColumnFromPortDetail(KEY_MAX_WIN_SIZE));
		// Max Window Size

		SJctrTCPEMTUSizeColumnFromPortDetail mtu = new SJctrTCPEMTUSizeColumnFromPortDetail(KEY_EMTU);
		// Only this leaf column, and no other leaf column, gets its own parts id before it is
		// added.
		mtu.setPartsId("MTU_BYTE");
		addColumn(mtu);
		// Ethernet MTU Size

		addColumn(new SJctrTCPKeepAliveTimerColumnFromPortDetail(KEY_KEEP_ALIVE_TIMER));
		// Keei Alive Timer

		SJctrParentColumn vlan = new SJctrParentColumn(KEY_COL_VLAN);
		vlan.setPartsId("VLAN");
		addColumn(vlan);
		{
			vlan.addColumn(new SJctrVlanTaggingColumnFromPortDetail(KEY_VLAN_TAG_MODE));
			// VLAN Tagging Mode

			vlan.addColumn(new SJctrVlanIdColumnFromPortDetail(KEY_VLAN_ID));
			// VLAN ID
		}

		// The iSNS group takes three children: mode, IP address or host name, and TCP port number.
		SJctrParentColumn isns = new SJctrParentColumn(KEY_COL_ISNS_SRV);
		isns.setPartsId("ISNS_SERVER");
		addColumn(isns);
		{
			isns.addColumn(new SJctrISNSModeColumnFromPortDetail(KEY_ISNS_MODE));
			// iSNS Mode

			isns.addColumn(new SJctrISNSTCPIPAddrColumnFromPortDetail(KEY_ISNS_IP_ADDR));
			// iSNS IP Address/Host Name

			isns.addColumn(new SJctrISNSTCPPortNumColumnFromPortDetail(KEY_ISNS_TCP_PORT_NUM));
			// iSNS TCP Port Number
		}
	}

	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {

		// The map received as models is never read; the base class is handed this new empty map
		// instead.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();

		// The base handling of the empty map runs before any cached data is set, so the
		// setBasicData calls below are the only source of rows.
		super.setModelData(map);

		/** confirmDataを取得 */
		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrEditIscsiPortsData.class);
		// A missing or empty cache list leaves the table with only the empty map from the base
		// call; the method logs the fact and returns.
		if (confirmDataList == null || confirmDataList.size() == 0) {
			getLogUty().putlog("setModelData", "confirmData not found");
			return;
		} else {

			// Only the first cached entry is read and any others are ignored; the cast requires
			// that entry to be an SJctrEditIscsiPortsData.
			SJctrEditIscsiPortsData confirmData = (SJctrEditIscsiPortsData) confirmDataList.get(0);

			// The port detail list is set under the SJmoGetPortDetail kind, which the detail-based
			// columns read. Because the data class's setters skip null, this list is an empty list
			// rather than null unless the field was assigned directly.
			setBasicData(SJmoGetPortDetail.class, confirmData.getPortDetailList());

			// The attribute info list is set under its own kind, separately from the port details.
			setBasicData(SJmoGetPortAttributeInfo.class, confirmData.getPortAttributeInfoList());
		}
	}
}
