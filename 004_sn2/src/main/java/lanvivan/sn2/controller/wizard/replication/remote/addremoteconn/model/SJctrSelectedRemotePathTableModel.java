package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model;

import java.util.List;

import lanvivan.sn2.controller.com.column.replication.SJctrLocalPortIdColumnFromReplicaRcuPathInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemotePortIdColumnFromReplicaRcuPathInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrSelectedRmPathTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

/**
 * Table of selected remote paths with local and remote port ID columns. Rows are
 * SJmoRemoteReplicationRCUPathInfo.
 */
public class SJctrSelectedRemotePathTableModel extends SJctrSelectedRmPathTableDataModelBase{
	/** list of RCU info */
	private List<SJmoRemoteReplicationRCUInfo> rcuInfo = null;
	
	@Override
	protected void initTable() {
		// set columns for local and remote port IDs
		addColumn(new SJctrLocalPortIdColumnFromReplicaRcuPathInfo("COM_COL_LOCAL_PTNAME"));
		addColumn(new SJctrRemotePortIdColumnFromReplicaRcuPathInfo("COM_COL_REMOTE_PTNAME"));

		// This id must match the id given to the local port column above.
		setPrimaryColumn("COM_COL_LOCAL_PTNAME");

		setPrimaryClass(SJmoRemoteReplicationRCUPathInfo.class);
	}
	
	/**
	 * Registers the RCU info list as basic data, then returns the basic data list of the given class.
	 */
	@Override
	public List<?> getBasicDataList(Class<?> basicClass) {
		// rcuInfo is registered again on every call, so the latest list from
		// setRemoteReplicationRCUInfo is used. It is null until that setter is called.
		setBasicData(SJmoRemoteReplicationRCUInfo.class, rcuInfo);
		return super.getBasicDataList(basicClass);
	}
	
	/**
	 * Sets the list of RCU info used as basic data of the table.
	 * @param rcuInfo RCU info list
	 */
	public void setRemoteReplicationRCUInfo(List<SJmoRemoteReplicationRCUInfo> rcuInfo){
		// Stores the list reference. It takes effect at the next getBasicDataList call.
		this.rcuInfo = rcuInfo;
	}

}
