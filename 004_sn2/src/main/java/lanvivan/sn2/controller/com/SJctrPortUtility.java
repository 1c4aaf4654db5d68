package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.controller.topwindow.portcondition.SJctrDKCKgetPortLEDStatusInfo;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ポートの表示・判定ユーティリティ（ポート種別、ポート名、ホストグループ名、iSCSI ターゲットのエイリアス、LUN パス）
 */
public class SJctrPortUtility {

	/** ポート数の上限 */
	public static final int PORT_MAX = 256;

	/** ポートあたりの LUN パス数の目安（リストの初期容量） */
	public static final int PORT_LUN_MAX = 2048;

	/** ポートあたりの iSCSI ターゲット数の上限 */
	public static final int PORT_ISCSITARGET_MAX = 255;

	/**
	 * ファイバチャネルポートか
	 * @param port ポート詳細
	 * @return ファイバチャネルポートの場合 true
	 */
	public static boolean isFibrePort(SJmoPortDetail port) {
		return port.getByPortKindNo() != null && port.getByPortKindNo() == SJmoPortDetail.PORT_KIND_FIBRE;
	}

	/**
	 * iSCSI ポートか
	 * @param port ポート詳細
	 * @return iSCSI ポートの場合 true
	 */
	public static boolean isIscsiPort(SJmoPortDetail port) {
		return port.getByPortKindNo() != null && port.getByPortKindNo() == SJmoPortDetail.PORT_KIND_ISCSI;
	}

	/**
	 * ポートの種別の表示文字列
	 * @param port ポート詳細
	 * @return iSCSI ポートは "iSCSI"、ほかは "Fibre"
	 */
	public static String toPortKindName(SJmoPortDetail port) {
		return isIscsiPort(port) ? "iSCSI" : "Fibre";
	}

	/**
	 * LUN ID を 10 進で表示するか（ユーザセッションは表記の設定を持たないため、16 進で表示する）
	 * @param session ユーザセッション
	 * @return 10 進の場合 true
	 */
	public static boolean isLunIdDecimal(SJbaseUserSessionInterface session) {
		return false;
	}

	/**
	 * LDEV の LUN パスを表の行にする
	 * @param ldevList		LDEV（ボリューム ID 順でなくてよい）
	 * @param portLunList	ポートごとの LUN パス
	 * @param errList		LDEV ごとに、LUN パスが無い場合 TRUE を加える
	 * @return LUN パスの行（ポート、ホストグループ、LUN の順）
	 */
	public static List<SJctrPortLunTableKey> getPortLunListFromLdevDetail(List<SJmoLdevIndex> ldevList,
			List<SJmoPortLunInfo> portLunList, List<Boolean> errList) {
		List<SJctrPortLunTableKey> ret = new ArrayList<SJctrPortLunTableKey>();
		for (SJmoLdevIndex ldev : ldevList) {
			boolean found = false;
			if (portLunList != null) {
				for (SJmoPortLunInfo portLun : portLunList) {
					for (SJmoPortLunDetail path : portLun.getAlPortLun()) {
						if (ldev.equals(path.getLdevIndex())) {
							ret.add(new SJctrPortLunTableKey(path));
							found = true;
						}
					}
				}
			}
			errList.add(Boolean.valueOf(!found));
		}
		Collections.sort(ret);
		return ret;
	}

	/**
	 * ポート名を表示文字列にする
	 * @param port ポート詳細
	 * @return ポートの表示名（無い場合 "-"）
	 */
	public String toPortNameDisplay(SJmoPortDetail port) {
		return orDash(port.getStrPortDisplayName());
	}

	/**
	 * ホストグループ名を表示文字列にする
	 * @param hg ホストグループ
	 * @return ニックネーム（無い場合 "-"）
	 */
	public String toHostGroupNameDisplay(SJmoHostGroupInfo hg) {
		return orDash(hg.getStrHostgroupNickName());
	}

	/**
	 * iSCSI ターゲットのエイリアスを表示文字列にする
	 * @param target iSCSI ターゲット
	 * @return エイリアス（無い場合 "-"）
	 */
	public String toIscsiTargetAliasDisplay(SJmoIscsiTargetInfo target) {
		return orDash(target.getStrIscsiTargetAlias());
	}

	private static String orDash(String str) {
		return str == null || str.isEmpty() ? "-" : str;
	}

	/**
	 * ポートの LED の状態のアイコンを取得する
	 * @param ledInfo ポートの LED の状態
	 * @return 点灯の場合 SJctrIconDefine.ICON_ST_NORMAL、それ以外 ICON_ST_WARNING
	 */
	public static int getPortConditionlIcon(SJctrDKCKgetPortLEDStatusInfo ledInfo) {
		return ledInfo.getILedStatus() == SJctrDKCKgetPortLEDStatusInfo.LED_ON ? SJctrIconDefine.ICON_ST_NORMAL : SJctrIconDefine.ICON_ST_WARNING;
	}
}
