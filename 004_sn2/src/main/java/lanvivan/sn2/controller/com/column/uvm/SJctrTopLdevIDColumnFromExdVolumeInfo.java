package lanvivan.sn2.controller.com.column.uvm;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;

/**
 * 外部ボリュームの先頭の LDEV（外部パリティグループの最小の LDEV）の ID のカラム（行は SJmoExdVolumeInfo）<br>
 * 外部パリティグループの LDEV は基準データ SJmoGetExDVirtualPgInfo の SJmoPgLdevInfo から読む（表の DC が設定する）。
 */
public class SJctrTopLdevIDColumnFromExdVolumeInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrTopLdevIDColumnFromExdVolumeInfo(String key) {
		super(key);
	}

	/**
	 * LDEV ID（LDEV の無いボリュームは無し）
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		SJmoLdevIndex ldev = getTopLdev((SJmoExdVolumeInfo) index, modelData);
		return ldev == null ? Collections.emptyList() : Collections.singletonList(ldev);
	}

	/**
	 * 外部ボリュームの先頭の LDEV を取得する
	 * @param vol		外部ボリューム
	 * @param modelData	取得種別のクラスごとのモデルデータ
	 * @return LDEV（無い場合 null）
	 */
	static SJmoLdevIndex getTopLdev(SJmoExdVolumeInfo vol, Map<Class<?>, List<?>> modelData) {
		List<?> vpgs = modelData.get(SJmoGetExDVirtualPgInfo.class);
		for (Object vpg : vpgs == null ? Collections.emptyList() : vpgs) {
			if (vpg instanceof SJmoPgLdevInfo && ((SJmoPgLdevInfo) vpg).getFB4() == vol.getRmiExdVolumeInfo().getIFB4()
					&& ((SJmoPgLdevInfo) vpg).getPG() == vol.getRmiExdVolumeInfo().getIPG()
					&& !((SJmoPgLdevInfo) vpg).getAlLdev().isEmpty()) {
				return Collections.min(((SJmoPgLdevInfo) vpg).getAlLdev());
			}
		}
		return null;
	}
}
