/*
 * Base table model whose rows are port/host-group keys and whose two columns show the port's
 * display name and the host group's name. setHostGroups flattens the host groups and iSCSI targets
 * of each port into keys and stores them through setBasicDataList. For the key class,
 * getBasicDataList then serves that list; for any other class it defers to the parent, which is
 * how the port column finds port details. The constructor registers a button group holding a
 * detail button before it calls getColumns.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevDetailColumn;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

/**
 * ホストグループ（SJctrPortHostGroupTableKey）の表の基底クラス<br>
 * 行は setBasicDataList のリスト、カラムはポート（ポートの詳細の基準データの名前）とホストグループの名前。
 * ボタンのグループ（COM_BUTTON_GROUP）に詳細ボタン（COM_DETAIL）を持つ。コンストラクタで initTable を呼ぶ。
 */
public abstract class SJctrSelectHGTableModel extends SJctrTableDataModel {

	/** 行 */
	private List<?> basicDataList = new ArrayList<Object>();

	/**
	 * コンストラクタ
	 */
	public SJctrSelectHGTableModel() {
		SJctrDataObjectModel<SJctrDataObject> buttons = new SJctrDataObjectModel<SJctrDataObject>();
		buttons.addDataModel("COM_DETAIL", new SJctrButtonDataModel());
		addDataModel("COM_BUTTON_GROUP", buttons);
		getColumns();
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrColumn("COM_COL_PTNAME") {
			public String toDispString(List<?> dataList) {
				// Finds the port detail whose index matches the row key's port index; the first
				// element of the row data is the key itself.
				SJmoPortDetail port = (SJmoPortDetail) SJctrLdevDetailColumn.find(getBasicDataList(SJmoGetPortDetail.class),
						((SJctrPortHostGroupTableKey) dataList.get(0)).getPortIndex());
				// A port missing from the port details shows as "?" instead of failing.
				return port == null ? "?" : getComUtility().getPortUtility().toPortNameDisplay(port);
			}
		});
		addColumn(new SJctrColumn("COM_COL_HGNAME") {
			public String toDispString(List<?> dataList) {
				return ((SJctrPortHostGroupTableKey) dataList.get(0)).getName();
			}
		});
		setPrimaryClass(SJctrPortHostGroupTableKey.class);
	}

	/**
	 * ボタンのグループのボタンを取得する
	 * @param key キー
	 * @return ボタン（無い場合 null）
	 */
	public SJctrButtonDataModel getButton(String key) {
		// The cast relies on the group holding only button models, as the constructor sets it up.
		return (SJctrButtonDataModel) getDataModel("COM_BUTTON_GROUP").getDataModel(key);
	}

	/**
	 * 行を設定する（表示は doRefresh または makeDataModel で作り直す）
	 * @param list 行
	 */
	public void setBasicDataList(List<?> list) {
		basicDataList = list;
	}

	/**
	 * ポートのホストグループと iSCSI ターゲットを行に設定する
	 * @param portHostGroups	ポートのホストグループ（SJmoPortHostGroupInfo）
	 * @param portIscsiTargets	ポートの iSCSI ターゲット（SJmoPortIscsiTargetInfo）
	 */
	public void setHostGroups(List<?> portHostGroups, List<?> portIscsiTargets) {
		// Host-group keys come first, port by port in input order, followed by iSCSI target keys.
		// Each input element must be of the matching port info type, or the cast fails.
		List<SJctrPortHostGroupTableKey> keys = new ArrayList<SJctrPortHostGroupTableKey>();
		for (Object port : portHostGroups) {
			for (SJmoHostGroupInfo hg : ((SJmoPortHostGroupInfo) port).getAlPortHostGroup()) {
				keys.add(new SJctrPortHostGroupTableKey((SJmoPortHostGroupInfo) port, hg));
			}
		}
		for (Object port : portIscsiTargets) {
			for (SJmoIscsiTargetInfo target : ((SJmoPortIscsiTargetInfo) port).getAlPortIscsiTarget()) {
				keys.add(new SJctrPortHostGroupTableKey((SJmoPortIscsiTargetInfo) port, target));
			}
		}
		setBasicDataList(keys);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The class is compared by identity, so only the exact key class gets the row list.
		return cls == SJctrPortHostGroupTableKey.class ? basicDataList : super.getBasicDataList(cls);
	}
}
