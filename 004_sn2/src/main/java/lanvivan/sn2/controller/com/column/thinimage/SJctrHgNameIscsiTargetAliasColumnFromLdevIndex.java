/*
 * Column that resolves a row's LDEV to one host group or, failing that, one iSCSI target, and
 * shows its display name. getNeedModelData reads the LDEV-to-LU-path map into the inherited
 * ldevLUPathInfoMap field on first use. It then picks the path to display through
 * SJctrRemoteReplicationUtility and searches the port host group list first. Only when the path's
 * port is absent there does it search the port iSCSI target list. toDispString formats whichever
 * of the two types comes back, so the data list holds at most one entry of either type.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrHgNameColumnFromLdevIndex;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public abstract class SJctrHgNameIscsiTargetAliasColumnFromLdevIndex extends SJctrHgNameColumnFromLdevIndex {

	public SJctrHgNameIscsiTargetAliasColumnFromLdevIndex(String key) {
		super(key);
	}
	
	/**
	 * Both the host group and the iSCSI target lists are requested, since either may supply the
	 * row's value.
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		list.add(SJmoGetPortHostGroupInfo.class);
		list.add(SJmoGetPortIscsiTargetInfo.class);
		return list;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>,List<?> > modelData) {
		
		ArrayList<Object> retList = new ArrayList<Object>();
		// The map is taken from the first element of the SJctrGetLDEVLUPathInfo entry on the first
		// call only, and later rows reuse it.
		if (ldevLUPathInfoMap == null) {
			ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail>>)(modelData.get(SJctrGetLDEVLUPathInfo.class).get(0));
		}
		List<SJmoPortIscsiTargetInfo> ptITList = (List<SJmoPortIscsiTargetInfo>)(modelData.get(SJmoGetPortIscsiTargetInfo.class));
		SJmoLdevIndex volIndex = (SJmoLdevIndex)getTargetLdevIndex(index);

		SJmoPortLunDetail portLunDtl =
				SJctrRemoteReplicationUtility.getDisplayLunDetailInfo(volIndex, ldevLUPathInfoMap);

		if (portLunDtl != null) {
			//hostgroupという項目が優先の為、hostgroupから探す
			List<SJmoPortHostGroupInfo> portHGList = (List<SJmoPortHostGroupInfo>)(modelData.get(SJmoGetPortHostGroupInfo.class));
			// The binary search needs portHGList sorted in the order that compares its entries
			// with an SJmoPortLunDetail; a negative result means the path's port has no host group
			// entry.
			int portIndex = Collections.binarySearch(portHGList, portLunDtl);
			if (portIndex >= 0) {
				SJmoPortHostGroupInfo portHGInfo = portHGList.get(portIndex);
				List<SJmoHostGroupInfo> hgInfoList = portHGInfo.getAlPortHostGroup();
				for (SJmoHostGroupInfo hgInfo : hgInfoList){
					// Host groups are matched by number; the first match ends the loop, so at most
					// one item is added.
					if (hgInfo.getSHostGroup() == portLunDtl.getSHostGroup()) {
						retList.add(hgInfo);
						break;
					}
				}
			} else {
				// If the iSCSI list is null or empty, portIndex keeps the negative value from the
				// host group search, so the next test fails and the result stays empty.
				if (ptITList != null && ptITList.size() > 0) {
					portIndex = Collections.binarySearch(ptITList, portLunDtl);
				}
				if (portIndex >= 0) {
					ArrayList<SJmoIscsiTargetInfo> itList = ptITList.get(portIndex).getAlPortIscsiTarget();
					SJmoIscsiTargetIndex itKey = new SJmoIscsiTargetIndex();
					itKey.setSPort(portLunDtl.getSPort());
					// The path's host group number serves as the iSCSI target number in the search
					// key.
					itKey.setSIscsiTarget(portLunDtl.getSHostGroup());
					// Sorts the port's target list in place so the binary search below is valid;
					// this reorders the list held in the model data.
					Collections.sort(itList);
					int hgIdx = Collections.binarySearch(itList, itKey);
					if (hgIdx >= 0) {
						SJmoIscsiTargetInfo data = itList.get(hgIdx);
						retList.add(data);
					}
				}
			}
		}
		return retList;
	}
	
	@Override
	public String toDispString(List<?> dataList) {
		SJctrPortUtility util = this.getTable().getComUtility().getPortUtility();		
		
		String strRet = "?";
		// Shows "?" when the list is empty, its first entry is null, or the entry is neither type.
		if (dataList.size() > 0 && dataList.get(0) != null) {
			if (dataList.get(0) instanceof SJmoHostGroupInfo) {
				SJmoHostGroupInfo hgInfo = (SJmoHostGroupInfo) (dataList.get(0));
				strRet = util.toHostGroupNameDisplay(hgInfo);
			} else if (dataList.get(0) instanceof SJmoIscsiTargetInfo) {
				SJmoIscsiTargetInfo itInfo = (SJmoIscsiTargetInfo) (dataList.get(0));
				strRet = util.toIscsiTargetAliasDisplay(itInfo);
			}
		}
		return strRet;
	}
}
