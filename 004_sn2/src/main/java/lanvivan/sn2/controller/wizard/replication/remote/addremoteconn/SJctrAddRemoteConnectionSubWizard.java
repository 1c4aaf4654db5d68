package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * リモート接続の追加のサブウィザード（ページ SJctrAddRemoteConnectionDC）<br>
 * パスの追加と削除のサブウィザードはページ、確認画面、確認データ、要求の名前を変えて使う。
 */
public class SJctrAddRemoteConnectionSubWizard extends SJctrSubWizard {

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrAddRemoteConnectionDC.class };
	}

	@Override
	public Class<?> getConfirmClass() {
		return SJctrAddRemoteConnectionConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "ADD_REMOTE_CONN");
	}

	/**
	 * 確認データのクラスを取得する
	 * @return 確認データのクラス
	 */
	protected Class<? extends SJctrAddRemoteConnectionConfirmData> getConfirmDataClass() {
		return SJctrAddRemoteConnectionConfirmData.class;
	}

	/**
	 * 実行コントローラを作る
	 * @param data 確認データ
	 * @return 実行コントローラ
	 */
	protected SJctrAddRemoteConnectionAC createAC(SJctrAddRemoteConnectionConfirmData data) {
		return new SJctrAddRemoteConnectionAC("RCaddRemoteConnection", data.getRCUInfo().get(0),
				data.getRCUInfo().get(0).getPathInfoList());
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		List<?> list = wizard.getProxy().getCache(getConfirmDataClass());
		if (list == null || list.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "confirm data not found");
			return;
		}
		wizard.addConfirmData(createAC((SJctrAddRemoteConnectionConfirmData) list.get(0)),
				wizard.getOwner().getRelatedDispData(getConfirmClass()));
	}
}
