/*
 * Builds the rows of the Hostgroup table, one per distinct port and host group pair in
 * LunInfo.csv, in the order each pair first appears. For each pair getTableDataList counts LUNs,
 * LDEVs, ECC groups and DKA values by chaining lookups through LunInfo, LdevInfo and PdevInfo, and
 * it counts hosts from WwnInfo. It then fills the resource group, port security and host mode
 * columns. Fibre Channel rows take these from LunInfo and LunPortInfo, and iSCSI rows take them
 * from the iSCSI target record. That target is found by port plus the "Host Group#" of the
 * matching WwnInfo record, and its port and ID then key the CHAP user count from ChapUserInfo.
 * SJdtRPTDTDevice.isHmdev() chooses between the two column layouts.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtChapUserInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtIscsiTargetInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLdevInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLunInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLunPortInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtPdevInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtWwnInfoCSVWrapper;
import lanvivan.sn2.rptdt.util.SJdtRPTDTDevice;

public class SJdtHostgroupReportGenerator extends SJdtTableReportGenerator{
	
	private static final String REPORT_NAME = "Hostgroup";

	private static final boolean IS_GRAPHIC_REPORT = false;
	private static final boolean USE_TABLE_SORT = true;
	private static final boolean USE_CONTENTS_FOOTER = false;
	
	/**
	 * Standard layout with 13 columns. Values are written by key through headerMap.get, so
	 * renaming a key here needs the matching change in getTableDataList.
	 */
	private static final String HEADER_KEY_ARRAY[] =
		{ "portLocation",		// 0
			"hostGroup",			// 1
			"resourceGroupName",	// 2
			"resourceGroupId",		// 3
			"numberOfLuns",			// 4
			"numberOfLdevs",		// 5
			"numberOfPgs",			// 6
			"numberOfDkas",			// 7
			"totalLdevCapacity",	// 8
			"portSecurity",			// 9
			"hostMode",				// 10
			"hostModeOption",		// 11
			"numberOfHosts"			// 12
		};
	/**
	 * HM layout with 20 columns. It adds the type, target ID and iSCSI target name columns plus
	 * four CHAP columns. It shares the host group and iSCSI target alias column, and it names the
	 * controller count numberOfDkbs instead of numberOfDkas.
	 */
	private static final String HM_HEADER_KEY_ARRAY[] =
		{ "portLocation",		// 0
			"type",				// 1
			  "hostGroupIscsiTargetAlias",			// 2
			  "hostGroupIscsiTargetId",				// 3
			  "iscsiTargetName",					// 4
			  "resourceGroupName",					// 5
			  "resourceGroupId",					// 6
			  "numberOfLuns",						// 7
			  "numberOfLdevs",						// 8
			  "numberOfPgs",						// 9
			  "numberOfDkbs",						// 10
			  "totalLdevCapacity",					// 11
			  "portSecurity",						// 12
			  "chapAuthentication",					// 13
			  "chapAuthenticationMode",				// 14
			  "chapAuthenticationUserName",			// 15
			  "chapAuthenticationNumberOfUsers",	// 16
			  "hostMode",							// 17
			  "hostModeOption",						// 18
			  "numberOfHosts"						// 19
		};

	/**
	 * Rows are sized with the value from getColumnLengthForKeySort, not with the raw key count.
	 */
	private static final int COLUMN_LENGTH = getColumnLengthForKeySort(HEADER_KEY_ARRAY.length);
	private static final int HM_COLUMN_LENGTH = getColumnLengthForKeySort(HM_HEADER_KEY_ARRAY.length);

	private static final String MENU_LINK_VIEW_KEY = "Common.menu.Hostgroup";
	private static final String EXPLANATION_KEY = "Common.explanation.Hostgroup";
	private static final String TABLE_HEADER_BASE_KEY = "Hostgroup.table.header";
	
	private static final String REPORT_FRAMESET_HTML_FILE_NAME = "Hostgroup.html";
	private static final String MENU_FRAMESET_HTML_FILE_NAME = "menuFrameset_Hostgroup.html";
	private static final String MENU_BODY_HTML_FILE_NAME = "menuBody_Hostgroup.html";
	
	private static final String CONTENTS_FRAMESET_HTML_FILE_NAME = "contentsFrameset_Hostgroup.html";
	private static final String CONTENTS_TITLE_HTML_FILE_NAME = "contentsTitle_Hostgroup.html";
	private static final String CONTENTS_BODY_HTML_FILE_NAME = "contentsBody_Hostgroup.html";

	public SJdtHostgroupReportGenerator(){
	}
	
	@Override
	public  String getReportName(){
		return REPORT_NAME;
	}
	@Override
	public  boolean isGraphicReport(){
		return IS_GRAPHIC_REPORT;
	}
	@Override
	public  boolean useTableSort(){
		return USE_TABLE_SORT;
	}
	@Override
	public  boolean useContentsFooter(){
		return USE_CONTENTS_FOOTER;
	}
	/**
	 * Returns the HM layout whenever isHmdev() is true. getTableDataList repeats this check for
	 * row size and column keys, so both places must stay on the same flag.
	 */
	@Override
	public  String[] getTableHeaderKeyArray(){
		if(SJdtRPTDTDevice.isHmdev()){
			return HM_HEADER_KEY_ARRAY;
		}else{
			return HEADER_KEY_ARRAY;
		}
	}
	@Override
	public  String getMenuLinkViewKey(){
		return MENU_LINK_VIEW_KEY;
	}
	@Override
	public  String getExplanationKey(){
		return EXPLANATION_KEY;
	}
	@Override
	public  String getTableHeaderBaseKey(){
		return TABLE_HEADER_BASE_KEY;
	}
	@Override
	public  String getReportFramesetHtmlFileName(){
		return REPORT_FRAMESET_HTML_FILE_NAME;
	}
	@Override
	public  String getMenuFramesetHtmlFileName(){
		return MENU_FRAMESET_HTML_FILE_NAME;
	}
	@Override
	public  String getMenuBodyHtmlFileName(){
		return MENU_BODY_HTML_FILE_NAME;
	}
	@Override
	public  String getContentsFramesetHtmlFileName(){
		return CONTENTS_FRAMESET_HTML_FILE_NAME;
	}
	@Override
	public  String getContentsTitleHtmlFileName(){
		return CONTENTS_TITLE_HTML_FILE_NAME;
	}
	@Override
	public  String getContentsBodyHtmlFileName(){
		return CONTENTS_BODY_HTML_FILE_NAME;
	}
	
	@Override
	public  boolean isEnableSortKey(){
		return true;
	}

	/**
	 * Produces one row per distinct port and host group. Unlike the Host report, the list is not
	 * sorted here, so rows follow the first appearance of each pair in LunInfo.csv.
	 */
	@Override
	public List<String[]> getTableDataList(){

		List<String[]> tableDataList = new ArrayList<String[]>();

		SJdtLunInfoCSVWrapper lunInfo = (SJdtLunInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("LunInfo.csv");
		SJdtWwnInfoCSVWrapper wwnInfo = (SJdtWwnInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("WwnInfo.csv");
		SJdtLdevInfoCSVWrapper ldevInfo = (SJdtLdevInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("LdevInfo.csv");
		SJdtPdevInfoCSVWrapper pdevInfo = (SJdtPdevInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("PdevInfo.csv");
		SJdtLunPortInfoCSVWrapper lunPortInfo = (SJdtLunPortInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("LunPortInfo.csv");
		SJdtChapUserInfoCSVWrapper chapUserInfo = (SJdtChapUserInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("ChapUserInfo.csv");
		
		SJdtIscsiTargetInfoCSVWrapper iscsiTagetInfo = (SJdtIscsiTargetInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("IscsiTargetInfo.csv");
		
		// Holds the "port;hostGroup" keys that already have a row. For example, LunInfo records
		// (P1, G1), (P1, G1) and (P1, G2) give the key "P1;G1" twice and "P1;G2" once, so only two
		// rows are built.
		Set<String> portAndHostGroupSet = new HashSet<String>();

		List<String[]> csvDataList = lunInfo.getCsvDataList();
		for(String[] lunInfoRecord : csvDataList){
			String port = lunInfo.getValue(lunInfoRecord, "Port");
			String hostGroup = lunInfo.getValue(lunInfoRecord, "Host Group");
			String portAndHostGroupStr = port + ";" + hostGroup;
			if(portAndHostGroupSet.contains(portAndHostGroupStr)){
				continue;
			}
			// Later duplicates are skipped, so the resource group and host mode of a Fibre Channel
			// row come from the first LunInfo record of its pair.
			portAndHostGroupSet.add(portAndHostGroupStr);

			String packageType = lunInfo.getValue(lunInfoRecord, "Package Type");

			// The row size follows the same HM check as getTableHeaderKeyArray.
			String[] oneRecord = null;
			if(SJdtRPTDTDevice.isHmdev()){
				oneRecord = new String[HM_COLUMN_LENGTH];
			}else{
				oneRecord = new String[COLUMN_LENGTH];
			}
			oneRecord[headerMap.get("portLocation")] = port;
			// The non-HM layout has no type, ID or iSCSI columns and shows the host group under
			// "hostGroup".
			if(SJdtRPTDTDevice.isHmdev()){
				oneRecord[headerMap.get("type")] = packageType;
			}
			oneRecord[headerMap.get(SJdtRPTDTDevice.isHmdev() ? "hostGroupIscsiTargetAlias" : "hostGroup")] = hostGroup;
			
			// The target ID is the "Host Group#" of this port and host group in WwnInfo. The iSCSI
			// branch then uses the port and this ID as the key into IscsiTargetInfo.
			String[] wwnInfoRecord = wwnInfo.getMatchedOneRecord(port, "Port", hostGroup, "Host Group");
			String hostGroupIscsiTargetId = wwnInfo.getValue(wwnInfoRecord, "Host Group#");
			if(SJdtRPTDTDevice.isHmdev()){
				oneRecord[headerMap.get("hostGroupIscsiTargetId")] = hostGroupIscsiTargetId;
			}

			// numberOfLuns is the size of this pair's LUN record list, and the LDEV, ECC group,
			// DKA and capacity columns are all derived from that list.
			List<String[]> lunsRecordList = lunInfo.getLunsRecordList(port, hostGroup);
			oneRecord[headerMap.get("numberOfLuns")] = String.valueOf(lunsRecordList.size());
			// With no LUNs the four dependent columns are set to "0" directly, and LdevInfo and
			// PdevInfo are never consulted.
			if(lunsRecordList.size() == 0){
				oneRecord[headerMap.get("numberOfLdevs")] = "0";
				oneRecord[headerMap.get("numberOfPgs")] = "0";
				if(SJdtRPTDTDevice.isHmdev()){
					oneRecord[headerMap.get("numberOfDkbs")] = "0";
				}else{
					oneRecord[headerMap.get("numberOfDkas")] = "0";
				}
				oneRecord[headerMap.get("totalLdevCapacity")] = "0";
			}else{
				// The LUN records give an LDEV list, the LDEVs give an ECC group list, and the ECC
				// groups give DKA values. Each count column is the size of one of these lists, and
				// totalLdevCapacity is what getSumSize returns for the LDEV list. The empty
				// ArrayList created here is replaced by the getLdevSet result.
				List<String> ldevSet = new ArrayList<String>();
				ldevSet = lunInfo.getLdevSet(lunsRecordList);
				oneRecord[headerMap.get("numberOfLdevs")] = String.valueOf(ldevSet.size());
				List<String> eccGroupList = ldevInfo.getEccGroupValueSet(ldevSet);
				oneRecord[headerMap.get("numberOfPgs")] = String.valueOf(eccGroupList.size());
				// The same DKA count fills numberOfDkbs in the HM layout and numberOfDkas
				// otherwise; only the column key differs.
				List<String> dkaSet = pdevInfo.getDkaValueSet(eccGroupList);
				if(SJdtRPTDTDevice.isHmdev()){
					oneRecord[headerMap.get("numberOfDkbs")] = String.valueOf(dkaSet.size());
				}else{
					oneRecord[headerMap.get("numberOfDkas")] = String.valueOf(dkaSet.size());
				}
				oneRecord[headerMap.get("totalLdevCapacity")] = ldevInfo.getSumSize(ldevSet);
			}
			// The host count comes from WwnInfo by port and host group, for both Fibre Channel and
			// iSCSI rows.
			int numberOfMatchedRecord = wwnInfo.getNumberOfHosts(port, hostGroup);
			oneRecord[headerMap.get("numberOfHosts")] = String.valueOf(numberOfMatchedRecord);
			
			// For Fibre Channel, the resource group values are the host group columns of LunInfo.
			// Port security is looked up in LunPortInfo by port alone, not by host group.
			if(!isIscsi(packageType)){
				oneRecord[headerMap.get("resourceGroupName")] = lunInfo.getValue(lunInfoRecord, "Resource Group Name (Host Group)");
				oneRecord[headerMap.get("resourceGroupId")] = lunInfo.getValue(lunInfoRecord, "Resource Group ID (Host Group)");
				
				String securitySwitch = lunPortInfo.getMatchedOneRecordColumnValue(port, "Port", "Security Switch");
				oneRecord[headerMap.get("portSecurity")] = getOnOffToDisplayStr(securitySwitch);
				
				// CHAP values are only read for iSCSI targets, so Fibre Channel rows show "-" in
				// the iSCSI target name and all four CHAP columns (HM layout only).
				if(SJdtRPTDTDevice.isHmdev()){
					oneRecord[headerMap.get("iscsiTargetName")] = "-";
					oneRecord[headerMap.get("chapAuthentication")] = "-";
					oneRecord[headerMap.get("chapAuthenticationMode")] = "-";
					oneRecord[headerMap.get("chapAuthenticationUserName")] = "-";
					oneRecord[headerMap.get("chapAuthenticationNumberOfUsers")] = "-";
				}
				String hostMode = lunInfo.getValue(lunInfoRecord, "Host Mode");
				oneRecord[headerMap.get("hostMode")] = hostMode.toUpperCase();
				oneRecord[headerMap.get("hostModeOption")] = lunInfo.getValue(lunInfoRecord, "Host Mode Option");
				tableDataList.add(oneRecord);
			}else{
				// iSCSI
				String[] iscsiTagetInfoRecord = iscsiTagetInfo.getIscsiTargetRecord(port, hostGroupIscsiTargetId);
				oneRecord[headerMap.get("iscsiTargetName")] = iscsiTagetInfo.getValue(iscsiTagetInfoRecord, "iSCSI Target Name");

				oneRecord[headerMap.get("resourceGroupName")] = iscsiTagetInfo.getValue(iscsiTagetInfoRecord, "Resource Group Name (iSCSI Target)");
				oneRecord[headerMap.get("resourceGroupId")] = iscsiTagetInfo.getValue(iscsiTagetInfoRecord, "Resource Group ID (iSCSI Target)");
				
				String securitySwitch = iscsiTagetInfo.getValue(iscsiTagetInfoRecord, "Security Switch");
				oneRecord[headerMap.get("portSecurity")] = getOnOffToDisplayStr(securitySwitch);

				String chapAuthentication = iscsiTagetInfo.getValue(iscsiTagetInfoRecord, "Authentication | Method");
				oneRecord[headerMap.get("chapAuthentication")] = chapAuthentication;
				String chapAuthenticationMode = iscsiTagetInfo.getValue(iscsiTagetInfoRecord, "Authentication | Mutual CHAP");
				oneRecord[headerMap.get("chapAuthenticationMode")] = chapAuthenticationMode;
				String chapAuthenticationUserName = iscsiTagetInfo.getValue(iscsiTagetInfoRecord, "Authentication | User Name");
				oneRecord[headerMap.get("chapAuthenticationUserName")] = chapAuthenticationUserName;

				// The CHAP user lookup is keyed by the Port and iSCSI Target ID read back from the
				// target record, not by the local port and hostGroupIscsiTargetId. The column
				// holds the size of the returned list, so a target with no matching users shows
				// "0".
				String Port = iscsiTagetInfo.getValue(iscsiTagetInfoRecord, "Port");
				String targetID = iscsiTagetInfo.getValue(iscsiTagetInfoRecord, "iSCSI Target ID");
				List<String[]> chapUsersList = chapUserInfo.getNumberofUsers(Port, targetID);
				oneRecord[headerMap.get("chapAuthenticationNumberOfUsers")] = String.valueOf(chapUsersList.size());
				
				// Host mode is upper-cased, as in the Fibre Channel branch.
				String hostMode = iscsiTagetInfo.getValue(iscsiTagetInfoRecord, "Host Mode");
				oneRecord[headerMap.get("hostMode")] = hostMode.toUpperCase();
				oneRecord[headerMap.get("hostModeOption")] = iscsiTagetInfo.getValue(iscsiTagetInfoRecord, "Host Mode Option");
				
				tableDataList.add(oneRecord);
			}
		}
		return tableDataList;
	}
}
