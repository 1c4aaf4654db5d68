package lanvivan.sn2.model.update;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.RJiPortInfoDetail;
import lanvivan.serverux.dataimpl.RJiPortInfoDetail_IN;
import lanvivan.serverux.dataimpl.RJiPortInfoDetail_OUT;
import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.util.SJmoIscsiUtility;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * Data manager by SAN server.<br>
 * Update the port detail data and iscsi port data.(RMI)<br>
 */
public class SJmoPortDetailUpdate extends SJmoDataUpdate
							implements SJmoKeyValueDefine_IF{
	
	/** Size of RMI data array list. */
	private static final int RMIDATA_ARRAYLIST_SIZE = 3;
	/** Index of port detail data. */
	private static final int RMIDATA_INDEX_PORT_DETAIL = 0;
	/** Index of iscsi port data. */
	private static final int RMIDATA_INDEX_ISCSI_PORT = 1;
	/** Index of iscsi port current data. */
	private static final int RMIDATA_INDEX_ISCSI_PORT_CURRENT = 2;

    /**
     * Call method to get RMI data.
     * @return Response from RMI. Array list has data of port detail, iscsi port and iscsi current data.
     * @throws SJmoException
     */
	protected Object getRmiData() throws SJmoException {
		// The list always ends with exactly three entries in fixed order: port detail, iSCSI port
		// response, iSCSI current response. setModelData rejects any other size.
		List<Object> retList = new ArrayList<Object>(RMIDATA_ARRAYLIST_SIZE);
		RJiPortInfoDetail_IN portInput = new RJiPortInfoDetail_IN();
		
		try{
			//Get port detail data
			RJiPortInfoDetail_OUT portOutput = (RJiPortInfoDetail_OUT)m_supAgnt.getDataInf(portInput, false);
			// A null port detail response aborts the whole update before any iSCSI request is
			// sent.
			if(null == portOutput) {
				this.m_strLog = "[SJmoPortDetailUpdate]getRmi:getDataInf port detail data is null"; 
				super.putLog(m_strLog);
				throw super.throwExp("SJmoPortDetailUpdate","getRmiData");
			}
			// The data object is stored, not the output wrapper, because setModelData checks for
			// RJiPortInfoDetail[].
			retList.add(portOutput.getDataObject());
			
			//Get iscsi data
			SanRequest iscsiPortRequest = m_supAgnt.newRequest("iSCSIreadAllPortInfo");
			SanResponse iscsiPortResponse = m_supAgnt.getDataInf(iscsiPortRequest, false);
			if(null == iscsiPortResponse) {
				this.m_strLog = "[SJmoPortDetailUpdate]getRmi:getDataInf iscsi port data is null"; 
				super.putLog(m_strLog);
				throw super.throwExp("SJmoPortDetailUpdate","getRmiData");
			}
			//Check error info of response
			SJmoIscsiUtility.checkErrorInfo(iscsiPortResponse, "SJmoPortDetailUpdate","getRmiData");
			
			SanList iscsiPortList = iscsiPortResponse.getList("iScsiPorts");
			// With no iSCSI ports, the network condition request is skipped. Two nulls are added
			// so the list size stays three, and setModelData accepts null in those slots.
			if(iscsiPortList.size() > 0){
				//Get iscsi related data(current setting data)
				SanRequest iscsiPortCurRequest = m_supAgnt.newRequest("iSCSIreadPortNetworkConditions");
				SanList reqestList = iscsiPortCurRequest.newList("iScsiPorts");
				// Each port Id is copied into the request so current conditions are asked for
				// exactly the ports just read.
				for(SanObject obj : iscsiPortList){
					SanObject addObj = reqestList.addObj();
					addObj.putInt("Id",obj.getInt("Id"));
				}
				SanResponse iscsiPortCurResponse = m_supAgnt.getDataInf(iscsiPortCurRequest, false);
				if(null == iscsiPortCurResponse) {
					this.m_strLog = "[SJmoPortDetailUpdate]getRmi:getDataInf iscsi port current data is null"; 
					super.putLog(m_strLog);
					throw super.throwExp("SJmoPortDetailUpdate","getRmiData");
				}
				//Check error info of response
				SJmoIscsiUtility.checkErrorInfo(iscsiPortCurResponse, "SJmoPortDetailUpdate","getRmiData");
				// Both iSCSI responses are added only after both have passed the error check.
				retList.add(iscsiPortResponse);
				retList.add(iscsiPortCurResponse);
			}else{
				retList.add(null);
				retList.add(null);
			}
		}catch(SanDataException e){
			// A SanDataException is logged and converted to SJmoException. Supplier exceptions
			// below are rethrown unchanged.
			super.putLog(e.getMessage());
			throw super.throwExp("SJmoPortDetailUpdate","getRmiData");
		}catch(SJdsSupplierException suExp){
			throw suExp;
		}
		return retList;
	}

    /**
     * Set data to Model(DataMgr).
     * @param dataMgr Data manager.
     * @param objRmi Array list from RMI.
     * @return Result of setModelData.
     * @throws SJmoException
     */
	protected boolean setModelData(
			SJmoModelDataMgr dataMgr,
			Object objRmi)throws SJmoException {
		
		boolean bRet = true;
		
		if(null != objRmi){
			//cast: ArrayList
			if(false == (objRmi instanceof ArrayList)) {
				this.m_strLog = "[SJmoPortDetailUpdate]setModelData:objRmi is invalied"; 
				super.putLog(m_strLog);
				throw super.throwExp("SJmoPortDetailUpdate","setModelData");
			}
			
			List<Object> rmiDataList = (ArrayList)objRmi;
			// The size and type checks reject any list not shaped the way getRmiData builds it.
			if(rmiDataList.size() != SJmoPortDetailUpdate.RMIDATA_ARRAYLIST_SIZE){
				this.m_strLog = "[SJmoPortDetailUpdate]setModelData:objRmi list size is invalied"; 
				super.putLog(m_strLog);
				throw super.throwExp("SJmoPortDetailUpdate","setModelData");
			}
			Object portDetailData = rmiDataList.get(SJmoPortDetailUpdate.RMIDATA_INDEX_PORT_DETAIL);
			Object iscsiPortData = rmiDataList.get(SJmoPortDetailUpdate.RMIDATA_INDEX_ISCSI_PORT);
			Object iscsiPortCurData = rmiDataList.get(SJmoPortDetailUpdate.RMIDATA_INDEX_ISCSI_PORT_CURRENT);
			
			//cast: port info detail array,iscsi port,iscsi port current
			if(false == (portDetailData instanceof RJiPortInfoDetail[])) {
				this.m_strLog = "[SJmoPortDetailUpdate]setModelData:objRmi is invalied"; 
				super.putLog(m_strLog);
				throw super.throwExp("SJmoPortDetailUpdate","setModelData");
			}
			// Null is allowed here, matching the no-iSCSI-port case in getRmiData.
			if(null != iscsiPortData && false == (iscsiPortData instanceof SanResponse)) {
				this.m_strLog = "[SJmoPortDetailUpdate]setModelData:objRmi is invalied"; 
				super.putLog(m_strLog);
				throw super.throwExp("SJmoPortDetailUpdate","setModelData");
			}
			if(null != iscsiPortCurData && false == (iscsiPortCurData instanceof SanResponse)) {
				this.m_strLog = "[SJmoPortDetailUpdate]setModelData:objRmi is invalied"; 
				super.putLog(m_strLog);
				throw super.throwExp("SJmoPortDetailUpdate","setModelData");
			}
			//Set data to Model
			dataMgr.setRenewPortDetailData(
					(RJiPortInfoDetail[])portDetailData,
					(SanResponse)iscsiPortData,
					(SanResponse)iscsiPortCurData
			);
		
		}else{
			// A null objRmi is logged and raised as an exception. Otherwise this method returns
			// true.
			this.m_strLog = "[SJmoPortDetailUpdate]setModelData:objRmi is null"; 
			super.putLog(m_strLog);
			throw super.throwExp("SJmoPortDetailUpdate","setModelData");
		}
		
		return bRet;
	}

}
