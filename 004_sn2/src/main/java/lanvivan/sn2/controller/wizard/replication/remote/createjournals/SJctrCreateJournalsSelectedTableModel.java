/*
 * Backs the selected-items table of the journal-creation wizard. Its rows are journal-group
 * objects handed in through setBasicDataList; no server query is built for them, since the filter
 * hook returns an empty list and the range hook returns null. initTable defines nine columns and
 * makes the journal ID column the row key for the journal-group class. setBasicDataMap pulls seven
 * kinds of LDEV, CLPR, pool and snapshot cache lists out of a map keyed by class name and passes
 * each one to the inherited setBasicData.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createjournals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrCacheModeColumnFromUrJnlGrpCreate;
import lanvivan.sn2.controller.com.column.replication.SJctrDataOverflowWatchColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrInflowControlColumnFromUrJnlGrpCreate;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalCapacityColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalIdColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrJournalTypeColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrMpBladeIdColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfJournalVolColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.column.replication.SJctrTimerTypeColumnFromUrJnlGrp;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * [ジャーナル新規作成(RR)画面] 選択表
 *
 */
public class SJctrCreateJournalsSelectedTableModel extends SJctrTableDataModel {

	/**
	 * 基本データ
	 */
	protected List<SJmoUniversalReplicatorJnlGrp> basicDataList = new ArrayList<SJmoUniversalReplicatorJnlGrp>();

	/**
	 * コンストラクタ
	 */
	public SJctrCreateJournalsSelectedTableModel() {
		super(false);
	}

	/**
	 * 
	 * ModelFilterセット.
	 * 
	 * @return モデル
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// A new empty list is returned whatever kindClass is, so no search terms are applied to
		// any kind.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	/**
	 * 
	 * ModelRangeセット.
	 * 
	 * @return モデル範囲
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// Null is returned for every kind class, so this model supplies no range restriction.
		return null;
	}

	/**
	 * 基本データ設定.
	 * 
	 * @param basicDataList セットする基本データ
	 */
	public void setBasicDataList(List<SJmoUniversalReplicatorJnlGrp> basicDataList) {
		// The caller's list reference is stored as is, so later changes the caller makes to it
		// show up here. Passing null replaces the default empty list with null.
		this.basicDataList = basicDataList;
	}

	/**
	 * 基本データの取得メソッド. <br>
	 * 
	 * @return 基本データ
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The cls argument is ignored, so the same journal-group list is returned for every
		// requested class.
		return basicDataList;
	}

	/**
	 * テーブルの初期設定.
	 */
	@Override
	protected void initTable() {
		// カラム追加
		addColumn(new SJctrJournalIdColumnFromUrJnlGrp("COM_COL_JNL_ID")); // Journal ID
		// Each column is built with a label key. The journal ID key added just above is the same
		// string later given to setPrimaryColumn.
		addColumn(new SJctrJournalTypeColumnFromUrJnlGrp("COM_COL_JNL_TYPE")); // Journal Type
		addColumn(new SJctrNumOfJournalVolColumnFromUrJnlGrp("COM_COL_NUM_OF_JNL_VOLS")); // Journal Volumes
		addColumn(new SJctrJournalCapacityColumnFromUrJnlGrp("COM_COL_JNL_CAP")); // Journal Capacity
		addColumn(new SJctrMpBladeIdColumnFromUrJnlGrp("COM_COL_MP_ID")); // MP Blade ID
		addColumn(new SJctrInflowControlColumnFromUrJnlGrpCreate("COM_COL_INFLOW_CTRL")); // Inflow Control
		addColumn(new SJctrDataOverflowWatchColumnFromUrJnlGrp("COM_COL_DATA_OVERFLOW_WATCH")); // Data Overflow Watch(Sec.)
		addColumn(new SJctrCacheModeColumnFromUrJnlGrpCreate("COM_COL_CACHEMODE")); // Cache Mode
		addColumn(new SJctrTimerTypeColumnFromUrJnlGrp("COM_COL_TIMER_TYPE")); // Timer Type

		// PrimaryKeyとクラスの設定(こちらはJNLグループ)
		setPrimaryColumn("COM_COL_JNL_ID");
		// Rows are keyed by the "COM_COL_JNL_ID" string, which matches the first column's key, and
		// they are typed as journal-group objects.
		setPrimaryClass(SJmoUniversalReplicatorJnlGrp.class);
	}

	/**
	 * 基本データMapを設定.
	 * 
	 * @param dataMap データ
	 */
	public void setBasicDataMap(Map<String, List<?>> dataMap) {
		// LDEV情報
		List<Class<?>> classList = new ArrayList<Class<?>>();
		// LDEV詳細
		classList.add(SJmoGetLdevDetail.class);
		// LDEVニックネーム
		classList.add(SJmoGetLdevNicknameInfo.class);
		// CLPR
		classList.add(SJmoGetClprInfo.class);
		// LDEV用途
		classList.add(SJmoGetLdevLuseInfo.class);

		// HDP/HDT プール
		classList.add(SJmoGetHDPRelation.class);

		// HDPプール名
		classList.add(SJmoGetPoolNameInfo.class);

		// Snapshot VVol
		classList.add(SJmoGetSnapshotVvolRelation.class);

		// キャッシュ内に条件のLDEV情報をセット
		for (Class<?> clazz : classList) {
			// Each list is looked up by the class's fully qualified name, which is the key form
			// SJctrCreatePairsConfirmData.setNeedData writes. A missing key passes null to
			// setBasicData, and a null dataMap throws NullPointerException here.
			setBasicData(clazz, dataMap.get(clazz.getName()));
		}
	}
}
