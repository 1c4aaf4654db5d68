/*
 * Holds the external volumes that share one path group. The list starts empty and is filled
 * through the live list the getter returns.
 */
package lanvivan.sn2.model.data.exdevice;

import java.util.ArrayList;
import java.util.List;

/**
 * パスグループ上の外部ボリューム情報
 */
public class SJmoExdVolumeInfoOnPathGroup {

	/** 外部ボリューム */
	private final List<SJmoExdVolumeInfo> alExdVolumeInfo = new ArrayList<SJmoExdVolumeInfo>();

	/**
	 * 外部ボリュームを取得する（ボリュームの無いパスグループは空のリスト）
	 * @return 外部ボリューム
	 */
	public List<SJmoExdVolumeInfo> getAlExdVolumeInfo() {
		return alExdVolumeInfo;
	}
}
