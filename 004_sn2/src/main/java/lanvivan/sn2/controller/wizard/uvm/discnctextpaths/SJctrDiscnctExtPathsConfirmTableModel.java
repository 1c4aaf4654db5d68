/*
 * Supplies the rows and columns for the disconnect-external-paths confirmation table, built from
 * the first cached SJctrMainteExtPathsConfirmData. setModelData hands the base class an empty
 * model map and registers the target port, port detail, subsystem and profile lists from the cache
 * as basic data. getBasicDataList returns the cached physical path list as the row keys. It sorts
 * that list by target port WWN only when a target port manager is already in the basic data map.
 * initTable defines the port, head port WWN and subsystem name columns, with the port column as
 * the primary key.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextpaths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalWWNColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrSubSystemNameColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrExdPhysicalPathPortWWNComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * 外部パス切断確認画面データテーブルモデル
 *
 */
public class SJctrDiscnctExtPathsConfirmTableModel extends SJctrTableDataModel {
    private static final String KEY_PTNAME             = "COM_COL_PTNAME"; 		// ポート名のカラム
    private static final String KEY_HEADPTWWN          = "COM_COL_HEADPTWWN"; 		// HeadポートWWNのカラム
    private static final String KEY_SUBSYSTEMNAME      = "COM_COL_VMS";				// サブシステム名のカラム

    /**
     * コンストラクタ
     */
    public SJctrDiscnctExtPathsConfirmTableModel() {
        // The table has no comparator field; the sort in getBasicDataList builds its own
        // comparator from the target port data.
        super(false); 
    }

    /**
     * テーブルKeyのデータのリストを取得する。
     * @param cls         クラス名(固定)
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {

        List<?> retList = new ArrayList<Object>();
        // The confirmation data must already be in the proxy cache; otherwise the empty ArrayList
        // built above is returned and the table has no rows.
        List<?> confirmDataList = getDataController().getProxy().getCache(SJctrMainteExtPathsConfirmData.class);                
        
        if (confirmDataList != null && confirmDataList.size() != 0) {
            
            SJctrMainteExtPathsConfirmData confirmData = (SJctrMainteExtPathsConfirmData)confirmDataList.get(0);
            
            List<SJmoExdPhysicalPathInfo> tableKeyList = confirmData.getExdPhysicalPathInfo();  // テーブルに表示するキーのデータリストを取得
            
            if (tableKeyList != null) {
                retList = tableKeyList;
                
                // targetPort順にソート
                List<?> targetPortMgrList = (List<?>)getBasicDataMap().get(SJmoGetExdTargetPortInfoMgr.class);
                
                // Without a target port manager the list is returned in cached order, unsorted.
                if (targetPortMgrList != null && !targetPortMgrList.isEmpty()) {
                    SJmoExdTargetPortInfoMgr targetPortMgr =
                            (SJmoExdTargetPortInfoMgr)targetPortMgrList.get(0);
                    // Only the first target port manager in the list is used to resolve WWNs for
                    // the comparison.
                    SJctrExdPhysicalPathPortWWNComparator pathCmp = new SJctrExdPhysicalPathPortWWNComparator(targetPortMgr);
                    
                    // The sort is in place, so the cached path list itself is reordered.
                    Collections.sort(retList, pathCmp);
                }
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

        Map<SJctrGetDirectWrapper,List<?>> map = new HashMap<SJctrGetDirectWrapper,List<?>>();
        // The incoming models map is ignored and the base class gets an empty map; the basic data
        // is taken from the cache in the steps below instead.
        super.setModelData(map);  // 基準データのModelに値をセット
        
        List<?> confirmDataList = getDataController().getProxy().getCache(SJctrMainteExtPathsConfirmData.class);
        
        if (confirmDataList == null || confirmDataList.size() == 0){
            // With no confirmation data, only a log line is written and the lookup lists stay
            // unset, so getBasicDataList will not sort.
            getLogUty().putlog("setModelData", "confirmData not found");
        } else {
            
            SJctrMainteExtPathsConfirmData confirmData = (SJctrMainteExtPathsConfirmData)confirmDataList.get(0);
            
            // The path list itself is not set here; only the four lookup lists that the columns
            // and the comparator read are registered.
            setBasicData(SJmoGetExdTargetPortInfoMgr.class, confirmData.getExdTargetPortInfoMgr()); // SJmoExdTargetPortInfoMgr
            setBasicData(SJmoGetPortDetail.class, confirmData.getPortDetail()); // SJmoPortDetail
            setBasicData(SJmoGetExdSubsystemInfoMgr.class, confirmData.getExdSubsystemInfoMgr()); // SJmoExdSubsystemInfoMgr
            setBasicData(SJmoGetExdProfileInfoMgr.class, confirmData.getExdProfileInfoMgr()); // SJmoExdProfileInfoMgr
        }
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

        // Returns null, unlike the empty lists in the volume tables; the rows come from the cache,
        // not from a filtered query.
        return null;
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

        // Returns null: the rows are exactly the cached path list, so no fetch range is needed.
        return null;
    }

    /**
     * テーブルのカラムの初期化。
     * <p>
     * 外部パス切断チェックの確認項目
     * </p>
     */
    @Override
    protected void initTable() {
        
        addColumn(new SJctrPortIDColumnFromExdPhysicalPathInfo(KEY_PTNAME)); 	// ポート名
        addColumn(new SJctrExternalWWNColumnFromExdPhysicalPathInfo(KEY_HEADPTWWN));	// HeadポートWWN
        addColumn(new SJctrSubSystemNameColumnFromExdPhysicalPathInfo(KEY_SUBSYSTEMNAME));		// サブシステム名

        // The port column and SJmoExdPhysicalPathInfo together identify the row owner, so each row
        // key is expected to be a physical path entry.
        setPrimaryColumn(KEY_PTNAME);             // テーブルオーナーの識別に使用するカラムのキーを設定
        setPrimaryClass(SJmoExdPhysicalPathInfo.class);  // テーブルオーナーの識別に使用するクラスを設定
    }    
}
