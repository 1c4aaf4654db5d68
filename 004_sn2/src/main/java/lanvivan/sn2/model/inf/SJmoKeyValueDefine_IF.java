/*
 * Names the key-value requests and the response members that carry their lists. Each KV_GET_
 * request is meant to be paired with the LIST_ member under the same heading, as in
 * SJmoKeyValueUtility.readList(KV_GET_LDEVS, LIST_LDEVS), which sends the request, checks the
 * response for an error and returns that member's objects. The system request is paired with a
 * member named in the singular, unlike most others.
 */
package lanvivan.sn2.model.inf;

/**
 * キー・バリューインタフェースの要求名と、応答のメンバ名<br>
 * 構成の一覧を読む要求（SN2get...）は、応答の同名のメンバ（LIST_...）に一覧を返す。
 */
public interface SJmoKeyValueDefine_IF {

	/** iSCSI ポートの一覧のメンバ */
	String LIST_ISCSI_PORTS = "iScsiPorts";

	/** ストレージシステム */
	String KV_GET_SYSTEM = "SN2getSystem";
	String LIST_SYSTEM = "system";
	/** 筐体（DKC） */
	String KV_GET_CHASSIS = "SN2getChassis";
	String LIST_CHASSIS = "chassis";
	/** CLPR */
	String KV_GET_CLPRS = "SN2getClprs";
	String LIST_CLPRS = "clprs";
	/** SSID */
	String KV_GET_SSIDS = "SN2getSsids";
	String LIST_SSIDS = "ssids";
	/** パリティグループ */
	String KV_GET_PARITY_GROUPS = "SN2getParityGroups";
	String LIST_PARITY_GROUPS = "parityGroups";
	/** ドライブ（PDEV） */
	String KV_GET_DRIVES = "SN2getDrives";
	String LIST_DRIVES = "drives";
	/** LDEV */
	String KV_GET_LDEVS = "SN2getLdevs";
	String LIST_LDEVS = "ldevs";
	/** プール（プールボリュームと階層を含む） */
	String KV_GET_POOLS = "SN2getPools";
	String LIST_POOLS = "pools";
	/** 階層再配置ポリシ */
	String KV_GET_TIERING_POLICIES = "SN2getTieringPolicies";
	String LIST_TIERING_POLICIES = "tieringPolicies";
	/** ホストグループ（WWN を含む） */
	String KV_GET_HOST_GROUPS = "SN2getHostGroups";
	String LIST_HOST_GROUPS = "hostGroups";
	/** iSCSI ターゲット（イニシエータ名を含む） */
	String KV_GET_ISCSI_TARGETS = "SN2getIscsiTargets";
	String LIST_ISCSI_TARGETS = "iscsiTargets";
	/** LUN パス */
	String KV_GET_LUN_PATHS = "SN2getLunPaths";
	String LIST_LUN_PATHS = "lunPaths";
	/** リソースグループ（所属するリソースを含む） */
	String KV_GET_RESOURCE_GROUPS = "SN2getResourceGroups";
	String LIST_RESOURCE_GROUPS = "resourceGroups";
	/** 仮想ストレージマシン */
	String KV_GET_VIRTUAL_DKCS = "SN2getVirtualDkcs";
	String LIST_VIRTUAL_DKCS = "virtualDkcs";
}
