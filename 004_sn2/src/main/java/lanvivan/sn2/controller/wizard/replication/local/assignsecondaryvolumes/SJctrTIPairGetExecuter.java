package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lanvivan.serverux.dataimpl.MRCFgetTiPairInfo;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetMRCFgetTiPvolPairParam;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;

/**
 * 2次ボリューム割当てウィザードのTIペア取得処理の基底クラス<br>
 * execute が、選択の確認（checkInputData）、モデルデータとの確認（checkConstractData）、取得要求の作成
 * （createGetInputData）、ストレージシステムからの取得（getTIPair）、取得したペアの確認（checkGetInfo）の順に呼ぶ。
 * 確認に通らない場合はエラーを投げる。
 */
public abstract class SJctrTIPairGetExecuter {

	/** P-VOL、MU の順の比較（ペア情報、P-VOL・MU の組） */
	protected static final Comparator<Object> PVOLMU_COMP = SJctrCreateTIPairInfo.CreatePVoMuComparator();

	/** ウィザードのページの DC */
	protected SJctrDataController dc;

	/** スナップショットグループの一覧 */
	protected SJmoTiSnapshotPairList tiSSPairList;

	/** 取得要求 */
	private SJmoGetKind_IF getInput;

	/**
	 * 選択を確認する
	 * @param inputDataList 選択
	 * @return 確認できた場合 true
	 */
	public abstract boolean checkInputData(List<?> inputDataList);

	/**
	 * 選択をモデルデータと確認する
	 * @return 確認できた場合 true
	 */
	public abstract boolean checkConstractData();

	/**
	 * 取得要求を作る
	 * @return 取得要求
	 */
	protected abstract SJmoGetKind_IF createGetInputData();

	/**
	 * ストレージシステムからペアを取得する（getThroughRmiData の応答から作る）
	 * @return S-VOL の割り当てられていないペア
	 */
	protected abstract List<SJctrCreateTIPairInfo> getTIPair();

	/**
	 * 取得したペアを確認する
	 * @param tiPairList S-VOL の割り当てられていないペア
	 * @return 確認できた場合 true
	 */
	protected abstract boolean checkGetInfo(List<SJctrCreateTIPairInfo> tiPairList);

	/**
	 * 選択から S-VOL を割り当てられるペアを取得する
	 * @param dc				ウィザードのページの DC
	 * @param tiSSPairList		スナップショットグループの一覧
	 * @param inputDataList		選択
	 * @return S-VOL の割り当てられていないペア（P-VOL、MU の順）
	 */
	public List<SJctrCreateTIPairInfo> execute(SJctrDataController dc, SJmoTiSnapshotPairList tiSSPairList, List<?> inputDataList) {
		this.dc = dc;
		this.tiSSPairList = tiSSPairList;
		checkInputData(inputDataList);
		checkConstractData();
		getInput = createGetInputData();
		List<SJctrCreateTIPairInfo> list = getTIPair();
		checkGetInfo(list);
		return list;
	}

	/**
	 * DC のキャッシュ（無ければモデルデータ）を取得する
	 * @param key キー
	 * @return データ（無い場合 null）
	 */
	protected List<?> getCache(Serializable key) {
		return dc.getCache(key);
	}

	/**
	 * 取得要求をストレージシステムへ送り、応答を受け取る
	 * @return 応答
	 */
	protected SJmoThroughRmiData getThroughRmiData() {
		try {
			return ((SJctrGetMRCFgetTiPvolPairParam) getInput).read(dc.getOwner().getModelAgent());
		} catch (SJcException e) {
			dc.getLogUty().putlog("getThroughRmiData", "pair information not read: " + e.getMsg());
			SJctrCreateTIPairUtility.createError(SJctrAssignSVolSubWizard.EC_GET_PAIRINFO_FAILED);
			return null;
		}
	}

	/**
	 * 取得したペアのうち S-VOL の割り当てられていないものを P-VOL、MU の順に並べる
	 * @param pairArray 取得したペア
	 * @return S-VOL の割り当てられていないペア
	 */
	protected List<SJctrCreateTIPairInfo> createAvailablePairList(MRCFgetTiPairInfo[] pairArray) {
		List<SJctrCreateTIPairInfo> list = new ArrayList<SJctrCreateTIPairInfo>();
		for (MRCFgetTiPairInfo pair : pairArray) {
			if (pair != null && pair.Svol == null) {
				list.add(new SJctrCreateTIPairInfo(pair));
			}
		}
		Collections.sort(list, PVOLMU_COMP);
		return list;
	}
}
