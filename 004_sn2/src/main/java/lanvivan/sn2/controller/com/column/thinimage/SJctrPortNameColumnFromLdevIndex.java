/*
 * Port name column for a row's LDEV, taken from the port of the LDEV's first LU path.
 * getNeedModelData refreshes the LDEV-to-LU-path map on every call, falling back to an empty map
 * when the SJctrGetLDEVLUPathInfo entry is missing or empty. It then binary-searches the port
 * detail list using the first path detail as the key. For sorting, getObject returns that first
 * path detail, or an empty SJmoPortIndex when none exists, and the comparator orders these with
 * SJmoPortIndex.compareTo. getObject reads the map set by getNeedModelData, so that method must
 * run first.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public abstract class SJctrPortNameColumnFromLdevIndex extends SJctrPortNameColumnFromPortDetail {

	public SJctrPortNameColumnFromLdevIndex(String key) {
		super(key);
	}

	/**
	 * Set by each getNeedModelData call and read by getObject; null until the first call.
	 */
	private Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap = null;

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		list.add(SJmoGetPortDetail.class);
		list.add(SJmoGetPortLunInfo.class);
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>,List<?> > modelData) {
		List<SJmoPortDetail> retList = new ArrayList<>();

		List<Map<Integer, List<SJmoPortLunDetail>>> ldevLUPathInfoMapList = (List<Map<Integer, List<SJmoPortLunDetail>>>)(modelData.get(SJctrGetLDEVLUPathInfo.class));
		if (ldevLUPathInfoMapList != null && ldevLUPathInfoMapList.size() > 0) {
			ldevLUPathInfoMap = ldevLUPathInfoMapList.get(0);
		} else {
			// An empty map makes every lookup miss, so the column shows "-" instead of failing.
			ldevLUPathInfoMap = new HashMap<>();
		}

		SJmoLdevIndex ldevIndex = getLdevIndex(index);
		if (ldevIndex != null) {
			List<SJmoPortLunDetail> portLunDtlList = ldevLUPathInfoMap.get(SJctrReplicationUtility.getLdevIndexKey(ldevIndex));
			if (portLunDtlList != null) {
				if (!portLunDtlList.isEmpty()) {
					SJmoPortDetail portDtl = null;
					SJmoPortLunDetail portLunDtl = portLunDtlList.get(0);
					List<SJmoPortDetail> portDtlList = (List<SJmoPortDetail>)(modelData.get(SJmoGetPortDetail.class));
					// The port is found by binary search with the path detail as key; if it is
					// absent, null is still added, so toDispString shows "?" rather than "-".
					int portIndex = Collections.binarySearch(portDtlList, portLunDtl);
					if(portIndex >= 0){
						portDtl = portDtlList.get(portIndex);
					}
					retList.add(portDtl);
				}
			}
		}

		return retList;
	}

	protected abstract SJmoLdevIndex getLdevIndex(Object index);

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "-";
		if (!dataList.isEmpty()) {
			SJmoPortDetail PortDtl = (SJmoPortDetail)(dataList.get(0));
			if(PortDtl != null){
				ret = PortDtl.getStrPortDisplayName();
			} else {
				ret = "?";
			}
		}
		return ret;
	}

	@Override
	protected Object getObject(Map<String, Object> dat) {
		// This empty index is returned when the LDEV has no path, so the comparator always
		// receives an SJmoPortIndex.
		SJmoPortIndex ret = new SJmoPortIndex();

		Object primaryKeyObj = getPrimaryKeyObject(dat);
		SJmoLdevIndex pVolIndex = getLdevIndex(primaryKeyObj);
		if (pVolIndex != null) {
			List<SJmoPortLunDetail> portLunDtlList = ldevLUPathInfoMap.get(SJctrReplicationUtility.getLdevIndexKey(pVolIndex));
			if (portLunDtlList != null) {
				if (!portLunDtlList.isEmpty()) {
					ret = portLunDtlList.get(0);
				}
			}
		}
		return ret;
	}

	@Override
	protected Comparator<Object> createObjectComparator() {
		return new Comparator<Object>() {
			public int compare(Object o1, Object o2) {
				int ret = 0;

				// Objects that are not both SJmoPortIndex compare as equal, returning 0.
				if (o1 instanceof SJmoPortIndex && o2 instanceof SJmoPortIndex) {
					SJmoPortIndex port1 = (SJmoPortIndex)o1;
					SJmoPortIndex port2 = (SJmoPortIndex)o2;
					ret = port1.compareTo(port2);
				}
				return ret;
			}
		};
	}

}
