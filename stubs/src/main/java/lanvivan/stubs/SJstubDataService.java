/*
 * STAND-IN: this class is not part of the product. It stands in for the object data service of the storage
 * system (a device): it answers the web application's data requests, given in the storage system's byte
 * layout, from the configuration that SJstubStorageSystem holds, and applies its set transactions to it.
 * Each entry of MRCFsetQSPairInfo_IN sets the S-VOL, pool and snapshot group of the pair that its P-VOL
 * and MU name; of its command kinds, 4 (create) adds the pair first with the P-VOL's next free MU, 2 (split)
 * sets the pair's status to 3 and 3 (resync) to 1; the snapshot and pair kinds are not told apart. The reboot-restrain flag (useRMI)
 * is kept in the configuration as "rebootRestrain"; the maintenance audit log reset (AuditLogResetSN2) is
 * only logged, as the stand-in keeps no such log. Port details (RJiPortInfoDetail_IN) come from "ports".
 * External volumes (EXDgetMappedExternalVolume_Fb4PgEx_IN) come from "exdVolumes"; the pair position
 * information (getCopyStatus) from "snapshotPairs" (local pairs) and "remotePairs".
 */
package lanvivan.stubs;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import lanvivan.serverux.data.GetDataInput;
import lanvivan.serverux.data.GetDataOutput;
import lanvivan.serverux.data.GetRmiException;
import lanvivan.serverux.data.RmiObj;
import lanvivan.serverux.data.SetRmiException;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serversx.data.RJiPairStatus;
import lanvivan.serverux.dataimpl.DISKgetDKCDKUStatusInfo;
import lanvivan.serverux.dataimpl.EXDgetMappedExternalVolume_Fb4PgEx_OUT;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;

/**
 * オブジェクトデータサービスのスタンドイン<br>
 * 取得要求は入力インタフェース名ごとの処理（getKinds）、設定要求はクラス名ごとの処理（setKinds）で扱う。
 * 要求の種類を増やすときは、コンストラクタに1行と処理メソッドを追加する。
 */
public class SJstubDataService extends UnicastRemoteObject implements RmiObj {

	/** RMIレジストリの登録名 */
	public static final String BIND_NAME = "RmiObj";

	/** エラーコード（機能ID 201、モジュールID 23） */
	static final int ERR_CODE = 20123;

	/** エラー詳細（パラメータエラー） */
	static final int ERR_PARAM = 107003;

	/** スナップショットペアの設定のコマンド種別: 分割、再同期、作成 */
	static final int QS_CMD_SPLIT = 2, QS_CMD_RESYNC = 3, QS_CMD_CREATE = 4;

	/** 取得要求の処理 */
	interface GetKind {
		/**
		 * @param in 要求のバイト配置
		 * @param config ストレージ構成
		 * @return 応答のバイト配置
		 * @throws GetRmiException 応答できない場合
		 */
		byte[] answer(ByteBuffer in, JSONObject config) throws GetRmiException;
	}

	/** 設定要求の処理 */
	interface SetKind {
		/**
		 * @param request 設定要求
		 * @param config ストレージ構成
		 * @return 変更したデータ名（データ変更テーブルの名前）
		 * @throws SetRmiException 反映できない場合
		 */
		String apply(Object request, JSONObject config) throws SetRmiException;
	}

	/** 入力インタフェース名ごとの取得処理 */
	private final Map<String, GetKind> getKinds = new HashMap<>();

	/** 設定要求のクラス名ごとの処理 */
	private final Map<String, SetKind> setKinds = new HashMap<>();

	/** データ名ごとの変更回数（キー・バリューインタフェースの設定要求も数える） */
	private static final Map<String, Long> changeTable = new ConcurrentHashMap<>();

	/** 開始中のトランザクションのリソースロックID（無い場合は null） */
	private Long txLockId;

	/** トランザクションの設定要求 */
	private final List<Object> txMethods = new ArrayList<>();

	/** 最後にコミットしたトランザクションの結果 */
	private Object status;

	/**
	 * 作成してエクスポートする
	 * @throws RemoteException エクスポートできない場合
	 */
	public SJstubDataService() throws RemoteException {
		getKinds.put("MRCFgetTiPvolPairInfo_IN", this::getTiPvolPairInfo);
		getKinds.put("MRCFgetTiPvolMuPairInfo_IN", this::getTiPvolMuPairInfo);
		getKinds.put("RJiPortInfoDetail_IN", this::getPortInfoDetail);
		setKinds.put("MRCFsetQSPairInfo_IN", this::setQSPairInfo);
		getKinds.put("EXDgetMappedExternalVolume_Fb4PgEx_IN", this::getMappedExternalVolume);
		setKinds.put("HURsetUCPaths", SJstubRemoteReplicationRequests::setUCPaths);
	}

