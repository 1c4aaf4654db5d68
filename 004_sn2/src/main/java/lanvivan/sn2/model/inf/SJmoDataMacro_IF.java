package lanvivan.sn2.model.inf;

/**
 * モデルデータの定数
 */
public interface SJmoDataMacro_IF {

	/** LDKC あたりの LDEV 数（256 CU × 256 LDEV） */
	int MAX_LDEV_LDKC = 65536;
}
