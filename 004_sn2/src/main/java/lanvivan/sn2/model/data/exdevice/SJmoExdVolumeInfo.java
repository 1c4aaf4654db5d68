/*
 * Wraps one external-volume record of type EXDExternalVolumeUPEx. The record is stored by
 * reference when the object is built and handed back unchanged, with no checks or conversion.
 */
package lanvivan.sn2.model.data.exdevice;

import lanvivan.serverux.dataimpl.EXDExternalVolumeUPEx;

/**
 * 外部ボリューム情報（FB4パリティグループにマッピングされた外部ボリューム）
 */
public class SJmoExdVolumeInfo {

	/** RMIデータ */
	private final EXDExternalVolumeUPEx rmiInfo;

	/**
	 * コンストラクタ
	 * @param rmiInfo RMIデータ
	 */
	public SJmoExdVolumeInfo(EXDExternalVolumeUPEx rmiInfo) {
		this.rmiInfo = rmiInfo;
	}

	/**
	 * RMIデータを取得する
	 * @return RMIデータ
	 */
	public EXDExternalVolumeUPEx getRmiExdVolumeInfo() {
		return rmiInfo;
	}
}
