package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import lanvivan.sn2.controller.com.SJctrSNAuthorize;

/**
 * 階層プロパティの権限（プールの画面のメニューの項目が名前で読み込む）<br>
 * ブラウザがこのマシン上でない場合、SN のライセンスが要る。
 */
public class SJctrTierPropertiesAuthorize extends SJctrSNAuthorize {
}
