/*
 * STAND-IN: this class is not part of the product. It stands in for the storage system's remote replication
 * settings: it applies the web application's requests to the remote connections ("remoteConnections"), the
 * journals ("journals"), the remote pairs ("remotePairs") and the remote replica options
 * ("remoteReplicaOptions") of storage.json. Key/value requests: RCaddRemoteConnection, RCaddRemotePaths,
 * RCdeleteRemotePaths, RCcreatePairs, RCupdatePairOptions, RCupdateRemoteReplicaOptions, URcreateJournals,
 * URassignJournalVolumes; object data set request: HURsetUCPaths (remote command devices of journal mirrors).
 */
package lanvivan.stubs;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.serverux.data.SetRmiException;
import lanvivan.serverux.dataimpl.HURset1UCPath;
import lanvivan.serverux.dataimpl.HURsetUCPaths;

/**
 * リモートレプリケーションの設定要求のスタンドイン<br>
 * 接続は CuFree（1 システム、0 CU。システムの接続は cu -1）、LocalCu、RemoteCu、Model、Serial、PathGroup で
 * 探す。対象の接続、ペア、ジャーナルが無い場合や、同じ接続、ジャーナルが既にある場合は ErrorInfo{3000,[21022,
 * 107003]} を返して何も変えない。
 */
class SJstubRemoteReplicationRequests {

	/** エラーのメッセージID（機能 210、モジュール 22） */
	private static final int ERR_FUNC = 21022;

	/** エラー詳細（パラメータエラー） */
	private static final int ERR_PARAM = 107003;

	/**
	 * 要求の処理を登録する
	 * @param handlers 要求の名前ごとの処理
	 */
	static void register(Map<String, SJstubSanStorage.Handler> handlers) {
		handlers.put("RCaddRemoteConnection", SJstubRemoteReplicationRequests::addRemoteConnection);
		handlers.put("RCaddRemotePaths", (gp, req, resp) -> changePaths(req, resp, true));
		handlers.put("RCdeleteRemotePaths", (gp, req, resp) -> changePaths(req, resp, false));
		handlers.put("RCcreatePairs", SJstubRemoteReplicationRequests::createPairs);
		handlers.put("RCupdatePairOptions", SJstubRemoteReplicationRequests::updatePairOptions);
		handlers.put("RCupdateRemoteReplicaOptions", SJstubRemoteReplicationRequests::updateRemoteReplicaOptions);
		handlers.put("URcreateJournals", (gp, req, resp) -> changeJournals(req, resp, true));
		handlers.put("URassignJournalVolumes", (gp, req, resp) -> changeJournals(req, resp, false));
	}

	private static JSONArray list(String key) {
		JSONObject config = SJstubStorageSystem.getConfig();
		if (!config.has(key)) {
			config.put(key, new JSONArray());
		}
		return config.getJSONArray(key);
	}

	private static void refuse(SanResponse resp) throws SanDataException {
		SJstubSanStorage.setError(resp, 3000, ERR_FUNC, ERR_PARAM);
	}

	/** 要求の接続（無い場合 null） */
	private static JSONObject findConnection(SanRequest req) throws SanDataException {
		int cu = req.getInt("CuFree") == 1 ? -1 : req.getInt("LocalCu");
		JSONArray conns = list("remoteConnections");
		for (int i = 0; i < conns.length(); i++) {
			JSONObject conn = conns.getJSONObject(i);
			if (!"from".equals(conn.optString("direction")) && conn.optInt("cu", -1) == cu
					&& conn.optInt("model") == req.getInt("Model") && conn.optString("serial").equals(req.getString("Serial"))
					&& (cu < 0 ? conn.optInt("pathGroup") == req.getInt("PathGroup") : conn.optInt("remoteCu") == req.getInt("RemoteCu"))) {
				return conn;
			}
		}
		return null;
	}

	private static JSONArray toPaths(SanRequest req) throws SanDataException {
		JSONArray paths = new JSONArray();
		for (SanObject path : req.getList("Paths")) {
			paths.put(new JSONObject().put("port", path.getInt("Port")).put("remotePort", path.getInt("RemotePort")));
		}
		return paths;
	}

	private static void addRemoteConnection(SanData gp, SanRequest req, SanResponse resp) throws SanDataException {
		if (findConnection(req) != null) {
			refuse(resp);
			return;
		}
		boolean system = req.getInt("CuFree") == 1;
		JSONObject conn = new JSONObject().put("direction", "to").put("cu", system ? -1 : req.getInt("LocalCu"))
				.put("model", req.getInt("Model")).put("serial", req.getString("Serial")).put("pathGroup", req.getInt("PathGroup"))
				.put("minPaths", req.getInt("MinPaths")).put("rioMih", req.getInt("RioMih")).put("rtt", req.getInt("Rtt"))
				.put("freeze", req.getInt("Freeze")).put("paths", toPaths(req));
		if (!system) {
			conn.put("remoteCu", req.getInt("RemoteCu")).put("ssids", new JSONArray(req.getIntArray("Ssids")));
		}
		list("remoteConnections").put(conn);
	}

	/** 接続にパスを加える、または接続からパスを除く */
	private static void changePaths(SanRequest req, SanResponse resp, boolean add) throws SanDataException {
		JSONObject conn = findConnection(req);
		if (conn == null) {
			refuse(resp);
			return;
		}
		JSONArray paths = conn.getJSONArray("paths");
		for (Object path : toPaths(req)) {
			JSONObject target = (JSONObject) path;
			for (int i = paths.length() - 1; i >= 0 && !add; i--) {
				if (paths.getJSONObject(i).similar(target)) {
					paths.remove(i);
				}
			}
			if (add) {
				paths.put(target);
			}
		}
	}

