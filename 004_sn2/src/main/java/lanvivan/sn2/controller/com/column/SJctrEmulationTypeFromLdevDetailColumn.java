/*
 * Shows an LDEV's emulation type name, looked up from its numeric type.
 */
package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * エミュレーションタイプのカラム（サポートしない構成では表示しない）
 */
public class SJctrEmulationTypeFromLdevDetailColumn extends SJctrLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrEmulationTypeFromLdevDetailColumn(String key) {
		super(key);
	}

	@Override
	protected String toDispString(SJmoLdevDetail ldev) {
		return getTable().getComUtility().getCVSUtility().getEmulationTypeName(ldev.getIEmulationType());
	}

	/**
	 * カラムをサポートするかを設定する（サポートしない場合は表示しない）
	 * @param support サポートする場合 true
	 */
	public void setSupportColumn(boolean support) {
		// Passing true shows the column again, so this overrides any earlier setShowColumn call.
		setShowColumn(support);
	}
}
