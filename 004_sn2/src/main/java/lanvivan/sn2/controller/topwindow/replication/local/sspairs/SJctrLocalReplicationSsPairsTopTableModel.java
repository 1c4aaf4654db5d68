/*
 * Defines the columns of the snapshot pair list table and supplies its rows. initTable adds two
 * grouped headers, one for the primary volume and one for the secondary volume, and fills each
 * with child columns that read from pair volume info objects. It adds top-level columns for
 * snapshot set, status and QS date between the two groups, and pool name, CTG ID and MU after
 * them. Many detail columns are hidden by default, while both LDEV ID columns are marked always
 * shown. Rows come from getLocalPairTableDataList, which hands the pair manager, resource group
 * helper and LDEV details to a replication utility. Rows are keyed by the primary LDEV ID column
 * and typed as local replication pair volume info.
 */
package lanvivan.sn2.controller.topwindow.replication.local.sspairs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevLinkActionFromLdevIndex;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLReplicaLdevIdColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolDeviceNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolHGNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLUNIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolPortNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualLdevIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualSSIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualStorageSysColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPoolLinkActionFromPairPoolIndex;
import lanvivan.sn2.controller.com.column.replication.SJctrPoolNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPvolLinkActionFromLdevIndex;
import lanvivan.sn2.controller.com.column.replication.SJctrQsDateColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolDeviceNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolHGNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLUNIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolPortNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolVirtualLdevIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolVirtualSSIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolVirtualStorageSysColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSnapshotSetColumnFromPairVolInfo;
import lanvivan.sn2.controller.topwindow.replication.local.pairs.SJctrLocalReplicationPairsTopTableModel;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * <b>スナップショットペア一覧画面テーブルモデルクラスです。</b><br>
 */
public class SJctrLocalReplicationSsPairsTopTableModel extends SJctrLocalReplicationPairsTopTableModel {

