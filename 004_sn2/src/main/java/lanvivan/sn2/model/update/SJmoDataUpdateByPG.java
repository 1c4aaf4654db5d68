package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_RJiPGIndex;

/**
 * パリティグループを指定するモデルデータの更新の基底クラス
 */
public abstract class SJmoDataUpdateByPG extends SJmoDataUpdate {

	/** 要求に使うパリティグループ（サブクラスが getEqPGIndex から作る） */
	protected Object[] m_ParamPGIndex;

	/** true: すべてのパリティグループを更新する */
	protected boolean m_bAll;

	/** 更新するパリティグループ */
	private Robj_interface_RJiPGIndex[] eqPGIndex = new Robj_interface_RJiPGIndex[0];

	/**
	 * 更新するパリティグループを設定する
	 * @param eqPGIndex	パリティグループ
	 * @param bAll		true: すべてのパリティグループを更新する
	 */
	public void setEqPGIndex(Robj_interface_RJiPGIndex[] eqPGIndex, boolean bAll) {
		this.eqPGIndex = eqPGIndex;
		this.m_bAll = bAll;
	}

	/**
	 * 更新するパリティグループを返す
	 * @return パリティグループ
	 */
	protected Robj_interface_RJiPGIndex[] getEqPGIndex() {
		return eqPGIndex;
	}
}
