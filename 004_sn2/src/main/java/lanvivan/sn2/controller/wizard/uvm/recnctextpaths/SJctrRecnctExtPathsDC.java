/*
 * Backs the wizard screen that reconnects external physical paths. It checks the paths handed over
 * through the cache, lets the user choose reconnection by initiator port or by target port, and
 * stores confirmation data for the next step. The constructor registers the reconnect selection
 * model, the footer model and a physical path manager, and getModelDirect lists the fetches whose
 * results checkConstructData reads back from the cache by kind class. checkConstructData fills the
 * fields that checkEndData uses later, so checkEndData depends on it having run. A path is usable
 * for a resource group (RSG) when both its initiator port and the (FB4, PG) pairs of the external
 * volumes on its path groups are accepted by the RSG utility.
 */
package lanvivan.sn2.controller.wizard.uvm.recnctextpaths;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmWizardDataController;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPhysicalPathManager;
import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrByTargetDataModel;
import lanvivan.sn2.controller.wizard.uvm.discnctextpaths.SJctrMainteExtPathsConfirmData;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathStatusInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * 外部パス再結線ウィザードのDC.<br>
 */
public class SJctrRecnctExtPathsDC extends SJctrUvmWizardDataController
{

    /** 画面ID */
    private static final int DISP_ID = 17829905;

    /** 再結線指定 */
    private static final String KEY_RECONNECTINFO = "COM_RECONNECTINFO";

    /** テーブル */
    private static final String KEY_TABLE = "COM_TABLE";

    /** 画面タイトル */
    public static final String TITLE = "DISP_DI101S_TITLE";

    /** 再結線する物理パス情報一覧 */
    List<SJmoExdPhysicalPathInfo> exdPhysicalPathList = null;
    /** 物理パス情報MGR */
    List<SJmoExdPhysicalPathInfoMgr> exdPhysicalPathMgrList = null;
    /** ターゲットポートMGR */
    List<SJmoExdTargetPortInfoMgr> exdTargetPortMgrList = null;
    /** パスグループMGR */
    List<SJmoExdPathGroupInfoMgr> exdPathGrpMgrList = null;
    /** サブシステムMGR */
    List<SJmoExdSubsystemInfoMgr> exdSubsystemMgrList = null;
    /** プロファイルMGR */
    List<SJmoExdProfileInfoMgr> exdProfileMgrList = null;
    /** ポート詳細 */
    List<SJmoPortDetail> portDetailList = null;
    /** 物理パス状態MGR */
    List<SJmoExdPathStatusInfoMgr> exdPathStatusMgrList = null;

    /** 外部ボリュームMGR */
    SJmoExdVolumeInfoMgr exdVolMgr = null;

    /** RSGユーティリティクラス */
    SJctrResourceGroupUtility rsgUtil = null;

    /** 再結線指定データモデル */
    SJctrByTargetDataModel byTargetDataModel = null;

    /** エラー定義 */
    /** 正常 */
    public static int RESULT_NORMAL = 0;
    /** パラメータ未設定 */
    public static int RECNCTEXTPATHS_NOT_FOUND_PARAM = 107001;
    /** 取得MdoelEnumが取得できない */
    public static int RECNCTEXTPATHS_NOT_FOUND_MODEL = 107018;
    /** 物理パスが存在しません */
    public static int RECNCTEXTPATHS_NOT_EQUIP_PATH = 106526;
    /** 物理ターゲットポートが存在しません */
    public static int RECNCTEXTPATHS_NOT_EQUIP_TARGET = 106528;
    /** イニシエータポートがRSGに含まれません */
    public static int RECNCTEXTPATHS_UNUSABLE_RSGPORT = 105267;
    /** 外部パスグループがRSGに含まれません */
    public static int RECNCTEXTPATHS_UNUSABLE_RSGPG = 105275;
    /** 次のウィザードのポートがRSGに含まれないエラー */
    public static int RECNCTEXTPATHS_UNUSABLE_RSGPORT_WWN2 = 105273;
    /** 次のウィザードの外部パスグループがRSGに含まれないエラー */
    public static int RECNCTEXTPATHS_UNUSABLE_RSGPG_WWN2 = 105274;
    /** 次のウィザードのポートがRSGに含まれないエラー */
    public static int RECNCTEXTPATHS_UNUSABLE_RSGPORT_PATH2 = 105276;
    /** 次のウィザードの外部パスグループがRSGに含まれないエラー */
    public static int RECNCTEXTPATHS_UNUSABLE_RSGPG_PATH2 = 105277;

