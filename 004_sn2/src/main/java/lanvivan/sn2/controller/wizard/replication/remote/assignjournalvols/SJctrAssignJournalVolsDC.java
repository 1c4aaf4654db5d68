/*
 * Backs the page that adds volumes to an existing journal. checkConstructData looks up the journal
 * from the first cached selection, then fills the available table with candidate volumes and the
 * selected table with the journal's current volumes. The add and remove buttons fire page messages
 * whose listeners call move, which shifts selected rows between the two tables and keeps the added
 * list and the selected table's removable set in step. checkEndData turns the added list into one
 * confirm data entry in the cache. getJournalVolCandidates is static and reads only the data
 * controller it is given, so the create journals page can share it.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.SJmoJnlGroupIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ジャーナルボリュームの割り当てのページ<br>
 * ジャーナル（KEY_SELECTED_JNL の先頭。無い、または無くなった場合 107001）のボリュームを選んだボリュームの表
 * （COM_TABLE_SELECTED。加えたものが外せる）に、候補の表（COM_TABLE_AVAILABLE: 基本と HDP のボリュームのうち、
 * ジャーナルボリュームでも LU パスを持つボリュームでもないもの）から追加（COM_ADD）、外す（COM_REMOVE）。
 * 次へで確認データ SJctrAssignJournalVolsConfirmData を作る（加えたボリュームが無い場合 107003）。
 */
public class SJctrAssignJournalVolsDC extends SJctrWizardDataController {

	private static final int DISP_ID = 17831248;

	/** このページのメッセージ */
	private enum ASSIGN_JOURNAL_VOLS_MSG implements SJctrNotifyState {
		/**
		 * Fired by the COM_ADD and COM_REMOVE buttons through addButton, and handled by the
		 * listeners registered in the constructor.
		 */
		PUSH_ADD, PUSH_REMOVE;
	}

	/** ジャーナル */
	private SJmoUniversalReplicatorJnlGrp journal;

	/** 加えるボリューム */
	private final List<SJmoLdevDetail> added = new ArrayList<SJmoLdevDetail>();

