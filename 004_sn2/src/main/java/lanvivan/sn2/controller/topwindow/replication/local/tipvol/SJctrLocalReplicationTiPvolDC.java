package lanvivan.sn2.controller.topwindow.replication.local.tipvol;

import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * ローカルレプリケーションのスナップショットの P-VOLの DC<br>
 * 初版ではサブシステムツリーの行がクラス名を持つだけで、画面のモデルは無い。
 */
public class SJctrLocalReplicationTiPvolDC extends SJctrDataController {

	/**
	 * コンストラクタ
	 */
	public SJctrLocalReplicationTiPvolDC() {
		super(0);
	}
}
