package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * P-VOL の iSCSI ターゲット名のカラム（行は SJctrCreateTIPairInfo、P-VOL 選択で選んだ LU パス。LU パスの無い行は "-"、表示文字列の順に並ぶ）
 */
public class SJctrIscsiTargetNameColumnFromCreateSnapshotDataInfo extends SJctrIscsiTargetNameColumnFromPortLunTableKey {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrIscsiTargetNameColumnFromCreateSnapshotDataInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		SJmoPortLunDetail path = ((SJctrCreateTIPairInfo) index).getLuPath();
		return path == null ? Collections.emptyList() : super.getNeedModelData(new SJctrPortLunTableKey(path), modelData);
	}

	@Override
	public String toDispString(List<?> dataList) {
		return dataList.isEmpty() ? "-" : super.toDispString(dataList);
	}

	@Override
	public int getSortType() {
		return 0;
	}
}
