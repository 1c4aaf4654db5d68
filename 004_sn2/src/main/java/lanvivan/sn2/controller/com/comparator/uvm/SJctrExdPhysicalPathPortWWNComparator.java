/*
 * Orders external physical paths by initiator port ID and, on ties, by the WWN of the target port
 * found in the manager given at construction.
 */
package lanvivan.sn2.controller.com.comparator.uvm;

import java.util.Comparator;

import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * 外部物理パスをイニシエータポート番号、ターゲットポートの WWN（無い場合は先）の順に比較する
 */
public class SJctrExdPhysicalPathPortWWNComparator implements Comparator<Object> {

	/** ターゲットポート */
	private final SJmoExdTargetPortInfoMgr targetPortMgr;

	/**
	 * コンストラクタ
	 * @param targetPortMgr ターゲットポートのマネージャ
	 */
	public SJctrExdPhysicalPathPortWWNComparator(SJmoExdTargetPortInfoMgr targetPortMgr) {
		// The manager must not be null. It is used only when two paths share an initiator port.
		this.targetPortMgr = targetPortMgr;
	}

	@Override
	public int compare(Object o1, Object o2) {
		SJmoExdPhysicalPathInfo p1 = (SJmoExdPhysicalPathInfo) o1;
		SJmoExdPhysicalPathInfo p2 = (SJmoExdPhysicalPathInfo) o2;
		int ret = Integer.compare(p1.getRmiExdPhysicalPathInfo().referInitiatorPortId(),
				p2.getRmiExdPhysicalPathInfo().referInitiatorPortId());
		return ret != 0 ? ret : wwn(p1).compareTo(wwn(p2));
	}

	private String wwn(SJmoExdPhysicalPathInfo path) {
		SJmoExdTargetPortInfo port = targetPortMgr.getExdTargetPortInfo(path.getRmiExdPhysicalPathInfo().referTargetPortId());
		// An unknown port or a null WWN becomes the empty string, so such paths sort ahead of
		// paths that have a WWN.
		return port == null || port.getRmiExdTargetPortInfo().strWWN == null ? "" : port.getRmiExdTargetPortInfo().strWWN;
	}
}
