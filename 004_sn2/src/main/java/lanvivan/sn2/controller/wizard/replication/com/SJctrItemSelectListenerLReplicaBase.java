package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ローカルレプリケーションのウィザードを開くリスナの基底クラス（選んだペアの確認）
 */
public abstract class SJctrItemSelectListenerLReplicaBase implements SJctrItemSelectListener {

	/** エラーコード: ユーザのリソースグループに無い LDEV */
	private static final int ERROR_RSG_LDEV = 105299;

	/**
	 * 選んだペアの P-VOL と S-VOL がすべてユーザのリソースグループにあるか確かめる（無い場合 105299 を投げる）
	 * @param dc	選んだ画面の DC
	 * @param uc	ユーザコントローラ
	 * @param pairs	選んだペア
	 */
	protected void checkRSGInfoFromSelectedPairList(SJctrDataController dc, SJctrUserController uc,
			List<? extends SJmoReplicationPairVolInfo> pairs) {
		SJmoRSGgetAllRsgs all = (SJmoRSGgetAllRsgs) SJmoModelMgr.getModelMgr().getModelData(
				new SJmoGetDirect(new SJmoGetRSGgetAllRsgs(), null, new ArrayList<SJmoSearchTerm_IF>())).get(0);
		SJcRoleResourceContainer roles = uc.getAuthorizeContainer().getRoleResourceContainer();
		Set<SJmoLdevIndex> ldevs = new HashSet<SJmoLdevIndex>();
		for (SJmoRSGgetRsg rsg : all.getRsgs()) {
			if (roles.checkResourceGroup(rsg.getRsgInfo().getRsgId())) {
				ldevs.addAll(rsg.getAlLdev());
			}
		}
		for (SJmoReplicationPairVolInfo pair : pairs) {
			if (!ldevs.contains(pair.getPVolIndex()) || (pair.getSVolIndex() != null && !ldevs.contains(pair.getSVolIndex()))) {
				dc.getLogUty().putlog("checkRSGInfoFromSelectedPairList", "not in the user's resource groups: " + pair.getPVolIndex());
				throw new SJctrError(209, 22, ERROR_RSG_LDEV).createException();
			}
		}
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
