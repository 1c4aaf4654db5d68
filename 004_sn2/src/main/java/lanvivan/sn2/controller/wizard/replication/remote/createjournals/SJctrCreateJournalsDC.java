/*
 * Backs the create journals page. checkConstructData offers every journal ID from 0 to 0xff that
 * no journal uses, and fills the available table with the volume candidates shared with the assign
 * journal volumes page. Each press of COM_ADD fires a message whose listener calls addJournal.
 * addJournal builds a journal from the selected volumes and ID, shows it in the selected table,
 * and takes the ID and volumes out of the choices. checkEndData copies the built journals into one
 * confirm data entry in the cache.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createjournals;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols.SJctrAssignJournalVolsDC;
import lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols.SJctrAssignJournalVolsTableDataModel;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ジャーナルの作成のページ<br>
 * 使っていないジャーナル ID（COM_JNL_ID）と、ジャーナルボリュームの候補の表（COM_TABLE_AVAILABLE_LDEV: 基本と
 * HDP のボリュームのうち、ジャーナルボリュームでも LU パスを持つボリュームでもないもの）で選んだボリュームで、
 * 追加（COM_ADD）は作るジャーナルを選んだジャーナルの表（COM_TABLE_SELECTED）に加える。次へで確認データ
 * SJctrCreateJournalsConfirmData を作る（ジャーナルが無い場合 107003、ボリュームを選ばずに追加した場合 107004）。
 */
public class SJctrCreateJournalsDC extends SJctrWizardDataController {

	private static final int DISP_ID = 17831232;

	/** このページのメッセージ */
	private enum CREATE_JOURNALS_MSG implements SJctrNotifyState {
		/**
		 * Fired by the COM_ADD button listener for any selection event, and handled by addJournal.
		 */
		PUSH_ADD;
	}

	/** 作るジャーナル */
	private final List<SJmoUniversalReplicatorJnlGrp> journals = new ArrayList<SJmoUniversalReplicatorJnlGrp>();

	public SJctrCreateJournalsDC() {
		super(DISP_ID);
		addDataObjectModel("COM_JNL_ID", new SJctrComboBoxDataModel());
		addDataObjectModel("COM_TABLE_AVAILABLE_LDEV", new SJctrAssignJournalVolsTableDataModel());
		SJctrButtonDataModel add = new SJctrButtonDataModel();
		add.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(CREATE_JOURNALS_MSG.PUSH_ADD);
			}
		});
		addDataObjectModel("COM_ADD", add);
		addDataObjectModel("COM_TABLE_SELECTED", new SJctrCreateJournalsSelectedTableModel());
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
		addMessageEventListener(CREATE_JOURNALS_MSG.PUSH_ADD, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				addJournal();
			}
		});
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("CREATE_JOURNALS");
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.addAll(SJctrGetDirectWrapper.ofKinds(new SJmoGetUniversalReplicatorJnlGrpMgr(), new SJmoGetLdevDetail(), new SJmoGetPortLunInfo()));
		return set;
	}

	@Override
	public boolean checkConstructData() {
		// IDs of existing journals go into a set so the loop below can skip them.
		SJmoUniversalReplicatorJnlGrpMgr mgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(this);
		Set<Integer> usedIds = new HashSet<Integer>();
		for (SJmoUniversalReplicatorJnlGrp jnl : mgr.getJnlGroupList()) {
			usedIds.add(jnl.getIJnlGroupId());
		}
		SJctrComboBoxDataModel jnlId = (SJctrComboBoxDataModel) getDataObjectModel("COM_JNL_ID");
		// Item keys are decimal strings and labels are hex text. For example, with journals 0 and
		// 1 existing, the first item has key "2", and addJournal parses the key back with
		// Integer.parseInt.
		for (int id = 0; id <= 0xff; id++) {
			if (!usedIds.contains(id)) {
				jnlId.addItem(Integer.toString(id), SJctrComUtility.toHexString(id, 3, true));
			}
		}
		// The first free ID is preselected.
		jnlId.setSelectedIndex(0);
		((SJctrAssignJournalVolsTableDataModel) getDataObjectModel("COM_TABLE_AVAILABLE_LDEV"))
				.setBasicDataList(SJctrAssignJournalVolsDC.getJournalVolCandidates(this));
		return true;
	}

	/**
	 * 追加を押した（選んだボリュームをジャーナルボリュームにして、選んだ ID のジャーナルを加える）
	 */
	private void addJournal() {
		SJctrAssignJournalVolsTableDataModel available = (SJctrAssignJournalVolsTableDataModel) getDataObjectModel("COM_TABLE_AVAILABLE_LDEV");
		// If nothing is selected, the page ends in 107004 before any state changes.
		List<Object> vols = available.getSelectedRowData();
		if (vols.isEmpty()) {
			logUty.putlog("addJournal", "No journal volume is selected.");
			throw new SJctrError(210, 22, 107004).createException();
		}
		SJctrComboBoxDataModel jnlIdCombo = (SJctrComboBoxDataModel) getDataObjectModel("COM_JNL_ID");
		int id = Integer.parseInt(jnlIdCombo.getSelection());
		SJmoUniversalReplicatorJnlGrp jnl = new SJmoUniversalReplicatorJnlGrp(id, 0, 1, 0, 0);
		// Each selected row is added as a journal volume, so the rows must be SJmoLdevIndex
		// objects.
		for (Object vol : vols) {
			jnl.getJnlVols().add((SJmoLdevIndex) vol);
		}
		// Four mirrors, numbered 0 to 3, are created for the new journal, each carrying the
		// journal's ID.
		for (int mirror = 0; mirror < 4; mirror++) {
			jnl.getMirrors().add(new SJmoUniversalReplicatorJnlGrpMirror(id, mirror, 0, 0, 0, -1));
		}
		journals.add(jnl);
		// The used volumes leave the available table and the ID leaves the combo, so neither can
		// go into a second journal on this page. When IDs remain, the first one is selected again.
		available.removeSelectedRowData();
		jnlIdCombo.removeItem(Integer.toString(id));
		if (!jnlIdCombo.getItemMap().isEmpty()) {
			jnlIdCombo.setSelectedIndex(0);
		}
		SJctrCreateJournalsSelectedTableModel selected = (SJctrCreateJournalsSelectedTableModel) getDataObjectModel("COM_TABLE_SELECTED");
		// The table is given the page's own journals list, not a copy, and rebuilt; setDirtyAll
		// follows.
		selected.setBasicDataList(journals);
		selected.makeDataObject();
		setDirtyAll();
	}

	@Override
	public boolean checkEndData() {
		// An empty list ends in 107003. The journals are copied into the confirm data and the
		// page's model data is captured with setNeedData. The result is cached as a one-element
		// list keyed by the confirm data class.
		if (journals.isEmpty()) {
			logUty.putlog("checkEndData", "No journal is added.");
			throw new SJctrError(210, 22, 107003).createException();
		}
		SJctrCreateJournalsConfirmData data = new SJctrCreateJournalsConfirmData();
		data.setJournals(new ArrayList<SJmoUniversalReplicatorJnlGrp>(journals));
		data.setNeedData(this);
		List<SJctrCreateJournalsConfirmData> list = new ArrayList<SJctrCreateJournalsConfirmData>();
		list.add(data);
		putCache(SJctrCreateJournalsConfirmData.class, list);
		return true;
	}
}
