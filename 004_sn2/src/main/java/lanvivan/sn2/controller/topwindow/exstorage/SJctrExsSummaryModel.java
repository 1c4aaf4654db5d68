/*
 * Builds the external storage summary. makeModelDirect queues direct requests for subsystem,
 * physical path, path group, external volume and resource group data. makeDataObject keeps the
 * first result of each kind and then calls makeSummary, which filters the usable items through the
 * external utility and stores three counts and a capacity string under the KEY_ constants. The
 * manager getters hand the same objects to other callers.
 */
package lanvivan.sn2.controller.topwindow.exstorage;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.uvm.editpolicy.SJctrExdPolicyData;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrExsSummaryModel extends SJctrSimpleDataModel {
	/**
	 * Keys under which makeSummary stores the decimal strings for the storage, path and volume
	 * counts and the formatted total capacity.
	 */
	public static final String KEY_EXT_STORAGE_NUM = "COM_EXT_STORAGE_NUM";
	public static final String KEY_EXT_PATH_NUM = "COM_EXT_PATH_NUM";
	public static final String KEY_EXT_VOL_NUM = "COM_EXT_VOL_NUM";
	public static final String KEY_EXT_VOL_CAP = "COM_EXT_VOL_CAP";

	/**
	 * Each manager holds the first element returned for its kind, and stays null when that list is
	 * null or empty.
	 */
	private SJmoExdSubsystemInfoMgr subsystemMgr = null;
	private SJmoExdPhysicalPathInfoMgr physicalPathMgr = null;
	private SJmoExdPathGroupInfoMgr pathGroupMgr = null;
	private SJmoExdVolumeInfoMgr exdVolMgr = null;

	/**
	 * Built from the first resource group record and left null when none is returned. It is passed
	 * as is to every filtering call in makeSummary.
	 */
	private SJctrResourceGroupUtility rsgUtil = null;

	private SJctrExdPolicyData policyData = null;

	@Override
	public void makeDataObject() {
		List<?> rsgList;
		// Every lookup takes only index 0 of the returned list, so each kind is expected to yield
		// a single manager object.
		rsgList = getBasicDataList(SJmoGetRSGgetAllRsgs.class);
		if (rsgList != null && rsgList.size() != 0) {
			SJmoRSGgetAllRsgs rsgInfo = (SJmoRSGgetAllRsgs) rsgList.get(0);
			this.rsgUtil = new SJctrResourceGroupUtility(
					this.getDataController().getOwner(), rsgInfo);
		}
		List<?> subsystemList = this
				.getBasicDataList(SJmoGetExdSubsystemInfoMgr.class);
		if (subsystemList != null && subsystemList.size() != 0) {
			subsystemMgr = (SJmoExdSubsystemInfoMgr) subsystemList.get(0);
		}

		List<?> physicalPathList = this
				.getBasicDataList(SJmoGetExdPhysicalPathInfoMgr.class);

		if (physicalPathList != null && physicalPathList.size() != 0) {
			physicalPathMgr = (SJmoExdPhysicalPathInfoMgr) physicalPathList
					.get(0);
		}
		List<?> pathGroupList = this
				.getBasicDataList(SJmoGetExdPathGroupInfoMgr.class);
		if (pathGroupList != null && pathGroupList.size() != 0) {
			pathGroupMgr = (SJmoExdPathGroupInfoMgr) pathGroupList.get(0);
		}
		List<?> volumeList = this
				.getBasicDataList(SJmoGetExdVolumeInfoMgr.class);
		if (volumeList != null && volumeList.size() != 0) {
			exdVolMgr = (SJmoExdVolumeInfoMgr) volumeList.get(0);
		}

		// makeSummary dereferences subsystemMgr and pathGroupMgr directly, so it throws
		// NullPointerException if either list above was null or empty.
		makeSummary();
	}

	/**
	 * Registers one direct request for each kind that makeDataObject looks up by class, in the
	 * order subsystem, physical path, path group, volume, resource group.
	 */
	@Override
	protected void makeModelDirect() {
		// サブシステム情報の取得
		SJmoGetKind_IF kind = new SJmoGetExdSubsystemInfoMgr();
		// A null range and an empty filter list mean no range or filter is set on the request. The
		// same pattern repeats for the four kinds below.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

		// 外部パス情報の取得
		SJmoGetKind_IF physicalPathKind = new SJmoGetExdPhysicalPathInfoMgr();
		SJmoGetRange_IF physicalPathRange = null;
		ArrayList<SJmoSearchTerm_IF> physicalPathFilterList =
				new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect physicalPathDirect =
				new SJmoGetDirect(physicalPathKind, physicalPathRange,
									physicalPathFilterList);
		directList.add(new SJctrGetDirectWrapper(physicalPathDirect));

		// パスグループ情報の取得
		SJmoGetKind_IF pathGroupKind = new SJmoGetExdPathGroupInfoMgr();
		SJmoGetRange_IF pathGroupRange = null;
		ArrayList<SJmoSearchTerm_IF> pathGroupFilterList =
				new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect pathGroupDirect =
				new SJmoGetDirect(pathGroupKind, pathGroupRange,
									pathGroupFilterList);
		directList.add(new SJctrGetDirectWrapper(pathGroupDirect));

		// 外部ボリューム情報の取得
		SJmoGetKind_IF volumeKind = new SJmoGetExdVolumeInfoMgr();
		SJmoGetRange_IF volumeRange = null;
		ArrayList<SJmoSearchTerm_IF> volumeFilterList =
				new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect volumeDirect =
				new SJmoGetDirect(volumeKind, volumeRange, volumeFilterList);
		directList.add(new SJctrGetDirectWrapper(volumeDirect));

		// Resource Group 情報の取得
		SJmoGetKind_IF rsgKind = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF rsgRange = null;
		ArrayList<SJmoSearchTerm_IF> rsgFilterList =
				new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect rsgDirect = new SJmoGetDirect(rsgKind, rsgRange,
				rsgFilterList);
		directList.add(new SJctrGetDirectWrapper(rsgDirect));
	}

	protected void makeSummary() {
		// Policy data is created anew on every call, and getExtSubSystemNum reads its internal
		// usage flag.
		policyData = new SJctrExdPolicyData(this.getDataController().getOwner());
		SJctrDataController dc = this.getDataController();
		SJctrComUtility comUtil = dc.getOwner().getComUtility();
		SJctrExtUtility extUtil = comUtil.getExtUtility();
		List<SJmoExdSubsystemInfo> subsystemList =
				this.subsystemMgr.getAlExdSubsystemInfo();
		List<SJmoExdSubsystemInfo> usableSubsystemList = extUtil
				.getUsableSubsystemInfo(rsgUtil, subsystemList,
						pathGroupMgr, physicalPathMgr, exdVolMgr);

		// use by path group
		List<SJmoExdPathGroupInfo> exdPathGrpList = pathGroupMgr
				.getAlExdPathGroupInfo();
		// Physical paths are counted only from the usable path groups, while the volumes below are
		// filtered from the full path group list.
		List<SJmoExdPathGroupInfo> usablePathGrpList = extUtil
				.getUsableExdPathGrpInfo(rsgUtil, exdPathGrpList,
						physicalPathMgr, exdVolMgr);
		List<SJmoExdPhysicalPathInfo> usablePhysicalPathList =
				extUtil.getAllPhysicalPathInfo(
						usablePathGrpList, physicalPathMgr);

		List<SJmoExdVolumeInfo> usableVolList = extUtil
				.getUsableExdVolInfoonPathGrp(rsgUtil, exdPathGrpList,
						exdVolMgr);

		// All counts come from the filtered lists, not from the raw manager contents.
		int numOfExtStr = this.getExtSubSystemNum(usableSubsystemList);
		int numOfExtPath = this.getExtPhysicalPathNum(usablePhysicalPathList);
		int numOfExtVol = this.getExtVolumeNum(usableVolList);
		String extVolCap = this.getExtVolumeCapacity(usableVolList);

		SJctrDataObject summaryData = this.getManageData();
		summaryData.setData(KEY_EXT_STORAGE_NUM,
				SJctrComUtility.toDecString(numOfExtStr));
		summaryData.setData(KEY_EXT_PATH_NUM,
				SJctrComUtility.toDecString(numOfExtPath));
		summaryData.setData(KEY_EXT_VOL_NUM,
				SJctrComUtility.toDecString(numOfExtVol));
		summaryData.setData(KEY_EXT_VOL_CAP, extVolCap);
	}

	/**
	 * Returns the usable subsystem count, less one when the policy data reports no internal usage.
	 * For example, 3 usable subsystems give 2, and an empty list gives -1.
	 */
	private int getExtSubSystemNum(List<SJmoExdSubsystemInfo> subsystemList) {
		int num = 0;

		num = subsystemList.size();
		// 内部使用でない場合は1件差し引く
		if (this.policyData.isInternalUsage())
			;
		else
			num = num - 1;

		return num;
	}

	private int getExtPhysicalPathNum(
			List<SJmoExdPhysicalPathInfo> physicalPathList) {
		int num = 0;

		num = physicalPathList.size();

		return num;
	}

	private int getExtVolumeNum(List<SJmoExdVolumeInfo> exdVolList) {
		int num = 0;

		num = exdVolList.size();

		return num;
	}

	/**
	 * Adds each volume's size from its external device info into a long, then formats the total
	 * with the capacity utility. An empty list formats 0.
	 */
	private String getExtVolumeCapacity(List<SJmoExdVolumeInfo> exdVolList) {
		long cap = 0;

		for (SJmoExdVolumeInfo exdVol : exdVolList) {
			cap = cap + exdVol.getRmiExdVolumeInfo().getExternalDeviceInfo()
					.getVolumeSize();
		}
		SJctrCapacityUtility capUtil = this.getComUtility()
				.getCapacityUtility();

		return capUtil.toUnitString(cap);
	}

	/**
	 * Returns null until makeDataObject has found data of this kind.
	 */
	public SJmoExdSubsystemInfoMgr getExdSubsystemInfoMgr() {
		return subsystemMgr;
	}

	public SJmoExdPhysicalPathInfoMgr getExdPhysicalPathInfoMgr() {
		return physicalPathMgr;
	}

	public SJmoExdPathGroupInfoMgr getExdPathGroupInfoMgr() {
		return pathGroupMgr;
	}

	public SJmoExdVolumeInfoMgr getExdVolumeInfoMgr() {
		return exdVolMgr;
	}
}
