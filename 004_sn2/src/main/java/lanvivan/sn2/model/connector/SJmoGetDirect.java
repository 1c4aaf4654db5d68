/*
 * Holds one model-data request: a get kind, an optional range where null means all items, and a
 * search-term list that is never null.
 */
package lanvivan.sn2.model.connector;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * モデルデータ取得要求（取得種別、取得範囲、検索条件）
 */
public class SJmoGetDirect {

	/** 取得種別 */
	private final SJmoGetKind_IF kind;

	/** 取得範囲（null は全件） */
	private final SJmoGetRange_IF range;

	/** 検索条件 */
	private final List<SJmoSearchTerm_IF> searchTerms;

	/**
	 * コンストラクタ
	 * @param kind			取得種別
	 * @param range			取得範囲（null は全件）
	 * @param searchTerms	検索条件
	 */
	public SJmoGetDirect(SJmoGetKind_IF kind, SJmoGetRange_IF range, List<SJmoSearchTerm_IF> searchTerms) {
		this.kind = kind;
		this.range = range;
		// A null search-term list is replaced by an empty one, so callers can iterate
		// getSearchTerms without a null check.
		this.searchTerms = searchTerms == null ? new ArrayList<SJmoSearchTerm_IF>() : searchTerms;
	}

	public SJmoGetKind_IF getKind() {
		return kind;
	}

	public SJmoGetRange_IF getRange() {
		return range;
	}

	public List<SJmoSearchTerm_IF> getSearchTerms() {
		return searchTerms;
	}
}
