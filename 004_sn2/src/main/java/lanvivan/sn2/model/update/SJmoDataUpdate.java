package lanvivan.sn2.model.update;

import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * モデルデータの更新（ストレージシステムから読み、データマネージャに設定する）の基底クラス<br>
 * モデルマネージャ（SJmoModelMgr.update）が update を呼ぶ。サブクラスは getRmiData で読み、
 * setModelData でデータマネージャに設定する。
 */
public abstract class SJmoDataUpdate {

	/** データサプライヤエージェント */
	protected SJdsSupplierAgent m_supAgnt = new SJdsSupplierAgent();

	/** ログ */
	protected String m_strLog;

	/**
	 * ストレージシステムからデータを読む
	 * @return 読んだデータ
	 * @throws SJmoException 読めない場合
	 */
	protected abstract Object getRmiData() throws SJmoException;

	/**
	 * 読んだデータをデータマネージャに設定する
	 * @param dataMgr	データマネージャ
	 * @param objRmi	読んだデータ
	 * @return true: 設定した
	 * @throws SJmoException 設定できない場合
	 */
	protected abstract boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException;

	/**
	 * ストレージシステムから読み、データマネージャに設定する
	 * @param dataMgr データマネージャ
	 * @return setModelData の結果
	 * @throws SJmoException 読めない場合、設定できない場合
	 */
	public boolean update(SJmoModelDataMgr dataMgr) throws SJmoException {
		return setModelData(dataMgr, getRmiData());
	}

	/**
	 * ログを出力する
	 * @param strLog ログ
	 */
	protected void putLog(String strLog) {
		SJmoUtility.putLogDetail(getClass().getSimpleName(), "update", strLog);
	}

	/**
	 * 更新できなかったことを示すモデル例外（201-23-107000）を作成する
	 * @param className	クラス名
	 * @param method	メソッド名
	 * @return モデル例外
	 */
	protected SJmoException throwExp(String className, String method) {
		return SJmoUtility.getException(201, 23, 107000, className, method);
	}
}
