package lanvivan.sn2.controller.com.data;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * モデルの管理データ（キーと値）<br>
 * 表示側はここに置かれた値を表示する。
 */
public class SJctrDataObject {

	/** キーと値 */
	private final Map<String, Object> dataMap = new LinkedHashMap<String, Object>();

	/**
	 * 値を取得する
	 * @param key キー
	 * @return 値（無い場合 null）
	 */
	public Object getData(String key) {
		return dataMap.get(key);
	}

	/**
	 * 値を設定する
	 * @param key	キー
	 * @param value	値
	 */
	public void setData(String key, Object value) {
		dataMap.put(key, value);
	}

	public Map<String, Object> getDataMap() {
		return dataMap;
	}
}
