/*
 * Supplies the rows and columns for the delete-external-volumes confirmation table, with all data
 * read from the first SJctrDelExtVolsConfirmData in the proxy cache instead of being fetched
 * through search filters or ranges. getBasicDataList returns that entry's volume list sorted by
 * parity group index and uses it as the table keys. setModelData hands the base class an empty
 * model map and then calls setTableBasicData, which registers the virtual parity group info, the
 * LDEV nickname info and the deletion option as basic data. initTable defines the parity group,
 * LDEV ID, LDEV name and forcible deletion columns, with the parity group column as the primary
 * key.
 */
package lanvivan.sn2.controller.wizard.uvm.delextvols;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.uvm.SJctrParityGroupIDColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopLdevIDColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopLdevNameColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrPgIndexComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * 外部ボリューム削除データモデル
 *
 */
public class SJctrDelExtVolsConfirmTableModel extends SJctrTableDataModel {
    private static final String KEY_PARITYGRPID = "COM_COL_ARYGRP";    // externalPG Col
    private static final String KEY_TOPLDEVID = "COM_COL_LDEVID";    // LDEV_ID Col
    private static final String KEY_TOPLDEVNAME = "COM_COL_LDEVNAME";    // LDEV_NAME Col
    /**
     * Key for the forcible deletion column, which reads the deletion option that setTableBasicData
     * registers.
     */
    private static final String KEY_FORCIBLEDELETION = "COM_COL_FORCIBLEDELETION";

    /**
     * One comparator is built in the constructor and reused on every getBasicDataList call to
     * order rows by parity group index.
     */
    private SJctrPgIndexComparator pgComp = null;
    
    
    /**
     * コンストラクタ
     */
    public SJctrDelExtVolsConfirmTableModel() {
        super(false); 
        pgComp = new SJctrPgIndexComparator();
    }

    /**
     * テーブルKeyのデータのリストを取得する。
     * <p>
     * Keyとなるデータのリストを返す。
     * </p>
     * @param cls         クラス名(固定)
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {

        List<?> retList = new ArrayList<Object>();
        // The confirmation data is taken from the proxy cache, so that data must already be cached
        // before the table asks for its keys.
        List<?> confirmDataList = getDataController().getProxy().getCache(SJctrDelExtVolsConfirmData.class);                
        
        // When the cache holds nothing, the empty ArrayList built above is returned, so the table
        // has zero rows rather than failing.
        if (confirmDataList != null && confirmDataList.size() > 0) {

            // Only the first cached entry is used; any further entries are ignored.
            SJctrDelExtVolsConfirmData confirmData = (SJctrDelExtVolsConfirmData)confirmDataList.get(0);  

            // テーブルに表示するキーのデータリスト(SJmoExdVolumeInfo)を取得
            List<SJmoExdVolumeInfo> tableKeyList = confirmData.getExdVolumeInfo();  

            if (tableKeyList != null) {
                retList = tableKeyList;
                // externalPG順にソート
                Collections.sort(retList, pgComp);
            }
        }
        return retList;
    }

    /**
     * 基準データリスト Modelにデータをセットする。
     * <p>
     * 基準データリスト Model に データをセットします。
     * </p>
     * @param models 基準データのModelをマッピングしたMap
     */
    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper,List<?>> models) {

        Map<SJctrGetDirectWrapper,List<?>> map = new HashMap<>();
        // The incoming models map is ignored and the base class gets an empty map, so no model
        // data is loaded through the normal path; the values come from the cache in the step below
        // instead.
        super.setModelData(map);  // 基準データのModelに値をセット
        
        List<?> confirmDataList = getDataController().getProxy().getCache(SJctrDelExtVolsConfirmData.class);
        
        if (confirmDataList == null || confirmDataList.size() == 0){
            // With no confirmation data, only a log line is written and no basic data is set, so
            // the lookup-based columns have nothing to read.
            getLogUty().putlog("setModelData", "confirmData not found");
        } else {
            SJctrDelExtVolsConfirmData confirmData = (SJctrDelExtVolsConfirmData)confirmDataList.get(0);
            
            setTableBasicData(confirmData);  // マネージャーにセットし直し
        }
    }
    
    /**
     * テーブル基準データリストをテーブルデータManegerにセットしなおす。
     * @param confirmData 確認画面表示データ
     */
    public void setTableBasicData(SJctrDelExtVolsConfirmData confirmData) {
        setBasicData(SJmoGetExDVirtualPgInfo.class, confirmData.getExdVpgInfo());
        setBasicData(SJmoGetLdevNicknameInfo.class, confirmData.getLdevNameInfo());
        
        // 強制削除オプション有効判定用
        List<Integer> optList = new ArrayList<>(1);
        optList.add(confirmData.getOption());
        setBasicData(SJctrForcibleDeletionColumn.SJctrGetDeleteOption.class, optList);
    }


    /**
     * データ取得条件を作成する。
     * <p>
     * TableKeyに対して一般フィルタを作成する。
     * </p>
     * @param kindClass         クラス名
     * @return  サーチタームのリスト
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // An empty filter list is returned because the rows come from the cache, not from a
        // filtered query.
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

        return retList;
    }

    /**
     * データ取得範囲を生成する。
     * <p>
     * インスタンスの管理対象のデータを取得する範囲を示す情報を生成する。
     * 
     * ここではデータ取得範囲の生成は行わない。
     * </p>
     * @param kindClass         Kindクラス名
     *
     * @return データ取得範囲情報、テーブル表データの取得範囲はテーブルキー情報に等しいため、不要
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        // Returns null: the rows are exactly the cached key list, so no fetch range is needed.
        SJmoGetRange_IF ret = null;

        return ret;
    }

    /**
     * テーブルのカラム情報の初期化。
     * <p>
     * 外部ボリューム削除の確認項目
     * </p>
     */
    @Override
    protected void initTable() {
        addColumn(new SJctrParityGroupIDColumnFromExdVolumeInfo(KEY_PARITYGRPID));    // externalPG

        addColumn(new SJctrTopLdevIDColumnFromExdVolumeInfo(KEY_TOPLDEVID));        // LDEV_ID

        addColumn(new SJctrTopLdevNameColumnFromExdVolumeInfo(KEY_TOPLDEVNAME));    // LDEV_NAME

        addColumn(new SJctrForcibleDeletionColumn(KEY_FORCIBLEDELETION));   // 強制削除
        
        // The parity group column and SJmoExdVolumeInfo together identify the row owner, so each
        // row key is expected to be an SJmoExdVolumeInfo.
        setPrimaryColumn(KEY_PARITYGRPID);      // テーブルオーナーの識別に使用するカラムのキーを設定
        setPrimaryClass(SJmoExdVolumeInfo.class);  // テーブルオーナーの識別に使用するクラスを設定
    }

}
