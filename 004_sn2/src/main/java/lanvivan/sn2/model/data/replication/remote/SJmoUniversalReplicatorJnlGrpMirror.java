package lanvivan.sn2.model.data.replication.remote;

import lanvivan.sn2.model.data.replication.SJmoMirrorIndex;

/**
 * ジャーナルのミラー情報
 */
public class SJmoUniversalReplicatorJnlGrpMirror extends SJmoMirrorIndex {

	private static final long serialVersionUID = 1L;

	/** ミラー状態 */
	private final int status;

	/** 相手側のモデルID */
	private final int modelId;

	/** デルタリシンク用か（1: デルタ） */
	private final int delta;

	/** リモートコマンドデバイス（LDEV番号、-1は無し） */
	private int rcmdDev;

	/** リモートコマンドデバイスの設定要求（1: 設定する） */
	private int ucPath;

	/**
	 * コンストラクタ
	 * @param iJnlGroupId	ジャーナルID
	 * @param mirrorId		ミラーID
	 * @param status		ミラー状態
	 * @param modelId		相手側のモデルID
	 * @param delta			デルタリシンク用か
	 * @param rcmdDev		リモートコマンドデバイス（-1は無し）
	 */
	public SJmoUniversalReplicatorJnlGrpMirror(int iJnlGroupId, int mirrorId, int status, int modelId, int delta, int rcmdDev) {
		super(iJnlGroupId, mirrorId);
		this.status = status;
		this.modelId = modelId;
		this.delta = delta;
		this.rcmdDev = rcmdDev;
	}

	public int getStatus() {
		return status;
	}

	public int getModelId() {
		return modelId;
	}

	public int getDelta() {
		return delta;
	}

	public int getRcmdDev() {
		return rcmdDev;
	}

	public void setRcmdDev(int rcmdDev) {
		this.rcmdDev = rcmdDev;
	}

	public void setUcPath(int ucPath) {
		this.ucPath = ucPath;
	}
}
