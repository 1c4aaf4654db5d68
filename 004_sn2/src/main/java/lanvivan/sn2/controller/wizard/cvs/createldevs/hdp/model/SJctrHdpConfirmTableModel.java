/*
 * Builds the rows and columns of a confirmation table for LDEVs. Both data methods read a list
 * from the proxy cache under KEY_CLASS_CONFIRMDATA and use only its first element, an
 * SJctrCreateLDEVsHdpConfirmData. getBasicDataList passes that element's RSG, virtual DKC and
 * virtual LDEV lists to setBasicData and returns its LDEV detail list as the rows. setModelData
 * resets the base model with an empty map, then registers the same LDEV detail list under
 * SJmoGetLdevDetail.class. initTable defines the columns shown for those rows.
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
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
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
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.cntl.SJctrCreateLDEVsHdpConfirmData;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrTseAttriFromLDEVDetailColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;

public class SJctrHdpConfirmTableModel extends SJctrCreateLDEVsBaseTableModel implements SJctrCreateLDEVsDef,SJctrCVSMacro{

	/**
	 * No search terms are built for any kind class, so the returned list is always empty.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		List<SJmoSearchTerm_IF> retList = new ArrayList<>();

		return retList;
	}

	/**
	 * Returns null for every kind class, so no range is supplied to the base model.
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {

		return null;
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The confirmation data comes from the proxy cache; the cls argument is never read.
		List<?> confirmDataList = (List<?>)getDataController().getProxy().getCache(KEY_CLASS_CONFIRMDATA);
		// A missing or empty cache entry yields a fresh empty list, and the RSG and virtual
		// DKC/LDEV basic data are not set on that call.
		if(null == confirmDataList || confirmDataList.size() == 0){
			return new ArrayList<>();
		}
		// Only the first cached element is used and any further elements are ignored. If the first
		// element is not an SJctrCreateLDEVsHdpConfirmData, this cast throws a ClassCastException.
		SJctrCreateLDEVsHdpConfirmData confirmData = (SJctrCreateLDEVsHdpConfirmData)confirmDataList.get(0);

		List<?> allRsgsList = confirmData.getAllRsgsList();
		// The lists taken from the confirmation data are handed to setBasicData as they are, each
		// under its own key, without any null check.
		setBasicData(KEY_CLASS_GETRSGDETAIL, allRsgsList);

		//VirtualDKC情報
		List<SJmoHUVMVirtualDkc> VDkcList = confirmData.getVDkcList();
		setBasicData(KEY_CLASS_GETHUVMVDKC,VDkcList);

		//VirtualLDEV情報
		List<SJmoHUVMVirtualLdev> VLdevList = confirmData.getVLdevList();
		setBasicData(KEY_CLASS_GETHUVMVLDEV,VLdevList);

		//LDEV情報
		return confirmData.getLdevDetailList();
	}

	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models){
		// The models argument is ignored. The base model is given an empty map, and the LDEV rows
		// are registered below from the confirmation cache instead.
		Map<SJctrGetDirectWrapper,List<?>> map = new HashMap<>();
		super.setModelData(map);

		List<?> confirmDataList = (List<?>)getDataController().getProxy().getCache(KEY_CLASS_CONFIRMDATA);
		// With no confirmation data the method returns right after the base call, so no LDEV
		// detail list is registered.
		if(null == confirmDataList || confirmDataList.size() == 0){
			return;
		}
		SJctrCreateLDEVsHdpConfirmData confirmData = (SJctrCreateLDEVsHdpConfirmData)confirmDataList.get(0);

		setBasicData(SJmoGetLdevDetail.class, confirmData.getLdevDetailList());
	}

	@Override
	protected void initTable() {
		// The same keys, in the same order, appear in SJctrHdpTableModel's initTable. This table
		// adds one column the other lacks: volume type, under COM_COL_VOLTYPE.
		addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
		addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
		addColumn(new SJctrPoolNameFromLDEVDetailColumn("COM_COL_POOLNAME"));

		addColumn(new SJctrDriveTypeRpmColumnFromLdevDetaill("COM_COL_DRIVETYPE"));
		addColumn(new SJctrRaidLevelFromLdevDetailColumn("COM_RAIDLEV"));
		addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));
		addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
		addColumn(new SJctrVolumeTypeFromLdevDetailColumn("COM_COL_VOLTYPE"));
		addColumn(new SJctrSSIDFromLDEVDetailColumn("COM_COL_SSID"));
		addColumn(new SJctrCLPRFromLDEVDetailColumn("COM_COL_CLPR"));
		addColumn(new SJctrMPPKGColumnFromLdevDetail("COM_COL_MPPKG"));
		addColumn(new SJctrPbTSMFromLDEVDetailColumn("COM_COL_PBTSM"));
		addColumn(new SJctrTierLevelFromLDEVDetailColumn("COM_COL_POLICY"));
		addColumn(new SJctrNewPageAssingmentFromLDEVDetailColumn("COM_COL_NEWPAGE"));
		addColumn(new SJctrRelocationPriorityFromLDEVDetailColumn("COM_COL_RELOCATION_PRIORITY"));
		addColumn(new SJctrTseAttriFromLDEVDetailColumn("COM_COL_LDEVATTR"));
		addColumn(new SJctrRsgFromLdevDetailColumn("COM_COL_RSGNAME"));
		// The virtual storage system column gets its parts id VDKC before it is passed to
		// addColumn.
		SJctrVssModelSNoLdevColumnFromVirtualDKC vssMdlSNoLdev = new SJctrVssModelSNoLdevColumnFromVirtualDKC("COM_COL_V_STORAGE_SYSTEM");
		vssMdlSNoLdev.setPartsId("VDKC");
		addColumn(vssMdlSNoLdev);
	}
}
