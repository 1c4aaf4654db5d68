/*
 * Base for the columns that show a pair volume's virtual storage identity; each subclass fixes at
 * construction which volume, primary or secondary, and which value to show. getNeedModelKind
 * requests virtual LDEV, virtual DKC and resource group data. getNeedModelData looks up the chosen
 * volume's virtual LDEV in that data, then either formats the virtual LDEV ID or delegates to the
 * virtual storage system resolver.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ペアのボリューム（正または副）の仮想ストレージマシンの値のカラムの基底クラス<br>
 * 仮想ストレージシステム（ボリュームのリソースグループの仮想 DKC のモデルと製番）、仮想 LDEV ID を表示する。
 * 仮想 LDEV の無いボリューム、モデルデータに無い値（デバイス名、仮想 SSID）は "-"。
 */
abstract class SJctrPairVolVirtualColumn extends SJctrColumn {

	/** 値：仮想ストレージシステム */
	static final int STORAGE_SYSTEM = 0;
	/** 値：仮想 LDEV ID */
	static final int LDEV_ID = 1;
	/** 値：デバイス名、仮想 SSID（モデルデータに無い） */
	static final int NONE = 2;

	/** 値 */
	private final int value;

	/** 副ボリュームか */
	private final boolean secondary;

	/**
	 * value is meant to be STORAGE_SYSTEM, LDEV_ID or NONE; any other number falls through to the
	 * storage-system branch of getNeedModelData.
	 */
	SJctrPairVolVirtualColumn(String key, int value, boolean secondary) {
		super(key);
		this.value = value;
		this.secondary = secondary;
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetHUVMVirtualLdev.class);
		list.add(SJmoGetHUVMVirtualDkc.class);
		list.add(SJmoGetRSGgetAllRsgs.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		SJmoReplicationPairVolInfo pair = (SJmoReplicationPairVolInfo) index;
		SJmoLdevIndex ldev = secondary ? pair.getSVolIndex() : pair.getPVolIndex();
		SJmoHUVMVirtualLdev vldev = (SJmoHUVMVirtualLdev) SJctrLdevDetailColumn.find(modelData.get(SJmoGetHUVMVirtualLdev.class), ldev);
		// A volume without a virtual LDEV gets an empty list for every value type, so the storage
		// system is blank too, and NONE always gives an empty list.
		if (vldev == null || value == NONE) {
			return list;
		}
		if (value == LDEV_ID) {
			list.add(getTable().getComUtility().getLdevUtility().toLdevDisplay(vldev.getVirtualLdev()));
			return list;
		}
		// The lookup receives the real LDEV index, not the virtual LDEV, and a null result leaves
		// the cell empty.
		String storageSystem = SJctrVssModelSNoLdevColumnFromVirtualDKC.getVirtualStorageSystem(ldev, modelData);
		if (storageSystem != null) {
			list.add(storageSystem);
		}
		return list;
	}
}
