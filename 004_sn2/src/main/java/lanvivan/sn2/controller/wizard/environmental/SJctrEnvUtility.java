package lanvivan.sn2.controller.wizard.environmental;

/**
 * システムオプション編集（環境設定）の共通の値：エラーの機能ID とモジュールID
 */
public class SJctrEnvUtility {

	/** エラーの機能ID */
	public static final int iFUNCTION_CODE = 17;

	/** エラーのモジュールID（コントローラ） */
	public static final int iMODULE_CODE = 22;
}
