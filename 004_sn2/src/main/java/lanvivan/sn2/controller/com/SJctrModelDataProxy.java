package lanvivan.sn2.controller.com;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DC のキャッシュ<br>
 * 画面を開いた側から渡されたデータ（文字列やクラスのキー）と、取得種別のクラスごとのモデルデータを保持する。
 * ウィザードではウィザード画面とその各ページが同じキャッシュを共有する。
 */
public class SJctrModelDataProxy {

	/** キャッシュ */
	private final Map<Object, Object> cacheMap = new HashMap<Object, Object>();

	/** 取得種別のクラスごとのモデルデータ */
	private final Map<Class<?>, List<?>> modelDataMap = new HashMap<Class<?>, List<?>>();

	/**
	 * キャッシュを取得する（無ければ同じキーのモデルデータ）
	 * @param key キー（文字列またはクラス）
	 * @return データ（無い場合 null）
	 */
	public List<?> getCache(Serializable key) {
		Object value = cacheMap.get(key);
		if (value == null) {
			value = modelDataMap.get(key);
		}
		return (List<?>) value;
	}

	/**
	 * キャッシュを設定する
	 * @param key	キー
	 * @param data	データ
	 */
	public void putCache(Serializable key, List<?> data) {
		cacheMap.put(key, data);
	}

	public Map<Object, Object> getCacheMap() {
		return cacheMap;
	}

	public Map<Class<?>, List<?>> getModelDataMap() {
		return modelDataMap;
	}
}
