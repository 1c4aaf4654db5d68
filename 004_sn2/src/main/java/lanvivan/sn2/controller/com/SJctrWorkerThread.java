/*
 * Runs queued tasks on daemon threads: a subclass picks the next task with getTask, then the
 * storage lock is taken with the supplier account (setDkcLock) and the queue's apply lock is taken
 * (lock), so only one task runs at a time. The task's lock ID records the storage-lock state: 0
 * means never locked, a positive value means held, and -1 means released. Cleanup goes through
 * unlock and releaseDkcLock, and afterException runs both before it gives the task its end status.
 */
package lanvivan.sn2.controller.com;

import java.util.List;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanDataException;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;

/**
 * タスクキューのワーカスレッドの基底クラス<br>
 * タスクごとにストレージのシステムロック（データサプライヤ自身のアカウント、setDkcLock）と、
 * キューの実行ロック（同時に実行するタスクを1つにする、lock）を取る。
 */
public abstract class SJctrWorkerThread extends Thread {

	/** タスクキュー */
	protected SJctrQueueController mQueueCtr;

	/** データサプライヤのエージェント */
	protected SJdsSupplierAgent mAgent = new SJdsSupplierAgent();

	/**
	 * コンストラクタ
	 * @param queueCtr タスクキュー
	 */
	protected SJctrWorkerThread(SJctrQueueController queueCtr) {
		mQueueCtr = queueCtr;
		// Daemon threads do not keep the JVM alive, and setDaemon must be called before start,
		// which the constructor guarantees.
		setDaemon(true);
	}

	/**
	 * 待ちのタスクから次に実行するタスクを選ぶ
	 * @param queuingTaskList 待ちのタスク
	 * @return タスク（無い場合 null）
	 */
	protected abstract SJctrTask getTask(List<SJctrTask> queuingTaskList);

	/**
	 * タスクのストレージのロックを取る（ロック前のタスクはアカウントで、ロック済みのタスクはそのIDで）
	 * @param task タスク
	 * @return ロックID（ロックを解放済みのタスクは -1 のまま）
	 */
	protected long setDkcLock(SJctrTask task) {
		// A task whose lock was already released is not locked again, and the agent is not
		// contacted.
		if (task.getLockId() == -1) {
			return -1;
		}
		try {
			SanData gp = SJdsSupplierMgr.getSupplierMgr().getSanData();
			// A lock ID of 0 (never locked) is passed as -1 so the agent opens a new lock with the
			// account; a positive ID renews the existing lock.
			long id = mAgent.setDkcLock(task.getLockId() == 0 ? -1 : task.getLockId(),
					gp.getObj("AccountInfo").getString("UserName"), gp.getObj("AccountInfo").getString("Password"),
					null, 0, gp.getObj("ClientInfo").getString("HostName"));
			// Stored on the task so later calls reuse this ID and releaseDkcLock knows what to
			// release.
			task.setLockId(id);
			return id;
		} catch (SanDataException e) {
			SJctrLogUty.error(getClass().getSimpleName(), "setDkcLock", "no account in the general parameter", e);
			// A missing AccountInfo or ClientInfo entry in the general parameter ends the task
			// with this error instead of locking without credentials.
			throw new SJctrError(201, 23, 107017).createException();
		}
	}

	/**
	 * タスクのストレージのロックを解放する（ロック中の場合）
	 * @param task タスク
	 */
	protected void releaseDkcLock(SJctrTask task) {
		// Only positive IDs are released; 0 (never locked) and -1 (released) are skipped, so
		// repeated calls are harmless.
		if (task != null && task.getLockId() > 0) {
			long id = task.getLockId();
			// The task is marked released before the agent call, so even if that call throws,
			// setDkcLock will not lock the task again.
			task.setLockId(-1);
			mAgent.releaseDkcLock(id, null, 0);
		}
	}

	/**
	 * キューの実行ロックを取り、タスクを実行中にする
	 * @param task タスク
	 * @return 取れた場合 true（割り込まれた場合はストレージのロックを解放して false）
	 */
	protected boolean lock(SJctrTask task) {
		try {
			mQueueCtr.getApplyLock().lockInterruptibly();
		} catch (InterruptedException e) {
			// The storage lock taken before this call is released here, so an interrupted wait
			// does not leave storage locked for a task that will not run.
			SJctrLogUty.warn(getClass().getSimpleName(), "lock", "interrupted taskId:" + task.getId());
			releaseDkcLock(task);
			return false;
		}
		// The status becomes RUNNING only once the apply lock is held.
		task.changeStatus(SJctrTask.STATUS_RUNNING);
		return true;
	}

	/**
	 * キューの実行ロックを解放する（このスレッドが持つ場合）
	 * @param task タスク（null 可）
	 */
	protected void unlock(SJctrTask task) {
		// Checking ownership lets callers such as afterException call this whether or not lock
		// succeeded; unlocking a lock the thread does not hold would throw
		// IllegalMonitorStateException.
		if (mQueueCtr != null && mQueueCtr.getApplyLock().isHeldByCurrentThread()) {
			mQueueCtr.getApplyLock().unlock();
		}
	}

	/**
	 * タスクの処理中の例外の後始末（ロックを解放し、タスクを終了状態にする）
	 * @param task	タスク（null 可）
	 * @param ex	例外
	 */
	protected void afterException(SJctrTask task, Exception ex) {
		SJctrLogUty.error(getClass().getSimpleName(), "afterException", "task failed", ex);
		// The queue is unlocked first so other tasks can proceed even if the later steps fail.
		unlock(task);
		if (task == null) {
			return;
		}
		try {
			releaseDkcLock(task);
		} catch (Exception e) {
			// A release failure is only logged, so the task still reaches its end status below.
			SJctrLogUty.warn(getClass().getSimpleName(), "afterException", "releaseDkcLock failed", e);
		}
		afterExceptionTaskFailed(task, mQueueCtr, ex);
	}

	/**
	 * 例外で止まったタスクを終了状態にする（SJcException のメッセージIDはエラー 513、他は中断 514）
	 * @param task		タスク
	 * @param queueCtr	タスクキュー
	 * @param ex		例外
	 */
	protected void afterExceptionTaskFailed(SJctrTask task, SJctrQueueController queueCtr, Exception ex) {
		// The default error is (0, 0, -1); only an SJcException whose message ID is not "0"
		// replaces it with its function, module and message IDs, which parseInt turns into
		// integers and which must therefore be numeric.
		SJctrError error = new SJctrError(0, 0, -1);
		if (ex instanceof SJcException && !"0".equals(((SJcException) ex).getMsg().getMsgID())) {
			SJcMessage msg = ((SJcException) ex).getMsg();
			error = new SJctrError(Integer.parseInt(msg.getFunctionID()), Integer.parseInt(msg.getModuleID()),
					Integer.parseInt(msg.getMsgID()));
		}
		task.setError(error);
		// The status comes from task.getEndStatus(), and the task is then saved through the queue.
		task.changeStatus(task.getEndStatus());
		queueCtr.saveTaskControlData(task);
	}
}
