/*
 * STAND-IN: this class is not part of the product. It stands in for the storage system's key/value answers
 * about its LDEVs ("ldevs" of storage.json): verifying LDEVs (the result is kept in the LDEV's "verify") and
 * listing the LDEVs that hold pinned data ("pin").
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
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

/**
 * LDEV の要求のスタンドイン<br>
 * CVSverifyLdevs は Ldevs（ボリューム ID）の LDEV を検証し、各 LDEV の verify に自動訂正（autoCorrect）、
 * 検証を止めるエラーの数（errorStopCount）と状態（status 2：正常終了）を置く。無い LDEV があれば何も変えず
 * ErrorInfo{3000,[3022,107003]} を返す。MNTgetPinInfoOfLdevs は pin が true の LDEV の id を ldevs に返す。
 */
class SJstubLdevRequests {

	/** エラーのメッセージID（機能 30、モジュール 22） */
	private static final int ERR_FUNC = 3022;

	/** エラー詳細（パラメータエラー） */
	private static final int ERR_PARAM = 107003;

	/** 検証の状態：正常終了 */
	private static final int VERIFY_NORMAL_END = 2;

	/**
	 * 要求の処理を登録する
	 * @param handlers 要求の名前ごとの処理
	 */
	static void register(Map<String, SJstubSanStorage.Handler> handlers) {
		handlers.put("CVSverifyLdevs", SJstubLdevRequests::verifyLdevs);
		handlers.put("MNTgetPinInfoOfLdevs", SJstubLdevRequests::getPinInfoOfLdevs);
	}

	/** Ldevs の LDEV を検証する（無い LDEV があれば何も変えない） */
	private static void verifyLdevs(SanData gp, SanRequest req, SanResponse resp) throws SanDataException {
		JSONArray ldevs = SJstubStorageSystem.getConfig().getJSONArray("ldevs");
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (int id : req.getIntArray("Ldevs")) {
			for (int i = 0; i < ldevs.length(); i++) {
				if (ldevs.getJSONObject(i).getInt("id") == id) {
					found.add(ldevs.getJSONObject(i));
				}
			}
		}
		if (found.size() != req.getIntArray("Ldevs").length) {
			SJstubSanStorage.setError(resp, 3000, ERR_FUNC, ERR_PARAM);
			return;
		}
		for (JSONObject ldev : found) {
			ldev.put("verify", new JSONObject().put("autoCorrect", req.getBoolean("AutoCorrect"))
					.put("errorStopCount", req.getInt("ErrorStopCount")).put("status", VERIFY_NORMAL_END));
		}
		SJstubDataService.countChange("ldevs");
	}

	/** pin が true の LDEV の id を ldevs に返す */
	private static void getPinInfoOfLdevs(SanData gp, SanRequest req, SanResponse resp) throws SanDataException {
		JSONArray ldevs = SJstubStorageSystem.getConfig().getJSONArray("ldevs");
		SanList list = resp.newList("ldevs");
		for (int i = 0; i < ldevs.length(); i++) {
			if (ldevs.getJSONObject(i).optBoolean("pin")) {
				list.addObj().putInt("id", ldevs.getJSONObject(i).getInt("id"));
			}
		}
	}
}
