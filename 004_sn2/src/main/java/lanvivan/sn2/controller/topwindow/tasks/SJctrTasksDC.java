/*
 * Data controller for the task view. Its table has one row per queued task and shows the task's
 * name, status and error. Selecting rows calls showResult for each selected task. showResult
 * either reopens the task's confirmation screen with per-element results, or opens an error dialog
 * that pairs each nonzero error with the confirmation table row at the same position.
 */
package lanvivan.sn2.controller.topwindow.tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrQueueController;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * タスク画面の DC<br>
 * タスクキューのタスクを1行ずつ（タスク名、状態、エラー）表 "COM_TABLE" に示す。選択したタスクの要素ごとの
 * 実行結果を表示する：確認画面の DC が getConfirmWithStatus を持てば実行結果付きの確認画面、無ければ
 * 実行コントローラの getResultData のエラー（確認画面の表の同じ位置の行と共に）をエラーダイアログで。
 */
public class SJctrTasksDC extends SJctrDataController {

	/** 表のキー */
	public static final String KEY_TABLE = "COM_TABLE";

	/**
	 * コンストラクタ
	 */
	public SJctrTasksDC() {
		super(0);
		SJctrTableDataModel table = new SJctrTableDataModel() {
			@Override
			protected void initTable() {
				addColumn(new SJctrColumn("COM_COL_TASK_NAME") {
					@Override
					public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
						// The cell data is a one-element list holding the task name; the status
						// column does the same with the status as an Integer.
						return Collections.singletonList(((SJctrTask) index).getName());
					}
				});
				addColumn(new SJctrColumn("COM_COL_STATUS") {
					@Override
					public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
						return Collections.singletonList(Integer.valueOf(((SJctrTask) index).getStatus()));
					}
				});
				addColumn(new SJctrColumn(SJctrErrorTableModel.KEY_COL_ERROR) {
					@Override
					public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
						SJctrError error = ((SJctrTask) index).getError();
						// A task without an error gives an empty list, so its error cell has no
						// data.
						return error == null ? Collections.emptyList() : Collections.singletonList(error);
					}
				});
				setPrimaryClass(SJctrTask.class);
			}

			@Override
			protected void setControllerData() {
				// The rows are the queue controller's task list, set as basic data under
				// SJctrTask.
				setBasicData(SJctrTask.class, SJctrQueueController.getQueueController().getTaskList());
			}
		};
		table.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Each selected task gets its own result display, in the order the selected rows
				// are returned.
				for (Object task : ((SJctrTableDataModel) getDataObjectModel(KEY_TABLE)).getSelectedRowData()) {
					showResult((SJctrTask) task);
				}
			}
		});
		addDataObjectModel(KEY_TABLE, table);
	}

	/**
	 * タスクの要素ごとの実行結果を表示する
	 * @param task タスク
	 */
	private void showResult(SJctrTask task) {
		// With no confirmation object, source stays null and every error below gets a null row.
		SJctrRelatedDispDataObject confirm = task.getConfirm();
		List<Object> result = task.getResultList();
		SJctrTableDataModel source = null;
		if (confirm != null) {
			SJctrRelatedDispDataObject related = createDialog(confirm.getDispClass(), null);
			// The recreated confirmation dialog is tied to the task's original wizard window
			// before its DC is fetched.
			related.setWizardWindow(confirm.getWizardWindow());
			SJctrConfirmDataController dc = (SJctrConfirmDataController) getOwner().getDataController(related);
			// The status screen is used only for executed tasks whose confirmation DC overrides
			// getConfirmWithStatus. In that case the screen is shown and the method returns
			// without opening the error dialog.
			if (task.isExecute() && hasConfirmWithStatus(dc)) {
				dc.getConfirmWithStatus(result);
				addUpdateDisp(related);
				return;
			}
			// Otherwise the confirmation dialog is closed again. Only its COM_TABLE model is kept,
			// and only when that model is a table model.
			getOwner().close(related);
			SJctrDataObjectModel<?> table = dc.getDataObjectModel(KEY_TABLE);
			source = table instanceof SJctrTableDataModel ? (SJctrTableDataModel) table : null;
		}
		// 要素ごとの結果は確認画面の表の行の順
		List<Object> rows = source == null ? new ArrayList<Object>() : source.getAllRowData();
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>();
		int index = 0;
		for (Object acResult : result) {
			@SuppressWarnings("unchecked")
			List<SJctrError> errors = ((List<List<SJctrError>>) acResult).get(0);
			for (SJctrError error : errors) {
				if (error.getError() != 0) {
					errList.add(new SJctrErrorColumnData(index < rows.size() ? rows.get(index) : null, error));
				}
				// The index advances for every error, including code 0, so it tracks the row
				// position. For example, results [[0, 5]] and [[3]] with rows r0, r1 and r2 give
				// the pairs (r1, 5) and (r2, 3). An index past the end of the rows gets a null
				// row.
				index++;
			}
		}
		SJctrRelatedDispDataObject errDisp = createDialog(SJctrErrorDataController.class, null);
		((SJctrErrorDataController) getOwner().getDataController(errDisp)).setParameter(source, errList, new Comparator<Object>() {
			public int compare(Object row, Object key) {
				return row == key ? 0 : 1;
			}
		});
		addUpdateDisp(errDisp);
	}

	/**
	 * 確認画面の DC が getConfirmWithStatus を持つか（基底クラスのものは何もしない）
	 */
	private static boolean hasConfirmWithStatus(SJctrConfirmDataController dc) {
		try {
			// getMethod also finds inherited public methods. The declaring class therefore differs
			// from the base class only when a subclass overrides the method.
			return dc.getClass().getMethod("getConfirmWithStatus", List.class).getDeclaringClass() != SJctrConfirmDataController.class;
		} catch (NoSuchMethodException e) {
			return false;
		}
	}
}
