/*
 * Shows the pool an LDEV belongs to, as name(ID). getPoolId takes the pool ID from the LDEV's HDP
 * relation when one exists, and otherwise from the LDEV detail. getNeedModelData then looks up the
 * pool name and stores the ID and the name as a pair, or stores nothing when the LDEV has no pool.
 * toDispString(List) reads that pair by position.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV の属するプールの名前（名前(ID)）のカラム（プールに属さない LDEV は "-"）<br>
 * プールは HDP の関係（HDP ボリューム）または LDEV 詳細のプール ID による。
 */
public class SJctrPoolNameColumnFromLdevDetail extends SJctrLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPoolNameColumnFromLdevDetail(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// The list extends the parent's kinds rather than replacing them, because getPoolId also
		// reads the LDEV detail through the inherited getLdevDetail.
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		list.add(SJmoGetHDPRelation.class);
		list.add(SJmoGetPoolNameInfo.class);
		return list;
	}

	/**
	 * 行のプール ID と名前（名前の無い場合 null）を集める（プールに属さない場合は空）
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		int poolId = getPoolId(index, modelData);
		// A negative ID leaves the list empty, which toDispString(List) shows as "-".
		if (poolId >= 0) {
			SJmoPoolIndex key = new SJmoPoolIndex();
			key.setPoolId(poolId);
			SJmoPoolNameInfo name = (SJmoPoolNameInfo) find(modelData.get(SJmoGetPoolNameInfo.class), key);
			// Order matters: index 0 holds the ID and index 1 the name, exactly as
			// toDispString(List) reads them.
			list.add(Integer.valueOf(poolId));
			list.add(name == null ? null : name.getStrPoolName());
		}
		return list;
	}

	/**
	 * 行のプール ID（行の LDEV の HDP の関係、無い場合 LDEV 詳細のプール ID）を取得する
	 * @param index		行のデータ
	 * @param modelData	取得種別のクラスごとのモデルデータ
	 * @return プール ID（プールに属さない場合は負）
	 */
	protected int getPoolId(Object index, Map<Class<?>, List<?>> modelData) {
		SJmoLdevDetail ldev = getLdevDetail(toLdevRow(index), modelData);
		SJmoHDPRelation rel = (SJmoHDPRelation) find(modelData.get(SJmoGetHDPRelation.class), getLdevIndex(toLdevRow(index)));
		// The HDP relation wins over the LDEV detail's pool ID. With neither available, -1 marks
		// the LDEV as having no pool.
		return rel != null ? rel.getIPoolId() : ldev != null ? ldev.getIPoolId() : -1;
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList.isEmpty()) {
			return "-";
		}
		Object name = dataList.get(1);
		// A missing name leaves only the bracketed ID. Pool 5 with no name shows "(5)", and pool 5
		// named P1 shows "P1(5)".
		return (name == null ? "" : name) + "(" + dataList.get(0) + ")";
	}

	@Override
	protected String toDispString(SJmoLdevDetail ldev) {
		return "-";
	}

	@Override
	public int getSortType() {
		return 0;
	}
}
