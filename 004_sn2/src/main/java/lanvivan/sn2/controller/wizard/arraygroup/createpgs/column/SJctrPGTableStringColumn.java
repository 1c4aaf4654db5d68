package lanvivan.sn2.controller.wizard.arraygroup.createpgs.column;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;

/**
 * パリティグループのウィザードの表のカラム（行のデータの項目の文字列を表示する）
 */
public class SJctrPGTableStringColumn extends SJctrColumn {

	/**
	 * 項目名で文字列を返す行のデータ
	 */
	public interface Data {
		/**
		 * 項目の文字列を取得する
		 * @param field 項目名
		 * @return 文字列（無い場合 null）
		 */
		String getValue(String field);
	}

	/** 項目名 */
	private final String field;

	/**
	 * コンストラクタ
	 * @param key	キー
	 * @param field	表示する項目名
	 */
	public SJctrPGTableStringColumn(String key, String field) {
		super(key);
		this.field = field;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		String value = ((Data) index).getValue(field);
		return value == null ? Collections.emptyList() : Collections.singletonList(value);
	}
}
