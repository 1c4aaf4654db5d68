/*
 * Runs the port condition screen once port details and resource groups are read. It splits the
 * ports into all ports and those the user's resource groups allow, then reads the port LED states
 * once. The table and the image model share that one reader and the same port lists.
 */
package lanvivan.sn2.controller.topwindow.portcondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * ポート状態の画面の DC（ポートの状態の表 "COM_TABLE" とチャネルアダプタごとの画像 "COM_IMAGE"）<br>
 * ポートの LED の状態はストレージシステムから読む（SJctrPortConditionMgr）。ユーザのリソースグループに
 * 無いポートの状態は取得不可と表示する。
 */
public class SJctrPortConditionDC extends SJctrDataController {

	/** 表のキー */
	public static final String KEY_TABLE = "COM_TABLE";

	/** 画像のキー */
	public static final String KEY_IMAGE = "COM_IMAGE";

	/**
	 * コンストラクタ
	 */
	public SJctrPortConditionDC() {
		super(0);
		addDataObjectModel(KEY_TABLE, new SJctrPortConditionTableModel());
		addDataObjectModel(KEY_IMAGE, new SJctrPortImageDataModel());
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.addAll(SJctrGetDirectWrapper.ofKinds(new SJmoGetPortDetail(), new SJmoGetRSGgetAllRsgs()));
		return set;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean checkConstructData() {
		List<SJmoPortDetail> ports = (List<SJmoPortDetail>) getModelData(SJmoGetPortDetail.class);
		// usable starts as a copy of all ports; removeAll then drops each port the resource group
		// utility reports as impossible, matching by equals.
		List<SJmoPortIndex> usable = new ArrayList<SJmoPortIndex>(ports);
		// Only the first resource group result is used.
		usable.removeAll(new SJctrResourceGroupUtility(getOwner(), (SJmoRSGgetAllRsgs) getModelData(SJmoGetRSGgetAllRsgs.class).get(0))
				.extractImpossiblePort(ports));
		// One reader is built per call, so each rebuild reads the LED states from the storage
		// system again.
		SJctrPortConditionMgr mgr = new SJctrPortConditionMgr();
		SJctrPortConditionTableModel table = (SJctrPortConditionTableModel) getDataObjectModel(KEY_TABLE);
		// The table keeps every port as a key, usable or not; only the image model receives the
		// usable subset.
		table.setTableKeyList(ports);
		table.setBasicData(SJctrPortConditionMgr.class, Collections.singletonList(mgr));
		((SJctrPortImageDataModel) getDataObjectModel(KEY_IMAGE)).setCreateImageData(ports, usable,
				mgr.getPortLEDStatusList(), mgr.getCHANameList(), mgr);
		return true;
	}
}
