/*
 * Base table model for local replication pair lists whose rows are
 * SJmoLocalReplicationPairVolInfo. It fetches four data kinds. When rows are asked for, it passes
 * the first local pair manager, a resource group utility and the LDEV details to the subclass's
 * getLocalPairTableDataList. It then sets capacity units on the rows the subclass picked and
 * returns them.
 */
package lanvivan.sn2.controller.topwindow.replication.local.pairs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * ローカルレプリケーションのペアの一覧の表の基底クラス（行は SJmoLocalReplicationPairVolInfo）<br>
 * ローカルペア、リソースグループ、LDEV 詳細、LDEV ごとの LU パスを取得し、行はサブクラスが
 * getLocalPairTableDataList で選ぶ。カラムはサブクラスが initTable で登録する。
 */
public abstract class SJctrLocalReplicationPairsTopTableModel extends SJctrTableDataModel {

	/**
	 * Adds the four kinds after the inherited ones. getBasicDataList reads three of them back
	 * under the same kind classes.
	 */
	@Override
	protected void makeModelDirect() {
		super.makeModelDirect();
		directList.addAll(SJctrGetDirectWrapper.ofKinds(new SJmoGetLocalReplicationPairVolInfoMgr(), new SJmoGetRSGgetAllRsgs(),
				new SJmoGetLdevDetail(), new SJctrGetLDEVLUPathInfo()));
	}

	/**
	 * 主クラスの行はローカルペアから getLocalPairTableDataList で選ぶ（データが無い場合は空）
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Only the primary row class is built here. Any other class goes to the inherited lookup
		// unchanged.
		if (cls != SJmoLocalReplicationPairVolInfo.class) {
			return super.getBasicDataList(cls);
		}
		List<?> mgr = super.getBasicDataList(SJmoGetLocalReplicationPairVolInfoMgr.class);
		List<?> rsgs = super.getBasicDataList(SJmoGetRSGgetAllRsgs.class);
		List<?> ldevs = super.getBasicDataList(SJmoGetLdevDetail.class);
		// An empty LDEV detail list is allowed. A missing or empty pair manager or resource group
		// list gives an empty row list instead, since element 0 of each is read below.
		if (mgr == null || mgr.isEmpty() || rsgs == null || rsgs.isEmpty() || ldevs == null) {
			logUty.putlog("getBasicDataList", "local pair data not found");
			return new ArrayList<SJmoLocalReplicationPairVolInfo>();
		}
		// Only the first element of the manager list and of the resource group list is used.
		List<SJmoLocalReplicationPairVolInfo> rows = getLocalPairTableDataList((SJmoLocalReplicationPairVolInfoMgr) mgr.get(0),
				new SJctrResourceGroupUtility(getDataController().getOwner(), (SJmoRSGgetAllRsgs) rsgs.get(0)), (List<SJmoLdevDetail>) ldevs);
		// Capacity units are set on the subclass's rows, and that same list object is then
		// returned.
		SJctrReplicationUtility.makeLocalPairCapacityUnit(this, rows);
		return rows;
	}

	/**
	 * 表の行を選ぶ
	 * @param pairInfoMgr	ローカルペア
	 * @param rsgUtil		リソースグループユーティリティ
	 * @param ldevDetails	LDEV 詳細（LDEV 順）
	 * @return 行
	 */
	protected abstract List<SJmoLocalReplicationPairVolInfo> getLocalPairTableDataList(SJmoLocalReplicationPairVolInfoMgr pairInfoMgr,
			SJctrResourceGroupUtility rsgUtil, List<SJmoLdevDetail> ldevDetails);
}