	/** ペアを作る（UR はリストアジャーナル restoreJournal も置く）。P-VOL と MU にそのコピー種別のペアが既にあれば断る */
	private static void createPairs(SanData gp, SanRequest req, SanResponse resp) throws SanDataException {
		JSONArray added = new JSONArray();
		for (SanObject pair : req.getList("Pairs")) {
			JSONObject created = new JSONObject().put("copyType", req.getInt("CopyType")).put("pvol", pair.getInt("Pvol"))
					.put("svol", pair.getInt("Svol")).put("mu", pair.getInt("Mu")).put("journal", pair.getInt("Journal"))
					.put("restoreJournal", pair.getMember("RestoreJournal")).put("status", 1).put("remoteSerial", pair.getInt("RemoteSerial"));
			if (hasPair(list("remotePairs"), created) || hasPair(added, created)) {
				refuse(resp);
				return;
			}
			added.put(created);
		}
		list("remotePairs").putAll(added);
	}

	/** コピー種別、P-VOL、MU の同じペアがあるか */
	private static boolean hasPair(JSONArray pairs, JSONObject pair) {
		for (int i = 0; i < pairs.length(); i++) {
			JSONObject other = pairs.getJSONObject(i);
			if (other.getInt("copyType") == pair.getInt("copyType") && other.getInt("pvol") == pair.getInt("pvol")
					&& other.getInt("mu") == pair.getInt("mu")) {
				return true;
			}
		}
		return false;
	}

	private static void updatePairOptions(SanData gp, SanRequest req, SanResponse resp) throws SanDataException {
		JSONArray pairs = list("remotePairs");
		for (SanObject target : req.getList("Pairs")) {
			JSONObject found = null;
			for (int i = 0; i < pairs.length(); i++) {
				JSONObject pair = pairs.getJSONObject(i);
				if (pair.getInt("copyType") <= 1 && pair.getInt("pvol") == target.getInt("Pvol")
						&& pair.getInt("mu") == target.getInt("Mu")) {
					found = pair;
				}
			}
			if (found == null) {
				refuse(resp);
				return;
			}
			found.put("fenceLevel", req.getInt("FenceLevel")).put("cfw", req.getInt("CfwData"));
		}
	}

	/** コピー種別（0 TC、1 UR）のオプション（copyType、maxInitCopy、cus）を置き換える、または加える */
	private static void updateRemoteReplicaOptions(SanData gp, SanRequest req, SanResponse resp) throws SanDataException {
		JSONArray options = list("remoteReplicaOptions");
		for (int i = options.length() - 1; i >= 0; i--) {
			if (options.getJSONObject(i).getInt("copyType") == req.getInt("CopyType")) {
				options.remove(i);
			}
		}
		options.put(new JSONObject().put("copyType", req.getInt("CopyType")).put("maxInitCopy", req.getInt("MaxInitCopy"))
				.put("cus", new JSONArray(req.getIntArray("Cus"))));
	}

	/** ジャーナルを作る（ミラー 0 から 3）、またはジャーナルにボリュームを加える */
	private static void changeJournals(SanRequest req, SanResponse resp, boolean create) throws SanDataException {
		for (SanObject target : req.getList("Journals")) {
			JSONObject jnl = findJournal(target.getInt("Id"));
			if ((jnl != null) == create) {
				refuse(resp);
				return;
			}
			if (create) {
				JSONArray mirrors = new JSONArray();
				for (int mirror = 0; mirror < 4; mirror++) {
					mirrors.put(new JSONObject().put("id", mirror).put("status", 0));
				}
				jnl = new JSONObject().put("id", target.getInt("Id")).put("attribute", 0).put("validity", 1).put("site", 0)
						.put("ldkc", 0).put("volumes", new JSONArray()).put("mirrors", mirrors);
				list("journals").put(jnl);
			}
			for (int vol : target.getIntArray("Volumes")) {
				jnl.getJSONArray("volumes").put(vol);
			}
		}
	}

	private static JSONObject findJournal(int id) {
		JSONArray jnls = list("journals");
		for (int i = 0; i < jnls.length(); i++) {
			if (jnls.getJSONObject(i).getInt("id") == id) {
				return jnls.getJSONObject(i);
			}
		}
		return null;
	}

	/**
	 * ミラーのリモートコマンドデバイスを設定（operation 1）または解除（2）する。状態 0 のミラーはジャーナルの
	 * rcmdDevForTC、ほかはミラーの rcmdDev に置く
	 */
	static String setUCPaths(Object request, JSONObject config) throws SetRmiException {
		for (HURset1UCPath path : ((HURsetUCPaths) request).ucPathInfo) {
			JSONObject jnl = findJournal(path.jnlg);
			JSONObject mirror = null;
			for (int i = 0; jnl != null && i < jnl.getJSONArray("mirrors").length(); i++) {
				if (jnl.getJSONArray("mirrors").getJSONObject(i).getInt("id") == path.mirrorID) {
					mirror = jnl.getJSONArray("mirrors").getJSONObject(i);
				}
			}
			if (mirror == null || (path.operation != 1 && path.operation != 2)) {
				throw new SetRmiException(SJstubDataService.ERR_CODE, SJstubDataService.ERR_PARAM);
			}
			JSONObject holder = mirror.optInt("status") == 0 ? jnl : mirror;
			String key = holder == jnl ? "rcmdDevForTC" : "rcmdDev";
			if (path.operation == 1) {
				holder.put(key, path.rcmdDev);
			} else {
				holder.remove(key);
			}
		}
		return "journals";
	}
}
