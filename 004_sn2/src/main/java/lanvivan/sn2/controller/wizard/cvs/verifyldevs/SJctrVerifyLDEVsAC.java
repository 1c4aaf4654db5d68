/*
 * Sends one CVSverifyLdevs request built from the LDEVs and options passed to setApplyList, then
 * turns the response into this run's error state. setApplyList must come before getSetList.
 * Without it, the request carries an empty LDEV ID array, with auto correct off and an error stop
 * count of 0.
 */
package lanvivan.sn2.controller.wizard.cvs.verifyldevs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

/**
 * LDEV の検証の実行コントローラ<br>
 * 要求 CVSverifyLdevs（Ldevs: LDEV の ID の並び、AutoCorrect、ErrorStopCount）を送る。応答のエラーはこの実行のエラーになる。
 */
public class SJctrVerifyLDEVsAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	private List<SJctrLDEVDetail> ldevList = Collections.emptyList();
	private boolean autoCorrect;
	private int errorStopCount;

	/**
	 * 検証する LDEV と設定を設定する
	 * @param ldevList			LDEV
	 * @param autoCorrect		自動訂正する場合 true
	 * @param errorStopCount	検証を止めるエラーの数
	 */
	public void setApplyList(List<SJctrLDEVDetail> ldevList, boolean autoCorrect, int errorStopCount) {
		this.ldevList = ldevList;
		this.autoCorrect = autoCorrect;
		this.errorStopCount = errorStopCount;
	}

	@Override
	public ArrayList<?> getSetList() {
		ArrayList<SanRequest> list = new ArrayList<SanRequest>();
		try {
			SanRequest request = newRequest("CVSverifyLdevs");
			int[] ids = new int[ldevList.size()];
			for (int i = 0; i < ids.length; i++) {
				// Each LDEV contributes the index of its detail data, in list order.
				ids[i] = ldevList.get(i).getDetailData().getIndex();
			}
			request.putIntArray("Ldevs", ids);
			request.putBoolean("AutoCorrect", autoCorrect);
			request.putInt("ErrorStopCount", errorStopCount);
			list.add(request);
		} catch (SanDataException e) {
			// If building the request fails, the abnormal-end error is set and the returned list
			// holds no request.
			setError(new SJctrError(SJctrCVSMacro.FUNC_ID_CVS, 22, SJctrCVSMacro.ERROR_VERIFY_ABNORMAL_END));
		}
		return list;
	}

	@Override
	protected void setApplyResult(Object resultObject) {
		// The base handling runs first; the checks below can only add an error on top of it.
		super.setApplyResult(resultObject);
		try {
			SJctrKeyValueErrorInfo info = new SJctrKeyValueErrorInfo((SanResponse) resultObject);
			// Only a nonzero error code sets an error.
			if (info.getErrorCode() != 0) {
				setError(info.createError());
			}
		} catch (SanDataException | ClassCastException e) {
			// A result that is not a SanResponse, or one that cannot be read, is reported as the
			// abnormal-end error.
			setError(new SJctrError(SJctrCVSMacro.FUNC_ID_CVS, 22, SJctrCVSMacro.ERROR_VERIFY_ABNORMAL_END));
		}
	}
}
