/*
 * Shows the tiering policy of an HDP LDEV as the decimal tier level read from its HDP relation.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * HDP の LDEV の階層化ポリシー（階層レベル）のカラム
 */
public class SJctrTierLevelFromLDEVDetailColumn extends SJctrHdpRelationColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrTierLevelFromLDEVDetailColumn(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoLdevDetail ldev, SJmoHDPRelation rel) {
		// The level is converted directly, with no guidance lookup, so a level of 3 shows as "3".
		return SJctrComUtility.toDecString(rel.getSTierLevel());
	}
}
