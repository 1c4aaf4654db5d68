/*
 * Answers three yes/no checks that gate an operation: two role capabilities, the required program
 * products, and a resource check. In host mode, the resource check refuses an MPC body and also
 * any product model other than H. All data comes from getContainer() and SJctrOptionMonitorUtility
 * at call time, and the class keeps no state.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editmoncus;

import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;

/**
 * 機能：監視 CU の編集－権限設定クラス
 */
public class SJctrAuthorizeEditMonitoringCUs extends SJctrDefaultAuthorize{

	//  定数
	protected static final int CAP_STORAGE_READ = 32;
	protected static final int CAP_MON_SET  = 95;
	protected static final String PPID_SN = SJctrLicenseContainer.PPID_SN;
	protected static final String PPID_MONITOR = SJctrLicenseContainer.PPID_MONITOR;


	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrDefaultAuthorize#isEnableRole()
	 */
	protected boolean isEnableRole(){

		boolean retult = false;

		SJcRoleResourceContainer roleResource =	getContainer().getRoleResourceContainer();
		// Both capability codes must pass. && stops after the first one fails.
		retult =    roleResource.checkAuthority(CAP_STORAGE_READ)
				    &&
				    roleResource.checkAuthority(CAP_MON_SET);
		return retult;

	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrDefaultAuthorize#isEnablePP()
	 */
	protected boolean isEnablePP(){

		boolean result = true;
		SJctrSystemParamContainer systemParam = getContainer().getSystemParamContainer();

		SJctrLicenseContainer license = getContainer().getLisenceContainer();
		
		// PPID_SN is checked only for non-local connections. The monitor product is always
		// checked.
		if (!systemParam.isLocalHost()) {
			result &= license.checkPP(PPID_SN);						// スノーパックライセンス
		}
		result &= license.checkPP(PPID_MONITOR);					// モニタライセンス
	    // Since &= is used, each applicable checkPP runs, and any single false makes the result
	    // false.
	    return result;

		
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrDefaultAuthorize#chkResource()
	 */
	public boolean chkResource(){
		
		boolean result = true;
		SJctrSystemParamContainer systemParam = getContainer().getSystemParamContainer();
		/** システム情報なければ、無効 */
		if (systemParam == null){
			return false;
		}
		/** 管理モードがホストモードで、本体がMPCなら実行できない */
		if (systemParam.isHM()){
			// Both checks in this block apply only in host mode. Outside host mode the result
			// stays true whatever the body or product model.
			if (SJcEnvUty.isMPC()){
				result =  false;
			}
            /** プロダクトモデルがHでなければ実行できない*/
            if ( !	SJctrOptionMonitorUtility.isProductModel_H() )
            {
                // Each failing check is enough on its own. For example, host mode on a non-MPC
                // body whose model is not H still returns false.
                result = false;
            }

		}
		// A null system-parameter container returned false before any of these checks.
		return result;
	}

}
