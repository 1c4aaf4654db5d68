package lanvivan.sn2.controller.wizard.cvs.createldevs.base.com;

import lanvivan.sn2.controller.com.SJctrSNAuthorize;

/**
 * HDP の LDEV 作成の権限（プールの画面のメニューの項目が名前で読み込む）<br>
 * ブラウザがこのマシン上でない場合、SN のライセンスが要る。
 */
public class SJctrCreateLDEVsAuthorizeHDP extends SJctrSNAuthorize {
}
