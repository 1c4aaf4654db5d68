/*
 * Decides whether the Encryption feature is enabled for the current user. The license check is
 * skipped on a local host. The role check needs every storage-read role and at least one
 * Encryption business role. The resource check turns the feature off for product model 20.
 */
package lanvivan.sn2.controller.wizard.encryption;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.sn2com.utility.SJsncProductModelUty;

/**
 * <p>件名: Storage Navigator 2 Controller</p>
 * <p>説明: Encryption権限</p>
 */
public class SJctrEncryptionAuthorize extends SJctrDefaultAuthorize {
    /** Storage参照系権限 */
    private static final int [] ENC_READ_ROLE_STORAGE = {
        32
    };

    /** Encryption業務権限 */
    private static final int [] ENC_READ_ROLE = {
        20,
        21,
        22,
        23,
        24
    };

    /**
     * ライセンス
     * @return ライセンスの状態
     */
    @Override
    protected boolean isEnablePP() {
        boolean result = true;
        SJctrLicenseContainer license = getContainer().getLisenceContainer();
        SJctrSystemParamContainer sysCtnr = getContainer().getSystemParamContainer();

        //ローカルホストでない場合のみチェック
         if (! sysCtnr.isLocalHost()) {
             // Because result starts true, it ends up equal to the license check for the Storage
             // Navigator program product.
             result &= license.checkPP(SJctrLicenseContainer.PPID_SN);
         }
        return result;
    }

    /**
     * ロール
     * @return ロールの状態
     */
    @Override
    protected boolean isEnableRole() {
        SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
        boolean result = true;

        // Storage参照系権限が確認できるかどうか
        boolean storageresult = true;
        // Encryption上でのボタンが有効にできるかの確認
        boolean encryptionresult = false;
        for (int i=0; i< ENC_READ_ROLE_STORAGE.length; i++) {
            // AND-accumulation from true means every listed ID must pass. With the single ID 32,
            // this equals that one check.
            storageresult &= roleResource.checkAuthority(ENC_READ_ROLE_STORAGE[i]);
        }
        // Encryption業務権限が確認できるかどうか
        for (int i=0; i< ENC_READ_ROLE.length; i++) {
            // OR-accumulation from false means any one of IDs 20 through 24 is enough. For
            // example, holding only 22 gives true.
            encryptionresult |= roleResource.checkAuthority(ENC_READ_ROLE[i]);
        }
        // 両方に権限があることが必要
        result = (storageresult & encryptionresult);
        // True only when both conditions hold.
        return result;
    }

    /**
     * リソース(ルートの状態が正常)
     * @return リソースの状態
     */
    @Override
    protected boolean isEnableResource() {
        boolean rtn = true;

        //製品モデル20の場合は対応しない
        if (SJsncProductModelUty.getProductModel() == 20) {
            // Every other model leaves the resource enabled.
            rtn = false;
        }
        return rtn;
    }
}
