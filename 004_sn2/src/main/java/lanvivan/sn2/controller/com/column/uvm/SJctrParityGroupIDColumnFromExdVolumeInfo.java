/*
 * Renders an external volume's parity group as the letter E, then the FB4 minus 100, a hyphen and
 * the PG.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * 外部ボリュームの外部パリティグループのカラム（「E」と FB4 の 101 からの番号と PG、101-1 は E1-1。
 * 行は SJmoExdVolumeInfo）
 */
public class SJctrParityGroupIDColumnFromExdVolumeInfo extends SJctrColumn {

	/** 外部パリティグループの最初の FB4 の1つ前 */
	private static final int EXTERNAL_FB4_BASE = 100;

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrParityGroupIDColumnFromExdVolumeInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		SJmoExdVolumeInfo vol = (SJmoExdVolumeInfo) index;
		// Example: FB4 105 and PG 3 give 105 - 100 = 5, so the cell is E5-3; the value is always
		// one string.
		return Collections.singletonList("E" + (vol.getRmiExdVolumeInfo().getIFB4() - EXTERNAL_FB4_BASE) + "-"
				+ vol.getRmiExdVolumeInfo().getIPG());
	}
}
