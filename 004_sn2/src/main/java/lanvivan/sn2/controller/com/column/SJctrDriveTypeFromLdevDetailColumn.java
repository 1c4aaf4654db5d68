package lanvivan.sn2.controller.com.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV のパリティグループのドライブの種類と回転数のカラム（ドライブの無いものは「-」）
 */
public class SJctrDriveTypeFromLdevDetailColumn extends SJctrLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrDriveTypeFromLdevDetailColumn(String key) {
		// The lookup below also needs PDEV details, so that kind is added to the parent's list.
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		list.add(SJmoGetPdevDetail.class);
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		// Element 0 is the row's LDEV detail, or null if it was not found; a matching PDEV is
		// added as element 1.
		List<Object> list = (List<Object>) super.getNeedModelData(index, modelData);
		SJmoLdevDetail ldev = (SJmoLdevDetail) list.get(0);
		List<?> pdevs = modelData == null ? null : modelData.get(SJmoGetPdevDetail.class);
		// An empty view of the list skips the loop when either the PDEV data or the LDEV is
		// missing.
		for (Object obj : pdevs == null || ldev == null ? list.subList(0, 0) : pdevs) {
			SJmoPdevDetail pdev = (SJmoPdevDetail) obj;
			// The first PDEV with the same FB4 and PG is taken.
			if (pdev.getFB4() == ldev.getIFB4() && pdev.getPG() == ldev.getIPG()) {
				list.add(pdev);
				break;
			}
		}
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Fewer than two elements means no PDEV was matched, so the column shows "-".
		return dataList.size() < 2 ? "-" : getTable().getComUtility().getPdevUtility().getStrDriveTypeRPM((SJmoPdevDetail) dataList.get(1));
	}

	@Override
	protected String toDispString(SJmoLdevDetail ldev) {
		// Unused by the list overload above, which reads the PDEV instead.
		return "-";
	}
}
