package lanvivan.sn2.model.data.group;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;

import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * HDP の仮想ボリュームとプールの関係（プール ID、階層再配置ポリシ ID）
 */
public class SJmoHDPRelation extends SJmoLdevIndex {

	static final long serialVersionUID = 1L;

	private int iPoolId;
	private short sTierLevel;

	/**
	 * 構成の LDEV（id、pool、tierLevel）から作成する
	 * @param ldev 構成の LDEV
	 */
	public SJmoHDPRelation(SanObject ldev) {
		super(getInt(ldev, "id", -1));
		iPoolId = getInt(ldev, "pool", -1);
		sTierLevel = (short) getInt(ldev, "tierLevel", 0);
	}

	public int getIPoolId() {
		return iPoolId;
	}
	public short getSTierLevel() {
		return sTierLevel;
	}
}
