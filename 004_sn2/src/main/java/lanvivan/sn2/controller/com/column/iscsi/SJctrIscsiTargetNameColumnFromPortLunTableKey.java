/*
 * Shows the iSCSI target name for a LUN path, reusing the target lookup of the host group name
 * column.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrHGNameColumnFromPortLunTableKey;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * LUN パスの iSCSI ターゲット名（iSCSI 名）のカラム（ファイバチャネルポートは "-"）
 */
public class SJctrIscsiTargetNameColumnFromPortLunTableKey extends SJctrHGNameColumnFromPortLunTableKey {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrIscsiTargetNameColumnFromPortLunTableKey(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoPortLunDetail path, SJmoPortDetail port, Map<Class<?>, List<?>> modelData) {
		// Fibre Channel ports and ports missing from the port details both show "-", before any
		// target lookup is made.
		if (port == null || !SJctrPortUtility.isIscsiPort(port)) {
			return "-";
		}
		SJmoIscsiTargetInfo target = findIscsiTarget(path, modelData);
		// An iSCSI port whose target is not found shows "?", which keeps it apart from the "-"
		// shown for non-iSCSI ports.
		return target == null ? "?" : target.getStrIscsiTargetName();
	}
}
