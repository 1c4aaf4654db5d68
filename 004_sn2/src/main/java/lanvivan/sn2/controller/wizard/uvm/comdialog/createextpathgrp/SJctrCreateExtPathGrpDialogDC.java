/*
 * Runs the dialog that builds an external path group from physical paths. Two in-memory lists,
 * available and selected, back the two tables; every change edits those lists first and then
 * rebuilds both tables from copies through updateTables. makeDataModel seeds available from the
 * fetched physical path manager data that the registered manager requests. The add and remove
 * buttons move the rows chosen in one table to the other list, the raise and lower messages
 * reorder selected, and checkEndData caches a copy of selected under KEY_PATH_LIST in priority
 * order.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.createextpathgrp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmDialogDataController;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPhysicalPathManager;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;

/**
 * 外部パスグループの作成ダイアログの DC<br>
 * 使用可能な外部物理パス（COM_TABLE_AVAILABLE）から追加（COM_ADD）、削除（COM_REMOVE）でパスグループの
 * パス（COM_TABLE_SELECTED）を選び、優先度を上げる・下げるで並べ替える。OK で選んだパスを優先度の順に
 * キャッシュの KEY_PATH_LIST に置く。
 */
public class SJctrCreateExtPathGrpDialogDC extends SJctrUvmDialogDataController {

	/**
	 * 選択したパスの表からの通知
	 */
	public enum CREATE_EXTPATHGRP_MSG implements SJctrNotifyState {
		/** 選択した行の優先度を上げる */
		RAISE_PRIORITY,
		/** 選択した行の優先度を下げる */
		LOWER_PRIORITY;
	}

	/** 画面ID */
	private static final int DISP_ID = 0x0200A00A;

	/** 使用可能なパスの表 */
	public static final String KEY_TABLE_AVAILABLE = "COM_TABLE_AVAILABLE";

	/** 選択したパスの表 */
	public static final String KEY_TABLE_SELECTED = "COM_TABLE_SELECTED";

	/** キャッシュのキー：OK で選んだパス（優先度の順） */
	public static final String KEY_PATH_LIST = "COM_EXTPATHGRP_PATHLIST";

	/** 使用可能なパス */
	private List<SJmoExdPhysicalPathInfo> available = new ArrayList<SJmoExdPhysicalPathInfo>();

	/** 選択したパス（優先度の順） */
	private List<SJmoExdPhysicalPathInfo> selected = new ArrayList<SJmoExdPhysicalPathInfo>();

