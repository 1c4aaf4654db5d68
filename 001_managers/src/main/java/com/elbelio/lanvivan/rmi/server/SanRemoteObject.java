/*
 * Serves each RMI call in two steps. invoke first turns the caller's general parameter into a
 * checked one: the lock manager does this when AccountInfo carries a ResourcelockId, and the
 * authentication manager does it otherwise. invoke then dispatches by request name to the lock
 * manager, to the authentication manager, or through privateinvoke to the storage-side remote
 * object. Interfaces are created on first use and shared in a concurrent map, so newRequest and
 * invoke see the same template for a name. The storage stub is looked up lazily and dropped after
 * a remote failure. Every returned response is handed to the audit log manager first.
 */
package com.elbelio.lanvivan.rmi.server;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanInterface;
import com.elbelio.lanvivan.rmi.SanRemote;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;
import com.elbelio.lanvivan.rmi.SanRmiException;
import com.elbelio.lanvivan.rmi.server.managers.SanResourcelockManager;
import com.elbelio.lanvivan.util.SanLogger;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.util.concurrent.ConcurrentHashMap;

/**
 * キー・バリューインタフェースのリモートオブジェクト。<br>
 * 要求ごとに一般パラメータを認証し、SANlock*／SANunlock* はリソースロック管理に、
 * SANauthenticateStorageUser（要求の UserName、Password）は認証管理に、
 * その他の要求はストレージ側に渡して、監査ログを開始する。
 */
public class SanRemoteObject implements SanRemote {
	/**
	 * Keyed by request name; computeIfAbsent makes concurrent first calls for one name share a
	 * single SanInterface.
	 */
	private final ConcurrentHashMap<String, SanInterface> interfaces = new ConcurrentHashMap<String, SanInterface>();
	private final String storageHost;
	private final int storagePort;
	private final String storageName;
	/**
	 * volatile so a stub looked up or cleared by one RMI thread is seen by the others; null means
	 * not yet looked up, or the last storage call failed with a remote error.
	 */
	private volatile SanRemote storage;

	/**
	 * @param storageHost ストレージ側の RMI レジストリのホスト
	 * @param storagePort ストレージ側の RMI レジストリのポート
	 * @param storageName ストレージ側のリモートオブジェクトの名前
	 */
	public SanRemoteObject(String storageHost, int storagePort, String storageName) {
		this.storageHost = storageHost;
		this.storagePort = storagePort;
		this.storageName = storageName;
	}

	/**
	 * 名前付きインタフェースを返す。
	 * @param name インタフェース名（要求の名前）
	 * @return インタフェース
	 */
	public SanInterface getInterface(String name) {
		// Any name, including one that no component handles, gets an interface whose template has
		// no members; entries are only ever added to this map.
		return interfaces.computeIfAbsent(name, SanInterface::new);
	}

	/** {@inheritDoc} */
	@Override
	public SanRequest newRequest(SanData generalParameter, String name) {
		// The template is cloned so the caller can fill in members without changing the shared
		// one; generalParameter plays no part here.
		return getInterface(name).getRequest().clone();
	}