	@Override
	protected void initTable() {
		// Both parent references start null and are set only by looking up the group column just
		// added under the same key. Each lookup must therefore come after its addColumn, or the
		// child columns below would be added to a null parent.
		SJctrPrimaryColumn parent_Primary = null;
		SJctrSecondaryColumn parent_Secondary = null;

		// ボリュームペア情報
		addColumn(new SJctrPrimaryColumn("COM_COL_PVOL"));									// Primary
		// The add and the lookup use the same literal key; if one is changed without the other,
		// the lookup no longer returns this group column. The cast holds because the column
		// registered under this key was created as an SJctrPrimaryColumn.
		parent_Primary = (SJctrPrimaryColumn) super.getColumnInfo("COM_COL_PVOL");

		// This column's key is the one passed to setPrimaryColumn at the end of initTable, so
		// renaming it here means changing it there too.
		SJctrPVolLdevIdColumnFromPairVolInfo pVolLdevIdColumn = new SJctrPVolLdevIdColumnFromPairVolInfo("COM_COL_PVOL_LDEVID_TOP");	// Ldev ID
		pVolLdevIdColumn.setItemInfo(3);
		// The primary LDEV ID column gets its own link action and cell object and is marked always
		// shown. It is the only primary child configured with any of these three settings.
		SJctrPvolLinkActionFromLdevIndex pVolLinkAction = new SJctrPvolLinkActionFromLdevIndex();
		pVolLdevIdColumn.setLinkAction(pVolLinkAction);
		SJctrLReplicaLdevIdColumnCellObject cell = new SJctrLReplicaLdevIdColumnCellObject();
		pVolLdevIdColumn.setCellObj(cell);
		pVolLdevIdColumn.setShowColumnAlways(true);
		parent_Primary.addColumn(pVolLdevIdColumn);

		// LDEV name, port, host group and LUN columns are added without a visibility setting.
		// Every primary child after them is set with setShowColumnDefault(false) before being
		// added.
		parent_Primary.addColumn(new SJctrPVolLdevNameColumnFromPairVolInfo("COM_COL_PVOL_LDEVNAME"));										// LDEV Name
		parent_Primary.addColumn(new SJctrPVolPortNameColumnFromPairVolInfo("COM_COL_PVOL_PTNAME"));										// Port名
		parent_Primary.addColumn(new SJctrPVolHGNameColumnFromPairVolInfo("COM_COL_PVOL_HGNAME"));										// HG Name
		parent_Primary.addColumn(new SJctrPVolLUNIDColumnFromPairVolInfo("COM_COL_PVOL_LUN_ID"));										// LUN Id
		SJctrPVolCapacityColumnFromPairVolInfo pVolCapacity = new SJctrPVolCapacityColumnFromPairVolInfo("COM_COL_PVOL_LDEVCAP");						// LDEV Capacity
		pVolCapacity.setShowColumnDefault(false);
		parent_Primary.addColumn(pVolCapacity);
		SJctrPVolClprColumnFromPairVolInfo pVolClpr = new SJctrPVolClprColumnFromPairVolInfo("COM_COL_PVOL_CLPR");											// CLPR
		pVolClpr.setShowColumnDefault(false);
		parent_Primary.addColumn(pVolClpr);
		// The virtual storage system, virtual LDEV ID, device name and virtual SSID keys are the
		// same strings used later under the secondary group. Each column object is added to its
		// own parent group.
		SJctrPVolVirtualStorageSysColumnFromPairVolInfo pVolVStorageSys = new SJctrPVolVirtualStorageSysColumnFromPairVolInfo("COM_COL_V_STORAGE_SYSTEM");	// Primary(Virtual Storage System)
		pVolVStorageSys.setShowColumnDefault(false);
		parent_Primary.addColumn(pVolVStorageSys);
		SJctrPVolVirtualLdevIDColumnFromPairVolInfo pVolVLDEVID = new SJctrPVolVirtualLdevIDColumnFromPairVolInfo("COM_COL_VSS_LDEVID");					// Primary(Virtual LDEV ID)
		pVolVLDEVID.setShowColumnDefault(false);
		parent_Primary.addColumn(pVolVLDEVID);
		SJctrPVolDeviceNameColumnFromPairVolInfo pVolDevName = new SJctrPVolDeviceNameColumnFromPairVolInfo("COM_COL_V_DEVICE_NAME");					// Primary(Device Name)
		pVolDevName.setShowColumnDefault(false);
		parent_Primary.addColumn(pVolDevName);
		SJctrPVolVirtualSSIDColumnFromPairVolInfo pVolSSID = new SJctrPVolVirtualSSIDColumnFromPairVolInfo("COM_COL_VSS_SSID");							// Primary(Virtual SSID)
		pVolSSID.setShowColumnDefault(false);
		parent_Primary.addColumn(pVolSSID);

		// Snapshot set, status and QS date are top-level columns added after the primary group and
		// before the secondary one, so they fall between the two groups in add order.
		addColumn(new SJctrSnapshotSetColumnFromPairVolInfo("COM_COL_SNAPSHOT_SET"));										// Snapshot Set
		// The status column receives a dedicated cell object before it is added, in the same way
		// as the primary LDEV ID column.
		SJctrPairStatusColumnFromPairVolInfo pairStatusColumn = new SJctrPairStatusColumnFromPairVolInfo("COM_COL_LC_STATUS");						// Status
		pairStatusColumn.setItemInfo(1);
		SJctrPairStatusColumnCellObject statusCell = new SJctrPairStatusColumnCellObject();
		pairStatusColumn.setCellObj(statusCell);
		addColumn(pairStatusColumn);
		addColumn(new SJctrQsDateColumnFromPairVolInfo("COM_COL_QS_DATE"));													// QS Date
		
		addColumn(new SJctrSecondaryColumn("COM_COL_SVOL"));																	// Secondary
		// As with the primary group, the secondary group column is read back by the key it was
		// just added under and cast to its concrete type.
		parent_Secondary = (SJctrSecondaryColumn) super.getColumnInfo("COM_COL_SVOL");

		// Unlike the primary LDEV ID column, this one uses the general LDEV link action and sets
		// no cell object, but it is also always shown.
		SJctrSVolLdevIdColumnFromPairVolInfo sVolLdevIdColumn = new SJctrSVolLdevIdColumnFromPairVolInfo("COM_COL_SVOL_LDEVID");				// Ldev ID
		sVolLdevIdColumn.setItemInfo(2);
		SJctrLdevLinkActionFromLdevIndex sVolLinkAction = new SJctrLdevLinkActionFromLdevIndex();
		sVolLdevIdColumn.setLinkAction(sVolLinkAction);
		sVolLdevIdColumn.setShowColumnAlways(true);
		parent_Secondary.addColumn(sVolLdevIdColumn);

		// The secondary children mirror the primary ones in the same order. Name, port, host group
		// and LUN use default visibility, and the remaining columns are hidden by default.
		parent_Secondary.addColumn(new SJctrSVolLdevNameColumnFromPairVolInfo("COM_COL_SVOL_LDEVNAME"));									// LDEV Name
		parent_Secondary.addColumn(new SJctrSVolPortNameColumnFromPairVolInfo("COM_COL_SVOL_PTNAME"));									// Port名
 		parent_Secondary.addColumn(new SJctrSVolHGNameColumnFromPairVolInfo("COM_COL_SVOL_HGNAME"));										// HG Name
 		parent_Secondary.addColumn(new SJctrSVolLUNIDColumnFromPairVolInfo("COM_COL_SVOL_LUN_ID"));										// LUN Id
		SJctrSVolCapacityColumnFromPairVolInfo sVolCapacity = new SJctrSVolCapacityColumnFromPairVolInfo("COM_COL_SVOL_LDEVCAP");				// LDEV Capacity
		sVolCapacity.setShowColumnDefault(false);
		parent_Secondary.addColumn(sVolCapacity);
		SJctrSVolClprColumnFromPairVolInfo sVolClpr = new SJctrSVolClprColumnFromPairVolInfo("COM_COL_SVOL_CLPR");									// CLPR
		sVolClpr.setShowColumnDefault(false);
		parent_Secondary.addColumn(sVolClpr);
 		SJctrSVolVirtualStorageSysColumnFromPairVolInfo sVolVStorageSys = new SJctrSVolVirtualStorageSysColumnFromPairVolInfo("COM_COL_V_STORAGE_SYSTEM");	// Secondary(Virtual Storage System)
		sVolVStorageSys.setShowColumnDefault(false);
		parent_Secondary.addColumn(sVolVStorageSys);
 		SJctrSVolVirtualLdevIDColumnFromPairVolInfo sVolVLDEVID = new SJctrSVolVirtualLdevIDColumnFromPairVolInfo("COM_COL_VSS_LDEVID");				// Secondary(Virtual LDEV ID)
		sVolVLDEVID.setShowColumnDefault(false);
		parent_Secondary.addColumn(sVolVLDEVID);
 		SJctrSVolDeviceNameColumnFromPairVolInfo sVolDevName = new SJctrSVolDeviceNameColumnFromPairVolInfo("COM_COL_V_DEVICE_NAME");					// Secondary(Device Name)
		sVolDevName.setShowColumnDefault(false);
		parent_Secondary.addColumn(sVolDevName);
 		SJctrSVolVirtualSSIDColumnFromPairVolInfo sVolSSID = new SJctrSVolVirtualSSIDColumnFromPairVolInfo("COM_COL_VSS_SSID");							// Secondary(Virtual SSID)
		sVolSSID.setShowColumnDefault(false);
		parent_Secondary.addColumn(sVolSSID);

 		// The pool name column is given a link action. Like CTG ID and MU after it, it is hidden
 		// by default and added at top level after the secondary group.
 		SJctrPoolNameColumnFromPairVolInfo poolNameColumn = new SJctrPoolNameColumnFromPairVolInfo("COM_COL_QS_POOLNAME");						// Pool名
		poolNameColumn.setItemInfo(2);
		SJctrPoolLinkActionFromPairPoolIndex poolLinkAction = new SJctrPoolLinkActionFromPairPoolIndex();
		poolNameColumn.setLinkAction(poolLinkAction);
		poolNameColumn.setShowColumnDefault(false);
		addColumn(poolNameColumn);
		SJctrCtgIdColumnFromPairVolInfo ctgId = new SJctrCtgIdColumnFromPairVolInfo("COM_COL_CTGID");	// CTG ID
		ctgId.setShowColumnDefault(false);
		addColumn(ctgId);
		SJctrMirrorUnitColumnFromPairVolInfo mu= new SJctrMirrorUnitColumnFromPairVolInfo("COM_COL_MU");	// MU
		mu.setShowColumnDefault(false);
		addColumn(mu);
		
		// 主軸はPrimary側LdevID
		setPrimaryColumn("COM_COL_PVOL_LDEVID_TOP");
		// Rows are declared as SJmoLocalReplicationPairVolInfo, the element type of the list that
		// getLocalPairTableDataList returns.
		setPrimaryClass(SJmoLocalReplicationPairVolInfo.class);
	}

	@Override
	protected List<SJmoLocalReplicationPairVolInfo> getLocalPairTableDataList(SJmoLocalReplicationPairVolInfoMgr pairInfoMgr, SJctrResourceGroupUtility rsgUtil, List<SJmoLdevDetail> ldevDetails) {
		// The new ArrayList is replaced right away by the utility's result. The method therefore
		// returns exactly what getLocalPairVolViewSsPairsList gives, including null or an empty
		// list if that is what it produces.
		List<SJmoLocalReplicationPairVolInfo> basicDataList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
		// All row selection is done by the utility. This override only forwards the pair manager,
		// resource group helper and LDEV details it was given.
		basicDataList = SJctrReplicationUtility.getLocalPairVolViewSsPairsList(pairInfoMgr, rsgUtil, ldevDetails);
		return basicDataList;
	}
}
