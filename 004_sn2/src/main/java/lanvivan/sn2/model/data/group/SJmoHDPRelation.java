/*
 * Reads a virtual volume's LDEV ID, pool ID, tier level, new-page tier and relocation priority
 * from a configuration object. The LDEV ID is handed to the SJmoLdevIndex base, and the other four
 * values sit in fields with getters only.
 */
package lanvivan.sn2.model.data.group;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;

import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * HDP の仮想ボリュームとプールの関係（プール ID、階層再配置ポリシ ID、新規ページ割り当て階層、再配置優先度）
 */
public class SJmoHDPRelation extends SJmoLdevIndex {

	static final long serialVersionUID = 1L;

	private int iPoolId;
	private short sTierLevel;
	/** 新規ページ割り当て階層（0: 高、1: 中、2: 低） */
	private int iNewPageAssignmentTier;
	/** 再配置優先度（0: 既定、1: 優先） */
	private int iRelocationPriority;

	/**
	 * 構成の LDEV（id、pool、tierLevel、newPageTier、relocationPriority）から作成する
	 * @param ldev 構成の LDEV
	 */
	public SJmoHDPRelation(SanObject ldev) {
		super(getInt(ldev, "id", -1));
		iPoolId = getInt(ldev, "pool", -1);
		// The int read here is narrowed to short, so a value outside -32768..32767 wraps instead
		// of failing.
		sTierLevel = (short) getInt(ldev, "tierLevel", 0);
		iNewPageAssignmentTier = getInt(ldev, "newPageTier", 1);
		iRelocationPriority = getInt(ldev, "relocationPriority", 0);
	}

	public int getIPoolId() {
		return iPoolId;
	}
	public short getSTierLevel() {
		return sTierLevel;
	}
	public int getINewPageAssignmentTier() {
		return iNewPageAssignmentTier;
	}
	public int getIRelocationPriority() {
		return iRelocationPriority;
	}
}
