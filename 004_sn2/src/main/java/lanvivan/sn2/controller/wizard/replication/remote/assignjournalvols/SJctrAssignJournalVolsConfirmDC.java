/*
 * Shows the confirm screen for assigning journal volumes. The table lists the journal's current
 * volumes followed by the added ones, each with its LDEV detail, and the manage data holds the
 * journal group ID. Every input comes from the confirm data, whose need map the page fills from
 * its model data keyed by class name.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcConfirmDC;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ジャーナルボリュームの割り当ての確認画面（割り当て後のジャーナルボリュームの表 COM_TABLE と、管理データの
 * ジャーナル ID COM_JNL_ID）
 */
public class SJctrAssignJournalVolsConfirmDC extends SJctrRcConfirmDC {

	private static final int DISP_ID = 17831249;

	public SJctrAssignJournalVolsConfirmDC() {
		super(DISP_ID, SJctrAssignJournalVolsConfirmData.class);
		addDataObjectModel("COM_TABLE", new SJctrAssignJournalVolsSelConfirmTableDataModel());
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean checkConstructData() {
		SJctrAssignJournalVolsConfirmData data = (SJctrAssignJournalVolsConfirmData) getConfirmDataObject();
		Map<String, List<?>> need = data.getNeedDataMap();
		// The journal's volumes are copied into a new list, so appending the added ones leaves the
		// journal object's own list unchanged. A journal with volumes A and B plus added volume C
		// gives rows A, B, C.
		List<SJmoLdevIndex> vols = new ArrayList<SJmoLdevIndex>(data.getJournal().getJnlVols());
		vols.addAll(data.getAddedVols());
		// The need map must hold the RSG fetch result, and only its first element is used.
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(),
				(SJmoRSGgetAllRsgs) need.get(SJmoGetRSGgetAllRsgs.class.getName()).get(0));
		SJctrAssignJournalVolsSelConfirmTableDataModel table = (SJctrAssignJournalVolsSelConfirmTableDataModel) getDataObjectModel("COM_TABLE");
		table.setBasicDataMap(need);
		table.setBasicDataList(SJctrRemoteReplicationUtility.getLdevDetailList(rsgUtil, vols,
				(List<SJmoLdevDetail>) need.get(SJmoGetLdevDetail.class.getName()),
				(List<SJmoHDPRelation>) need.get(SJmoGetHDPRelation.class.getName())));
		getManageData().setData("COM_JNL_ID", SJctrComUtility.toHexString(data.getJournal().getIJnlGroupId(), 3, true));
		return true;
	}
}
