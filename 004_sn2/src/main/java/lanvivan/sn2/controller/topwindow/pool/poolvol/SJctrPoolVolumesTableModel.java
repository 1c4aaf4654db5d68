/*
 * Builds the pool volume table for the pool chosen in the subsystem tree. It requests all pool
 * details and finds the chosen pool through the owning SJctrPoolSelectDC. Each of that pool's
 * volumes becomes an SJctrPoolLdevDetail row carrying the matching LDEV detail, from which the ID,
 * name and capacity columns read.
 */
package lanvivan.sn2.controller.topwindow.pool.poolvol;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * プールボリュームの表（選ばれたプールのプールボリューム。行は SJctrPoolLdevDetail）
 */
public class SJctrPoolVolumesTableModel extends SJctrTableDataModel {

	@Override
	protected void initTable() {
		SJctrLdevIdFromLdevDetailColumn ldevId = new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID");
		ldevId.setShowColumnAlways(true);
		addColumn(ldevId);
		addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
		addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
		setPrimaryColumn("COM_COL_LDEVID");
		// Making SJctrPoolLdevDetail the primary class is what routes row building through the
		// getBasicDataList override below.
		setPrimaryClass(SJctrPoolLdevDetail.class);
	}

	@Override
	protected void makeModelDirect() {
		super.makeModelDirect();
		// Pool details are requested with no search terms, so all pools are read and the chosen
		// one is picked in getBasicDataList.
		directList.add(new SJctrGetDirectWrapper(
				new SJmoGetDirect(new SJmoGetPoolDetail(), null, new ArrayList<SJmoSearchTerm_IF>())));
	}

	/**
	 * 行（主クラス）は選ばれたプールのプールボリュームから作る
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		if (cls != SJctrPoolLdevDetail.class) {
			return super.getBasicDataList(cls);
		}
		List<SJctrPoolLdevDetail> rows = new ArrayList<SJctrPoolLdevDetail>();
		// getDataController() must be an SJctrPoolSelectDC or the cast fails; with no pool chosen,
		// getSelectPool passes -1.
		SJmoPoolDetail pool = (SJmoPoolDetail) SJctrPLSummaryModel.findPool(super.getBasicDataList(SJmoGetPoolDetail.class),
				((SJctrPoolSelectDC) getDataController()).getSelectPool());
		// An unknown or unchosen pool gives an empty table, not null.
		if (pool == null) {
			logUty.putlog("getBasicDataList", "pool not found");
			return rows;
		}
		List<?> ldevs = super.getBasicDataList(SJmoGetLdevDetail.class);
		for (SJmoPoolVolInfo vol : pool.getAlPoolVol()) {
			SJctrPoolLdevDetail row = new SJctrPoolLdevDetail(vol, pool);
			// Each row gets the LDEV detail that SJctrLdevDetailColumn.find matches to the volume;
			// row order follows the pool's volume list.
			row.setDetailData((SJmoLdevDetail) SJctrLdevDetailColumn.find(ldevs, vol));
			rows.add(row);
		}
		return rows;
	}
}
