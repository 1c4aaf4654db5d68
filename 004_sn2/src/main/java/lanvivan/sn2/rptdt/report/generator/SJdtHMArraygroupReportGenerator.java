/*
 * Builds the array group report table, one row per ECC group, from the PdevInfo.csv, ELunInfo.csv
 * and LdevInfo.csv wrappers held by SJdtCSVWrapperManager. getTableDataList first merges the group
 * keys of PdevInfo and ELunInfo into one map, so a group found in both yields a single row. It
 * then indexes ELunInfo and LdevInfo records by ECC Group before the loop. Each cell is written at
 * the index the inherited headerMap gives for a HEADER_KEY_ARRAY key. Groups passing
 * isInternalGroup take drive and RAID values from PdevInfo; the rest take resource group and
 * vendor values from ELunInfo, with "-" elsewhere. Both kinds get LDEV counts and capacities from
 * LdevInfo.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtELunInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLdevInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtPdevInfoCSVWrapper;
import lanvivan.sn2.rptdt.util.SJdtRPTDTUtils;

/**
 * HMのArraygroupレポートの生成を行います。<br>
 * 
 */
public class SJdtHMArraygroupReportGenerator extends SJdtArraygroupReportGenerator {

	/** Arraygroupレポートのヘッダーキー配列 */
	private static final String[] HEADER_KEY_ARRAY = { "pg", "dkb", "raidLevel", "resourceGroupName", "resourceGroupId", "emulationType",
			"numberOfLdevsTotal", "numberOfLdevsUnallocated", "totalLdevCapacity", "unallocatedLdevCapacity",
			"driveTypeCode", "driveTypeRpm", "driveCapacity", "raidConcatenation0", "raidConcatenation1", "raidConcatenation2", "encryption" };

	/** Arraygroupレポートのヘッダーキー配列の長さ */
	private static final int COLUMN_LENGTH = getColumnLengthForKeySort(HEADER_KEY_ARRAY.length);

	/**
	 * Returns the static array itself rather than a copy, so a caller that writes into it changes
	 * the keys for every later call.
	 */
	@Override
	public String[] getTableHeaderKeyArray() {
		return HEADER_KEY_ARRAY;
	}

