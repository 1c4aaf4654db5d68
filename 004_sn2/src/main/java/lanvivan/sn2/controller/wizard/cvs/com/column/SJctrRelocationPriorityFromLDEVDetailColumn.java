/*
 * Shows the relocation priority of an HDP LDEV, with the display text built by the CVS utility
 * from the LDEV detail and its HDP relation together.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * HDP の LDEV の再配置の優先度のカラム
 */
public class SJctrRelocationPriorityFromLDEVDetailColumn extends SJctrHdpRelationColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrRelocationPriorityFromLDEVDetailColumn(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoLdevDetail ldev, SJmoHDPRelation rel) {
		return getTable().getComUtility().getCVSUtility().getRelocationPriorityDisplay(ldev, rel);
	}
}
