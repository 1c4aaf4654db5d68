/*
 * Lists external volumes by parity group ID. makeModelDirect registers the virtual parity group
 * fetch, and getBasicDataList answers a request for the volume row class with the list stored for
 * that fetch. Every other class is passed through unchanged.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.uvm.SJctrParityGroupIDColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * 外部ボリュームの表（外部ボリューム1つが1行：外部パリティグループ）
 */
public class SJctrExsExtVolumesTableModel extends SJctrTableDataModel {

	@Override
	protected void initTable() {
		addColumn(new SJctrParityGroupIDColumnFromExdVolumeInfo("COM_COL_ARYGRP"));
		setPrimaryColumn("COM_COL_ARYGRP");
		setPrimaryClass(SJmoExdVolumeInfo.class);
	}

	@Override
	protected void makeModelDirect() {
		super.makeModelDirect();
		directList.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetExDVirtualPgInfo(), null,
				new ArrayList<SJmoSearchTerm_IF>())));
	}

	/**
	 * 外部ボリューム（すべて）
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Only the row class is redirected, and the list stored for SJmoGetExDVirtualPgInfo is
		// returned as it is, with no filtering or wrapping.
		return super.getBasicDataList(cls == SJmoExdVolumeInfo.class ? SJmoGetExDVirtualPgInfo.class : cls);
	}
}
