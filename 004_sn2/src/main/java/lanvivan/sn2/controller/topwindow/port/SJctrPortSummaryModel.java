/*
 * Provides the port count for the port summary: it requests all port details and stores their
 * number as a decimal string under KEY_PORT_NUM, or "?" when the port list could not be obtained.
 */
package lanvivan.sn2.controller.topwindow.port;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;

/**
 * ポートのサマリ（ポートの数、取得できない場合 "?"）
 */
public class SJctrPortSummaryModel extends SJctrSimpleDataModel {

	/** ポートの数 */
	public static final String KEY_PORT_NUM = "COM_PORT_NUM";

	@Override
	protected void makeModelDirect() {
		super.makeModelDirect();
		directList.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetPortDetail(), null, new ArrayList<SJmoSearchTerm_IF>())));
	}

	@Override
	protected void makeDataObject() {
		List<?> ports = getBasicDataList(SJmoGetPortDetail.class);
		// Only a null list shows "?"; an empty list is still counted and formatted like any other
		// size.
		getManageData().setData(KEY_PORT_NUM, ports == null ? "?" : SJctrComUtility.toDecString(ports.size()));
	}
}
