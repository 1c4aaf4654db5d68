/*
 * Reports whether the Performance Monitor resource is available: false when the container holds no
 * system parameters, or when the HM flag is set and the environment check reports MPC; true in
 * every other case.
 */
package lanvivan.sn2.controller.topwindow.monitor;

import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

public class SJctrAuthorizePerformanceMonitor extends SJctrDefaultAuthorize {

	/*********************************************************
	 *	リソースの有無を確認する。
	 *********************************************************/
	@Override
	public boolean chkResource()
	{
		boolean retVal = true;

		SJctrSystemParamContainer systemParam = getContainer().getSystemParamContainer();
		if (null == systemParam){
			return false;
		}

//		HMかつMPC環境の場合、Performance Monitorを表示しない。
		if( systemParam.isHM() && SJcEnvUty.isMPC()){
			retVal = false;
		}

		return retVal;
	}

}
