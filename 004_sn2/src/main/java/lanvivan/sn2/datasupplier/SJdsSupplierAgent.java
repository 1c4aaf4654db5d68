/*
 * Sends data reads, configuration applies, lock requests and audit-log resets to two remote
 * objects reached through the SJdsSupplierMgr singleton: a typed RMI object, called directly or by
 * reflection, and a key-value SanRemote that takes SanRequest objects. The read and apply entry
 * points first gain an exclusion on the manager: waitExec(1) or setExclusiveOfGetStat for reads,
 * and waitExec(3) for applies. They then make the remote call, and in a finally they release the
 * matching flag, restore the supplier condition and pause 100 ms before returning or rethrowing.
 * Failures caught from the remote side become SJdsSupplierException objects whose function, module
 * and message IDs are set through SJmoUtility.setException and logged. The SanRemote lock methods,
 * newRequest, setRebootRestrainFlag and resetAuditLog call the remote without any exclusion.
 */
package lanvivan.sn2.datasupplier;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.rmi.SanRemote;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;
import com.elbelio.lanvivan.rmi.SanRmiException;

import java.io.InterruptedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;
import java.util.ArrayList;
import java.util.BitSet;

import lanvivan.common.Robj_interface_AuditUserInfo;
import lanvivan.serverux.data.GetDataInput;
import lanvivan.serverux.data.GetDataOutput;
import lanvivan.serverux.data.GetRmiException;
import lanvivan.serverux.data.SANRmiException;
import lanvivan.serverux.data.SanRmiInterfaceList_ALL;
import lanvivan.serverux.data.SanRmiInterfaceManager;
import lanvivan.serverux.data.SetRmiException;
import lanvivan.serverux.dataimpl.DISKgetDKCDKUStatusInfo;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.SJmoUtility;

/**
 * The exclusion flags and the supplier condition are read and set on m_SupplierMgr, not on this
 * object, so this class keeps no call state of its own between requests.
 */
public class SJdsSupplierAgent implements SJdsSupplierConst
{
	/*-------------------- Instance(Field) --------------------*/
	private SJdsSupplierMgr m_SupplierMgr = null;
	private String m_StrUserName = "";
	private Robj_interface_AuditUserInfo m_AuditUser=null;
	/*********************************************************************/
	/* Constructor                                                       */
	/*********************************************************************/
	public SJdsSupplierAgent()
	{
		// Cached only for the exclusion and condition calls. The remote objects themselves are
		// fetched through SJdsSupplierMgr.getSupplierMgr() at each call rather than held here.
		m_SupplierMgr = SJdsSupplierMgr.getSupplierMgr();
	}

	/*********************************************************************/
	/* Get Data Control                                                  */
	/*********************************************************************/

