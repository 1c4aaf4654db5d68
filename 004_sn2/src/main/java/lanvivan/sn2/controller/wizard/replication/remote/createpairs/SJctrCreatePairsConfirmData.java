/*
 * Carries what the pair-creation input step hands to the confirmation step: the copy type,
 * TrueCopy or Universal Replicator pair lists, and supporting cache lists keyed by class name.
 * getPairInfo returns one list chosen by copyType: 0 or 1 gives TrueCopy, 2 or 3 gives UR, and any
 * other value gives a new empty list. setCopyType must therefore agree with the list that was
 * filled. setNeedData copies eight cache lists from a wizard controller's proxy into the map.
 * SJctrCreatePairsConfirmDC later merges that map into its own proxy cache and table models.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrModelDataProxy;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.table.SJctrCreateTrueCopyPairVolInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * ペア新規作成（RR）画面構築＜構成（確認）＞プロトコルに渡す確認画面データ.
 * 
 *
 */
public class SJctrCreatePairsConfirmData implements Serializable {

	/**
	 * シリアルUID.
	 */
	private static final long serialVersionUID = -4236472754302559025L;

	/**
	 * コピーのタイプ
	 */
	private int copyType = -1;

	/**
	 * ｔtrue copyペアの情報.
	 */
	private List<? extends SJmoTrueCopyPairVolInfo> tcPairsInfo = new ArrayList<SJmoTrueCopyPairVolInfo>();

	/**
	 * Universal Replicatorペア情報.
	 */
	private List<SJmoUniversalReplicatorPairVolInfo> urPairsInfo = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();

	/**
	 * ペア以外に表示上必要としている必要なデータ.
	 */
	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	/**
	 * 種別取得メソッド.
	 * 
	 * @return 種別
	 */
	public int getCopyType() {
		// The value is -1 until setCopyType is called, and getPairInfo then returns an empty list.
		return copyType;
	}

	/**
	 * 種別設定メソッド.
	 * 
	 * @param copyType 種別
	 */
	public void setCopyType(int copyType) {
		this.copyType = copyType;
	}

	/**
	 * TCペア情報取得メソッド.
	 * 
	 * @return tc pairs info
	 */
	public List<? extends SJmoTrueCopyPairVolInfo> getTcPairsInfo() {
		return tcPairsInfo;
	}

	/**
	 * TCペア情報設定メソッド.
	 * 
	 * @param tcPairsInfo セットする tc pairs info
	 */
	public void setTcPairsInfo(List<SJctrCreateTrueCopyPairVolInfo> tcPairsInfo) {
		// A list of the TrueCopy creation subtype is accepted and stored by reference, without a
		// copy.
		this.tcPairsInfo = tcPairsInfo;
	}

	/**
	 * Universal Replicatorペア情報取得メソッド.
	 * 
	 * @return Universal Replicatorペア情報
	 */
	public List<SJmoUniversalReplicatorPairVolInfo> getUrPairsInfo() {
		return urPairsInfo;
	}

	/**
	 * Universal Replicatorペア情報設定メソッド.
	 * 
	 * @param urPairsInfo セットする Universal Replicatorペア情報
	 */
	public void setUrPairsInfo(List<SJmoUniversalReplicatorPairVolInfo> urPairsInfo) {
		// The list is stored by reference, so later changes by the caller show up in getPairInfo.
		this.urPairsInfo = urPairsInfo;
	}

	/**
	 * ペア情報取得メソッド.
	 * 
	 * @return pair info
	 */
	public List<? extends SJmoReplicationPairVolInfo> getPairInfo() {
		List<? extends SJmoReplicationPairVolInfo> ret = null;
		switch (copyType) {
		// TrueCopy
			case 0:
			case 1:
				// The stored list itself is returned, not a copy.
				ret = tcPairsInfo;
				break;

			// Universal Replicator
			case 2:
			case 3:
				ret = urPairsInfo;
				break;

			default:
				// A fresh empty list is made on each call for an unknown type, so adding to it
				// changes nothing stored here.
				ret = new ArrayList<SJmoReplicationPairVolInfo>();
				break;
		}

		return ret;
	}

	/**
	 * 必要データ取得.
	 * 
	 * @return 必要データ
	 */
	public Map<String, List<?>> getNeedDataMap() {
		// The internal map itself is returned, so changes made by callers alter this object's
		// data.
		return needDataMap;
	}

	/**
	 * 必要データを設定.
	 * 
	 * @param dc SJctrWizardDataController
	 */
	public void setNeedData(SJctrWizardDataController dc) {
		// null check.
		if (null == dc) {
			// logging.
			SJctrLogUty.error(this.getClass().getSimpleName(), "setNeedData", "Argument is null.");
			// A null controller is logged through the static logger and raises the error built
			// from (210, 22, 107003).
			SJctrError err = new SJctrError(210, 22, 107003);
			throw err.createException();
		}

		// モデルデータプロキシ取得
		SJctrModelDataProxy proxy = dc.getProxy();

		// RR TC サイトのキャッシュ情報取得
		List<Class> clazzList = Arrays.asList(SJmoGetLdevDetail.class, // LDEV詳細
			SJmoGetLdevNicknameInfo.class, // LDEVのニックネーム情報
			SJmoGetLdevLuseInfo.class, // LDEV用途情報
			SJmoGetClprInfo.class, // CLPRの情報
			SJmoGetPortDetail.class, // ポートの詳細情報
			SJmoGetPortLunInfo.class, // ポートのLUN情報
			SJmoGetPortHostGroupInfo.class, // ポートのホストグループ情報
			SJmoGetPortIscsiTargetInfo.class); // ポートのiSCSIターゲット情報
		// The eight classes are processed in order, and each list is stored under its fully
		// qualified class name. Calling the method again overwrites those same keys.
		for (Class clazz : clazzList) {
			// キャッシュ取得
			List<?> cacheList = proxy.getCache(clazz);
			// The first null list stops the loop. Entries already put for earlier classes stay in
			// the map.
			if (null == cacheList) {
				// logging.
				dc.getLogUty().putlog("setNeedData", "Information is null: " + clazz.getSimpleName());
				SJctrError err = new SJctrError(210, 22, 107003);
				// This error is built from the same (210, 22, 107003) codes as the null-argument
				// case.
				throw err.createException();
			}

			// マップデータ追加
			this.needDataMap.put(clazz.getName(), cacheList);
		}
	}
}
