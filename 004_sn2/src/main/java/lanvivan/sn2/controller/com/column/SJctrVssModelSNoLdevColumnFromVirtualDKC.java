/*
 * Shows the virtual storage machine, as model and serial, of the resource group that holds a row's
 * LDEV. getNeedModelData adds that text to the parent's data. The text comes from
 * getVirtualStorageSystem, which scans the resource groups for the LDEV and then the virtual DKC
 * list for that group's ID. toDispString(List) shows "?" when the LDEV detail is missing and "-"
 * when no machine was found.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEV の仮想ストレージマシン（モデル シリアル番号）のカラム<br>
 * LDEV の属するリソースグループの仮想ストレージマシン。無い場合「-」。
 */
public class SJctrVssModelSNoLdevColumnFromVirtualDKC extends SJctrLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrVssModelSNoLdevColumnFromVirtualDKC(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Extends the parent's kinds rather than replacing them, so the parent's LDEV data is
		// still requested.
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		list.add(SJmoGetRSGgetAllRsgs.class);
		list.add(SJmoGetHUVMVirtualDkc.class);
		return list;
	}

	/**
	 * 行の LDEV 詳細とその仮想ストレージマシン（無い場合 null）を集める
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = (List<Object>) super.getNeedModelData(index, modelData);
		// Index 0 of the parent's list holds the LDEV detail. The machine text is appended at
		// index 1, where toDispString(List) reads it.
		SJmoLdevDetail ldev = (SJmoLdevDetail) list.get(0);
		list.add(ldev == null ? null : getVirtualStorageSystem(ldev, modelData));
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Checks run in order: a missing LDEV detail gives "?", and an LDEV with no machine gives
		// "-".
		return dataList.get(0) == null ? "?" : dataList.get(1) == null ? "-" : dataList.get(1).toString();
	}

	@Override
	protected String toDispString(SJmoLdevDetail ldev) {
		return "-";
	}

	/**
	 * LDEV の属するリソースグループの仮想ストレージマシン（モデル シリアル番号）を取得する
	 * @param ldev		LDEV
	 * @param modelData	取得種別のクラスごとのモデルデータ（リソースグループ、仮想ストレージマシン）
	 * @return モデル シリアル番号（無い場合 null）
	 */
	public static String getVirtualStorageSystem(SJmoLdevIndex ldev, Map<Class<?>, List<?>> modelData) {
		List<?> all = modelData == null ? null : modelData.get(SJmoGetRSGgetAllRsgs.class);
		List<?> vdkcs = modelData == null ? null : modelData.get(SJmoGetHUVMVirtualDkc.class);
		// No machine is found when the resource group data is missing or empty or the virtual DKC
		// list is missing. A null map is handled the same way.
		if (all == null || all.isEmpty() || vdkcs == null) {
			return null;
		}
		// Only the first element of the resource group data is read; it carries the group list.
		for (SJmoRSGgetRsg rsg : ((SJmoRSGgetAllRsgs) all.get(0)).getRsgs()) {
			if (find(rsg.getAlLdev(), ldev) != null) {
				for (Object obj : vdkcs) {
					SJmoHUVMVirtualDkc vdkc = (SJmoHUVMVirtualDkc) obj;
					// The first virtual DKC whose resource group ID matches is returned.
					if (vdkc.getIRsgId() == rsg.getRsgInfo().getRsgId()) {
						// Model and serial are joined by a space: model M with serial 12345 gives
						// "M 12345".
						return vdkc.getStrVirtualModel() + " " + vdkc.getIVirtualSerial();
					}
				}
			}
		}
		return null;
	}
}
