/*
 * Builds the apply request that sets the copy-back mode of each chosen parity group, then turns
 * the reply into per-group errors. setWizardSetData must be called first with the groups.
 * getSetList then wraps them in one MNTupdateCopybackMode request, which identifies each group by
 * its FB4 and PG numbers and gives it a boolean taken from its mode. setApplyResult checks the
 * reply, and handleResult fills resultData, which getResultData returns.
 */
package lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.cntl;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

public class SJctrEditCBMAC extends SJctrApplyController {
	private static final long serialVersionUID = 1L;
	/**
	 * Set through setWizardSetData and read by createRequest, so it must be set before getSetList
	 * is called.
	 */
	private List<SJctrPGDetail> pgDetailList;
	private List<SJctrError> resultData = new ArrayList<SJctrError>();
	
	@Override
	public int getLeadTime() {
		return 6;
	}

	@Override
	public ArrayList<?> getSetList() {
		ArrayList<SanRequest> list = new ArrayList<SanRequest>();
		try {
			// If building fails, an internal error is recorded and the list comes back empty.
			list.add(createRequest());
		} catch (SanDataException e) {
			SJctrError error = SJctrParityGroupUtility.createPgInternalError();
			setError(error);
			SJctrLogUty.error(getClass().getSimpleName(), "getSetList", "Failed to build set list", e);
		}
		return list;
	}
	
	private SanRequest createRequest() throws SanDataException {

		// An empty group list is refused with an internal exception rather than building a request
		// that holds no groups.
		if (pgDetailList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "createRequest", "pgDeitalList is empty");
			throw SJctrParityGroupUtility.createPgInternalException();
		}
		SanRequest request = newRequest("MNTupdateCopybackMode");
		SanList pgList = request.newList("ParityGroups");
		for (SJctrPGDetail pgIdx : pgDetailList) {
			SanObject pg = pgList.addObj();
			pg.putIntArray("Id", new int[] { pgIdx.getFB4(), pgIdx.getPG() });
			// Only a mode equal to RMI_VALUE_COPYBACK_ENABLED maps to true; any other mode value
			// sends false.
			pg.putBoolean("Copyback", (pgIdx.getCopybackMode() == SJctrParityGroupUtility.RMI_VALUE_COPYBACK_ENABLED) ? true
					: false);
		}
		return request;
	}
	
	@Override
	protected void setApplyResult(Object resultObject) {
		super.setApplyResult(resultObject);
		// A null result goes only to the superclass and adds nothing to resultData.
		if (resultObject == null) {
			return;
		}
		if (resultObject instanceof SanResponse == false) {
			SJctrLogUty.warn(getClass().getSimpleName(), "setApplyResult", "Unexpected error");
			throw SJctrParityGroupUtility.createPgInternalException();
		}
		SanResponse result = (SanResponse) resultObject;
		try {
			handleResult(result);
		} catch (SanDataException e) {
			SJctrError error = SJctrParityGroupUtility.createPgInternalError();
			setError(error);
			SJctrLogUty.error(getClass().getSimpleName(), "setApplyResult", "Failed to build result list", e);
		}
	}

	private void handleResult(SanResponse response) throws SanDataException {
		SJctrKeyValueErrorInfo errorInfo = new SJctrKeyValueErrorInfo(response);
		// A zero overall error code leaves resultData empty. Otherwise the overall error is set,
		// and each group in the reply adds exactly one entry.
		if (errorInfo.getErrorCode() != 0) {
			SJctrError error = errorInfo.createError();
			setError(error);
			SanList pgList = response.getList("ParityGroups");
			for (SanObject pg : pgList) {
				int[] pgIds = pg.getIntArray("Id");
				boolean find = false;
				for (SJmoPgDetail pgDtl : pgDetailList) {
					// A reply group is matched to a sent group by the pair index 0 as FB4 and
					// index 1 as PG, and the first match wins.
					if (pgDtl.getFB4() == pgIds[0] && pgDtl.getPG() == pgIds[1]) {
						SanObject pgErrorInfo = pg.getObj("ErrorInfo");
						SJctrError createError = new SJctrKeyValueErrorInfo(pgErrorInfo).createError();
						resultData.add(createError);
						find = true;
						break;
					}
				}
				if (!find) {
					// A reply group that matches no sent group gets an entry with the overall
					// error's function and module and error code 0.
					resultData.add(new SJctrError(error.getFunc(), error.getModule(), 0));
				}
			}
		}
	}

	public void setWizardSetData(List<SJctrPGDetail> pgDetailList) {
		this.pgDetailList = pgDetailList;
	}
	
	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}
}
