/*
 * Lists the subsystem tree items for journals, one name per journal group, each name being the
 * group's ID in decimal.
 */
package lanvivan.sn2.controller.topwindow.replication.journals.mirrors;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.topwindow.base.SJctrItemCreateNameAction;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;

/**
 * サブシステムツリーのジャーナルの項目（ジャーナルごと、キーはジャーナル ID の10進）
 */
public class SJctrItemCreateNameActionJnlMirrors implements SJctrItemCreateNameAction {

	@Override
	public List<String> createNames(SJctrUserController uc, String parentKey) {
		List<String> names = new ArrayList<String>();
		// All journal group managers are read with no search terms; every journal of every manager
		// gives one name, in list order, and no journals give an empty list.
		for (Object mgr : SJmoModelMgr.getModelMgr().getModelData(
				new SJmoGetDirect(new SJmoGetUniversalReplicatorJnlGrpMgr(), null, new ArrayList<SJmoSearchTerm_IF>()))) {
			for (SJmoUniversalReplicatorJnlGrp jnl : ((SJmoUniversalReplicatorJnlGrpMgr) mgr).getJnlGroupList()) {
				// The decimal ID is the key that SJctrJnlInfoSelectDC parses back, so journal 12
				// gives "12".
				names.add(Integer.toString(jnl.getIJnlGroupId()));
			}
		}
		return names;
	}
}
