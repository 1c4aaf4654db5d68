/*
 * Produces the subsystem tree's child keys for pools. It fetches all pool details through the
 * shared model manager and returns each pool's ID as a decimal string, in the order the model
 * returns them.
 */
package lanvivan.sn2.controller.topwindow.pool;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.topwindow.base.SJctrItemCreateNameAction;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

/**
 * サブシステムツリーのプールの項目（プールごと、キーはプール ID の10進）
 */
public class SJctrItemCreateNameActionPool implements SJctrItemCreateNameAction {

	@Override
	public List<String> createNames(SJctrUserController uc, String parentKey) {
		List<String> names = new ArrayList<String>();
		for (Object pool : SJmoModelMgr.getModelMgr().getModelData(
				new SJmoGetDirect(new SJmoGetPoolDetail(), null, new ArrayList<SJmoSearchTerm_IF>()))) {
			// Each element must be an SJmoPoolIndex, or the cast throws; for example, a pool with
			// ID 5 gives the key "5".
			names.add(Integer.toString(((SJmoPoolIndex) pool).getPoolId()));
		}
		return names;
	}
}
