/*
 * Reads replication pair copy status from the server and stores it in the data manager. getRmiData
 * describes the server method "getCopyStatus" with its int and short parameter types and argument
 * values, then calls getServerInf. A null result is logged and thrown. setModelData requires the
 * result to be an Robj_interface_RJiPairStatus before passing it to
 * setRenewReplicationPairVolPosInfo.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_RJiPairStatus;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * Data manager by SAN server.<br>
 * Update the position information of Vol for Replication pair.(RMI)
 */
public class SJmoReplicationPairVolPosInfUpdate extends SJmoDataUpdate {

	/**
	 *　@ return RMIより取得したデータ
	 * @throws SJmoException 
	 */
	@Override
	protected Object getRmiData() throws SJmoException {
	
		Object objRet = null;
		
		try{
			SJdsMethodInf method;
			method = new SJdsMethodInf("getCopyStatus");

			// The type array and the value array match position by position: 111 is autoboxed to
			// Integer for int, and (short)0 to Short for short.
			Class cls[] = {int.class, short.class };
			Object[] obj={111,(short)0};
	        method.setInfo(cls, obj, 0);
            
	        objRet = m_supAgnt.getServerInf(method, false);
	        if(null == objRet){
                SJmoUtility.putLogDetail("SJmoReplicationPairVolPosInfUpdate", "getRmiData", "Invalid return data.");
                throw super.throwExp("SJmoReplicationPairVolPosInfUpdate","getRmiData");
	        }
	    
		}catch(SJmoException moExp){
	    	throw moExp;
	    }
	    
		return objRet;
	}

	/**
	 *　@ param dataMgr データマネージャー
	 *　@ param objRmi RMIより取得したデータ
	 *　@ return true:データセット成功
	 * @throws SJmoException 
	 */
	@Override
	protected boolean setModelData(SJmoModelDataMgr dataMgr, Object objRmi) throws SJmoException {
		
		boolean bRet = true;
		
		// A null objRmi skips the update and still returns true, while a non-null object of the
		// wrong type throws.
		if(null != objRmi){
			//cast: RJiPairStatus
			if(false == (objRmi instanceof Robj_interface_RJiPairStatus)) {
				this.m_strLog = "[SJmoReplicationPairVolPosInfUpdate]setModelData:objRmi not cast "+
								"Robj_interface_RJiPairStatus"; 
				super.putLog(m_strLog);
				throw super.throwExp("SJmoReplicationPairVolPosInfUpdate","setModelData");
			}
			
			//setRenewReplicationPairVolPosInfo
			try{
				dataMgr.setRenewReplicationPairVolPosInfo((Robj_interface_RJiPairStatus)objRmi);
				
			}catch(SJmoException moExp){
				throw moExp;
		    }
		}
		
		return bRet;
	}
}
