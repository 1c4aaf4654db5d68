/*
 * Runs an ordered copy of apply controllers under a unique ID. Their setting requests go to a
 * supplier agent together with the task's lock ID. execute stops at the first controller that
 * reports a non-zero error and stores that error, or a zero error if none occurs. getEndStatus
 * maps the stored error to an end status. Status, lock ID, error and the executed flag are
 * volatile, so a thread polling the task sees changes made by the executing thread.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;

/**
 * タスク（ウィザードの完了で登録され、バックグラウンドで実行コントローラの設定要求を実行する）<br>
 * 状態は待ち（256）、実行中（257）、監視中（258）を経て、エラーに応じた終了状態（正常 512、
 * エラー 513、中断 514）になる。ロックIDは 0 がロック前、-1 がロック解放済みを表す。
 */
public class SJctrTask {

	/** 状態：待ち */
	public static final int STATUS_WAITING = 256;

	/** 状態：実行中 */
	public static final int STATUS_RUNNING = 257;

	/** 状態：監視中（設定要求の実行後） */
	public static final int STATUS_MONITORING = 258;

	/** 次のタスクID */
	private static int nextId = 1;

	/** タスクID */
	private final int id;

	/** タスク名 */
	private final String name;

	/** 登録したユーザ */
	private final String userName;

	/** 実行コントローラ */
	private final List<SJctrApplyController> applyControllers;

	/** 状態 */
	private volatile int status;

	/** ストレージのロックID */
	private volatile long lockId;

	/** エラー（実行前は null） */
	private volatile SJctrError error;

	/** 設定要求を実行したか */
	private volatile boolean executed;

	/**
	 * コンストラクタ
	 * @param name				タスク名
	 * @param userName			登録したユーザ
	 * @param applyControllers	実行コントローラ（実行順）
	 */
	public SJctrTask(String name, String userName, List<? extends SJctrApplyController> applyControllers) {
		// The class lock gives concurrent constructions distinct IDs, counting up from 1.
		synchronized (SJctrTask.class) {
			this.id = nextId++;
		}
		this.name = name;
		this.userName = userName;
		// The list is copied, so later changes to the caller's list do not alter the execution
		// order.
		this.applyControllers = new ArrayList<SJctrApplyController>(applyControllers);
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getUserName() {
		return userName;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * 状態を変える
	 * @param status 状態
	 */
	public void changeStatus(int status) {
		SJctrLogUty.info(getClass().getSimpleName(), "changeStatus", "taskId:" + id + " " + this.status + " -> " + status);
		this.status = status;
	}

	public long getLockId() {
		return lockId;
	}

	public void setLockId(long lockId) {
		this.lockId = lockId;
	}

	public SJctrError getError() {
		return error;
	}

	public void setError(SJctrError error) {
		this.error = error;
	}

	/**
	 * 設定要求を実行したか（false の場合、タスクは execute の中で終了している）
	 * @return 実行した場合 true
	 */
	public boolean isExecute() {
		return executed;
	}

	/**
	 * 確認画面の表示データ（先頭の実行コントローラの確認画面。ウィザード画面とキャッシュを共有する）を取得する
	 * @return 表示データ（無い場合 null）
	 */
	public SJctrRelatedDispDataObject getConfirm() {
		return applyControllers.isEmpty() ? null : applyControllers.get(0).getConfirm();
	}

	/**
	 * 要素ごとの実行結果を取得する（確認画面の getConfirmWithStatus に渡す形：実行コントローラごとに、
	 * その getResultData を1つ入れたリスト）
	 * @return 実行結果（実行コントローラ順）
	 */
	public List<Object> getResultList() {
		List<Object> list = new ArrayList<Object>();
		for (SJctrApplyController ac : applyControllers) {
			// Each result is wrapped in its own single-element list. For example, three
			// controllers give a list of three one-element lists.
			list.add(Collections.singletonList(ac.getResultData()));
		}
		return list;
	}

	/**
	 * 実行コントローラの所要時間（秒）の合計を取得する
	 * @return 所要時間（秒）
	 */
	public int getLeadTime() {
		int time = 0;
		for (SJctrApplyController ac : applyControllers) {
			time += ac.getLeadTime();
		}
		return time;
	}

	/**
	 * 実行コントローラの設定要求を順に実行する（ストレージのロックIDで applyStart へ渡す）<br>
	 * 実行コントローラがエラーを設定した時点で止める。実行する設定要求が無かった場合はここで終了状態にする。
	 * @param agent データサプライヤのエージェント
	 * @return 終了状態
	 */
	public int execute(SJdsSupplierAgent agent) {
		// Starts as a zero error, so a run with no failure ends with 512.
		SJctrError result = new SJctrError(0, 0, 0);
		for (SJctrApplyController ac : applyControllers) {
			ac.setAgent(agent);
			ArrayList<?> setList = ac.getSetList();
			// A controller that already holds an error, or has no requests, is not sent. executed
			// becomes true as soon as any controller's requests are sent.
			if (ac.getError() == null && !setList.isEmpty()) {
				executed = true;
				ac.setApplyResult(agent.applyStart(lockId, setList));
			}
			// A zero error code does not stop the loop. Only a non-zero code, such as -1, ends it
			// and becomes the task's error.
			if (ac.getError() != null && ac.getError().getError() != 0) {
				result = ac.getError();
				break;
			}
		}
		error = result;
		if (executed) {
			// 設定後のモデルを次の表示で読み直す
			agent.refreshModel();
		}
		// When nothing was sent, the task is moved to its end status here. Otherwise its status is
		// not changed by this method.
		if (!executed) {
			changeStatus(getEndStatus());
		}
		return getEndStatus();
	}

	/**
	 * エラーに応じた終了状態を取得する
	 * @return 正常 512、エラー 513、中断（エラー -1）514
	 */
	public int getEndStatus() {
		// For example, error -1 gives 514, error 0 gives 512, and any other code, such as 22,
		// gives 513.
		switch (error.getError()) {
		case -1:
			return 514;
		case 0:
			return 512;
		default:
			return 513;
		}
	}
}
