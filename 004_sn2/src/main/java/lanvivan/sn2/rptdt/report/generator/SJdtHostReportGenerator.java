/*
 * Builds the rows of the Host table from WwnInfo.csv, one row per host entry, and then sorts them
 * by port. getTableDataList gets the WwnInfo, LunPortInfo, IscsiTargetInfo and IscsiHostInfo CSV
 * wrappers from SJdtCSVWrapperManager and writes each value into its column through the inherited
 * headerMap. It branches on the package type. Fibre Channel rows take their host name, WWN and
 * port security from WwnInfo and LunPortInfo. iSCSI rows look up a target record and a host record
 * by port and target ID. SJdtRPTDTDevice.isHmdev() chooses between two column layouts, and the
 * header array, the row size and several column keys all depend on it, while the remaining
 * overrides return fixed names, message keys and file names for the report frames.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtIscsiHostInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtIscsiTargetInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLunPortInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtWwnInfoCSVWrapper;
import lanvivan.sn2.rptdt.util.SJdtRPTDTDevice;

public class SJdtHostReportGenerator extends SJdtTableReportGenerator{
	
	private static final String REPORT_NAME = "Host";

	private static final boolean IS_GRAPHIC_REPORT = false;
	private static final boolean USE_TABLE_SORT = true;
	private static final boolean USE_CONTENTS_FOOTER = false;
	
	/**
	 * Column keys of the standard layout, eight columns in display order. getTableDataList writes
	 * each value through headerMap.get(key), so renaming a key here needs the same change there.
	 */
	private static final String HEADER_KEY_ARRAY[] =
		{ "portLocation",		// 0
		  "portInternalWwn",	// 1
		  "portSecurity",		// 2
		  "hostGroup",			// 3
		  "hostMode",			// 4
		  "hostModeOption",		// 5
		  "hostName",			// 6
		  "hbaWwn"				// 7
		};
	/**
	 * HM layout with ten columns. It adds the type and iSCSI target name columns, and it shares
	 * one column between host group and iSCSI target alias and one between HBA WWN and iSCSI name,
	 * because a row is either Fibre Channel or iSCSI.
	 */
	private static final String HM_HEADER_KEY_ARRAY[] =
		{ "portLocation",				// 0
		  "type",						// 1
		  "portInternalWwn",			// 2
		  "portSecurity",				// 3
		  "hostGroupIscsiTargetAlias",	// 4
		  "iscsiTargetName",			// 5
		  "hostMode",					// 6
		  "hostModeOption",				// 7
		  "hostName",					// 8
		  "hbaWwnIscsiName"				// 9
		};

	/**
	 * Rows are sized with the value from getColumnLengthForKeySort, not with the raw key count.
	 */
	private static final int COLUMN_LENGTH = getColumnLengthForKeySort(HEADER_KEY_ARRAY.length);
	private static final int HM_COLUMN_LENGTH = getColumnLengthForKeySort(HM_HEADER_KEY_ARRAY.length);

	private static final String MENU_LINK_VIEW_KEY = "Common.menu.Host";
	private static final String EXPLANATION_KEY = "Common.explanation.Host";
	private static final String TABLE_HEADER_BASE_KEY = "Host.table.header";
	
	private static final String REPORT_FRAMESET_HTML_FILE_NAME = "Host.html";
	private static final String MENU_FRAMESET_HTML_FILE_NAME = "menuFrameset_Host.html";
	private static final String MENU_BODY_HTML_FILE_NAME = "menuBody_Host.html";
	
	private static final String CONTENTS_FRAMESET_HTML_FILE_NAME = "contentsFrameset_Host.html";
	private static final String CONTENTS_TITLE_HTML_FILE_NAME = "contentsTitle_Host.html";
	private static final String CONTENTS_BODY_HTML_FILE_NAME = "contentsBody_Host.html";

	public SJdtHostReportGenerator(){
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
	 * Returns the HM layout whenever isHmdev() is true. getTableDataList makes the same check when
	 * it sizes rows and picks column keys, so both places must keep testing the same flag.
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
	 * Fibre Channel records whose WWN is empty add no row, while every iSCSI record adds one. The
	 * finished list is sorted by port location before it is returned.
	 */
	@Override
	public List<String[]> getTableDataList(){

		List<String[]> tableDataList = new ArrayList<String[]>();

		SJdtWwnInfoCSVWrapper wwnInfo = (SJdtWwnInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("WwnInfo.csv");
		SJdtLunPortInfoCSVWrapper lunPortInfo = (SJdtLunPortInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("LunPortInfo.csv");	
		SJdtIscsiTargetInfoCSVWrapper iscsiTagetInfo = (SJdtIscsiTargetInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("IscsiTargetInfo.csv");
		SJdtIscsiHostInfoCSVWrapper iscsiHostInfo = (SJdtIscsiHostInfoCSVWrapper)SJdtCSVWrapperManager.getCsvWrapper("IscsiHostInfo.csv");

		// Create report data by WwnInfo
		List<String[]> csvDataList = wwnInfo.getCsvDataList();
		for(String[] wwnInfoRecord : csvDataList){
			// The row length follows the same HM check as getTableHeaderKeyArray, so the row shape
			// matches the header layout in use.
			String[] oneRecord = null;
			if(SJdtRPTDTDevice.isHmdev()){
				oneRecord = new String[HM_COLUMN_LENGTH];
			}else{
				oneRecord = new String[COLUMN_LENGTH];
			}
			
			String port = wwnInfo.getValue(wwnInfoRecord, "Port");
			oneRecord[headerMap.get("portLocation")] = port;
			
			String packageType = wwnInfo.getValue(wwnInfoRecord, "Package Type");
			// The non-HM layout has no type column and shows the host group under "hostGroup".
			if(SJdtRPTDTDevice.isHmdev()){
				oneRecord[headerMap.get("type")] = packageType;
			}

			oneRecord[headerMap.get(SJdtRPTDTDevice.isHmdev() ? "hostGroupIscsiTargetAlias" : "hostGroup")] = wwnInfo.getValue(wwnInfoRecord, "Host Group");

			String hostMode = wwnInfo.getValue(wwnInfoRecord, "Host Mode");
			// Host mode is stored upper-cased, so a CSV value "abc" is shown as "ABC".
			oneRecord[headerMap.get("hostMode")] = hostMode.toUpperCase();
			oneRecord[headerMap.get("hostModeOption")] = wwnInfo.getValue(wwnInfoRecord, "Host Mode Option");
		
			// One LunPortInfo record, matched on Port, supplies the port internal WWN for every
			// row. For Fibre Channel rows it also supplies the security switch.
			String[] lunPortInfoRecord = lunPortInfo.getMatchedOneRecord(port, "Port");
			String portInternalWwn = lunPortInfo.getValue(lunPortInfoRecord, "WWN");
			oneRecord[headerMap.get("portInternalWwn")] = portInternalWwn.toUpperCase();
		
			if(!isIscsi(packageType)){
				String wwn = wwnInfo.getValue(wwnInfoRecord, "WWN");
				// isNotEmpty is false for both null and "". A Fibre Channel entry without a WWN is
				// therefore dropped completely, along with the port, host group and host mode
				// already written into oneRecord.
				if(StringUtils.isNotEmpty(wwn)){
					oneRecord[headerMap.get("hostName")] = wwnInfo.getValue(wwnInfoRecord, "Nickname");
					String hbaWwn = wwnInfo.getValue(wwnInfoRecord, "WWN");
					oneRecord[headerMap.get(SJdtRPTDTDevice.isHmdev() ? "hbaWwnIscsiName" : "hbaWwn")] = hbaWwn.toUpperCase();
					String securitySwitch = lunPortInfo.getValue(lunPortInfoRecord, "Security Switch");
					oneRecord[headerMap.get("portSecurity")] = getOnOffToDisplayStr(securitySwitch);
					// The iSCSI target name does not apply to Fibre Channel, so the column (HM layout
					// only) shows "-".
					if(SJdtRPTDTDevice.isHmdev()){
						oneRecord[headerMap.get("iscsiTargetName")] = "-";
					}
					tableDataList.add(oneRecord);
				}
			}else{
				// iSCSI
				String iscsiTargetId = wwnInfo.getValue(wwnInfoRecord, "Host Group#");
				// The "Host Group#" value serves as the iSCSI target ID for both the target lookup
				// and the host lookup, each together with the port.
				String[] iscsiTargetInfoRecord = iscsiTagetInfo.getIscsiTargetRecord(port, iscsiTargetId);
				String securitySwitch = iscsiTagetInfo.getValue(iscsiTargetInfoRecord, "Security Switch");
				oneRecord[headerMap.get("portSecurity")] = getOnOffToDisplayStr(securitySwitch);

				String iscsiTargetName = iscsiTagetInfo.getValue(iscsiTargetInfoRecord, "iSCSI Target Name");
				oneRecord[headerMap.get("iscsiTargetName")] = iscsiTargetName;
				
				// Host name and iSCSI name both come from the one record returned for this port and
				// target ID.
				String[] iscsiHostInfoRecord = iscsiHostInfo.getMatchedOneRecord(port, "Port", iscsiTargetId, "iSCSI Target ID");
				String hostName = iscsiHostInfo.getValue(iscsiHostInfoRecord, "Host Name");								
				oneRecord[headerMap.get("hostName")] = hostName;

				oneRecord[headerMap.get("hbaWwnIscsiName")] = iscsiHostInfo.getValue(iscsiHostInfoRecord, "iSCSI Name");
				tableDataList.add(oneRecord);
			}
		}


		// Compares rows on the port column only, and the column index is fetched once when the
		// comparator is created. String.compareTo orders ports character by character, so "10"
		// sorts before "9". Collections.sort is stable, so rows that share a port keep their
		// WwnInfo order.
		Comparator<Object> portLocationOrderByAsc = new Comparator<Object>() {
			private final int portLocationHeaderIndex = headerMap.get("portLocation");
			@Override
			public int compare(Object record0, Object record1) {
				int result = 0;
				String port0 = ((String[])record0)[portLocationHeaderIndex];
				String port1 = ((String[])record1)[portLocationHeaderIndex];
				result = port0.compareTo(port1);
				return result;
			}
		};
		Collections.sort(tableDataList, portLocationOrderByAsc);

		return tableDataList;
	}
}