    /**
     * コンストラクタ<br>
     * @throws SJcException SJcException
     */
    public SJctrRecnctExtPathsDC() throws SJcException
    {
        // The screen id goes to the superclass first. The reconnect model, footer model and
        // manager are then registered under keys that makeDataModel and the check methods use to
        // look them up.
        super(DISP_ID);

        // データモデル初期化
        initDataModel();

        // マネージャー初期化処理
        initManager();

    }

    /**
     * 画面タイトルを返す<br>
     * @return 画面タイトル
     */
    @Override
    public String getDispName()
    {
        // The title comes from the UVM guidance resources under the TITLE key, not from a literal
        // string.
        return getComUtility().getGuidance("UVM", TITLE);
    }

    /**
     * データモデル初期化<br>
     */
    private void initDataModel()
    {

        // 再結線指定
        addDataObjectModel(KEY_RECONNECTINFO, new SJctrByTargetDataModel());

        // フッターボタン
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());

    }

    /**
     * ウィンドウが表示される際にデータモデルを設定する。<br>
     */
    @Override
    public void makeDataModel()
    {
        // スーパークラスの処理を呼び出し
        super.makeDataModel();

        // フッター情報
        SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel("COM_FOOTER");

        // 完了ボタンモデルを取得
        SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
        // 変更チェックを無効にする
        finishButton.setChangeCheck(false);
    }

    /**
     * このDataControllerが管轄するDataObjectを構築する際に、<br>
     * 前提チェックを行う。<br>
     * @return true:問題なし,false:エラーあり
     * @throws SJcException SJcException
     */
    @Override
    public boolean checkStartData()
    {
        // ret is never set to false here. Every failure leaves through an exception, so any normal
        // return reports true.
        boolean ret = true;

        int errorCode = RESULT_NORMAL;

        //キャッシュから取得
        List<?> targetList = getCache(SJctrRecnctExtPathsSubWizard.RECNCT_EXT_PATHS_DATA);

        //ターゲット非nullチェック
        if (targetList == null || targetList.size() == 0)
        {
            // A missing or empty hand-over list counts as a missing parameter.
            errorCode = RECNCTEXTPATHS_NOT_FOUND_PARAM;
        }
        else
        {
            //ターゲットの中身を確認
            for (Object targetObj : targetList)
            {

                //同一オブジェクト以外ならエラー表示
                if (!(targetObj instanceof SJmoExdPhysicalPathInfo))
                {
                    // The loop does not stop at the first bad element. Any element of another type
                    // leaves the missing-parameter code in errorCode, so one stray object fails
                    // the whole list.
                    errorCode = RECNCTEXTPATHS_NOT_FOUND_PARAM;
                }

            }
        }

        //エラー有の場合はエラーをスロー
        if (errorCode != RESULT_NORMAL)
        {
            // Every error raised in this controller is built with 6 and 22 as the first two
            // arguments. Only the third argument, the error code, varies.
            SJctrError err = new SJctrError(6, 22, errorCode);
            SJcException exp = err.createException();
            throw exp;
        }

        return ret;
    }

    /**
     * このDataControllerが管轄するDataObjectを構築する際に、<br>
     * 前提チェックを行う。<br>
     * @return ture:問題なし,false:エラーあり
     * @throws SJcException SJcException
     */
    @Override
    public boolean checkConstructData()
    {
        // ret becomes false only in the three per-path passes below. The prerequisite checks
        // before them throw at once instead.
        boolean ret = true;

        // 再結線指定
        byTargetDataModel = (SJctrByTargetDataModel) getDataObjectModel(KEY_RECONNECTINFO);
        // 前提データ
        List<?> dat = getCache(SJctrRecnctExtPathsSubWizard.RECNCT_EXT_PATHS_DATA);
        // This unchecked cast of the hand-over list has no null check of its own. checkStartData
        // is where the list is checked to be non-empty and to hold only SJmoExdPhysicalPathInfo
        // elements.
        exdPhysicalPathList = (List<SJmoExdPhysicalPathInfo>) dat;
        // Each manager list is read from the cache under the class of a fetch kind that
        // getModelDirect also registers. The keys used here must stay in step with those kinds.
        exdPhysicalPathMgrList = (List<SJmoExdPhysicalPathInfoMgr>) getCache(SJmoGetExdPhysicalPathInfoMgr.class);
        exdTargetPortMgrList = (List<SJmoExdTargetPortInfoMgr>) getCache(SJmoGetExdTargetPortInfoMgr.class);
        exdPathGrpMgrList = (List<SJmoExdPathGroupInfoMgr>) getCache(SJmoGetExdPathGroupInfoMgr.class);
        exdSubsystemMgrList = (List<SJmoExdSubsystemInfoMgr>) getCache(SJmoGetExdSubsystemInfoMgr.class);
        exdProfileMgrList = (List<SJmoExdProfileInfoMgr>) getCache(SJmoGetExdProfileInfoMgr.class);
        portDetailList = (List<SJmoPortDetail>) getCache(SJmoGetPortDetail.class);

        // 前提データnullチェック
        if (exdPhysicalPathMgrList == null || exdTargetPortMgrList == null || exdPathGrpMgrList == null
                || exdSubsystemMgrList == null || exdProfileMgrList == null || portDetailList == null)
        {

            // 前提データが未設定場合エラー
            SJctrError err = new SJctrError(6, 22, RECNCTEXTPATHS_NOT_FOUND_MODEL);
            // A null list means the result is absent from the cache, and the size check below
            // catches a result that came back empty. Both cases raise the same missing-model code.
            SJcException exp = err.createException();
            throw exp;
        }

        // 前提データ設定チェック
        if (exdPhysicalPathMgrList.size() == 0 || exdTargetPortMgrList.size() == 0 || exdPathGrpMgrList.size() == 0
                || exdSubsystemMgrList.size() == 0 || exdProfileMgrList.size() == 0 || portDetailList.size() == 0)
        {

            // 前提データが未設定場合エラー
            SJctrError err = new SJctrError(6, 22, RECNCTEXTPATHS_NOT_FOUND_MODEL);
            SJcException exp = err.createException();
            throw exp;
        }

        // 外部ボリュームMGR・RSG情報
        List<SJmoExdVolumeInfoMgr> exdVolMgrList = (List<SJmoExdVolumeInfoMgr>) getCache(SJmoGetExdVolumeInfoMgr.class);
        // 前提データnullチェック
        if (exdVolMgrList == null || exdVolMgrList.size() == 0)
        {

            // 前提データが未設定場合エラー
            SJctrError err = new SJctrError(6, 22, RECNCTEXTPATHS_NOT_FOUND_MODEL);
            SJcException exp = err.createException();
            throw exp;
        }
        // Only the first external volume manager in the cached list is used; any further elements
        // are ignored.
        exdVolMgr = exdVolMgrList.get(0);

        List<?> rsgInfoList = getCache(SJmoGetRSGgetAllRsgs.class);
        if (rsgInfoList == null || rsgInfoList.size() == 0)
        {

            // 前提データが未設定場合エラー
            SJctrError err = new SJctrError(6, 22, RECNCTEXTPATHS_NOT_FOUND_MODEL);
            SJcException exp = err.createException();
            throw exp;
        }
        // The RSG utility is built from the first RSG result. It is kept in a field so that
        // checkEndData can reuse it without reading the cache again.
        rsgUtil = new SJctrResourceGroupUtility(getOwner(), (SJmoRSGgetAllRsgs) rsgInfoList.get(0));

        // 再結線して流した物理ポートが割り当て先可能かチェック
        // 親ウィザードのコントローラ
        SJctrDataController parentDC = getWizardWindow().getParentDC();
        // テーブルモデルを取得
        SJctrTableDataModel parentTbl = (SJctrTableDataModel) parentDC.getDataObjectModel(KEY_TABLE);
        // Errors are collected here rather than thrown, so one run reports every failing path of a
        // pass. Each pass runs only while ret is true, so all rows come from a single pass, with
        // at most one row per path.
        List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(exdPhysicalPathList.size());

        // 物理パス存在チェック
        if (ret)
        {
            // Only the first physical path manager is consulted. A selected path passes if that
            // manager returns an entry for the path's id.
            SJmoExdPhysicalPathInfoMgr physicalPathMgr = exdPhysicalPathMgrList.get(0);
            for (SJmoExdPhysicalPathInfo exdPhysicalPath : exdPhysicalPathList)
            {
                boolean result = true;
                // 1つも無い場合はエラー
                if (physicalPathMgr.getAlExdPhysicalPathInfo().size() == 0)
                {
                    // If the manager holds no paths at all, every selected path fails without an
                    // id lookup.
                    result = false;
                }
                else
                {
                    int exdPhysicalPathId = exdPhysicalPath.getRmiExdPhysicalPathInfo().getId();
                    // エレメントから取得
                    SJmoExdPhysicalPathInfo moExdPhysicalPath = physicalPathMgr.getExdPhysicalPathInfo(exdPhysicalPathId);
                    // 対象のエレメントが無ければエラー
                    if (moExdPhysicalPath == null)
                    {
                        result = false;
                    }
                }
                // エラーの場合
                if (!result)
                {
                    // エラー有
                    ret = false;
                    // Each error row pairs the offending path with its error for the error dialog
                    // built below.
                    SJctrError errInfo = new SJctrError(6, 22, RECNCTEXTPATHS_NOT_EQUIP_PATH);
                    SJctrErrorColumnData errData = new SJctrErrorColumnData(exdPhysicalPath, errInfo);
                    errList.add(errData);
                }
            }
        }

        // ターゲットポート情報存在チェック
        if (ret)
        {
            // This pass runs only if every path passed the existence pass. Each path's target port
            // id must resolve in the first target port manager.
            SJmoExdTargetPortInfoMgr targetPortMgr = exdTargetPortMgrList.get(0);
            for (SJmoExdPhysicalPathInfo exdPhysicalPath : exdPhysicalPathList)
            {
                boolean result = true;
                // 1つも無い場合はエラー
                if (targetPortMgr.getAlExdTargetPortInfo().size() == 0)
                {
                    result = false;
                }
                else
                {
                    int wwnId = exdPhysicalPath.getRmiExdPhysicalPathInfo().referTargetPortId();
                    // エレメントから取得
                    SJmoExdTargetPortInfo moExdTargetPortInfo = targetPortMgr.getExdTargetPortInfo(wwnId);
                    // 対象のエレメントが無ければエラー
                    if (moExdTargetPortInfo == null)
                    {
                        result = false;
                    }
                }
                // エラーの場合
                if (!result)
                {
                    // エラー有
                    ret = false;
                    SJctrError errInfo =
                            new SJctrError(6, 22, RECNCTEXTPATHS_NOT_EQUIP_TARGET);
                    SJctrErrorColumnData errData = new SJctrErrorColumnData(exdPhysicalPath, errInfo);
                    errList.add(errData);
                }
            }
        }

        // 再結線先の物理パス、物理ターゲットポートでの再結線が可能か
        if (ret)
        {
            // The path group list is fetched once and shared by the RSG checks of every path in
            // this pass.
            SJmoExdPathGroupInfoMgr pathGrpMgr = exdPathGrpMgrList.get(0);
            List<SJmoExdPathGroupInfo> pathGrpList = pathGrpMgr.getAlExdPathGroupInfo();
            for (SJmoExdPhysicalPathInfo exdPhysicalPath : exdPhysicalPathList)
            {

                // エラー情報クラス
                SJctrError errInfo = new SJctrError(6, 22, RESULT_NORMAL);

                // 割り当て先可能チェック
                // ポート単位・パスグループ単位
                if (!checkRsg(exdPhysicalPath, exdVolMgr, pathGrpList, rsgUtil, errInfo))
                {
                    // 再結線してイニシエータ・パスグループが未設定の場合はエラー
                    // エラー有
                    ret = false;
                    // Each path gets its own error object, because checkRsg writes the failing
                    // code into it and each row must keep its own code.
                    SJctrErrorColumnData errData = new SJctrErrorColumnData(exdPhysicalPath, errInfo);
                    errList.add(errData);
                }
            }
        }
        // ポート単位の再結線を選択状態にする
        byTargetDataModel.selectByPorts();

        // エラーチェック
        if (!ret)
        {
            // エラークラス
        	SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);
        	// The error dialog's controller is created as a related display. It receives the
        	// parent wizard's table and the collected rows, and the representative error picked
        	// from those rows becomes the thrown exception, with the dialog attached through
        	// setErrDisp.
        	SJctrErrorDataController errDc = (SJctrErrorDataController) getOwner().getDataController(rel);

            // エラー表示クラス設定
            errDc.setParameter(parentTbl, errList);
            // 代表エラーを返す
            SJctrError representErrorInfo = errDc.getRepresentativeError(errList, 5);
            SJcException exp = representErrorInfo.createException();
            exp.setErrDisp(rel);
            throw exp;
        }

        // This return is reached only when all three passes succeed. The by-port choice has
        // already been selected by then, and that selection also happens before an error is
        // thrown.
        return ret;
    }

    /**
     * 完了ボタン押下<br>
     * @return true:問題なし,false:エラーあり
     * @throws SJcException SJcException
     */
    @Override
    public boolean checkEndData()
    {
        // ret is never changed; every failure throws, so a normal return always reports success.
        boolean ret = true;

        // Port mode expands the selection to every path on the same initiator ports, and target
        // mode to every path on the same target ports. With neither selected the list is empty, so
        // no check runs and the confirmation data holds no paths.
        List<SJmoExdPhysicalPathInfo> targetPhysicalPathInfoList = null;

        // 再結線させる物理パス情報の一覧を取得する
        if (byTargetDataModel.isSelectPorts())
        {
            // ポート単位での再結線
            targetPhysicalPathInfoList = getPhysicalPathInfoByPorts(exdPhysicalPathList);
        }
        else  if (byTargetDataModel.isSelectWwns())
        {
            // ターゲットポート単位での再結線
            targetPhysicalPathInfoList = getPhysicalPathInfoByWwns(exdPhysicalPathList);
        }
        else
        {
            // どちらも選択されていない時
            targetPhysicalPathInfoList = new ArrayList<SJmoExdPhysicalPathInfo>(0);
        }

        // This is the same first path group manager used in checkConstructData, and its list is
        // shared by every per-path check below.
        SJmoExdPathGroupInfoMgr pathGrpMgr = exdPathGrpMgrList.get(0);
        List<SJmoExdPathGroupInfo> pathGrpList = pathGrpMgr.getAlExdPathGroupInfo();

        // エラー情報クラス
        SJctrError errInfo = new SJctrError(6, 22, RESULT_NORMAL);
        // Unlike checkConstructData, the first failing path ends the check with an exception, so
        // one errInfo can be reused. The two tests match checkRsg, but the codes differ by mode:
        // the PATH2 codes for port mode and the WWN2 codes for target mode.
        for (SJmoExdPhysicalPathInfo physicalPath : targetPhysicalPathInfoList)
        {
            // ポート単位での再結線時のチェック
            if (byTargetDataModel.isSelectPorts())
            {
                // 外部ポートがRSGに含まれるかチェック
                if (!isUsablePhysicalPathAtPort(physicalPath, rsgUtil))
                {
                    errInfo.setError(RECNCTEXTPATHS_UNUSABLE_RSGPORT_PATH2);
                    // エラーメッセージを返す
                    SJcException exp = errInfo.createException();
                    throw exp;
                }
                // 外部ポートに含まれる外部パスグループがRSGに含まれるかチェック
                else if (!isUsablePhysicalPathAtExtVol(physicalPath, exdVolMgr, pathGrpList, rsgUtil))
                {
                    // 再結線してイニシエータ・パスグループが未設定の場合はエラー
                    errInfo.setError(RECNCTEXTPATHS_UNUSABLE_RSGPG_PATH2);
                    // エラーメッセージを返す
                    SJcException exp = errInfo.createException();
                    throw exp;
                }
            }
            // ターゲットポート単位での再結線時のチェック
            else
            {
                // 外部ポートがRSGに含まれるかチェック
                if (!isUsablePhysicalPathAtPort(physicalPath, rsgUtil))
                {
                    errInfo.setError(RECNCTEXTPATHS_UNUSABLE_RSGPORT_WWN2);
                    // エラーメッセージを返す
                    SJcException exp = errInfo.createException();
                    throw exp;
                }
                // 外部ポートに含まれる外部パスグループがRSGに含まれるかチェック
                else if (!isUsablePhysicalPathAtExtVol(physicalPath, exdVolMgr, pathGrpList, rsgUtil))
                {
                    // 再結線してイニシエータ・パスグループが未設定の場合はエラー
                    errInfo.setError(RECNCTEXTPATHS_UNUSABLE_RSGPG_WWN2);
                    // エラーメッセージを返す
                    SJcException exp = errInfo.createException();
                    throw exp;
                }
            }
        }

        // キャッシュに保存
        SJctrMainteExtPathsConfirmData confirmData = new SJctrMainteExtPathsConfirmData();
        // The expanded path list goes into the confirmation data, not the original selection. The
        // manager lists loaded in checkConstructData go in with it.
        confirmData.setExdPhysicalPathInfo(targetPhysicalPathInfoList);
        confirmData.setExdSubsystemInfoMgr(exdSubsystemMgrList);
        confirmData.setExdProfileInfoMgr(exdProfileMgrList);
        confirmData.setExdTargetPortInfoMgr(exdTargetPortMgrList);
        confirmData.setPortDetail(portDetailList);
        // 配列に格納
        List<SJctrMainteExtPathsConfirmData> confirmDataList = new ArrayList<SJctrMainteExtPathsConfirmData>();
        confirmDataList.add(confirmData);
        // The data is stored as a one-element list under the confirmation data class, matching the
        // way this controller reads manager lists from the cache as lists.
        putCache(SJctrMainteExtPathsConfirmData.class, confirmDataList);

        return ret;

    }

    /**
     * 各ポートのパスを返します。<br>
     * @param physicalPathinfoList List<SJmoExdPhysicalPathInfo>
     * @return 各ポートのパス
     */
    private List<SJmoExdPhysicalPathInfo> getPhysicalPathInfoByPorts(List<SJmoExdPhysicalPathInfo> physicalPathinfoList)
    {

        // Holds the initiator port ids already expanded, so that two selected paths on the same
        // port add that port's paths only once.
        HashSet<Integer> port = new HashSet<Integer>(physicalPathinfoList.size());
        // 追加されたパスを全て保存する
        List<SJmoExdPhysicalPathInfo> retList = new ArrayList<SJmoExdPhysicalPathInfo>();
        // マネージャーはリストから割り出すことができる
        SJmoExdPhysicalPathInfoMgr physicalPathMgr = exdPhysicalPathMgrList.get(0);

        // 入力されたパスの数だけ最順する
        for (SJmoExdPhysicalPathInfo pathInfo : physicalPathinfoList)
        {
            // The manager lookup comes before the duplicate test, so it also runs for ports
            // already seen, and its result is then dropped.
            int portId = pathInfo.getRmiExdPhysicalPathInfo().referInitiatorPortId();
            // イニシエータポートから取得
            List<SJmoExdPhysicalPathInfo> getList = physicalPathMgr.getAlPhysicalPathInfoOfInitiatorPortId(portId);
            // 前に登録されて無いポートの場合に限り追加
            if (!port.contains(portId))
            {
                // Example: selected paths on ports 3, 3 and 5 give all paths of port 3 followed by
                // all paths of port 5. The second port-3 path adds nothing.
                retList.addAll(getList);
            }
            // The id is recorded after the test, so only the first path on each port triggers the
            // expansion. Adding an id that is already present leaves the set unchanged.
            port.add(portId);
        }

        // The result follows the order in which each port first appears in the input, and within a
        // port the order the manager returns.
        return retList;
    }

    /**
     * 各ターゲットポートのパスを返します。<br>
     * @param physicalPathinfoList List<SJmoExdPhysicalPathInfo>
     * @return 各ポートのパス
     */
    private List<SJmoExdPhysicalPathInfo> getPhysicalPathInfoByWwns(List<SJmoExdPhysicalPathInfo> physicalPathinfoList)
    {

        // Same scheme as getPhysicalPathInfoByPorts, keyed by target port id instead of initiator
        // port id.
        HashSet<Integer> wwn = new HashSet<Integer>(physicalPathinfoList.size());
        // 追加されたパスを全て保存する
        List<SJmoExdPhysicalPathInfo> retList = new ArrayList<SJmoExdPhysicalPathInfo>();
        // マネージャーはリストから割り出すことができる
        SJmoExdPhysicalPathInfoMgr physicalPathMgr = exdPhysicalPathMgrList.get(0);

        // 入力されたパスの数だけ最順する
        for (SJmoExdPhysicalPathInfo pathInfo : physicalPathinfoList)
        {
            int wwnId = pathInfo.getRmiExdPhysicalPathInfo().referTargetPortId();
            // ターゲットポートIDから取得
            List<SJmoExdPhysicalPathInfo> getList = physicalPathMgr.getAlPhysicalPathInfoOfTargetPortId(wwnId);
            // 前に登録されて無いポートの場合に限り追加
            if (!wwn.contains(wwnId))
            {
                // Example: selected paths on target ports 7, 9 and 7 yield the paths of target
                // port 7 and then those of 9.
                retList.addAll(getList);
            }
            wwn.add(wwnId);
        }

        return retList;
    }

    /**
     * マネージャー初期化処理<br>
     */
    private void initManager()
    {

        // Registers the physical path manager with the superclass by class; this controller never
        // refers to it directly afterwards.
        addManager(SJctrPhysicalPathManager.class);

    }

    /**
     * 本オブジェクトのDCが実行に必要なデータを得るためのSJmoGetDirectのセットを返すメソッド <br>
     * @return セット
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect()
    {
        // スーパー
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        // SJmoPortDetail
        {
            // Each fetch here has a null range and an empty filter list, so it asks for everything
            // of its kind. checkConstructData reads the results back from the cache under these
            // same kind classes.
            SJmoGetKind_IF kind = new SJmoGetPortDetail();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

            // SET
            set.add(new SJctrGetDirectWrapper(direct));

            // SJmoExdTargetPortInfoMgr
            kind = new SJmoGetExdTargetPortInfoMgr();
            // The local variables are reused for each kind, but a fresh filter list is created
            // every time, so no two fetch objects share one.
            range = null;
            filterList = new ArrayList<SJmoSearchTerm_IF>();
            direct = new SJmoGetDirect(kind, range, filterList);

            // SET
            set.add(new SJctrGetDirectWrapper(direct));

            // SJmoExdPhysicalPathInfoMgr
            kind = new SJmoGetExdPhysicalPathInfoMgr();
            range = null;
            filterList = new ArrayList<SJmoSearchTerm_IF>();
            direct = new SJmoGetDirect(kind, range, filterList);

            // SET
            set.add(new SJctrGetDirectWrapper(direct));

            // SJmoExdPathGroupInfoMgr
            kind = new SJmoGetExdPathGroupInfoMgr();
            range = null;
            filterList = new ArrayList<SJmoSearchTerm_IF>();
            direct = new SJmoGetDirect(kind, range, filterList);

            // SET
            set.add(new SJctrGetDirectWrapper(direct));

            // SJmoExdSubsystemInfoMgr
            kind = new SJmoGetExdSubsystemInfoMgr();
            range = null;
            filterList = new ArrayList<SJmoSearchTerm_IF>();
            direct = new SJmoGetDirect(kind, range, filterList);

            // SET
            set.add(new SJctrGetDirectWrapper(direct));

            // SJmoExdProfileInfoMgr
            kind = new SJmoGetExdProfileInfoMgr();
            range = null;
            filterList = new ArrayList<SJmoSearchTerm_IF>();
            direct = new SJmoGetDirect(kind, range, filterList);

            // SET
            set.add(new SJctrGetDirectWrapper(direct));

        }

        // 外部ボリュームMGR
        {
            // checkConstructData throws if the cached external volume manager list is null or
            // empty.
            SJmoGetKind_IF kind = new SJmoGetExdVolumeInfoMgr();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }

        // RSG取得
        {
            // checkConstructData also treats this result as required, and builds the RSG utility
            // from its first element.
            SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }

        // LDEV詳細情報
        {
            SJmoGetKind_IF kind = new SJmoGetLdevDetail();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }

        return set;
    }

    /**
     * 外部パスが割り当て可能かどうかチェックする。<br>
     * @param physicalPath SJmoExdPhysicalPathInfo
     * @param exdVolMgr e2e外部ボリューム情報MGR
     * @param pathGrpList 外部パスグループ情報リスト
     * @param rsgUtil RSGユーティリティ
     * @param errInfo エラー
     * @return true:問題なし,false:エラーあり
     */
    private boolean checkRsg(SJmoExdPhysicalPathInfo physicalPath,
            SJmoExdVolumeInfoMgr exdVolMgr,
            List<SJmoExdPathGroupInfo> pathGrpList,
            SJctrResourceGroupUtility rsgUtil,
            SJctrError errInfo)
    {
        // The port test runs first. The path group test runs only when the port passes, so at most
        // one code is written into errInfo.
        boolean result = true;

        // RSGにイニシエータが存在するか
        if (!isUsablePhysicalPathAtPort(physicalPath, rsgUtil))
        {
            // エラー有
            result = false;
            errInfo.setError(RECNCTEXTPATHS_UNUSABLE_RSGPORT);
        }
        // RSGに移動時のパスグループが存在するか
        else if (!isUsablePhysicalPathAtExtVol(physicalPath, exdVolMgr, pathGrpList, rsgUtil))
        {
            // 外部ボリュームのパスグループが割り当て不可能の場合
            // エラー有
            result = false;
            errInfo.setError(RECNCTEXTPATHS_UNUSABLE_RSGPG);
        }

        return result;
    }

    /**
     * 外部ポートの割り当て可否を判定するメソッド <br>
     * @param physicalPath SJmoExdPhysicalPathInfo
     * @param rsgUtil RSGユーティリティクラス
     * @return 割り当て可否
     */
    boolean isUsablePhysicalPathAtPort(SJmoExdPhysicalPathInfo physicalPath,
            SJctrResourceGroupUtility rsgUtil)
    {

        boolean result = true;

        SJmoPortIndex portIndex = new SJmoPortIndex();
        // The initiator port id is narrowed to short to fit the port index. It goes to the RSG
        // utility as a one-element list because that utility works on lists.
        portIndex.setSPort((short) physicalPath.getRmiExdPhysicalPathInfo().referInitiatorPortId());

        List<SJmoPortIndex> portList = new ArrayList<SJmoPortIndex>();
        portList.add(portIndex);

        // RSGに移動時のイニシエータが存在するか
        if (rsgUtil.extractImpossiblePort(portList).size() > 0)
        {
            // エラー有
            result = false;
        }

        // The path is unusable if the utility reports any port as impossible, and here the list
        // holds only this one port.
        return result;
    }

    /**
     * 外部パスグループの割り当て可否を判定するメソッド <br>
     * @param physicalPath SJmoExdPhysicalPathInfo
     * @param exdVolMgr 外部ボリュームMGR
     * @param pathGrpList 外部パスグループリスト
     * @param rsgUtil RSGユーティリティクラス
     * @return 割り当て可否
     */
    boolean isUsablePhysicalPathAtExtVol(SJmoExdPhysicalPathInfo physicalPath,
            SJmoExdVolumeInfoMgr exdVolMgr,
            List<SJmoExdPathGroupInfo> pathGrpList,
            SJctrResourceGroupUtility rsgUtil)
    {

        // 戻り値
        boolean result = true;
        // 外部ユーティリティクラス
        SJctrExtUtility extUtil = getComUtility().getExtUtility();

        // この物理パスID内のパスグループを全て取得
        int physicalPathId = physicalPath.getRmiExdPhysicalPathInfo().getId();
        // Gets every path group in pathGrpList that contains this physical path id.
        List<SJmoExdPathGroupInfo> pathGrpphysicalPathList = extUtil.getPathGroupListPhysicalPath(pathGrpList, physicalPathId);

        // 全パスグループにある外部ボリュームを取得
        // 保管用
        List<SJmoPgIndex> pgList = new ArrayList<SJmoPgIndex>(SJctrExtUtility.SUBSYSTEM_MAPVOL_MAX);
        List<Integer> ldkcList = new ArrayList<Integer>(SJmoDataMacro_IF.MAX_LDEV_LDKC);
        for (SJmoExdPathGroupInfo pathgrp : pathGrpphysicalPathList)
        {
            // Each path group's id selects its external volumes from the volume manager, and every
            // volume adds one (FB4, PG) pair. A volume reached through two path groups of this
            // path is added twice.
            int pathGrpId = pathgrp.getRmiExdPathGroupInfo().getPathGroupID();
            SJmoExdVolumeInfoOnPathGroup exdVolonPathGrp = exdVolMgr.getExdVolumeInfoOnPathGroup(pathGrpId);
            List<SJmoExdVolumeInfo> exdVolInfoList = exdVolonPathGrp.getAlExdVolumeInfo();

            // 抽出された外部ボリューム分だけ最順
            for (SJmoExdVolumeInfo exdVol : exdVolInfoList)
            {
                int fb4 = exdVol.getRmiExdVolumeInfo().getIFB4();
                int pg = exdVol.getRmiExdVolumeInfo().getIPG();

                // リストに設定
                SJmoPgIndex pgIndex = new SJmoPgIndex();
                pgIndex.setFB4(fb4);
                pgIndex.setPG(pg);
                pgList.add(pgIndex);
            }
        }

        // RSGに移動時のパスグループが存在するか
        if (rsgUtil.extractImpossiblePg(pgList).size() > 0)
        {
            // 外部ボリュームのパスグループが割り当て不可能の場合
            result = false;
        }

        // The path fails if the RSG utility reports any pair as impossible. One unusable volume on
        // any group containing the path is enough.
        return result;

    }
}
