/*
 * Confirm-page table of the CUs to update, with one row per SJmoRemoteReplicationMRCUInfo; it is
 * also the parent of the UR CU table. Rows and the max initial copy value are passed in through
 * setters. Each row shows the CU in hex, its number of remote connections, and the same
 * system-wide max initial copy value.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMRCUInfo;

/**
 * リモートレプリカのオプションの編集の確認画面の TC の CU のオプションの表（CU、接続の数、初期コピーの最大数）
 */
public class SJctrEditRemoteReplicaOptsTcCusTableDataModel extends SJctrTableDataModel {

	/** 行のデータ */
	private List<?> basicDataList = new ArrayList<Object>();

	/** 初期コピーの最大数（システムのオプション） */
	private int maxInitCopyAct = -1;

	public void setBasicDataList(List<?> basicDataList) {
		this.basicDataList = basicDataList;
	}

	public void setMaxInitCopyAct(int maxInitCopyAct) {
		this.maxInitCopyAct = maxInitCopyAct;
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Only the primary class, compared by identity, gets the list set here; any other class
		// goes to the base model.
		return cls == getPrimaryClass() ? basicDataList : super.getBasicDataList(cls);
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrColumn("COM_COL_CU") {
			@Override
			public String toDispString(List<?> dataList) {
				return SJctrComUtility.toHexString(((SJmoRemoteReplicationMRCUInfo) dataList.get(0)).getSCu(), 2, true);
			}
		});
		addColumn(new SJctrColumn("COM_COL_NUM_OF_CONNECTIONS") {
			@Override
			public String toDispString(List<?> dataList) {
				// Counts the CU's TrueCopyRCUInfoList entries. Every CU picked by the edit page
				// has at least one.
				return Integer.toString(((SJmoRemoteReplicationMRCUInfo) dataList.get(0)).getTrueCopyRCUInfoList().size());
			}
		});
		addColumn(new SJctrColumn("COM_COL_MAX_INIT_COPY") {
			@Override
			public String toDispString(List<?> dataList) {
				// -1, the value before setMaxInitCopyAct is called, is shown as "-". Every row
				// shows the same number.
				return maxInitCopyAct < 0 ? "-" : Integer.toString(maxInitCopyAct);
			}
		});
		setPrimaryColumn("COM_COL_CU");
		setPrimaryClass(SJmoRemoteReplicationMRCUInfo.class);
	}
}
