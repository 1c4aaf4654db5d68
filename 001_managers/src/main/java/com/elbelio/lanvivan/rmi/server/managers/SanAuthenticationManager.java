/*
 * Authenticates storage users and caches each success per user name for 60 seconds. A lookup first
 * checks the cache and compares the password there. Otherwise it calls the remote interface
 * "NativeSANauthenticateStorageUser" and caches the account it returns. A daemon timer also evicts
 * stale entries, so the map is shared between request threads and the timer thread. Passing a
 * response object makes the result and any failure go into its ErrorInfo and AccountInfo, with
 * null returned on failure; passing null makes failures throw. initialize must run first.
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

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public class SanAuthenticationManager{
	protected Logger logger;
	/**
	 * Keyed by user name; a concurrent map because the timer thread removes entries while request
	 * threads read and put.
	 */
	protected ConcurrentHashMap<String, SanUserAccount> useraccountMap;
	protected SanRemoteObject robj;
	protected SanData generalParameter;


	/**
	 * 初期化を行う。
	 */
	public void initialize(){
		logger = SanRmiServer.getLogger();
		useraccountMap = new ConcurrentHashMap<String, SanUserAccount>();

		robj = SanRmiServer.getRemoteObject();
		generalParameter = SanRmiServer.getGeneralParameter();

		startRemovalTaskOfUserAccount();
	}


	/**
	 * ユーザアカウントの削除タスクを開始するメソッド。
	 */
	protected void startRemovalTaskOfUserAccount(){
		TimerTask task = new TimerTask(){
			@Override
			public void run() {
				logger.info(String.format("RemovalTaskOfUserAccount : start : useraccountMap.size=%d", useraccountMap.size()));

				long currentTime = System.currentTimeMillis();
				// Iteration over a ConcurrentHashMap is weakly consistent, so removing entries
				// inside this loop does not throw.
				for(Map.Entry<String, SanUserAccount> entry: useraccountMap.entrySet()){
					SanUserAccount account = entry.getValue();

					// An entry is dropped when 60000 ms or more have passed since authTime, or
					// when authTime is in the future. For example, authTime 1000 and now 61000
					// give a difference of 60000, so the entry is removed.
					if((currentTime - account.getAuthTime() >= 60000L) || (currentTime - account.getAuthTime() < 0)){
						useraccountMap.remove(entry.getKey());
					}
				}

				logger.info(String.format("RemovalTaskOfUserAccount : end   : useraccountMap.size=%d", useraccountMap.size()));
			}
		};

		// Daemon timer, so it does not keep the JVM alive on shutdown.
		Timer task_timer = new Timer(true);
		// The first sweep runs after 180000 ms, then one runs every 90000 ms. An expired entry can
		// stay in the map between sweeps, which is why lookups repeat the age check.
		task_timer.schedule(task, 1000 * 60 * 3, 1000 * 90);
	}


	/**
	 * ユーザ認証を行う共通内部メソッド。
	 * @param generalParameter パラメータ
	 * @param userName ユーザ名
	 * @param password パスワード
	 * @param response レスポンスデータ
	 * @return ユーザアカウント
	 * @throws SanRmiException
	 * @throws SanDataException
	 */
	public SanUserAccount authenticateStorageUser(
		SanData generalParameter,
		String userName,
		String password,
		SanResponse response
	) throws SanRmiException, SanDataException {
		logger.info("start");

		// Null credentials fail without consulting the cache or the remote side.
		if(userName == null || password == null) {
			logger.info("(userName == null) || (password == null)");
			if(response == null)
				throw SanRmiErrorCode.newException(SanRmiErrorCode.INVALID_ACCOUNT_INFO, String.format("UserName=%s", userName));
			else{
				SanObject errorInfo = response.newObj("ErrorInfo");
				errorInfo.putInt("ErrorCode", 3000);
				errorInfo.putIntArray("MessageId", new int[]{20020, 107095});

				return null;
			}
		}

		// One timestamp serves both the expiry check and the new entry's authTime. The 60-second
		// window therefore starts before the remote round trip.
		long currentTime = System.currentTimeMillis();

		/////////////////////////////////////////////////////////////////////////
		//1.TrySAN側に保持しているアカウント情報を取得する
		/////////////////////////////////////////////////////////////////////////
		SanUserAccount userAccount = null;
		userAccount = useraccountMap.get(userName);

		if(userAccount == null){
			logger.info("userAccount == null");
		}else{
			////////////////////////////////////
			//2.最終認証から現在の時刻までに1分以上経過しているかを確認
			////////////////////////////////////
			if((currentTime - userAccount.getAuthTime() >= 60000L) || (currentTime - userAccount.getAuthTime() < 0)){
				logger.info(String.format("useraccountMap.remove : userName=%s", userName));

				//経過していたらMapからuserAccountを削除し、GUMを介して再認証する。
				useraccountMap.remove(userName);
				// Clearing userAccount sends control on to the remote authentication below.
				userAccount = null;
			}else{
				// A cached entry is compared by exact password equality. A mismatch fails at once:
				// it neither falls back to remote authentication nor evicts the entry.
				if(password.equals(userAccount.getPassword())){
					//////////////////////////////////////////////////////////////////
					//3.現在の入力パスワードが前回ログイン時のパスワードと同じなら、TrySAN内認証
					//ユーザの権限とリソースグループのBitmapをレスポンスに設定する。

					//ログイン成功
					/////////////////////////////////////////////////////////////////
					logger.info(String.format("Aucentication OK : userName=%s", userName));

					// A null response means the caller only wants the returned account.
					if(response != null){
						SanObject errorInfo = response.newObj("ErrorInfo");
						errorInfo.putInt("ErrorCode", 0);
						errorInfo.putIntArray("MessageId", new int[]{0, 0});

						SanObject accountInfo = response.newObj("AccountInfo");
						accountInfo.putBitSet("AuthBitmap", userAccount.getAuthorityBitmap());
						accountInfo.putBitSet("ResourceGroupBitmap", userAccount.getAvailableResourcegroups());
						accountInfo.putBoolean("AllResourceGroup", userAccount.isAllResourcegroup());
					}

					logger.info("end");
					return userAccount;
					//ログイン失敗
				}else{
					logger.info(String.format("Aucentication NG : userName=%s", userName));

					userAccount = null;

					if(response == null)
						throw SanRmiErrorCode.newException(SanRmiErrorCode.INVALID_ACCOUNT_INFO, String.format("UserName=%s", userName));
					else{
						SanObject errorInfo = response.newObj("ErrorInfo");
						errorInfo.putInt("ErrorCode", 3000);
						errorInfo.putIntArray("MessageId", new int[]{20020, 107095});

						logger.info("end");
						return userAccount;
					}
				}
			}
		}

		/////////////////////////////////////////////////////////////////////////////////
		//4.上記のいずれにも当てはまらない場合は、GUMを介して認証する
		/////////////////////////////////////////////////////////////////////////////////
	    SanInterface iface = robj.getInterface("NativeSANauthenticateStorageUser");
		// The interface's request template is cloned, so filling in credentials does not alter it.
		SanRequest authRequest = iface.getRequest().clone();
		authRequest.putString("UserName", userName);
		authRequest.putString("Password", password);

		SanResponse authResponse = robj.privateinvoke(iface, generalParameter, authRequest);

		// Any nonzero errorCode counts as failure.
		if(authResponse.errorCode() == 0){
			logger.info(String.format("Aucentication OK : userName=%s", userName));

			//////////////////////////////////////////////////////////////////////
			//5.GUM認証成功時に、userAccount 情報（ユーザー情報）、authTime（認証した時刻）を作成する。
			//////////////////////////////////////////////////////////////////////
			SanObject accountInfo = authResponse.getObj("AccountInfo");
			userAccount = new SanUserAccount(userName, password, accountInfo.getBitSet("AuthBitmap"), accountInfo.getBitSet("ResourceGroupBitmap"), accountInfo.getBoolean("AllResourceGroup"), currentTime);

			// A later success for the same user overwrites the earlier entry and resets its time.
			useraccountMap.put(userName, userAccount);

			///////////////////////////////////////
			//6.ユーザの権限とリソースグループのBitmapをレスポンスに設定する。
			///////////////////////////////////////
			if(response != null){
				SanObject errorInfo = response.newObj("ErrorInfo");
				errorInfo.putInt("ErrorCode", 0);
				errorInfo.putIntArray("MessageId", new int[]{0, 0});

				accountInfo = response.newObj("AccountInfo");
				accountInfo.putBitSet("AuthBitmap", userAccount.getAuthorityBitmap());
				accountInfo.putBitSet("ResourceGroupBitmap", userAccount.getAvailableResourcegroups());
				accountInfo.putBoolean("AllResourceGroup", userAccount.isAllResourcegroup());
			}
		}else{
			logger.info(String.format("Aucentication NG : userName=%s, errorCode=%d", userName, authResponse.errorCode()));

			userAccount = null;

			if(response == null){
				// With no response object, code 4000 becomes GUM_CONNECTTION_ERROR and any other
				// nonzero code becomes INVALID_ACCOUNT_INFO.
				if(authResponse.errorCode() == 4000)
					throw SanRmiErrorCode.newException(SanRmiErrorCode.GUM_CONNECTTION_ERROR);
				else
					throw SanRmiErrorCode.newException(SanRmiErrorCode.INVALID_ACCOUNT_INFO, String.format("UserName=%s", userName));
			}else{
				SanObject errorInfo = response.newObj("ErrorInfo");
				SanObject realErrorInfo = authResponse.getObj("ErrorInfo");
				// The remote ErrorCode and MessageId are passed through unchanged.
				errorInfo.putMember("ErrorCode", realErrorInfo.getMember("ErrorCode"));
				errorInfo.putMember("MessageId", realErrorInfo.getMember("MessageId"));

				logger.info("end");
				return userAccount;
			}
		}

		logger.info("end");
		// Reached only after a remote success; every failure path above has already returned or
		// thrown.
		return userAccount;
	}


	/**
	 * Storageユーザ認証を行うメソッド。
	 * AccountInfoメンバにあるUserNameとPassword、generalParameterのコピーのgeneralParameterを利用して認証し、
	 * 認証されたユーザの権限、リソースグループの情報などが付与されたgeneralParamを返す。
	 *
	 * @param generalParameter パラメータが格納されたSanDataオブジェクト
	 * @return 認証に成功をして、一般的なパラメータを付与したSanDataオブジェクト
	 * @throws SanRmiException パラメータ異常通知。
	 */
	public SanData authenticateStorageUser(SanData generalParameter) throws SanRmiException{
		logger.info("start");

		SanData result;
		try {
			SanObject accountInfo = generalParameter.getObj("AccountInfo");
			if(accountInfo == null)
				throw SanRmiErrorCode.newException(SanRmiErrorCode.INVALID_ACCOUNT_INFO, "AccountInfo=null");

			String userName = (String)accountInfo.getMember("UserName");
			if(userName == null)
				throw SanRmiErrorCode.newException(SanRmiErrorCode.INVALID_ACCOUNT_INFO, "AccountInfo.UserName=null");

			String password = (String)accountInfo.getMember("Password");
			if(password == null)
				throw SanRmiErrorCode.newException(SanRmiErrorCode.INVALID_ACCOUNT_INFO, "AccountInfo.Password=null");

			// Passing a null response makes failures throw rather than return null; the check
			// below still guards a null return.
			SanUserAccount userAccount = authenticateStorageUser(generalParameter, userName, password, null);
			if(userAccount == null)
				throw SanRmiErrorCode.newException(SanRmiErrorCode.INVALID_ACCOUNT_INFO, String.format("UserName=%s", userName));

			/*保持しているgeneralParameterのコピー*/
			SanData copyOfGP = SanRemoteObject.newGeneralParameterInstance(this.generalParameter, generalParameter);
			SanRemoteObject.copyStorageInfoOfGeneralParameter(copyOfGP, generalParameter);
			result = SanDataInternalUtility.copyHiddenMembersOfGeneralParameter(userAccount.copyProperties(copyOfGP), generalParameter);

		} catch (SanDataException e) {
			// A SanDataException from any step is logged and rethrown as INTERNAL_ERROR, so
			// callers see only SanRmiException.
			logger.severe(SanLogger.getStackTrace(e));
			throw SanRmiErrorCode.newException(SanRmiErrorCode.INTERNAL_ERROR);
		}

		logger.info("end");
		return result;
	}
}
