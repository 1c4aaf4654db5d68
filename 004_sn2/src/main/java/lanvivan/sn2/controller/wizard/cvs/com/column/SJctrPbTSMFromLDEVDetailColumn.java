/*
 * Renders the tier-relocation column for an HDP LDEV as the ENABLE or DISABLE guidance text,
 * chosen from the tier level of its HDP relation.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * HDP の LDEV の階層再配置のカラム（HDP の関係の階層レベルが 0 より大きい場合は有効）
 */
public class SJctrPbTSMFromLDEVDetailColumn extends SJctrHdpRelationColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPbTSMFromLDEVDetailColumn(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoLdevDetail ldev, SJmoHDPRelation rel) {
		// Any level above zero gives ENABLE, while zero or a negative level gives DISABLE; for
		// example, level 2 gives ENABLE.
		return getTable().getComUtility().getGuidance(rel.getSTierLevel() > 0 ? "ENABLE" : "DISABLE");
	}
}
