/*
 * LDEV detail row for journal-volume tables that also records whether the volume is a journal
 * volume or a reserve journal volume. The constructor copies the detail in through setDetailData
 * and stores the type exactly as given.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * ジャーナルボリュームの LDEV（LDEV 詳細と、ジャーナルボリュームの種別）
 */
public class SJctrLDEVDetailWithJnlInfo extends SJctrLDEVDetail {

	private static final long serialVersionUID = 1L;

	/** ジャーナルボリュームの種別: ジャーナルボリューム */
	public static final int JNL_VOL_TYPE_JOURNAL = 0;

	/** ジャーナルボリュームの種別: 予備ジャーナルボリューム */
	public static final int JNL_VOL_TYPE_RESERVE = 1;

	/** ジャーナルボリュームの種別 */
	private int jnlVolType;

	/**
	 * コンストラクタ
	 * @param ldev			LDEV 詳細
	 * @param jnlVolType	ジャーナルボリュームの種別
	 */
	public SJctrLDEVDetailWithJnlInfo(SJmoLdevDetail ldev, int jnlVolType) {
		setDetailData(ldev);
		this.jnlVolType = jnlVolType;
	}

	public int getJnlVolType() {
		return jnlVolType;
	}

	public void setJnlVolType(int jnlVolType) {
		this.jnlVolType = jnlVolType;
	}
}
