/*
 * Drives the message dialog. createRelated packs one SJcMessage under KEY_MESSAGE into display
 * data that names this class. checkStartData reads the KEY_MESSAGE entry from the cache and stores
 * it as managed data, and refuses to start when the entry is missing or empty. addButton creates
 * or reuses one button model per button kind.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * メッセージダイアログの DC<br>
 * メッセージは管理データ KEY_MESSAGE に置く。ボタンは addButton で加え、"COM_BUTTON_"＋ボタンの
 * 種別のモデルになる。
 */
public class SJctrMessageDataController extends SJctrDialogDataController {

	/** ボタン：OK */
	public static final int MD_OK = 1;

	/** キャッシュと管理データのキー：メッセージ */
	public static final String KEY_MESSAGE = "KEY_MESSAGE";

	/** ボタンのモデルのキーの接頭辞 */
	public static final String KEY_BUTTON = "COM_BUTTON_";

	/**
	 * コンストラクタ
	 */
	public SJctrMessageDataController() {
		super(0);
	}

	/**
	 * メッセージダイアログの表示データを作る
	 * @param msg メッセージ
	 * @return 表示データ
	 */
	public static SJctrRelatedDispDataObject createRelated(SJcMessage msg) {
		Map<String, List<?>> params = new HashMap<String, List<?>>();
		List<SJcMessage> list = new ArrayList<SJcMessage>();
		list.add(msg);
		params.put(KEY_MESSAGE, list);
		return new SJctrRelatedDispDataObject(SJctrMessageDataController.class, params);
	}

	@Override
	public boolean checkStartData() {
		List<?> list = getCache(KEY_MESSAGE);
		if (list == null || list.isEmpty()) {
			logUty.putlog("checkStartData", "no message");
			return false;
		}
		// Only the first message is used, and any extra entries are ignored.
		getManageData().setData(KEY_MESSAGE, list.get(0));
		return true;
	}

	/**
	 * ボタンを加える（同じ種別のボタンにはリスナを加える）
	 * @param button	ボタンの種別（MD_OK など）
	 * @param listener	押された時のリスナ
	 */
	public void addButton(int button, SJctrItemSelectListener listener) {
		// Button kind 1 (MD_OK) gives the key COM_BUTTON_1. Calling again with the same kind adds
		// the listener to the existing model instead of replacing it.
		String key = KEY_BUTTON + button;
		SJctrButtonDataModel model = (SJctrButtonDataModel) getDataObjectModel(key);
		if (model == null) {
			model = new SJctrButtonDataModel();
			addDataObjectModel(key, model);
		}
		model.addItemSelectListener(listener);
	}
}
