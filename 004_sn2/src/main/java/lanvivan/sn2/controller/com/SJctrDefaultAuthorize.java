package lanvivan.sn2.controller.com;

/**
 * 機能の権限判定の基底クラス（メニュー項目などが名前で読み込む）<br>
 * chkResource が false の機能は表示しない。isEnableRole、isEnablePP、isEnableResource の
 * すべてが true の機能は有効。サブクラスが判定を上書きする。
 */
public class SJctrDefaultAuthorize {

	/** ユーザの権限コンテナ */
	private SJctrAuthorizeContainer container;

	public SJctrAuthorizeContainer getContainer() {
		return container;
	}

	public void setContainer(SJctrAuthorizeContainer container) {
		this.container = container;
	}

	/**
	 * 機能が有効か
	 * @return 有効な場合 true
	 */
	public boolean isEnable() {
		return isEnableRole() && isEnablePP() && isEnableResource();
	}

	/**
	 * ユーザの権限で機能を使えるか
	 * @return 使える場合 true
	 */
	protected boolean isEnableRole() {
		return true;
	}

	/**
	 * ライセンスで機能を使えるか
	 * @return 使える場合 true
	 */
	protected boolean isEnablePP() {
		return true;
	}

	/**
	 * 装置の状態で機能を使えるか
	 * @return 使える場合 true
	 */
	protected boolean isEnableResource() {
		return true;
	}

	/**
	 * 機能の対象が存在するか（存在しない機能は表示しない）
	 * @return 存在する場合 true
	 */
	public boolean chkResource() {
		return true;
	}
}
