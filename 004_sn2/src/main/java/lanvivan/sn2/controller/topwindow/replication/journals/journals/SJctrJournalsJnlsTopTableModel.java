/*
 * Builds the table model for the list of journal groups. makeModelDirect registers two fetch
 * requests, one for the journal group manager and one for resource groups. getBasicDataList reads
 * their results back from the shared basic data map under the same kind classes. It takes the
 * first element of each result and wraps the resource group result in an
 * SJctrResourceGroupUtility. It keeps only the non-null journal groups that pass
 * SJctrRemoteReplicationUtility.hasTopJnlVolRs, and any missing or empty input is logged and gives
 * an empty list. initTable defines the columns, with the journal ID column as the primary column.
 */
package lanvivan.sn2.controller.topwindow.replication.journals.journals;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrAttributeColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrCacheModeColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrDataCapacityColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrDataOverflowWatchColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrInflowControlColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrJnlLinkAction;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalCapacityColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalGrpColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalIdColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalTypeColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrMpBladeIdColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfDataVolColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfJournalVolColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrTimerTypeColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * Journalsトップ画面のテーブルモデル이다。
 *
 *
 */
public class SJctrJournalsJnlsTopTableModel extends SJctrTableDataModel {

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
		// Every kind gets a null range, the same value the requests built in makeModelDirect use.
		return null;
	}

	/**
	 * モデルから取得する情報を作成する。
	 */
	@Override
	protected void makeModelDirect(){
		// The base class's requests go into directList first, and the two below are appended after
		// them.
		super.makeModelDirect();

		// ジャーナルグループ情報
		SJmoGetKind_IF kind = (SJmoGetKind_IF)new SJmoGetUniversalReplicatorJnlGrpMgr();
		SJmoGetRange_IF range = null;
		List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		// Each request gets its own new filter list, so the two requests never share one list
		// instance.
		SJmoGetDirect direct = new SJmoGetDirect(kind,range,filterList);
		// The result of this request is read back in getBasicDataList from getBasicDataMap under
		// SJmoGetUniversalReplicatorJnlGrpMgr.class.
		this.directList.add(new SJctrGetDirectWrapper(direct));

		// リソースグループ情報
		kind = (SJmoGetKind_IF)new SJmoGetRSGgetAllRsgs();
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
		// Every early return hands back this empty list, so callers never get null from this
		// method.
		List<SJmoUniversalReplicatorJnlGrp> tableDataList = new ArrayList<SJmoUniversalReplicatorJnlGrp>();

		List<SJmoUniversalReplicatorJnlGrpMgr> jnlGrpMgrList
									= (List<SJmoUniversalReplicatorJnlGrpMgr>)this.getBasicDataMap()
									.get(SJmoGetUniversalReplicatorJnlGrpMgr.class);
		if(null == jnlGrpMgrList){
			logUty.putlog("getBasicDataList",
					"Information of SJmoUniversalReplicatorJnlGrpMgr data list is null.");
			return tableDataList;
		}else if(0 == jnlGrpMgrList.size()){
			logUty.putlog("getBasicDataList",
					"Size of SJmoUniversalReplicatorJnlGrpMgr data list is zero.");
			return tableDataList;
		}

		// Only the first manager in the result is used, and any further elements are ignored.
		SJmoUniversalReplicatorJnlGrpMgr jnlGrpMgr = jnlGrpMgrList.get(0);
		if(null == jnlGrpMgr){
			logUty.putlog("getBasicDataList",
					"Information of SJmoUniversalReplicatorJnlGrpMgr is null.");
			return tableDataList;
		}

		// The array may be null, which is checked before the loop; a null array still stores the
		// resource group utility below and yields an empty table.
		SJmoUniversalReplicatorJnlGrp[] jnlGrpList = jnlGrpMgr.getJnlGroupList();

		List<SJmoRSGgetAllRsgs> rsgList = (List<SJmoRSGgetAllRsgs>)this.
				getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
		if(null == rsgList){
			logUty.putlog("getBasicDataList",
					"Information of SJmoRSGgetAllRsgs data list is null.");
			return tableDataList;
		}else if(0 == rsgList.size()){
			logUty.putlog("getBasicDataList",
					"Size of SJmoRSGgetAllRsgs data list is zero.");
			return tableDataList;
		}

		// As with the manager, only the first resource group result is used.
		SJmoRSGgetAllRsgs rsgInfo = rsgList.get(0);
		if(null == rsgInfo){
			logUty.putlog("getBasicDataList",
					"Information of SJmoRSGgetAllRsgs is null.");
			return tableDataList;
		}

		// The utility is built from the owning user controller and this result, and the filter
		// below uses it to decide which journal groups are shown.
		SJctrResourceGroupUtility rsgUty = new SJctrResourceGroupUtility(
				this.getDataController().getOwner(), rsgInfo);

		List<SJctrResourceGroupUtility> rsgUtyList
											= new ArrayList<SJctrResourceGroupUtility>();
		rsgUtyList.add(rsgUty);

		// put replaces whatever list was stored under this key on an earlier call. It runs before
		// the loop, so the utility is stored even when no group survives.
		this.getBasicDataMap().put(SJctrResourceGroupUtility.class,
				rsgUtyList);

		if(null != jnlGrpList){
			for(SJmoUniversalReplicatorJnlGrp jnlGrpInfo: jnlGrpList){
				if(null != jnlGrpInfo){

					// Groups that fail this check are logged by ID and skipped. For example, if 3
					// groups arrive and one fails, the table gets 2 rows.
					if(!SJctrRemoteReplicationUtility.hasTopJnlVolRs(jnlGrpInfo,
							rsgUty)){
						logUty.putlog("getBasicDataList",
								"Not authorized JNL: " + jnlGrpInfo.getIJnlGroupId());
						continue;
					}

					tableDataList.add(jnlGrpInfo);
				}
			}
		}

		// This is called even when tableDataList is empty, with this model passed in along with
		// the kept groups.
		SJctrRemoteReplicationUtility.makeJnlGrpCapacityUnit(this, tableDataList);

		return tableDataList;
	}

	/**
	 * テーブルカラム定義を作成する。
	 */
	@Override
	protected void initTable(){

		SJctrJournalIdColumnFromUrJnlGrp jnlIdColInfo
										= new SJctrJournalIdColumnFromUrJnlGrp("COM_COL_JNL_ID");
		jnlIdColInfo.setItemInfo(3);

		SJctrJnlLinkAction linkAction = new SJctrJnlLinkAction();
		jnlIdColInfo.setLinkAction(linkAction);

		SJctrJournalGrpColumnCellObject journalIdIcon = new SJctrJournalGrpColumnCellObject();
		jnlIdColInfo.setCellObj(journalIdIcon);

		// The journal ID column can never be hidden, which keeps the primary column set below
		// always present.
		jnlIdColInfo.setShowColumnAlways(true);

		addColumn(jnlIdColInfo);

		addColumn(new SJctrJournalTypeColumnFromUrJnlGrp("COM_COL_JNL_TYPE"));

		addColumn(new SJctrAttributeColumnFromUrJnlGrp("COM_COL_LDEVATTR"));

        addColumn(new SJctrNumOfJournalVolColumnFromUrJnlGrp("COM_COL_NUM_OF_JNL_VOLS"));

		addColumn(new SJctrJournalCapacityColumnFromUrJnlGrp("COM_COL_JNL_CAP"));

		addColumn(new SJctrNumOfDataVolColumnFromUrJnlGrp("COM_COL_NUM_OF_DATA_VOLS"));

		addColumn(new SJctrDataCapacityColumnFromUrJnlGrp("COM_COL_DATA_CAP"));

		SJctrMpBladeIdColumnFromUrJnlGrp mpBladeIdColInfo
							= new SJctrMpBladeIdColumnFromUrJnlGrp("COM_COL_MP_ID");
		// The columns from here to the end are hidden by default, unlike the seven added above
		// them.
		mpBladeIdColInfo.setShowColumnDefault(false);
		addColumn(mpBladeIdColInfo);

		SJctrInflowControlColumnFromUrJnlGrp inflowControlColInfo
									= new SJctrInflowControlColumnFromUrJnlGrp("COM_COL_INFLOW_CTRL");
		inflowControlColInfo.setShowColumnDefault(false);
		addColumn(inflowControlColInfo);

		SJctrDataOverflowWatchColumnFromUrJnlGrp dataOverflowColInfo

								= new SJctrDataOverflowWatchColumnFromUrJnlGrp(
										"COM_COL_DATA_OVERFLOW_WATCH");
		dataOverflowColInfo.setShowColumnDefault(false);
		addColumn(dataOverflowColInfo);

        SJctrCacheModeColumnFromUrJnlGrp cacheModeColInfo
        							= new SJctrCacheModeColumnFromUrJnlGrp("COM_COL_CACHEMODE");
        cacheModeColInfo.setShowColumnDefault(false);
        addColumn(cacheModeColInfo);

        SJctrTimerTypeColumnFromUrJnlGrp timerTypeColInfo
        						= new SJctrTimerTypeColumnFromUrJnlGrp("COM_COL_TIMER_TYPE");
        timerTypeColInfo.setShowColumnDefault(false);
		addColumn(timerTypeColInfo);

		// The key must match the ID column's key above, and the primary class matches the element
		// type getBasicDataList returns.
		setPrimaryColumn("COM_COL_JNL_ID");
		setPrimaryClass(SJmoUniversalReplicatorJnlGrp.class);

		return;
	}

    /**
     * 容量単位情報の作成
     * (親クラスのメソッドのオーバーライド)
     * データでの容量単位と画面での容量単位が違う場合は、要オーバーライド。
     */
	@Override
	protected void makeCapacityUnitInfo(){}
}
