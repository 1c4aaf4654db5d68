/*
 * Lists external physical paths one per row, with columns for port, external WWN and external
 * storage system. makeModelDirect registers the fetch of the physical path info manager.
 * getBasicDataList turns a request for the row class into a read of that manager's path list and
 * passes every other class to the base model.
 */
package lanvivan.sn2.controller.topwindow.exstorage.path;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalWWNColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrSubSystemNameColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;

/**
 * 外部パスの表（外部物理パス1本が1行：ポート、外部 WWN、外部ストレージシステム）
 */
public class SJctrExsExtPathsTableModel extends SJctrTableDataModel {

	@Override
	protected void initTable() {
		addColumn(new SJctrPortIDColumnFromExdPhysicalPathInfo("COM_COL_PTNAME"));
		addColumn(new SJctrExternalWWNColumnFromExdPhysicalPathInfo("COM_COL_PTWWN"));
		addColumn(new SJctrSubSystemNameColumnFromExdPhysicalPathInfo("COM_COL_VMS"));
		setPrimaryColumn("COM_COL_PTNAME");
		// The primary class is the class that getBasicDataList redirects, so the rows come from
		// the manager's list.
		setPrimaryClass(SJmoExdPhysicalPathInfo.class);
	}

	@Override
	protected void makeModelDirect() {
		super.makeModelDirect();
		// A null target and an empty search-term list are passed, the same pattern the other
		// tables here use for their fetches.
		directList.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetExdPhysicalPathInfoMgr(), null,
				new ArrayList<SJmoSearchTerm_IF>())));
	}

	/**
	 * 外部物理パス（外部物理パス情報マネージャのすべて）
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		if (cls != SJmoExdPhysicalPathInfo.class) {
			return super.getBasicDataList(cls);
		}
		List<?> mgrs = super.getBasicDataList(SJmoGetExdPhysicalPathInfoMgr.class);
		// Only the first manager in the fetched list is used. When nothing was fetched, the rows
		// are null rather than an empty list.
		return mgrs == null || mgrs.isEmpty() ? null : ((SJmoExdPhysicalPathInfoMgr) mgrs.get(0)).getAlExdPhysicalPathInfo();
	}
}
