/*
 * Builds the single EXDdeleteExternalVolumes request and handles its response. getSetList reads
 * the volumes and the option from SJctrDelExtVolsConfirmData. setApplyResult turns a nonzero error
 * code in the response into the wizard error.
 */
package lanvivan.sn2.controller.wizard.uvm.delextvols;

import java.util.ArrayList;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * 外部ボリュームの削除の実行コントローラ（要求 EXDdeleteExternalVolumes：ExternalVolumes の Id [FB4, PG] と、
 * 強制削除なら Forcibly true）
 */
public class SJctrDelExtVolsAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	/** 確認データ */
	private final transient SJctrDelExtVolsConfirmData confirmData;

	/**
	 * コンストラクタ
	 * @param confirmData 確認データ
	 */
	public SJctrDelExtVolsAC(SJctrDelExtVolsConfirmData confirmData) {
		// The field is transient, so the confirm data is not serialized with the controller.
		this.confirmData = confirmData;
	}

	@Override
	public ArrayList<?> getSetList() {
		ArrayList<SanRequest> list = new ArrayList<SanRequest>();
		try {
			SanRequest request = newRequest("EXDdeleteExternalVolumes");
			SanList vols = request.newList("ExternalVolumes");
			for (SJmoExdVolumeInfo vol : confirmData.getExdVolumeInfo()) {
				// Each volume becomes one list entry whose Id is the pair [FB4, PG], e.g. [3, 12].
				vols.addObj().putIntArray("Id", new int[] {vol.getRmiExdVolumeInfo().getIFB4(), vol.getRmiExdVolumeInfo().getIPG()});
			}
			// Only OPTION_FORCIBLE sends true; OPTION_NORMAL or any other value sends false.
			request.putBoolean("Forcibly", confirmData.getOption().intValue() == SJctrDelExtVolsConfirmData.OPTION_FORCIBLE);
			list.add(request);
		} catch (SanDataException e) {
			// A data error while building the request is rethrown unchecked, so no request list is
			// returned.
			throw new IllegalStateException(e);
		}
		return list;
	}

	@Override
	protected void setApplyResult(Object resultObject) {
		// The base result handling runs first; the error is set afterwards, and only for a nonzero
		// code.
		super.setApplyResult(resultObject);
		try {
			SJctrKeyValueErrorInfo info = new SJctrKeyValueErrorInfo((SanResponse) resultObject);
			if (info.getErrorCode() != 0) {
				setError(info.createError());
			}
		} catch (SanDataException e) {
			throw new IllegalStateException(e);
		}
	}
}
