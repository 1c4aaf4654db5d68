/*
 * Sends one disconnect or reconnect request that lists physical path Ids, then maps the response
 * back to one error per path. getSetList builds the request from the paths given at construction.
 * setApplyResult sets the overall error when the code is nonzero and fills resultData in path
 * order, and getResultData returns that list for per-path display.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextpaths;

import java.util.ArrayList;
import java.util.List;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

/**
 * 外部パスの切断・再結線の実行コントローラ<br>
 * 要求（REQ_DISCONNECT または REQ_RECONNECT）の PhysicalPaths に物理パスの Id を並べる。エラーの応答は
 * PhysicalPaths にパスごとの ErrorInfo を返し、getResultData は物理パスの順にパスごとのエラー（無い場合
 * エラーコード 0）を返す。
 */
public class SJctrMainteExtPathsAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	/** 要求：外部パスの切断 */
	public static final String REQ_DISCONNECT = "EXDdisconnectPhysicalPaths";

	/** 要求：外部パスの再結線 */
	public static final String REQ_RECONNECT = "EXDreconnectPhysicalPaths";

	/** 要求の名前 */
	private final String requestName;

	/** 対象の物理パス（確認画面の表示順） */
	private final List<SJmoExdPhysicalPathInfo> paths;

	/** パスごとのエラー */
	private final List<SJctrError> resultData = new ArrayList<SJctrError>();

	/**
	 * コンストラクタ
	 * @param requestName	要求の名前
	 * @param paths			対象の物理パス（確認データのリストそのもの）
	 */
	public SJctrMainteExtPathsAC(String requestName, List<SJmoExdPhysicalPathInfo> paths) {
		this.requestName = requestName;
		// The list is stored as given, so its order at execution time decides the order of both
		// the request and resultData.
		this.paths = paths;
	}

	@Override
	public ArrayList<?> getSetList() {
		ArrayList<SanRequest> list = new ArrayList<SanRequest>();
		try {
			SanRequest request = newRequest(requestName);
			SanList pathList = request.newList("PhysicalPaths");
			for (SJmoExdPhysicalPathInfo path : paths) {
				// Each path contributes only its Id, e.g. paths 7 and 9 give PhysicalPaths [{Id
				// 7}, {Id 9}].
				pathList.addObj().putInt("Id", path.getRmiExdPhysicalPathInfo().getId());
			}
			list.add(request);
		} catch (SanDataException e) {
			throw new IllegalStateException(requestName, e);
		}
		return list;
	}

	@Override
	protected void setApplyResult(Object resultObject) {
		super.setApplyResult(resultObject);
		// A result that is not a SanResponse leaves resultData empty.
		if (!(resultObject instanceof SanResponse)) {
			return;
		}
		try {
			SanResponse response = (SanResponse) resultObject;
			SJctrKeyValueErrorInfo info = new SJctrKeyValueErrorInfo(response);
			SJctrError error = info.createError();
			if (info.getErrorCode() != 0) {
				setError(error);
			}
			// Per-path results are read only on error; on success every path keeps error code 0.
			SanList results = info.getErrorCode() != 0 ? response.getList("PhysicalPaths") : null;
			for (SJmoExdPhysicalPathInfo path : paths) {
				// The default entry for each path has error code 0 and reuses the func and module
				// of the overall error.
				SJctrError pathError = new SJctrError(error.getFunc(), error.getModule(), 0);
				for (SanObject result : results == null ? new ArrayList<SanObject>() : results) {
					if (result.getInt("Id") == path.getRmiExdPhysicalPathInfo().getId()) {
						// A matching Id replaces the default with that path's ErrorInfo; if an Id
						// appears twice, the last entry wins.
						pathError = new SJctrKeyValueErrorInfo(result.getObj("ErrorInfo")).createError();
					}
				}
				// One entry is added per path, so resultData lines up with paths by index. For
				// example, paths [7, 9] with only 9 failing give [code 0, the error of path 9].
				resultData.add(pathError);
			}
		} catch (SanDataException e) {
			throw new IllegalStateException(requestName, e);
		}
	}

	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}
}
