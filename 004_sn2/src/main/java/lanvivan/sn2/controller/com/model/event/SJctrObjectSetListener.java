package lanvivan.sn2.controller.com.model.event;

/**
 * 表示側からモデルへデータが設定された時のリスナ
 */
public interface SJctrObjectSetListener {

	/**
	 * データが設定された
	 * @param setObject 設定されたデータ
	 */
	void doAction(Object setObject);
}
