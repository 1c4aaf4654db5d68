package lanvivan.sn2.controller.com;

/**
 * 画面共通ユーティリティ（ガイダンス文字列、数値の表示文字列）<br>
 * ユーザごとに SJctrUserController が保持する。
 */
public class SJctrComUtility {

	/** 容量ユーティリティ */
	private final SJctrCapacityUtility capacityUtility = new SJctrCapacityUtility(this);

	/** LDEV ユーティリティ */
	private final SJctrLdevUtility ldevUtility = new SJctrLdevUtility();

	/** ポートユーティリティ */
	private final SJctrPortUtility portUtility = new SJctrPortUtility();

	/** プールユーティリティ */
	private final SJctrPoolUtility poolUtility = new SJctrPoolUtility(this);

	/** LDEV 作成・表示ユーティリティ */
	private final SJctrComCVSUtility cvsUtility = new SJctrComCVSUtility(this);

	/** 外部ストレージユーティリティ */
	private final SJctrExtUtility extUtility = new SJctrExtUtility();

	/** ドライブユーティリティ */
	private final SJctrPdevUtility pdevUtility = new SJctrPdevUtility();

	/** リソースグループユーティリティ */
	private final SJctrRsgUtility rsgUtility = new SJctrRsgUtility();

	/** リモートレプリケーションユーティリティ */
	private final SJctrRemoteReplicationUtility remoteReplicationUtility = new SJctrRemoteReplicationUtility(this);

	public SJctrCapacityUtility getCapacityUtility() {
		return capacityUtility;
	}

	public SJctrLdevUtility getLdevUtility() {
		return ldevUtility;
	}

	public SJctrPortUtility getPortUtility() {
		return portUtility;
	}

	public SJctrPoolUtility getPoolUtility() {
		return poolUtility;
	}

	public SJctrComCVSUtility getCVSUtility() {
		return cvsUtility;
	}

	public SJctrExtUtility getExtUtility() {
		return extUtility;
	}

	public SJctrPdevUtility getPdevUtility() {
		return pdevUtility;
	}

	public SJctrRsgUtility getRsgUtility() {
		return rsgUtility;
	}

	public SJctrRemoteReplicationUtility getRemoteReplicationUtility() {
		return remoteReplicationUtility;
	}

	/**
	 * ガイダンス文字列を取得する
	 * @param key キー
	 * @return 文字列（無い場合はキー）
	 */
	public String getGuidance(String key) {
		return SJctrGuidance.getText(null, key);
	}

	/**
	 * カテゴリ付きのガイダンス文字列を取得する
	 * @param category	カテゴリ
	 * @param key		キー
	 * @return 文字列（無い場合はキー）
	 */
	public String getGuidance(String category, String key) {
		return SJctrGuidance.getText(category, key);
	}

	/**
	 * 値の位置のキーのガイダンス文字列を取得する
	 * @param keys	値ごとのキー（値 0 から）
	 * @param value	値
	 * @param none	キーの無い値の文字列
	 * @return 文字列（キーの無い値は none）
	 */
	public String getGuidance(String[] keys, int value, String none) {
		return value >= 0 && value < keys.length ? getGuidance(keys[value]) : none;
	}

	/**
	 * 16進の表示文字列（英大文字）にする
	 * @param value		値
	 * @param digit		桁数
	 * @param padding	true の場合、桁数まで先頭を 0 で埋める（10, 2, true は "0A"）
	 * @return 表示文字列
	 */
	public static String toHexString(int value, int digit, boolean padding) {
		String str = Integer.toHexString(value).toUpperCase();
		return padding ? padZero(str, digit) : str;
	}

	/**
	 * 10進の表示文字列にする
	 * @param value 値
	 * @return 表示文字列
	 */
	public static String toDecString(int value) {
		return Integer.toString(value);
	}

	/**
	 * 先頭を 0 で埋めた10進の表示文字列にする
	 * @param value	値
	 * @param digit	桁数
	 * @return 表示文字列（5, 3 は "005"）
	 */
	public static String toPaddingZeroString(int value, int digit) {
		return padZero(Integer.toString(value), digit);
	}

	/**
	 * 先頭を 0 で埋める
	 */
	private static String padZero(String str, int digit) {
		StringBuilder sb = new StringBuilder();
		for (int i = str.length(); i < digit; i++) {
			sb.append('0');
		}
		return sb.append(str).toString();
	}
}
