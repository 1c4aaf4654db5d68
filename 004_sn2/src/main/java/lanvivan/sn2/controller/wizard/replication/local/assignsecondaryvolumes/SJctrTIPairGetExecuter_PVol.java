/*
 * Drives TI pair retrieval when the wizard starts from selected PVols. checkInputData validates
 * the selection and caches it in selectPVolList. checkConstractData checks each cached LDEV
 * against the TI PVol status. createGetInputData turns the list into a pair-info request,
 * getTIPair reads the response and filters it, and checkGetInfo reports selected PVols that have
 * no assignable pair. Every later step reads selectPVolList, so checkInputData must run first;
 * until it does, the list is empty.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFgetTiPairInfo;
import lanvivan.serverux.dataimpl.MRCFgetTiPairList;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolPairInfo_OUT;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolPairParam;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetMRCFgetTiPvolPairParam;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 2次ボリューム割当てウィザードTIPairGet処理クラス
 * PVol選択からの呼び出し用
 *
 */
public class SJctrTIPairGetExecuter_PVol extends SJctrTIPairGetExecuter {

    /** ユーザが選択したＰＶｏｌ情報 */
    private List<SJmoLdevIndex> selectPVolList = Collections.emptyList();

    /** 選択したＰＶｏｌ情報の最大選択数*/
    private final int MAX_SELECT_PVOL_NUM = 32;


    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes.SJctrTIPairGetExecuter#checkInputData(java.util.List)
     */
    @Override
    public boolean checkInputData(List<?> inputDataList) {
        // S-Vol選択可のPvolでないものが選択されている
        for (Object inputData : inputDataList) {
            // Any element that is not an SJmoLdevIndex is reported as logical error 1.
            if (inputData instanceof SJmoLdevIndex) {
                // チェック対象のクラスはSJmoLdevIndexのインスタンス
            } else {
                // ありえないデータ
                SJctrCreateTIPairUtility.createError(SJctrAssignSVolSubWizard.EC_LOGICALERR_CHK1);
            }
        }

        /* LDEVの選択は最大値を超えていない */
        if (inputDataList.size() > MAX_SELECT_PVOL_NUM) {
            // The limit is checked after the type check. For example, 33 selected LDEVs exceeds
            // MAX_SELECT_PVOL_NUM (32) and is reported as EC_OVER_SELECT_PVOL_NUM.
            SJctrCreateTIPairUtility.createError(SJctrAssignSVolSubWizard.EC_OVER_SELECT_PVOL_NUM);
        }

        // ユーザの選択ＬＤＥＶ情報のキャッシュ
        selectPVolList = (List<SJmoLdevIndex>) inputDataList;

        // チェック完了
        return true;
    }


    /**
     * Verifies that every selected LDEV appears among the TI PVols in the cached status data.
     */
    @Override
    public boolean checkConstractData() {
        // ＴＩボリューム情報
        List<SJmoTiPvolStatus> tiPVolStatusList = (List<SJmoTiPvolStatus>) getCache(SJmoGetTiPvolStatus.class);
        // A missing or empty status cache is logged and reported as logical error 2. The get(0)
        // below needs at least one entry.
        if (tiPVolStatusList == null || tiPVolStatusList.isEmpty()) {
            SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "SJmoTiPvolStatus is null or Empty.");
            SJctrCreateTIPairUtility.createError(SJctrAssignSVolSubWizard.EC_LOGICALERR_CHK2);
        }
        // Only the first status entry is consulted.
        SJmoTiPvolStatus tiPVolStatusInfo = tiPVolStatusList.get(0);

        // ＴＩＰＶＯＬ情報
        SJmoTiPvolInfo[] tiPVolArray = tiPVolStatusInfo.getTiPvolInfo();

        // ユーザが選択した情報が、ＴＩペア情報に含まれているか確認
        for (SJmoLdevIndex selectPVol : selectPVolList) {
            // Arrays.binarySearch compares the array's elements against the SJmoLdevIndex key.
            // tiPVolArray must therefore be sorted ascending, and its elements must be comparable
            // with an SJmoLdevIndex. A negative result means the LDEV is not a TI PVol.
            int index = Arrays.binarySearch(tiPVolArray, selectPVol);
            if (index < 0) {
                // 選択したLDEVが存在しない
                SJctrCreateTIPairUtility.createError(SJctrAssignSVolSubWizard.EC_SELECT_LDEV_NOT_TIPVIL);
            }
        }


