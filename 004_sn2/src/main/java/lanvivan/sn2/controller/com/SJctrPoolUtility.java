package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.autopoolcfg.SJcAutoPoolConfig;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolSummary;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;

/**
 * プールのユーティリティ（キャッシュのキー、エラー、容量単位、階層再配置の表示、
 * ドライブ種別ごと・RAID レベルごとの LDEV の Map）
 */
public class SJctrPoolUtility {

	/** DC のキャッシュのキー: ドライブ詳細 */
	public static final Class<?> KEY_CLASS_PDEV_DETAIL = SJmoGetPdevDetail.class;
	/** DC のキャッシュのキー: パリティグループ詳細 */
	public static final Class<?> KEY_CLASS_PG_DETAIL = SJmoGetPgDetail.class;
	/** DC のキャッシュのキー: パリティグループの LDEV */
	public static final Class<?> KEY_CLASS_PGLDEV_INFO = SJmoPgLdevInfo.class;
	/** DC のキャッシュのキー: 分散パリティグループ */
	public static final Class<?> KEY_CLASS_PGSCATTERED_INF = SJmoGetPgScatteredInfo.class;
	/** DC のキャッシュのキー: 全リソースグループ */
	public static final Class<?> KEY_CLASS_ALL_RSG = SJmoGetRSGgetAllRsgs.class;
	/** 基準データのキー: プールのサマリ */
	public static final Class<?> KEY_CLASS_POOL_SUMMARY = SJmoGetPoolSummary.class;

	/** DKC あたりのプール数の上限（ツリーのプールの数） */
	public static final int POOL_MAX_DKC = 128;

	/** ボリューム種別: 外部ボリューム */
	private static final byte VOLTYPE_EXTERNAL = 1;

	/** 機能コード（プール） */
	private static final int FUNC_POOL = 31;
	/** モジュールコード */
	private static final int MODULE = 22;

	/** 共通ユーティリティ */
	private final SJctrComUtility comUtil;

	/**
	 * コンストラクタ
	 * @param comUtil 共通ユーティリティ
	 */
	public SJctrPoolUtility(SJctrComUtility comUtil) {
		this.comUtil = comUtil;
	}

	/**
	 * プールのエラーを投げる（呼び出し元へは戻らない）
	 * @param code エラーコード
	 * @throws lanvivan.sn2.com.SJcException 常に
	 */
	public static void SJctrErrorDialog(int code) {
		throw new SJctrError(FUNC_POOL, MODULE, code).createException();
	}

	/**
	 * 警告のメッセージを作る
	 * @param func		機能コード
	 * @param module	モジュールコード
	 * @param code		メッセージコード
	 * @return メッセージ
	 */
	public static SJcMessage getWarningMsg(int func, int module, int code) {
		return new SJcMessage(func, module, code);
	}

	/**
	 * Map の値の Map をすべて取り出す（ドライブ種別ごとの RAID レベルの Map）
	 * @param map Map
	 * @return 値の Map（Map の順）
	 */
	public List<HashMap> getAllMapFromMap(HashMap map) {
		List<HashMap> ret = new ArrayList<HashMap>();
		for (Object value : map.values()) {
			ret.add((HashMap) value);
		}
		return ret;
	}

	/**
	 * Map のキーをすべて取り出す
	 * @param map Map
	 * @return キー（文字列の順）
	 */
	public List<String> getAllMapkey(HashMap map) {
		List<String> ret = new ArrayList<String>();
		for (Object key : map.keySet()) {
			ret.add((String) key);
		}
		java.util.Collections.sort(ret);
		return ret;
	}

	/**
	 * キーの Map を取り出す
	 * @param map	Map
	 * @param key	キー
	 * @return 値の Map（無い場合は空の Map）
	 */
	public HashMap getMapFromMap(HashMap map, String key) {
		Object value = map.get(key);
		return value != null ? (HashMap) value : new HashMap();
	}

	/**
	 * キーのリストを取り出す
	 * @param map	Map
	 * @param key	キー
	 * @return 値のリスト（無い場合は空のリスト）
	 */
	public List getListFromMap(HashMap map, String key) {
		Object value = map.get(key);
		return value != null ? (List) value : new ArrayList();
	}

	/**
	 * 容量単位の表示文字列から単位を取得する
	 * @param label 表示文字列（SJctrCapacityUtility.getUnitString のもの）
	 * @return 単位（無い場合 null）
	 */
	public SJctrCapacityUtility.UNIT getUnit(String label) {
		SJctrCapacityUtility capUtil = comUtil.getCapacityUtility();
		for (SJctrCapacityUtility.UNIT unit : SJctrCapacityUtility.UNIT.values()) {
			if (capUtil.getUnitString(unit).equals(label)) {
				return unit;
			}
		}
		return null;
	}

