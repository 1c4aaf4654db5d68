/*
 * Names the external storage system reached by each physical path row. The row's target port is
 * found with the shared lookup in SJctrExternalWWNColumnFromExdPhysicalPathInfo. The port's
 * subsystem ID then picks a subsystem from the subsystem manager, and that subsystem's profile ID
 * can add vendor and product from the profile manager. getNeedModelKind lists all three managers
 * so that they are loaded before getNeedModelData runs.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;

/**
 * 外部物理パスの先の外部ストレージシステムのカラム（ベンダー / 製品 / 製番、行は SJmoExdPhysicalPathInfo）
 */
public class SJctrSubSystemNameColumnFromExdPhysicalPathInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSubSystemNameColumnFromExdPhysicalPathInfo(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdTargetPortInfoMgr.class);
		list.add(SJmoGetExdSubsystemInfoMgr.class);
		list.add(SJmoGetExdProfileInfoMgr.class);
		return list;
	}

	/**
	 * 「ベンダー / 製品 / 製番」（ターゲットポートかサブシステムの無いパスは無し）
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		SJmoExdTargetPortInfo port = SJctrExternalWWNColumnFromExdPhysicalPathInfo.getTargetPort(modelData,
				(SJmoExdPhysicalPathInfo) index);
		List<?> subsystemMgrs = modelData.get(SJmoGetExdSubsystemInfoMgr.class);
		List<?> profileMgrs = modelData.get(SJmoGetExdProfileInfoMgr.class);
		// Without a target port or a subsystem manager there is nothing to name, so the cell is
		// empty; only the profile manager may be absent.
		if (port == null || subsystemMgrs == null || subsystemMgrs.isEmpty()) {
			return Collections.emptyList();
		}
		// The first subsystem whose ID matches the port's subsystem ID decides the result, and
		// later subsystems are not examined.
		for (SJmoExdSubsystemInfo subsystem : ((SJmoExdSubsystemInfoMgr) subsystemMgrs.get(0)).getAlExdSubsystemInfo()) {
			if (subsystem.getRmiExdSubsystemInfo().iSubsystemID == port.getRmiExdTargetPortInfo().referSubsystemId()) {
				String name = subsystem.getRmiExdSubsystemInfo().strSerialNumber;
				List<SJmoExdProfileInfo> profiles = profileMgrs == null || profileMgrs.isEmpty()
						? Collections.<SJmoExdProfileInfo>emptyList() : ((SJmoExdProfileInfoMgr) profileMgrs.get(0)).getAlExdProfileInfo();
				for (SJmoExdProfileInfo profile : profiles) {
					if (profile.getRmiExdProfileInfo().iProfileID == subsystem.getRmiExdSubsystemInfo().iProfileID) {
						// Example: vendor V, product P and serial 123 give V / P / 123. If no
						// profile matches, the serial number stands alone.
						name = profile.getRmiExdProfileInfo().strVendor + " / " + profile.getRmiExdProfileInfo().strProduct
								+ " / " + name;
					}
				}
				return Collections.singletonList(name);
			}
		}
		// The port was found but its subsystem is not in the manager, so the cell is empty.
		return Collections.emptyList();
	}
}
