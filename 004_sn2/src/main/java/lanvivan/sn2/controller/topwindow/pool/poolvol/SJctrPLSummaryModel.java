/*
 * Fills the summary for the pool selected in the owning SJctrPoolSelectDC. makeModelDirect
 * registers the pool summary, detail and name fetches. makeDataObject takes the selected pool ID,
 * uses findPool to look up that pool's detail and name, and writes four display strings: ID, name,
 * capacity and used capacity. Each string falls back to "?" when its value is missing or the
 * lookup finds no pool.
 */
package lanvivan.sn2.controller.topwindow.pool.poolvol;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolSummary;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

/**
 * 選ばれたプールのサマリ（プール ID、名前、容量、使用量）<br>
 * プールのサマリ（SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY）も基準データに持つ。
 */
public class SJctrPLSummaryModel extends SJctrSimpleDataModel {

	/** プール ID */
	public static final String KEY_POOL_ID = "COM_POOL_ID";
	/** プール名 */
	public static final String KEY_POOL_NAME = "COM_POOL_NAME";
	/** プールの容量 */
	public static final String KEY_POOL_CAP = "COM_POOL_CAP";
	/** プールの使用量 */
	public static final String KEY_POOL_USED = "COM_POOL_USED";

	@Override
	protected void makeModelDirect() {
		super.makeModelDirect();
		directList.addAll(SJctrGetDirectWrapper.ofKinds(new SJmoGetPoolSummary(), new SJmoGetPoolDetail(), new SJmoGetPoolNameInfo()));
	}

	@Override
	protected void makeDataObject() {
		SJctrDataObject data = getManageData();
		// The owning controller must be an SJctrPoolSelectDC, or this cast throws
		// ClassCastException.
		int poolId = ((SJctrPoolSelectDC) getDataController()).getSelectPool();
		SJmoPoolDetail pool = (SJmoPoolDetail) findPool(getBasicDataList(SJmoGetPoolDetail.class), poolId);
		SJmoPoolNameInfo name = (SJmoPoolNameInfo) findPool(getBasicDataList(SJmoGetPoolNameInfo.class), poolId);
		SJctrCapacityUtility capUtil = getComUtility().getCapacityUtility();
		// A negative ID is shown as "?" and then normally matches no pool, so every field shows
		// "?".
		data.setData(KEY_POOL_ID, poolId < 0 ? "?" : Integer.toString(poolId));
		data.setData(KEY_POOL_NAME, name == null ? "?" : name.getStrPoolName());
		// Capacity and used capacity are both turned into unit strings by the shared capacity
		// utility.
		data.setData(KEY_POOL_CAP, pool == null ? "?" : capUtil.toUnitString(pool.getLCapacity()));
		data.setData(KEY_POOL_USED, pool == null ? "?" : capUtil.toUnitString(pool.getLUsed()));
		// The pool summary is only checked for presence and logged; none of the written values
		// comes from it.
		if (getBasicDataList(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY) == null) {
			logUty.putlog("makeDataObject", "pool summary not found");
		}
	}

	/**
	 * プールの一覧から ID のプールを探す
	 * @param list		プールの一覧（null 可）
	 * @param poolId	プール ID
	 * @return プール（無い場合 null）
	 */
	static SJmoPoolIndex findPool(List<?> list, int poolId) {
		// Linear search that returns the first element whose pool ID matches. A null list or no
		// match gives null, and every element must be an SJmoPoolIndex.
		if (list != null) {
			for (Object obj : list) {
				if (((SJmoPoolIndex) obj).getPoolId() == poolId) {
					return (SJmoPoolIndex) obj;
				}
			}
		}
		return null;
	}
}
