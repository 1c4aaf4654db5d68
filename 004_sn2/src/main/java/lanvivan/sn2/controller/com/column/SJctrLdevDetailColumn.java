package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEV の行（LDEV 詳細、LDEV 詳細を持つ行、または LDEV インデックス）のカラムの基底クラス<br>
 * 行の LDEV 詳細を表示に使う。行が LDEV インデックスだけの場合、LDEV 詳細は取得した
 * LDEV 詳細（SJmoGetLdevDetail）から探す。並べ替えは LDEV ID の順。
 */
public abstract class SJctrLdevDetailColumn extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrLdevDetailColumn(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		return list;
	}

	/**
	 * 行の LDEV 詳細を集める（見つからない場合 null）
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		list.add(getLdevDetail(toLdevRow(index), modelData));
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList.isEmpty() || dataList.get(0) == null) {
			return "?";
		}
		return toDispString((SJmoLdevDetail) dataList.get(0));
	}

	/**
	 * LDEV 詳細を表示文字列にする
	 * @param ldev LDEV 詳細
	 * @return 表示文字列
	 */
	protected abstract String toDispString(SJmoLdevDetail ldev);

	@Override
	public int getSortType() {
		return 2;
	}

	/**
	 * 並べ替えのオブジェクト（行の LDEV インデックス）を取得する
	 */
	@Override
	protected Object getObject(Map<String, Object> dat) {
		return getLdevIndex(toLdevRow(getPrimaryKeyObject(dat)));
	}

	@Override
	protected Comparator<Object> createObjectComparator() {
		return new Comparator<Object>() {
			public int compare(Object o1, Object o2) {
				return compareNullFirst((SJmoLdevIndex) o1, (SJmoLdevIndex) o2);
			}
		};
	}

	/**
	 * 行のデータから LDEV の行を取り出す（既定は行のデータそのもの。ペアの行はその正・副ボリューム）
	 * @param row 行のデータ
	 * @return LDEV の行（LDEV インデックス、または LDEV 詳細を持つウィザードの LDEV）
	 */
	protected Object toLdevRow(Object row) {
		return row;
	}

	/**
	 * 行の LDEV インデックスを取得する
	 * @param row 行のデータ
	 * @return LDEV インデックス（無い場合 null）
	 */
	public static SJmoLdevIndex getLdevIndex(Object row) {
		if (row instanceof SJctrLDEVDetail) {
			return ((SJctrLDEVDetail) row).getDetailData();
		}
		return row instanceof SJmoLdevIndex ? (SJmoLdevIndex) row : null;
	}

	/**
	 * 行の LDEV 詳細を取得する
	 * @param row		行のデータ
	 * @param modelData	取得種別のクラスごとのモデルデータ
	 * @return LDEV 詳細（無い場合 null）
	 */
	public static SJmoLdevDetail getLdevDetail(Object row, Map<Class<?>, List<?>> modelData) {
		SJmoLdevIndex index = getLdevIndex(row);
		if (index instanceof SJmoLdevDetail || index == null) {
			return (SJmoLdevDetail) index;
		}
		return (SJmoLdevDetail) find(modelData == null ? null : modelData.get(SJmoGetLdevDetail.class), index);
	}

	/**
	 * リストから比較が 0 になるものを探す
	 * @param list	リスト（null 可）
	 * @param key	キー
	 * @return 見つかったもの（無い場合 null）
	 */
	@SuppressWarnings("unchecked")
	public static Object find(List<?> list, Object key) {
		if (list != null && key != null) {
			for (Object obj : list) {
				if (obj != null && ((Comparable<Object>) obj).compareTo(key) == 0) {
					return obj;
				}
			}
		}
		return null;
	}

	/**
	 * null を先にして比較する
	 */
	@SuppressWarnings("unchecked")
	static int compareNullFirst(Comparable<?> o1, Comparable<?> o2) {
		if (o1 == null || o2 == null) {
			return o1 == null ? (o2 == null ? 0 : -1) : 1;
		}
		return ((Comparable<Object>) o1).compareTo(o2);
	}
}
