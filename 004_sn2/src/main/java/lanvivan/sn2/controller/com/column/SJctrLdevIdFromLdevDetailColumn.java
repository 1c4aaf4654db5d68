/*
 * Renders a row's LDEV as ID text taken straight from its LDEV index, so the column requests no
 * model kinds of its own. getNeedModelData places that index in a one-item list, and
 * toDispString(List) shows "?" when the list has no usable index.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEV ID のカラム（LDKC:CU:LDEV、LDEV ID の順に並ぶ）<br>
 * 行の LDEV インデックスから表示するため、LDEV 詳細は要らない。
 */
public class SJctrLdevIdFromLdevDetailColumn extends SJctrLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrLdevIdFromLdevDetailColumn(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// An empty list means nothing extra is fetched for this column.
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		// Subclasses override only toLdevRow, so LUN path rows go through this same index
		// extraction.
		list.add(getLdevIndex(toLdevRow(index)));
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// A null index shows "?" instead of reaching the cast and the formatter.
		if (dataList.isEmpty() || dataList.get(0) == null) {
			return "?";
		}
		return getTable().getComUtility().getLdevUtility().toLdevDisplay((SJmoLdevIndex) dataList.get(0));
	}

	@Override
	protected String toDispString(SJmoLdevDetail ldev) {
		return getTable().getComUtility().getLdevUtility().toLdevDisplay(ldev);
	}
}
