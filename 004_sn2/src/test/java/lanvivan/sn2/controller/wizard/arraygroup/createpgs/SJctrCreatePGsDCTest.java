package lanvivan.sn2.controller.wizard.arraygroup.createpgs;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.arraygroup.SJctrPgDC;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.model.SJctrCreatePGsSelectedPGsTableModel;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.datasupplier.SJdsTestServers;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

/**
 * パリティグループ作成：ドライブ種別で候補を絞り、候補のプロパティ画面を開く
 */
public class SJctrCreatePGsDCTest {

	@BeforeClass
	public static void startServers() throws Exception {
		SJdsTestServers.start();
	}

	@Test
	public void driveKindSelectsCandidatesAndDetailOpensTheProperty() throws Exception {
		SJctrUserController uc = new SJctrUserController("user", new SJcRoleResourceContainer(Collections.<Integer>emptyList()), "127.0.0.1");
		SJctrDataController pgDc = uc.getDataController(uc.getRelatedDispData(SJctrPgDC.class));
		((SJctrActionMenuModel) pgDc.getDataObjectModel(SJctrPgDC.KEY_ACTION_MENU)).select("ACT_CREATEPG");
		SJctrCreatePGsDC page = (SJctrCreatePGsDC) ((SJctrWizardWindowDC) uc.getDataController(uc.takeUpdateDisp().get(0))).getCurrentPage();

		SJctrComboBoxDataModel combo = (SJctrComboBoxDataModel) page.getDataObjectModel("COM_DRIVE_KIND");
		assertEquals(Arrays.asList("SSD/-/480GB", "SAS/10krpm/900GB"), Arrays.asList(label(combo, 0), label(combo, 1)));
		SJctrTableDataModel table = (SJctrTableDataModel) page.getDataObjectModel("COM_TABLE");
		assertEquals(2, table.getRowCount());
		assertEquals("5(3D+1P)", table.getRows().get(0).get("COM_COL_RAIDLEV"));
		combo.setSelectedIndex(0);
		assertEquals(1, table.getRowCount());
		assertEquals("1-2", table.getRows().get(0).get("COM_COL_ARYGRP"));
		assertEquals("0:CLPR0", table.getRows().get(0).get("COM_COL_CLPR"));

		table.setSelectedRows(0);
		((SJctrButtonDataModel) page.getDataObjectModel("COM_DETAIL")).doSelect();
		SJctrDataController property = uc.getDataController(uc.takeUpdateDisp().get(0));
		Map<String, Object> summary = property.getDataObjectModel("COM_SUMMARY").getManageData().getDataMap();
		assertEquals("1(2D+2D)", summary.get("COM_RDLV"));
		assertEquals("SSD/-", summary.get("COM_DRIVE_TYPE_RPM"));
		List<Map<String, Object>> drives = ((SJctrTableDataModel) property.getDataObjectModel("COM_TABLE")).getRows();
		assertEquals(Arrays.asList("HDD00-02", "DB-00", "-"), Arrays.asList(drives.get(0).get("COM_COL_LOCATION"),
				drives.get(0).get("COM_COL_DRIVEBOX"), drives.get(0).get("COM_COL_DRIVEBOXTYPE")));

		// RAID レベルの分からない候補は N/A
		SanObject pg = new SanObject();
		pg.putIntArray("id", new int[] { 2, 1 });
		pg.putInt("raidLevel", 0x9999);
		SanObject drive = new SanObject();
		drive.putIntArray("pg", new int[] { 2, 1 });
		drive.putString("kind", "SAS-10K-900G");
		SJctrCreatePGsSelectedPGsTableModel selected = (SJctrCreatePGsSelectedPGsTableModel) table;
		selected.refreshData(SJctrParityGroupUtility.createCandidates(Arrays.asList(new SJmoPgDetail(pg)), new ArrayList<SJmoPgScatteredInfo>(),
				Arrays.asList(new SJmoPdevDetail(drive)), Arrays.asList(new SJmoPgEncryptionInfo(pg)), new ArrayList<SJmoClprInfo>()));
		assertEquals("N/A", table.getRows().get(0).get("COM_COL_RAIDLEV"));
	}

	private static String label(SJctrComboBoxDataModel combo, int index) {
		return SJctrComboBoxDataModel.Item.getLabel(combo.getItemMap().get(index));
	}
}
