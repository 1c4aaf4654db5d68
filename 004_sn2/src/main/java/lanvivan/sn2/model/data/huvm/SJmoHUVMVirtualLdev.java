/*
 * Pairs a real LDEV, held in the SJmoLdevIndex base and read from "id", with a separate index
 * built from "virtualLdev".
 */
package lanvivan.sn2.model.data.huvm;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;

import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 仮想ストレージマシンの LDEV（実 LDEV と、仮想 LDEV ID）
 */
public class SJmoHUVMVirtualLdev extends SJmoLdevIndex {

	static final long serialVersionUID = 1L;

	private SJmoLdevIndex virtualLdev;

	/**
	 * 構成の LDEV（id、virtualLdev）から作成する
	 * @param ldev 構成の LDEV
	 */
	public SJmoHUVMVirtualLdev(SanObject ldev) {
		super(getInt(ldev, "id", -1));
		// A separate index object is made so the virtual LDEV can be used anywhere an
		// SJmoLdevIndex is expected.
		virtualLdev = new SJmoLdevIndex(getInt(ldev, "virtualLdev", -1));
	}

	public SJmoLdevIndex getVirtualLdev() {
		return virtualLdev;
	}
}
