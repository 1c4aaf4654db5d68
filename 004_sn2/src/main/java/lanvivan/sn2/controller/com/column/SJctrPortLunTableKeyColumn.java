/*
 * Base for columns over LUN path rows. getNeedModelData packs three items: the path, its port
 * detail from the fetched list, and the whole modelData map. toDispString(List) unpacks them in
 * that order and passes them to the abstract three-argument toDispString that subclasses
 * implement. Sorting compares the row keys themselves.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * LUN パスの行（SJctrPortLunTableKey）のカラムの基底クラス（行の順（ポート、ホストグループ、LUN）に並ぶ）
 */
public abstract class SJctrPortLunTableKeyColumn extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPortLunTableKeyColumn(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// Port details are requested for every subclass, because getNeedModelData always looks the
		// port up.
		list.add(SJmoGetPortDetail.class);
		return list;
	}

	/**
	 * 行の LUN パスとそのポートのポート詳細（無い場合 null）を集める
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		SJmoPortLunDetail path = ((SJctrPortLunTableKey) index).getPortLunDetail();
		list.add(path);
		// Holds the port detail matched against the path, or null when there is no match.
		list.add(SJctrLdevDetailColumn.find(modelData.get(SJmoGetPortDetail.class), path));
		// The map is passed along so that subclasses can search further model data at display
		// time, as the iSCSI target name column does.
		list.add(modelData);
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public String toDispString(List<?> dataList) {
		// The item order must match getNeedModelData: 0 is the path, 1 the port, 2 the map.
		return toDispString((SJmoPortLunDetail) dataList.get(0), (SJmoPortDetail) dataList.get(1),
				(Map<Class<?>, List<?>>) dataList.get(2));
	}

	/**
	 * 表示文字列にする
	 * @param path		LUN パス
	 * @param port		ポート詳細（無い場合 null）
	 * @param modelData	取得種別のクラスごとのモデルデータ
	 * @return 表示文字列
	 */
	protected abstract String toDispString(SJmoPortLunDetail path, SJmoPortDetail port, Map<Class<?>, List<?>> modelData);

	@Override
	public int getSortType() {
		return 2;
	}

	@Override
	protected Object getObject(Map<String, Object> dat) {
		// Sorting uses the row's primary key object, which the comparator treats as an
		// SJctrPortLunTableKey.
		return getPrimaryKeyObject(dat);
	}

	@Override
	protected Comparator<Object> createObjectComparator() {
		return new Comparator<Object>() {
			public int compare(Object o1, Object o2) {
				// Delegates to the key's own compareTo, so every column built on this base sorts
				// rows in the same order.
				return ((SJctrPortLunTableKey) o1).compareTo((SJctrPortLunTableKey) o2);
			}
		};
	}
}
