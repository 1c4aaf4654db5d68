/*
 * Gives "?" for external volumes (type 1) and "-" for every other volume type, because the LDEV
 * data carries no cache mode.
 */
package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * 外部ボリュームのキャッシュモードのカラム<br>
 * 構成の LDEV はキャッシュモードを持たないため、内部のボリュームは「-」、外部ボリュームは不明の「?」を示す。
 */
public class SJctrCacheModeFromLdevDetailColumn extends SJctrLdevDetailColumn {

	/** ボリューム種別: 外部ボリューム */
	private static final byte VOLTYPE_EXTERNAL = 1;

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrCacheModeFromLdevDetailColumn(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoLdevDetail ldev) {
		return ldev.getByVolumeType() == VOLTYPE_EXTERNAL ? "?" : "-";
	}
}
