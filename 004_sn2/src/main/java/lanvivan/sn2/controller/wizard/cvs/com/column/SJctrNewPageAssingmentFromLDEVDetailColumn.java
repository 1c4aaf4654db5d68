/*
 * Produces the new-page-assignment tier text for an HDP LDEV row; the wording comes entirely from
 * the CVS utility, which receives both the LDEV detail and its HDP relation.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * HDP の LDEV の新規ページ割り当て階層のカラム
 */
public class SJctrNewPageAssingmentFromLDEVDetailColumn extends SJctrHdpRelationColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrNewPageAssingmentFromLDEVDetailColumn(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoLdevDetail ldev, SJmoHDPRelation rel) {
		return getTable().getComUtility().getCVSUtility().getNewPageAssignmentDisplay(ldev, rel);
	}
}
