/*
 * Drives TI pair retrieval when the wizard starts from PVols with mirror numbers. The selection
 * list is cached in the protected selectPVolMuList, which the snapshot group subclass fills
 * itself. Each entry is sent as an LDEV plus MU, and the response is read through the same output
 * type as the PVol path. checkGetInfo reports selected entries that have no assignable pair.
 * Unlike the PVol path, this class sets no selection limit and performs no status check.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFgetTiPairInfo;
import lanvivan.serverux.dataimpl.MRCFgetTiPairList;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolMu;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolMuPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolMuParam;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolPairInfo_OUT;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetMRCFgetTiPvolMuParam;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;

/**
 * 2次ボリューム割当てウィザードTIPairGet処理クラス
 * PVol(MU付ミラー)選択からの呼び出し用
 *
 */
public class SJctrTIPairGetExecuter_PVolMU extends SJctrTIPairGetExecuter {

    /** ユーザが選択したＰＶｏｌ情報 */
    protected List<SJmoTiPvolMu> selectPVolMuList = Collections.emptyList();

    /*
     * (非 Javadoc)
     *
     * @see
     * lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes
     * .SJctrTIPairGetExecuter#checkInputData(java.util.List)
     */
    @Override
    public boolean checkInputData(List<?> inputDataList) {
        // S-Vol選択可のPvolでないものが選択されている
        for (Object inputData : inputDataList) {
            // Any element that is not an SJmoTiPvolMu is reported as logical error 1.
            if (inputData instanceof SJmoTiPvolMu) {
                // チェック対象のクラスはSJmoTiPvolMuのインスタンス
            } else {
                // ありえないデータ
                SJctrCreateTIPairUtility.createError(SJctrAssignSVolSubWizard.EC_LOGICALERR_CHK1);
            }
        }

        // ミラーナンバー付ユーザの選択ＬＤＥＶ情報のキャッシュ
        selectPVolMuList = (List<SJmoTiPvolMu>) inputDataList;

        // チェック完了
        return true;
    }


    /**
     * This path does not verify the selection against any cached data.
     */
    @Override
    public boolean checkConstractData() {
        // とくに処理なし

        // チェック完了
        return true;
    }

    @Override
    protected SJmoGetKind_IF createGetInputData() {
        // The array length follows the cached selection, whether it came from checkInputData or
        // from a subclass.
        int getNum = selectPVolMuList.size();

        // 情報取得パラメータの設定開始
        MRCFgetTiPvolMuParam param = new MRCFgetTiPvolMuParam();

        // PVOLミラーナンバーリストの作成
        MRCFgetTiPvolMu[] getPVolMuArray = new MRCFgetTiPvolMu[getNum];
        for (int index = 0; index < getNum; index++) {
            SJmoTiPvolMu pVolMu = selectPVolMuList.get(index);

            MRCFgetTiPvolMu getPVolMu = new MRCFgetTiPvolMu();

            //LDEVIndexの設定
            RJiLDEVIndex pvol = new RJiLDEVIndex();
            // Each request entry pairs the LDEV triple with the selection's mirror number.
            pvol.setLDEVIndex(pVolMu.getSLdkc(), pVolMu.getSCu(), pVolMu.getSLdev());
            getPVolMu.setPvol(pvol);

            //MUをセット
            getPVolMu.setMu(pVolMu.getMu());

            getPVolMuArray[index] = getPVolMu;
        }

        // TIペア情報取得クラスのインプットを作成
        MRCFgetTiPvolMuPairInfo_IN input = new MRCFgetTiPvolMuPairInfo_IN();

        // The filled array is wrapped in a separate parameter object, and that object is the one
        // set on the request input.
        MRCFgetTiPvolMuParam tiPVolParam = new MRCFgetTiPvolMuParam();
        tiPVolParam.setTiPvolMu(getPVolMuArray);
        input.setTiPvolMu(tiPVolParam);

        // 設定完了
        return new SJctrGetMRCFgetTiPvolMuParam(input);
    }



    @Override
    protected List<SJctrCreateTIPairInfo> getTIPair() {
        List<SJctrCreateTIPairInfo> retList = Collections.emptyList();
        SJmoThroughRmiData getInfo = getThroughRmiData();

        // The PVol-MU request is answered with the same output type as the PVol request, so the
        // parsing matches getTIPair in the PVol executer.
        MRCFgetTiPvolPairInfo_OUT outPut = (MRCFgetTiPvolPairInfo_OUT)getInfo.getObjRmi();
        MRCFgetTiPairList tiPairInfoList = outPut.getDataInf();
        MRCFgetTiPairInfo[] tiPairInfoArray = tiPairInfoList.getTiPairInfo();

        // The raw pair array is filtered by the inherited createAvailablePairList.
        retList = createAvailablePairList(tiPairInfoArray);

        return retList;
    }

    @Override
    protected boolean checkGetInfo(List<SJctrCreateTIPairInfo> tiPairList){
        // A null list is reported as EC_NO_ASSIGNSVOL_PAIR. An empty list instead makes every
        // selected entry fail the search below.
        if (tiPairList == null) {
            // TIペアなし
            SJctrCreateTIPairUtility.createError(SJctrAssignSVolSubWizard.EC_NO_ASSIGNSVOL_PAIR);
        }

        // ペア表ソート用コンパレータの取得
        Comparator<Object> pVolComp = SJctrCreateTIPairInfo.CreatePVoMuComparator();

        // エラー時の表情報のリストを作成
        List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(selectPVolMuList.size());

        for (SJmoTiPvolMu selectPVolMu : selectPVolMuList) {
            // A negative search result means the LDEV-MU entry has no pair that a secondary volume
            // can be assigned to.
            if (Collections.binarySearch(tiPairList, selectPVolMu, pVolComp) < 0) {
                // リストにTIペアなし！
                SJctrError err = new SJctrError(209, 22,
                        SJctrAssignSVolSubWizard.EC_SELECT_PVOLMU_CANNOT_ASSIGNSVOL);
                // Each error row is keyed by the selected SJmoTiPvolMu.
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(selectPVolMu, err);
                errColumnList.add(errColumn);
            }
        }

        if (!errColumnList.isEmpty()) {
            // 表のキーのみのレコードリストの作成
            List<SJmoTiPvolMu> errPVolMuList = new ArrayList<SJmoTiPvolMu>(errColumnList.size());
            for (SJctrErrorColumnData errColumn : errColumnList) {
                SJmoTiPvolMu PVolMu = (SJmoTiPvolMu) errColumn.getKeyObj();
                errPVolMuList.add(PVolMu);
            }
            // The keys are sorted into natural order before they fill the table.
            Collections.sort(errPVolMuList);

            // エラー情報即格納クラスにエラー用表情報(SJmoTiPvolMuのリスト)を格納して返却
            SJctrPVolMuErrorTableModel errTable = new SJctrPVolMuErrorTableModel();
            // The model is set up in the same order as the PVol error table, with makeDataModel
            // running after the keys are set.
            errTable.setDataController(dc);
            errTable.initGuidance(dc.getOwner().getComUtility());
            errTable.createModelDirect();
            errTable.divideModelData(dc.getProxy().getModelDataMap());
            errTable.setTableKeyData(errPVolMuList);
            errTable.makeDataModel();

            // Unlike the PVol path, this call also passes the inherited PVOLMU_COMP.
            SJctrCreateTIPairUtility.createErrorTable(dc, errTable, errColumnList, PVOLMU_COMP);
        }

        // Returns true on every path. Errors are signalled through createError and the error
        // table.
        return true;
    }
}
