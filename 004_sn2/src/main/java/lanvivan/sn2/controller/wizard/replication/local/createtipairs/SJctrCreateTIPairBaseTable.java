package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;

/**
 * TIペアの表（行は SJctrCreateTIPairInfo）の基底クラス<br>
 * サブクラスは initTable でカラムを登録する。行は setPairList で設定する。
 */
public abstract class SJctrCreateTIPairBaseTable extends SJctrTableDataModel {

	/**
	 * コンストラクタ
	 * @param paging ページ表示する場合 true
	 */
	public SJctrCreateTIPairBaseTable(boolean paging) {
		super(paging);
		setPrimaryClass(SJctrCreateTIPairInfo.class);
	}

	/**
	 * 表の行を設定する（表示は makeDataObject で作り直す）
	 * @param pairList ペア
	 */
	public void setPairList(List<SJctrCreateTIPairInfo> pairList) {
		setBasicData(SJctrCreateTIPairInfo.class, pairList);
	}
}
