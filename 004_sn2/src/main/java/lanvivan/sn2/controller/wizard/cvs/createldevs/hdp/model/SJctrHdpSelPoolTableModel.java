/*
 * Supplies the rows and columns of the pool selection table. Rows come from the pool detail list
 * that the proxy caches under SEL_KEY_POOLDETAIL. getBasicDataList returns a copy sorted with
 * SJctrPoolNameComparator and registers the cached list under SJmoGetPoolDetail.class.
 * setModelData resets the base model with an empty map before registering the same cached list.
 * initTable builds flat columns plus three grouped ones (capacity, threshold, subscription), whose
 * keys match the public constants.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolCurrentCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.cvs.SJctrCapacityTitleColumn;
import lanvivan.sn2.controller.com.comparator.SJctrPoolNameComparator;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseTableModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrCurrentFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrDriveTypeFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrLimitFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrPbTSMFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrPoolNameFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrRaidLevelFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrSubscriptTitleColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrThresholdTitleColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrThresold2FromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrThresoldFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrTotalCapacityFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrUsedCapacityFromPoolDetailColumn;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;

/**
*
* プール選択画面のテーブルモデル。
*
*/

public class SJctrHdpSelPoolTableModel extends SJctrCreateLDEVsBaseTableModel implements SJctrCreateLDEVsDef,SJctrCVSMacro{
	/**
	 * Each of these constants equals a key literal passed to a column in initTable; for example,
	 * KEY_COL_THRES_WARNING is the warning child of the COM_COL_THRES group.
	 */
	public static final String KEY_COL_CAP_USED = "COM_COL_POOLCAP_USEDPER" ;

	public static final String KEY_COL_SUBSCRIPT = "COM_COL_SUBSCRIPT" ;
	public static final String KEY_COL_SUBSCRIPT_CURRENT = "COM_COL_SUBSCRIPT_CURRENT" ;
	public static final String KEY_COL_SUBSCRIPT_MAX = "COM_COL_SUBSCRIPT_MAX" ;

	public static final String KEY_COL_THRES = "COM_COL_THRES" ;
	public static final String KEY_COL_THRES_WARNING = "COM_COL_THRES_WARNING" ;
	public static final String KEY_COL_THRES_DEPLETION = "COM_COL_THRES_DEPLETION" ;

	/**
	 * Passes true to the base constructor, unlike the other two table models here, which rely on
	 * the default constructor.
	 */
	public SJctrHdpSelPoolTableModel(){
		super(true);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		List DataList = getDataController().getProxy().getCache("SEL_KEY_POOLDETAIL");
		// A missing cache entry becomes an empty list, so the copy loop runs zero times and an
		// empty list of rows is returned.
		if (DataList == null){
			DataList = new ArrayList<>();
		}

		// Sorting a copy leaves the cached list in its original order. The unsorted cached list is
		// what gets registered as basic data, while the sorted copy becomes the rows.
		ArrayList sortList = new ArrayList<>();
		for(int i=0;i<DataList.size();i++){
			sortList.add(DataList.get(i));
		}

		Collections.sort(sortList, new SJctrPoolNameComparator());

		setBasicData(SJmoGetPoolDetail.class, DataList);
		return sortList;

	}

	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models){
		Map<SJctrGetDirectWrapper,List<?>> map = new HashMap<>();
		super.setModelData(map);
		// Unlike getBasicDataList, a missing entry is not replaced by an empty list here; whatever
		// the cache returns is passed straight to setBasicData.
		List PoolData = getDataController().getProxy().getCache("SEL_KEY_POOLDETAIL");
		setBasicData(SJmoGetPoolDetail.class, PoolData);
	}


	@Override
	protected void initTable() {
		addColumn(new SJctrPoolNameFromPoolDetailColumn("COM_COL_POOLNAME"));
		addColumn(new SJctrRaidLevelFromPoolDetailColumn("COM_COL_RAIDLEV"));
		// Each group is built by adding its title column and then fetching it back with
		// getColumnInfo by the same key. The key given to getColumnInfo must match the title
		// column's key, here COM_COL_POOLCAP, for the three capacity children to be attached under
		// it.
		addColumn(new SJctrCapacityTitleColumn("COM_COL_POOLCAP"));
		SJctrColumn parentColumn = getColumnInfo("COM_COL_POOLCAP");
		parentColumn.addColumn(new SJctrTotalCapacityFromPoolDetailColumn("COM_COL_POOLCAP_TOTAL"));
		parentColumn.addColumn(new SJctrUsedCapacityFromPoolDetailColumn("COM_COL_POOLCAP_USED"));
		parentColumn.addColumn(new SJctrPoolCurrentCapacityColumnFromPoolDetail("COM_COL_POOLCAP_USEDPER"));

		addColumn(new SJctrDriveTypeFromPoolDetailColumn("COM_COL_DRIVETYPE"));

		// Threshold group: the warning and depletion children are attached under COM_COL_THRES by
		// the same add-then-fetch steps.
		addColumn(new SJctrThresholdTitleColumn("COM_COL_THRES"));
		SJctrColumn parentThresColumn = getColumnInfo("COM_COL_THRES");
		parentThresColumn.addColumn(new SJctrThresoldFromPoolDetailColumn("COM_COL_THRES_WARNING"));
		parentThresColumn.addColumn(new SJctrThresold2FromPoolDetailColumn("COM_COL_THRES_DEPLETION"));

		addColumn(new SJctrPbTSMFromPoolDetailColumn("COM_COL_PBTSMTYPE"));


		// Subscription group, built last: the current and maximum children are attached under
		// COM_COL_SUBSCRIPT.
		addColumn(new SJctrSubscriptTitleColumn("COM_COL_SUBSCRIPT"));
		SJctrColumn parentSubColumn = getColumnInfo("COM_COL_SUBSCRIPT");
		parentSubColumn.addColumn(new SJctrCurrentFromPoolDetailColumn("COM_COL_SUBSCRIPT_CURRENT"));
		parentSubColumn.addColumn(new SJctrLimitFromPoolDetailColumn("COM_COL_SUBSCRIPT_MAX"));
	}
}
