package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

/**
 * LDEV のプロパティのダイアログの定義
 */
public interface SJctrLdevPropertiesDef {

	/** キャッシュのキー：選ばれた LDEV（SJmoLdevIndex、先頭の1つを表示する） */
	String KEY_SEL_LDEV_INDEX = "KEY_SEL_LDEV_INDEX";

	/** ローカルペアのコピー種別：スナップショット */
	short COPY_TYPE_SNAPSHOT = 3;
}
