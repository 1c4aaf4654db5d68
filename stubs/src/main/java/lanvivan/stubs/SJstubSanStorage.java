/*
 * STAND-IN: this class is not part of the product. It stands in for the storage system's side of the
 * RMI server's key/value interface (user check against the storage's user manager, system and
 * resource-group locks), answering the "Native..." requests from the users in storage.json ("users")
 * and from the locks it issues, applying the copy-back mode of parity groups ("parityGroups"), and listing the
 * installed licences ("licenses": none, so every licence check refuses) and the tier monitoring results of pools
 * ("tierMonitors": monitoring period, page size, and [pages, average I/O, total I/O] triples for the pool and each tier).
 * The requests that read the resources of the configuration are answered by SJstubResourceRequests.
 */
package lanvivan.stubs;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.BitSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRemote;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

/**
 * ストレージ側のキー・バリューインタフェースのスタンドイン<br>
 * 要求の名前ごとに1つのメソッドで答える（handlers に登録する）。
 * 未知の要求には ErrorInfo{3000,[2,8005]}、他のIDが施錠中のロック要求には ErrorInfo{3000,[2,8001]} を返す。
 */
public class SJstubSanStorage implements SanRemote {

	/** 要求1種類の処理 */
	protected interface Handler {
		/**
		 * @param gp 一般パラメータ
		 * @param req 要求
		 * @param resp 応答（ErrorInfo{0,[0,0]} を設定済み）
		 * @throws SanDataException データの異常
		 */
		void run(SanData gp, SanRequest req, SanResponse resp) throws SanDataException;
	}

	/** 公開中のインスタンス（GC されないように保持する） */
	private static SJstubSanStorage instance;

	/** 要求の名前ごとの処理 */
	protected final Map<String, Handler> handlers = new HashMap<String, Handler>();

	/** 施錠中のロック（リソースロックID → ロック） */
	private final Map<Long, Lock> locks = new HashMap<Long, Lock>();
	private long nextLockId = 1;

	/** ロック1件: システムロックの入れ子の数と、施錠中のリソースグループ */
	private static class Lock {
		int systemCount;
		BitSet groups = new BitSet();
	}

	/**
	 * インスタンスを作成して RMI で公開する。
	 * @return 公開したインスタンスのスタブ
	 * @throws RemoteException 公開できない場合
	 */
	public static synchronized SanRemote export() throws RemoteException {
		instance = new SJstubSanStorage();
		return (SanRemote)UnicastRemoteObject.exportObject(instance, 0);
	}

	/**
	 * 要求の処理を登録する。
	 */
	public SJstubSanStorage() {
		handlers.put("NativeSANauthenticateStorageUser", this::authenticateStorageUser);
		handlers.put("NativeSANlockSystem", this::lockSystem);
		handlers.put("NativeSANunlockSystem", this::unlockSystem);
		handlers.put("NativeSANunlockSystemForcibly", this::unlockSystemForcibly);
		handlers.put("NativeSANlockResource", this::lockResource);
		handlers.put("NativeSANunlockResource", this::unlockResource);
		handlers.put("NativeSANunlockResourceForcibly", this::unlockResource);
		handlers.put("MNTupdateCopybackMode", this::updateCopybackMode);
		SJstubResourceRequests.register(handlers);
		SJstubExternalStorageRequests.register(handlers);
		SJstubRemoteReplicationRequests.register(handlers);
		SJstubLdevRequests.register(handlers);
		handlers.put("SN2getLicenses", this::getLicenses);
	}


	/** {@inheritDoc} */
	@Override
	public SanRequest newRequest(SanData generalParameter, String name) {
		return new SanRequest(name);
	}

	/** {@inheritDoc} */
	@Override
	public synchronized SanResponse invoke(SanData generalParameter, SanRequest request) throws SanDataException {
		SanResponse resp = new SanResponse(request.id());
		Handler handler = handlers.get(request.id());
		if (handler == null) {
			SJstubStorageSystem.logger.warning("unknown request: " + request.id());
			setError(resp, 3000, 2, 8005);
		} else {
			setError(resp, 0, 0, 0);
			handler.run(generalParameter, request, resp);
		}
		return resp;
	}