	@Override
	public GetDataOutput getDataInf(GetDataInput input) throws GetRmiException {
		SJstubStorageSystem.logger.info("getDataInf " + input.getInterfaceName());
		GetKind kind = getKinds.get(input.getInterfaceName());
		if (kind == null) {
			throw new GetRmiException(ERR_CODE, ERR_PARAM);
		}
		ByteBuffer in = ByteBuffer.wrap(input.getData()).order(SanRmiInputInterface.BYTE_ORDER);
		synchronized (SJstubStorageSystem.class) {
			return new GetDataOutput(input.getInterfaceName(), kind.answer(in, SJstubStorageSystem.getConfig()));
		}
	}

	@Override
	public synchronized ArrayList<?> getDataChangeTable(ArrayList<?> nameList) {
		ArrayList<Long> counts = new ArrayList<>();
		for (Object name : nameList) {
			counts.add(changeTable.getOrDefault(String.valueOf(name), 0L));
		}
		return counts;
	}

	@Override
	public synchronized void setTransactionStartEx(long lUserID) {
		txLockId = lUserID;
		txMethods.clear();
		status = null;
	}

	@Override
	public synchronized void setAllMethods(ArrayList<?> applyData) throws SetRmiException {
		if (txLockId == null) {
			throw new SetRmiException(ERR_CODE, ERR_PARAM);
		}
		txMethods.addAll(applyData);
	}

	@Override
	public synchronized void setCommit() throws SetRmiException {
		if (txLockId == null) {
			throw new SetRmiException(ERR_CODE, ERR_PARAM);
		}
		SJstubStorageSystem.logger.info("setCommit lock " + txLockId + ": " + txMethods.size() + " request(s)");
		try {
			synchronized (SJstubStorageSystem.class) {
				for (Object request : txMethods) {
					SetKind kind = setKinds.get(request.getClass().getSimpleName());
					if (kind == null) {
						throw new SetRmiException(ERR_CODE, ERR_PARAM);
					}
					countChange(kind.apply(request, SJstubStorageSystem.getConfig()));
				}
			}
			status = Integer.valueOf(0);
		} finally {
			txLockId = null;
			txMethods.clear();
		}
	}

	@Override
	public synchronized Object getStatusInfoEx() {
		return status;
	}

	@Override
	public Object getDKCDKUStatusInfo() {
		return new DISKgetDKCDKUStatusInfo();
	}

	@Override
	public void useRMI(boolean bRestrain) {
		SJstubStorageSystem.logger.info("useRMI " + bRestrain);
		synchronized (SJstubStorageSystem.class) {
			SJstubStorageSystem.getConfig().put("rebootRestrain", bRestrain);
		}
	}

	@Override
	public void AuditLogResetSN2(short sKind) {
		SJstubStorageSystem.logger.info("AuditLogResetSN2 " + sKind);
	}

	/**
	 * ペアの位置情報: snapshotPairs をローカルペア（コピー種別 3）、remotePairs をリモートペアとして返す
	 * （コピー種別の指定 iCopyType と LDKC 番号 sLdkc は区別せず、すべてのペアを返す）。
	 */
	@Override
	public Object getCopyStatus(int iCopyType, short sLdkc) {
		SJstubStorageSystem.logger.info("getCopyStatus " + iCopyType + " " + sLdkc);
		RJiPairStatus status = new RJiPairStatus();
		synchronized (SJstubStorageSystem.class) {
			JSONObject config = SJstubStorageSystem.getConfig();
			status.LocalPair = toPairs(config.optJSONArray("snapshotPairs"));
			status.RemotePair = toPairs(config.optJSONArray("remotePairs"));
		}
		return status;
	}

