package lanvivan.sn2.controller.wizard.replication.com;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * ローカルレプリケーションのウィザードを開くリスナの基底クラス（選んだペアの確認）
 */
public abstract class SJctrItemSelectListenerLReplicaBase implements SJctrItemSelectListener {

	/**
	 * 選んだペアの P-VOL と S-VOL がすべてユーザのリソースグループにあるか確かめる（無い場合 107001 を投げる）
	 * @param dc	選んだ画面の DC（リソースグループを取得したもの）
	 * @param uc	ユーザコントローラ
	 * @param pairs	選んだペア
	 */
	protected void checkRSGInfoFromSelectedPairList(SJctrDataController dc, SJctrUserController uc,
			List<? extends SJmoReplicationPairVolInfo> pairs) {
		SJctrTiReplicationUtility.checkRSGInfoFromSelectedTiPairPairVolInfoList(dc, uc, pairs);
	}

	/**
	 * 選んだペアのコピー種別を取得する
	 * @param uc	ユーザコントローラ
	 * @param pairs	選んだペア
	 * @return すべてのペアに共通のコピー種別（種別が混ざる、またはペアが無い場合 -1）
	 */
	protected int checkCopyTypeFromSelectedPairList(SJctrUserController uc, List<? extends SJmoReplicationPairVolInfo> pairs) {
		int copyType = -1;
		for (SJmoReplicationPairVolInfo pair : pairs) {
			if (copyType != -1 && copyType != pair.getSCopyType()) {
				return -1;
			}
			copyType = pair.getSCopyType();
		}
		return copyType;
	}
}
