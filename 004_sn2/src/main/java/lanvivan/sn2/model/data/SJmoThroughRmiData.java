/*
 * Wraps one storage system response unchanged so a get kind with a request can pass it on.
 */
package lanvivan.sn2.model.data;

/**
 * ストレージシステムの応答をそのまま渡すモデルデータ（要求を持つ取得種別の応答）
 */
public class SJmoThroughRmiData {

	/** ストレージシステムの応答 */
	private final Object objRmi;

	/**
	 * コンストラクタ
	 * @param objRmi ストレージシステムの応答
	 */
	public SJmoThroughRmiData(Object objRmi) {
		this.objRmi = objRmi;
	}

	public Object getObjRmi() {
		return objRmi;
	}
}
