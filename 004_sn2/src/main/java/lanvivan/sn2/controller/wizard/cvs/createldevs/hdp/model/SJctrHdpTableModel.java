/*
 * Supplies the rows and columns of an LDEV table, taking every list from the proxy cache.
 * getBasicDataList registers the LDEV details cached under KEY_ADD_LDEV_DETAIL, together with the
 * cached RSG, virtual DKC and virtual LDEV lists, and returns the LDEV details unsorted as the
 * rows. setModelData discards its argument, resets the base model with an empty map and registers
 * the LDEV details again. makeCapacityUnitInfo is overridden with an empty body.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.cvs.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRsgFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrCLPRFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrDriveTypeRpmColumnFromLdevDetaill;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrMPPKGColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrNewPageAssingmentFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrPbTSMFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrPoolNameFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrRelocationPriorityFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrSSIDFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrTierLevelFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseTableModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrTseAttriFromLDEVDetailColumn;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrHdpTableModel extends SJctrCreateLDEVsBaseTableModel implements SJctrCreateLDEVsDef,SJctrCVSMacro{


	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		List DataList = getDataController().getProxy().getCache("KEY_ADD_LDEV_DETAIL");
		// When nothing is cached, the rows become an empty list and the mainframe volume flag is
		// cleared. When a list is cached, the flag is left as it was.
		if (DataList == null){
			DataList = new ArrayList<>();
			setMainframeVolumeFlg(false);
		}

		setBasicData(SJmoGetLdevDetail.class, DataList);

		// These unchecked casts do not check element types. Each list, null included, is
		// registered under the same key it was cached under.
		List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>)getDataController().getProxy().getCache(KEY_CLASS_GETRSGDETAIL);
		setBasicData(KEY_CLASS_GETRSGDETAIL, allRsgsList);

		List<SJmoHUVMVirtualDkc> VDkcList = (List<SJmoHUVMVirtualDkc>)getDataController().getProxy().getCache(KEY_CLASS_GETHUVMVDKC);
		setBasicData(KEY_CLASS_GETHUVMVDKC,VDkcList);
		List<SJmoHUVMVirtualLdev> VLdevList = (List<SJmoHUVMVirtualLdev>)getDataController().getProxy().getCache(KEY_CLASS_GETHUVMVLDEV);
		setBasicData(KEY_CLASS_GETHUVMVLDEV,VLdevList);
		// The same list object that was registered under SJmoGetLdevDetail.class is returned, so
		// the rows and that basic data share one list.
		return DataList;
	}

	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models){
		// The models argument is ignored. The base model receives an empty map, and the LDEV
		// details are then registered straight from the cache, with no replacement of a missing
		// entry by an empty list.
		Map<SJctrGetDirectWrapper,List<?>> map = new HashMap<>();
		super.setModelData(map);
		List LDEVData = getDataController().getProxy().getCache("KEY_ADD_LDEV_DETAIL");
		setBasicData(SJmoGetLdevDetail.class, LDEVData);
	}


	/**
	 * With this empty body, any call to makeCapacityUnitInfo on this model does nothing.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
	}


	@Override
	protected void initTable() {
		// Same column keys and order as SJctrHdpConfirmTableModel, but without the COM_COL_VOLTYPE
		// column.
		addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
		addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
		addColumn(new SJctrPoolNameFromLDEVDetailColumn("COM_COL_POOLNAME"));

		addColumn(new SJctrDriveTypeRpmColumnFromLdevDetaill("COM_COL_DRIVETYPE"));
		addColumn(new SJctrRaidLevelFromLdevDetailColumn("COM_RAIDLEV"));
		addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));
		addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
		addColumn(new SJctrSSIDFromLDEVDetailColumn("COM_COL_SSID"));
		addColumn(new SJctrCLPRFromLDEVDetailColumn("COM_COL_CLPR"));
		addColumn(new SJctrMPPKGColumnFromLdevDetail("COM_COL_MPPKG"));
		addColumn(new SJctrPbTSMFromLDEVDetailColumn("COM_COL_PBTSM"));
		addColumn(new SJctrTierLevelFromLDEVDetailColumn("COM_COL_POLICY"));
		addColumn(new SJctrNewPageAssingmentFromLDEVDetailColumn("COM_COL_NEWPAGE"));
		addColumn(new SJctrRelocationPriorityFromLDEVDetailColumn("COM_COL_RELOCATION_PRIORITY"));
		addColumn(new SJctrTseAttriFromLDEVDetailColumn("COM_COL_LDEVATTR"));
		addColumn(new SJctrRsgFromLdevDetailColumn("COM_COL_RSGNAME"));
		// As in the confirmation table, parts id VDKC is set on the virtual storage system column
		// before addColumn receives it.
		SJctrVssModelSNoLdevColumnFromVirtualDKC vssMdlSNoLdev = new SJctrVssModelSNoLdevColumnFromVirtualDKC("COM_COL_V_STORAGE_SYSTEM");
		vssMdlSNoLdev.setPartsId("VDKC");
		addColumn(vssMdlSNoLdev);
	}
}
