/*
 * Keeps one shared task queue: every registered task stays in taskList in registration order, and
 * waiting ones also sit in queuingTaskList until the background worker takes one. addTask marks a
 * task waiting, logs it and wakes the worker, which blocks in takeTask on the same monitor until
 * its own selection returns a task.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * タスクキュー（ウェブアプリケーションに1つ）<br>
 * 登録されたタスクを保持し、待ちのタスクをバックグラウンドのワーカスレッドに渡す。
 * タスクの制御データ（状態、ロックID、エラー）はメモリに保持し、保存はログに記録する。
 */
public class SJctrQueueController {

	/** タスクキュー */
	private static SJctrQueueController queueController;

	/** 登録されたタスク（登録順） */
	private final List<SJctrTask> taskList = new ArrayList<SJctrTask>();

	/** 待ちのタスク（登録順） */
	private final List<SJctrTask> queuingTaskList = new ArrayList<SJctrTask>();

	/** 実行ロック（同時に実行するタスクを1つにする） */
	private final ReentrantLock applyLock = new ReentrantLock();

	/**
	 * タスクキューを取得する（初めての取得でワーカスレッドを開始する）
	 * @return タスクキュー
	 */
	public static synchronized SJctrQueueController getQueueController() {
		// Creation runs under the class lock, so concurrent first calls start only one queue and
		// one worker thread.
		if (queueController == null) {
			queueController = new SJctrQueueController();
			new SJctrBackgroundWorkerThread(queueController).start();
		}
		return queueController;
	}

	/**
	 * タスクを登録する（待ちにしてワーカスレッドを起こす）
	 * @param task タスク
	 */
	public synchronized void addTask(SJctrTask task) {
		task.changeStatus(SJctrTask.STATUS_WAITING);
		taskList.add(task);
		queuingTaskList.add(task);
		saveTaskControlData(task);
		// Wakes the worker blocked in takeTask's wait(); without it the new task would sit until
		// wakeUpWorkerThread is called.
		notifyAll();
	}

	/**
	 * 登録されたタスクを取得する
	 * @return タスク（登録順）
	 */
	public synchronized List<SJctrTask> getTaskList() {
		// A copy, so callers can iterate while addTask keeps changing the list.
		return new ArrayList<SJctrTask>(taskList);
	}

	/**
	 * 状態が一致するタスクを取得する
	 * @param status 状態
	 * @return タスク（登録順）
	 */
	public synchronized List<SJctrTask> getSpecificStatusTaskList(int status) {
		List<SJctrTask> list = new ArrayList<SJctrTask>();
		for (SJctrTask task : taskList) {
			if (task.getStatus() == status) {
				list.add(task);
			}
		}
		return list;
	}

	/**
	 * ワーカスレッドが次に実行するタスクを取り出す（待ちのタスクが選ばれるまで待つ）
	 * @param worker ワーカスレッド（タスクを選ぶ）
	 * @return タスク（割り込まれた場合 null）
	 */
	public synchronized SJctrTask takeTask(SJctrBackgroundWorkerThread worker) {
		try {
			for (;;) {
				// The worker picks the task; null means nothing is eligible yet, so the loop waits
				// and asks again after each notifyAll.
				SJctrTask task = worker.getTask(queuingTaskList);
				if (task != null) {
					// Removed only from the waiting list; the task stays in taskList for the
					// status queries.
					queuingTaskList.remove(task);
					return task;
				}
				wait();
			}
		} catch (InterruptedException e) {
			// Null tells the worker the wait was interrupted and no task was taken.
			return null;
		}
	}

	/**
	 * 待っているワーカスレッドを起こす
	 */
	public synchronized void wakeUpWorkerThread() {
		// Makes the worker re-run its selection in takeTask without a new task being added.
		notifyAll();
	}

	/**
	 * タスクの制御データを保存する（ログに記録する）
	 * @param task タスク
	 */
	public void saveTaskControlData(SJctrTask task) {
		SJctrLogUty.info(getClass().getSimpleName(), "saveTaskControlData", "taskId:" + task.getId() + " name:"
				+ task.getName() + " user:" + task.getUserName() + " status:" + task.getStatus() + " lockId:"
				+ task.getLockId() + " error:" + task.getError());
	}

	ReentrantLock getApplyLock() {
		return applyLock;
	}
}
