/*
 * Base column that adds the LDEV's HDP relation to the LDEV detail column's data and picks the
 * display text from both. getNeedModelKind asks for the HDP relation kind on top of the base
 * kinds. getNeedModelData appends the matching relation after the base data. toDispString then
 * reads the two entries by position: "?" without an LDEV, "-" without a relation, and otherwise
 * the subclass's text.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrLdevDetailColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV とその HDP の関係の項目を示すカラムの基底クラス（HDP の関係の無い LDEV は「-」）
 */
public abstract class SJctrHdpRelationColumn extends SJctrLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrHdpRelationColumn(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// The base list is extended in place with the HDP relation kind, so relation data is
		// requested along with the LDEV data.
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		list.add(SJmoGetHDPRelation.class);
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = (List<Object>) super.getNeedModelData(index, modelData);
		// The relation is appended last, after the base data. When modelData is null, find
		// receives null instead of a list.
		list.add(find(modelData == null ? null : modelData.get(SJmoGetHDPRelation.class), getLdevIndex(toLdevRow(index))));
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Reads the LDEV at index 0 and the relation at index 1, the order that getNeedModelData
		// builds. The null LDEV test comes first, so a missing LDEV shows "?" even when a relation
		// exists.
		return dataList.get(0) == null ? "?" : dataList.get(1) == null ? "-" : toDispString((SJmoLdevDetail) dataList.get(0), (SJmoHDPRelation) dataList.get(1));
	}

	@Override
	protected String toDispString(SJmoLdevDetail ldev) {
		// Returns "-" for every LDEV; the text for an LDEV with a relation comes from the
		// two-argument form.
		return "-";
	}

	/**
	 * LDEV と HDP の関係を表示文字列にする
	 * @param ldev	LDEV 詳細
	 * @param rel	HDP の関係
	 * @return 表示文字列
	 */
	protected abstract String toDispString(SJmoLdevDetail ldev, SJmoHDPRelation rel);
}
