package lanvivan.sn2.controller.com.taketask;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrTask;

/**
 * 待ちのタスクから次に実行するタスクを選ぶ（登録順）
 */
public class SJctrTakeTask {

	/**
	 * 次に実行するタスクを選ぶ
	 * @param queuingTaskList 待ちのタスク（登録順）
	 * @return タスク（無い場合 null）
	 */
	public SJctrTask getTask(List<SJctrTask> queuingTaskList) {
		return queuingTaskList.isEmpty() ? null : queuingTaskList.get(0);
	}
}
