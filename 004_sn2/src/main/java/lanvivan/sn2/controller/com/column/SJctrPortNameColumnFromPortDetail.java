/*
 * Shows a port's name, and acts as the base for columns that take a port from other row types.
 * toPortRow picks the row's port, which may already be a port detail or may be an index that
 * getNeedModelData resolves against the fetched port details. toDispString(List) shows "?" when
 * nothing was found; otherwise it calls the port-detail overload, which subclasses override for
 * other port values. Sorting compares the rows' ports.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * ポート名のカラム（行はポート詳細またはポートインデックス、ポート番号の順に並ぶ）<br>
 * ポートを持つ他の行のカラムは toPortRow で行のポートを、toDispString(SJmoPortDetail) でその表示を渡す。
 */
public class SJctrPortNameColumnFromPortDetail extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPortNameColumnFromPortDetail(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortDetail.class);
		return list;
	}

	/**
	 * 行のポート詳細を集める（行のポートがポート詳細でない場合、取得したポート詳細から探す。無い場合 null）
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		Object port = toPortRow(index);
		// A port detail is used as it is. Any other port object is matched against the fetched
		// port detail list, giving null when there is no match.
		list.add(port instanceof SJmoPortDetail ? port
				: SJctrLdevDetailColumn.find(modelData.get(SJmoGetPortDetail.class), port));
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList.isEmpty() || dataList.get(0) == null) {
			// Because an unresolved port already gives "?" here, overrides of the detail overload
			// never receive null.
			return "?";
		}
		return toDispString((SJmoPortDetail) dataList.get(0));
	}

	/**
	 * ポート詳細を表示文字列にする（既定はポート名）
	 * @param port ポート詳細
	 * @return 表示文字列
	 */
	protected String toDispString(SJmoPortDetail port) {
		return getTable().getComUtility().getPortUtility().toPortNameDisplay(port);
	}

	/**
	 * 行のデータからポートを取り出す（既定は行のデータそのもの）
	 * @param row 行のデータ
	 * @return ポート（ポート詳細、またはポート詳細を探すポートインデックス）
	 */
	protected Object toPortRow(Object row) {
		return row;
	}

	@Override
	public int getSortType() {
		return 2;
	}

	/**
	 * 並べ替えのオブジェクト（行のポート）を取得する
	 */
	@Override
	protected Object getObject(Map<String, Object> dat) {
		// Sorting also goes through toPortRow, so a subclass that remaps the row sorts by the same
		// port it displays.
		return toPortRow(getPrimaryKeyObject(dat));
	}

	@Override
	protected Comparator<Object> createObjectComparator() {
		return new Comparator<Object>() {
			public int compare(Object o1, Object o2) {
				// The first object is cast to SJmoPortIndex, so every sort object must be an
				// SJmoPortIndex or a subtype.
				return ((SJmoPortIndex) o1).compareTo(o2);
			}
		};
	}
}
