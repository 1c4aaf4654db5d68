/*
 * Shows the CLPR of a row's LDEV, using the CLPR info when it is available and otherwise the bare
 * ID.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * CLPR（ID:名前）のカラム
 */
public class SJctrClprFromLdevDetailColumn extends SJctrLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrClprFromLdevDetailColumn(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// The parent's list already requests LDEV details, so this column needs both LDEV and CLPR
		// data.
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		list.add(SJmoGetClprInfo.class);
		return list;
	}

	/**
	 * 行の LDEV の CLPR を集める（CLPR の無い LDEV は null、CLPR 情報の無い ID はその ID）
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		SJmoLdevDetail ldev = getLdevDetail(toLdevRow(index), modelData);
		// The result stays null when no LDEV is found and becomes the Integer ID when no CLPR info
		// matches it.
		Object clpr = null;
		if (ldev != null) {
			clpr = Integer.valueOf(ldev.getIClpr());
			List<?> clprs = modelData.get(SJmoGetClprInfo.class);
			// A missing CLPR entry is treated as an empty list; when several entries match, the
			// last one wins.
			for (Object obj : clprs == null ? new ArrayList<Object>() : clprs) {
				if (((SJmoClprInfo) obj).getIClprId() == ldev.getIClpr()) {
					clpr = obj;
				}
			}
		}
		list.add(clpr);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// An SJmoClprInfo is formatted by the LDEV utility, an Integer ID such as 5 shows as "5",
		// and null shows as "?".
		Object clpr = dataList.isEmpty() ? null : dataList.get(0);
		if (clpr instanceof SJmoClprInfo) {
			return getTable().getComUtility().getLdevUtility().toClprDisplay((SJmoClprInfo) clpr);
		}
		return clpr == null ? "?" : clpr.toString();
	}

	@Override
	protected String toDispString(SJmoLdevDetail ldev) {
		// The list overload above replaces the parent's and does not call this method.
		return Integer.toString(ldev.getIClpr());
	}

	@Override
	public int getSortType() {
		// Type 0 sorts on display text, replacing the parent's LDEV-index order.
		return 0;
	}
}
