package lanvivan.sn2.controller.wizard.uvm.delextvols;

import java.util.List;

import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 * 外部ボリュームの削除の確認データ（削除する外部ボリューム、その外部パリティグループの LDEV（SJmoPgLdevInfo）、
 * LDEV の名前、削除オプション）
 */
public class SJctrDelExtVolsConfirmData {

	/** 削除オプション：通常（LDEV のあるボリュームは削除しない） */
	public static final int OPTION_NORMAL = 0;

	/** 削除オプション：強制（ボリュームの LDEV も削除する） */
	public static final int OPTION_FORCIBLE = 1;

	/** 削除する外部ボリューム */
	private final List<SJmoExdVolumeInfo> exdVolumeInfo;

	/** 外部パリティグループの LDEV */
	private final List<?> exdVpgInfo;

	/** LDEV の名前 */
	private final List<?> ldevNameInfo;

	/** 削除オプション */
	private final int option;

	/**
	 * コンストラクタ
	 * @param exdVolumeInfo	削除する外部ボリューム
	 * @param exdVpgInfo	外部パリティグループの LDEV（SJmoPgLdevInfo）
	 * @param ldevNameInfo	LDEV の名前（SJmoLdevNicknameInfo）
	 * @param option		削除オプション
	 */
	public SJctrDelExtVolsConfirmData(List<SJmoExdVolumeInfo> exdVolumeInfo, List<?> exdVpgInfo, List<?> ldevNameInfo,
			int option) {
		this.exdVolumeInfo = exdVolumeInfo;
		this.exdVpgInfo = exdVpgInfo;
		this.ldevNameInfo = ldevNameInfo;
		this.option = option;
	}

	public List<SJmoExdVolumeInfo> getExdVolumeInfo() {
		return exdVolumeInfo;
	}

	public List<?> getExdVpgInfo() {
		return exdVpgInfo;
	}

	public List<?> getLdevNameInfo() {
		return ldevNameInfo;
	}

	public Integer getOption() {
		return Integer.valueOf(option);
	}
}
