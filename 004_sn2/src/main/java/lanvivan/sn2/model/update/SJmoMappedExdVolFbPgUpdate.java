/*
 * Fetches the external volumes mapped to fibre-channel port PGs through the supplier agent and
 * stores them in the model data manager. getRmiData derives the PG index list from getEqPGIndex
 * and keeps it in m_ParamPGIndex. setModelData passes that same field to the data manager, so
 * getRmiData must run first on the same instance. Each volume is wrapped in
 * SJmoRenewMappedExdVolPg and handed over together with the PG list and m_bAll.
 */
package lanvivan.sn2.model.update;

import lanvivan.common.Robj_interface_EXDExternalVolumeEx;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serverux.dataimpl.EXDExternalVolumeUPEx;
import lanvivan.serverux.dataimpl.EXDgetMappedExternalVolume_Fb4PgEx_IN;
import lanvivan.serverux.dataimpl.EXDgetMappedExternalVolume_Fb4PgEx_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.util.SJmoFbPgVdevUtility;
import lanvivan.sn2.model.data.util.SJmoRenewMappedExdVolPg;

/**
 * External storage data manager by SAN server.<br>
 * Update the volume data of external storage in fibre-channel port.(RMI)<br>
 */
public class SJmoMappedExdVolFbPgUpdate extends SJmoDataUpdateByPG {

    /**
     * Call method to get RMI data.
     * @return Response from RMI.
     * @throws SJmoException
     */
	protected Object getRmiData() throws SJmoException {
		
		Object objRet = null;
		
		//m_ParamPGIndex:Fibre port PG index
		m_ParamPGIndex = SJmoFbPgVdevUtility.getExdPgIndex(getEqPGIndex());
		// An empty index list sends no request and yields an empty EXDExternalVolumeUPEx array,
		// which setModelData turns into an empty renew array.
		if(0 != m_ParamPGIndex.length){
			EXDgetMappedExternalVolume_Fb4PgEx_IN rmiIn = new EXDgetMappedExternalVolume_Fb4PgEx_IN();
			rmiIn.setFb4PgList((Robj_interface_RJiPGIndex[])this.m_ParamPGIndex);
			
			Object objRmiOut = m_supAgnt.getDataInf(rmiIn, false);
			// A null reply, or a reply of any other type, is logged and raised as an SJmoException
			// built by throwExp.
			if(null == objRmiOut){
				SJmoUtility.putLogDetail("SJmoMappedExdVolFbPgUpdate", "getRmiData", "invalid return value");
				throw throwExp("SJmoMappedExdVolFbPgUpdate", "getRmiData");
			}
			else if(false == (objRmiOut instanceof EXDgetMappedExternalVolume_Fb4PgEx_OUT)){
				SJmoUtility.putLogDetail("SJmoMappedExdVolFbPgUpdate", "getRmiData", "invalid instance:"+objRmiOut.getClass().getName());
				throw throwExp("SJmoMappedExdVolFbPgUpdate", "getRmiData");
			}
			
			objRet = ((EXDgetMappedExternalVolume_Fb4PgEx_OUT)objRmiOut).getAllEXDExternalVolume();
		}
		else{
			//No PG index: empty result
			objRet = new EXDExternalVolumeUPEx[0];
		}
        
		return objRet;
	}

    /**
     * Set data to Model(DataMgr).
     * @param dataMgr Data manager.
     * @param objRmi Response from RMI.
     * @return Result of setModelData.
     * @throws SJmoException
     */
	protected boolean setModelData(
			SJmoModelDataMgr dataMgr,
			Object objRmi) throws SJmoException {

		if((null != objRmi) && (null != dataMgr)){

			if(false == (objRmi instanceof Robj_interface_EXDExternalVolumeEx[])){
				SJmoUtility.putLogDetail("SJmoMappedExdVolFbPgUpdate", "setModelData", "invalid instance:"+objRmi.getClass().getName());
				throw throwExp("SJmoMappedExdVolFbPgUpdate", "setModelData");
			}
			// The elements are later cast to the concrete EXDExternalVolumeUPEx, not only to this
			// interface.
			Robj_interface_EXDExternalVolumeEx[] tmpRmi = (Robj_interface_EXDExternalVolumeEx[])objRmi;

			SJmoRenewMappedExdVolPg[] tmpPg = new SJmoRenewMappedExdVolPg[tmpRmi.length];
			// A null entry leaves a null slot at the same position, so the length and order match
			// the input; three volumes with the middle one null give [renew, null, renew].
			for(int iRmi = 0; iRmi < tmpRmi.length; iRmi++){
				if(null != tmpRmi[iRmi]){
					tmpPg[iRmi] = new SJmoRenewMappedExdVolPg((EXDExternalVolumeUPEx)tmpRmi[iRmi]);
				}
			}
			// m_ParamPGIndex here is the list that getRmiData set.
			dataMgr.setRenewPgInfoData(
					tmpPg,
					(Robj_interface_RJiPGIndex[])this.m_ParamPGIndex,
					m_bAll
			);

			return true;
		}
		else{
			// A null response or a null data manager throws instead of returning false.
			SJmoUtility.putLogDetail("SJmoMappedExdVolFbPgUpdate", "setModelData", "invalid parameter");
			throw throwExp("SJmoMappedExdVolFbPgUpdate", "setModelData");
		}
	}

}
