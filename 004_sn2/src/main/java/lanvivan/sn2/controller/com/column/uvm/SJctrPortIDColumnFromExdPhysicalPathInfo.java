/*
 * Names the initiator port of each external physical path by reusing the port-name lookup of
 * SJctrPortNameColumnFromPortDetail.
 */
package lanvivan.sn2.controller.com.column.uvm;

import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

/**
 * 外部物理パスのイニシエータポートのポート名のカラム（行は SJmoExdPhysicalPathInfo。ポート詳細に無いポートは "?"）
 */
public class SJctrPortIDColumnFromExdPhysicalPathInfo extends SJctrPortNameColumnFromPortDetail {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPortIDColumnFromExdPhysicalPathInfo(String key) {
		super(key);
	}

	/**
	 * 行の外部物理パスを取得する
	 * @param index 行のデータ
	 * @return 外部物理パス
	 */
	protected SJmoExdPhysicalPathInfo getPhysicalPath(Object index) {
		return (SJmoExdPhysicalPathInfo) index;
	}

	/**
	 * 行のイニシエータポート
	 */
	@Override
	protected Object toPortRow(Object row) {
		// Converts the row into a port index built from the path's initiator port ID, which is the
		// row form the inherited port-name lookup works on.
		return new SJmoPortIndex(getPhysicalPath(row).getRmiExdPhysicalPathInfo().referInitiatorPortId());
	}
}
