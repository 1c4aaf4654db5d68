/*
 * Table model that turns parity groups into SJctrSelectedPGData rows with three text columns:
 * group ID, RAID level and copy-back mode. On the confirm screen the rows come from the first
 * SJctrEditCBMData in the controller's cache. setRows builds the rows from any list of groups
 * passed to it.
 */
package lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.model;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.SJctrSelectedPGData;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.column.SJctrPGTableStringColumn;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * コピーバックモード編集の確認画面の表（確認データのパリティグループと新しいモード）。パリティグループの画面の表もこの行で示す
 */
public class SJctrEditCBMConfirmTableModel extends SJctrTableDataModel {

	@Override
	protected void initTable() {
		// Each column's second argument names a field of SJctrSelectedPGData. "AG_ID",
		// "RAID_LEVEL" and "COPY_BACK_MODE" must match the names its setters write, or the cells
		// stay empty.
		addColumn(new SJctrPGTableStringColumn("COM_COL_ARYGRP", "AG_ID"));
		addColumn(new SJctrPGTableStringColumn("COM_COL_RAIDLEV", "RAID_LEVEL"));
		addColumn(new SJctrPGTableStringColumn("COM_COL_COPYBACKMODE", "COPY_BACK_MODE"));
		setPrimaryColumn("COM_COL_ARYGRP");
		// The primary class is SJctrSelectedPGData, the same class that setRows passes to
		// setBasicData.
		setPrimaryClass(SJctrSelectedPGData.class);
	}

	/**
	 * キャッシュの確認データ（先頭）のパリティグループを行にする
	 */
	@Override
	protected void setControllerData() {
		List<?> cache = getDataController().getCache(SJctrEditCBMData.class);
		// A missing or empty cache entry gives an empty table. When there are several entries,
		// only the first is shown.
		setRows(cache == null || cache.isEmpty() ? new ArrayList<SJmoPgDetail>() : ((SJctrEditCBMData) cache.get(0)).getPgDetailList());
	}

	/**
	 * パリティグループを行（パリティグループ、RAID レベル、コピーバックモード）にする
	 * @param pgs パリティグループ（null は行無し）
	 */
	protected void setRows(List<? extends SJmoPgDetail> pgs) {
		List<SJctrSelectedPGData> rows = new ArrayList<SJctrSelectedPGData>();
		// A null list is replaced by an empty one, so the loop runs zero times and setBasicData
		// still receives an empty row list.
		for (SJmoPgDetail pg : pgs == null ? new ArrayList<SJmoPgDetail>() : pgs) {
			SJctrSelectedPGData row = new SJctrSelectedPGData();
			row.setPgDetail(pg);
			row.setPgId(getComUtility().getLdevUtility().toArrayGroupDisplay(pg));
			// A RAID level value with no matching entry shows "N/A" instead of failing.
			SJctrParityGroupUtility.RaidLevel raidLevel = SJctrParityGroupUtility.RaidLevel.findByRmiValue(pg.getRaidLevel());
			row.setRaidLevel(raidLevel == null ? "N/A" : raidLevel.getDisplayName());
			// Only the exact enabled value shows the ENABLE guidance; any other value, such as 0,
			// shows DISABLE.
			row.setCopyBackMode(getComUtility().getGuidance(
					pg.getCopybackMode() == SJctrParityGroupUtility.RMI_VALUE_COPYBACK_ENABLED ? "ENABLE" : "DISABLE"));
			rows.add(row);
		}
		setBasicData(SJctrSelectedPGData.class, rows);
	}
}
