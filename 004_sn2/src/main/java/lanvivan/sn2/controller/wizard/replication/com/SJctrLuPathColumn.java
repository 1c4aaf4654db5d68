package lanvivan.sn2.controller.wizard.replication.com;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrPortLunTableKeyColumn;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * 行の LU パスの値（ポート名、ホストグループ名、iSCSI ターゲット名、LUN）を LU パスのカラムで表示するカラムの基底クラス
 * （LU パスの無い行は "-"、表示文字列の順に並ぶ）。サブクラスは行の LU パスを getLuPath で渡す。
 */
public abstract class SJctrLuPathColumn extends SJctrColumn {

	/** LU パスのカラム */
	private final SJctrPortLunTableKeyColumn pathColumn;

	/**
	 * コンストラクタ
	 * @param key			キー
	 * @param pathColumn	表示に使う LU パスのカラム
	 */
	protected SJctrLuPathColumn(String key, SJctrPortLunTableKeyColumn pathColumn) {
		super(key);
		this.pathColumn = pathColumn;
	}

	/**
	 * 行の LU パスを取得する
	 * @param row 行のデータ
	 * @return LU パス（無い場合 null）
	 */
	protected abstract SJmoPortLunDetail getLuPath(Object row);

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		return pathColumn.getNeedModelKind();
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		SJmoPortLunDetail path = getLuPath(index);
		return path == null ? Collections.emptyList() : pathColumn.getNeedModelData(new SJctrPortLunTableKey(path), modelData);
	}

	@Override
	public String toDispString(List<?> dataList) {
		pathColumn.setTable(getTable());
		return dataList.isEmpty() ? "-" : pathColumn.toDispString(dataList);
	}
}