	/**
	 * Both tables, both buttons and the footer are registered under the keys that the rest of the
	 * class reads back with getTable and getDataObjectModel. Each button message is wired to one
	 * move call.
	 */
	public SJctrAssignJournalVolsDC() {
		super(DISP_ID);
		addDataObjectModel("COM_TABLE_AVAILABLE", new SJctrAssignJournalVolsTableDataModel());
		addDataObjectModel("COM_TABLE_SELECTED", new SJctrAssignJournalVolsSelTableDataModel());
		addButton("COM_ADD", ASSIGN_JOURNAL_VOLS_MSG.PUSH_ADD);
		addButton("COM_REMOVE", ASSIGN_JOURNAL_VOLS_MSG.PUSH_REMOVE);
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
		addMessageEventListener(ASSIGN_JOURNAL_VOLS_MSG.PUSH_ADD, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Adding passes add=true, so every selected candidate row moves and is recorded as
				// added.
				move(getTable("COM_TABLE_AVAILABLE"), getTable("COM_TABLE_SELECTED"), true);
			}
		});
		addMessageEventListener(ASSIGN_JOURNAL_VOLS_MSG.PUSH_REMOVE, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Removing passes add=false, so only rows that were added on this page leave the
				// selected table. The journal's existing volumes stay.
				move(getTable("COM_TABLE_SELECTED"), getTable("COM_TABLE_AVAILABLE"), false);
			}
		});
	}

	/**
	 * The listener fires the message for any selection event without checking isSelect, so each
	 * event from the button model leads to one move.
	 */
	private void addButton(String key, final SJctrNotifyState state) {
		SJctrButtonDataModel button = new SJctrButtonDataModel();
		button.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(state);
			}
		});
		addDataObjectModel(key, button);
	}

	/**
	 * The selected table is also read through this cast, and move casts it further to
	 * SJctrAssignJournalVolsSelTableDataModel, so the model registered under COM_TABLE_SELECTED
	 * has to be of that type.
	 */
	private SJctrAssignJournalVolsTableDataModel getTable(String key) {
		return (SJctrAssignJournalVolsTableDataModel) getDataObjectModel(key);
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("ASSIGN_JOURNAL_VOLS");
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.addAll(SJctrGetDirectWrapper.ofKinds(new SJmoGetUniversalReplicatorJnlGrpMgr(), new SJmoGetLdevDetail(), new SJmoGetPortLunInfo()));
		return set;
	}

	@Override
	public boolean checkConstructData() {
		// Only the first cached selection is used. A missing cache, an empty list or an ID the
		// journal manager no longer returns all leave journal null, and the page ends in error
		// 107001 before any table is filled.
		List<?> selected = getCache("KEY_SELECTED_JNL");
		journal = selected == null || selected.isEmpty() ? null
				: SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(this).getJnlGroup((SJmoJnlGroupIndex) selected.get(0));
		if (journal == null) {
			logUty.putlog("checkConstructData", "The selected journal does not exist.");
			throw new SJctrError(210, 22, 107001).createException();
		}
		// Keeps the LDEV details that the journal's volume list contains, in the order of the LDEV
		// detail list. The match goes through contains, so it depends on a detail comparing equal
		// to the journal's volume index.
		List<SJmoLdevDetail> current = new ArrayList<SJmoLdevDetail>();
		for (Object ldev : getModelData(SJmoGetLdevDetail.class)) {
			if (journal.getJnlVols().contains(ldev)) {
				current.add((SJmoLdevDetail) ldev);
			}
		}
		// The candidates exclude every journal volume, so at the start no volume appears in both
		// tables.
		getTable("COM_TABLE_AVAILABLE").setBasicDataList(getJournalVolCandidates(this));
		getTable("COM_TABLE_SELECTED").setBasicDataList(current);
		// The journal ID goes into manage data as a hex string for display.
		getManageData().setData("COM_JNL_ID", SJctrComUtility.toHexString(journal.getIJnlGroupId(), 3, true));
		return true;
	}

	/**
	 * ジャーナルボリュームの候補（基本と HDP のボリュームのうち、ジャーナルボリュームでも LU パスを持つボリュームでも
	 * ないもの。LDEV の順）を取得する。ジャーナルの作成のページも使う
	 * @param dc ページの DC（ジャーナル、LDEV 詳細、LU パスを取得したもの）
	 * @return 候補
	 */
	public static List<SJmoLdevDetail> getJournalVolCandidates(SJctrDataController dc) {
		// Every journal's volumes and every LU path's LDEV go into one set. An LDEV is skipped
		// when the set holds an entry equal to it, so a volume that belongs to any journal is left
		// out even if it has no path.
		Set<SJmoLdevIndex> used = new HashSet<SJmoLdevIndex>();
		for (SJmoUniversalReplicatorJnlGrp jnl : SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(dc).getJnlGroupList()) {
			used.addAll(jnl.getJnlVols());
		}
		for (Object lunInfo : dc.getModelData(SJmoGetPortLunInfo.class)) {
			for (SJmoPortLunDetail path : ((SJmoPortLunInfo) lunInfo).getAlPortLun()) {
				used.add(path.getLdevIndex());
			}
		}
		List<SJmoLdevDetail> candidates = new ArrayList<SJmoLdevDetail>();
		for (Object obj : dc.getModelData(SJmoGetLdevDetail.class)) {
			SJmoLdevDetail ldev = (SJmoLdevDetail) obj;
			// Only volume types 0 and 3 pass, and the result keeps the order of the LDEV detail
			// list.
			if ((ldev.getByVolumeType() == 0 || ldev.getByVolumeType() == 3) && !used.contains(ldev)) {
				candidates.add(ldev);
			}
		}
		return candidates;
	}

	/**
	 * 選んだボリュームを表から表へ移す（外すのは加えたボリュームだけ）
	 */
	private void move(SJctrAssignJournalVolsTableDataModel from, SJctrAssignJournalVolsTableDataModel to, boolean add) {
		// On remove, a selected row that is not in the removable set is dropped here, so selecting
		// one of the journal's existing volumes and pressing remove leaves it in place.
		SJctrAssignJournalVolsSelTableDataModel selected = (SJctrAssignJournalVolsSelTableDataModel) getTable("COM_TABLE_SELECTED");
		List<Object> rows = new ArrayList<Object>();
		for (Object row : from.getSelectedRowData()) {
			if (add || selected.getRemovableLdev().contains(row)) {
				rows.add(row);
			}
		}
		for (Object row : rows) {
			if (add) {
				// An added row is used both as an SJmoLdevDetail for the added list and as an
				// SJmoLdevIndex for the removable set, so both casts must succeed.
				added.add((SJmoLdevDetail) row);
				selected.getRemovableLdev().add((SJmoLdevIndex) row);
			} else {
				// remove drops the first equal entry, so a volume that is added and then removed
				// leaves the added list as it was before.
				added.remove(row);
				selected.getRemovableLdev().remove(row);
			}
		}
		// Both tables are rebuilt from copies of their full row lists. Moved rows leave from and
		// are appended to the end of to, then makeDataObject rebuilds each table and setDirtyAll
		// follows.
		List<Object> rest = new ArrayList<Object>(from.getAllRowData());
		rest.removeAll(rows);
		from.setBasicDataList(rest);
		List<Object> moved = new ArrayList<Object>(to.getAllRowData());
		moved.addAll(rows);
		to.setBasicDataList(moved);
		from.makeDataObject();
		to.makeDataObject();
		setDirtyAll();
	}

	@Override
	public boolean checkEndData() {
		// Only volumes added on this page count, so a page that holds just the journal's existing
		// volumes ends in 107003.
		if (added.isEmpty()) {
			logUty.putlog("checkEndData", "No journal volume is added.");
			throw new SJctrError(210, 22, 107003).createException();
		}
		SJctrAssignJournalVolsConfirmData data = new SJctrAssignJournalVolsConfirmData();
		data.setJournal(journal);
		// The added list is copied, so moves after this point do not change the cached confirm
		// data. Example: with existing volumes A and B, adding C and D and then removing D leaves
		// [C], and only C goes into the confirm data.
		data.setAddedVols(new ArrayList<SJmoLdevIndex>(added));
		data.setNeedData(this);
		List<SJctrAssignJournalVolsConfirmData> list = new ArrayList<SJctrAssignJournalVolsConfirmData>();
		list.add(data);
		// The cache holds a one-element list keyed by the confirm data class.
		putCache(SJctrAssignJournalVolsConfirmData.class, list);
		return true;
	}
}
