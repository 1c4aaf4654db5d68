/*
 * Supplies the wizard steps for verifying LDEVs. constructConfirmData reads the verify confirm
 * data cached on the wizard window controller's proxy, builds an SJctrVerifyLDEVsAC from its LDEV
 * detail list, and registers that with the wizard under the confirm controller class that
 * getConfirmClass also returns. The same method records whether the host is local. getPassId reads
 * that flag, so it returns "USER_PASS" only after constructConfirmData has run on a local host.
 */
package lanvivan.sn2.controller.wizard.cvs.verifyldevs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

/**
 * <p>件名: Storage Navigator 2 ControllerサブWizard</p>
 * <p>説明: VerifyLDEVsサブWizard</p>
 */
public class SJctrVerifyLDEVsSubWizard extends SJctrSubWizard {

    //ローカルフラグ
    private boolean bLocalHost = false;

    /**
     * 確認データクラスを登録する
     * @param wizard SJctrWizardWindowDC
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {

        //ユーザコントロール呼び出し
        SJctrUserController uc = wizard.getOwner();
        //ラップ用Token
        SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
        //確認画面を呼び出す時にコントローラを取得
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);

        //ローカルフラグ
        bLocalHost = uc.getAuthorizeContainer().getSystemParamContainer().isLocalHost();

        //Applyリスト保持
        List<?> confirmDataList = dc.getProxy().getCache(SJctrCVSMacro.KEY_CLASS_VERIFY_LDEVS);

        //データが無い場合はReturn
        if (confirmDataList == null || confirmDataList.size() == 0) {

            // An empty or absent cache logs a warning and returns before addConfirmData, so this
            // sub-wizard registers nothing on the confirm page.
            SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "confirmDataList not found");

            return;
        }

        SJctrVerifyLDEVsAC ac = new SJctrVerifyLDEVsAC();

        // Only the first cached element is used.
        SJctrVerifyLDEVsConfirmData confirmData = (SJctrVerifyLDEVsConfirmData)confirmDataList.get(0);

        // If the detail list is null, the AC is still registered but gets no apply list.
        if (confirmData.getLdevDetailList() != null) {
            List<SJctrLDEVDetail> LDEVList = confirmData.getLdevDetailList();
            // The first detail's settings apply to the whole list.
            boolean autoCorrectMode = LDEVList.get(0).getVerifyLDEVsAutoCorrect();
            // The error count is stored as text, so "10" becomes a stop count of 10.
            int errorStopCount = Integer.parseInt(LDEVList.get(0).getVerifyLDEVsNumberOfErrors());
            ac.setApplyList(LDEVList, autoCorrectMode, errorStopCount);
        }

        //確認画面に登録
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(SJctrCVSMacro.KEY_CLASS_VERIFYLDEVS_CONFIRMDC);
        // The AC is paired with the related display data for the confirm controller class.
        wizard.addConfirmData(ac, related);

    }

    /**
     * クラスリストを返す
     * @return クラスリスト
     */
    @Override
    public Class<?>[] getClassList(){
        // The wizard has a single page controller.
        Class<?>[] clsList = {
            SJctrCVSMacro.KEY_CLASS_VERIFYLDEVSDC
        };
        return clsList;
    }

    /**
     * タスク名を返す
     * @return タスク名
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", "VERIFY_LDEV");
    }

    /**
     * 確認ページコントローラを返す
     * @return confirmClass
     */
    @Override
    public Class<?> getConfirmClass() {
        return SJctrCVSMacro.KEY_CLASS_VERIFYLDEVS_CONFIRMDC;
    }

    /**
     * ライセンスIDを返す
     * @return ライセンスID
     */
    @Override
    public String getPassId() {
        // bLocalHost stays false until constructConfirmData sets it, so before that the superclass
        // value is returned.
        String rtn = super.getPassId();
        if (bLocalHost) {
            rtn = "USER_PASS";
        }
        return rtn;
    }
}
