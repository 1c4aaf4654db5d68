package lanvivan.sn2.controller.topwindow.pool.poolvol;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.base.SJctrItemCreateNameAction;

/**
 * プールを1つ選んで開く画面の DC の基底クラス<br>
 * 選ばれたプールはサブシステムツリーのプールの項目のキー（キャッシュ KEY_ITEM、プール ID の10進）。
 * サマリ "COM_SUMMARY"（SJctrPLSummaryModel）を持つ。
 */
public class SJctrPoolSelectDC extends SJctrDataController {

	/** サマリのキー */
	public static final String KEY_SUMMARY = "COM_SUMMARY";

	/**
	 * コンストラクタ
	 * @param dispId 画面ID
	 */
	public SJctrPoolSelectDC(int dispId) {
		super(dispId);
		addDataObjectModel(KEY_SUMMARY, new SJctrPLSummaryModel());
	}

	/**
	 * 選ばれたプールの ID を取得する
	 * @return プール ID（選ばれていない場合 -1）
	 */
	public int getSelectPool() {
		List<?> item = getCache(SJctrItemCreateNameAction.KEY_ITEM);
		return item == null || item.isEmpty() ? -1 : Integer.parseInt(String.valueOf(item.get(0)));
	}
}
