/*
 * Holds one table row for an external volume's logical path: the volume, the logical path, one of
 * its physical paths and a target port, fixed at construction. The priority, LUN, port id and WWN
 * columns cast their row object to this type and read only the part they need.
 */
package lanvivan.sn2.controller.wizard.uvm.com;

import lanvivan.serverux.dataimpl.EXDLogicalPath;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * 外部ボリュームの論理パス1本の表の行（外部ボリューム、論理パスとその物理パス、ターゲットポート）
 */
public class SJctrExdPathGrpExdVolumeInfoTableKey {

	/** 外部ボリューム */
	private final SJmoExdVolumeInfo volume;

	/** 論理パス */
	private final EXDLogicalPath logicalPath;

	/** 物理パス */
	private final SJmoExdPhysicalPathInfo physicalPath;

	/** ターゲットポート */
	private final SJmoExdTargetPortInfo targetPort;

	/**
	 * コンストラクタ
	 * @param volume		外部ボリューム
	 * @param logicalPath	論理パス
	 * @param physicalPath	論理パスの物理パス
	 * @param targetPort	物理パスのターゲットポート
	 */
	public SJctrExdPathGrpExdVolumeInfoTableKey(SJmoExdVolumeInfo volume, EXDLogicalPath logicalPath,
			SJmoExdPhysicalPathInfo physicalPath, SJmoExdTargetPortInfo targetPort) {
		// Nothing is checked for null here; a column that dereferences a part, such as the
		// priority column calling getPhysicalPath().getRmiExdPhysicalPathInfo(), fails on a row
		// built with null for that part.
		this.volume = volume;
		this.logicalPath = logicalPath;
		this.physicalPath = physicalPath;
		this.targetPort = targetPort;
	}

	public SJmoExdVolumeInfo getVolume() {
		return volume;
	}

	public EXDLogicalPath getLogicalPath() {
		return logicalPath;
	}

	public SJmoExdPhysicalPathInfo getPhysicalPath() {
		return physicalPath;
	}

	public SJmoExdTargetPortInfo getTargetPort() {
		return targetPort;
	}
}
