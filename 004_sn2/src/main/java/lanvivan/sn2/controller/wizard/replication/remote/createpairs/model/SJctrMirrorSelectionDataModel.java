/*
 * Builds the data model behind the mirror selection page: three combo boxes (master journal,
 * mirror ID, restore journal) whose select events fire create-pairs messages, plus three text
 * labels. makeModelDirect queues two retrieval requests, for journal groups and pair volume info,
 * with no range and empty filters. makeDataModel then reads the journal groups, drops those whose
 * top journal volume fails the resource-group check, and keeps the rest in modelJnlArray; it also
 * fills the mirror ID and restore journal boxes. updateMasterJournalId refills the master journal
 * box from that array for a given copy type, and it returns at once until makeDataModel has stored
 * the array.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.model;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.account.com.SJctrTextLabelDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreatePairsDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;

/**
 * ミラーセレクションページのモデルクラス。<br>
 */
public class SJctrMirrorSelectionDataModel extends SJctrSimpleDataModel {
	// ジャーナルIDの表示桁数。
	private static final int DIGIT_JNL_ID			=	3;
	
	// M-Jnlコンボボックスの候補となるジャーナルグループ
	private SJmoUniversalReplicatorJnlGrp[] modelJnlArray = null;
	
	/**
	 * コンストラクタ。<br>
	 * 
	 * <AR>
	 * 	<BL>
	 * 		<LI>モデルの構築を行う。</LI> 
	 * 	</BL>
	 * </AR>
	 * 
	 */
	public SJctrMirrorSelectionDataModel(){
		// All six sub-models must exist before the getters below are used, because each getter
		// casts the entry found under its key.
		initDataModel();
	}
	
