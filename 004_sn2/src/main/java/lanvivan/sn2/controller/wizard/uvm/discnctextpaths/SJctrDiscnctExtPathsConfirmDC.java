/*
 * Checks the cached SJctrMainteExtPathsConfirmData for a disconnect-external-paths wizard step and
 * then builds the table of paths that came back with errors. The constructor registers an
 * SJctrDiscnctExtPathsConfirmTableModel under KEY_TABLE. checkStartData throws if the cached entry
 * or any of its five lists is missing or empty. getConfirmData passes the cached list on, keyed by
 * class name. getConfirmWithStatus loads the cached lists into the table, builds it, pairs each
 * path with its error entry by index, and wraps the table in an SJctrErrorTableModel that is
 * registered under the same KEY_TABLE key.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextpaths;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * 外部パス切断チェックDC
 */
public class SJctrDiscnctExtPathsConfirmDC extends SJctrConfirmDataController {

    /** DC ID */
    private static final int DISP_ID = 17829903;
    
    /** テーブルモデルID */
    private static final String KEY_TABLE = "COM_TABLE";

    /** 正常終了フラグ値 */
    public static int RESULT_NORMAL = 0;
    /** エラーコード：キャッシュにパラメータが存在しない。 */
    public static int DISCNCT_EXTPATHS_NOT_FOUND_PARAM = 107005;

    /**
     * コンストラクタ
     */
    public SJctrDiscnctExtPathsConfirmDC() throws SJcException {
        super(DISP_ID);
        initDataModel();
    }

    /**
     * 開始時のデータチェック。
     * @return OKの場合はtrue。 
     */
    @Override
    public boolean checkStartData() {
        
        boolean ret = true;
        // Stays at RESULT_NORMAL until the first failed check; each later check runs only while it
        // is still normal, so the first failure decides the outcome.
        int errorCode = RESULT_NORMAL;
        
        // キャッシュのデータ
        List<?> confirmDataList = getCache(SJctrMainteExtPathsConfirmData.class);  //<SJctrMainteExtPathsConfirmData>
        
        if (confirmDataList ==null || confirmDataList.size()==0){
            errorCode = DISCNCT_EXTPATHS_NOT_FOUND_PARAM;
        } else {
            // Guards the cast below: an entry of another type is treated the same as a missing
            // parameter.
            if (!(confirmDataList.get(0) instanceof SJctrMainteExtPathsConfirmData)) {
                errorCode = DISCNCT_EXTPATHS_NOT_FOUND_PARAM;
            }
        }
        
        SJctrMainteExtPathsConfirmData confirmData = null;
        
        if (errorCode == RESULT_NORMAL) {
            // This point is reached only after the size and type checks pass, so the cast is safe
            // and confirmData is non-null for all the checks that follow.
            confirmData = (SJctrMainteExtPathsConfirmData)confirmDataList.get(0);
            List<SJmoExdPhysicalPathInfo> exdPhysicalPathInfoList = confirmData.getExdPhysicalPathInfo();
            if (exdPhysicalPathInfoList == null || exdPhysicalPathInfoList.size() == 0) {
                errorCode = DISCNCT_EXTPATHS_NOT_FOUND_PARAM;
            }
        } 
        
        if (errorCode == RESULT_NORMAL) {
            List<SJmoPortDetail> portDetailList = confirmData.getPortDetail();
            if (portDetailList == null || portDetailList.size() == 0) {
                errorCode = DISCNCT_EXTPATHS_NOT_FOUND_PARAM;
            }
        } 
        
        if (errorCode == RESULT_NORMAL) {
            List<SJmoExdTargetPortInfoMgr> exdTargetPortInfoMgrList = confirmData.getExdTargetPortInfoMgr();
            if (exdTargetPortInfoMgrList == null || exdTargetPortInfoMgrList.size() == 0) {
                errorCode = DISCNCT_EXTPATHS_NOT_FOUND_PARAM;
            }
        } 
        
        if (errorCode == RESULT_NORMAL) {
            List<SJmoExdSubsystemInfoMgr> exdSubsystemInfoMgrList = confirmData.getExdSubsystemInfoMgr();
            if (exdSubsystemInfoMgrList == null || exdSubsystemInfoMgrList.size() == 0) {
                errorCode = DISCNCT_EXTPATHS_NOT_FOUND_PARAM;
            }
        } 
        
        if (errorCode == RESULT_NORMAL) {
            List<SJmoExdProfileInfoMgr> exdProfileInfoMgrList = confirmData.getExdProfileInfoMgr();
            if (exdProfileInfoMgrList == null || exdProfileInfoMgrList.size() == 0) {
                errorCode = DISCNCT_EXTPATHS_NOT_FOUND_PARAM;
            }
        } 
        
        // Any failure throws instead of returning false, so this method returns only true, and
        // every missing or empty list gives the same error code.
        if (errorCode != RESULT_NORMAL) {
            SJctrError err = new SJctrError(6, 22, errorCode);
            SJcException exp = err.createException();
            throw exp;
        }
        
        return ret;
    }

