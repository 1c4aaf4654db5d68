/*
 * Fills the confirmation table of selected host groups from the wizard's cached host group data
 * instead of from the map the framework passes in. setModelData first resets the inherited model
 * with an empty map. It then takes the first cached entry and registers its host groups, port
 * details, port attributes, resource groups and virtual controllers as basic data. Finally it
 * makes the new host groups the table rows. The detail button only raises the confirm screen's
 * DETAIL message.
 */
package lanvivan.sn2.controller.wizard.lunm.createhgs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrSelectHGTableModel;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;

/**
 * ホストグループ添加の確認ウィンドウ 選択済みホストグループ.
 */
public class SJctrCreateHostGroupConfirmTableModel extends SJctrSelectHGTableModel {

    public static final Class KEY_CLASS_RSGALL = SJmoGetRSGgetAllRsgs.class;

    /**
     * Constructor.
     */
    public SJctrCreateHostGroupConfirmTableModel() {
        super();
        initListener();
    }

    /**
     * イベントを登録します.
     */
    private void initListener() {
        SJctrButtonDataModel detailButton = getButton("COM_DETAIL");
        detailButton.addItemSelectListener(new SJctrItemSelectListener() {
            public void selectChanged(SJctrItemSelectEvent<?> e) {
                fireMessageEvent(SJctrCreateHostGroupConfirmDC.CONFIRM_MSG.DETAIL);
            }
        });
    }

    /**
     * キャッシュデータからデータを取得し、モデルにセットします.
     *
     * @param models モデルクラス.
     *
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
        Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
        // An empty map is passed, so the caller's models never reach the superclass.
        super.setModelData(map);

        List<?> list = getDataController().getProxy().getCache("SJctrCreateHostGroupData");
        // The cache must hold a SJctrCreateHostGroupData as its first element, since an empty list
        // makes get(0) throw.
        SJctrCreateHostGroupData data = (SJctrCreateHostGroupData) list.get(0);

        setBasicData(SJctrCreateHostGroupDC.KEY_CLASS_CREATEPORTHG , data.getCreateHostGroup());
        setBasicData(SJctrCreateHostGroupDC.KEY_CLASS_MPORTDETL    , data.getPortDetail());
        setBasicData(SJctrCreateHostGroupDC.KEY_CLASS_MPORTATTR    , data.getPortAttributeInfo());
        setBasicData(KEY_CLASS_RSGALL, data.getAllRsgList());

        List<SJmoHUVMVirtualDkc> vdkcList = data.getVDKCList();
        // A missing controller list becomes an empty one, so the DKC key is still set.
        if (vdkcList == null) {
            vdkcList = new ArrayList<SJmoHUVMVirtualDkc>();
        }
        setBasicData(SJctrCreateHostGroupDC.KEY_CLASS_DKC , vdkcList);

        setBasicDataList(data.getCreateHostGroup());
    }
}
