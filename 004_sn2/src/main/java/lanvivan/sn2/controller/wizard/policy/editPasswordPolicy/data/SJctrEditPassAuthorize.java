/*
 * Decides whether a wizard function may launch, overriding three checks of an encryption
 * authorizer base class: a role check against a fixed authority number, a licence check for the
 * encryption program product, and a product model check. Each check returns true to allow launch
 * and false to block it.
 */
package lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.data;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.encryption.SJctrEncryptionAuthorize;
import lanvivan.sn2.sn2com.utility.SJsncProductModelUty;

public class SJctrEditPassAuthorize extends SJctrEncryptionAuthorize {
	/*-------------------------------------------------------*/
	/**
	 * ダイアログ起動用権限
	 */
	/*-------------------------------------------------------*/
	private static final int ROLE = 29;
	
	/*-------------------------------------------------------*/
    /**
     *    ユーザの権限による機能起動可否判定.<br>
     *     <br>
     *
     *@return      true : 機能を起動可
     *             false: 機能を起動不可
     */
    /*-------------------------------------------------------*/
    @Override
    protected boolean isEnableRole() {
        boolean result = false ;
        SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
        // The answer is just the role container's authority check for ROLE, so it comes from the
        // logged-in user's role resources.
        result = roleResource.checkAuthority(ROLE);
        return result;
    }
    /*-------------------------------------------------------*/
    /**
     *    ライセンス(PP)による機能起動可否判定.<br>
     *    super.isEnablePPをOverride<br>
     *     <br>
     *
     *@return      true : 機能を起動可
     *             false: 機能を起動不可
     */
    /*-------------------------------------------------------*/
    @Override
    protected boolean isEnablePP() {
        boolean result = false ;
        // The licence container supplies the program product check, and launch depends on the
        // encryption program product being licensed.
        SJctrLicenseContainer license = getContainer().getLisenceContainer();
        result = super.isEnablePP();
        result = license.checkPP(SJctrLicenseContainer.PPID_ENCRYPTION);
        return result;
    }
    
    /*-------------------------------------------------------*/
    /**
     *    機能起動可否判定.<br>
     *    製品モデルが20の場合は起動不可<br>
     *     <br>
     *
     *@return      true : 機能を起動可
     *             false: 機能を起動不可
     */
    /*-------------------------------------------------------*/
    @Override
    protected boolean isEnableResource() {
        // Defaults to true, so every product model value other than the one tested below allows
        // launch.
        boolean rtn = true;
        if(SJsncProductModelUty.getProductModel() == 20){
        	rtn = false;
        }
        return rtn;
    }

}
