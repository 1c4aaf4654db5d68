/*
 * Backs the table of host groups picked in the add-host-group window and starts with an empty row
 * list. initTable adds a delete button to the inherited button group. initListener wires that
 * button and the detail button to fire this window's DELETE and DETAIL messages, so the delete
 * button must already be registered when initListener looks it up.
 */
package lanvivan.sn2.controller.wizard.lunm.createhgs;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrSelectHGTableModel;

/**
 * ホストグループ添加ウィンドウ 選択済みホストグループ.
 */
public class SJctrSelectedHGTableModel extends SJctrSelectHGTableModel {

    public static final String KEY_DELETE = "COM_DELETE";

    /**
     * Constructor.
     */
    public SJctrSelectedHGTableModel() {
        super();
        initListener();
        this.setBasicDataList(new ArrayList<>());
    }

    /**
     * テーブルを初期化し、削除ボタンを追加します.
     */
    @Override
    protected void initTable(){
        super.initTable();

        // ボタンデータモデルセット
        SJctrDataObjectModel<?> buttonGroup = getDataModel("COM_BUTTON_GROUP");
        SJctrButtonDataModel button = new SJctrButtonDataModel();
        button.setReceiveOnly();
        button.setRollBackCheck(true);
        // The button is registered under KEY_DELETE, the same key initListener uses to find it.
        buttonGroup.addDataModel(KEY_DELETE, button);
    }

    /**
     * イベントを登録します.
     */
    private void initListener() {
        SJctrButtonDataModel detailButton = getButton("COM_DETAIL");
        detailButton.addItemSelectListener(new SJctrItemSelectListener() {
            public void selectChanged(SJctrItemSelectEvent<?> e) {
                fireMessageEvent(SJctrCreateHostGroupDC.CREATE_HG_MSG.DETAIL);
            }
        });

        SJctrButtonDataModel deleteButton = getButton(KEY_DELETE);
        deleteButton.addItemSelectListener(new SJctrItemSelectListener() {
            public void selectChanged(SJctrItemSelectEvent<?> e) {
                fireMessageEvent(SJctrCreateHostGroupDC.CREATE_HG_MSG.DELETE);
            }
        });
    }
}
