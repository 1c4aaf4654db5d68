/*
 * Builds the table model for the journal volumes of one selected journal group. makeModelDirect
 * registers five fetch requests. getBasicDataList resolves the selected group from the manager
 * through the journal index held by the data controller, which must be an SJctrJnlInfoSelectDC.
 * The group is kept in selectedJnlInfo, where getSelectedJnlInfo exposes it. The group's volume
 * indexes, the LDEV details, the first resource group result and the HDP relations go to
 * SJctrRemoteReplicationUtility.getLdevDetailList, and the rows it returns are sorted by LDEV
 * index. Any missing input is logged and gives an empty list.
 */
package lanvivan.sn2.controller.topwindow.replication.journals.journalvols;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrClprFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevLinkActionFromLdevIndex;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRsgFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrJnlVolTypeColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.replication.SJctrPoolLinkActionFromJnlVolume;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.replication.journals.SJctrJnlInfoSelectDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLDEVDetailWithJnlInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.replication.SJmoJnlGroupIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * JnlsJnlVolsトップ画面のテーブルモデル이다。
 *
 *
 */
public class SJctrJnlsJnlVolsTopTableModel extends SJctrTableDataModel {

	/** 選択したジャーナルグループの情報  */
	private SJmoUniversalReplicatorJnlGrp selectedJnlInfo = null;

	/** LDEV Indexコンパレータ */
    private static final SJctrLdevIndexComparator LDEV_COMP
                                        = new SJctrLdevIndexComparator();

	/**
	 * モデルで使用するFilterを作成する。
	 *
	 * @param kindClass  値取得属性
	 * @return 作成したFilter
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// A new empty list is returned on each call, whatever kindClass is, so no search term is
		// added for any kind.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	/**
	 * モデルで使用するRangeを作成する。
	 *
	 * @param kindClass  値取得属性
	 * @return 作成したRange
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// Every kind gets a null range, matching the null range given to each request in
		// makeModelDirect.
		return null;
	}

	/**
	 * モデルから取得する情報を作成する。
	 */
	@Override
	protected void makeModelDirect(){
		// The base class's requests stay first in directList, and the five below are appended in
		// order.
		super.makeModelDirect();

		// ジャーナルグループ情報
		SJmoGetKind_IF kind = (SJmoGetKind_IF)new SJmoGetUniversalReplicatorJnlGrpMgr();
		SJmoGetRange_IF range = null;
		List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind,range,filterList);
		// Each result is read back in getBasicDataList from getBasicDataMap, keyed by the kind
		// class used here.
		this.directList.add(new SJctrGetDirectWrapper(direct));

