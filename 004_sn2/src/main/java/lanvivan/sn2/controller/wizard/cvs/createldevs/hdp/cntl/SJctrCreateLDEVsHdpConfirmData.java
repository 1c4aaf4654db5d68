/*
 * Extends the creation confirm data with three lists that are taken from the page's cache at
 * finish time. All are stored by reference, and the constructor does not check them for null, so
 * each may be null when the cache held nothing.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.cntl;

import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseConfirmData;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;

/**
 * HDP の LDEV 作成の確認データ（作成する LDEV と、表示に使うリソースグループ、仮想ストレージマシン、仮想 LDEV）
 */
public class SJctrCreateLDEVsHdpConfirmData extends SJctrCreateLDEVsBaseConfirmData {

	private static final long serialVersionUID = 1L;

	/**
	 * Untyped because it is passed straight from the cache.
	 */
	private final List<?> allRsgsList;
	private final List<SJmoHUVMVirtualDkc> vDkcList;
	private final List<SJmoHUVMVirtualLdev> vLdevList;

	/**
	 * コンストラクタ
	 * @param ldevDetailList	作成する LDEV の詳細
	 * @param allRsgsList		全リソースグループ
	 * @param vDkcList			仮想ストレージマシン
	 * @param vLdevList			仮想 LDEV
	 */
	public SJctrCreateLDEVsHdpConfirmData(List<?> ldevDetailList, List<?> allRsgsList, List<SJmoHUVMVirtualDkc> vDkcList,
			List<SJmoHUVMVirtualLdev> vLdevList) {
		super(ldevDetailList);
		this.allRsgsList = allRsgsList;
		this.vDkcList = vDkcList;
		this.vLdevList = vLdevList;
	}

	public List<?> getAllRsgsList() {
		return allRsgsList;
	}

	public List<SJmoHUVMVirtualDkc> getVDkcList() {
		return vDkcList;
	}

	public List<SJmoHUVMVirtualLdev> getVLdevList() {
		return vLdevList;
	}
}
