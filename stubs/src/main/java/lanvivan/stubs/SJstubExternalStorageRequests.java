/*
 * STAND-IN: this class is not part of the product. It stands in for the storage system's key/value answers
 * that change its external storage: disconnecting and reconnecting external physical paths ("exdPhysicalPaths"
 * status 0 disconnected, 1 normal).
 */
package lanvivan.stubs;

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
 * PhysicalPaths にパスごとの ErrorInfo を返す。
 */
class SJstubExternalStorageRequests {

	/** エラーの機能・モジュール */
	private static final int FUNCTION = 622;

	/** エラー：物理パスが無い */
	private static final int MSG_NO_PATH = 106526;

	/**
	 * 要求の処理を登録する
	 * @param handlers 要求の名前ごとの処理
	 */
	static void register(Map<String, SJstubSanStorage.Handler> handlers) {
		handlers.put("EXDdisconnectPhysicalPaths", (gp, req, resp) -> setPathStatus(req, resp, 0));
		handlers.put("EXDreconnectPhysicalPaths", (gp, req, resp) -> setPathStatus(req, resp, 1));
	}

	/** PhysicalPaths の物理パスの status を変える（無いパスがあれば何も変えない） */
	private static void setPathStatus(SanRequest req, SanResponse resp, int status) throws SanDataException {
		SanList paths = req.getList("PhysicalPaths");
		boolean allFound = true;
		for (SanObject path : paths) {
			allFound &= findPath(path.getInt("Id")) != null;
		}
		if (!allFound) {
			SJstubSanStorage.setError(resp, 3000, FUNCTION, MSG_NO_PATH);
			SanList results = resp.newList("PhysicalPaths");
			for (SanObject path : paths) {
				SanObject result = results.addObj();
				result.putInt("Id", path.getInt("Id"));
				boolean found = findPath(path.getInt("Id")) != null;
				SJstubSanStorage.setError(result, found ? 0 : 3000, found ? 0 : FUNCTION, found ? 0 : MSG_NO_PATH);
			}
			return;
		}
		for (SanObject path : paths) {
			findPath(path.getInt("Id")).put("status", status);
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
