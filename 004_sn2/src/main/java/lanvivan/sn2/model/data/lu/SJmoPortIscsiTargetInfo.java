/*
 * Groups the iSCSI targets of one port. The list starts empty and callers fill it through the live
 * getter, so its order is the order in which entries are added.
 */
package lanvivan.sn2.model.data.lu;

import java.util.ArrayList;

import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * ポートの iSCSI ターゲット（ターゲット番号順）
 */
public class SJmoPortIscsiTargetInfo extends SJmoPortIndex {

	static final long serialVersionUID = 1L;

	private ArrayList<SJmoIscsiTargetInfo> alPortIscsiTarget = new ArrayList<SJmoIscsiTargetInfo>();

	/**
	 * コンストラクタ
	 * @param port ポート番号
	 */
	public SJmoPortIscsiTargetInfo(int port) {
		super(port);
	}

	public ArrayList<SJmoIscsiTargetInfo> getAlPortIscsiTarget() {
		return alPortIscsiTarget;
	}
}
