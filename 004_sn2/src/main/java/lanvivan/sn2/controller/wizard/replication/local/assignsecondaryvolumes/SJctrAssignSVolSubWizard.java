/*
 * Defines the wizard that assigns secondary volumes to TI pairs. It has a single page, and its
 * confirm data is built from that page's data controller. Three static entry points each put the
 * user's selection into a parameter map under their own key: the selected PVols, the selected
 * PVol-MU entries, or one snapshot group. They then call makeWizard, which asks the data
 * controller to create and show the wizard. The error codes are public so the TI pair get
 * executers can report through them.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairConfirmData;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetIndex;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 2次ボリューム割当て用サブウィザード。
 */
public class SJctrAssignSVolSubWizard extends SJctrSubWizard {
    /** サブウィザード名 */
    public static final String TITLE = "ASSIGN_SVOLS";

    /** 2次ボリューム割り当て */
    private static final Class<?> CLASS_ASSIGN_SVOL = SJctrAssignSVolDC.class;
    /** 2次ボリューム割当て確認ダイアログ */
    private static final Class<?> CONFIRM_DC = SJctrAssignSVolConfirmDC.class;

    /** 2次ボリューム割り当て確認データのキー */
    public static final String KEY_ASSIGN_SVOL_CONFIRMDATA = "ASSIGN_SVOL_CONFIRMDATA";

    /** 論理矛盾エラーチェック１ */
    public static final int EC_LOGICALERR_CHK1  = 107001;
    /** 論理矛盾エラーチェック２ */
    public static final int EC_LOGICALERR_CHK2  = 107002;
    /** Pvolの最大選択数超過*/
    public static final int EC_OVER_SELECT_PVOL_NUM = 205089;
    /** SS Groupの最大選択数超過*/
    public static final int EC_OVER_SELECT_SSGRP_NUM = 205090;
    /**TIボリュームでないLDEVを選択*/
    public static final int EC_SELECT_LDEV_NOT_TIPVIL = 205091;
    /** 2次ボリューム待ちのペアなし*/
    public static final int EC_NO_ASSIGNSVOL_PAIR = 206165;
    /** 選択したPVolにTIペアなし*/
    public static final int EC_SELECT_PVOL_NO_ASSIGNSVOL_PAIR = 206166;
    /** 選択したPVolMUにTIペアなし*/
    public static final int EC_SELECT_PVOLMU_CANNOT_ASSIGNSVOL = 206167;
    /** 2次ボリューム選択画面にてLDEVなし*/
    public static final int EC_NO_SVOL = 206168;
    /**Assign VolumeできるSSGrpなし*/
    public static final int EC_NO_ASSIGNEDSVOL = 205092;
    /** ペア情報取得失敗 */
    public static final int EC_GET_PAIRINFO_FAILED = 207007;


    /**
     * The wizard has exactly one page, the assign DC. The confirm dialog is not listed here;
     * getConfirmClass supplies it separately.
     */
    @Override
    public Class<?>[] getClassList() {
        /* リストの作成 */
        Class<?>[] clsList = {CLASS_ASSIGN_SVOL};

        /* リストの返却 */
        return clsList;
    }

    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        /* コントローラの取得 */
        SJctrUserController uc = wizard.getOwner();

        /* DCの取得 */
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CLASS_ASSIGN_SVOL);
        // The cast relies on the related display data for CLASS_ASSIGN_SVOL resolving to an
        // SJctrAssignSVolDC instance.
        SJctrAssignSVolDC dc = (SJctrAssignSVolDC) uc.getDataController(related);

        // The page DC builds the confirm data, and its three parts are handed on to the apply
        // controller: the pairs to create, the unmapped S-Vols and the set of replaced S-Vols.
        SJctrCreateTIPairConfirmData confirmData = dc.createConfirmData();
        List<SJctrCreateTIPairInfo> createPairList = confirmData.getCreatePairList();
        List<SJmoPortLunDetail> unMapSVolList = confirmData.getUnMapSVolList();
        Set<Integer> replaceInfo = confirmData.getReplaceSVolSet();

        SJctrAssignSVolAC ac = new SJctrAssignSVolAC();
        // The apply controller receives the three collections together, so the confirm screen and
        // the later apply work from the same snapshot of the page's data.
        ac.setApplyList(createPairList, unMapSVolList, replaceInfo);

        // Registering the apply controller with the confirm dialog's related data is what links
        // the apply data to the confirm screen.
        SJctrRelatedDispDataObject confirmRelated = uc.getRelatedDispData(CONFIRM_DC);
        wizard.addConfirmData(ac, confirmRelated);
    }

    @Override
    public SJctrGuidance getTaskNameGuidance() {
        // The guidance key matches TITLE, so the task name shown and the sub-wizard name agree.
        return new SJctrGuidance("COMMON", "ASSIGN_SVOLS");
    }

    @Override
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }

    /**
     * ＴＩペア 2次ボリュームの割当ウィザード("ASSIGN_SVOLS")の起動。
     * TIPVolからの呼び出し。
     *
     * @param dc データコントローラ
     * @param pVolList 選択されたTIPVOLの情報格納List
     */
    public static void makeAssignSVolWizardAtTIPVol(SJctrDataController dc, List<SJmoLdevIndex> pVolList){
        // Each entry point uses a distinct map key, so the wizard can tell whether it started from
        // PVols, PVol-MUs or a snapshot group.
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        param.put("KEY_SELECTED_PVOL", pVolList);
        makeWizard(dc, param);
    }

    /**
     * ＴＩペア 2次ボリュームの割当ウィザード("ASSIGN_SVOLS")の起動。
     * TIPVolMuからの呼び出し。
     *
     * @param dc データコントローラ
     * @param tiPVolMuList すでに選択されたTIPVOLMuの情報格納List
     */
    public static void makeAssignSVolWizardAtPVolMu(SJctrDataController dc, List<SJmoTiPvolMu> tiPVolMuList){
        // The PVol-MU list is passed as is under its own key.
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        param.put("KEY_SELECTED_PVOL_MU", tiPVolMuList);
        makeWizard(dc, param);
    }

    /**
     * ＴＩペア 2次ボリュームの割当ウィザード("ASSIGN_SVOLS")の起動。
     * SnapshotGroupからの呼び出し。
     *
     * @param dc データコントローラ
     * @param ssGrp 選択されたSnapshotGroupの情報
     */
    public static void makeAssignSVolWizardAtSSGrp(SJctrDataController dc, SJmoSnapshotSetIndex ssGrp){
        // A single group is wrapped in a one-element list because the parameter map holds only
        // lists. The snapshot group executer accepts at most one element.
        List<SJmoSnapshotSetIndex> ssGrpList = new ArrayList<SJmoSnapshotSetIndex>();
        ssGrpList.add(ssGrp);

        Map<String, List<?>> param = new HashMap<String, List<?>>();
        param.put("KEY_SELECTED_SSGRP", ssGrpList);
        makeWizard(dc, param);
    }

    /**
     * ＴＩペア 2次ボリュームの割当ウィザード("ASSIGN_SVOLS")の起動。
     *
     * @param dc データコントローラ
     * @param param　選択された情報を格納したdataMap
     */
    private static void makeWizard(SJctrDataController dc, Map<String, List<?>> param){
        /* ウィザードの起動 */

        // ウィザードのサブクラスを設定
        SJctrRelatedDispDataObject wizardRelated = dc.createWizard(SJctrAssignSVolSubWizard.class, param);
        // 起動
        dc.addUpdateDisp(wizardRelated);
    }
}
