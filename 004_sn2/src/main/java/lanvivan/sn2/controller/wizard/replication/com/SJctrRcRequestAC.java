/*
 * Base apply controller that sends a remote replication setting as one key-value request.
 * getSetList builds the request named by getFuncId and lets the subclass fill it. setApplyResult
 * reads ErrorInfo from the response and turns a non-zero ErrorCode into the task's error. A
 * failure to fill the request or to read the response becomes the error from SJctrError(210, 22,
 * 107003).
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.controller.com.SJctrLogUty;

/**
 * リモートレプリケーションの設定を1つのキー・バリューインタフェースの要求で送る実行コントローラの基底クラス<br>
 * 応答のエラー（ErrorInfo の ErrorCode が 0 以外）はタスクのエラーにする。
 */
public abstract class SJctrRcRequestAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	/**
	 * 要求の名前を取得する
	 * @return 要求の名前
	 */
	protected abstract String getFuncId();

	/**
	 * 要求に設定内容を入れる
	 * @param request 要求
	 * @throws SanDataException 入れられない場合
	 */
	protected abstract void fillRequest(SanRequest request) throws SanDataException;

	@Override
	public int getLeadTime() {
		return 1;
	}

	@Override
	public ArrayList<?> getSetList() {
		ArrayList<SanRequest> list = new ArrayList<SanRequest>();
		try {
			// If newRequest or fillRequest throws, the request is never added, so the list comes
			// back empty with the error set.
			SanRequest request = newRequest(getFuncId());
			fillRequest(request);
			list.add(request);
		} catch (SanDataException e) {
			SJctrLogUty.error(getClass().getSimpleName(), "getSetList", "Failed to build set list", e);
			setError(new SJctrError(210, 22, 107003));
		}
		return list;
	}

	@Override
	protected void setApplyResult(Object resultObject) {
		// The parent records the result first; the error check afterwards only adds an error.
		super.setApplyResult(resultObject);
		try {
			// resultObject is cast to SanResponse, so the result must be the key-value response.
			SJctrKeyValueErrorInfo info = new SJctrKeyValueErrorInfo((SanResponse) resultObject);
			if (info.getErrorCode() != 0) {
				setError(info.createError());
			}
		} catch (SanDataException e) {
			SJctrLogUty.error(getClass().getSimpleName(), "setApplyResult", "Unexpected result", e);
			setError(new SJctrError(210, 22, 107003));
		}
	}
}
