/*
 * Shows whether an LDEV row is a journal or a reserve-journal volume. Only
 * SJctrLDEVDetailWithJnlInfo rows carry this, and other rows show "-".
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLDEVDetailWithJnlInfo;

/**
 * ジャーナルボリュームの種別（"JOURNAL" または "RESERVE_JOURNAL" のガイダンス）のカラム<br>
 * 行は SJctrLDEVDetailWithJnlInfo（他の行は "-"）。
 */
public class SJctrJnlVolTypeColumnFromLdevDetail extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrJnlVolTypeColumnFromLdevDetail(String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		// An empty list also shows "-", because the first element is the only one read.
		if (dataList.isEmpty() || !(dataList.get(0) instanceof SJctrLDEVDetailWithJnlInfo)) {
			return "-";
		}
		int type = ((SJctrLDEVDetailWithJnlInfo) dataList.get(0)).getJnlVolType();
		// Any type other than JNL_VOL_TYPE_JOURNAL shows "RESERVE_JOURNAL", not just one specific
		// reserve value.
		return getTable().getComUtility().getGuidance(
				type == SJctrLDEVDetailWithJnlInfo.JNL_VOL_TYPE_JOURNAL ? "JOURNAL" : "RESERVE_JOURNAL");
	}
}