	/**
	 * HDP ボリュームの階層再配置を表示文字列にする
	 * @param poolList	プール詳細
	 * @param rel		HDP の関係
	 * @param util		共通ユーティリティ
	 * @return プールが階層管理の場合 "ENABLE"、そうでない場合 "DISABLE" のガイダンス（プールが無い場合 "-"）
	 */
	public String toTierRelocationDisplay(List<SJmoPoolDetail> poolList, SJmoHDPRelation rel, SJctrComUtility util) {
		if (poolList != null && rel != null) {
			for (SJmoPoolDetail pool : poolList) {
				if (pool.getPoolId() == rel.getIPoolId()) {
					return util.getGuidance((pool.getITierControlInfo() & 0x80) != 0 ? "ENABLE" : "DISABLE");
				}
			}
		}
		return "-";
	}

	/**
	 * LDEV をドライブ種別（toDriveTypeRpmDisplay、外部ボリュームは外部）、RAID レベルの表示ごとに分ける
	 * @param ldevList LDEV 詳細
	 * @return ドライブ種別 → （RAID レベル → LDEV のリスト）
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public HashMap getMapFromList(List ldevList) {
		HashMap map = new HashMap();
		for (Object obj : ldevList) {
			SJmoLdevDetail ldev = (SJmoLdevDetail) obj;
			String drive = ldev.getByVolumeType() == VOLTYPE_EXTERNAL ? toDriveTypeRpmDisplay(1, 0, 0)
					: toDriveTypeRpmDisplay(0, ldev.getIDriveType(), ldev.getIHddRpm());
			HashMap raidMap = getMapFromMap(map, drive);
			map.put(drive, raidMap);
			String raid = comUtil.getLdevUtility().toRaidLevelDisplay(ldev);
			List list = getListFromMap(raidMap, raid);
			raidMap.put(raid, list);
			list.add(ldev);
		}
		return map;
	}

	/**
	 * DP プールに使えないドライブ種別を除く
	 * @param driveKeyMap	ドライブ種別ごとの Map
	 * @param restList		使えないドライブ種別
	 * @return 除いた Map
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public HashMap refDpDriveKeyMap(HashMap driveKeyMap, List restList) {
		HashMap map = new HashMap(driveKeyMap);
		map.keySet().removeAll(restList);
		return map;
	}

	/**
	 * RAID レベルが混在するか（全ドライブ種別で RAID レベルが2種類以上か）
	 * @param driveKeyMap ドライブ種別ごとの Map
	 * @return 混在する場合 true
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public boolean bRaidLevMix(HashMap driveKeyMap) {
		Set<Object> raids = new HashSet<Object>();
		for (HashMap raidMap : getAllMapFromMap(driveKeyMap)) {
			raids.addAll(raidMap.keySet());
		}
		return raids.size() > 1;
	}

	/**
	 * ドライブ種別を表示文字列にする
	 * @param attr		1 は外部ボリューム
	 * @param driveType	0: HDD（SAS）、1: SSD、5: FMD
	 * @param rpm		回転数
	 * @return 表示文字列（例: SAS/10krpm、SSD/-。外部ボリュームは "EXTERNAL" のガイダンス）
	 */
	public String toDriveTypeRpmDisplay(int attr, int driveType, int rpm) {
		if (attr == 1) {
			return comUtil.getGuidance("EXTERNAL");
		}
		return SJctrPdevUtility.toTypeRpm(driveType == 1 ? "SSD" : driveType == 5 ? "FMD" : "SAS", rpm);
	}

	/**
	 * プールの性能を表示文字列（性能の名前のガイダンス）にする
	 * @param level 性能
	 * @return 表示文字列
	 */
	public String toPerformanceDisplay(SJcAutoPoolConfig.performancelevel_pool level) {
		return comUtil.getGuidance(level.name());
	}

	/**
	 * 選んだ性能で使う性能を取得する（HDP はその性能、階層プールはすべての性能）
	 * @param poolType	階層の選択（"COM_DISABLE" は HDP）
	 * @param display	性能の表示文字列
	 * @return 性能
	 */
	public List<SJcAutoPoolConfig.performancelevel_pool> getPerformance(String poolType, String display) {
		List<SJcAutoPoolConfig.performancelevel_pool> list = new ArrayList<SJcAutoPoolConfig.performancelevel_pool>();
		for (SJcAutoPoolConfig.performancelevel_pool level : SJcAutoPoolConfig.performancelevel_pool.values()) {
			if (!"COM_DISABLE".equals(poolType) || toPerformanceDisplay(level).equals(display)) {
				list.add(level);
			}
		}
		return list;
	}
}
