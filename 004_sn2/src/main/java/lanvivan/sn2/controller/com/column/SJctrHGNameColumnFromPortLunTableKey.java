/*
 * Shows the host-group name on a LUN path row, or the iSCSI target alias when the port is iSCSI,
 * using the port host-group and iSCSI target data fetched for the table.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * LUN パスのホストグループ名（iSCSI ポートは iSCSI ターゲットのエイリアス）のカラム
 */
public class SJctrHGNameColumnFromPortLunTableKey extends SJctrPortLunTableKeyColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrHGNameColumnFromPortLunTableKey(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Both kinds are fetched for every row, because whether a port is iSCSI is only known per
		// row.
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		list.add(SJmoGetPortHostGroupInfo.class);
		list.add(SJmoGetPortIscsiTargetInfo.class);
		return list;
	}

	@Override
	protected String toDispString(SJmoPortLunDetail path, SJmoPortDetail port, Map<Class<?>, List<?>> modelData) {
		SJctrPortUtility util = getTable().getComUtility().getPortUtility();
		// A null port is treated as not iSCSI and falls through to the host-group lookup.
		if (port != null && SJctrPortUtility.isIscsiPort(port)) {
			SJmoIscsiTargetInfo target = findIscsiTarget(path, modelData);
			return target == null ? "?" : util.toIscsiTargetAliasDisplay(target);
		}
		// The port entry is matched by comparing it with the path, which find does through
		// compareTo.
		SJmoPortHostGroupInfo portHgs = (SJmoPortHostGroupInfo) SJctrLdevDetailColumn.find(
				modelData.get(SJmoGetPortHostGroupInfo.class), path);
		if (portHgs != null) {
			for (SJmoHostGroupInfo hg : portHgs.getAlPortHostGroup()) {
				// The host group whose number equals the path's number supplies the name; when no
				// port entry or group matches, the column shows "?".
				if (hg.getSHostGroup() == path.getSHostGroup()) {
					return util.toHostGroupNameDisplay(hg);
				}
			}
		}
		return "?";
	}

	/**
	 * LUN パスの iSCSI ターゲット（ホストグループ番号がターゲット番号）を探す
	 * @param path		LUN パス
	 * @param modelData	取得種別のクラスごとのモデルデータ
	 * @return iSCSI ターゲット（無い場合 null）
	 */
	protected static SJmoIscsiTargetInfo findIscsiTarget(SJmoPortLunDetail path, Map<Class<?>, List<?>> modelData) {
		// The lookup mirrors the host-group one, but it matches the target number against the
		// path's host-group number.
		SJmoPortIscsiTargetInfo portTargets = (SJmoPortIscsiTargetInfo) SJctrLdevDetailColumn.find(
				modelData.get(SJmoGetPortIscsiTargetInfo.class), path);
		if (portTargets != null) {
			for (SJmoIscsiTargetInfo target : portTargets.getAlPortIscsiTarget()) {
				if (target.getSIscsiTarget() == path.getSHostGroup()) {
					return target;
				}
			}
		}
		return null;
	}
}