	@Override
	public List<String[]> getTableDataList() {
		List<String[]> tableDataList = new ArrayList<String[]>();
		// These casts hold only if the manager returns these wrapper types for these file names;
		// any other type throws ClassCastException here.
		SJdtLdevInfoCSVWrapper ldevInfo = (SJdtLdevInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("LdevInfo.csv");
		SJdtPdevInfoCSVWrapper pdevInfo = (SJdtPdevInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("PdevInfo.csv");
		SJdtELunInfoCSVWrapper eLunInfo = (SJdtELunInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("ELunInfo.csv");

		// ECC Groupのみのデータリストを作成
		Map<String, String> eccGroupMap = pdevInfo.getEccGroupWithoutSpareDriveValueSet();
		// Only the keys are used afterwards, so a group in both sources survives once; the row
		// order follows the iteration order of the map returned by
		// getEccGroupWithoutSpareDriveValueSet.
		eccGroupMap.putAll(eLunInfo.getAllRecordColumnValueSetMap("ECC Group"));
		List<String> eccGroupList = new ArrayList<String>(eccGroupMap.keySet());

		// ELunInfoのデータマップを作成 : key = ECC Group
		Map<String, String[]> eLunInfoEccGroupMap = eLunInfo.getMatchedAllRecordMap("ECC Group");

		// LdevInfoのデータマップを作成 : key = ECC Group
		Map<String, List<String[]>> ldevInfoEccGroupMap = ldevInfo.getMatchedSameAllRecordMap("ECC Group");

		// Each pass fills one complete row; all seventeen header keys are assigned in either
		// branch or after it.
		for (String eccGroup : eccGroupList) {
			// Sized by the inherited getColumnLengthForKeySort from the header count; any slot
			// that no header key maps to stays null.
			String[] oneRecord = new String[COLUMN_LENGTH];

			// [PG(ECC Group)]
			oneRecord[headerMap.get("pg")] = eccGroup;

			// The branch decides the source of every column except PG and the four LDEV columns,
			// which are filled the same way for both kinds.
			if (isInternalGroup(eccGroup)) {
				// 内部Group

				String[] pdevInfoRecord = pdevInfo.getMatchedOneRecord(eccGroup, "ECC Group");

				// [DKB]
				List<String> dkaList = new ArrayList<String>();
				// This list is passed to both the DKB lookup and the Drive Type/Code lookup below,
				// so both work from the same set of matched records.
				List<String> allMachedEccGroupList = pdevInfo.getMatchedAllRecordColumnValue(eccGroup, "ECC Group", "ECC Group");
				dkaList = pdevInfo.getDkaValueSet(allMachedEccGroupList);
				// Sorting makes the ';'-joined DKB text independent of CSV record order.
				Collections.sort(dkaList);
				String dkb = SJdtRPTDTUtils.getAddSeparatorStr(dkaList, ";");
				oneRecord[headerMap.get("dkb")] = dkb;

				// [RAID Level]
				oneRecord[headerMap.get("raidLevel")] = pdevInfo.getValue(pdevInfoRecord, "RAID Level");

				// [Resource Group Name]
				oneRecord[headerMap.get("resourceGroupName")] = pdevInfo.getValue(pdevInfoRecord, "Resource Group Name (ECC Group)");

				// [Resource Group ID]
				oneRecord[headerMap.get("resourceGroupId")] = pdevInfo.getValue(pdevInfoRecord, "Resource Group ID (ECC Group)");

				// [Emulation Type]
				oneRecord[headerMap.get("emulationType")] = pdevInfo.getValue(pdevInfoRecord, "Emulation Type");

				// [Drive Type/Code]
				List<String> driveTypeCodeList = pdevInfo.getMatchedAllRecordColumnValueSet(allMachedEccGroupList, "ECC Group",
						"Device Type-Code");
				// Sorted for the same reason as the DKB list, so the joined codes are stable
				// across runs.
				Collections.sort(driveTypeCodeList);
				String driveTypeCode = SJdtRPTDTUtils.getAddSeparatorStr(driveTypeCodeList, ";");
				oneRecord[headerMap.get("driveTypeCode")] = driveTypeCode;

				// [Drive Type/RPM]
				String deviceType = pdevInfo.getValue(pdevInfoRecord, "Device Type");
				String rpm = pdevInfo.getValue(pdevInfoRecord, "RPM");
				// Device type and RPM are merged into one cell by the inherited getDriveTypeRpm.
				oneRecord[headerMap.get("driveTypeRpm")] = getDriveTypeRpm(deviceType, rpm);

				// [Drive Capacity]
				oneRecord[headerMap.get("driveCapacity")] = pdevInfo.getValue(pdevInfoRecord, "Device Capacity");

				// [RAID Concatenation#0]
				String raidConcatenation0 = changeHyphenDisplayStr(pdevInfo.getValue(pdevInfoRecord, "RAID Concatenation#0"));
				// Only the three RAID Concatenation values go through changeHyphenDisplayStr; the
				// other PdevInfo values are copied as read.
				oneRecord[headerMap.get("raidConcatenation0")] = raidConcatenation0;

				// [RAID Concatenation#1]
				String raidConcatenation1 = changeHyphenDisplayStr(pdevInfo.getValue(pdevInfoRecord, "RAID Concatenation#1"));
				oneRecord[headerMap.get("raidConcatenation1")] = raidConcatenation1;

				// [RAID Concatenation#2]
				String raidConcatenation2 = changeHyphenDisplayStr(pdevInfo.getValue(pdevInfoRecord, "RAID Concatenation#2"));
				oneRecord[headerMap.get("raidConcatenation2")] = raidConcatenation2;

				// [Encryption]
				String encryption = pdevInfo.getValue(pdevInfoRecord, "Encryption");
				oneRecord[headerMap.get("encryption")] = encryption;

			} else {
				// 外部Group

				// [DKB]
				oneRecord[headerMap.get("dkb")] = "-";

				// [RAID Level]
				oneRecord[headerMap.get("raidLevel")] = "-";

				// [Emulation Type]
				oneRecord[headerMap.get("emulationType")] = "";

				// Looked up in the index built before the loop, which holds one ELunInfo record
				// per ECC Group.
				String[] eLunInfoRecord = eLunInfoEccGroupMap.get(eccGroup);

				// [Resource Group Name]
				oneRecord[headerMap.get("resourceGroupName")] = eLunInfo.getValue(eLunInfoRecord, "Resource Group Name (ECC Group)");

				// [Resource Group ID]
				oneRecord[headerMap.get("resourceGroupId")] = eLunInfo.getValue(eLunInfoRecord, "Resource Group ID (ECC Group)");

				// [Drive Type/Code]
				List<String> driveTypeCodeList = new ArrayList<String>();
				// Vendor, product name and serial number are added in this order and joined with
				// ':', unlike the ';' used for internal groups.
				driveTypeCodeList.add(eLunInfo.getValue(eLunInfoRecord, "Vendor"));
				driveTypeCodeList.add(eLunInfo.getValue(eLunInfoRecord, "Product Name"));
				driveTypeCodeList.add(eLunInfo.getValue(eLunInfoRecord, "Serial Number#"));
				String driveTypeCode = SJdtRPTDTUtils.getAddSeparatorStr(driveTypeCodeList, ":");
				oneRecord[headerMap.get("driveTypeCode")] = driveTypeCode;

				// [Drive Type/RPM]
				oneRecord[headerMap.get("driveTypeRpm")] = "-";

				// [Drive Capacity]
				oneRecord[headerMap.get("driveCapacity")] = "-";

				// [RAID Concatenation#0]
				oneRecord[headerMap.get("raidConcatenation0")] = "-";

				// [RAID Concatenation#1]
				oneRecord[headerMap.get("raidConcatenation1")] = "-";

				// [RAID Concatenation#2]
				oneRecord[headerMap.get("raidConcatenation2")] = "-";

				// [Encryption]
				oneRecord[headerMap.get("encryption")] = "-";
			}

			// A group with no LdevInfo records gets null here.
			List<String[]> ldevInfoRecordList = ldevInfoEccGroupMap.get(eccGroup);
			if (ldevInfoRecordList == null) {
				// The empty list makes the total and unallocated counts read 0 and gives the size
				// helpers a list instead of null.
				ldevInfoRecordList = new ArrayList<String[]>();
			}

			// [# of LDEVs(Total)]
			oneRecord[headerMap.get("numberOfLdevsTotal")] = String.valueOf(ldevInfoRecordList.size());

			// [Total LDEV Capacity]
			oneRecord[headerMap.get("totalLdevCapacity")] = ldevInfo.getSumSize(ldevInfoRecordList, "Volume Size(MB)");

			// Filters only this group's records, so the unallocated count and capacity come from
			// the records that fed the totals above.
			List<String[]> ldevInfoUnallocatedRecordList = ldevInfo.getUnallocatedRecordList(ldevInfoRecordList);

			// [# of LDEVs(Unallocated)]
			oneRecord[headerMap.get("numberOfLdevsUnallocated")] = String.valueOf(ldevInfoUnallocatedRecordList.size());

			// [Total LDEV Capacity(Unallocated)]
			oneRecord[headerMap.get("unallocatedLdevCapacity")] = ldevInfo.getSumSize(ldevInfoUnallocatedRecordList, "Volume Size(MB)");

			// データを追加
			tableDataList.add(oneRecord);
		}
		// Rows follow the order of eccGroupList; the list is empty when neither source yields a
		// group.
		return tableDataList;
	}
}
