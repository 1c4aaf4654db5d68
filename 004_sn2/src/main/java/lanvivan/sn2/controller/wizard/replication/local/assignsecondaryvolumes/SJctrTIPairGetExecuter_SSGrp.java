/*
 * Drives TI pair retrieval when the wizard starts from one snapshot group. It accepts a single
 * snapshot set index and finds that group in the inherited tiSSPairList. It then fills the
 * inherited selectPVolMuList with the group's PVol-MU entries, so the parent's request building
 * and getTIPair work on the group's members. checkGetInfo only checks that at least one assignable
 * pair came back.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetIndex;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;

/**
 * 2次ボリューム割当てウィザードTIPairGet処理クラス
 * SnapshotGroup選択からの呼び出し用
 *
 */
public class SJctrTIPairGetExecuter_SSGrp extends SJctrTIPairGetExecuter_PVolMU {

    /** ユーザが選択したＳＳグループ情報 */
    private SJmoSnapshotSetIndex selectSSGrp = null;

    /** 選択したＳＳグループ情報の最大選択数*/
    private final int MAX_SELECT_SSGRP_NUM = 1;

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes.SJctrTIPairGetExecuter#checkInputData(java.util.List)
     */
    @Override
    public boolean checkInputData(List<?> inputDataList) {
        // SSグループ選択可でないものが存在
        for (Object inputData : inputDataList) {
            // Any element that is not an SJmoSnapshotSetIndex is reported as logical error 1.
            if (inputData instanceof SJmoSnapshotSetIndex) {
                // チェック対象のクラスはSJmoSnapshotSetIndexのインスタンス
            } else {
                // ありえないデータ
                SJctrCreateTIPairUtility.createError(SJctrAssignSVolSubWizard.EC_LOGICALERR_CHK1);
            }
        }

        /* SSグループの選択は最大値を超えていない */
        if (inputDataList.size() > MAX_SELECT_SSGRP_NUM) {
            // MAX_SELECT_SSGRP_NUM is 1, so selecting two groups is reported as
            // EC_OVER_SELECT_SSGRP_NUM.
            SJctrCreateTIPairUtility.createError(SJctrAssignSVolSubWizard.EC_OVER_SELECT_SSGRP_NUM);
        }

        // ユーザの選択ＳＳグループのキャッシュ
        selectSSGrp = (SJmoSnapshotSetIndex)inputDataList.get(0);

        // チェック完了
        return true;
    }


    @Override
    public boolean checkConstractData() {
        // Reads the inherited tiSSPairList, which must already be populated when this check runs.
        SJmoTiSnapshotPair[] tiSSPairArray = tiSSPairList.getSnapshotPair();

        // 選択したＳＳグループ情報を見つけておく
        int selSSGrpId = selectSSGrp.getIndex();
        SJmoTiSnapshotPair selectSSGrpPair = null;

        // Linear search for the group whose snapshot ID equals the selected index. The first match
        // wins.
        for (SJmoTiSnapshotPair tiSSPair : tiSSPairArray) {
            if (tiSSPair.getSnapshotID() == selSSGrpId) {
                selectSSGrpPair = tiSSPair;
                break;
            }
        }

        if (selectSSGrpPair == null) {
            // The log labels the ID as LDEVID and prints it in decimal.
            SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData",
                    "TiSnapshotPair not Found. LDEVID = " + SJctrComUtility.toDecString(selSSGrpId));
            // A group not found in the snapshot pair data is reported as logical error 2.
            SJctrCreateTIPairUtility.createError(SJctrAssignSVolSubWizard.EC_LOGICALERR_CHK2);
        }

        SJmoTiPvolMu[] pairArray = selectSSGrpPair.getPvolMu();
        // Replaces the inherited selection with a new list of the group's PVol-MU entries, which
        // createGetInputData then sends.
        selectPVolMuList = new ArrayList<SJmoTiPvolMu>(pairArray.length);
        for (SJmoTiPvolMu tiPair : pairArray) {
            selectPVolMuList.add(tiPair);
        }

        // チェック完了
        return true;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes.SJctrTIPairGetExecuter_PVolMU#checkGetInfo(java.util.List)
     */
    @Override
    protected boolean checkGetInfo(List<SJctrCreateTIPairInfo> tiPairList){
        // An empty result also counts as no pair. There is no per-member check against the
        // returned pairs, unlike in the parent.
        if (tiPairList == null || tiPairList.isEmpty()) {
            // TIペアなし
            SJctrCreateTIPairUtility.createError(SJctrAssignSVolSubWizard.EC_NO_ASSIGNSVOL_PAIR);
        }

        return true;
    }
}
