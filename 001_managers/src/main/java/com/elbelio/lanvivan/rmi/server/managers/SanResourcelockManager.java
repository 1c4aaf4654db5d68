/*
 * Tracks resource locks on the server side. Each lock or unlock call first authenticates the
 * caller, either by user name and password or by an existing lock id. It then forwards the request
 * to a native interface through the shared remote object and, on success, updates an in-memory map
 * from lock id to lock status. initialize must run before any other method, because every field is
 * filled only there from SanRmiServer. All six lock operations build their job data in the same
 * order: a general parameter instance, then storage info, then account info, then hidden members.
 * Outcomes reach the caller as an ErrorInfo object written into the optional response;
 * getLockStatus reads the map and reports the stored lock back to the caller.
 */
package com.elbelio.lanvivan.rmi.server.managers;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanDataInternalUtility;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanInterface;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;
import com.elbelio.lanvivan.rmi.SanRmiErrorCode;
import com.elbelio.lanvivan.rmi.SanRmiException;
import com.elbelio.lanvivan.rmi.server.SanRemoteObject;
import com.elbelio.lanvivan.rmi.server.SanRmiServer;
import com.elbelio.lanvivan.util.SanLogger;

import java.util.BitSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public class SanResourcelockManager {

	//Logger
	protected Logger logger;
	
	// Map for resourcelockId 
	protected ConcurrentHashMap<Long, SanResourcelockStatus> resourcelockMap;
	
	//Remote object reference
	protected SanRemoteObject robj;
	
	// General parameter template data
	protected SanData generalParameter;
	
	//Authentification manager reference
	protected SanAuthenticationManager authentificationManager;
	
	//Init
	public void initialize() {
		// Captures the server-wide logger, remote object, general parameter template and
		// authentication manager; until this runs, every method fails on a null field.
		logger = SanRmiServer.getLogger();
		// A new empty map is created on each call, so any lock recorded before a re-initialize is
		// forgotten; the concurrent map lets parallel requests add, read and remove entries
		// without extra locking.
		resourcelockMap = new ConcurrentHashMap<Long, SanResourcelockStatus>();
		robj = SanRmiServer.getRemoteObject();
		generalParameter = SanRmiServer.getGeneralParameter();
		authentificationManager = SanRmiServer.getAuthenticationManager();
	}

	// Get status of resourcelock
	public SanData getLockStatus(SanData reqdata) throws SanRmiException {
		// Looks up the lock named in the request's AccountInfo and returns a fresh general
		// parameter data set describing that lock; nothing in the map is changed.
		logger.info("start");
		
		SanResourcelockStatus resstatus = null;
		SanData resdata;

		try {
			// Get status of resourcelock from  Auth
			SanObject accountInfo = reqdata.getObj("AccountInfo");
			// A missing AccountInfo and a missing id are both reported as INVALID_ACCOUNT_INFO,
			// and neither is caught by the catch below, so the SanRmiException reaches the caller
			// unchanged.
			if ( accountInfo == null ) {
				throw SanRmiErrorCode.newException(SanRmiErrorCode.INVALID_ACCOUNT_INFO, "AccountInfo=null");
			}
			
			// The cast assumes the member is a Long; any other type raises ClassCastException,
			// which the SanDataException handler does not catch.
			Long resourcelockId = (Long)accountInfo.getMember("ResourcelockId");
			if ( resourcelockId == null ) {
				throw SanRmiErrorCode.newException(SanRmiErrorCode.INVALID_ACCOUNT_INFO, "AccountInfo.ResourcelockId=null");
			}
			
			// An id that was never locked, or whose entry was removed by a successful unlock, has
			// no entry here and gives INVALID_RESOURCELOCK_ID.
			resstatus = resourcelockMap.get(resourcelockId);
			if ( resstatus == null ) {
				throw SanRmiErrorCode.newException(SanRmiErrorCode.INVALID_RESOURCELOCK_ID, String.format("ResourcelockId=%d", resourcelockId));
			} else {
				logger.info(String.format("locked : ResourcelockId=%d", resourcelockId.longValue() ) );
			}
			
			// add hidden parameter to resourcelock status
			resdata = SanRemoteObject.newGeneralParameterInstance(generalParameter, reqdata);
			// Storage info is copied before the lock status so that the account fields written
			// next are layered on top of it.
			SanRemoteObject.copyStorageInfoOfGeneralParameter(resdata, reqdata);
			// The status first writes the user account's AccountInfo, then adds ResourcelockId
			// and, for a resource-group lock, puts the locked bitmap under the same
			// ResourceGroupBitmap key the account used for its available groups; hidden members
			// are copied last.
			resdata = SanDataInternalUtility.copyHiddenMembersOfGeneralParameter(resstatus.copyProperties(resdata), reqdata);
		}
		catch(SanDataException e) {
			logger.severe(SanLogger.getStackTrace(e));
			// Only data-access failures are turned into INTERNAL_ERROR; the stack trace goes to
			// the log and not to the caller.
			throw SanRmiErrorCode.newException(SanRmiErrorCode.INTERNAL_ERROR);
		}
		logger.info("end");

		// Return resourcelock status
		return resdata;
	}
	
	//Storage user authentification
	protected SanUserAccount authenticateStorageUser(
			SanData reqdata, String username, String password,
			Long resourcelockId, SanResponse response) throws SanDataException, SanRmiException {
		// Returns the account to act as, or null after authentication fails. A null lock id means
		// password login through the authentication manager; otherwise the account stored with
		// that lock is reused without checking any password.
		SanUserAccount userAccount = null;
		if ( resourcelockId == null ) {
			// with user name and password
			try {
				userAccount = authentificationManager.authenticateStorageUser(reqdata, username, password, null);
			} catch(SanRmiException e) {
				// With a response object the failure is written into it and null is returned;
				// without one, the authentication exception is rethrown to the caller.
				if ( response != null ) {
					// Authentification NG, set error code and return null
					SanObject errorInfo = response.newObj("ErrorInfo");
					// Code 4000 is passed through with its own message ids, and every other
					// authentication failure is reported as 3000.
					if	( e.getCode() == 4000 ) {
						errorInfo.putInt("ErrorCode", 4000 );
						errorInfo.putIntArray("MessageId", new int[] {2, 8000} );
					} else {
						errorInfo.putInt("ErrorCode", 3000 );
						errorInfo.putIntArray("MessageId", new int[] {1, 5014} );
					}
					return null;
				} else {
					throw e;
				}
			}
    	} else {
			// with resourcelockId
			SanResourcelockStatus resstatus = resourcelockMap.get(resourcelockId);
			// An unknown lock id yields null even when no response is given, so unlike the
			// password path this case never throws.
			if ( resstatus == null ) {
				// Resourcelock does not exist, Authentification NG, set error code and return null
				logger.warning(String.format("Aucentication NG : resourcelockId=%d", resourcelockId));
				if ( response != null ) {
					SanObject errorInfo = response.newObj("ErrorInfo");
					errorInfo.putInt("ErrorCode", 3000 );
					errorInfo.putIntArray("MessageId", new int[] {2, 8005} );
				}
				return null;
			}
			// Authentification OK, add GUI userAccount arguments
			userAccount = resstatus.getUserAccount();
    	}	
    	// Returns the account from the authentication manager on the password path, or the account
    	// stored when the lock was created on the lock-id path.
    	return userAccount;
	}
	
	/**
	 * Locks the whole system and returns the new status on success, or null on authentication or
	 * native failure.
	 */
	public SanResourcelockStatus lockSystem(SanData reqdata, SanRequest request, SanResponse response) throws SanDataException, SanRmiException {
		// System lock
		
		SanResourcelockStatus resstatus = null;
		
		// User authentification
		String username = request.getString("UserName");
		String password = request.getString("Password");
		// When a lock id is present, authentication uses it and ignores the credentials, yet the
		// credentials are still forwarded to the native call below.
		Long resourcelockId = (Long)request.getMember("ResourcelockId");
		
		SanUserAccount userAccount = authenticateStorageUser(reqdata, username, password, resourcelockId, response);
		if ( userAccount == null ) {
			// Authentification NG
			return null;
		}
		
		// Get native interface and create request
		SanInterface ifobj = robj.getInterface("NativeSANlockSystem");
		// Each call works on a clone of the interface's request template, so the puts below target
		// the clone rather than the interface's own request.
		SanRequest req = ifobj.getRequest().clone();
		req.putString("UserName", username);					// UserName
		req.putString("Password", password);					// password
		req.putMember("ResourcelockId", resourcelockId);		// resourcelocID(Optional)

		// General parameters for job
		SanData data = SanRemoteObject.newGeneralParameterInstance(generalParameter, reqdata);
		SanRemoteObject.copyStorageInfoOfGeneralParameter(data, reqdata);
		// The account info is written after the storage info, so it is added on top of what was
		// copied from reqdata.
		data = userAccount.copyProperties(data);
		
		// Add hidden parameter of reqdata to data
		data = SanDataInternalUtility.copyHiddenMembersOfGeneralParameter(data, reqdata);

		// Execute "lockSystem" interface
		SanResponse javaresponse = robj.privateinvoke(ifobj, data, req);
		
		// An error code of 0 means success. The id returned by the native call replaces the
		// request's id, and a system lock with a null bitmap is stored under it, replacing any
		// entry already held for that id.
		if ( javaresponse.errorCode() == 0 ) {
			// Application error has not occurred.
			resourcelockId = (Long)javaresponse.getMember("ResourcelockId");
			logger.info(String.format("lockSystem OK : resourcelockId=%d", resourcelockId));

			// Generate ResourceGroupStatus
			resstatus = new SanResourcelockStatus(resourcelockId, userAccount, true, null);
			
			// Keep resourcelock information
			resourcelockMap.put(resourcelockId, resstatus);
			
			// On success the caller's response gets ErrorInfo 0 with message ids {0, 0} plus the
			// new lock id.
			if ( response != null ) {
				SanObject errorInfo = response.newObj("ErrorInfo");
				errorInfo.putInt("ErrorCode", 0 );
				errorInfo.putIntArray("MessageId", new int[] {0, 0} );
				response.putMember("ResourcelockId", resourcelockId);
			}

			logger.info(String.format("resourcelockMap.size=%d", resourcelockMap.size()));
		}
		else {
			// On failure the map is left untouched and the native ErrorInfo code and message ids
			// are copied to the caller's response.
			logger.warning(String.format("lockSystem NG : resourcelockId=%d, errorCode=%d", resourcelockId, javaresponse.errorCode()));
			if ( response != null ) {
				// Application error, return error code
				SanObject errorInfo = response.newObj("ErrorInfo");
				SanObject javaErrorInfo = javaresponse.getObj("ErrorInfo");
				errorInfo.putMember("ErrorCode", javaErrorInfo.getMember("ErrorCode"));
				errorInfo.putMember("MessageId", javaErrorInfo.getMember("MessageId"));
			}
		}

		// The result is non-null only on the success path, where resstatus was assigned.
		return resstatus;
	}

	/**
	 * Releases a system lock identified only by its lock id; no credentials are read from the
	 * request.
	 */
	public SanResourcelockStatus unlockSystem(SanData reqdata, SanRequest request, SanResponse response) throws SanDataException, SanRmiException {
		
		SanResourcelockStatus resstatus = null;
		
		// User authentification
		Long resourcelockId = (Long)request.getMember("ResourcelockId");
		// Null credentials are passed, so a request without a lock id goes to password login with
		// null name and password.
		SanUserAccount userAccount = authenticateStorageUser(reqdata, null, null, resourcelockId, response);
		if ( userAccount == null ) {
			// Authentification NG
			return null;
		}
		
		// Get native interface and create request
		SanInterface ifobj = robj.getInterface("NativeSANunlockSystem");
		// Only the lock id is put into the native request; the clone keeps the template's values
		// for every other member.
		SanRequest req = ifobj.getRequest().clone();
		// UserName, Password is not set.
		req.putMember("ResourcelockId", resourcelockId);		// resourcelocID(Optional)

		// General parameters for job
		SanData data = SanRemoteObject.newGeneralParameterInstance(generalParameter, reqdata);
		SanRemoteObject.copyStorageInfoOfGeneralParameter(data, reqdata);
		data = userAccount.copyProperties(data);

		// Add hidden parameter of reqdata to data
		data = SanDataInternalUtility.copyHiddenMembersOfGeneralParameter(data, reqdata);

		// Execute unlockSystem
		SanResponse javaresponse = robj.privateinvoke(ifobj, data, req);

		// An error code of 0 means success, but the map entry is removed only when the native side
		// reports LockStatus false; if it reports true, the entry stays and getLockStatus still
		// finds it.
		if (  javaresponse.errorCode() == 0 ) {
			// Application error has not occured.

			logger.info(String.format("unlockSystem OK : resourcelockId=%d", resourcelockId));
			if ( !javaresponse.getBoolean("LockStatus") ) {
				// Lock is released
				resourcelockMap.remove(resourcelockId);
			}
			if ( response != null ) {
				// set parameters of response ResourceGroupStatus
				SanObject errorInfo = response.newObj("ErrorInfo");
				errorInfo.putInt("ErrorCode", 0 );
				errorInfo.putIntArray("MessageId", new int[] {0, 0} );
				// The native LockStatus is passed through, so the caller learns whether the lock
				// is still held.
				response.putMember("LockStatus", javaresponse.getMember("LockStatus"));
			}

			logger.info(String.format("resourcelockMap.size=%d", resourcelockMap.size()));
		}
		else {
			logger.warning(String.format("unlockSystem NG : resourcelockId=%d, errorCode=%d", resourcelockId, javaresponse.errorCode()));
			if ( response != null ) {
				// Api error, return response info cotains application error info
				SanObject errorInfo = response.newObj("ErrorInfo");
				SanObject javaErrorInfo = javaresponse.getObj("ErrorInfo");
				errorInfo.putMember("ErrorCode", javaErrorInfo.getMember("ErrorCode"));
				errorInfo.putMember("MessageId", javaErrorInfo.getMember("MessageId"));
			}
		}

		// resstatus is never assigned in this method, so the result is null on success as well;
		// callers must read the response instead.
		return resstatus;
	}
	
	/**
	 * Same flow as unlockSystem but through the forcible native interface.
	 */
	public SanResourcelockStatus unlockSystemForcibly(SanData reqdata, SanRequest request, SanResponse response) throws SanDataException, SanRmiException {
		// Unlock system forcibly
		
		SanResourcelockStatus resstatus = null;
		
		// User authentification
		Long resourcelockId = (Long)request.getMember("ResourcelockId");
		// The lock-id path accepts only ids present in the map, so an id missing from it stops
		// here before the native call.
		SanUserAccount userAccount = authenticateStorageUser(reqdata, null, null, resourcelockId, response);
		if ( userAccount == null ) {
			// Authentification NG
			return null;
		}
		
		// Get native interface and create request
		SanInterface ifobj = robj.getInterface("NativeSANunlockSystemForcibly");
		SanRequest req = ifobj.getRequest().clone();
		req.putMember("ResourcelockId", resourcelockId);		// resourcelocID(Optional)

		// General parameters for job
		SanData data = SanRemoteObject.newGeneralParameterInstance(generalParameter, reqdata);
		SanRemoteObject.copyStorageInfoOfGeneralParameter(data, reqdata);
		data = userAccount.copyProperties(data);

		// Add  hidden parameter to data
		data = SanDataInternalUtility.copyHiddenMembersOfGeneralParameter(data, reqdata);

		// Execute unlockSystemForcibly
		SanResponse javaresponse = robj.privateinvoke(ifobj, data, req);
		
		if ( javaresponse.errorCode() == 0 ) {
			// Application error has not occured.
			logger.info(String.format("unlockSystemForcibly OK : resourcelockId=%d", resourcelockId));
			// Unlike unlockSystem, a successful forcible unlock removes the entry without
			// consulting any LockStatus.
			resourcelockMap.remove(resourcelockId);
			if ( response != null ) {
				// Set parameters of ResourceGroupStatus to response
				SanObject errorInfo = response.newObj("ErrorInfo");
				errorInfo.putInt("ErrorCode", 0 );
				errorInfo.putIntArray("MessageId", new int[] {0, 0} );
			}

			logger.info(String.format("resourcelockMap.size=%d", resourcelockMap.size()));
		}
		else {
			logger.warning(String.format("unlockSystemForcibly NG : resourcelockId=%d, errorCode=%d", resourcelockId, javaresponse.errorCode()));
			if ( response != null ) {
				// Api error, return response info contains application error info
				SanObject errorInfo = response.newObj("ErrorInfo");
				SanObject javaErrorInfo = javaresponse.getObj("ErrorInfo");
				errorInfo.putMember("ErrorCode", javaErrorInfo.getMember("ErrorCode"));
				errorInfo.putMember("MessageId", javaErrorInfo.getMember("MessageId"));
			}
		}

		// Always null; the outcome is reported only through the response.
		return resstatus;
	}
	
	/**
	 * Locks the resource groups named by ResourceGroupBitmap and returns the new status, or null
	 * on any failure.
	 */
	public SanResourcelockStatus lockResource(SanData reqdata, SanRequest request, SanResponse response) throws SanDataException, SanRmiException {
		// Resource group lock
		
		SanResourcelockStatus resstatus = null;
		
		// User authentification
		String username = request.getString("UserName");
		String password = request.getString("Password");
		Long resourcelockId = (Long)request.getMember("ResourcelockId");
		SanUserAccount userAccount = authenticateStorageUser(reqdata, username, password, resourcelockId, response);
		if ( userAccount == null ) {
			// Authentification NG
			return null;
		}
		
		// Check request parameter
		BitSet reqLockbitmap = (BitSet)request.getMember("ResourceGroupBitmap");
		// A missing bitmap is rejected before any native call, using the same code 3000 and
		// message ids as an unknown lock id.
		if ( reqLockbitmap == null ) {
			// lockResource parameter error
			if ( response != null ) {
				SanObject errorInfo = response.newObj("ErrorInfo");
				errorInfo.putInt("ErrorCode", 3000 );
				errorInfo.putIntArray("MessageId", new int[] {2, 8005} );
			}
			return null;
		}	
		
		// Get native interface and create request
		SanInterface ifobj = robj.getInterface("NativeSANlockResource");
		SanRequest req = ifobj.getRequest().clone();
		req.putString("UserName", username);					// UserName
		req.putString("Password", password);					// password
		req.putMember("ResourcelockId", resourcelockId);		// resourcelocID(Optional)
		// The requested bitmap is sent as given; the native side decides which groups it grants.
		req.putBitSet("ResourceGroupBitmap",reqLockbitmap);	// ResourceGroupBitmap
		
		
		// General parameters for job
		SanData data = SanRemoteObject.newGeneralParameterInstance(generalParameter, reqdata);
		SanRemoteObject.copyStorageInfoOfGeneralParameter(data, reqdata);
		data = userAccount.copyProperties(data);

		// Add hidden parameter to data
		data = SanDataInternalUtility.copyHiddenMembersOfGeneralParameter(data, reqdata);
		
		// Execute lockResource
		SanResponse javaresponse = robj.privateinvoke(ifobj, data, req);

		// An error code of 0 means success; the id returned by the native call becomes the key in
		// the map.
		if ( javaresponse.errorCode() == 0 ) {
			// Application error has not occurred
			resourcelockId = (Long)javaresponse.getMember("ResourcelockId");
			logger.info(String.format("lockResource OK : resourcelockId=%d", resourcelockId));
			
			// Generate ResourceGroupStatus
			BitSet lockBitmap = (BitSet)request.getMember("ResourceGroupBitmap");
			// The status is built from the request's bitmap, which the constructor clones. Reusing
			// an existing lock id replaces the stored entry, so its old bitmap is overwritten
			// rather than merged.
			resstatus = new SanResourcelockStatus(resourcelockId, userAccount, false, lockBitmap);
			
			// Keep resourcelock information
			resourcelockMap.put(resourcelockId, resstatus);
			
			if ( response != null ) {
				// Set ResourceGroupStatus parameter to the response
				SanObject errorInfo = response.newObj("ErrorInfo");
				errorInfo.putInt("ErrorCode", 0 );
				errorInfo.putIntArray("MessageId", new int[] {0, 0} );
				response.putMember("ResourcelockId", resourcelockId);
				// The response echoes the requested bitmap, not one read from the native response.
				response.putMember("ResourceGroupBitmap", lockBitmap);
			}

			logger.info(String.format("resourcelockMap.size=%d", resourcelockMap.size()));
		}
		else {
			logger.warning(String.format("lockResource NG : resourcelockId=%d, errorCode=%d", resourcelockId, javaresponse.errorCode()));
			if ( response != null ) {
				// Api error , return response info contains application error info
				SanObject errorInfo = response.newObj("ErrorInfo");
				SanObject javaErrorInfo = javaresponse.getObj("ErrorInfo");
				errorInfo.putMember("ErrorCode", javaErrorInfo.getMember("ErrorCode"));
				errorInfo.putMember("MessageId", javaErrorInfo.getMember("MessageId"));
			}
		}

		return resstatus;
	}
	
	/**
	 * Releases some or all groups of a resource lock; the result is always null, and outcomes are
	 * reported only through the response.
	 */
	public SanResourcelockStatus unlockResource(SanData reqdata, SanRequest request, SanResponse response) throws SanDataException, SanRmiException {
		SanResourcelockStatus resstatus = null;
		
		// User authentification
		Long resourcelockId = (Long)request.getMember("ResourcelockId");
		SanUserAccount userAccount = authenticateStorageUser(reqdata, null, null, resourcelockId, response);
		if ( userAccount == null ) {
			// Authentification NG
			return null;
		}
		
		// Check request parameter
		BitSet reqLockbitmap = (BitSet)request.getMember("ResourceGroupBitmap");
		// Same parameter check and error codes as in lockResource.
		if ( reqLockbitmap == null ) {
			// unlockResource parameter error
			if ( response != null ) {
				SanObject errorInfo = response.newObj("ErrorInfo");
				errorInfo.putInt("ErrorCode", 3000 );
				errorInfo.putIntArray("MessageId", new int[] {2, 8005} );
			}
			return null;
		}	
		
		// Get native interface and create request
		SanInterface ifobj = robj.getInterface("NativeSANunlockResource");
		SanRequest req = ifobj.getRequest().clone();
		req.putMember("ResourcelockId", resourcelockId);	// ResourcelockId(Optional)
		req.putBitSet("ResourceGroupBitmap", reqLockbitmap);	// ResourceGroupBitmap
		
		// General parameter for job creation
		SanData data = SanRemoteObject.newGeneralParameterInstance(generalParameter, reqdata);
		SanRemoteObject.copyStorageInfoOfGeneralParameter(data, reqdata);
		data = userAccount.copyProperties(data);

		// Add hidden member of reqdata into data
		data = SanDataInternalUtility.copyHiddenMembersOfGeneralParameter(data,reqdata);
		
		// Execute unlockResource interface
		SanResponse javaresponse = robj.privateinvoke(ifobj, data, req);

		// On success the native response's bitmap decides the map update: an empty result removes
		// the entry, while any set bit keeps the stored status as it was. For example, a returned
		// {3} keeps the entry, and a returned {} removes it.
		if ( javaresponse.errorCode() == 0 ) {
			// Application error has not occurred.
			logger.info(String.format("unlockResource OK : resourcelockId=%d", resourcelockId));
			
			// Get unlocked resourcegroup id
			BitSet lockBitmap = javaresponse.getBitSet("ResourceGroupBitmap");
			// bitSet.nextSetBit(0)<0 if all resourcegroups are unlocked
			if ( lockBitmap.nextSetBit(0) < 0 ) {
				// Delete resource information from map
				resourcelockMap.remove(resourcelockId);
			}
			if ( response != null ) {
				// Copy unlocked ResourceGroupStatus to response parameter
				SanObject errorInfo = response.newObj("ErrorInfo");
				errorInfo.putInt("ErrorCode", 0 );
				errorInfo.putIntArray("MessageId", new int[] {0, 0} );
				// The caller receives the bitmap returned by the native call, not the bitmap it
				// sent.
				response.putMember("ResourceGroupBitmap", lockBitmap);
			}

			logger.info(String.format("resourcelockMap.size=%d", resourcelockMap.size()));
		}
		else {
			logger.warning(String.format("unlockResource NG : resourcelockId=%d, errorCode=%d", resourcelockId, javaresponse.errorCode()));
			if ( response != null ) {
				SanObject errorInfo = response.newObj("ErrorInfo");
				SanObject javaErrorInfo = javaresponse.getObj("ErrorInfo");
				errorInfo.putMember("ErrorCode", javaErrorInfo.getMember("ErrorCode"));
				errorInfo.putMember("MessageId", javaErrorInfo.getMember("MessageId"));
			}
		}
		
		// Always null; the outcome is reported only through the response.
		return resstatus;
	}
	
	/**
	 * Forcible counterpart of unlockResource with the same checks; as there, the map entry is
	 * removed only when the native response's bitmap is empty.
	 */
	public SanResourcelockStatus unlockResourceForcibly(SanData reqdata, SanRequest request, SanResponse response) throws SanDataException, SanRmiException {
		SanResourcelockStatus resstatus = null;
		
		// User authentification
		Long resourcelockId = (Long)request.getMember("ResourcelockId");
		SanUserAccount userAccount = authenticateStorageUser(reqdata, null, null, resourcelockId, response);
		if ( userAccount == null ) {
			// Authentification NG
			return null;
		}
		
		// Check request parameter
		BitSet reqLockbitmap = (BitSet)request.getMember("ResourceGroupBitmap");
		if ( reqLockbitmap == null ) {
			// unlockResourceForcibly parameter error
			if ( response != null ) {
				SanObject errorInfo = response.newObj("ErrorInfo");
				errorInfo.putInt("ErrorCode", 3000 );
				errorInfo.putIntArray("MessageId", new int[] {2, 8005} );
			}
			return null;
		}	
		
		// Get native interface and create request
		SanInterface ifobj = robj.getInterface("NativeSANunlockResourceForcibly");
		SanRequest req = ifobj.getRequest().clone();
		req.putMember("ResourcelockId", resourcelockId);	// ResourcelockId(Optional)
		req.putBitSet("ResourceGroupBitmap", reqLockbitmap);	// ResourceGroupBitmap
		
		// General parameter for job creation
		SanData data = SanRemoteObject.newGeneralParameterInstance(generalParameter, reqdata);
		SanRemoteObject.copyStorageInfoOfGeneralParameter(data, reqdata);
		data = userAccount.copyProperties(data);

		// Add hidden parameter to data
		data = SanDataInternalUtility.copyHiddenMembersOfGeneralParameter(data,reqdata);
		
		// Execute unlockResourceForcibly interface
		SanResponse javaresponse = robj.privateinvoke(ifobj, data, req);

		// An error code of 0 means success; otherwise the map is untouched and the native
		// ErrorInfo is copied to the caller's response.
		if ( javaresponse.errorCode() == 0 ) {
			// Application error has not occurred.
			logger.info(String.format("unlockResourceForcibly OK : resourcelockId=%d", resourcelockId));
			
			// Get unlocked resourcegroup id
			BitSet lockBitmap = javaresponse.getBitSet("ResourceGroupBitmap");
			// bitSet.nextSetBit(0)<0 if all resourcegroups are unlocked
			if ( lockBitmap.nextSetBit(0) < 0 ) {
				// Delete resource information from map
				resourcelockMap.remove(resourcelockId);
			}
			if ( response != null ) {
				// Copy unlocked ResourceGroupStatus to response parameter
				SanObject errorInfo = response.newObj("ErrorInfo");
				errorInfo.putInt("ErrorCode", 0 );
				errorInfo.putIntArray("MessageId", new int[] {0, 0} );
				// As in unlockResource, the caller receives the bitmap returned by the native
				// call.
				response.putMember("ResourceGroupBitmap", lockBitmap);
			}

			logger.info(String.format("resourcelockMap.size=%d", resourcelockMap.size()));
		}
		else {
			logger.warning(String.format("unlockResourceForcibly NG : resourcelockId=%d, errorCode=%d", resourcelockId, javaresponse.errorCode()));
			if ( response != null ) {
				SanObject errorInfo = response.newObj("ErrorInfo");
				SanObject javaErrorInfo = javaresponse.getObj("ErrorInfo");
				errorInfo.putMember("ErrorCode", javaErrorInfo.getMember("ErrorCode"));
				errorInfo.putMember("MessageId", javaErrorInfo.getMember("MessageId"));
			}
		}
		
		// Always null; the outcome is reported only through the response.
		return resstatus;
	}
}