	/**
	 * 構成のペア（copyType（無い場合は 3）、pvol、svol（無い場合は無し）、mu、pool または journal、status、
	 * snapshotGroup、remoteSerial）を位置情報にする
	 */
	private static RJiPairStatus.Pair[] toPairs(JSONArray pairs) {
		RJiPairStatus.Pair[] list = new RJiPairStatus.Pair[pairs == null ? 0 : pairs.length()];
		for (int i = 0; i < list.length; i++) {
			JSONObject pair = pairs.getJSONObject(i);
			list[i] = new RJiPairStatus.Pair();
			list[i].CopyType = (short) pair.optInt("copyType", 3);
			list[i].Pvol = RJiLDEVIndex.fromVolumeId(pair.getInt("pvol"));
			list[i].Svol = pair.has("svol") ? RJiLDEVIndex.fromVolumeId(pair.getInt("svol")) : null;
			list[i].Mu = (short) pair.getInt("mu");
			list[i].PoolId = (short) pair.optInt("pool", pair.optInt("journal"));
			list[i].PairStatus = (short) pair.getInt("status");
			list[i].GroupName = pair.optString("snapshotGroup", null);
			list[i].RemoteSerial = pair.optInt("remoteSerial");
		}
		return list;
	}

	/**
	 * FB4パリティグループにマッピングされた外部ボリューム（INT 個数、4バイト空き、USHORT FB4、USHORT PG）を
	 * exdVolumes（fb4、pg、pathGroup、size、paths、論理パスごとの luns（無い場合 0））から EXDgetMappedExternalVolume_Fb4PgEx_OUT のバイト配置で返す
	 */
	private byte[] getMappedExternalVolume(ByteBuffer in, JSONObject config) {
		int num = in.getInt();
		in.getInt();
		List<JSONObject> found = new ArrayList<>();
		JSONArray vols = config.optJSONArray("exdVolumes");
		for (int i = 0; i < num; i++) {
			int fb4 = in.getShort() & 0xffff;
			int pg = in.getShort() & 0xffff;
			for (int j = 0; vols != null && j < vols.length(); j++) {
				if (vols.getJSONObject(j).getInt("fb4") == fb4 && vols.getJSONObject(j).getInt("pg") == pg) {
					found.add(vols.getJSONObject(j));
				}
			}
		}
		ByteBuffer out = ByteBuffer.allocate(8 + 80 * found.size()).order(SanRmiInputInterface.BYTE_ORDER);
		out.putInt(found.size()).putInt(0);
		for (JSONObject vol : found) {
			out.putShort((short) vol.getInt("fb4")).putShort((short) vol.getInt("pg"));
			out.putInt(vol.getInt("pathGroup")).putInt((int) vol.getLong("size"));
			JSONArray paths = vol.getJSONArray("paths");
			for (int j = 0; j < EXDgetMappedExternalVolume_Fb4PgEx_OUT.MAX_LOGICAL_PATH; j++) {
				out.putInt(j < paths.length() ? paths.getInt(j) : -1);
			}
			JSONArray luns = vol.optJSONArray("luns");
			for (int j = 0; j < EXDgetMappedExternalVolume_Fb4PgEx_OUT.MAX_LOGICAL_PATH; j++) {
				out.putShort((short) (luns != null && j < luns.length() ? luns.getInt(j) : 0));
			}
			out.position(out.position() + 20);
		}
		return out.array();
	}

	/**
	 * データ名の変更回数を1つ増やす
	 * @param name データ名
	 */
	static void countChange(String name) {
		changeTable.merge(name, 1L, Long::sum);
	}

	/**
	 * TIペア情報（P-VOLの一覧: ULONG 個数、4バイト空き、INT ボリュームID）
	 */
	private byte[] getTiPvolPairInfo(ByteBuffer in, JSONObject config) {
		int num = in.getInt();
		in.getInt();
		List<JSONObject> pairs = new ArrayList<>();
		for (int i = 0; i < num; i++) {
			pairs.addAll(findPairs(config, in.getInt(), -1));
		}
		return toTiPairInfo(pairs);
	}

	/**
	 * TIペア情報（P-VOLとMUの一覧: INT 個数、4バイト空き、INT ボリュームID と INT MU）
	 */
	private byte[] getTiPvolMuPairInfo(ByteBuffer in, JSONObject config) {
		int num = in.getInt();
		in.getInt();
		List<JSONObject> pairs = new ArrayList<>();
		for (int i = 0; i < num; i++) {
			pairs.addAll(findPairs(config, in.getInt(), in.getInt()));
		}
		return toTiPairInfo(pairs);
	}

