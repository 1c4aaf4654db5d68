/*
 * Builds the components table with one row per DKC entry. makeModelDirect queues an unranged,
 * unfiltered request for all DKC info. getBasicDataList flattens each returned record into its DKC
 * entries and wraps each entry in SJctrOwnerShipComponentsInfo. initTable sets up a linked chassis
 * ID column and a chassis type column, with chassis ID as the primary key.
 */
package lanvivan.sn2.controller.topwindow.ownership.components;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.ownership.SJctrChassisIdColumnCellObject;
import lanvivan.sn2.controller.com.column.ownership.SJctrChassisIdColumnFromComponentsInfo;
import lanvivan.sn2.controller.com.column.ownership.SJctrChassisIdLinkAction;
import lanvivan.sn2.controller.com.column.ownership.SJctrChassisTypeColumnFromComponentsInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipGuidance;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoAllDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoDKCInfo;

public class SJctrOwnerShipComponentsTableModel extends SJctrTableDataModel {

	/** ChassisID カラムキー */
	protected final static String KEY_COL_CHA_ID = "COM_COL_CHA_ID";

	/** Chassis種別 カラムキー */
	protected final static String KEY_COL_CHA_TYPE = "COM_COL_CHA_TYPE";

	/** Chassis種別名情報 */
	protected final static String[] STR_COL_CHA_TYPE = SJctrOwnerShipGuidance.DRV_CNTL_CHA;


	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// No search terms are applied, whatever kind class is asked for.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {

		// No range is supplied for any kind class.
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		List<?> tableData = super.getBasicDataList(cls);
		// A null class, or one unrelated to SJmoGetAllDKCInfo, gets the base list back unchanged.
		if(null != cls){
			// Matches when cls is SJmoGetAllDKCInfo or a supertype of it; the base list is then
			// read as SJmoAllDKCInfo records and replaced by a new list of row objects.
			if(cls.isAssignableFrom(SJmoGetAllDKCInfo.class)){
				// DKCInfo単位をChassisInfo単位(表示単位)で再構築する。
				List<SJmoAllDKCInfo> ownerAllDkcInfos = (List<SJmoAllDKCInfo>)tableData;
				tableData = new ArrayList<Object>();
				for(SJmoAllDKCInfo allDkcInfo : ownerAllDkcInfos){
					ArrayList<SJmoDKCInfo> ownerDkcInfos
							= allDkcInfo.getDKCInfo();
					for(SJmoDKCInfo ownerDkcInfo : ownerDkcInfos){
						// The label depends only on the utility and the fixed key array, so every
						// row gets the same text; e.g. two records with 3 and 2 DKC entries yield
						// 5 rows sharing one label.
						String dispName = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(
								getComUtility(), STR_COL_CHA_TYPE);
						SJctrOwnerShipComponentsInfo tmpDkc
								= new SJctrOwnerShipComponentsInfo(ownerDkcInfo, dispName);
						((ArrayList<SJctrOwnerShipComponentsInfo>)tableData).add(tmpDkc);
					}
				}
			}
		}
		return tableData;
	}

	@Override
	protected void initTable() {

		SJctrChassisIdColumnFromComponentsInfo chassisIdCol =
						new SJctrChassisIdColumnFromComponentsInfo(KEY_COL_CHA_ID);

		SJctrChassisIdLinkAction linkAction = new SJctrChassisIdLinkAction();
		chassisIdCol.setItemInfo(3);
		chassisIdCol.setLinkAction(linkAction);
		SJctrChassisIdColumnCellObject cellObj = new SJctrChassisIdColumnCellObject();
		chassisIdCol.setCellObj(cellObj);
		addColumn(chassisIdCol);

		addColumn(new SJctrChassisTypeColumnFromComponentsInfo(KEY_COL_CHA_TYPE));

		// プライマリーキーに「ChassisID」を設定
		setPrimaryColumn(KEY_COL_CHA_ID);
		// The primary class is the same kind that getBasicDataList rewrites into rows.
		setPrimaryClass(SJmoGetAllDKCInfo.class);

	}

	@Override
	protected void makeModelDirect() {
		SJmoGetKind_IF kind = new SJmoGetAllDKCInfo();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));
	}

}
