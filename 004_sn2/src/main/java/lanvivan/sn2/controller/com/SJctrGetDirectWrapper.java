/*
 * Wraps an SJmoGetDirect so requests can be deduplicated in sets and maps. Two wrappers are equal
 * when their kind objects have the same runtime class and their ranges and search term lists are
 * equal. hashCode uses the same three values, so equal wrappers hash alike. ofKinds builds one
 * request per kind, in argument order, with a whole range and no conditions.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * 取得要求（SJmoGetDirect）を Set や Map のキーにするための包み<br>
 * 取得種別のクラス、取得範囲、検索条件が等しければ等しい。
 */
public class SJctrGetDirectWrapper {

	/** 取得要求 */
	private final SJmoGetDirect direct;

	/**
	 * コンストラクタ
	 * @param direct 取得要求
	 */
	public SJctrGetDirectWrapper(SJmoGetDirect direct) {
		this.direct = direct;
	}

	/**
	 * 取得種別ごとの全体の取得要求（取得範囲、検索条件無し）の包みを取得する
	 * @param kinds 取得種別
	 * @return 包み（取得種別の順）
	 */
	public static Set<SJctrGetDirectWrapper> ofKinds(SJmoGetKind_IF... kinds) {
		Set<SJctrGetDirectWrapper> set = new LinkedHashSet<SJctrGetDirectWrapper>();
		for (SJmoGetKind_IF kind : kinds) {
			// Two kinds of the same class collapse into one set entry.
			set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>())));
		}
		return set;
	}

	public SJmoGetDirect getDirect() {
		return direct;
	}

	/**
	 * 取得種別のクラスを取得する
	 * @return 取得種別のクラス
	 */
	public Class<?> getKindClass() {
		return direct.getKind().getClass();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof SJctrGetDirectWrapper)) {
			return false;
		}
		SJmoGetDirect other = ((SJctrGetDirectWrapper) obj).direct;
		// Kinds are compared by class, so two distinct kind instances of one class count as equal.
		// Objects.equals lets the null range that ofKinds creates match another null range.
		return getKindClass() == other.getKind().getClass()
				&& Objects.equals(direct.getRange(), other.getRange())
				&& direct.getSearchTerms().equals(other.getSearchTerms());
	}

	@Override
	public int hashCode() {
		return Objects.hash(getKindClass(), direct.getRange(), direct.getSearchTerms());
	}
}