	/**
	 * スナップショットペアの設定（INT ペア数、12バイト空き、ペアごとに76バイト: USHORT 4個（最初はコマンド種別）、
	 * INT P-VOL、INT S-VOL（0は無し）、USHORT MU、USHORT プールID、41バイトの名前、15バイト空き）
	 */
	private String setQSPairInfo(Object request, JSONObject config) throws SetRmiException {
		ByteBuffer in = ByteBuffer.wrap(((SanRmiInputInterface) request).getByteData())
				.order(SanRmiInputInterface.BYTE_ORDER);
		int num = in.getInt();
		in.position(in.position() + 12);
		for (int i = 0; i < num; i++) {
			int cmd = in.getShort();
			in.position(in.position() + 6);
			int pvol = in.getInt();
			int svol = in.getInt();
			int mu = in.getShort() & 0xffff;
			if (cmd == QS_CMD_CREATE) {
				mu = findPairs(config, pvol, -1).stream().mapToInt(p -> p.getInt("mu") + 1).max().orElse(0);
				config.getJSONArray("snapshotPairs").put(new JSONObject().put("pvol", pvol).put("mu", mu).put("status", 1));
			}
			List<JSONObject> pairs = findPairs(config, pvol, mu);
			if (pairs.isEmpty()) {
				throw new SetRmiException(ERR_CODE, ERR_PARAM);
			}
			JSONObject pair = pairs.get(0);
			if (cmd == QS_CMD_SPLIT || cmd == QS_CMD_RESYNC) {
				pair.put("status", cmd == QS_CMD_SPLIT ? 3 : 1);
			}
			if (svol == 0) {
				pair.remove("svol");
			} else {
				pair.put("svol", svol);
			}
			pair.put("pool", in.getShort() & 0xffff);
			byte[] name = new byte[41];
			in.get(name);
			pair.put("snapshotGroup", new String(name, StandardCharsets.UTF_8).replaceAll("(?s)\u0000.*", ""));
			in.position(in.position() + 15);
		}
		return "snapshotPairs";
	}

	/**
	 * 全ポートの詳細（ports）。RJiPortInfoDetail_OUT のバイト配置: INT ポート数、4バイト空き、ポートごとに
	 * USHORT ポート番号、USHORT 種別、USHORT 属性、USHORT LUNセキュリティ、16バイトの名前、24バイトのWWN
	 */
	private byte[] getPortInfoDetail(ByteBuffer in, JSONObject config) {
		JSONArray ports = config.getJSONArray("ports");
		ByteBuffer out = ByteBuffer.allocate(8 + 48 * ports.length()).order(SanRmiInputInterface.BYTE_ORDER);
		out.putInt(ports.length()).putInt(0);
		for (int i = 0; i < ports.length(); i++) {
			JSONObject port = ports.getJSONObject(i);
			out.putShort((short) port.getInt("id")).putShort((short) port.getInt("kind"));
			out.putShort((short) port.optInt("attribute", 0)).putShort((short) (port.optBoolean("security") ? 1 : 0));
			out.put(Arrays.copyOf(port.getString("name").getBytes(StandardCharsets.UTF_8), 16));
			out.put(Arrays.copyOf(port.optString("wwn").getBytes(StandardCharsets.UTF_8), 24));
		}
		return out.array();
	}

	/**
	 * 構成のスナップショットペアを探す
	 * @param config ストレージ構成
	 * @param pvol P-VOLのボリュームID
	 * @param mu MU番号（-1は全て）
	 * @return 該当するペア
	 */
	private static List<JSONObject> findPairs(JSONObject config, int pvol, int mu) {
		List<JSONObject> found = new ArrayList<>();
		JSONArray pairs = config.optJSONArray("snapshotPairs");
		for (int i = 0; pairs != null && i < pairs.length(); i++) {
			JSONObject pair = pairs.getJSONObject(i);
			if (pair.getInt("pvol") == pvol && (mu == -1 || pair.getInt("mu") == mu)) {
				found.add(pair);
			}
		}
		return found;
	}

	/**
	 * MRCFgetTiPvolPairInfo_OUT のバイト配置にする
	 * @param pairs ペア
	 * @return 応答のバイト配置
	 */
	private static byte[] toTiPairInfo(List<JSONObject> pairs) {
		ByteBuffer out = ByteBuffer.allocate(8 + 64 * pairs.size()).order(SanRmiInputInterface.BYTE_ORDER);
		out.putInt(pairs.size()).putInt(0);
		for (JSONObject pair : pairs) {
			out.putInt(pair.getInt("pvol")).putInt(pair.optInt("svol", -1));
			out.putShort((short) pair.getInt("mu")).putShort((short) pair.getInt("pool"));
			out.putShort((short) pair.getInt("status")).putShort((short) 0);
			out.put(Arrays.copyOf(pair.getString("snapshotGroup").getBytes(StandardCharsets.UTF_8), 41));
			out.position(out.position() + 7);
		}
		return out.array();
	}
}
