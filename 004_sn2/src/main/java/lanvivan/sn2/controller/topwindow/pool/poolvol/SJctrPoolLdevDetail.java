/*
 * Holds one row of the pool volume table: the LDEV detail inherited from SJctrLDEVDetail plus the
 * pool volume entry and the pool it belongs to, both fixed at construction.
 * SJctrPoolVolumesTableModel builds these rows and fills in the LDEV detail afterwards.
 */
package lanvivan.sn2.controller.topwindow.pool.poolvol;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;

/**
 * プールボリュームの表の行（LDEV 詳細、プールボリュームの情報、属するプール）
 */
public class SJctrPoolLdevDetail extends SJctrLDEVDetail {

	private static final long serialVersionUID = 1L;

	/** プールボリュームの情報 */
	private final SJmoPoolVolInfo poolVolInfo;

	/** 属するプール */
	private final SJmoPoolDetail poolDetail;

	/**
	 * コンストラクタ
	 * @param poolVolInfo	プールボリュームの情報
	 * @param poolDetail	属するプール
	 */
	public SJctrPoolLdevDetail(SJmoPoolVolInfo poolVolInfo, SJmoPoolDetail poolDetail) {
		this.poolVolInfo = poolVolInfo;
		this.poolDetail = poolDetail;
	}

	public SJmoPoolVolInfo getPoolVolInfo() {
		return poolVolInfo;
	}

	public SJmoPoolDetail getPoolDetail() {
		return poolDetail;
	}
}
