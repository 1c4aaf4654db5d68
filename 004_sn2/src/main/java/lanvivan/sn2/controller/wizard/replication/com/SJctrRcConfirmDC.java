/*
 * Base confirmation controller for remote replication wizards. It reads the confirmation data the
 * page cached under a given class. checkStartData succeeds only when the first element of that
 * cache exists. getConfirmData passes on the whole cached list, keyed by the class's full name.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * リモートレプリケーションのウィザードの確認画面の基底クラス（確認データはページが確認データのクラスで
 * キャッシュに置いたものの先頭。無い場合 107005）
 */
public class SJctrRcConfirmDC extends SJctrConfirmDataController {

	/** 確認データのクラス */
	private final Class<?> dataClass;

	/**
	 * コンストラクタ
	 * @param dispId	画面ID
	 * @param dataClass	確認データのクラス
	 */
	protected SJctrRcConfirmDC(int dispId, Class<?> dataClass) {
		super(dispId);
		this.dataClass = dataClass;
	}

	/**
	 * 確認データを取得する
	 * @return 確認データ
	 */
	protected Object getConfirmDataObject() {
		List<?> list = getCache(dataClass);
		// A null list, an empty list and a null first element all log a line and throw the
		// exception from SJctrError(210, 22, 107005).
		if (list == null || list.isEmpty() || list.get(0) == null) {
			logUty.putlog("getConfirmDataObject", "Confirmation data is missing.");
			throw new SJctrError(210, 22, 107005).createException();
		}
		return list.get(0);
	}

	@Override
	public boolean checkStartData() {
		// Called only for its check; the returned object is discarded.
		getConfirmDataObject();
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		map.put(dataClass.getName(), getCache(dataClass));
		return map;
	}
}
