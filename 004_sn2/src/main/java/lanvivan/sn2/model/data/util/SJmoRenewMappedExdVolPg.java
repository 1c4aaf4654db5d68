/*
 * Wraps one external volume read over RMI so the data manager can hold it; the constructor only
 * passes the RMI object to SJmoExdVolumeInfo and adds nothing.
 */
package lanvivan.sn2.model.data.util;

import lanvivan.serverux.dataimpl.EXDExternalVolumeUPEx;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * FB4パリティグループにマッピングされた外部ボリュームの更新データ（データマネージャが外部ボリューム情報として保持する）
 */
public class SJmoRenewMappedExdVolPg extends SJmoExdVolumeInfo {

	/**
	 * コンストラクタ
	 * @param rmiInfo 外部ボリューム（RMIデータ）
	 */
	public SJmoRenewMappedExdVolPg(EXDExternalVolumeUPEx rmiInfo) {
		super(rmiInfo);
	}
}
