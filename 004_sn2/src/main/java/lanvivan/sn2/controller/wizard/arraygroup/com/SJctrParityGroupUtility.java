/*
 * Static helpers shared by the parity group wizards. They build errors and exceptions with the
 * parity group function ID and the controller module ID, and read the DC cache so that missing
 * entries become empty lists. The class also holds the RAID level and drive box type tables.
 * createCandidates groups parity groups into candidates: it maps each concatenated set to its
 * smallest parity group index, and collects under that key every parity group that has drives and
 * an encryption entry, together with the CLPR of the first group added.
 */
package lanvivan.sn2.controller.wizard.arraygroup.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoDriveBoxInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

/**
 * パリティグループのウィザード（パリティグループ作成、コピーバックモード編集、プロパティ）の共通処理<br>
 * エラーの作成、キャッシュの取得、RAID レベルなどの RMI の値と表示、連結したパリティグループの候補。
 */
public class SJctrParityGroupUtility {

	/** エラーの機能ID */
	public static final int FUNC_PG = 5;

	/** エラーのモジュールID（コントローラ） */
	public static final int MODULE_CTR = 22;

	/** 内部エラーのエラーコード */
	public static final int ERROR_INTERNAL = 107007;

	/** コピーバックモード：有効 */
	public static final int RMI_VALUE_COPYBACK_ENABLED = 1;

	/** 外部パリティグループの FB4 の範囲 */
	private static final int MIN_EXTERNAL_FB4 = 101;
	/**
	 * Both bounds are inclusive in isExternal.
	 */
	private static final int MAX_EXTERNAL_FB4 = 16484;

	/** ドライブボックスの種別（RMI の値 → 表示） */
	public static final Map<Integer, String> RMI_VALUE_DRIVE_BOX_TYPE;
	static {
		Map<Integer, String> map = new HashMap<Integer, String>();
		map.put(Integer.valueOf(0), "DBS");
		map.put(Integer.valueOf(1), "DBL");
		map.put(Integer.valueOf(2), "DBF");
		map.put(Integer.valueOf(3), "DB60");
		// The map is wrapped as unmodifiable, so put calls on it throw.
		RMI_VALUE_DRIVE_BOX_TYPE = Collections.unmodifiableMap(map);
	}

	/**
	 * RAID レベル（RMI の値と表示）
	 */
	public enum RaidLevel {
		RAID1_2D2D(0x2002, "1(2D+2D)"),
		RAID5_3D1P(0x2005, "5(3D+1P)"),
		RAID5_7D1P(0x2006, "5(7D+1P)"),
		RAID6_6D2P(0x2007, "6(6D+2P)");

		private final int rmiValue;
		private final String displayName;

		RaidLevel(int rmiValue, String displayName) {
			this.rmiValue = rmiValue;
			this.displayName = displayName;
		}

		/**
		 * RMI の値の RAID レベルを探す
		 * @param rmiValue RMI の値
		 * @return RAID レベル（無い場合 null）
		 */
		public static RaidLevel findByRmiValue(int rmiValue) {
			// A linear scan over the four levels. An unknown value returns null, which callers
			// must handle.
			for (RaidLevel level : values()) {
				if (level.rmiValue == rmiValue) {
					return level;
				}
			}
			return null;
		}

		public String getDisplayName() {
			return displayName;
		}
	}

	/**
	 * パリティグループ1つとそのドライブ、暗号化
	 */
	public static class PgPdevInfo {
		private final SJmoPgDetail pg;
		private final List<SJmoPdevDetail> pdevs;
		private final SJmoPgEncryptionInfo enc;

		public PgPdevInfo(SJmoPgDetail pg, List<SJmoPdevDetail> pdevs, SJmoPgEncryptionInfo enc) {
			this.pg = pg;
			this.pdevs = pdevs;
			this.enc = enc;
		}

		public SJmoPgDetail getPg() {
			return pg;
		}

		public List<SJmoPdevDetail> getPdevs() {
			return pdevs;
		}

		public SJmoPgEncryptionInfo getEnc() {
			return enc;
		}
	}

	/**
	 * 候補（連結したパリティグループはまとめて1つ）
	 */
	public static class ScatteredPgInfo {
		private final List<PgPdevInfo> pgPdevs = new ArrayList<PgPdevInfo>();
		private SJmoClprInfo clpr;

		public boolean isConcatenatedPg() {
			// A candidate holding more than one parity group counts as a concatenated one.
			return pgPdevs.size() > 1;
		}

		public List<PgPdevInfo> getPgPdevs() {
			return pgPdevs;
		}

		/**
		 * CLPR を取得する
		 * @return 先頭のパリティグループの CLPR（無い場合 null）
		 */
		public SJmoClprInfo getClpr() {
			return clpr;
		}
	}

	/**
	 * ドライブボックスとその中のドライブ
	 */
	public static class DriveBoxPdev {
		private final SJmoDriveBoxInfo driveBox;
		private final List<SJmoPdevDetail> pdevs;

		public DriveBoxPdev(SJmoDriveBoxInfo driveBox, List<SJmoPdevDetail> pdevs) {
			this.driveBox = driveBox;
			this.pdevs = pdevs;
		}

		public SJmoDriveBoxInfo getDriveBox() {
			return driveBox;
		}

		public List<SJmoPdevDetail> getPdevs() {
			return pdevs;
		}
	}

