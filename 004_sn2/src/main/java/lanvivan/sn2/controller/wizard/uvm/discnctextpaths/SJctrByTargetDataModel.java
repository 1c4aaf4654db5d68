/*
 * Holds a two-option radio group that chooses whether targets are picked by port or by external
 * WWN. Each option is stored under its label key in the base group, and the select and isSelect
 * wrappers let callers switch or test the choice without handling the keys.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextpaths;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

/**
 * ターゲットポートWWN指定RadioモデルのSelectionデータモデル
 *
 */
public class SJctrByTargetDataModel extends SJctrRadioButtonGroupDataModel {

    /** ターゲットポート指定ラベル */
    public static final String KEY_BYPORTS = "COM_BYPORTS";
    /** ターゲットポートWWN指定ラベル */
    public static final String KEY_BYEXTWWN = "COM_BYEXTWWN";

    /**
     * コンストラクタ。
     * ターゲットポートとターゲットポートWWN指定のRadioモデルを表す。
     */
    public SJctrByTargetDataModel() {
        // Options are added in this order, ports first and then WWN.
        add(KEY_BYPORTS);
        add(KEY_BYEXTWWN);
    }

    /**
     * ターゲットポート指定RadioButtonのSelectionを設定する。
     */
    public void selectByPorts() {
        setSelect(KEY_BYPORTS);
    }

    /**
     * ターゲットポートWWN指定RadioButtonのSelectionを設定する。
     */
    public void selectByWwns() {
        setSelect(KEY_BYEXTWWN);
    }

    /**
     * ターゲットポート指定RadioButtonが選択されているか否か
     * @return 選択されていればtrue
     */
    public boolean isSelectPorts() {
        return isSelect(KEY_BYPORTS);
    }

    /**
     * ターゲットポートWWN指定RadioButtonが選択されているか否か
     * @return 選択されていればtrue
     */
    public boolean isSelectWwns() {
        return isSelect(KEY_BYEXTWWN);
    }

}
