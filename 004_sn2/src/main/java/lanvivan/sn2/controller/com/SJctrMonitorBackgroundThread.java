/*
 * Runs as a daemon thread that waits for the task's lead time in seconds. It then sets the given
 * final status on the task and saves it through the worker's queue controller.
 */
package lanvivan.sn2.controller.com;

/**
 * 監視スレッド（設定要求を実行したタスクを所要時間だけ監視中に置いてから終了状態にする）
 */
public class SJctrMonitorBackgroundThread extends Thread {

	/** タスクキュー */
	private final SJctrQueueController queueCtr;

	/** 終了状態 */
	private final int status;

	/** タスク */
	private final SJctrTask task;

	/**
	 * コンストラクタ
	 * @param worker	タスクを実行したワーカスレッド
	 * @param status	終了状態
	 * @param task		タスク
	 */
	public SJctrMonitorBackgroundThread(SJctrWorkerThread worker, int status, SJctrTask task) {
		this.queueCtr = worker.mQueueCtr;
		this.status = status;
		this.task = task;
		setName("MonitorBackgroundThread");
		setDaemon(true);
	}

	@Override
	public void run() {
		try {
			// An interrupt only cuts the wait short. The status change and the save still happen
			// afterwards.
			Thread.sleep(task.getLeadTime() * 1000L);
		} catch (InterruptedException e) {
			SJctrLogUty.warn(getClass().getSimpleName(), "run", "interrupted taskId:" + task.getId());
		}
		task.changeStatus(status);
		queueCtr.saveTaskControlData(task);
	}
}
