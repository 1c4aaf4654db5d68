/*
 * Sub-wizard for adding LUN paths: the page SJctrMapLunsDC caches its confirm data under
 * KEY_MAP_LUNS_DATA, and the confirm page is SJctrMapLunsConfirmDC. constructConfirmData gives the
 * window the owner's related display data for that confirm page.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.modelrc.util.SJmoRscUtil;

/**
 * LUN パスの追加のサブウィザード<br>
 * ページ（SJctrMapLunsDC）で選んだ LDEV とホストグループから確認データ（キャッシュ KEY_MAP_LUNS_DATA）を作り、
 * 確認画面（SJctrMapLunsConfirmDC）に示す。LUN パスを作る要求は初版に無いため、実行コントローラは無い（確認画面の完了は無効）。
 */
public class SJctrMapLUNsSubWizard extends SJctrSubWizard {

	/** キャッシュのキー：確認データ */
	public static final Class<?> KEY_MAP_LUNS_DATA = SJctrMapLunsData.class;

	/** キャッシュのキー：リソースの使用量（置くものは無い） */
	public static final Class<?> KEY_LUN_UTIL_DATA = SJmoRscUtil.class;

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrMapLunsDC.class };
	}

	@Override
	public Class<?> getConfirmClass() {
		return SJctrMapLunsConfirmDC.class;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "ADD_LUN_PATH");
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		// The first argument is null, as in the host group creation wizard.
		wizard.addConfirmData(null, wizard.getOwner().getRelatedDispData(SJctrMapLunsConfirmDC.class));
	}
}