	/**
	 * 応答（またはその要素）の ErrorInfo を設定する。
	 * @param resp 応答
	 * @param code エラーコード
	 * @param function 機能・モジュール
	 * @param message メッセージID
	 * @throws SanDataException データの異常
	 */
	protected static void setError(SanObject resp, int code, int function, int message) throws SanDataException {
		SanObject errorInfo = resp.newObj("ErrorInfo");
		errorInfo.putInt("ErrorCode", code);
		errorInfo.putIntArray("MessageId", new int[] {function, message});
	}

	/**
	 * 要求の一覧の対象に無いもの（found の null）があれば、応答に ErrorInfo{3000,[function,message]} と、
	 * 同名の一覧に要素ごとの Id と ErrorInfo（ある対象は {0,[0,0]}）を置く。
	 * @param resp 応答
	 * @param listName 一覧の名前
	 * @param items 要求の一覧（要素は Id を持つ）
	 * @param found 要素ごとの対象（無い場合は null）
	 * @param function 機能・モジュール
	 * @param message メッセージID
	 * @return 無い対象があった場合 true
	 * @throws SanDataException データの異常
	 */
	static boolean refuseMissing(SanResponse resp, String listName, SanList items, List<JSONObject> found, int function, int message) throws SanDataException {
		if (!found.contains(null))
			return false;
		setError(resp, 3000, function, message);
		SanList results = resp.newList(listName);
		int i = 0;
		for (SanObject item : items) {
			SanObject result = results.addObj();
			result.putMember("Id", item.getMember("Id"));
			boolean known = found.get(i++) != null;
			setError(result, known ? 0 : 3000, known ? 0 : function, known ? 0 : message);
		}
		return true;
	}

	/** ユーザ名とパスワードを storage.json の users で確かめ、権限とリソースグループを返す。 */
	private void authenticateStorageUser(SanData gp, SanRequest req, SanResponse resp) throws SanDataException {
		JSONObject user = SJstubStorageSystem.getConfig().getJSONObject("users").optJSONObject(req.getString("UserName"));
		if (user == null || !user.getString("Password").equals(req.getString("Password"))) {
			setError(resp, 3000, 20020, 107095);
			return;
		}
		SanObject accountInfo = resp.newObj("AccountInfo");
		accountInfo.putBitSet("AuthBitmap", toBitSet(user.getJSONArray("AuthBitmap")));
		accountInfo.putBitSet("ResourceGroupBitmap", toBitSet(user.getJSONArray("ResourceGroupBitmap")));
		accountInfo.putBoolean("AllResourceGroup", user.getBoolean("AllResourceGroup"));
	}

	/** システムを施錠する（同じIDでは入れ子にする）。他のIDのロックがあれば断る。 */
	private void lockSystem(SanData gp, SanRequest req, SanResponse resp) throws SanDataException {
		Long id = takeLock(req, resp, null);
		if (id != null)
			locks.get(id).systemCount++;
	}

	/** システムロックを1段解除し、まだ施錠中かを LockStatus で返す。 */
	private void unlockSystem(SanData gp, SanRequest req, SanResponse resp) throws SanDataException {
		Long id = (Long)req.getMember("ResourcelockId");
		Lock lock = locks.get(id);
		if (lock != null) {
			lock.systemCount = Math.max(0, lock.systemCount - 1);
			if (lock.systemCount == 0 && lock.groups.isEmpty())
				locks.remove(id);
		}
		resp.putBoolean("LockStatus", locks.containsKey(id));
	}

	/** IDのロックを入れ子の数にかかわらずすべて解除する。 */
	private void unlockSystemForcibly(SanData gp, SanRequest req, SanResponse resp) throws SanDataException {
		locks.remove((Long)req.getMember("ResourcelockId"));
	}

