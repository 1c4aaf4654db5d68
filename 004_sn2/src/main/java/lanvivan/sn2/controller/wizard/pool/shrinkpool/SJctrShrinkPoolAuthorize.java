package lanvivan.sn2.controller.wizard.pool.shrinkpool;

import lanvivan.sn2.controller.com.SJctrSNAuthorize;

/**
 * プールの縮小の権限（メニューの項目が名前で読み込む）<br>
 * ブラウザがこのマシン上でない場合、SN のライセンスが要る。
 */
public class SJctrShrinkPoolAuthorize extends SJctrSNAuthorize {
}
