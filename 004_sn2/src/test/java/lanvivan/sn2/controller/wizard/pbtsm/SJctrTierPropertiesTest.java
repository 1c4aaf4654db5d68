package lanvivan.sn2.controller.wizard.pbtsm;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmUtility;
import lanvivan.sn2.controller.wizard.pbtsm.tierproperty.SJctrTierPropertiesDC;
import lanvivan.sn2.datasupplier.SJdsTestServers;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 階層プロパティ：プールまたは HDP の LDEV のサマリと、プールの頻度分布のグラフ
 */
public class SJctrTierPropertiesTest {

	@Test
	public void poolAndLdevPropertiesShowTheMonitoredPool() throws Exception {
		SJdsTestServers.start();
		SJmoPoolIndex pool = new SJmoPoolIndex();
		pool.setPoolId(0);
		SJctrDataController dc = open(2305, SJctrPbTsmUtility.KEY_POOL_INDEX, pool);
		assertEquals("dp_pool_00(0)", dc.getDataObjectModel("COM_SUMMARY").getManageData().getData("COM_POOL_NAME_ID"));
		Map<String, Object> graph = dc.getDataObjectModel("COM_GRAPH").getManageData().getDataMap();
		assertEquals(Arrays.asList("2026/01/01 00:00", "GB", "4.10"), Arrays.asList(graph.get("COM_START_TOD"), graph.get("COM_X_UNIT"), graph.get("COM_X_MAX_VAL")));
		Map<String, Object> io = dc.getDataObjectModel("COM_SUMMARY").getDataModel("COM_PERFORMANCE_UTILIZATION").getManageData().getDataMap();
		assertEquals(Arrays.asList("89%", "10%"), Arrays.asList(io.get("COM_TIER1"), io.get("COM_TIER2")));

		dc = open(1, SJctrPbTsmUtility.KEY_LDEV_INDEX, new SJmoLdevIndex(48));
		assertEquals(Arrays.asList("00:00:30", "dp0030"), Arrays.asList(dc.getDataObjectModel("COM_SUMMARY").getManageData().getData("COM_LDEV_ID"),
				dc.getDataObjectModel("COM_SUMMARY").getManageData().getData("COM_LDEV_NAME")));
		assertEquals("GB", dc.getDataObjectModel("COM_GRAPH").getManageData().getData("COM_X_UNIT"));
	}

	private static SJctrDataController open(int screen, String key, Object index) {
		Map<String, List<?>> params = new HashMap<String, List<?>>();
		params.put(SJctrPbTsmUtility.KEY_AGENCY_SCREEN_ID, Collections.singletonList(screen));
		params.put(key, Collections.singletonList(index));
		SJctrUserController uc = new SJctrUserController("user", new SJcRoleResourceContainer(Collections.<Integer>emptyList()), "127.0.0.1");
		return uc.getDataController(new SJctrRelatedDispDataObject(SJctrTierPropertiesDC.class, params));
	}
}
