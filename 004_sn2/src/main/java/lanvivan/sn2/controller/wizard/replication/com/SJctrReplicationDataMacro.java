package lanvivan.sn2.controller.wizard.replication.com;

/**
 * ローカルレプリケーション（TI）の定数（ペア状態、スナップショットペアの設定要求のコマンド種別）
 */
public class SJctrReplicationDataMacro {

	/** ローカルペアのコピー種別: TI（スナップショット） */
	public static final int COPY_TYPE_TI = 3;

	/** ペア状態: PAIR（スナップショット未取得） */
	public static final int PAIR_STATUS_PAIR = 1;

	/** ペア状態: PSUS（分割済み、スナップショット取得済み） */
	public static final int PAIR_STATUS_PSUS = 3;

	/** ペア状態: PSUE（障害で分割） */
	public static final int PAIR_STATUS_PSUE = 4;

	/** 分割できるスナップショットペアの状態 */
	public static final int[] SPLIT_PAIR_STATUS_PASS_SNAPSHOT = {PAIR_STATUS_PAIR};

	/** 再同期できるスナップショットペアの状態 */
	public static final int[] RESYNC_PAIR_STATUS_PASS_SNAPSHOT = {PAIR_STATUS_PSUS, PAIR_STATUS_PSUE};

	/** スナップショットペアの設定要求のコマンド種別: S-VOL を割り当てる（S-VOL、プール、グループを設定） */
	public static final short TI_CMD_ASSIGN_SVOL = 0;

	/** コマンド種別: S-VOL を外す */
	public static final short TI_CMD_REMOVE_SVOL = 1;

	/** コマンド種別: 分割する（スナップショットを取る） */
	public static final short TI_CMD_SPLIT = 2;

	/** コマンド種別: 再同期する */
	public static final short TI_CMD_RESYNC = 3;

	/** コマンド種別: ペアを作成する（MU はストレージシステムが決める） */
	public static final short TI_CMD_CREATE = 4;
}
