package lanvivan.sn2.controller.wizard.lunm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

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
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.createhgs.SJctrCreateHostGroupsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.editports.SJctrEditPortsSelectData;
import lanvivan.sn2.controller.wizard.lunm.editportsiscsi.SJctrEditIscsiPortsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrMapLUNsSubWizard;
import lanvivan.sn2.datasupplier.SJdsTestServers;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * LUN 管理のウィザード：iSCSI ポートの編集の確認の表、ホストグループの作成、LUN パスの追加
 */
public class SJctrLunmWizardsTest {

	@BeforeClass
	public static void startServers() throws Exception {
		SJdsTestServers.start();
	}

	@Test
	public void editIscsiPortsShowsTheSelectedPort() {
		SJctrEditPortsSelectData select = new SJctrEditPortsSelectData();
		select.setData(Arrays.asList(new SJmoPortIndex(16)));
		Map<String, Object> row = wizard(SJctrEditIscsiPortsSubWizard.class, SJctrEditPortsSelectData.class.getName(), select).get(0);
		assertEquals(Arrays.asList("CL3-A", "192.0.2.10", "3260", "-"), Arrays.asList(row.get("COM_COL_PTNAME"),
				row.get("COM_COL_IPV4/COM_COL_IPV4_ADDR"), row.get("COM_COL_TCP_PT_NUM"), row.get("COM_COL_ISNS_SRV/COM_COL_TCP_PT_NUM")));
	}

	/** ホストグループの作成：選んだポートに名前のホストグループを加え、確認画面に示す（実行する要求は無く完了は無効） */
	@Test
	public void createHostGroupsConfirmsTheAddedGroups() {
		SJctrRelatedDispDataObject related = new SJctrRelatedDispDataObject(SJctrWizardWindowDC.class, null);
		related.setWizardClass(SJctrCreateHostGroupsSubWizard.class);
		SJctrWizardWindowDC wizard = (SJctrWizardWindowDC) user().getDataController(related);
		SJctrDataController page = wizard.getCurrentPage();
		((SJctrTableDataModel) page.getDataObjectModel("COM_AVAILABLE_PORT")).setSelectedRows(0);
		((SJctrTextBoxDataModel) page.getDataObjectModel("COM_HG_NAME")).setValue("newhg");
		((SJctrButtonDataModel) page.getDataObjectModel("COM_ADD")).doSelect();
		wizard.finish();
		Map<String, Object> row = ((SJctrTableDataModel) wizard.getCurrentPage().getDataObjectModel("COM_TABLE")).getRows().get(0);
		assertEquals(Arrays.asList("CL1-A", "newhg"), Arrays.asList(row.get("COM_COL_PTNAME"), row.get("COM_COL_HGNAME")));
		assertFalse(((SJctrFooterDataModel) wizard.getCurrentPage().getDataObjectModel("COM_FOOTER")).getFooterButtonObject(SJctrFooterDataModel.Button.FINISH).isEnable());
	}

	/** LUN パスの追加：選んだ LDEV とホストグループに空いた最小の LUN を割り当てて確認画面に示す。ホストグループを選ばなければ 107001 */
	@Test
	public void mapLunsConfirmsTheNextFreeLun() {
		SJctrRelatedDispDataObject related = new SJctrRelatedDispDataObject(SJctrWizardWindowDC.class, null);
		related.setWizardClass(SJctrMapLUNsSubWizard.class);
		SJctrWizardWindowDC wizard = (SJctrWizardWindowDC) user().getDataController(related);
		SJctrTableDataModel ldevs = (SJctrTableDataModel) wizard.getCurrentPage().getDataObjectModel("COM_LDEV_TABLE");
		for (int i = 0; i < ldevs.getRowCount(); i++) {
			if ("00:00:40".equals(ldevs.getRows().get(i).get("COM_COL_LDEVID"))) {
				ldevs.setSelectedRows(i);
			}
		}
		try {
			wizard.finish();
			fail();
		} catch (SJcException e) {
			assertEquals("107001", e.getMsg().getMsgID());
		}
		((SJctrTableDataModel) wizard.getCurrentPage().getDataObjectModel("COM_HG_TABLE")).setSelectedRows(0);
		wizard.finish();
		SJctrTableDataModel table = (SJctrTableDataModel) wizard.getCurrentPage().getDataObjectModel("COM_TABLE");
		assertEquals("0002", table.getRows().get(0).get("COM_COL_LUNID/COM_COL_LUNID_0"));
		assertEquals("5.00 GB", table.getManageData().getData("COM_TOTAL_CAPACITY"));
	}

	private static List<Map<String, Object>> wizard(Class<?> subWizard, String key, Object param) {
		Map<String, List<?>> params = new HashMap<String, List<?>>();
		params.put(key, Collections.singletonList(param));
		SJctrRelatedDispDataObject related = new SJctrRelatedDispDataObject(SJctrWizardWindowDC.class, params);
		related.setWizardClass(subWizard);
		return ((SJctrTableDataModel) ((SJctrWizardWindowDC) user().getDataController(related)).getCurrentPage().getDataObjectModel("COM_TABLE")).getRows();
	}

	private static SJctrUserController user() {
		return new SJctrUserController("user", new SJcRoleResourceContainer(Collections.<Integer>emptyList()), "127.0.0.1");
	}
}