	/** {@inheritDoc} */
	@Override
	public SanResponse invoke(SanData generalParameter, SanRequest request) throws SanDataException, SanRmiException {
		// The managers come from SanRmiServer's static fields, so SanRmiServer.start must have run
		// before any call arrives.
		SanResourcelockManager lockManager = SanRmiServer.getResourcelockManager();
		SanObject accountInfo = generalParameter.getObj("AccountInfo");
		// gp, not the raw parameter, is what every branch below and the audit log receive, and
		// nothing is dispatched until this step returns.
		SanData gp = (accountInfo != null && accountInfo.getMember("ResourcelockId") != null)
			? lockManager.getLockStatus(generalParameter)
			: SanRmiServer.getAuthenticationManager().authenticateStorageUser(generalParameter);

		// Looked up before the switch because both the storage branch and the audit log need the
		// interface.
		SanInterface iface = getInterface(request.id());
		// The lock and authentication branches fill this response in place; the default branch
		// replaces it with the response from storage.
		SanResponse response = new SanResponse(request.id());
		switch (request.id()) {
		case "SANlockSystem":             lockManager.lockSystem(gp, request, response); break;
		case "SANunlockSystem":           lockManager.unlockSystem(gp, request, response); break;
		case "SANunlockSystemForcibly":   lockManager.unlockSystemForcibly(gp, request, response); break;
		case "SANlockResource":           lockManager.lockResource(gp, request, response); break;
		case "SANunlockResource":         lockManager.unlockResource(gp, request, response); break;
		case "SANunlockResourceForcibly": lockManager.unlockResourceForcibly(gp, request, response); break;
		case "SANauthenticateStorageUser":
			// The credentials checked here are read from the request body, while gp is passed
			// alongside them.
			SanRmiServer.getAuthenticationManager().authenticateStorageUser(gp, request.getString("UserName"), request.getString("Password"), response);
			break;
		default:                          response = privateinvoke(iface, gp, request); break;
		}

		// Runs after every branch, including the error response built in privateinvoke; if a
		// branch throws, this line is skipped and no audit entry is started.
		SanRmiServer.getAuditLogManager().startThread(iface, gp, request, response);
		return response;
	}

	/**
	 * 要求をストレージ側で実行する。ストレージ側に接続できない場合は ErrorInfo{4000,[2,8000]} の応答を返す。
	 * @param iface インタフェース
	 * @param generalParameter 認証済みの一般パラメータ
	 * @param request 要求
	 * @return 応答
	 * @throws SanDataException データの異常
	 * @throws SanRmiException ストレージ側の異常
	 */
	public SanResponse privateinvoke(SanInterface iface, SanData generalParameter, SanRequest request) throws SanDataException, SanRmiException {
		// Only RemoteException and NotBoundException become an error response; SanDataException
		// and SanRmiException from the storage side pass through to the caller.
		try {
			// Two threads that both see null may each do a lookup; the last assignment is the one
			// kept.
			if (storage == null)
				storage = (SanRemote)LocateRegistry.getRegistry(storageHost, storagePort).lookup(storageName);
			return storage.invoke(generalParameter, request);
		} catch (RemoteException | NotBoundException e) {
			SanRmiServer.getLogger().warning(SanLogger.getStackTrace(e));
			// Clearing the stub makes the next call look the name up in the registry again, so a
			// storage side that comes back is found.
			storage = null;
			// The response is named after the interface, which equals request.id() because invoke
			// looked the interface up by that name.
			SanResponse response = new SanResponse(iface.getRequest().id());
			SanObject errorInfo = response.newObj("ErrorInfo");
			errorInfo.putInt("ErrorCode", 4000);
			errorInfo.putIntArray("MessageId", new int[] {2, 8000});
			return response;
		}
	}

	/**
	 * 雛形を複製し、要求の一般パラメータのクライアント情報（ClientInfo）を加えた一般パラメータを作成する。
	 * @param template 一般パラメータの雛形
	 * @param reqdata 要求の一般パラメータ
	 * @return 一般パラメータ
	 * @throws SanDataException データの異常
	 */
	public static SanData newGeneralParameterInstance(SanData template, SanData reqdata) throws SanDataException {
		// The template is deep-cloned, so changes to the returned parameter do not reach the
		// template; ClientInfo is cloned too, and it is left out when the request has none.
		SanData gp = template.clone();
		SanObject clientInfo = reqdata.getObj("ClientInfo");
		if (clientInfo != null)
			gp.putMember("ClientInfo", clientInfo.clone());
		return gp;
	}

	/**
	 * 一般パラメータのストレージ情報（StorageInfo）を複製する。
	 * @param dst コピー先
	 * @param src コピー元
	 * @throws SanDataException データの異常
	 */
	public static void copyStorageInfoOfGeneralParameter(SanData dst, SanData src) throws SanDataException {
		// When src has no StorageInfo, dst is left as it was, keeping any StorageInfo it already
		// holds.
		SanObject storageInfo = src.getObj("StorageInfo");
		if (storageInfo != null)
			dst.putMember("StorageInfo", storageInfo.clone());
	}
}
