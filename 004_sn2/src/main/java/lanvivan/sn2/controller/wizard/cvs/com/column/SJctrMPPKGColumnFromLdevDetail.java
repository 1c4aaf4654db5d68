package lanvivan.sn2.controller.wizard.cvs.com.column;

import lanvivan.sn2.controller.com.column.SJctrLdevDetailColumn;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV の MP パッケージのカラム（構成の LDEV は持たないため「-」）
 */
public class SJctrMPPKGColumnFromLdevDetail extends SJctrLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrMPPKGColumnFromLdevDetail(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoLdevDetail ldev) {
		return "-";
	}
}
