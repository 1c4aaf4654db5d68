/*
 * Base for the pool selection table's columns. The list form picks the row's pool detail and
 * passes it to the per-pool form, which subclasses override. joinTiers builds the tier-based text
 * for the drive type and RAID level columns.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolTierInfo;

/**
 * プールの詳細（行）の1項目を示すカラムの基底クラス<br>
 * 構成のプールが持たない項目（しきい値、予約の比率）のカラムは「-」を示す。
 */
public class SJctrPoolDetailColumn extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPoolDetailColumn(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		// An empty row or a null first element shows "?", kept apart from the "-" that marks an
		// absent value.
		return dataList.isEmpty() || dataList.get(0) == null ? "?" : toDispString((SJmoPoolDetail) dataList.get(0));
	}

	/**
	 * プールの項目を表示文字列にする
	 * @param pool プールの詳細
	 * @return 表示文字列（構成に無い項目は「-」）
	 */
	protected String toDispString(SJmoPoolDetail pool) {
		return "-";
	}

	/**
	 * 階層ごとの表示（重複を除いて「, 」でつなぐ。階層の無いプールは「-」）
	 */
	protected String joinTiers(SJmoPoolDetail pool, boolean raidLevel) {
		// An insertion-ordered set drops duplicates and keeps first-seen order, so tiers giving A,
		// B, A print "A, B".
		Set<String> set = new LinkedHashSet<String>();
		for (SJmoPoolTierInfo tier : pool.getAlTierInfo()) {
			set.add(raidLevel ? raidLevel(tier.getIRaidLevel())
					: getTable().getComUtility().getPoolUtility().toDriveTypeRpmDisplay(0, tier.getIDriveAttribute() == 1 ? 1 : 0, 0));
		}
		return set.isEmpty() ? "-" : String.join(", ", set);
	}

	private static String raidLevel(int rmiValue) {
		SJctrParityGroupUtility.RaidLevel level = SJctrParityGroupUtility.RaidLevel.findByRmiValue(rmiValue);
		// An RMI value with no known RAID level shows "-".
		return level == null ? "-" : level.getDisplayName();
	}
}
