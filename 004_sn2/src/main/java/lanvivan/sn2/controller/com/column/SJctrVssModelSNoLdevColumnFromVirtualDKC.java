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

/**
 * LDEV の仮想ストレージマシン（モデル シリアル番号）のカラム<br>
 * LDEV の属するリソースグループの仮想ストレージマシン。無い場合「-」。
 */
public class SJctrVssModelSNoLdevColumnFromVirtualDKC extends SJctrLdevDetailColumn {

	/** 行の表示に使うリソースグループと仮想ストレージマシン（getNeedModelData で設定する） */
	private Map<Class<?>, List<?>> modelData;

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrVssModelSNoLdevColumnFromVirtualDKC(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		list.add(SJmoGetRSGgetAllRsgs.class);
		list.add(SJmoGetHUVMVirtualDkc.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		this.modelData = modelData;
		return super.getNeedModelData(index, modelData);
	}

	@Override
	protected String toDispString(SJmoLdevDetail ldev) {
		List<?> all = modelData == null ? null : modelData.get(SJmoGetRSGgetAllRsgs.class);
		List<?> vdkcs = modelData == null ? null : modelData.get(SJmoGetHUVMVirtualDkc.class);
		if (all == null || all.isEmpty() || vdkcs == null) {
			return "-";
		}
		for (SJmoRSGgetRsg rsg : ((SJmoRSGgetAllRsgs) all.get(0)).getRsgs()) {
			if (find(rsg.getAlLdev(), ldev) != null) {
				for (Object obj : vdkcs) {
					SJmoHUVMVirtualDkc vdkc = (SJmoHUVMVirtualDkc) obj;
					if (vdkc.getIRsgId() == rsg.getRsgInfo().getRsgId()) {
						return vdkc.getStrVirtualModel() + " " + vdkc.getIVirtualSerial();
					}
				}
			}
		}
		return "-";
	}
}
