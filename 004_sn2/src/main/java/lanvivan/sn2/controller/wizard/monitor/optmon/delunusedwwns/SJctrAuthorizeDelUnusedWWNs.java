/*
 * Answers three yes/no checks that gate an operation: the role must hold both capability codes,
 * the PPID_SN product is needed for remote connections, and host mode on an MPC body is refused.
 * Unlike the monitor-gated checks, the license check here involves only one product. Every check
 * reads its containers from getContainer() when it is called.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.delunusedwwns;

import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * 機能：未使用 WWN の削除－権限設定クラス
 */
public class SJctrAuthorizeDelUnusedWWNs extends SJctrDefaultAuthorize{

	//  定数
	protected static final int CAP_STORAGE_READ = 32;
	protected static final int CAP_MON_SET  = 95;
	protected static final String PPID_SN = SJctrLicenseContainer.PPID_SN;



	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrDefaultAuthorize#isEnableRole()
	 */
	protected boolean isEnableRole(){

		boolean retult = false;

		SJcRoleResourceContainer roleResource =	getContainer().getRoleResourceContainer();
		// This is a short-circuit AND. A false first check means the second checkAuthority call
		// never happens.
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
		
		// On a local host no checkPP call is made at all, so the method returns true.
		if (!systemParam.isLocalHost()) {
			result &= license.checkPP(PPID_SN);						// スノーパックライセンス
		}
	    // No monitor product is checked here. A remote host with PPID_SN licensed therefore passes
	    // even without a monitor license.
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
		/** 管理モードがホストモード、本体がMPCなら実行できない */
		if (systemParam.isHM()
				&&
				SJcEnvUty.isMPC()){
			result =  false;
		}
		// The result is false only for host mode on an MPC body, or when the system-parameter
		// container is null.
		return result;
	}

}