	/**
	 * Get DATA_CHANGE_TABLE.<br>
	 * 
	 * @param nameList
	 *            : list of names passed to the remote object.
	 * 
	 * @return DATA_CHANGE_TABLE
	 * @throws SJdsSupplierException 
	 */
	@SuppressWarnings("unchecked")
	public ArrayList getDataChangeTable(ArrayList nameList)
	throws SJdsSupplierException
	{
		ArrayList alDataChgTbl = null;
		SJdsSupplierException splExp = null;
		// Polls every 100 ms, for up to about an hour, until checkGetExec allows a read. It runs
		// before the try, so a timeout propagates without reaching the finally, and execGetOff
		// only runs once the wait has succeeded.
		waitExec(1);
		try{
			// Condition 3 is set for the duration of the call and condition 2 is restored in the
			// finally. Both happen only when isNowRunning reports false, so a running state set
			// elsewhere is left as it is.
			if (!m_SupplierMgr.isNowRunning()){
				m_SupplierMgr.setSupplierCondition(3);	
			}
			alDataChgTbl = getDataChangeTableRMI(nameList);
		} catch(SJdsSupplierException chkSplExp) {
			// The exception is held rather than thrown so that the finally can first release the
			// get flag and restore the condition. It is then rethrown as the last step of the
			// finally.
			splExp = chkSplExp;
		} finally{			
			// Releases the read exclusion gained by waitExec(1) before the try. This must stay
			// paired with that wait.
			m_SupplierMgr.execGetOff();
			if (!m_SupplierMgr.isNowRunning()){
				m_SupplierMgr.setSupplierCondition(2);	
			}
			try{
				// Every call pauses 100 ms here, on success and on failure, before it returns or
				// rethrows. An interrupt during the pause is only logged and does not change the
				// result.
				Thread.sleep(100L);
			}catch (InterruptedException exp ){
				SJdsSupplierMgr.putLogDetail("DataSupplier",
						getClass().getSimpleName(), "getDataChangeTable",
				"Thread Interruped");
			}
			
			if (null != splExp){
				SJdsSupplierMgr.putLogDetail("DataSupplier",
						getClass().getSimpleName(), "getDataChangeTable", "FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
				throw splExp;
			}
		}
		return alDataChgTbl;
	}

	/**
	 * Call RemoteObject Method(Get DATA_CHANGE_TABLE).<br>
	 * 
	 * @param alNameList
	 *            : list of names
	 * 
	 * @return RMI Return Object
	 * @throws SJdsSupplierException 
	 */
	@SuppressWarnings("unchecked")
	ArrayList getDataChangeTableRMI(ArrayList alNameList) throws SJdsSupplierException { 
		SJdsSupplierException splExp = null;
		ArrayList alDataChgTbl = null;
		try {
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "getDataChangeTableRMI", "Start");
			// Only GetRmiException and RemoteException are converted here. Any other exception
			// passes unchanged through getDataChangeTable, which catches only
			// SJdsSupplierException, although its finally still releases the flag.
			alDataChgTbl = SJdsSupplierMgr.getSupplierMgr().
				getRmiObj().getDataChangeTable(alNameList);
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "getDataChangeTableRMI", "Normal End");
			return alDataChgTbl;
		}catch(GetRmiException er){
			splExp = new SJdsSupplierException();
			// The remote code is split by decimal digits: nErrCode/100 becomes the function ID,
			// nErrCode%100 the module ID, and nErrData the message ID. For example, nErrCode 1234
			// gives function 12 and module 34.
			SJmoUtility.setException(splExp,
					er.nErrCode/100,
					er.nErrCode%100,
					er.nErrData);
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "getDataChangeTableRMI", "FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "getDataChangeTableRMI",
					"Error End(GetRmiException)");
			throw splExp;
		}catch(RemoteException e){
			// RemoteException goes through setRExceptionInf, which always produces the same three
			// IDs and also prints the stack trace.
			splExp = setRExceptionInf(e);
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "getDataChangeTableRMI", "FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "getDataChangeTableRMI",
					"Error end(RemoteException)");
			throw splExp;
		}
	}


	/**
	 * Get DATA.<br>
	 * 
	 * @param rmiInpIF
	 *            : Input Info Object
	 * @param bStatus
	 *            : true:get status info, false:resource lock, repeated set of configuration definition, and release.
	 * 
	 * @return SanRmiOutputInterface
	 * @throws SJdsSupplierException
	 */
	@SuppressWarnings("unchecked")
	public SanRmiOutputInterface getDataInf(SanRmiInputInterface rmiInpIF, boolean bStatus)
	throws SJdsSupplierException
	{
		SanRmiOutputInterface rstOutPut = null;
		SJdsSupplierException splExp = null;
		if (bStatus){
			// Status reads take a separate exclusion through setExclusiveOfGetStat and release it
			// with execGetStatOff. Other reads use the waitExec(1) and execGetOff pair, so the
			// finally must choose the release that matches the branch taken here.
			m_SupplierMgr.setExclusiveOfGetStat();
		}else{
			waitExec(1);
		}
		try
		{
			if (!m_SupplierMgr.isNowRunning()){
				m_SupplierMgr.setSupplierCondition(3);	
			}	
			rstOutPut = getDataInfRMI(rmiInpIF);
		}catch(SJdsSupplierException  chkSplExp) {
			splExp = chkSplExp;

		} finally {
			// Picks the release by the same bStatus flag used to acquire the exclusion, so status
			// and ordinary reads never release each other's flag.
			if (bStatus){
				m_SupplierMgr.execGetStatOff();
			}else{
				m_SupplierMgr.execGetOff();
			}
			if (!m_SupplierMgr.isNowRunning()){
				m_SupplierMgr.setSupplierCondition(2);	
			}	
			try{
				Thread.sleep(100L);
			}catch (InterruptedException exp ){
				SJdsSupplierMgr.putLogDetail("DataSupplier",
						getClass().getSimpleName(), "getDataInf",
				"Thread Interruped");
			}
			if (null != splExp){
				SJdsSupplierMgr.putLogDetail("DataSupplier",
						getClass().getSimpleName(), "getDataInf", "Catch Exception",splExp );
				throw splExp;
			}
		}
		return rstOutPut;
	}

	/**
	 * Call RemoteObject Method(Get DATA).<br>
	 * 
	 * @param RmiInpIF : Input Info Object
	 * 
	 * @return SanRmiOutputInterface
	 * 
	 * @throws SJdsSupplierException
	 * 
	 */
	SanRmiOutputInterface getDataInfRMI(SanRmiInputInterface RmiInpIF) throws SJdsSupplierException{

		SanRmiOutputInterface rstOutPut = null;	
		SJdsSupplierException splExp = null;
		try
		{
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "getDataInfRMI",
					"start:"+RmiInpIF.getClass().getName());

			// A new interface manager over the full interface list is built on each call. It
			// converts the caller's SanRmiInputInterface into GetDataInput for the RMI call and
			// turns the returned GetDataOutput back into a SanRmiOutputInterface, so callers only
			// deal with the interface types.
			SanRmiInterfaceManager rmiIFMgr = new SanRmiInterfaceManager(new SanRmiInterfaceList_ALL());

			GetDataInput input = rmiIFMgr.toGetDataInput(RmiInpIF);
			GetDataOutput out = SJdsSupplierMgr.getSupplierMgr().getRmiObj().getDataInf(input);

			rstOutPut = rmiIFMgr.toSanRmiOutputInterface(out);

			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "getDataInfRMI",
					"Normal End");
			return rstOutPut;

		} catch(GetRmiException er){
			splExp = new SJdsSupplierException();
			SJmoUtility.setException(splExp,
					er.nErrCode/100,
					er.nErrCode%100,
					er.nErrData);
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "getDataInfRMI", "FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "getDataInfRMI", "Error End(GetRmiException)",splExp);
			throw splExp;
		}catch(RemoteException e){
			splExp = setRExceptionInf(e);
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "getDataInfRMI", "FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "getDataInfRMI", "Error End(RemoteException)",splExp);
			throw splExp;
		}catch(Exception ex){
			splExp = new SJdsSupplierException();
			SJmoUtility.setException(splExp, 201,
					23, 107015);
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "getDataInfRMI", "FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "getDataInfRMI", "Error End(Exception)",splExp);
			throw splExp;
		}	
	}
	/*******************************************************************/
	/* getServerInformation Method                                     */
	/*******************************************************************/

	/**
	 * Method for getting server data.<br>
	 * 
	 * @param methodInf
	 *              This is the information of the called RMI method.
	 * @param bStatus
	 *            : true:get status info, false:resource lock, repeated set of configuration definition, and release
	 *
	 * @return Method ReturnValue 
	 * @throws SJdsSupplierException
	 */
	public Object getServerInf(SJdsMethodInf methodInf, boolean bStatus)
	throws SJdsSupplierException
	{
		Object rstData = null;
		SJdsSupplierException splExp = null;

		if (bStatus){
			m_SupplierMgr.setExclusiveOfGetStat();
		}else{
			waitExec(1);
		}
		try{
			if (!m_SupplierMgr.isNowRunning()){
				m_SupplierMgr.setSupplierCondition(3);	
			}
			// callRmiMethod resolves and invokes the named method by reflection. Its result comes
			// back as a plain Object and is passed through unchanged, so callers cast it, as
			// getDkcDkuStatusInfoFromRMI does.
			rstData = callRmiMethod(methodInf);
		}catch(SJdsSupplierException chkSplExp){
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "getServerInf", "setExclusive Error");
			// Only failures from callRmiMethod are held here. A timeout in waitExec, or an
			// exception from setExclusiveOfGetStat, happens before the try and is not caught by
			// this block.
			splExp = chkSplExp;
		}finally{
			if (bStatus){
				m_SupplierMgr.execGetStatOff();
			}else{
				m_SupplierMgr.execGetOff();
			}

			if (!m_SupplierMgr.isNowRunning()){
				m_SupplierMgr.setSupplierCondition(2);	
			}
			try{
				Thread.sleep(100L);
			}catch (InterruptedException exp ){
				SJdsSupplierMgr.putLogDetail("DataSupplier",
						getClass().getSimpleName(), "getServerInf",
				"Thread Interruped");
			}
			if (null != splExp){
				SJdsSupplierMgr.putLogDetail("DataSupplier",
						getClass().getSimpleName(), "getServerInf",
						"FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
				throw splExp;
			}
		}
		return rstData;
	}
	/**************************************************************************************/
	/**
	 * Call RemoteObject Method.
	 * 
	 * @param methInf method information
	 * 
	 * @return Method ReturnValue
	 * @throws SJcException
	 */
	Object callRmiMethod(SJdsMethodInf methInf) throws SJcException {
		Object objRet = null;
		SJdsSupplierException splExp = null;
		SJdsSupplierMgr.putLogDetail("DataSupplier",
				"SJdsSupplierAgent", "callRmiMethod ", "Start");
		if (null != methInf) {
			try {
				SJdsSupplierMgr.putLogDetail("DataSupplier",
						"SJdsSupplierAgent", "callRmiMethod ", "Method name:"+methInf.getName()+"()");
				// The method is looked up on the runtime class of the RMI object, so any public
				// method of that class, inherited ones included, can be reached by name. getMethod
				// needs the exact parameter types from methInf.getTypes(), and a primitive
				// parameter must be given by its primitive class, such as boolean.class or
				// short.class.
				Class<?> controlClass = SJdsSupplierMgr.getSupplierMgr().getRmiObj().getClass();		    	
				//Call RMI Method
				Method method = controlClass.getMethod(methInf.getName(),methInf.getTypes());
				// Method.invoke unboxes wrapper arguments for primitive parameters, which is why
				// setRebootRestrainFlag passes a Boolean and resetAuditLog an autoboxed Short.
				objRet = method.invoke(SJdsSupplierMgr.getSupplierMgr().getRmiObj(), methInf.getArgs());

				SJdsSupplierMgr.putLogDetail("DataSupplier",
						"SJdsSupplierAgent", "callRmiMethod", "Normal End");
				return objRet;
			} catch (NoSuchMethodException ex) {
				//re-throw SJdsSupplierException
				splExp = new SJdsSupplierException();
				// No public method with that name and those parameter types exists. This case maps
				// to 107017, the same as the illegal-access and illegal-argument cases below.
				SJmoUtility.setException(splExp, 201,
						23, 107017);

				SJdsSupplierMgr.putLogDetail("DataSupplier",
						"SJdsSupplierAgent", "callRmiMethod",
						"FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
				SJdsSupplierMgr.putLogDetail("DataSupplier",
						"SJdsSupplierAgent", "callRmiMethod", "Error End(NoSuchMethodException)",ex);
				throw splExp;

			} catch (InvocationTargetException ex) {
				SJdsSupplierMgr.putLogDetail("DataSupplier",
						"SJdsSupplierAgent", "callRmiMethod", "InvocationTargetException",ex);
				//Check which exception the RMI method threw
				RuntimeException err = (RuntimeException) new RuntimeException().initCause(ex.getCause());

				// Branches are tested in order and the first type that matches wins.
				// SANRmiException and GetRmiException split nErrCode into function and module as
				// elsewhere, RemoteException goes through setRExceptionInf, and any other cause
				// gets 201/23/107015.
				if(err.getCause() instanceof SANRmiException){
					SANRmiException e1 = (SANRmiException)err.getCause();
					splExp = new SJdsSupplierException();
					SJmoUtility.setException(splExp,
							e1.nErrCode/100,
							e1.nErrCode%100,
							e1.nErrData);
					SJdsSupplierMgr.putLogDetail("DataSupplier",
							"SJdsSupplierAgent", "callRmiMethod",
							"FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
					SJdsSupplierMgr.putLogDetail("DataSupplier",
							"SJdsSupplierAgent", "callRmiMethod", "Error End(SANRmiException)");
				}else if(err.getCause() instanceof GetRmiException){
					GetRmiException grExp =  (GetRmiException) err.getCause();
					splExp = new SJdsSupplierException();
					SJmoUtility.setException(splExp,
							grExp.nErrCode/100,
							grExp.nErrCode%100,
							grExp.nErrData);
					SJdsSupplierMgr.putLogDetail("DataSupplier",
							"SJdsSupplierAgent", "callRmiMethod",
							"FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
					SJdsSupplierMgr.putLogDetail("DataSupplier",
							"SJdsSupplierAgent", "callRmiMethod", "Error End(GetRmiException)");
				}else if(err.getCause() instanceof RemoteException ){
					RemoteException e2 = (RemoteException)err.getCause();

					splExp = setRExceptionInf(e2);					
					SJdsSupplierMgr.putLogDetail("DataSupplier",
							"SJdsSupplierAgent", "callRmiMethod",
							"FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
					SJdsSupplierMgr.putLogDetail("DataSupplier",
							"SJdsSupplierAgent", "callRmiMethod", "Error End(RemoteException)");
				}else{
					splExp = new SJdsSupplierException();
					SJmoUtility.setException(splExp, 201,
							23, 107015);
					SJdsSupplierMgr.putLogDetail("DataSupplier",
							"SJdsSupplierAgent", "callRmiMethod",
							"FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
					SJdsSupplierMgr.putLogDetail("DataSupplier",
							"SJdsSupplierAgent", "callRmiMethod", "Error End(Other)");
				}
				// The exception built in whichever branch matched is thrown here, so each cause
				// type yields exactly one SJdsSupplierException.
				throw splExp;
			} catch (IllegalAccessException ex) {
				//re-throw SJdsSupplierException
				splExp = new SJdsSupplierException();
				SJmoUtility.setException(splExp, 201,
						23, 107017);

				SJdsSupplierMgr.putLogDetail("DataSupplier",
						"SJdsSupplierAgent", "callRmiMethod",
						"FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
				SJdsSupplierMgr.putLogDetail("DataSupplier",
						"SJdsSupplierAgent", "callRmiMethod", "Error End(IllegalAccessException)",ex);
				throw splExp;

			} catch (IllegalArgumentException ex) {
				//re-throw SJdsSupplierException
				splExp = new SJdsSupplierException();
				SJmoUtility.setException(splExp, 201,
						23, 107017);

				SJdsSupplierMgr.putLogDetail("DataSupplier",
						"SJdsSupplierAgent", "callRmiMethod",
						"FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
				SJdsSupplierMgr.putLogDetail("DataSupplier",
						"SJdsSupplierAgent", "callRmiMethod", "Error End(IllegalArgumentException)",ex);
				throw splExp;

			} catch (Exception jvExp) {
				//Re-throw SJdsSupplierException
				splExp = new SJdsSupplierException();
				// Covers anything else thrown during lookup or invocation, for example the
				// NullPointerException that Class.getMethod throws for a null method name. It maps
				// to 107003.
				SJmoUtility.setException(splExp, 201,
						23, 107003 );
				SJdsSupplierMgr.putLogDetail("DataSupplier",
						"SJdsSupplierAgent", "callRmiMethod", "Error End(Java Exception)", jvExp);
				throw splExp;
			}
		}else{
			//re-throw SJdsSupplierException
			splExp = new SJdsSupplierException();
			// A null methInf is rejected with 107003 before the remote object is touched.
			SJmoUtility.setException(splExp, 201,
					23, 107003);

			SJdsSupplierMgr.putLogDetail("DataSupplier",
					"SJdsSupplierAgent", "callRmiMethod", "Error End(Prameter error)");
			throw splExp;
		}	
	}


	/**
	 * Set Lock. Not supported; does nothing.
	 * @param strUserName user name
	 * @throws SJdsSupplierException
	 */
	public void lock(String strUserName) throws SJdsSupplierException{
	}

	/**
	 * Set Lock. Not supported; does nothing.
	 * 
	 * @param applyUser
	 *            : User Information
	 * @param iIfFlg
	 *            : User Interface information
	 * @param bsRsgGrp
	 *            : Target ResourceGroup.
	 * @throws SJdsSupplierException
	 */
	public void lock(Robj_interface_AuditUserInfo applyUser, int iIfFlg, BitSet bsRsgGrp)
	throws SJdsSupplierException{
	}

	/**
	 * Set Lock (RMI). Not supported; always returns 1.
	 * 
	 * @param applyUser
	 *            : User Information
	 * @param iIfFlg
	 *            : User Interface information
	 * @param bsRsgGrp
	 *            : Target ResourceGroup
	 * 
	 * @return 1
	 */
	int lockRMI(Robj_interface_AuditUserInfo applyUser, int iIfFlg, BitSet bsRsgGrp){
		int iLockRst = 1;
		return iLockRst;
	}

	/**
	 * Cancel Lock. Not supported; does nothing.
	 * 
	 * @throws SJdsSupplierException
	 */
	public void unlock()
	throws SJdsSupplierException{
	}

	/**
	 * Cancel Lock (RMI). Not supported; always returns 1.
	 * 
	 * @return 1
	 */
	int unlockRMI(){
		int iUnLockRst = 1;
		return iUnLockRst;
	}

	/**
	 * Restrains by installation of the DKC maintenance firmware.
	 * 
	 * @param bRestrain flag
	 * @throws SJcException.
	 */
	public void setRebootRestrainFlag(boolean bRestrain) throws SJcException{
		SJdsSupplierException splExp = null;
		SJdsSupplierMgr.putLogDetail("DataSupplier",
				"SJdsSupplierAgent", "setRebootRestrainFlag", "Start");

		//call RMI Method
		SJdsMethodInf methInf = new SJdsMethodInf("useRMI");
		// The type array names boolean.class so that getMethod finds useRMI(boolean). The value is
		// boxed because Method.invoke takes an Object array.
		methInf.setInfo(new Class[]{boolean.class}, new Object[]{new Boolean(bRestrain)}, 0);
		// Called without waitExec or setExclusiveOfGetStat, so this runs whatever state the get
		// and set exclusion flags are in.
		callRmiMethod(methInf);

		SJdsSupplierMgr.putLogDetail("DataSupplier",
				"SJdsSupplierAgent", "setRebootRestrainFlag", "Normal End");
	}

	/**
	 * Acquire DKC Lock Information.
	 * 
	 * @param lUserID : resource lock ID, or -1 to lock with user name and password
	 * @param strUserName : User name
	 * @param strPassword : Password
	 * @param clsLockBit : Setting information for special resource
	 * @param lockType : Resource lock type
	 *        0:system lock
	 *        otherwise:resource lock (1 requires clsLockBit)
	 * @param hostName : HostName
	 * 
	 * @return resource lock ID
	 * @throws SJcException.
	 */
	public long setDkcLock(long lUserID, String strUserName, String strPassword, BitSet clsLockBit, int lockType, String hostName ) 
	    throws SJcException{
		SJdsSupplierException splExp = null;
		long lLockID = -1;

		SJdsSupplierMgr.putLogDetail("DataSupplier",
				"SJdsSupplierAgent", "setDkcLock", "Start");
		
		// Only lockType 1 is checked for a bitmap. Any other nonzero type also takes the resource
		// branch below and passes clsLockBit as given.
		if (1 == lockType && null == clsLockBit){
			splExp = new SJdsSupplierException();
			SJmoUtility.setException(splExp, 201,
					23, 107017);
            SJdsSupplierMgr.putLogDetail("DataSupplier",
            		"SJdsSupplierAgent", "setDkcLock", "Prameter error");
            throw splExp;
		}
		
		//create GeneralParameter
		SanData generalParam = SJdsSupplierMgr.getSupplierMgr().getSanData().clone();
				
		try {
			// The key-value remote is used here rather than the typed RMI object, and no exclusion
			// wait is taken, so lock requests are not held back by reads or applies in progress.
			SanRemote sanRemote = SJdsSupplierMgr.getSupplierMgr().getRmiObjKV();
			SanRequest sanReq = null;
			// lockType 0 selects SANlockSystem. Every other value selects SANlockResource and adds
			// the ResourceGroupBitmap.
			if (0 == lockType){
				//create SanRequest 
				sanReq = sanRemote.newRequest(generalParam, "SANlockSystem" );
			}else{
				//create SanRequest 
				sanReq = sanRemote.newRequest(generalParam, "SANlockResource" );
	            sanReq.putBitSet("ResourceGroupBitmap", clsLockBit);
			}
			// set parameter
            if (-1 != lUserID){
            	// -1 marks a login. With a real lock ID only ResourcelockId is sent. With -1 the
            	// user name and password go into the request, and the host name goes into
            	// ClientInfo of the general parameters, which are passed to invoke with the
            	// request.
            	sanReq.putLong("ResourcelockId", lUserID);
            }else{
            	sanReq.putString("UserName", strUserName);
            	sanReq.putString("Password", strPassword);
                //Set the host name to generalParam.
                generalParam.getObj("ClientInfo").putString("HostName", hostName);
            }
			//invoke
			SanResponse sanRes  = sanRemote.invoke(generalParam, sanReq);
			// A nonzero errorCode means the server refused. MessageId element 0 holds function and
			// module as digits, so 1234 gives function 12 and module 34, and element 1 holds the
			// message ID. With fewer than two entries the indexing fails, and the catch-all below
			// maps that to 107003. The raw errorCode is also kept on the exception.
			if (0 != sanRes.errorCode()){
				splExp = new SJdsSupplierException();
				int[] msgId = sanRes.getObj("ErrorInfo").getIntArray("MessageId");
				StringBuilder msg = new StringBuilder();
                SJmoUtility.setException(splExp, msgId[0]/100,
                        msgId[0]%100, msgId[1]);
                splExp.setErrorCode(sanRes.errorCode());
                msg.append("RMILock FAILED:");
                msg.append("ErrorCode=").append(sanRes.errorCode());
                msg.append(" FuncID=").append(msgId[0]/100);
                msg.append(" ModuleID=").append(msgId[0]%100);
                msg.append(" MsgID=").append(msgId[1]);
                SJdsSupplierMgr.putLogDetail("DataSupplier",
                        "SJdsSupplierAgent", "setDkcLock", msg.toString());
                throw splExp;
			}
			// get response
            lLockID = sanRes.getLong("ResourcelockId");
		
		} catch (SJdsSupplierException sdExp){
			// Rethrown untouched so that the server IDs and error code set above are not
			// overwritten by the Exception handler further down.
			throw sdExp;
		} catch (SanDataException sdExp) {
            splExp = new SJdsSupplierException();
            // SanDataException and SanRmiException raised while building or invoking the request
            // both map to 107017. Other exceptions map to 107003.
            SJmoUtility.setException(splExp, 201,
                    23, 107017);
            SJdsSupplierMgr.putLogDetail("DataSupplier",
                    "SJdsSupplierAgent", "setDkcLock", "SanDataException",sdExp);
            throw splExp;
        } catch( RemoteException sdExp ){
            splExp = setRExceptionInf(sdExp);
            SJdsSupplierMgr.putLogDetail("DataSupplier",
            		"SJdsSupplierAgent", "setDkcLock",
            		"FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
            SJdsSupplierMgr.putLogDetail("DataSupplier",
            		"SJdsSupplierAgent", "setDkcLock", "RemoteException",sdExp);
            throw splExp;
        } catch( SanRmiException sdExp ){
            splExp = new SJdsSupplierException();
            SJmoUtility.setException(splExp, 201,
                    23, 107017);
            SJdsSupplierMgr.putLogDetail("DataSupplier",
            		"SJdsSupplierAgent", "setDkcLock", "SanRmiException",sdExp);
            throw splExp;
        } catch( Exception sdExp ){
            splExp = new SJdsSupplierException();
            SJmoUtility.setException(splExp, 201,
                    23, 107003);
            SJdsSupplierMgr.putLogDetail("DataSupplier",
            		"SJdsSupplierAgent", "setDkcLock", "Exception",sdExp);
            throw splExp;
        }
		SJdsSupplierMgr.putLogDetail("DataSupplier",
				"SJdsSupplierAgent", "setDkcLock", "Normal End lLockID="+lLockID);
		return lLockID;
	}

	/**
	 * Cancel system lock/resource lock..
	 * 
	 * @param lUserID long : resource lock ID
	 * @param clsLockBit BitSet : Setting information for special resource
	 * @param lockType int : Lock type
	 *        0:system lock
	 *        otherwise:resource lock (1 requires clsLockBit)
	 * @throws SJcException.
	 */
	public void releaseDkcLock(long lUserID, BitSet clsLockBit, int lockType) 
        throws SJcException {
		SJdsSupplierException splExp = null;

		SJdsSupplierMgr.putLogDetail("DataSupplier",
				"SJdsSupplierAgent", "releaseDkcLock", "Start");
		
		if (1 == lockType && null == clsLockBit){
			splExp = new SJdsSupplierException();
			SJmoUtility.setException(splExp, 201,
					23, 107017);
            SJdsSupplierMgr.putLogDetail("DataSupplier",
            		"SJdsSupplierAgent", "releaseDkcLock", "Prameter error");
            throw splExp;
		}
		
		//create GeneralParameter
		SanData generalParam = SJdsSupplierMgr.getSupplierMgr().getSanData().clone();
				
		try {
			SanRemote sanRemote = SJdsSupplierMgr.getSupplierMgr().getRmiObjKV();
			SanRequest sanReq = null;
			// Follows setDkcLock: lockType 0 uses SANunlockSystem, and every other value uses
			// SANunlockResource with the bitmap attached.
			if (0 == lockType){
				//create SanRequest 
				sanReq = sanRemote.newRequest(generalParam, "SANunlockSystem" );
			}else{
				//create SanRequest 
				sanReq = sanRemote.newRequest(generalParam, "SANunlockResource" );
	            sanReq.putBitSet("ResourceGroupBitmap", clsLockBit);
			}
			// set parameter
            sanReq.putLong("ResourcelockId", lUserID);
			//invoke
			SanResponse sanRes  = sanRemote.invoke(generalParam, sanReq);
			// Decodes errors in the same way as setDkcLock and uses the same RMILock FAILED log
			// prefix, so the log line alone does not say whether a lock or a release failed; the
			// method name field does.
			if (0 != sanRes.errorCode()){
				splExp = new SJdsSupplierException();
				int[] msgId = sanRes.getObj("ErrorInfo").getIntArray("MessageId");
				StringBuilder msg = new StringBuilder();
                SJmoUtility.setException(splExp, msgId[0]/100,
                        msgId[0]%100, msgId[1]);
                splExp.setErrorCode(sanRes.errorCode());
                msg.append("RMILock FAILED:");
                msg.append("ErrorCode=").append(sanRes.errorCode());
                msg.append(" FuncID=").append(msgId[0]/100);
                msg.append(" ModuleID=").append(msgId[0]%100);
                msg.append(" MsgID=").append(msgId[1]);
                SJdsSupplierMgr.putLogDetail("DataSupplier",
                        "SJdsSupplierAgent", "releaseDkcLock", msg.toString());
                throw splExp;
			}
			
		
		} catch (SJdsSupplierException sdExp){
			// Keeps the server-derived exception from falling into the catch-all and being
			// remapped to 107003.
			throw sdExp;
		} catch (SanDataException sdExp) {
            splExp = new SJdsSupplierException();
            SJmoUtility.setException(splExp, 201,
                    23, 107017);
            SJdsSupplierMgr.putLogDetail("DataSupplier",
                    "SJdsSupplierAgent", "releaseDkcLock", "SanDataException",sdExp);
            throw splExp;
        } catch( RemoteException sdExp ){
            splExp = setRExceptionInf(sdExp);
            SJdsSupplierMgr.putLogDetail("DataSupplier",
            		"SJdsSupplierAgent", "releaseDkcLock",
            		"FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
            SJdsSupplierMgr.putLogDetail("DataSupplier",
            		"SJdsSupplierAgent", "releaseDkcLock", "RemoteException",sdExp);
            throw splExp;
        } catch( SanRmiException sdExp ){
            splExp = new SJdsSupplierException();
            SJmoUtility.setException(splExp, 201,
                    23, 107017);
            SJdsSupplierMgr.putLogDetail("DataSupplier",
            		"SJdsSupplierAgent", "releaseDkcLock", "SanRmiException",sdExp);
            throw splExp;
        } catch( Exception sdExp ){
            splExp = new SJdsSupplierException();
            SJmoUtility.setException(splExp, 201,
                    23, 107003);
            SJdsSupplierMgr.putLogDetail("DataSupplier",
            		"SJdsSupplierAgent", "releaseDkcLock", "Exception",sdExp);
            throw splExp;
        }
		SJdsSupplierMgr.putLogDetail("DataSupplier",
				"SJdsSupplierAgent", "releaseDkcLock", "Normal End");
	}

	/**
	 * Forcibly cancel system lock/resource lock..
	 * 
	 * @param lUserID long : resource lock ID
	 * @param clsLockBit BitSet : Setting information for special resource
	 * @param lockType int : Lock type
	 *        0:system lock
	 *        otherwise:resource lock (1 requires clsLockBit)
	 * @throws SJcException.
	 */
	public void forceReleaseDkcLock(long lUserID, BitSet clsLockBit, int lockType) 
        throws SJcException {
		SJdsSupplierException splExp = null;

		SJdsSupplierMgr.putLogDetail("DataSupplier",
				"SJdsSupplierAgent", "forceReleaseDkcLock", "Start");
		
		if (1 == lockType && null == clsLockBit){
			splExp = new SJdsSupplierException();
			SJmoUtility.setException(splExp, 201,
					23, 107017);
            SJdsSupplierMgr.putLogDetail("DataSupplier",
            		"SJdsSupplierAgent", "forceReleaseDkcLock", "Prameter error");
            throw splExp;
		}
		
		//create GeneralParameter
		SanData generalParam = SJdsSupplierMgr.getSupplierMgr().getSanData().clone();
				
		try {
			SanRemote sanRemote = SJdsSupplierMgr.getSupplierMgr().getRmiObjKV();
			SanRequest sanReq = null;
			if (0 == lockType){
				//create SanRequest 
				sanReq = sanRemote.newRequest(generalParam, "SANunlockSystemForcibly" );
			}else{
				//create SanRequest 
				sanReq = sanRemote.newRequest(generalParam, "SANunlockResourceForcibly" );
	            sanReq.putBitSet("ResourceGroupBitmap", clsLockBit);
			}
			// set parameter
            sanReq.putLong("ResourcelockId", lUserID);
			//invoke
			SanResponse sanRes  = sanRemote.invoke(generalParam, sanReq);
			if (0 != sanRes.errorCode()){
				splExp = new SJdsSupplierException();
				int[] msgId = sanRes.getObj("ErrorInfo").getIntArray("MessageId");
				StringBuilder msg = new StringBuilder();
                SJmoUtility.setException(splExp, msgId[0]/100,
                        msgId[0]%100, msgId[1]);
                splExp.setErrorCode(sanRes.errorCode());
                msg.append("RMILock FAILED:");
                msg.append("ErrorCode=").append(sanRes.errorCode());
                msg.append(" FuncID=").append(msgId[0]/100);
                msg.append(" ModuleID=").append(msgId[0]%100);
                msg.append(" MsgID=").append(msgId[1]);
                SJdsSupplierMgr.putLogDetail("DataSupplier",
                        "SJdsSupplierAgent", "forceReleaseDkcLock", msg.toString());
                throw splExp;
			}
			
		
		} catch (SJdsSupplierException sdExp){
			// Rethrown unchanged for the same reason as in setDkcLock, so the IDs from ErrorInfo
			// reach the caller.
			throw sdExp;
		} catch (SanDataException sdExp) {
            splExp = new SJdsSupplierException();
            SJmoUtility.setException(splExp, 201,
                    23, 107017);
            SJdsSupplierMgr.putLogDetail("DataSupplier",
                    "SJdsSupplierAgent", "forceReleaseDkcLock", "SanDataException",sdExp);
            throw splExp;
        } catch( RemoteException sdExp ){
            splExp = setRExceptionInf(sdExp);
            SJdsSupplierMgr.putLogDetail("DataSupplier",
            		"SJdsSupplierAgent", "forceReleaseDkcLock",
            		"FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
            SJdsSupplierMgr.putLogDetail("DataSupplier",
            		"SJdsSupplierAgent", "forceReleaseDkcLock", "RemoteException",sdExp);
            throw splExp;
        } catch( SanRmiException sdExp ){
            splExp = new SJdsSupplierException();
            SJmoUtility.setException(splExp, 201,
                    23, 107017);
            SJdsSupplierMgr.putLogDetail("DataSupplier",
            		"SJdsSupplierAgent", "forceReleaseDkcLock", "SanRmiException",sdExp);
            throw splExp;
        } catch( Exception sdExp ){
            splExp = new SJdsSupplierException();
            SJmoUtility.setException(splExp, 201,
                    23, 107003);
            SJdsSupplierMgr.putLogDetail("DataSupplier",
            		"SJdsSupplierAgent", "forceReleaseDkcLock", "Exception",sdExp);
            throw splExp;
        }
		SJdsSupplierMgr.putLogDetail("DataSupplier",
				"SJdsSupplierAgent", "forceReleaseDkcLock", "Normal End");
	}
	/**
	 * Forcibly cancel resource lock. Not supported; does nothing.
	 * 
	 * @param clsLockBit BitSet : Setting information for special resource
	 * @throws SJcException.
	 */
	public void forceReleaseDkcLock(BitSet clsLockBit) throws SJcException {
	}

	/*-------------------- Implements Supplier --------------------*/

	/**
	 * KEY & VALUE interface Application (Start).<br>
	 * 
	 * @param lUserID resource lock ID
	 * @param applyData
	 *            Apply Information; a SanRequest as first element is applied through the KEY & VALUE interface.
	 * 
	 * @return Result data(ApplyResultData)
	 * @throws SJdsSupplierException
	 */
	@SuppressWarnings("unchecked")
	public Object applyStart(long lUserID, ArrayList applyData)
	throws SJdsSupplierException
	{
		Object objApplyRst = null;
		SJdsSupplierException splExp = null;
		// Null or empty apply data is recorded as 107017 and thrown at the end, without waiting on
		// the set exclusion.
		if ((null == applyData) || (0 == applyData.size())){
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "applyStart", " No ApplyData");
			splExp = new SJdsSupplierException();
			SJmoUtility.setException(splExp, 
					201,
					23, 
					107017);
		}else{
			// Only the first element's type decides the path. A SanRequest is sent alone through
			// the key-value applyStart, which does its own waitExec(3) and execSetOff, and the
			// remaining elements are not used. Any other first element sends the whole list
			// through the typed RMI path.
			if (applyData.get(0) instanceof SanRequest){
				objApplyRst = applyStart(lUserID, (SanRequest) applyData.get(0));
			}else{			
				// waitExec(3) polls checkSetExec instead of checkGetExec. It runs before the try,
				// so a timeout throws directly without calling execSetOff.
				waitExec(3);
				try{
					if (!m_SupplierMgr.isNowRunning()){
						m_SupplierMgr.setSupplierCondition(3);	
					}			
					SJdsSupplierMgr.putLogDetail("DataSupplier",
							getClass().getSimpleName(), "applyStart","Start");
					objApplyRst = applyStartRMI(lUserID,applyData);
					SJdsSupplierMgr.putLogDetail("DataSupplier",
							getClass().getSimpleName(), "applyStart","End");
				} catch(SJdsSupplierException  chkSplExp) {
					splExp = chkSplExp;
				} finally{
					// Releases the set exclusion taken by waitExec(3), whether applyStartRMI
					// returned or failed.
					m_SupplierMgr.execSetOff();	
					if (!m_SupplierMgr.isNowRunning()){
						m_SupplierMgr.setSupplierCondition(2);	
					}
					try{
						Thread.sleep(100L);
					}catch (InterruptedException exp ){
							SJdsSupplierMgr.putLogDetail("DataSupplier",
									getClass().getSimpleName(), "applyStart",
							"Thread Interruped");
					}
				}
			}
		}
		// Only the empty-data error and the typed-path errors reach here. Exceptions from the
		// key-value overload propagate directly out of the delegating call.
		if (null != splExp){
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "applyStart",
					"FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
			throw splExp;
		}
		return objApplyRst;
	}

	/**
	 * Call RemoteObject Method(Application).<br>
	 * 
	 * @param lUserID resource lock ID
	 * @param applyData
	 *            Apply Information
	 * 
	 * @return Result data(ApplyResultData)
	 */
    Object applyStartRMI(long lUserID, ArrayList applyData)  {
		Object objApplyRst = null;
		SJdsSupplierException splExp = null;
		try{
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "applyStartRMI", "Start");
			// Opens a transaction under the lock ID, hands over every entry in a single
			// setAllMethods call and commits. The outcome is not returned by setCommit but is
			// fetched by the polling loop below.
			SJdsSupplierMgr.getSupplierMgr().getRmiObj().setTransactionStartEx(lUserID);
			SJdsSupplierMgr.getSupplierMgr().getRmiObj().setAllMethods(applyData);
			SJdsSupplierMgr.getSupplierMgr().getRmiObj().setCommit();
			// Poll until the server reports the result
			while(true) {
				// Polls once per second with no upper bound in this method. The first non-null
				// getStatusInfoEx value ends the loop and becomes the apply result. An
				// InterruptedException from the sleep falls into the catch-all and maps to 107015.
				objApplyRst = SJdsSupplierMgr.getSupplierMgr().getRmiObj().getStatusInfoEx();
				if(objApplyRst != null) {//Set Complete?
					break;

				}
				Thread.sleep(1000);
								
			}

			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "applyStartRMI", "Normal End");
			return objApplyRst;

		} catch( RemoteException e ) {
			splExp = setRExceptionInf(e);
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "applyStartRMI",
					"FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "applyStartRMI", "Error End(RemoteException)");
			throw splExp;
		} catch( SetRmiException er ) {
			splExp = new SJdsSupplierException();
			// SetRmiException and SANRmiException both carry a numeric code that is split by
			// nErrCode/100 and nErrCode%100. For example, 1234 gives function 12 and module 34.
			SJmoUtility.setException(splExp,
					er.nErrCode/100,
					er.nErrCode%100,
					er.nErrData);
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "applyStartRMI",
					"FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "applyStartRMI", "Error End(SetRmiException)");
			throw splExp;
		} catch(SANRmiException er) {
			splExp = new SJdsSupplierException();
			SJmoUtility.setException(splExp,
					er.nErrCode/100,
					er.nErrCode%100,
					er.nErrData);
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "applyStartRMI",
					"FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "applyStartRMI", "Error End");
			throw splExp;

		} catch( Exception e ) {
			splExp = new SJdsSupplierException();
			SJmoUtility.setException(splExp, 201,
					23, 107015);
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "applyStartRMI",
					"FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					"SJdsSupplierAgent", "applyStartRMI", "Error End(Exception)");
			throw splExp;
		}
	}

	/**
	 * Refresh the model information.<br>
	 * 
	 * @throws SJdsSupplierException
	 */
	public void refreshModel()
	throws SJdsSupplierException{
		SJdsSupplierException splExp = null;
		try {
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					"SJdsSupplierAgent", "refreshModel", "Start");
			// The refresh is delegated to the SJmoModelMgr singleton. Its SJmoException carries
			// IDs as strings, which are parsed back into ints to rebuild an SJdsSupplierException.
			SJmoModelMgr cModelMgr = SJmoModelMgr.getModelMgr();
			cModelMgr.refresh();
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					"SJdsSupplierAgent", "refreshModel", "Normal End");
			return;
		} catch(SJmoException er){
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					"SJdsSupplierAgent", "refreshModel", "SJmoException",er);
			//rethrow SJdsSupplierException
			splExp = new SJdsSupplierException();
			// Integer.parseInt throws NumberFormatException for a null or non-numeric ID, and that
			// exception is not caught in this method.
			int iFuncID = Integer.parseInt(er.getMsg().getFunctionID());
			int iMdlID = Integer.parseInt(er.getMsg().getModuleID());
			int iMsgID = Integer.parseInt(er.getMsg().getMsgID());
			SJmoUtility.setException(splExp, iFuncID, iMdlID, iMsgID);
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					"SJdsSupplierAgent", "refreshModel",
					"FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					"SJdsSupplierAgent", "refreshModel", "Error End");
			throw splExp;
		}
	}

	/**
	 * DKC Maintenance AuditLog Reset.
	 * 
	 * @param sKind log kind (0 or 1)
	 * 
	 * @throws SJdsSupplierException.
	 */
	public void resetAuditLog(short sKind) throws SJdsSupplierException{
		SJdsSupplierException splExp = null;
				
		// check KIND
		if (sKind != 0 && sKind != 1){
			SJdsSupplierMgr.putLogDetail("DataSupplier",
			"SJdsSupplierAgent", "resetAuditLog", "Invalid Log Kind (" + sKind + ")");
			SJdsSupplierMgr.putLogDetail("DataSupplier",
			"SJdsSupplierAgent", "resetAuditLog", "Error End");
			splExp = new SJdsSupplierException();
	        SJmoUtility.setException(splExp, 201,
	                23,
	                107003);
			throw splExp;
		}
		
		SJdsSupplierMgr.putLogDetail("DataSupplier",
		"SJdsSupplierAgent", "resetAuditLog", "Start");
		
		//call RMI Method
		SJdsMethodInf methodInf = new SJdsMethodInf("AuditLogResetSN2");
		
		// short.class, not Short.class, so that getMethod matches AuditLogResetSN2(short). The
		// value stored in objArg is autoboxed and is unboxed again by Method.invoke.
		Class[] clsType = new Class[1];
		clsType[0] = short.class;
		
		Object[] objArg = new Object[1];
		objArg[0] = sKind;
		
		methodInf.setInfo(clsType, objArg, 0);
		
		// Runs without waitExec or setExclusiveOfGetStat, so the reset is not serialized with
		// reads or applies.
		callRmiMethod(methodInf);
		
		SJdsSupplierMgr.putLogDetail("DataSupplier",
		"SJdsSupplierAgent", "resetAuditLog", "Normal End");
		
	}

	/*-------------------- Original Method --------------------*/

	/**
	 * Set RemoteException Information
	 * 
	 * @param e
	 *            : RemoteException
	 * 
	 * @return SJdsSupplierException
	 */
	private SJdsSupplierException setRExceptionInf(RemoteException e){
		SJdsSupplierException rtnRmiExpInf = new SJdsSupplierException();

		// All three branches set 201/23/107015, so callers receive the same IDs for an interrupted
		// unmarshal, any other unmarshal failure and any other RemoteException.
		if(e instanceof UnmarshalException){
			if(((UnmarshalException)e).detail instanceof InterruptedIOException){
				SJmoUtility.setException(rtnRmiExpInf, 201,
						23, 107015);
			}else{
				SJmoUtility.setException(rtnRmiExpInf, 201,
						23, 107015);
			}
		}else {
			SJmoUtility.setException(rtnRmiExpInf, 201,
					23, 107015);
		}
		// The stack trace goes to standard error, in addition to the log lines the callers write.
		e.printStackTrace();
		return rtnRmiExpInf;
	}

	/**
	 * Wait until the get (1) or set (3) process may start.
	 * @throws SJdsSupplierException
	 */	
	private void waitExec(int iKind)
	throws SJdsSupplierException
	{
		// iWaitTime counts only the sleeps, at 100 ms each, and not the time spent in the checks,
		// so the real wait can be longer than the count. The closing log line reports the actual
		// elapsed time.
		int iWaitTime = 0;	
		long lStartTime = System.currentTimeMillis();
		SJdsSupplierException chkSplExp = null;
		boolean bExec = false;
		while(!bExec){
			// Kind 1 polls checkGetExec and kind 3 polls checkSetExec. A true result ends the loop
			// at once, so an idle manager adds no delay. The callers' execGetOff and execSetOff
			// calls pair with these two checks.
			if (iKind == 1){
				bExec = m_SupplierMgr.checkGetExec();
			}else if (iKind == 3){
				bExec = m_SupplierMgr.checkSetExec();
			}else{
				SJmoUtility.setException(chkSplExp,
						201, 
						23, 
						107003);
				SJdsSupplierMgr.putLogDetail("DataSupplier",
						getClass().getSimpleName(), "waitExec",
						"FuncID="+chkSplExp.getMsg().getFunctionID()+" ModuleID="+chkSplExp.getMsg().getModuleID()+" MsgID="+chkSplExp.getMsg().getMsgID() );
				throw chkSplExp;
			}
			if (bExec){
				break;				
			}
			// The limit is inclusive. The count starts at 0 and rises by 100 per sleep, so the
			// 36001st sleep brings it to 3600100 and the next failed check throws 107018, after
			// roughly one hour.
			if(iWaitTime <= 3600000){
				try{
					Thread.sleep(100L);
				}catch (InterruptedException exp ){
					SJdsSupplierMgr.putLogDetail("DataSupplier",
							getClass().getSimpleName(), "waitGetExec", "Exception",exp);
					// An interrupted sleep builds and logs an exception but does not throw it. The
					// loop keeps polling and the count still advances.
					chkSplExp = new SJdsSupplierException();
					SJmoUtility.setException(chkSplExp, 
							201, 
							23, 
							107003);
					SJdsSupplierMgr.putLogDetail("DataSupplier",
							getClass().getSimpleName(), "waitExec",
							"FuncID="+chkSplExp.getMsg().getFunctionID()+" ModuleID="+chkSplExp.getMsg().getModuleID()+" MsgID="+chkSplExp.getMsg().getMsgID() );
				}
				iWaitTime += 100;
			}else{
				SJdsSupplierMgr.putLogDetail("DataSupplier",
						getClass().getSimpleName(), "setExclusive",
				"TimeOut");
				chkSplExp = new SJdsSupplierException();
				SJmoUtility.setException(chkSplExp, 201,
						23, 107018);
				SJdsSupplierMgr.putLogDetail("DataSupplier",
						getClass().getSimpleName(), "waitExec",
						"FuncID="+chkSplExp.getMsg().getFunctionID()+" ModuleID="+chkSplExp.getMsg().getModuleID()+" MsgID="+chkSplExp.getMsg().getMsgID() );
				throw chkSplExp;
			}

		}
		SJdsSupplierMgr.putLogDetail("DataSupplier",
				getClass().getSimpleName(), "waitExec",
				"End : Wait Time "+(System.currentTimeMillis()-lStartTime)+"ms");
	}

	/**
	 * Get DKC/DKU Status Information.<br>
	 * 
	 * @return DKC/DKU Status Information.
	 * @throws SJdsSupplierException 
	 */
	public DISKgetDKCDKUStatusInfo getDkcDkuStatusInfoFromRMI() throws SJdsSupplierException{
		DISKgetDKCDKUStatusInfo statInf = null;
		SJdsSupplierException supExp = null;

		SJdsMethodInf methodInf = new SJdsMethodInf(
				"getDKCDKUStatusInfo");
		// bStatus is true, so this call takes setExclusiveOfGetStat and releases with
		// execGetStatOff rather than using the waitExec(1) read path.
		Object objRet = getServerInf(methodInf, true);
	
		// A null result, or one of another class, is logged with its class name and rejected with
		// 107003. Only a valid result is stored in the manager through setDKCDKUStatusInfo before
		// it is returned.
		if ((null != objRet) && (objRet instanceof DISKgetDKCDKUStatusInfo)){
			statInf = (DISKgetDKCDKUStatusInfo)objRet;
		}else{
			if (null != objRet){
				SJdsSupplierMgr.putLogDetail("DataSupplier",
						"SJdsSupplierAgent", "getDkcDkuStatusInfoFromRMI",
						"Invalid class:"+objRet.getClass().getName());
			}else{
				SJdsSupplierMgr.putLogDetail("DataSupplier",
						"SJdsSupplierAgent", "getDkcDkuStatusInfoFromRMI",
				"Invalid class(null)");
			}
			supExp = new SJdsSupplierException();
			SJmoUtility.setException(supExp, 
					201,
					23,
					107003);

			throw supExp;
		}
		SJdsSupplierMgr.getSupplierMgr().setDKCDKUStatusInfo(statInf);
		return statInf;
	}
	
	/*******************************************************************/
	/* getServerInformation and applyStart Method(KeyValue)            */
	/*******************************************************************/
	
	/**
	 * Generate a new request.<br>
	 * 
	 * @param sFuncID API function ID
	 * 
	 * @return SanRequest
	 * @throws SJdsSupplierException
	 */
	public SanRequest newRequest(String sFuncID)
	throws SJdsSupplierException
	{
		SanRequest sanReq = null;
		SJdsSupplierException splExp = null;
						
		// No exclusion is taken. This only asks the key-value remote for a SanRequest built on the
		// clone of the manager's SanData. The caller fills it in and can pass it to
		// getDataInf(SanRequest, boolean) or applyStart(long, SanRequest).
		try { 
			//create GeneralParameter
			SanData generalParam = SJdsSupplierMgr.getSupplierMgr().getSanData().clone();
			//create new request from RemoteObject
			sanReq = SJdsSupplierMgr.getSupplierMgr().getRmiObjKV().newRequest(generalParam, sFuncID);

			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "newRequest(KeyValue)", "Normal End");
			return sanReq;
		} catch( RemoteException e ) {
			// RemoteException maps through setRExceptionInf to 107015. Anything else, including a
			// failure of clone() or getRmiObjKV(), maps to 107003.
			splExp = setRExceptionInf(e);
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "newRequest(KeyValue)",
					"FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "newRequest(KeyValue)", "Error End(RemoteException)",splExp);
			throw splExp;
		} catch( Exception e ) {
			splExp = new SJdsSupplierException();
			SJmoUtility.setException(splExp, 201,
					23, 107003);
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "newRequest(KeyValue)",
					"FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "newRequest(KeyValue)", "Error End(Exception)",splExp);
			throw splExp;
		} 
	}
	
	/**
	 * Get DATA.<br>
	 * 
	 * @param sanReq : Request Information 
	 * @param bStatus
	 *            : true:get status info, false:resource lock, repeated set of configuration definition, and release.  
	 * 
	 * @return SanResponse
	 * @throws SJdsSupplierException
	 */
	public SanResponse getDataInf(SanRequest sanReq, boolean bStatus)
	throws SJdsSupplierException
	{
		SanResponse sanResp = null;
		SJdsSupplierException splExp = null;
		if (bStatus){
			// The exclusion is chosen as in the typed getDataInf: status reads use
			// setExclusiveOfGetStat, other reads use waitExec(1).
			m_SupplierMgr.setExclusiveOfGetStat();
		}else{
			waitExec(1);
		}
		try
		{
			if (!m_SupplierMgr.isNowRunning()){
				m_SupplierMgr.setSupplierCondition(3);	
			}
			//create GeneralParameter
			SanData generalParam = SJdsSupplierMgr.getSupplierMgr().getSanData().clone();
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "getDataInf(KeyValue)", "invoke start");
			// Unlike the key-value applyStart, no lock ID is written into AccountInfo here. The
			// cloned general parameters are sent as they are.
			sanResp  = SJdsSupplierMgr.getSupplierMgr().getRmiObjKV().invoke(generalParam, sanReq);
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "getDataInf(KeyValue)", "Normal End");
		} catch( RemoteException e ) {
			splExp = setRExceptionInf(e);
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "getDataInf(KeyValue)",
					"FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "getDataInf(KeyValue)", "Error End(RemoteException)",splExp);
			// The catch blocks throw at once, but the finally still runs its release and pause and
			// then throws the same splExp object again. The caller therefore sees this exception
			// only after the flags are released.
			throw splExp;
		} catch( Exception ex ) {
			splExp = new SJdsSupplierException();
			SJmoUtility.setException(splExp, 201,
					23, 107015);
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "getDataInf(KeyValue)",
					"FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "getDataInf(KeyValue)", "Error End(Exception)",splExp);
			throw splExp;
		} finally {
			if (bStatus){
				m_SupplierMgr.execGetStatOff();
			}else{
				m_SupplierMgr.execGetOff();
			}
			if (!m_SupplierMgr.isNowRunning()){
				m_SupplierMgr.setSupplierCondition(2);	
			}	
			try{
				Thread.sleep(100L);
		    }catch (InterruptedException exp ){
					SJdsSupplierMgr.putLogDetail("DataSupplier",
							getClass().getSimpleName(), "getDataInf(KeyValue)",
					"Thread Interruped");
			}
			if (null != splExp){
				SJdsSupplierMgr.putLogDetail("DataSupplier",
						getClass().getSimpleName(), "getDataInf(KeyValue)", "Catch Exception",splExp );
				throw splExp;
			}
		}
		return sanResp;
	}
	
	/**
	 * Call RemoteObject Method(KEY & VALUE Interface Application).<br>
	 * 
	 * @param lUserID resource lock ID
	 * @param sanReq : Request Information 
	 * 
	 * @return SanResponse
	 * @throws SJdsSupplierException
	 */
	public SanResponse applyStart(long lUserID, SanRequest sanReq)
	throws SJdsSupplierException
	{
		SanResponse sanResp = null;
		SJdsSupplierException splExp = null;
		// Waits on checkSetExec like the typed apply path. When called from applyStart(long,
		// ArrayList), this is the only set exclusion taken, because that method skips its own wait
		// for SanRequest data.
		waitExec(3);
		try{
			if (!m_SupplierMgr.isNowRunning()){
				m_SupplierMgr.setSupplierCondition(3);	
			}	
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "applyStart(KeyValue)","Start");
			//create GeneralParameter
			SanData generalParam = SJdsSupplierMgr.getSupplierMgr().getSanData().clone();
			//Set the resource lock ID to the account information.
			generalParam.getObj("AccountInfo").putLong("ResourcelockId", lUserID);
			// The resource lock ID travels in the AccountInfo object of the general parameters,
			// not in the request, and sanReq is passed to invoke unmodified.
			sanResp  = SJdsSupplierMgr.getSupplierMgr().getRmiObjKV().invoke(generalParam, sanReq);
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "applyStart(KeyValue)","Normal End");
		} catch( RemoteException e ) {
			// Unlike the read methods, these catch blocks only record the exception. It is thrown
			// after the finally, once the set flag has been released and the model refreshed.
			splExp = setRExceptionInf(e);
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "applyStart(KeyValue)",
					"FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "applyStart(KeyValue)","Error End(RemoteException)");
		} catch(SanDataException sdExp) { 
            // SanDataException, for example from reading or writing AccountInfo, and
            // SanRmiException both map to 107003 here, whereas the lock methods map them to
            // 107017.
            splExp = new SJdsSupplierException();
            SJmoUtility.setException(splExp, 201,
                    23, 107003);
            SJdsSupplierMgr.putLogDetail("DataSupplier",
            		"SJdsSupplierAgent", "applyStart(KeyValue)","SanDataException");
        } catch(SanRmiException sdExp) {
            splExp = new SJdsSupplierException();
            SJmoUtility.setException(splExp, 201,
                    23, 107003);
            SJdsSupplierMgr.putLogDetail("DataSupplier",
            		"SJdsSupplierAgent", "applyStart(KeyValue)","SanRmiException");
        } catch(Exception e) {
        	splExp = new SJdsSupplierException();
			SJmoUtility.setException(splExp, 201,
					23, 107015);
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "applyStart(KeyValue)",
					"FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
            SJdsSupplierMgr.putLogDetail("DataSupplier",
            		"SJdsSupplierAgent", "applyStart(KeyValue)","Error End(Exception)");
        } finally {
            // Releases the exclusion taken by waitExec(3) before the try. It runs on every exit
            // that got past the wait.
            m_SupplierMgr.execSetOff();
			if (!m_SupplierMgr.isNowRunning()){
				m_SupplierMgr.setSupplierCondition(2);	
			}	
			try{
				Thread.sleep(100L);
			}catch (InterruptedException exp ){
					SJdsSupplierMgr.putLogDetail("DataSupplier",
							getClass().getSimpleName(), "applyStart",
					"Thread Interruped");
			}

			// The model's data agent is refreshed through RefreshRMI on every exit, whether the
			// apply succeeded or failed. An exception thrown from it leaves the finally before
			// splExp is checked, and that exception is the one the caller then sees.
			SJmoModelMgr cModelMgr = SJmoModelMgr.getModelMgr();
			cModelMgr.getDataAgent().RefreshRMI();
        }	
		
		// The error held from the catch blocks is logged once more and thrown only here, after the
		// release, the pause and the model refresh have all run.
		if (null != splExp){
			SJdsSupplierMgr.putLogDetail("DataSupplier",
					getClass().getSimpleName(), "applyStart(KeyValue)",
					"FuncID="+splExp.getMsg().getFunctionID()+" ModuleID="+splExp.getMsg().getModuleID()+" MsgID="+splExp.getMsg().getMsgID() );
			throw splExp;
		}
		return sanResp;
	}
}
