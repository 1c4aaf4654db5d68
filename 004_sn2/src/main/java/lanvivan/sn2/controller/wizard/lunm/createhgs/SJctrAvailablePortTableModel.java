/*
 * Backs the available-port table with a list of port details held in this class, so the inherited
 * port table model reads whatever list was set last.
 */
package lanvivan.sn2.controller.wizard.lunm.createhgs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.lunm.createaltpaths.SJctrCreateAltPathsAvailablePortsTableModel;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * <p>コントローラ：モデル</p>
 *
 * 新規ホストグループ作成.<br>
 * 使用可能ポート<br>
 * テーブルDataModelクラス.
 *
 */
public class SJctrAvailablePortTableModel extends SJctrCreateAltPathsAvailablePortsTableModel {

    private List<SJmoPortDetail> basicDataList = new ArrayList<SJmoPortDetail>();

    /**
     * コンストラクタ
     */
    public SJctrAvailablePortTableModel() {
    }

    /**
     * 現在のアクティブな基本となるデータリストを返します.
     * @param kclass 基本となるデータのクラス.
     * @return List データリスト.
     */
    @Override
    public List<?> getBasicDataList(Class<?> kclass) {
        // The class argument is ignored, and every caller gets the same list.
        return this.basicDataList;
    }

    /**
     * データリストを設定します.
     * @param portKey データリスト.
     */
    public void setBasicDataList(List<SJmoPortDetail> portKey){
        // The given list itself is kept rather than copied, so later changes to it are seen by
        // getBasicDataList.
        this.basicDataList = portKey;
    }

}
