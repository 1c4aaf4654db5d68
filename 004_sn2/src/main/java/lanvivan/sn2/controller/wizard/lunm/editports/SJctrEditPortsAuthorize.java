package lanvivan.sn2.controller.wizard.lunm.editports;

import lanvivan.sn2.controller.com.SJctrSNAuthorize;

/**
 * ポートの編集の権限（メニューの項目が名前で読み込む）<br>
 * ブラウザがこのマシン上でない場合、SN のライセンスが要る。
 */
public class SJctrEditPortsAuthorize extends SJctrSNAuthorize {
}
