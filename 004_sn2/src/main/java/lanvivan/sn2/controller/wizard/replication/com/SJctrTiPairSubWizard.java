/*
 * Base for TI pair sub-wizards, configured entirely through its constructor: the page classes in
 * order, the confirmation class, a task-name guidance key, a cache key and a command kind. On
 * completion, constructConfirmData reads the pair list the pages left under that cache key. It
 * then attaches an SJctrTiPairOperationAC for the command kind, with option 0, to the confirmation
 * screen's display data.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * TIペアの操作（作成、分割、再同期、S-VOL を外す）のサブウィザードの基底クラス<br>
 * 完了で、ページがキャッシュのキーに置いたペアから、コマンド種別のスナップショットペアの設定要求の実行コントローラ
 * （SJctrTiPairOperationAC）を作り、確認画面を開く。
 */
public abstract class SJctrTiPairSubWizard extends SJctrSubWizard {

	/** ページの DC のクラス（ページ順） */
	private final Class<?>[] pages;

	/** 確認画面の DC のクラス */
	private final Class<?> confirm;

	/** タスク名のガイダンスキー */
	private final String title;

	/** 操作するペアのキャッシュのキー */
	private final String pairsKey;

	/** コマンド種別（SJctrReplicationDataMacro.TI_CMD_*） */
	private final short cmdKind;

	/**
	 * コンストラクタ
	 * @param pages		ページの DC のクラス（ページ順）
	 * @param confirm	確認画面の DC のクラス
	 * @param title		タスク名のガイダンスキー
	 * @param pairsKey	操作するペアのキャッシュのキー
	 * @param cmdKind	コマンド種別
	 */
	protected SJctrTiPairSubWizard(Class<?>[] pages, Class<?> confirm, String title, String pairsKey, short cmdKind) {
		this.pages = pages;
		this.confirm = confirm;
		this.title = title;
		this.pairsKey = pairsKey;
		this.cmdKind = cmdKind;
	}

	@Override
	public Class<?>[] getClassList() {
		// Returns a copy so callers cannot reorder or replace the stored page sequence.
		return pages.clone();
	}

	@Override
	public Class<?> getConfirmClass() {
		return confirm;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", title);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		// Unchecked cast: the pages must cache a list of SJmoLocalReplicationPairVolInfo under
		// pairsKey. Otherwise a ClassCastException appears later, when the operation controller
		// iterates the elements.
		List<SJmoLocalReplicationPairVolInfo> pairs = (List<SJmoLocalReplicationPairVolInfo>) wizard.getCache(pairsKey);
		wizard.addConfirmData(new SJctrTiPairOperationAC(cmdKind, (short) 0, pairs), wizard.getOwner().getRelatedDispData(confirm));
	}
}
