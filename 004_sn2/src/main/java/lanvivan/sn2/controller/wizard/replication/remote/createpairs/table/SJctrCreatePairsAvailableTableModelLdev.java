/*
 * Table model listing the LDEVs offered for pair creation, one row per SJmoLdevDetail keyed by
 * LDEV ID. Its columns are ID, name, volume type, emulation type, capacity and CLPR. Rows come
 * from the inherited basicDataList, which is returned whatever class is asked for. The capacity
 * settings mark the volumes as mainframe, not open or DP.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.table;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrClprFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcLdevTableDataModelBase;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrCreatePairsAvailableTableModelLdev extends SJctrRcLdevTableDataModelBase {
	
	public SJctrCreatePairsAvailableTableModelLdev(){
		// Unit-selection notification is turned off when the model is created, before any table
		// use.
		setNotifyUnitSelect(false);
	}
	
	@Override
	protected void initTable(){
		addColumn(new SJctrLdevIdColumnFromLdevDetail("COM_COL_LDEVID"));
		addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
		addColumn(new SJctrVolumeTypeFromLdevDetailColumn("COM_COL_VOLTYPE"));
		addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));
		addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
		addColumn(new SJctrClprFromLdevDetailColumn("COM_COL_CLPR"));
		setPrimaryColumn("COM_COL_LDEVID");
		setPrimaryClass(SJmoLdevDetail.class);
	}
	
	@Override
	public List<?> getBasicDataList(Class<?> cls){
		// The class argument is ignored, and every caller gets the same inherited list.
		return basicDataList;
	}
	
	@Override
	protected void makeCapacityUnitInfo(){
		setCapacityFlg(true);
		setDpVolumeFlg(false);
		setOpenVolumeFlg(false);
		setMainframeVolumeFlg(true);
	}
}
