/*
 * Opens a TI pair split wizard when a menu item is selected. Subclasses supply the pairs built
 * from the selected screen and the subwizard class. selectChanged checks the pairs in a fixed
 * order, sorts them, and then asks the source model to make the wizard, passing the pairs under
 * KEY_SELECTED_SVOL.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairInfoComparator;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.com.SJctrTiPairListDC;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * TIペアの分割ウィザードを開くリスナの基底クラス<br>
 * サブクラスが選択から作ったペアを確かめ（ペアが無い 106534、リソースグループ、コピー種別が TI でない 107001、
 * 分割できない状態 106147）、P-VOL、MU の順に並べてサブウィザードに渡す（"KEY_SELECTED_SVOL"）。
 * @param <W> サブウィザードのクラス
 */
public abstract class SJctrItemSelectListenerSplitPairsBase<W> extends SJctrItemSelectListenerLReplicaBase {

	/**
	 * 選択から分割するペアを作る
	 * @param dc 選んだ画面の DC
	 * @return ペア
	 */
	protected abstract List<SJmoLocalReplicationPairVolInfo> getLocalReplicationPairVolInfo(SJctrDataController dc);

	/**
	 * 開くサブウィザードのクラスを取得する
	 * @return サブウィザードのクラス
	 */
	protected abstract Class<W> getSubWizardClass();

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// Deselection events are ignored, so the checks and the wizard run only when an item is
		// selected.
		if (!event.isSelect()) {
			return;
		}
		SJctrDataController dc = event.getSource().getDataController();
		SJctrUserController uc = dc.getOwner();
		List<SJmoLocalReplicationPairVolInfo> pairs = getLocalReplicationPairVolInfo(dc);
		// The checks run in this order, and the first failure throws: no pairs (106534), the
		// resource groups, a copy type other than TI (107001), and finally a status outside the
		// split-allowed set (106147).
		if (pairs.isEmpty()) {
			throw new SJctrError(209, 22, 106534).createException();
		}
		checkRSGInfoFromSelectedPairList(dc, uc, pairs);
		if (checkCopyTypeFromSelectedPairList(uc, pairs) != SJctrReplicationDataMacro.COPY_TYPE_TI) {
			throw new SJctrError(209, 22, 107001).createException();
		}
		if (!SJctrReplicationUtility.checkLocalPairVolListStatus(pairs, SJctrReplicationDataMacro.SPLIT_PAIR_STATUS_PASS_SNAPSHOT)) {
			throw new SJctrError(209, 22, 106147).createException();
		}
		// The list is sorted in place, so the list the subclass returned is reordered as well.
		Collections.sort(pairs, new SJctrLocalPairInfoComparator());
		Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
		paramMap.put(SJctrTiPairListDC.KEY_SELECTED_SVOL, pairs);
		// The message carries the subwizard class at index 0 and the key-to-pairs map at index 1.
		ArrayList<Object> param = new ArrayList<Object>();
		param.add(getSubWizardClass());
		param.add(paramMap);
		event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
	}
}
