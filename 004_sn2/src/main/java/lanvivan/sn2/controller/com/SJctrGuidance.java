/*
 * Resolves display strings from SJctrGuidance.properties, which is read once as UTF-8 into a
 * static Properties when the class loads. An instance stores a category and a key. getText looks
 * up "category.key", or the bare key when the category is null, and returns the key itself when no
 * entry exists. For example, category MENU with key open looks up MENU.open.
 */
package lanvivan.sn2.controller.com;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * ガイダンス（画面表示文字列）の参照（カテゴリとキー）<br>
 * 文字列はクラスパスの SJctrGuidance.properties（UTF-8）に「カテゴリ.キー」または「キー」で置く。
 * 文字列の無いキーはキーそのものを表示する。
 */
public class SJctrGuidance {

	/** ガイダンス文字列 */
	private static final Properties TEXTS = load();

	/** カテゴリ */
	private final String category;

	/** キー */
	private final String key;

	/**
	 * コンストラクタ
	 * @param category	カテゴリ
	 * @param key		キー
	 */
	public SJctrGuidance(String category, String key) {
		this.category = category;
		this.key = key;
	}

	public String getCategory() {
		return category;
	}

	public String getKey() {
		return key;
	}

	/**
	 * ガイダンス文字列を取得する
	 * @return 文字列
	 */
	public String getText() {
		return getText(category, key);
	}

	/**
	 * ガイダンス文字列を取得する
	 * @param category	カテゴリ（null はカテゴリ無し）
	 * @param key		キー
	 * @return 文字列（無い場合はキー）
	 */
	public static String getText(String category, String key) {
		String text = TEXTS.getProperty(category == null ? key : category + "." + key);
		return text == null ? key : text;
	}

	/**
	 * ガイダンス文字列を読み込む
	 */
	private static Properties load() {
		Properties props = new Properties();
		// A missing resource gives an empty table and a read error is only logged. Either way
		// class loading continues, and lookups then fall back to their keys.
		try (InputStream in = SJctrGuidance.class.getResourceAsStream("SJctrGuidance.properties")) {
			if (in != null) {
				props.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			}
		} catch (IOException e) {
			SJctrLogUty.error(SJctrGuidance.class.getSimpleName(), "load", "guidance not loaded", e);
		}
		return props;
	}
}
