/*
 * STAND-IN: this class is not part of the product. It stands in for the storage system's key/value answers
 * that change its external storage: disconnecting and reconnecting external physical paths ("exdPhysicalPaths"
 * status 0 disconnected, 1 normal) and deleting external volumes ("exdVolumes" with their parity group and LDEVs).
 */
package lanvivan.stubs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

/**
 * 外部ストレージを変える要求のスタンドイン<br>
 * EXDdisconnectPhysicalPaths、EXDreconnectPhysicalPaths は PhysicalPaths の Id の物理パスの status を
 * 0（切断）、1（正常）にする。無い物理パスがあれば何も変えず、ErrorInfo{3000,[622,106526]} と
 * PhysicalPaths にパスごとの ErrorInfo を返す。EXDdeleteExternalVolumes は ExternalVolumes の Id [FB4, PG] の
 * 外部ボリュームとそのパリティグループを消す（Forcibly なら LDEV も消す）。無いボリュームか、Forcibly でないのに
 * LDEV のあるボリュームがあれば何も変えず ErrorInfo{3000,[622,106530]}（このスタンドインのコード）を返す。
 */
class SJstubExternalStorageRequests {

	/** エラーの機能・モジュール */
	private static final int FUNCTION = 622;

	/** エラー：物理パスが無い */
	private static final int MSG_NO_PATH = 106526;

	/** エラー：外部ボリュームを削除できない（このスタンドインのコード） */
	private static final int MSG_CANNOT_DELETE = 106530;

	/**
	 * 要求の処理を登録する
	 * @param handlers 要求の名前ごとの処理
	 */
	static void register(Map<String, SJstubSanStorage.Handler> handlers) {
		handlers.put("EXDdisconnectPhysicalPaths", (gp, req, resp) -> setPathStatus(req, resp, 0));
		handlers.put("EXDreconnectPhysicalPaths", (gp, req, resp) -> setPathStatus(req, resp, 1));
		handlers.put("EXDdeleteExternalVolumes", SJstubExternalStorageRequests::deleteExternalVolumes);
	}

	/** 外部ボリュームとそのパリティグループ（Forcibly なら LDEV も）を消す */
	private static void deleteExternalVolumes(SanData gp, SanRequest req, SanResponse resp) throws SanDataException {
		JSONObject config = SJstubStorageSystem.getConfig();
		boolean forcibly = req.getBoolean("Forcibly");
		for (SanObject vol : req.getList("ExternalVolumes")) {
			int[] id = vol.getIntArray("Id");
			if (indexOf(config.getJSONArray("exdVolumes"), id) < 0 || (!forcibly && indexOf(config.getJSONArray("ldevs"), id) >= 0)) {
				SJstubSanStorage.setError(resp, 3000, FUNCTION, MSG_CANNOT_DELETE);
				return;
			}
		}
		for (SanObject vol : req.getList("ExternalVolumes")) {
			int[] id = vol.getIntArray("Id");
			for (String key : new String[] {"exdVolumes", "parityGroups", "ldevs"}) {
				for (int i; (i = indexOf(config.getJSONArray(key), id)) >= 0;) {
					config.getJSONArray(key).remove(i);
				}
				SJstubDataService.countChange(key);
			}
		}
	}

	/**
	 * パリティグループ [FB4, PG] の要素（exdVolumes は fb4 と pg、parityGroups は id、ldevs は pg）の位置を探す
	 * @return 位置（無い場合 -1）
	 */
	private static int indexOf(JSONArray list, int[] pg) {
		for (int i = 0; i < list.length(); i++) {
			JSONObject obj = list.getJSONObject(i);
			JSONArray ids = obj.has("fb4") ? new JSONArray().put(obj.getInt("fb4")).put(obj.getInt("pg"))
					: obj.optJSONArray(obj.has("pg") ? "pg" : "id");
			if (ids != null && ids.getInt(0) == pg[0] && ids.getInt(1) == pg[1]) {
				return i;
			}
		}
		return -1;
	}

	/** PhysicalPaths の物理パスの status を変える（無いパスがあれば何も変えない） */
	private static void setPathStatus(SanRequest req, SanResponse resp, int status) throws SanDataException {
		SanList paths = req.getList("PhysicalPaths");
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (SanObject path : paths) {
			found.add(findPath(path.getInt("Id")));
		}
		if (SJstubSanStorage.refuseMissing(resp, "PhysicalPaths", paths, found, FUNCTION, MSG_NO_PATH)) {
			return;
		}
		for (JSONObject path : found) {
			path.put("status", status);
		}
		SJstubDataService.countChange("exdPhysicalPaths");
	}

	/** exdPhysicalPaths から id の物理パスを探す（無い場合は null） */
	private static JSONObject findPath(int id) {
		JSONArray paths = SJstubStorageSystem.getConfig().getJSONArray("exdPhysicalPaths");
		for (int i = 0; i < paths.length(); i++) {
			if (paths.getJSONObject(i).getInt("id") == id) {
				return paths.getJSONObject(i);
			}
		}
		return null;
	}
}
