package lanvivan.sn2.controller.wizard.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.pool.comdialog.SJctrSelectPoolVolDialogDC;
import lanvivan.sn2.controller.wizard.pool.createpools.SJctrCreatePoolsPoolVolSelArea;
import lanvivan.sn2.controller.wizard.pool.createpools.SJctrCreatePoolsSubWizard;
import lanvivan.sn2.controller.wizard.pool.createpools.SJctrCreatePoolsTierInfo;
import lanvivan.sn2.datasupplier.SJdsTestServers;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * プールのウィザード：プール作成のプールボリュームの選択、プールボリューム選択の候補の表
 */
public class SJctrPoolVolumesTest {

	@BeforeClass
	public static void startServers() throws Exception {
		SJdsTestServers.start();
	}

	/** 候補から選択済みを除いた LDEV を示し、候補の無い時は 107007 */
	@Test
	public void availableVolumesAreTheCandidatesNotYetSelected() {
		List<?> ldevs = SJmoModelMgr.getModelMgr().getModelData(new SJmoGetDirect(new SJmoGetLdevDetail(), null, new ArrayList<>()));
		Map<String, List<?>> params = new HashMap<String, List<?>>();
		params.put("KEY_SEL_POOLVOL_CAND", ldevs.subList(0, 3));
		params.put(SJctrSelectPoolVolDialogDC.KEY_CLASS_SELECT_POOLVOL, ldevs.subList(1, 2));
		SJctrDataController dc = user().getDataController(new SJctrRelatedDispDataObject(SJctrSelectPoolVolDialogDC.class, params));
		List<Map<String, Object>> rows = ((SJctrTableDataModel) dc.getDataObjectModel("COM_AVAILABLE_TABLE")).getRows();
		SJctrLdevUtility util = dc.getComUtility().getLdevUtility();
		assertEquals(Arrays.asList(util.toLdevDisplay((SJmoLdevIndex) ldevs.get(0)), util.toLdevDisplay((SJmoLdevIndex) ldevs.get(2))),
				Arrays.asList(rows.get(0).get("COM_COL_LDEVID"), rows.get(1).get("COM_COL_LDEVID")));
		assertEquals("SAS/10krpm", rows.get(0).get("COM_COL_DRIVETYPE"));

		params.remove("KEY_SEL_POOLVOL_CAND");
		try {
			user().getDataController(new SJctrRelatedDispDataObject(SJctrSelectPoolVolDialogDC.class, params));
			fail();
		} catch (SJcException e) {
			assertEquals("107007", e.getMsg().getMsgID());
		}
	}

	/** 階層プールの自動選択：容量の下限は性能ごとの下限のうち 0 でない最小のもの、上限は最大のもの */
	@Test
	public void autoSelectionOfATieredPoolBoundsTheCapacity() {
		SJctrRelatedDispDataObject related = new SJctrRelatedDispDataObject(SJctrWizardWindowDC.class, null);
		related.setWizardClass(SJctrCreatePoolsSubWizard.class);
		SJctrDataController page = ((SJctrWizardWindowDC) user().getDataController(related)).getCurrentPage();
		SJctrCreatePoolsPoolVolSelArea area = (SJctrCreatePoolsPoolVolSelArea) page.getDataObjectModel("COM_POOLVOL_SEL_AREA");
		assertEquals(3, ((SJctrComboBoxDataModel) area.getDataModel("COM_DRIVETYPE")).getItemMap().size());
		((SJctrCreatePoolsTierInfo) page.getDataObjectModel("COM_TIER")).setSelect("COM_ENABLE");
		area.selModeRadio.setSelect("COM_AUTO");
		assertEquals(Arrays.asList("1.00", "4.00"), Arrays.asList(area.capacityTextBox.getManageData().getData("MIN"),
				area.capacityTextBox.getManageData().getData("MAX")));
	}

	private static SJctrUserController user() {
		return new SJctrUserController("user", new SJcRoleResourceContainer(Collections.<Integer>emptyList()), "127.0.0.1");
	}
}
