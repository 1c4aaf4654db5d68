/*
 * Column that finds the iSCSI target behind a row's LDEV and shows that target's name. A subclass
 * supplies the row's LDEV index through getLdevIndex. getNeedModelData then picks the LU path to
 * display, finds its port in the port iSCSI target list, and looks up the target whose number
 * equals the path's host group number. toDispString shows "-" when nothing was found and otherwise
 * the target name.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public abstract class SJctrIscsiTargetNameColumnFromLdevIndex extends SJctrColumn {

	public SJctrIscsiTargetNameColumnFromLdevIndex(String key) {
		super(key);
		setPartsId("ISCSI_TARGET_NAME");
	}

	/**
	 * LDEV-to-LU-path map, filled from the model data on the first getNeedModelData call and kept
	 * for later rows.
	 */
	protected Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap = null;

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		list.add(SJmoGetPortIscsiTargetInfo.class);
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>,List<?> > modelData) {

		ArrayList<SJmoIscsiTargetInfo> retList = new ArrayList<>();
		if (ldevLUPathInfoMap == null) {
			ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail>>)(modelData.get(SJctrGetLDEVLUPathInfo.class).get(0));
		}
		List<SJmoPortIscsiTargetInfo> ptITList = (List<SJmoPortIscsiTargetInfo>)(modelData.get(SJmoGetPortIscsiTargetInfo.class));
		SJmoLdevIndex volIndex = getLdevIndex(index);

		SJmoPortLunDetail portLunDtl =
				SJctrRemoteReplicationUtility.getDisplayLunDetailInfo(volIndex, ldevLUPathInfoMap);

		if (portLunDtl != null) {
			// Both lookups are binary searches, so ptITList must be sorted by port; a missing port
			// or target returns the empty list, which toDispString shows as "-".
			int portIndex = Collections.binarySearch(ptITList, portLunDtl);
			if (portIndex<0) {
				return retList;
			}

			SJmoPortIscsiTargetInfo ptIscsiTar = ptITList.get(portIndex);
			List<SJmoIscsiTargetInfo> iscsiTarList = ptIscsiTar.getAlPortIscsiTarget();
			SJmoIscsiTargetIndex iscsiTarKey = new SJmoIscsiTargetIndex();
			iscsiTarKey.setSPort(portLunDtl.getSPort());
			iscsiTarKey.setSIscsiTarget(portLunDtl.getSHostGroup());
			// Sorts the port's target list in place before searching; the key pairs the path's
			// port with its host group number used as the target number.
			Collections.sort(iscsiTarList);
			int iscsiTarIdx = Collections.binarySearch(iscsiTarList, iscsiTarKey);
			if (iscsiTarIdx<0) {
				return retList;
			}
			retList.add(iscsiTarList.get(iscsiTarIdx));
		}
		return retList;
	}

	protected abstract SJmoLdevIndex getLdevIndex(Object index);

	@Override
	public String toDispString(List<?> dataList) {
		// The "?" default remains only when the list's first entry is null.
		String ret = "?";
		if (dataList.size() == 0) {
			//未接続
			ret = "-";
		} else if (dataList.get(0) != null) {
			SJmoIscsiTargetInfo iscsiTar = (SJmoIscsiTargetInfo)dataList.get(0);
			ret = iscsiTar.getStrIscsiTargetName();
		}
		return ret;
	}
}
