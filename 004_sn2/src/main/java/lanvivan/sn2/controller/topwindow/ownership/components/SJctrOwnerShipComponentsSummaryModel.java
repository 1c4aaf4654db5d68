/*
 * Produces the components summary, which is a single count of DKC entries. makeModelDirect queues
 * one request for all DKC info, and makeDataObject reads the list fetched for that kind and writes
 * the count as text under KEY_NUM_OF_DRV_CNTL_CHA.
 */
package lanvivan.sn2.controller.topwindow.ownership.components;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoAllDKCInfo;

public class SJctrOwnerShipComponentsSummaryModel extends SJctrSimpleDataModel {

	public static final String KEY_NUM_OF_DRV_CNTL_CHA = "COM_DKC_NUM";

	@Override
	public void makeDataObject() {
		// Stays "?" when the list is empty, so the summary shows a placeholder rather than 0.
		String strNumOfDrvCntlCha = "?";
		@SuppressWarnings("unchecked")
		List<SJmoAllDKCInfo> dkcDetails =
				(List<SJmoAllDKCInfo>)getBasicDataList(SJmoGetAllDKCInfo.class);

		SJctrDataObject dataObj = getManageData();
		// Only the first element is counted: a first element holding 4 DKC entries gives "4",
		// whatever later elements hold.
		if (0<dkcDetails.size()) {
			// 先頭要素のDKC情報数を取得
			strNumOfDrvCntlCha =
					Integer.toString(dkcDetails.get(0).getDKCInfo().size());
		}
		// ドライバ/コントロールシャーシ数設定
		dataObj.setData(KEY_NUM_OF_DRV_CNTL_CHA, strNumOfDrvCntlCha);
	}

	@Override
	protected void makeModelDirect() {
		SJmoGetKind_IF kind = new SJmoGetAllDKCInfo();
		// No range and an empty filter list are passed, so the request is not narrowed.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));
	}
}
