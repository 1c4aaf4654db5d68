/*
 * Runs one worker loop that pulls tasks from the shared queue controller, locks each task and
 * executes it against the agent. Tasks that report isExecute afterwards get status 258 and are
 * passed to a new monitor thread. Before the loop starts, tasks already at status 258 get fresh
 * monitor threads, so monitoring resumes for them. The loop ends only when takeTask returns null,
 * after which the agent and queue references are cleared.
 */
package lanvivan.sn2.controller.com;

import java.util.List;

import lanvivan.sn2.controller.com.taketask.SJctrTakeTask;

public class SJctrBackgroundWorkerThread extends SJctrWorkerThread {
	private final String mClassName;
	/**
	 * One SJctrTakeTask is shared by every instance of this class, so all background workers use
	 * the same task selection in getTask.
	 */
	private static final SJctrTakeTask takeTask = new SJctrTakeTask();

	public SJctrBackgroundWorkerThread(SJctrQueueController queueCtr) {
		super(queueCtr);
		this.setName("BackgroundWorkerThread");
		mClassName = this.getClass().getSimpleName();
	}

	@SuppressWarnings("nls")
	public void run() {
		SJctrLogUty.info(mClassName, "run", "start");
		SJctrTask task = null;
		this.startMonitorTaskThread();
		for (;;) {
			try {
				// A null task is the only way out of the loop; an exception from any step goes to
				// afterException and the loop carries on.
				task = mQueueCtr.takeTask(this);
				if (task == null) {
					break;
				}
				// The task's own lock id is compared with the result of setDkcLock, and the
				// control data is saved only when they match. A failed save is logged without
				// stopping the task.
				final long lockId = task.getLockId();
				final long lLockId = setDkcLock(task);
				if (lockId == lLockId) {
					try {
						mQueueCtr.saveTaskControlData(task);

					} catch (Exception e) {
						SJctrLogUty.warn(mClassName, "saveTaskControlData", "faild taskId:" + task.getId(), e);
					}
				}
				// A lock id of -1 skips the task whatever setDkcLock returned.
				if (lockId == -1) {
					continue;
				}
				// When lock fails, the task is dropped for this pass without releaseDkcLock being
				// reached.
				if (!lock(task)) {
					continue;
				}
				final int status = task.execute(mAgent);
				unlock(task);
				releaseDkcLock(task);
				mQueueCtr.wakeUpWorkerThread();
				if (task.isExecute()) {
					// hand the executed task over to a monitor thread
					task.changeStatus(258);
					final SJctrMonitorBackgroundThread monitorThread = new SJctrMonitorBackgroundThread(this, status, task);
					monitorThread.start();
				}
				// Clearing task after a full pass means afterException receives only a task that
				// was in progress when the exception arose.
				task = null;
			} catch (Exception ex) {
				afterException(task, ex);
			}
		}
		unlock(task);
		mAgent = null;
		mQueueCtr = null;
		SJctrLogUty.info(mClassName, "run", "end");
	}

	protected SJctrTask getTask(List<SJctrTask> queuingTaskList) {
		return takeTask.getTask(queuingTaskList);
	}

	@SuppressWarnings("nls")
	private void startMonitorTaskThread() {
		try {
			// restart monitoring for tasks left in the monitored state
			final List<SJctrTask> taskList = mQueueCtr.getSpecificStatusTaskList(258);
			for (SJctrTask task : taskList) {
				try {
					if (task != null) {
						final int status;
						// The stored error code picks the status handed to the monitor: -1 gives
						// 514, 0 gives 512 and any other value gives 513.
						switch (task.getError().getError()) {
						case -1:
							status = 514;
							break;
						case 0:
							status = 512;
							break;
						default:
							status = 513;
							break;
						}
						final SJctrMonitorBackgroundThread monitorThread = new SJctrMonitorBackgroundThread(this, status, task);
						monitorThread.start();
					}
				} catch (Exception exTask) {
					SJctrLogUty.warn(mClassName, "startMonitorTaskThread", "Cannot start monitor thread.", exTask);
					afterExceptionTaskFailed(task, mQueueCtr, exTask);
				}
			}
		} catch (Exception ex) {
			SJctrLogUty.error(mClassName, "startMonitorTaskThread", "Cannot Restart Monitor.", ex);
		}
	}
}
