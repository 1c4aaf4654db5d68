package lanvivan.sn2.controller.topwindow.base.authorize;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;

/**
 * 機能：表のエクスポート－権限設定クラス（アクションメニューの ACT_EXPORT が名前で読み込む）<br>
 * 表示している表を書き出すだけなので、既定の判定（常に表示、有効）のまま。
 */
public class SJctrExportAuthorize extends SJctrDefaultAuthorize {
}
