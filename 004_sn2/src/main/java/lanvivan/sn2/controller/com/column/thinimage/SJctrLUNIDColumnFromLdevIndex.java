/*
 * Column that shows the LUN of the first LU path of a row's LDEV, in hex or in decimal depending
 * on the user session setting. getNeedModelData reads the LDEV-to-LU-path map from the model data
 * on every call and returns the first path detail for the LDEV. toDispString formats that detail's
 * LUN. getNumber supplies the sort value from the same field, so getNeedModelData must have run
 * first to set it.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/*
 * LDEVの所属するlun id を取得するcolumn共有用の模型変換器
 */
public abstract class SJctrLUNIDColumnFromLdevIndex extends SJctrColumn {

	public SJctrLUNIDColumnFromLdevIndex(String key) {
		super(key);
		setPartsId("LUN_ID");
	}

	protected Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap = null;
	/**
	 * True when the user session asks for decimal LUN display; set in initGuidance and read by
	 * getInputFormat and toDispString.
	 */
	private boolean bDecDisplay = false;

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		SJctrUserController uc = this.getTable().getDataController().getOwner();
		bDecDisplay = SJctrPortUtility.isLunIdDecimal(uc.getUserSession());
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// No model kinds are requested; all data comes from the SJctrGetLDEVLUPathInfo entry.
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>,List<?> > modelData) {

		List<SJmoPortLunDetail> retList = new ArrayList<>();

		//TIの場合はSJctrGetLDEVLUPathInfoだけしか持っていない
		ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail>>)(modelData.get(SJctrGetLDEVLUPathInfo.class).get(0));

		SJmoLdevIndex pVolIndex = getLdevIndex(index);
		if (pVolIndex != null) {
			// The lookup key is built from the LDEV index by SJctrReplicationUtility; an LDEV with
			// no paths has no entry and yields an empty result.
			List<SJmoPortLunDetail> portLunDtlList = ldevLUPathInfoMap.get(SJctrReplicationUtility.getLdevIndexKey(pVolIndex));
			if (portLunDtlList != null) {
				SJmoPortLunDetail portLunDtl = portLunDtlList.get(0);
				retList.add(portLunDtl);
			}
		}

		return retList;
	}

	protected abstract SJmoLdevIndex getLdevIndex(Object index);

	@Override
	public int getSortType() {
		//LUN_IDを数字として取り扱う
		return 1;
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public String getInputFormat(){
		// Filter input is 1 to 4 hex digits by default, or 1 to 19 decimal digits when decimal
		// display is on; for example, "1F" is valid only in hex mode.
		String ret = "^([0-9A-Fa-f]{1,4})$";
		if (bDecDisplay) {
			ret = "^\\d{1,19}$";
		}
		return ret;
	}

	@Override
	public String toDispString(List<?> dataList) {

        // An empty list shows "-", and a null first entry shows "?".
        String ret = "-";

		if (!dataList.isEmpty()) {
			SJmoPortLunDetail portLunDtl = (SJmoPortLunDetail)(dataList.get(0));
			if (portLunDtl != null) {
				if (bDecDisplay) {
					ret = SJctrComUtility.toDecString(portLunDtl.getSLUN());
				} else {
					ret = SJctrComUtility.toHexString(portLunDtl.getSLUN(),4,true);
				}
			} else {
				ret = "?";
			}
		}
		return ret;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// Stays -1 when the LDEV index is null, has no map entry, or has an empty path list, so
		// such rows share one sort value.
		int lun = -1;
		Object primaryKeyObj = getPrimaryKeyObject(dat);
		SJmoLdevIndex ldevIndex = getLdevIndex(primaryKeyObj);
		if (ldevIndex != null) {
			List<SJmoPortLunDetail> portLunDtlList = ldevLUPathInfoMap.get(SJctrReplicationUtility.getLdevIndexKey(ldevIndex));
			if (portLunDtlList != null) {
				if (!portLunDtlList.isEmpty()) {
					SJmoPortLunDetail luPathInfo = portLunDtlList.get(0);
					lun = luPathInfo.getSLUN();
				}
			}
		}

		return lun;
	}
}