	/**
	 * エラーを作る
	 * @param code エラーコード
	 * @return エラー
	 */
	public static SJctrError createPgError(int code) {
		return new SJctrError(FUNC_PG, MODULE_CTR, code);
	}

	public static SJctrError createPgInternalError() {
		return createPgError(ERROR_INTERNAL);
	}

	/**
	 * エラーの例外を作る
	 * @param code エラーコード
	 * @return 例外
	 */
	public static SJcException createPgException(int code) {
		return createPgError(code).createException();
	}

	public static SJcException createPgInternalException() {
		return createPgException(ERROR_INTERNAL);
	}

	/**
	 * 外部パリティグループか
	 * @param pg パリティグループ
	 * @return 外部の場合 true
	 */
	public static boolean isExternal(SJmoPgDetail pg) {
		// For example, FB4 100 is not external, 101 and 16484 are, and 16485 is not.
		return MIN_EXTERNAL_FB4 <= pg.getFB4() && pg.getFB4() <= MAX_EXTERNAL_FB4;
	}

	/**
	 * キャッシュ（取得したモデルデータ）を取得する
	 * @param dc	DC
	 * @param key	取得種別のクラスなど
	 * @return データ（無い場合は空）
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> getCache(SJctrDataController dc, Class<?> key) {
		List<?> list = dc.getCache(key);
		// The cached list is returned as is, only cast; a missing entry gives a new empty list.
		return list == null ? new ArrayList<T>() : (List<T>) list;
	}

	/**
	 * キャッシュのパリティグループを変更できるリストで取得する
	 * @param dc	DC
	 * @param key	キー
	 * @return パリティグループ（無い場合は空）
	 */
	@SuppressWarnings("unchecked")
	public static List<SJmoPgIndex> getModifiableCache(SJctrDataController dc, String key) {
		List<?> list = dc.getCache(key);
		// Unlike getCache, this returns a new list, so callers can add or remove elements without
		// changing the cached list.
		return list == null ? new ArrayList<SJmoPgIndex>() : new ArrayList<SJmoPgIndex>((List<SJmoPgIndex>) list);
	}

	/**
	 * 文字列を区切りでつなぐ
	 * @param separator	区切り
	 * @param list		文字列
	 * @return つないだ文字列
	 */
	public static String join(String separator, List<String> list) {
		// An empty list gives an empty string.
		return String.join(separator, list);
	}

	/**
	 * パリティグループを連結ごとにまとめ、ドライブと暗号化を付けた候補を作る
	 * @param pgs		パリティグループ（並べ替え済み）
	 * @param scattered	連結の情報
	 * @param pdevs		ドライブ
	 * @param encs		暗号化
	 * @param clprs		CLPR
	 * @return 候補（連結の中で最小のパリティグループのインデックス → 候補、ドライブか暗号化の情報の無いパリティグループは除く）
	 */
	public static Map<Integer, ScatteredPgInfo> createCandidates(List<SJmoPgDetail> pgs, List<SJmoPgScatteredInfo> scattered,
			List<SJmoPdevDetail> pdevs, List<SJmoPgEncryptionInfo> encs, List<SJmoClprInfo> clprs) {
		Map<Integer, ScatteredPgInfo> candidates = new TreeMap<Integer, ScatteredPgInfo>();
		Map<Integer, Integer> head = new HashMap<Integer, Integer>();
		for (SJmoPgScatteredInfo info : scattered) {
			// The head of a concatenation is the smallest index among the info's own index and its
			// concatenated groups. For example, index 5 concatenated with 3 and 7 gives head 3.
			int min = info.getIndex();
			for (SJmoPgIndex pg : info.getAlConcatenatedPg()) {
				min = Math.min(min, pg.getIndex());
			}
			// Only indexes that appear as scattered info get an entry. Other groups fall back to
			// their own index below.
			head.put(Integer.valueOf(info.getIndex()), Integer.valueOf(min));
		}
		for (SJmoPgDetail pg : pgs) {
			List<SJmoPdevDetail> drives = new ArrayList<SJmoPdevDetail>();
			for (SJmoPdevDetail pdev : pdevs) {
				// A drive belongs to the group whose index equals the drive's index. Every drive
				// is checked against every group.
				if (pdev.getIndex() == pg.getIndex()) {
					drives.add(pdev);
				}
			}
			// binarySearch needs encs sorted in an order consistent with comparing against the
			// parity group. A negative result means there is no encryption entry.
			int index = Collections.binarySearch(encs, pg);
			if (drives.isEmpty() || index < 0) {
				// Groups without drives or without encryption are skipped and create no candidate.
				continue;
			}
			// All members of one concatenation share a key, so they land in the same candidate.
			// The TreeMap keeps candidates in ascending key order.
			Integer key = head.containsKey(pg.getIndex()) ? head.get(pg.getIndex()) : Integer.valueOf(pg.getIndex());
			ScatteredPgInfo candidate = candidates.get(key);
			if (candidate == null) {
				candidates.put(key, candidate = new ScatteredPgInfo());
				// The CLPR is set only when a candidate is created, from the first group added.
				// When several CLPRs have a matching ID, the last one wins.
				for (SJmoClprInfo clpr : clprs) {
					if (clpr.getIClprId() == pg.getIClpr()) {
						candidate.clpr = clpr;
					}
				}
			}
			// Groups are appended in the order of pgs, each with its own drives and its matching
			// encryption entry.
			candidate.getPgPdevs().add(new PgPdevInfo(pg, drives, encs.get(index)));
		}
		return candidates;
	}
}