	/**
	 * モデルの構築を行う。<br>
	 * 
	 * <AR>
	 * 	<BL>
	 * 		<LI>表示内容モデル(ComboBox)を作成し、モデルを登録する。</LI>
	 * 		<BL>
	 * 			<LI>COM_MASTER_JOURNAL…Mjnl ※コンボボックス</LI>
	 * 			<LI>COM_MIRROR_ID…ミラーID ※コンボボックス</LI>
	 * 			<LI>COM_RESTORE_JOURNAL…Rjnl ※コンボボックス</LI>
	 * 			<LI>COM_RESTORE_JOURNAL_RANGE…Rjnl範囲 ※テキストラベル</LI>
	 * 			<LI>COM_CUR_NUM_OF_MJNL_MIRROR…現在のM-Jnlミラー数 ※テキストラベル</LI>
	 * 			<LI>COM_TOTAL_NUM_OF_MJNL_MIRROR…最大のM-Jnlミラー数 ※テキストラベル</LI>
	 * 		</BL>
	 * 	</BL>
	 * </AR>
	 * 
	 */
	private void initDataModel() {
		// Mjnl ※コンボボックス
		SJctrComboBoxDataModel mjnlModel = new SJctrComboBoxDataModel();
		mjnlModel.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Events where isSelect() is false fire no message, so only a newly chosen item
				// reaches the controller.
				if(event.isSelect()){
					// Mjnl選択が変更された。
					fireMessageEvent(SJctrCreatePairsDC.CREATE_PAIRS_MSG.SELECT_MIRROR_SELECTION_MJNL);
				}
			}
		});
		addDataModel("COM_MASTER_JOURNAL", mjnlModel);
		
		// ミラーID ※コンボボックス
		SJctrComboBoxDataModel mirrorIdModel = new SJctrComboBoxDataModel();
		mirrorIdModel.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if(event.isSelect()){
					// ミラーID選択が変更された。
					fireMessageEvent(SJctrCreatePairsDC.CREATE_PAIRS_MSG.SELECT_MIRROR_SELECTION_MIRROR);
				}
			}
		});
		addDataModel("COM_MIRROR_ID", mirrorIdModel);
		
		// Rjnl ※コンボボックス
		SJctrComboBoxDataModel rjnlModel = new SJctrComboBoxDataModel();
		rjnlModel.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if(event.isSelect()){
					// Rjnl選択が変更された。
					fireMessageEvent(SJctrCreatePairsDC.CREATE_PAIRS_MSG.SELECT_MIRROR_SELECTION_RJNL);
				}
			}
		});
		addDataModel("COM_RESTORE_JOURNAL", rjnlModel);
		
		// Rjnl範囲 ※テキストラベル
		addDataModel("COM_RESTORE_JOURNAL_RANGE", new SJctrTextLabelDataModel());
		
		// 現在のM-Jnlミラー数 ※テキストラベル
		addDataModel("COM_CUR_NUM_OF_MJNL_MIRROR", new SJctrTextLabelDataModel());
		
		// 最大のM-Jnlミラー数 ※テキストラベル
		addDataModel("COM_TOTAL_NUM_OF_MJNL_MIRROR", new SJctrTextLabelDataModel());
	}
	
	/**
	 * Appends two requests to the inherited directList, one for the journal group manager and one
	 * for the pair volume info manager. Each has a null range and an empty filter list, so neither
	 * request is narrowed.
	 */
	@Override
	protected void makeModelDirect(){
		SJmoGetKind_IF kind = null;
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = null;
		
		kind = new SJmoGetUniversalReplicatorJnlGrpMgr();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));

		kind = new SJmoGetUniversalReplicatorPairVolInfoMgr();
		range = null;
		// A fresh list per request keeps the two requests from sharing one filter list object.
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));
	}
	
	/**
	 * M-Jnlコンボボックスのデータモデルを取得する。<br>
	 * 
	 * @return M-Jnlコンボボックステーブルモデル
	 */
	public SJctrComboBoxDataModel getMasterJnlModel(){
		// The cast holds because initDataModel registered an SJctrComboBoxDataModel under this
		// key; changing that registration would break this getter.
		return (SJctrComboBoxDataModel)getDataModel("COM_MASTER_JOURNAL");
	}
	
	/**
	 * ミラーIDコンボボックスのデータモデルを取得する。<br>
	 * 
	 * @return ミラーIDコンボボックステーブルモデル
	 */
	public SJctrComboBoxDataModel getMirrorIdModel(){
		return (SJctrComboBoxDataModel)getDataModel("COM_MIRROR_ID");
	}
	
	/**
	 * Rjnlコンボボックスのデータモデルを取得する。<br>
	 * 
	 * @return Rjnlコンボボックステーブルモデル
	 */
	public SJctrComboBoxDataModel getRestoreJnlModel(){
		return (SJctrComboBoxDataModel)getDataModel("COM_RESTORE_JOURNAL");
	}
	
	/**
	 * Rjnl範囲テキストラベルのデータモデルを取得する。<br>
	 * 
	 * @return Rjnl範囲テキストラベルモデル
	 */
	public SJctrTextLabelDataModel getRestoreJnlRangeModel() {
		// The cast holds because initDataModel registered an SJctrTextLabelDataModel under this
		// key.
		return (SJctrTextLabelDataModel)getDataModel("COM_RESTORE_JOURNAL_RANGE");
	}
	
	/**
	 * 現在のM-Jnlミラー数 ※テキストラベルのデータモデルを取得する。<br>
	 * 
	 * @return 現在のM-Jnlミラー数 ※テキストラベルモデル
	 */
	public SJctrTextLabelDataModel getCurrentNumOfMJnlMirrorLabelModel(){
		return (SJctrTextLabelDataModel)getDataModel("COM_CUR_NUM_OF_MJNL_MIRROR");
	}
	
	/**
	 * 最大のM-Jnlミラー数 ※テキストラベルのデータモデルを取得する。<br>
	 * 
	 * @return 最大のM-Jnlミラー数 ※テキストラベルモデル
	 */
	public SJctrTextLabelDataModel getTotalNumOfMJnlMirrorLabelModel(){
		return (SJctrTextLabelDataModel)getDataModel("COM_TOTAL_NUM_OF_MJNL_MIRROR");
	}
	
	/**
	 * データモデルを構築する。<br>
	 * 
	 * <AR>
	 * 	<BL>
	 * 		<LI>表示内容モデル(ComboBox)を更新する。</LI>
	 * 		<BL>
	 * 			<LI>ミラーID…ボックスに内容を追加する。</LI>
	 * 			<LI>Rjnl…ボックスに内容を追加する。</LI>
	 * 			<LI>Rjnl範囲…Rjnlの範囲をラベルに表示する。</LI>
	 * 		</BL>
	 * 	</BL>
	 * </AR>
	 * 
	 */
	@Override
	public void makeDataModel(){
		// The base class runs first, before the journal group manager is read through the data
		// controller.
		super.makeDataModel();
		
		SJmoUniversalReplicatorJnlGrpMgr jnlMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(getDataController());
		SJmoUniversalReplicatorJnlGrp[] jnlList = jnlMgr.getJnlGroupList();
		// 先頭ジャーナルボリュームがリソースグループに属さないものは候補から除外する
		SJctrResourceGroupUtility rsgUty = SJctrRemoteReplicationUtility.getSJctrResourceGroupUtility(getDataController());
		// Rejected groups are set to null in place rather than removed, so the array keeps its
		// length. Every later reader must skip null entries, which covers both these and any nulls
		// already in the list.
		for (int i = 0; i < jnlList.length; i++) {
			if (jnlList[i] != null) {
				if (!SJctrRemoteReplicationUtility.hasTopJnlVolRs(jnlList[i], rsgUty)) {
					jnlList[i] = null;
				}
			}
		}
		// Until this assignment, updateMasterJournalId sees null and returns without touching the
		// master journal box.
		this.modelJnlArray = jnlList;
		
		// ミラーID …ボックスに内容を追加する。
		SJctrComboBoxDataModel mirrorIdModel = getMirrorIdModel();
		// Adds the four mirror IDs 0, 1, 2 and 3 as plain decimal strings, then selects the first,
		// 0.
		for(int i = 0; i <= 3; i++) {
			mirrorIdModel.addItem(String.valueOf(i));
		}
		mirrorIdModel.setSelectedIndex(0);
		
		// Rjnl …ボックスに内容を追加する。
		SJctrComboBoxDataModel rjnlModel = getRestoreJnlModel();
		final int minVv = 0;
		final int maxVv = 255;
		// Adds 256 items. Each stores its decimal string as the value and shows the form from
		// toHexString with DIGIT_JNL_ID (3) digits; for example, i = 10 is stored as "10" and
		// displayed in hex.
		for(int i = minVv; i <= maxVv; i++) {
			String displayId = SJctrComUtility.toHexString(i, DIGIT_JNL_ID, true);
			rjnlModel.addItem(String.valueOf(i), displayId);
		}
		rjnlModel.setSelectedIndex(0);
		
		// Rjnl範囲 …Rjnlの範囲をラベルに表示する。
		String rjnlRangeLabel = "(" + SJctrComUtility.toHexString(minVv, DIGIT_JNL_ID, true)
										+ "-" + SJctrComUtility.toHexString(maxVv, DIGIT_JNL_ID, true) + ")";
		// The label uses the same minVv and maxVv as the loop above, "(" + hex(0) + "-" + hex(255)
		// + ")", so it always matches the listed range.
		getRestoreJnlRangeModel().setLabel(rjnlRangeLabel);
	}
	
	// 2DCの場合は注釈を付ける
	private String getJnlIdDsplayStr(SJmoUniversalReplicatorJnlGrp jnlInfo) {
		// Display text for a master journal item is the group ID in hex with DIGIT_JNL_ID digits.
		// When getIsite() is non-zero, a space and the 2DC_CASCADE guidance text in parentheses
		// are appended.
		String ret = SJctrComUtility.toHexString(jnlInfo.getIJnlGroupId(), DIGIT_JNL_ID, true);
		if (0 != jnlInfo.getIsite()) {
			ret += " " + "(" + getComUtility().getGuidance("2DC_CASCADE") + ")";
		}
		return ret;
	}
	
	/**
	 * M-Jnlコンボボックスの選択肢を設定する。<br>
	 * 
	 * <PRE>
	 * 	<AR>
	 * 	<BL>
	 * 		<LI>一旦リストを初期化し、コピータイプに合う選択可能なジャーナルを追加</LI>
	 * 		<LI>追加処理後に初期選択を設定</LI>
	 * 	</BL>
	 * 	</AR>
	 * </PRE>
	 * @param copyType コピータイプ
	 */
	public void updateMasterJournalId(int copyType){
		// Before makeDataModel has stored the filtered groups there is nothing to offer, and
		// returning here leaves the box as it was.
		if(null == this.modelJnlArray){
			return;
		}
		// コンボボックス
		final SJctrComboBoxDataModel mjnlModel = getMasterJnlModel();
		// The box is emptied first, so candidates chosen for an earlier copy type never remain.
		mjnlModel.removeAllItems();
		
		int validity = getJnlValidity(copyType);
		// コピータイプに対応する有効性がない場合は候補を追加しない
		if (-1 != validity) {
			// MJNL候補を登録
			for (SJmoUniversalReplicatorJnlGrp jnlModel : modelJnlArray) {
				// Skips entries nulled by the resource-group check and groups that isAvailableJnl
				// rejects. The item value is the decimal group ID, and the shown text comes from
				// getJnlIdDsplayStr.
				if ((null != jnlModel) && isAvailableJnl(validity, jnlModel)) {
					mjnlModel.addItem(String.valueOf(jnlModel.getIJnlGroupId()), getJnlIdDsplayStr(jnlModel));
				}
			}
			mjnlModel.setSelectedIndex(0);
		}
		// This runs even when validity is -1, so a box emptied for an unsupported copy type is
		// still marked dirty.
		mjnlModel.setDirtyAll();
	}
	
	// コピータイプをJNLの有効性判定値に変換する
	private int getJnlValidity(int copyType) {
		// Maps copy type 2 to validity 1 and copy type 3 to validity 2. Any other copy type gives
		// -1, which updateMasterJournalId treats as having no candidates.
		int type = -1;
		switch(copyType) {
		case 2:
			type = 1;
			break;
		case 3:
			type = 2;
			break;
		default:
			// 対応する有効性なし
			break;
		}
		return type;
	}
	
	// JNLの選択可否判定ロジック
	private boolean isAvailableJnl(int validity, SJmoUniversalReplicatorJnlGrp jnlInfo) {
		boolean ret = false;
		// Attributes 0, 1 and 3 qualify only when getValidty() equals the wanted validity. For
		// example, copy type 3 gives validity 2, so a group with attribute 1 and validity 2 is
		// listed. Attribute 2, and any attribute not listed here, is never selectable.
		switch (jnlInfo.getAttribute()) {
			case 0:
			case 1:
			case 3:
				ret = (validity == jnlInfo.getValidty());
				break;
			case 2:
				// 選択不可
				ret = false;
				break;
			default:
				break;
		}
		return ret;
	}
	
}
