/*
 * Builds the rows of the Selected PGs table from parity group candidates, one row per candidate.
 * initTable fixes the columns, and setControllerData hands the list field to the base table model.
 * refreshData rebuilds that same list in place, logs a short summary and calls doRefresh to
 * redraw. Each row describes its candidate through the candidate's first parity group and that
 * group's first drive.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPdevUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.SJctrSelectedPGData;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.column.SJctrPGTableStringColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.sn2com.utility.SJsncProductModelUty;

/**
 * Represents information from the Selected PGs table.
 */
public class SJctrCreatePGsSelectedPGsTableModel extends SJctrTableDataModel {

	//
	// Controller methods to load data from Model into the Controller.
	//

	private List<SJctrSelectedPGData> list = new ArrayList<SJctrSelectedPGData>();

	/**
	 * No search terms are used; rows come only from refreshData, not from a model query.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	/**
	 * Load all of the data
	 */
	@Override
	protected void setControllerData() {
		super.setControllerData();
		// Binds the row class to the list field, which refreshData clears and refills as the same
		// object rather than replacing it.
		setBasicData(SJctrSelectedPGData.class, list);
	}

	/**
	 * Registers the Selected PGs table columns (i.e. setup columns headers).
	 */
	@Override
	protected void initTable() {
		addColumn(new SJctrPGTableStringColumn("COM_COL_ARYGRP", "AG_ID"));
		addColumn(new SJctrPGTableStringColumn("COM_COL_DRIVEKIND", "DRIVE_KIND"));
		addColumn(new SJctrPGTableStringColumn("COM_COL_RAIDLEV", "RAID_LEVEL"));
		addColumn(new SJctrPGTableStringColumn("COM_COL_CLPR", "CLPR"));
		// The encryption column is left out when the product model is 20, so the column count
		// differs by model.
		if (SJsncProductModelUty.getProductModel() != 20) {
			addColumn(new SJctrPGTableStringColumn("COM_COL_ENCRIPTION", "ENCRYPTION"));
		}
		addColumn(new SJctrPGTableStringColumn("COM_COL_COPYBACKMODE", "COPY_BACK_MODE"));
		addColumn(new SJctrPGTableStringColumn("COM_COL_DRIVETYPE", "DRIVE_CODE"));
		// The array group ID column identifies each row.
		setPrimaryColumn("COM_COL_ARYGRP");
		setPrimaryClass(SJctrSelectedPGData.class);
	}
	
	public void refreshData(Map<Integer, SJctrParityGroupUtility.ScatteredPgInfo> candidates) {

		SJctrLdevUtility ldevUtil = getComUtility().getLdevUtility();
		SJctrPdevUtility pdevUtil = getComUtility().getPdevUtility();

		String enabled = getComUtility().getGuidance("ENABLE");
		String disabled = getComUtility().getGuidance("DISABLE");
		
		list.clear();

		ArrayList<String> dbglist = new ArrayList<String>();
		
		// Row order follows the iteration order of the map passed in.
		for (SJctrParityGroupUtility.ScatteredPgInfo pginfo : candidates.values()) {
			boolean concatenatedPg = pginfo.isConcatenatedPg();

			for (SJctrParityGroupUtility.PgPdevInfo pgPdevInfo : pginfo.getPgPdevs()) {
				SJmoPgDetail pg = pgPdevInfo.getPg();
				
				// Each parity group needs at least one drive; an empty drive list makes get(0)
				// throw IndexOutOfBoundsException.
				SJmoPdevDetail pdev = pgPdevInfo.getPdevs().get(0);
				// findByRmiValue may give null for an unrecognised value, which the RAID level
				// text below handles.
				SJctrParityGroupUtility.RaidLevel raidLevel = SJctrParityGroupUtility.RaidLevel.findByRmiValue(pg.getRaidLevel());
				
				SJctrSelectedPGData data = new SJctrSelectedPGData();
				data.setPgDetail(pg);
				
				data.setPgId(ldevUtil.toArrayGroupDisplay(pg));
				// A concatenated candidate of 2 parity groups shows the RAID level display name
				// followed by "*2". An unknown RAID level shows "N/A", as in the property summary.
				data.setRaidLevel(raidLevel == null ? "N/A" : raidLevel.getDisplayName() + (concatenatedPg ? "*" + pginfo.getPgPdevs().size() : ""));
				data.setDriveTypeCode(pdev.getHDDKind());
				data.setDriveKind(pdevUtil.getStrDriveKind(pdev));
				data.setDriveTypeRpm(pdevUtil.getStrDriveTypeRPM(pdev));
				data.setClpr(ldevUtil.toClprDisplay(pginfo.getClpr()));
				// An encrypt value of 1 shows the ENABLE guidance text; any other value shows
				// DISABLE.
				data.setEncryption(pgPdevInfo.getEnc().getEncrypt() == 1 ? enabled : disabled);
				data.setCopyBackMode(pg.getCopybackMode() == SJctrParityGroupUtility.RMI_VALUE_COPYBACK_ENABLED ? enabled : disabled);
				
				list.add(data);
				
				// Debug entries append E or D for encryption and then copy-back to the group ID,
				// so a group with both enabled ends in "EE".
				String dbenc = enabled == data.getEncryption() ? "E" : "D";
				String dbcbm = enabled == data.getCopyBackMode() ? "E" : "D";
				
				dbglist.add(data.getPgId() + dbenc + dbcbm);

				// Only the first parity group of each candidate is listed
				break;
			}
		}

        // Logs every listed candidate in one info line.
        SJctrLogUty.info(this.getClass().getSimpleName(), "refreshData", "Selected PGs:" + dbglist);
		// Redraws once the list is complete.
		doRefresh();
	}

}
