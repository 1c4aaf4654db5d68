/*
 * STAND-IN: this class is not part of the product. It stands in for the storage system's key/value answers
 * about its resources: the configuration lists of storage.json (system, chassis, CLPRs, SSIDs, parity
 * groups, drives, LDEVs, pools, tiering policies, host groups, iSCSI targets, LUN paths, virtual storage
 * machines, external storage, remote connections, remote replica options, journals) as they are, the resource groups with the resources whose "rsg" names them, and the iSCSI
 * ports of "ports".
 */
package lanvivan.stubs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONObject;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanDataUtility;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

/**
 * リソースの構成を読む要求のスタンドイン<br>
 * "SN2get" + 構成のキー（先頭は大文字）の要求は、応答の同名のメンバに構成の一覧をそのまま返す。
 * SN2getResourceGroups はリソースグループごとに、rsg（省略時は 0）がそのリソースグループの LDEV、ポート、
 * パリティグループを加えて返す。iSCSI の要求は ports の種別 5 のポートに答える。DKCKgetPortLEDStatus は portLeds を返す。
 */
class SJstubResourceRequests {

	/** そのまま返す構成の一覧 */
	private static final String[] LISTS = {"system", "chassis", "clprs", "ssids", "parityGroups", "drives", "ldevs",
			"pools", "tieringPolicies", "hostGroups", "iscsiTargets", "lunPaths", "virtualDkcs",
			"exdProfiles", "exdSubsystems", "exdTargetPorts", "exdPhysicalPaths", "exdPathGroups", "remoteConnections",
			"remoteReplicaOptions", "journals", "encryptionKeys", "dkas", "tierMonitors"};

	/** ポート種別: iSCSI */
	static final int PORT_KIND_ISCSI = 5;

	/**
	 * 要求の処理を登録する
	 * @param handlers 要求の名前ごとの処理
	 */
	static void register(Map<String, SJstubSanStorage.Handler> handlers) {
		for (String list : LISTS) {
			handlers.put("SN2get" + Character.toUpperCase(list.charAt(0)) + list.substring(1), configList(list));
		}
		handlers.put("DKCKgetPortLEDStatus", configList("portLeds"));
		handlers.put("SN2getResourceGroups", SJstubResourceRequests::getResourceGroups);
		handlers.put("iSCSIreadAllPortInfo", SJstubResourceRequests::readAllIscsiPortInfo);
		handlers.put("iSCSIreadPortNetworkConditions", SJstubResourceRequests::readIscsiPortNetworkConditions);
	}

	/**
	 * 構成の一覧を応答の同名のメンバにそのまま返す処理
	 * @param list 構成のキー
	 * @return 処理
	 */
	private static SJstubSanStorage.Handler configList(String list) {
		return (gp, req, resp) -> SanDataUtility.putMembers(resp, new JSONObject().put(list, config().get(list)));
	}

	private static JSONObject config() {
		return SJstubStorageSystem.getConfig();
	}

	/** リソースグループ（id、name）と、所属する ldevs、ports、parityGroups [FB4, PG, ...] */
	private static void getResourceGroups(SanData gp, SanRequest req, SanResponse resp) throws SanDataException {
		SanList list = resp.newList("resourceGroups");
		JSONArray rsgs = config().getJSONArray("resourceGroups");
		for (int i = 0; i < rsgs.length(); i++) {
			int id = rsgs.getJSONObject(i).getInt("id");
			SanObject rsg = list.addObj();
			rsg.putInt("id", id);
			rsg.putString("name", rsgs.getJSONObject(i).getString("name"));
			rsg.putIntArray("ldevs", members("ldevs", id, o -> new int[] {o.getInt("id")}));
			rsg.putIntArray("ports", members("ports", id, o -> new int[] {o.getInt("id")}));
			rsg.putIntArray("parityGroups", members("parityGroups", id,
					o -> new int[] {o.getJSONArray("id").getInt(0), o.getJSONArray("id").getInt(1)}));
		}
	}

	/** 構成の一覧のうちリソースグループに所属するものの ID を並べる */
	private static int[] members(String key, int rsg, Function<JSONObject, int[]> id) {
		List<Integer> ids = new ArrayList<>();
		JSONArray list = config().getJSONArray(key);
		for (int i = 0; i < list.length(); i++) {
			if (list.getJSONObject(i).optInt("rsg", 0) == rsg) {
				for (int value : id.apply(list.getJSONObject(i))) {
					ids.add(value);
				}
			}
		}
		return ids.stream().mapToInt(Integer::intValue).toArray();
	}

	/** iSCSI ポートの一覧（iScsiPorts: Id、IPv4Address、TcpPort） */
	private static void readAllIscsiPortInfo(SanData gp, SanRequest req, SanResponse resp) throws SanDataException {
		SanList list = resp.newList("iScsiPorts");
		for (JSONObject port : iscsiPorts()) {
			SanObject obj = list.addObj();
			obj.putInt("Id", port.getInt("id"));
			obj.putString("IPv4Address", port.getString("ipv4"));
			obj.putInt("TcpPort", port.getInt("tcpPort"));
		}
	}

	/** 要求の iSCSI ポート（iScsiPorts: Id）の現在の状態（iScsiPorts: Id、Speed） */
	private static void readIscsiPortNetworkConditions(SanData gp, SanRequest req, SanResponse resp) throws SanDataException {
		SanList list = resp.newList("iScsiPorts");
		for (SanObject wanted : req.getList("iScsiPorts")) {
			for (JSONObject port : iscsiPorts()) {
				if (port.getInt("id") == wanted.getInt("Id")) {
					SanObject obj = list.addObj();
					obj.putInt("Id", port.getInt("id"));
					obj.putString("Speed", port.getString("speed"));
				}
			}
		}
	}

	/** 構成の iSCSI ポート */
	private static List<JSONObject> iscsiPorts() {
		List<JSONObject> found = new ArrayList<>();
		JSONArray ports = config().getJSONArray("ports");
		for (int i = 0; i < ports.length(); i++) {
			if (ports.getJSONObject(i).getInt("kind") == PORT_KIND_ISCSI) {
				found.add(ports.getJSONObject(i));
			}
		}
		return found;
	}
}
