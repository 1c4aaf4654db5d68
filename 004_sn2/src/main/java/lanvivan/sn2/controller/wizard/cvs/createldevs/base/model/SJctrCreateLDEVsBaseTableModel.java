package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;

/**
 * LDEV 作成のウィザードの表の基底クラス（行は各表の getBasicDataList。主クラスは LDEV 詳細）
 */
public class SJctrCreateLDEVsBaseTableModel extends SJctrTableDataModel {

	/**
	 * コンストラクタ（ページ表示しない）
	 */
	public SJctrCreateLDEVsBaseTableModel() {
		this(false);
	}

	/**
	 * コンストラクタ
	 * @param paging ページ表示する場合 true
	 */
	public SJctrCreateLDEVsBaseTableModel(boolean paging) {
		super(paging);
	}
}
