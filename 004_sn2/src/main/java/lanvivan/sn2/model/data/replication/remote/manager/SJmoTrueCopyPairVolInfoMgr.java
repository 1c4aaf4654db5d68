/*
 * Keeps the list of remote copy pair volumes passed to the constructor and returns that same list.
 * The manager and its callers therefore share one collection.
 */
package lanvivan.sn2.model.data.replication.remote.manager;

import java.util.List;

import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * リモートコピー（TC）ペアボリューム情報マネージャ
 */
public class SJmoTrueCopyPairVolInfoMgr {

	/** ペア */
	private final List<SJmoTrueCopyPairVolInfo> alTrueCopyPairVolInfo;

	/**
	 * コンストラクタ
	 * @param alTrueCopyPairVolInfo ペア
	 */
	public SJmoTrueCopyPairVolInfoMgr(List<SJmoTrueCopyPairVolInfo> alTrueCopyPairVolInfo) {
		this.alTrueCopyPairVolInfo = alTrueCopyPairVolInfo;
	}

	/**
	 * ペアをすべて取得する
	 * @return ペア
	 */
	public List<SJmoTrueCopyPairVolInfo> getAlTrueCopyPairVolInfo() {
		return alTrueCopyPairVolInfo;
	}
}