	/**
	 * コンストラクタ
	 */
	public SJctrCreateExtPathGrpDialogDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE_AVAILABLE, new SJctrAvailableExtPathTableModel());
		addDataObjectModel(KEY_TABLE_SELECTED, new SJctrSelectedExtPathTableModel());
		// The boolean gives the direction, not an enabled state: true moves rows from available to
		// selected, and false moves them back.
		addButton("COM_ADD", true);
		addButton("COM_REMOVE", false);
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
		addMessageEventListener(CREATE_EXTPATHGRP_MSG.RAISE_PRIORITY, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Raising means moving to a smaller index, which is a higher priority, because
				// priority is the row position counted from 1.
				movePriority(-1);
			}
		});
		addMessageEventListener(CREATE_EXTPATHGRP_MSG.LOWER_PRIORITY, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				movePriority(1);
			}
		});
		// 外部物理パスを取得する
		addManager(SJctrPhysicalPathManager.class);
	}

	/**
	 * 表の間で行を移すボタンを加える
	 * @param key	キー
	 * @param add	使用可能から選択へ移す場合 true
	 */
	private void addButton(String key, final boolean add) {
		SJctrButtonDataModel button = new SJctrButtonDataModel();
		addDataObjectModel(key, button);
		button.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// The roles of the two lists swap with the direction, so one listener body serves
				// both buttons.
				List<SJmoExdPhysicalPathInfo> from = add ? available : selected;
				List<SJmoExdPhysicalPathInfo> to = add ? selected : available;
				for (Object path : table(add ? KEY_TABLE_AVAILABLE : KEY_TABLE_SELECTED).getSelectedRowData()) {
					// remove(Object) finds the row by equals, so it relies on the row data being
					// the path objects held in the lists.
					from.remove(path);
					to.add((SJmoExdPhysicalPathInfo) path);
				}
				if (!add) {
					// Only removal re-sorts available, so paths that come back return to their
					// natural order, while added paths are appended at the end of selected, that
					// is, at the lowest priority.
					Collections.sort(available);
				}
				updateTables();
			}
		});
	}

	@Override
	public void makeDataModel() {
		// Each call starts over from the fetched data and empties selected, discarding any earlier
		// choices.
		super.makeDataModel();
		List<?> mgrs = getCache(SJmoGetExdPhysicalPathInfoMgr.class);
		// The manager's list is copied so that moving rows never changes the fetched data; missing
		// data gives an empty table.
		available = mgrs == null || mgrs.isEmpty() ? new ArrayList<SJmoExdPhysicalPathInfo>()
				: new ArrayList<SJmoExdPhysicalPathInfo>(((SJmoExdPhysicalPathInfoMgr) mgrs.get(0)).getAlExdPhysicalPathInfo());
		selected = new ArrayList<SJmoExdPhysicalPathInfo>();
		updateTables();
	}

	/**
	 * 選択したパスの表の選択した行を1つ前（step -1）か後（step 1）へ移す（端の行と、移す先も選択されている行は動かない）
	 */
	private void movePriority(int step) {
		List<Object> chosen = table(KEY_TABLE_SELECTED).getSelectedRowData();
		for (int n = 0; n < selected.size(); n++) {
			// Walks from the front when raising and from the back when lowering, so a block of
			// adjacent chosen rows moves together, e.g. [A,B,C,D] with B and C chosen and step -1
			// becomes [B,C,A,D].
			int i = step < 0 ? n : selected.size() - 1 - n;
			int j = i + step;
			// A chosen row at the edge, or one whose target neighbour is also chosen, stays put,
			// e.g. [A,B,C] with A and B chosen is left unchanged by a raise.
			if (chosen.contains(selected.get(i)) && j >= 0 && j < selected.size() && !chosen.contains(selected.get(j))) {
				Collections.swap(selected, i, j);
			}
		}
		// After the rebuild, each chosen path's new index in selected is looked up and those rows
		// are reselected, so the selection follows the moved rows.
		updateTables();
		List<Integer> rows = new ArrayList<Integer>();
		for (Object path : chosen) {
			rows.add(Integer.valueOf(selected.indexOf(path)));
		}
		int[] indexes = new int[rows.size()];
		for (int i = 0; i < indexes.length; i++) {
			indexes[i] = rows.get(i).intValue();
		}
		table(KEY_TABLE_SELECTED).setSelectedRows(indexes);
	}

	/**
	 * 両方の表を作り直す
	 */
	private void updateTables() {
		((SJctrAvailableExtPathTableModel) getDataObjectModel(KEY_TABLE_AVAILABLE))
				.setBasicDataList(new ArrayList<SJmoExdPhysicalPathInfo>(available));
		((SJctrSelectedExtPathTableModel) getDataObjectModel(KEY_TABLE_SELECTED))
				.setBasicDataList(new ArrayList<SJmoExdPhysicalPathInfo>(selected));
	}

	private SJctrTableDataModel table(String key) {
		return (SJctrTableDataModel) getDataObjectModel(key);
	}

	@Override
	public boolean checkEndData() {
		// A copy is cached so later edits in the dialog do not change what was stored; an empty
		// selection stores an empty list.
		putCache(KEY_PATH_LIST, new ArrayList<SJmoExdPhysicalPathInfo>(selected));
		return true;
	}
}
