/*
 * Confirm-page table of the system option, and the parent of the UR system option table. Its rows
 * are SJmoTrueCopyCUOptionSystemInfo objects set through setBasicDataList. The single column shows
 * each row's max initial copy count.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyCUOptionSystemInfo;

/**
 * リモートレプリカのオプションの編集の確認画面の TC のシステムのオプションの表（初期コピーの最大数）
 */
public class SJctrEditRemoteReplicaOptsTcSystemOptConfirmTableDataModel extends SJctrTableDataModel {

	/** 行のデータ */
	private List<?> basicDataList = new ArrayList<Object>();

	public void setBasicDataList(List<?> basicDataList) {
		this.basicDataList = basicDataList;
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Only the primary class, compared by identity, returns the list set here; any other class
		// goes to the base model.
		return cls == getPrimaryClass() ? basicDataList : super.getBasicDataList(cls);
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrColumn("COM_COL_MAX_INIT_COPY") {
			@Override
			public String toDispString(List<?> dataList) {
				return Integer.toString(((SJmoTrueCopyCUOptionSystemInfo) dataList.get(0)).getICopyCountFlg());
			}
		});
		setPrimaryColumn("COM_COL_MAX_INIT_COPY");
		setPrimaryClass(SJmoTrueCopyCUOptionSystemInfo.class);
	}
}
