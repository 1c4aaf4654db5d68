/*
 * Shared helpers for the TI pair wizard pages. Each error helper builds an SJcException from the
 * fixed function and module IDs and throws it, so a call never returns normally. The table variant
 * first opens an error dialog through the given DC and hands it the table, the errors and a row
 * matcher, then throws the first error with that dialog attached. getUnusedSnapshotVvols filters
 * the LDEV details a page fetched against the snapshot virtual volume relations from the same DC.
 * createSetQSPairInfo turns pair rows into one snapshot pair set request.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.serverux.dataimpl.MRCFsetQSPair;
import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFsetQSPairMain;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * TIペアの作成、2次ボリュームの割当ての共通処理（エラー、エラー表、S-VOL の候補、スナップショットペアの設定要求）
 */
public class SJctrCreateTIPairUtility {

	/** 機能ID（ローカルレプリケーション） */
	public static final int FUNC_ID = 209;

	/** モジュールID */
	public static final int MODULE_ID = 22;

	/** LDEV のボリューム種別: スナップショットの仮想ボリューム */
	private static final byte VOL_TYPE_SNAPSHOT = 2;

	/**
	 * エラーを投げる
	 * @param code エラーコード
	 * @throws SJcException 常に
	 */
	public static void createError(int code) {
		// Callers rely on this throw to stop: a call inside an if block ends the calling method
		// there, so the code after the check runs only when the check passed.
		throw new SJctrError(FUNC_ID, MODULE_ID, code).createException();
	}

	/**
	 * 対象ごとのエラーを表にしたエラー画面を付けて、最初のエラーを投げる（表の行と対象は自然順序で比べる）
	 * @param dc			エラー画面を開く DC
	 * @param table			エラーの対象の表
	 * @param errList		対象ごとのエラー
	 * @throws SJcException 常に
	 */
	public static void createErrorTable(SJctrDataController dc, SJctrTableDataModel table, List<SJctrErrorColumnData> errList) {
		// Uses SJctrErrorColumnDataComparator to match rows when the caller gives no comparator.
		createErrorTable(dc, table, errList, new SJctrErrorColumnDataComparator());
	}

	/**
	 * 対象ごとのエラーを表にしたエラー画面を付けて、最初のエラーを投げる
	 * @param dc			エラー画面を開く DC
	 * @param table			エラーの対象の表
	 * @param errList		対象ごとのエラー
	 * @param comparator	表の行とエラーの対象の比較（0 で一致）
	 * @throws SJcException 常に
	 */
	public static void createErrorTable(SJctrDataController dc, SJctrTableDataModel table, List<SJctrErrorColumnData> errList,
			Comparator<Object> comparator) {
		// The dialog is created first so that its data controller can be looked up through the
		// owner and given the table, errors and comparator before the exception carries the dialog
		// out.
		SJctrRelatedDispDataObject errDisp = dc.createDialog(SJctrErrorDataController.class, null);
		((SJctrErrorDataController) dc.getOwner().getDataController(errDisp)).setParameter(table, errList, comparator);
		// Only the first entry's code becomes the thrown error, so errList must hold at least one
		// entry; get(0) throws on an empty list.
		SJcException exp = new SJctrError(FUNC_ID, MODULE_ID, errList.get(0).getError().getError()).createException();
		exp.setErrDisp(errDisp);
		throw exp;
	}

	/**
	 * S-VOL の候補（ペアで使われていないスナップショットの仮想ボリューム。LDEV の順）を取得する
	 * @param dc ページの DC（LDEV 詳細とスナップショットの仮想ボリュームの関係を取得したもの）
	 * @return 候補
	 */
	@SuppressWarnings("unchecked")
	public static List<SJmoLdevDetail> getUnusedSnapshotVvols(SJctrDataController dc) {
		// Copying the relations into a HashSet makes each contains test constant time. A match
		// depends on equals between a relation object and an SJmoLdevDetail.
		Set<Object> used = new HashSet<Object>(dc.getModelData(SJmoGetSnapshotVvolRelation.class));
		List<SJmoLdevDetail> list = new ArrayList<SJmoLdevDetail>();
		for (SJmoLdevDetail ldev : (List<SJmoLdevDetail>) dc.getModelData(SJmoGetLdevDetail.class)) {
			// Keeps only LDEVs whose volume type is the snapshot virtual volume value and that no
			// relation uses. Their order follows the LDEV detail list.
			if (ldev.getByVolumeType() == VOL_TYPE_SNAPSHOT && !used.contains(ldev)) {
				list.add(ldev);
			}
		}
		return list;
	}

	/**
	 * スナップショットペアの設定要求を作る（ペアごとに P-VOL、S-VOL、MU、プール、スナップショットグループを送る）
	 * @param pairList	ペア
	 * @param cmdKind	コマンド種別（SJctrReplicationDataMacro.TI_CMD_*）
	 * @param cmdOpt	コマンドオプション（分割の種類など）
	 * @return 設定要求
	 */
	public static MRCFsetQSPairInfo_IN createSetQSPairInfo(List<SJctrCreateTIPairInfo> pairList, short cmdKind, short cmdOpt) {
		MRCFsetQSPairMain main = new MRCFsetQSPairMain();
		// The pair count and the array length both come from the list size, so the loop fills
		// every slot. An empty list gives a request with zero pairs.
		main.iPairNum = pairList.size();
		main.pairInf = new MRCFsetQSPair[pairList.size()];
		for (int i = 0; i < main.iPairNum; i++) {
			SJctrCreateTIPairInfo info = pairList.get(i);
			MRCFsetQSPair pair = new MRCFsetQSPair();
			pair.sCmdKind = cmdKind;
			pair.sCmdOpt = cmdOpt;
			// The row itself is the P-VOL index. An unassigned S-VOL (null) becomes a null index
			// in the request, and an MU or pool that was never set goes out as -1.
			pair.pVolIndex = SJctrCreateTIPairInfo.toRJiLDEVIndex(info);
			pair.sVolIndex = SJctrCreateTIPairInfo.toRJiLDEVIndex(info.getSVolIndex());
			pair.sMuNum = info.getMu();
			pair.sPoolId = info.getPoolId();
			pair.strSnapshotSetName = info.getSnapshotGroupName();
			main.pairInf[i] = pair;
		}
		return new MRCFsetQSPairInfo_IN(main);
	}
}
