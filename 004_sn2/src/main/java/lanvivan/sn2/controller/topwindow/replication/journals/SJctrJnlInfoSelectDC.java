/*
 * Serves as the base controller for screens that show one journal chosen in the subsystem tree. It
 * requests the journal group manager and resolves the tree item key to a journal through it. It
 * refuses to start the screen when that lookup gives nothing.
 */
package lanvivan.sn2.controller.topwindow.replication.journals;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.topwindow.base.SJctrItemCreateNameAction;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.SJmoJnlGroupIndex;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * ジャーナルを1つ選んで開く画面の DC の基底クラス<br>
 * 選ばれたジャーナルはサブシステムツリーのジャーナルの項目のキー（キャッシュ KEY_ITEM、ジャーナル ID の10進）。
 * ジャーナルが無い場合は開始しない。
 */
public class SJctrJnlInfoSelectDC extends SJctrDataController {

	/**
	 * コンストラクタ
	 * @param dispId 画面ID
	 */
	public SJctrJnlInfoSelectDC(int dispId) {
		super(dispId);
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// Needed so getSelectJnlInfo finds the manager in the model data.
		set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetUniversalReplicatorJnlGrpMgr(), null,
				new ArrayList<SJmoSearchTerm_IF>())));
		return set;
	}

	/**
	 * 選ばれたジャーナルを取得する
	 * @return ジャーナル（選ばれていない、または無い場合 null）
	 */
	public SJmoUniversalReplicatorJnlGrp getSelectJnlInfo() {
		List<?> item = getCache(SJctrItemCreateNameAction.KEY_ITEM);
		List<?> mgr = getModelData(SJmoGetUniversalReplicatorJnlGrpMgr.class);
		// Returns null when nothing is selected or the manager was not read.
		if (item == null || item.isEmpty() || mgr == null || mgr.isEmpty()) {
			return null;
		}
		// The item key is parsed as a decimal journal ID, so "5" becomes index 5; a non-numeric
		// key throws NumberFormatException.
		return ((SJmoUniversalReplicatorJnlGrpMgr) mgr.get(0)).getJnlGroup(
				new SJmoJnlGroupIndex(Integer.parseInt(String.valueOf(item.get(0)))));
	}

	@Override
	public boolean checkStartData() {
		// A missing journal stops the screen from starting and leaves a log line.
		if (getSelectJnlInfo() == null) {
			logUty.putlog("checkStartData", "journal not found");
			return false;
		}
		return true;
	}
}
