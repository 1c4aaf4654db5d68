package lanvivan.sn2.controller.com;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.elbelio.lanvivan.rmi.SanRequest;

import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;

/**
 * 実行コントローラ（ウィザードの確認内容をストレージへの設定要求にする）の基底クラス<br>
 * サブウィザードが確認データと共にウィザード画面へ加え（addConfirmData）、完了でタスクになる。
 * タスクは getSetList の設定要求を SJdsSupplierAgent.applyStart へ渡し、その結果を setApplyResult に渡す。
 * サブクラスはエラーを setError に、要素ごとの結果を getResultData に置く。
 */
public abstract class SJctrApplyController implements Serializable {

	private static final long serialVersionUID = 1L;

	/** データサプライヤのエージェント（実行するタスクが設定する） */
	private transient SJdsSupplierAgent agent;

	/** エラー（無い場合 null） */
	private SJctrError error;

	/** 確認画面の表示データ（ウィザード画面が addConfirmData で設定する） */
	private transient SJctrRelatedDispDataObject confirm;

	/**
	 * 設定要求を取得する
	 * @return 設定要求（空の場合は何も送らない）
	 */
	public abstract ArrayList<?> getSetList();

	/**
	 * 設定の所要時間を取得する（タスクはこの時間だけ監視中に留まる）
	 * @return 所要時間（秒）
	 */
	public int getLeadTime() {
		return 0;
	}

	/**
	 * キー・バリューインタフェースの要求を生成する
	 * @param funcId API の機能ID
	 * @return 要求
	 */
	public SanRequest newRequest(String funcId) {
		return agent.newRequest(funcId);
	}

	/**
	 * 設定の結果を受け取る
	 * @param resultObject applyStart の結果
	 */
	protected void setApplyResult(Object resultObject) {
		SJctrLogUty.info(getClass().getSimpleName(), "setApplyResult", String.valueOf(resultObject));
	}

	/**
	 * 要素ごとの結果を取得する
	 * @return 要素ごとのエラー
	 */
	protected List<SJctrError> getResultData() {
		return new ArrayList<SJctrError>();
	}

	public SJctrError getError() {
		return error;
	}

	public void setError(SJctrError error) {
		this.error = error;
	}

	public SJctrRelatedDispDataObject getConfirm() {
		return confirm;
	}

	public void setConfirm(SJctrRelatedDispDataObject confirm) {
		this.confirm = confirm;
	}

	void setAgent(SJdsSupplierAgent agent) {
		this.agent = agent;
	}
}
