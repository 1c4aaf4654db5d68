package lanvivan.sn2.controller.wizard;

import java.util.HashSet;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * サブウィザード（ウィザードのページ、確認画面、タスク名の定義）の基底クラス<br>
 * ウィザード画面が生成し、getModelDirect のモデルデータを取得してから getClassList のページを
 * 順に開く。最後のページの完了で constructConfirmData が呼ばれ、確認画面が開く。
 */
public abstract class SJctrSubWizard {

	/**
	 * ページの DC のクラスを取得する
	 * @return ページの DC のクラス（ページ順）
	 */
	public abstract Class<?>[] getClassList();

	/**
	 * 確認画面の DC のクラスを取得する
	 * @return 確認画面の DC のクラス
	 */
	public abstract Class<?> getConfirmClass();

	/**
	 * タスク名のガイダンスを取得する
	 * @return ガイダンス
	 */
	public abstract SJctrGuidance getTaskNameGuidance();

	/**
	 * 確認データ（実行コントローラと確認画面）をウィザード画面に加える
	 * @param wizard ウィザード画面
	 */
	public abstract void constructConfirmData(SJctrWizardWindowDC wizard);

	/**
	 * ウィザード全体で使うモデルデータの取得要求を取得する
	 * @return 取得要求
	 */
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		return new HashSet<SJctrGetDirectWrapper>();
	}

	/**
	 * 実行に要るライセンスのプログラムプロダクトIDを取得する
	 * @return プログラムプロダクトID
	 */
	public String getPassId() {
		return SJctrLicenseContainer.PPID_SN;
	}
}