	/** リソースグループを施錠する。他のIDのシステムロックか同じグループのロックがあれば断る。 */
	private void lockResource(SanData gp, SanRequest req, SanResponse resp) throws SanDataException {
		BitSet groups = req.getBitSet("ResourceGroupBitmap");
		Long id = takeLock(req, resp, groups);
		if (id != null)
			locks.get(id).groups.or(groups);
	}

	/** リソースグループのロックを解除し、そのIDでまだ施錠中のグループを返す。 */
	private void unlockResource(SanData gp, SanRequest req, SanResponse resp) throws SanDataException {
		Long id = (Long)req.getMember("ResourcelockId");
		Lock lock = locks.get(id);
		BitSet remaining = new BitSet();
		if (lock != null) {
			lock.groups.andNot(req.getBitSet("ResourceGroupBitmap"));
			remaining = (BitSet)lock.groups.clone();
			if (remaining.isEmpty() && lock.systemCount == 0)
				locks.remove(id);
		}
		resp.putBitSet("ResourceGroupBitmap", remaining);
	}

	/**
	 * パリティグループ（ParityGroups の Id [FB4, PG]）のコピーバックモードを storage.json の parityGroups に反映する。
	 * 無いパリティグループがあれば何も変えず、ParityGroups にグループごとの ErrorInfo を返す。
	 */
	private void updateCopybackMode(SanData gp, SanRequest req, SanResponse resp) throws SanDataException {
		SanList pgs = req.getList("ParityGroups");
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (SanObject pg : pgs)
			found.add(findParityGroup(pg.getIntArray("Id")));
		if (refuseMissing(resp, "ParityGroups", pgs, found, 20123, 107003))
			return;
		int i = 0;
		for (SanObject pg : pgs)
			found.get(i++).put("copyback", pg.getBoolean("Copyback"));
		SJstubDataService.countChange("parityGroups");
	}

	/** storage.json の licenses（インストール済みのプログラムプロダクトID）を licenses の id に返す。 */
	private void getLicenses(SanData gp, SanRequest req, SanResponse resp) throws SanDataException {
		SanList list = resp.newList("licenses");
		JSONArray licenses = SJstubStorageSystem.getConfig().getJSONArray("licenses");
		for (int i = 0; i < licenses.length(); i++)
			list.addObj().putString("id", licenses.getString(i));
	}

	/** storage.json の parityGroups から id [FB4, PG] のパリティグループを探す（無い場合は null）。 */
	private static JSONObject findParityGroup(int[] id) {
		JSONArray pgs = SJstubStorageSystem.getConfig().getJSONArray("parityGroups");
		for (int i = 0; i < pgs.length(); i++) {
			JSONArray pgId = pgs.getJSONObject(i).getJSONArray("id");
			if (pgId.getInt(0) == id[0] && pgId.getInt(1) == id[1])
				return pgs.getJSONObject(i);
		}
		return null;
	}

	/**
	 * 要求の ResourcelockId（施錠中の場合）か新しいIDでロックを取る。
	 * @param groups リソースグループ（システムロックは null）
	 * @return リソースロックID（他のIDと競合した場合は null）
	 */
	private Long takeLock(SanRequest req, SanResponse resp, BitSet groups) throws SanDataException {
		Long id = (Long)req.getMember("ResourcelockId");
		if (id == null || !locks.containsKey(id))
			id = null;
		for (Map.Entry<Long, Lock> other : locks.entrySet()) {
			Lock lock = other.getValue();
			if (!other.getKey().equals(id) && (groups == null || lock.systemCount > 0 || lock.groups.intersects(groups))) {
				setError(resp, 3000, 2, 8001);
				return null;
			}
		}
		if (id == null) {
			id = nextLockId++;
			locks.put(id, new Lock());
		}
		resp.putLong("ResourcelockId", id);
		return id;
	}

	private static BitSet toBitSet(JSONArray bits) {
		BitSet bitSet = new BitSet();
		for (int i = 0; i < bits.length(); i++)
			bitSet.set(bits.getInt(i));
		return bitSet;
	}
}
