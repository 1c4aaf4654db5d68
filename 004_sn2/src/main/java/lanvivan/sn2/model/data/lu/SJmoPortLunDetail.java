/*
 * Holds one LUN path read from a configuration object: the port in the SJmoPortIndex base, the
 * host group or iSCSI target number, the LUN and the mapped LDEV.
 */
package lanvivan.sn2.model.data.lu;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;

import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LUN パス（ポート、ホストグループ番号（iSCSI ポートはターゲット番号）、LUN、LDEV）
 */
public class SJmoPortLunDetail extends SJmoPortIndex {

	static final long serialVersionUID = 1L;

	private short sHostGroup;
	private int iLun;
	private SJmoLdevIndex ldevIndex;

	/**
	 * 構成の LUN パス（port、hostGroup、lun、ldev）から作成する
	 * @param path 構成の LUN パス
	 */
	public SJmoPortLunDetail(SanObject path) {
		super(getInt(path, "port", -1));
		// Narrowed to short, so numbers outside the short range wrap.
		sHostGroup = (short) getInt(path, "hostGroup", -1);
		iLun = getInt(path, "lun", -1);
		ldevIndex = new SJmoLdevIndex(getInt(path, "ldev", -1));
	}

	public short getSHostGroup() {
		return sHostGroup;
	}
	/**
	 * Returns the int LUN read from "lun".
	 */
	public int getSLUN() {
		return iLun;
	}
	public SJmoLdevIndex getLdevIndex() {
		return ldevIndex;
	}
}
