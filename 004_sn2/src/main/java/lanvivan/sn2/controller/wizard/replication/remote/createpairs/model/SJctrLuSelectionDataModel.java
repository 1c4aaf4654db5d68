/*
 * Builds the data model behind the LU selection page: two combo-box models, one for the port and
 * one for the host group or iSCSI target, registered under the keys COM_PORT_ID and COM_HG_NAME.
 * Each box has a listener that fires a create-pairs message naming which box changed, but only for
 * events where isSelect() is true, so the page controller can react to the new choice.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.model;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreatePairsDC;

/**
 * LUセレクションページのモデルクラス。<br>
 */
public class SJctrLuSelectionDataModel extends SJctrSimpleDataModel {
	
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
	public SJctrLuSelectionDataModel(){
		// The combo models are registered during construction, so any caller that looks them up by
		// key finds them from the first use of the object.
		initDataModel();
	}
	
	/**
	 * モデルの構築を行う。<br>
	 * 
	 * <AR>
	 * 	<BL>
	 * 		<LI>表示内容モデル(ComboBox)を作成し、モデルを登録する。</LI>
	 * 		<BL>
	 * 			<LI>COM_PORT_ID…ポート</LI>
	 * 			<LI>COM_HG_NAME…ホストグループ/iSCSIターゲット</LI>
	 * 		</BL>
	 * 	</BL>
	 * </AR>
	 * 
	 */
	private void initDataModel() {
		SJctrComboBoxDataModel portIdModel = new SJctrComboBoxDataModel();
		portIdModel.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if(event.isSelect()){
					// ポートID選択が変更された。
					fireMessageEvent(SJctrCreatePairsDC.CREATE_PAIRS_MSG.SELECT_LU_SELECTION_PORT_ID);
				}
			}
		});
		// The key string is the only link between this model and its readers, so it must match the
		// key they use in getDataModel.
		addDataModel("COM_PORT_ID", portIdModel);
		
		SJctrComboBoxDataModel hgNameModel = new SJctrComboBoxDataModel();
		hgNameModel.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if(event.isSelect()){
					// ホストグループ/iSCSIターゲット選択が変更された。
					fireMessageEvent(SJctrCreatePairsDC.CREATE_PAIRS_MSG.SELECT_LU_SELECTION_HOST_GROUP_NAME);
				}
			}
		});
		addDataModel("COM_HG_NAME", hgNameModel);
	}
	
}
