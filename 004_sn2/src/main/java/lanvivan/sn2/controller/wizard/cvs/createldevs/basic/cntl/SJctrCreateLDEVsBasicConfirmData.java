/*
 * Adds no fields or behaviour of its own; it only passes the LDEV detail list to the base confirm
 * data.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.cntl;

import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseConfirmData;

/**
 * 基本ボリュームの LDEV 作成の確認データ（LDEV 作成の定数が名前を持つだけで、基本ボリュームの作成のウィザードは無い）
 */
public class SJctrCreateLDEVsBasicConfirmData extends SJctrCreateLDEVsBaseConfirmData {

	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 * @param ldevDetailList 作成する LDEV の詳細
	 */
	public SJctrCreateLDEVsBasicConfirmData(List<?> ldevDetailList) {
		super(ldevDetailList);
	}
}
