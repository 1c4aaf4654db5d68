package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolSummary;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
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
}
