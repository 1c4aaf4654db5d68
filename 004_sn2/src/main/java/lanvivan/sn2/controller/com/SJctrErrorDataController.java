/*
 * Backs the error dialog. setParameter builds an SJctrErrorTableModel from the errors and from the
 * table that showed their targets, registers it under COM_TABLE, and then initializes it.
 * getRepresentativeError picks one error to stand for the whole list. Only a source that is an
 * SJctrTableDataModel contributes its columns.
 */
package lanvivan.sn2.controller.com;

import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;

/**
 * エラーダイアログの DC（対象ごとのエラーを表 "COM_TABLE" で表示する）
 */
public class SJctrErrorDataController extends SJctrDialogDataController {

	/** 表のキー */
	public static final String KEY_TABLE = "COM_TABLE";

	/**
	 * コンストラクタ
	 */
	public SJctrErrorDataController() {
		super(0);
	}

	/**
	 * エラー表を作る
	 * @param table		エラーの対象を表示していた表（表でない場合は対象の値を表示しない）
	 * @param errList	エラー
	 */
	public void setParameter(SJctrDataObjectModel<?> table, List<SJctrErrorColumnData> errList) {
		setParameter(table, errList, new SJctrErrorColumnDataComparator());
	}

	/**
	 * エラー表を作る
	 * @param table			エラーの対象を表示していた表（表でない場合は対象の値を表示しない）
	 * @param errList		エラー
	 * @param comparator	表の行とエラーの対象の比較（0 で一致）
	 */
	public void setParameter(SJctrDataObjectModel<?> table, List<SJctrErrorColumnData> errList, Comparator<Object> comparator) {
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		addDataObjectModel(KEY_TABLE, errTable);
		// The model is registered before initialize runs, so initialize works on a model this
		// controller already holds. A source that is not a table is passed as null, and then only
		// the error column is built.
		errTable.initialize(table instanceof SJctrTableDataModel ? (SJctrTableDataModel) table : null, errList, comparator);
	}

	/**
	 * 代表のエラーを取得する（先頭から max 件の行のうち最も多いエラーコードの最初の行のエラー）
	 * @param errList	エラー（1件以上）
	 * @param max		見る行の数
	 * @return 代表のエラー
	 */
	public SJctrError getRepresentativeError(List<SJctrErrorColumnData> errList, int max) {
		// Only the first max rows are counted. For example, codes [5,7,7,5] with max 3 give counts
		// 1, 2 and 2, and the first 7 wins because a later tie does not replace it. The list needs
		// at least one error and max needs to be at least 1, since head.get(0) reads the first
		// row.
		List<SJctrErrorColumnData> head = errList.subList(0, Math.min(max, errList.size()));
		SJctrError ret = head.get(0).getError();
		int retCount = 0;
		for (SJctrErrorColumnData data : head) {
			int count = 0;
			for (SJctrErrorColumnData other : head) {
				if (other.getError().getError() == data.getError().getError()) {
					count++;
				}
			}
			if (count > retCount) {
				ret = data.getError();
				retCount = count;
			}
		}
		return ret;
	}
}
