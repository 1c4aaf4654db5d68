package lanvivan.sn2.controller.topwindow.base;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrUserController;

/**
 * サブシステムツリーの行の項目を作る処理（行の 6 がクラス名を持つ。プール、ポートなど）<br>
 * 表示側は親の項目ごとにこの行の項目を作る。項目を選ぶと、行の画面（12、13）を
 * キャッシュ KEY_ITEM に項目のキーを入れて開く。
 */
public interface SJctrItemCreateNameAction {

	/** キャッシュのキー：選ばれた項目のキー */
	String KEY_ITEM = "TREE_ITEM";

	/**
	 * 項目のキーを作る
	 * @param uc		ユーザコントローラ
	 * @param parentKey	親の項目のキー（無い場合 null）
	 * @return 項目のキー（表示順）
	 */
	List<String> createNames(SJctrUserController uc, String parentKey);
}