    /**
     * DataObjectModel へのセット。
     */
    private void initDataModel() {
        SJctrDiscnctExtPathsConfirmTableModel confirmTable = new SJctrDiscnctExtPathsConfirmTableModel();
        // Called from the constructor, so the confirm table exists under KEY_TABLE before
        // getConfirmWithStatus retrieves it.
        addDataObjectModel(KEY_TABLE, confirmTable);     // 表示用テーブル情報
    }

    /**
     * 確認作業へ渡すデータの取得。
     * @return 確認作業データ
     */
    @Override
    public Map<String,List<?>> getConfirmData(){

        Map<Class<?>,List<?>> map = new HashMap<Class<?>,List<?>>();
        // Cacheのパラメータ
        List<?> confirmDataList = getCache(SJctrMainteExtPathsConfirmData.class);
        // The cached list is passed on as is, even when it is null.
        map.put(SJctrMainteExtPathsConfirmData.class, confirmDataList);

        // mapのキーのクラスを文字列に変換して返す。
        Map<String,List<?>> result = SJctrConfirmDataController.mapkeyClassToString(map);

        return result;
    }

    /**
     * 確認作業実行。
     *
     */
    @Override
    public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {

        // Cache のデータ
        SJctrMainteExtPathsConfirmData confirmData = (SJctrMainteExtPathsConfirmData)getCache(
                SJctrMainteExtPathsConfirmData.class).get(0);

        // Retrieves the table that initDataModel registered; the cast relies on KEY_TABLE still
        // holding that confirm table at this point.
        SJctrDiscnctExtPathsConfirmTableModel table = 
                (SJctrDiscnctExtPathsConfirmTableModel)getDataObjectModel(KEY_TABLE);

        // The path list is stored under the confirm data class, while the other lists are stored
        // under their fetch kind classes, matching the keys the table model reads.
        table.setBasicData(SJctrMainteExtPathsConfirmData.class, confirmData.getExdPhysicalPathInfo()); // SJmoExdPhysicalPathInfo
        table.setBasicData(SJmoGetExdTargetPortInfoMgr.class, confirmData.getExdTargetPortInfoMgr()); // SJmoExdTargetPortInfoMgr
        table.setBasicData(SJmoGetPortDetail.class, confirmData.getPortDetail()); // SJmoPortDetail
        table.setBasicData(SJmoGetExdSubsystemInfoMgr.class, confirmData.getExdSubsystemInfoMgr()); // SJmoExdSubsystemInfoMgr
        table.setBasicData(SJmoGetExdProfileInfoMgr.class, confirmData.getExdProfileInfoMgr()); // SJmoExdProfileInfoMgr

        // Built only after all five basic data lists are set, because the columns look up port,
        // target, subsystem and profile details in them.
        table.makeDataModel();

        // テーブルの作成
        @SuppressWarnings("unchecked")
        List<List<SJctrError>> tempList = 
            (List<List<SJctrError>>)destErrorList.get(0);
        List<SJctrError> errorList = tempList.get(0);
        List<?> rowDataList = confirmData.getExdPhysicalPathInfo();
        List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(rowDataList.size()); 
        for (int index = 0; index < rowDataList.size(); index++) {
            SJmoExdPhysicalPathInfo path = (SJmoExdPhysicalPathInfo)rowDataList.get(index);
            // Each error row key is a new SJmoExdPhysicalPathInfo built from the path's underlying
            // data.
            SJmoExdPhysicalPathInfo errKey = new SJmoExdPhysicalPathInfo(
                    path.getRmiExdPhysicalPathInfo());

            // Only paths with a nonzero error code become error rows; for example, error codes [0,
            // 5, 0] on three paths give one row, for the second path. The error list must be at
            // least as long as the path list, or get(index) throws.
            if (errorList.get(index).getError() != 0) {
                SJctrError err = errorList.get(index);
                SJctrErrorColumnData errColumn =
                        new SJctrErrorColumnData(errKey, err);
                errList.add(errColumn);
            }
        }

        SJctrErrorColumnDataComparator COMPARATOR = new SJctrErrorColumnDataComparator(); 

        SJctrErrorTableModel errTable = new SJctrErrorTableModel();
        // The error table is registered under the same KEY_TABLE key that initDataModel used for
        // the confirm table.
        addDataObjectModel(KEY_TABLE, errTable);     // 表示用テーブル情報
        // The confirm table supplies the columns and rows, errList supplies the error for each
        // failed path, and the comparator orders the error rows.
        errTable.initialize(table, errList, COMPARATOR);
    }
    
}
