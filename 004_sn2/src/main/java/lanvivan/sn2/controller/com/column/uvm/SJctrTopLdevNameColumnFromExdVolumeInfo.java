/*
 * Shows the nickname of an external volume's top LDEV. The LDEV is chosen by getTopLdev in
 * SJctrTopLdevIDColumnFromExdVolumeInfo. Only the nickname list is requested here, so the virtual
 * parity-group data that getTopLdev reads must already be in the model data.
 */
package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * 外部ボリュームの先頭の LDEV の名前のカラム（行は SJmoExdVolumeInfo、先頭の LDEV は
 * SJctrTopLdevIDColumnFromExdVolumeInfo と同じ）
 */
public class SJctrTopLdevNameColumnFromExdVolumeInfo extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrTopLdevNameColumnFromExdVolumeInfo(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevNicknameInfo.class);
		return list;
	}

	/**
	 * LDEV の名前（LDEV か名前の無いボリュームは無し）
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		SJmoLdevIndex ldev = SJctrTopLdevIDColumnFromExdVolumeInfo.getTopLdev((SJmoExdVolumeInfo) index, modelData);
		@SuppressWarnings("unchecked")
		List<SJmoLdevNicknameInfo> names = (List<SJmoLdevNicknameInfo>) modelData.get(SJmoGetLdevNicknameInfo.class);
		// binarySearch needs the nickname list sorted in the order its elements compare against an
		// LDEV index. A negative result means there is no entry for this LDEV.
		int pos = ldev == null || names == null ? -1 : Collections.binarySearch(names, ldev);
		// A missing entry or a null nickname gives an empty cell.
		return pos < 0 || names.get(pos).getStrNickname() == null ? Collections.emptyList()
				: Collections.singletonList(names.get(pos).getStrNickname());
	}
}