		// LDEV情報
		kind = (SJmoGetKind_IF)new SJmoGetLdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind,range,filterList);
		this.directList.add(new SJctrGetDirectWrapper(direct));

		// リソースグループ情報
		kind = (SJmoGetKind_IF)new SJmoGetRSGgetAllRsgs();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind,range,filterList);
		this.directList.add(new SJctrGetDirectWrapper(direct));

		// ポート情報
		kind = (SJmoGetKind_IF)new SJmoGetPortDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind,range,filterList);
		this.directList.add(new SJctrGetDirectWrapper(direct));

		// HDP関係情報
		kind = (SJmoGetKind_IF)new SJmoGetHDPRelation();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind,range,filterList);
		this.directList.add(new SJctrGetDirectWrapper(direct));

		return;
	}

	/**
	 * テーブルの基となる情報を取得する。
	 *
	 * @param cls モデルのクラス
	 *
	 * @return 取得した情報
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<?> getBasicDataList(Class<?> cls){
		// The early returns give back this empty list, while the success path replaces it with the
		// utility's list at the end.
		List<SJctrLDEVDetailWithJnlInfo> tableDataList
						= new ArrayList<SJctrLDEVDetailWithJnlInfo>();

		// When the manager data is null, empty or has a null first element, selectedJnlInfo is not
		// reassigned, so the group this table chose by an earlier call stays in place and is used
		// below.
		List<SJmoUniversalReplicatorJnlGrpMgr> jnlGrpList
									= (List<SJmoUniversalReplicatorJnlGrpMgr>)this.
											getBasicDataMap().get(SJmoGetUniversalReplicatorJnlGrpMgr.class);
		if(null == jnlGrpList){
			logUty.putlog("makeDataObject",
					"Information of SJmoUniversalReplicatorJnlGrpMgr data list is null.");
		}else if(0 == jnlGrpList.size()){
			logUty.putlog("makeDataObject",
					"Size of SJmoUniversalReplicatorJnlGrpMgr data list is zero.");
		}else{
			SJmoUniversalReplicatorJnlGrpMgr jnlGrpMgr = jnlGrpList.get(0);
			if(null == jnlGrpMgr){
				logUty.putlog("makeDataObject",
						"Information of SJmoUniversalReplicatorJnlGrpMgr is null.");
			}else{
				// The cast requires the data controller to be an SJctrJnlInfoSelectDC, and any
				// other controller throws ClassCastException here.
				SJmoJnlGroupIndex jnlIndex = ((SJctrJnlInfoSelectDC)this.getDataController()).
														getSelectJnlInfo();

				// The lookup result is assigned as is, so a null result clears any earlier
				// selection, and the check below then returns an empty table.
				selectedJnlInfo = jnlGrpMgr.getJnlGroup(jnlIndex);
			}
		}

		if(null == selectedJnlInfo){
			logUty.putlog("getBasicDataList",
					"Information of SJmoUniversalReplicatorJnlGrp data list is null.");
			return tableDataList;
		}

		// These volume indexes decide which LDEVs become rows, so a group with no journal volumes
		// gives an empty table.
		List<SJmoLdevIndex> ldevIndexList = selectedJnlInfo.getJnlVols();
		if(null == ldevIndexList){
			logUty.putlog("getBasicDataList",
					"Information of SJmoLdevIndex data list is null.");
			return tableDataList;
		}else if(0 == ldevIndexList.size()){
			logUty.putlog("getBasicDataList",
					"Size of SJmoLdevIndex data list is zero.");
			return tableDataList;
		}


		List<SJmoLdevDetail> ldevDetails = (List<SJmoLdevDetail>)
								this.getBasicDataMap().get(SJmoGetLdevDetail.class);
		// Only null is rejected here, and an empty detail list is passed on to getLdevDetailList.
		if(null == ldevDetails){
			logUty.putlog("getBasicDataList",
					"Information of SJmoLdevDetail is null.");
			return tableDataList;
		}

		List<SJmoRSGgetAllRsgs> allRsgs
				= (List<SJmoRSGgetAllRsgs>)this.
						getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
		if(null == allRsgs){
			logUty.putlog("getBasicDataList",
					"Information of SJmoRSGgetAllRsgs data list is null.");
			return tableDataList;
		}else if(0 == allRsgs.size()){
			logUty.putlog("getBasicDataList",
					"Size of SJmoRSGgetAllRsgs data list is zero.");
			return tableDataList;
		}

		// Only the first resource group result is used, and any further elements are ignored.
		SJmoRSGgetAllRsgs allRsg = allRsgs.get(0);
		if(null == allRsg){
			logUty.putlog("getBasicDataList",
					"Information of SJmoRSGgetAllRsgs is null.");
			return tableDataList;
		}

		List<SJmoHDPRelation> hDPRelation = (List<SJmoHDPRelation>)
				this.getBasicDataMap().get(SJmoGetHDPRelation.class);
		// As with the LDEV details, only null is rejected, so an empty relation list still goes
		// through.
		if(null == hDPRelation){
			logUty.putlog("getBasicDataList",
					"Information of SJmoHDPRelation is null.");
			return tableDataList;
		}

		SJctrUserController userCtrl = this.getDataController().getOwner();
		// The utility is built fresh on each call from the owning user controller and the first
		// resource group result.
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(userCtrl, allRsg);
		tableDataList = SJctrRemoteReplicationUtility.getLdevDetailList(rsgUtil,
						ldevIndexList, ldevDetails, hDPRelation);

		// The sort is done in place with the comparator shared by all instances of this class.
		Collections.sort(tableDataList, LDEV_COMP);

		// The capacity flag is set only on this full success path, and the early returns above
		// leave it as it was.
		this.setCapacityFlg(true);

		return tableDataList;
	}

	/**
	 * テーブルカラム定義を作成する。
	 */
	@Override
	protected void initTable(){
		SJctrLdevIdFromLdevDetailColumn ldevIdColumn
					= new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID");
		ldevIdColumn.setItemInfo(3);
		ldevIdColumn.setCellObj(new SJctrLdevColumnCellObject());
		ldevIdColumn.setLinkAction(new SJctrLdevLinkActionFromLdevIndex());
		// The LDEV ID column can never be hidden, which keeps the primary column set below always
		// present.
		ldevIdColumn.setShowColumnAlways(true);
		this.addColumn(ldevIdColumn);

		this.addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));

		SJctrPoolNameColumnFromLdevDetail poolNameColumn
						= new SJctrPoolNameColumnFromLdevDetail("COM_COL_QS_POOLNAME");
		poolNameColumn.setItemInfo(2);
		// The pool name cell links through the journal-volume pool action, while the LDEV ID cell
		// links through the LDEV index action.
		poolNameColumn.setLinkAction(new SJctrPoolLinkActionFromJnlVolume());
		this.addColumn(poolNameColumn);

		this.addColumn(new SJctrRaidLevelFromLdevDetailColumn("COM_COL_RAIDLEV"));

		this.addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));

		this.addColumn(new SJctrClprFromLdevDetailColumn("COM_COL_CLPR"));

        this.addColumn(new SJctrRsgFromLdevDetailColumn("COM_COL_RSGNAME"));

		this.addColumn(new SJctrJnlVolTypeColumnFromLdevDetail("COM_COL_TYPE"));

		// The key must match the LDEV ID column's key, and the primary class matches the row type
		// getBasicDataList returns.
		this.setPrimaryColumn("COM_COL_LDEVID");
		this.setPrimaryClass(SJctrLDEVDetailWithJnlInfo.class);
        return;
	}

    /**
     * 容量単位情報の作成
     * (親クラスのメソッドのオーバーライド)
     * データでの容量単位と画面での容量単位が違う場合は、要オーバーライド。
     */
	@Override
	protected void makeCapacityUnitInfo(){}

	/**
	 * 選択したジャーナルグループの情報を取得する。
	 *
	 * @return 選択したジャーナルグループの情報
	 */
	public SJmoUniversalReplicatorJnlGrp getSelectedJnlInfo(){
		// Returns the group of this table's last getBasicDataList call; it is null before any group
		// has been selected.
		return selectedJnlInfo;
	}
}