        // チェック完了
        return true;
    }

    @Override
    protected SJmoGetKind_IF createGetInputData() {
        // One count sizes both the PVol number and the LDEV array, so the two always agree.
        int getNum = selectPVolList.size();

        // 情報取得パラメータの設定開始
        MRCFgetTiPvolPairParam param = new MRCFgetTiPvolPairParam();
        param.setPvolNum(getNum);

        // ＬＤＥＶインデックスリストの作成
        RJiLDEVIndex[] getLdevArray = new RJiLDEVIndex[getNum];
        for (int index = 0; index < getNum; index++) {
            SJmoLdevIndex pVolIndex = selectPVolList.get(index);
            RJiLDEVIndex getLdev = new RJiLDEVIndex();
            // Each selection is copied into the request as its LDKC, CU and LDEV triple, in
            // selection order.
            getLdev.setLDEVIndex(pVolIndex.getSLdkc(), pVolIndex.getSCu(), pVolIndex.getSLdev());
            getLdevArray[index] = getLdev;
        }
        param.setPvolList(getLdevArray);

        // TIペア情報取得クラスのインプットを作成
        MRCFgetTiPvolPairInfo_IN input = new MRCFgetTiPvolPairInfo_IN();
        input.setTiPvolPairParam(param);

        // 設定完了
        return new SJctrGetMRCFgetTiPvolPairParam(input);
    }

    @Override
    protected List<SJctrCreateTIPairInfo> getTIPair() {
        List<SJctrCreateTIPairInfo> retList = Collections.emptyList();
        // Returns the RMI response to the request built by createGetInputData.
        SJmoThroughRmiData getInfo = getThroughRmiData();

        // The response is cast to the PVol pair-info output type.
        MRCFgetTiPvolPairInfo_OUT outPut = (MRCFgetTiPvolPairInfo_OUT)getInfo.getObjRmi();
        MRCFgetTiPairList tiPairInfoList = outPut.getDataInf();
        MRCFgetTiPairInfo[] tiPairInfoArray = tiPairInfoList.getTiPairInfo();

        // The raw pair array is filtered by the inherited createAvailablePairList, and that result
        // replaces the empty initial list.
        retList = createAvailablePairList(tiPairInfoArray);

        return retList;
    }

    @Override
    protected boolean checkGetInfo(List<SJctrCreateTIPairInfo> tiPairList){
        // A null list is reported as EC_NO_ASSIGNSVOL_PAIR. An empty list is not caught here;
        // instead every selected PVol fails the search below.
        if (tiPairList == null) {
            // TIペアなし
            SJctrCreateTIPairUtility.createError(SJctrAssignSVolSubWizard.EC_NO_ASSIGNSVOL_PAIR);
        }

        // ペア表ソート用コンパレータの取得
        Comparator<Object> pVolComp = SJctrCreateTIPairInfo.CreatePVolComparator();

        // エラー時の表情報のリストを作成
        List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(selectPVolList.size());

        for (SJmoLdevIndex selectPVol : selectPVolList) {
            // Collections.binarySearch needs tiPairList sorted by pVolComp. For example, if three
            // PVols are selected and one has no pair, exactly one error column is collected for
            // it.
            if (Collections.binarySearch(tiPairList, selectPVol, pVolComp) < 0) {
                // リストにTIペアなし！
                SJctrError err = new SJctrError(209, 22,
                        SJctrAssignSVolSubWizard.EC_SELECT_PVOL_NO_ASSIGNSVOL_PAIR);
                // Each error row is keyed by the selected LDEV itself, so the error table can be
                // matched back to the selection.
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(selectPVol, err);
                errColumnList.add(errColumn);
            }
        }

        // The error table is built only when at least one selected PVol lacks a pair.
        if (!errColumnList.isEmpty()) {
            // 表のキーのみのレコードリストの作成
            List<SJmoLdevIndex> errLdevList = new ArrayList<SJmoLdevIndex>(errColumnList.size());
            for (SJctrErrorColumnData errColumn : errColumnList) {
                SJmoLdevIndex errLdev = (SJmoLdevIndex)errColumn.getKeyObj();
                errLdevList.add(errLdev);
            }
            // The keys are sorted into natural order before the table model is filled.
            Collections.sort(errLdevList);

            // エラー情報即格納クラスにエラー用表情報(SJmoLdevIndexのリスト)を格納して返却
            SJctrPVolErrorTableModel errTable = new SJctrPVolErrorTableModel();
            // The model is set up step by step: data controller, guidance, model creation, model
            // data split, keys. makeDataModel runs last, after the keys are set.
            errTable.setDataController(dc);
            errTable.initGuidance(dc.getOwner().getComUtility());
            errTable.createModelDirect();
            errTable.divideModelData(dc.getProxy().getModelDataMap());
            errTable.setTableKeyData(errLdevList);
            errTable.makeDataModel();

            // The utility receives both the table and the per-row errors.
            SJctrCreateTIPairUtility.createErrorTable(dc, errTable, errColumnList);
        }

        // Returns true on every path. Problems are signalled through createError and the error
        // table, not through the return value.
        return true;
    }

}
