/*
 * Computes a row's priority as the 1-based position of its physical path within the path list of
 * the path group that its volume belongs to. getNeedModelKind asks for the path group manager kind
 * so that this data is fetched, and getNeedModelData searches it when each row is built.
 */
package lanvivan.sn2.controller.wizard.uvm.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;

/**
 * 論理パスの優先度のカラム（外部ボリュームのパスグループの物理パスの並びでの物理パスの位置、1 から。
 * 行は SJctrExdPathGrpExdVolumeInfoTableKey）
 */
public class SJctrPriorityColumnFromExdPathGrpExdVolumeInfoTableKey extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPriorityColumnFromExdPathGrpExdVolumeInfoTableKey(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetExdPathGroupInfoMgr.class);
		return list;
	}

	/**
	 * 優先度（パスグループに無い物理パスは無し）
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		SJctrExdPathGrpExdVolumeInfoTableKey key = (SJctrExdPathGrpExdVolumeInfoTableKey) index;
		List<?> mgrs = modelData.get(SJmoGetExdPathGroupInfoMgr.class);
		// Missing or empty fetched data is treated as no groups, which leaves the cell empty.
		List<SJmoExdPathGroupInfo> groups = mgrs == null || mgrs.isEmpty() ? Collections.<SJmoExdPathGroupInfo>emptyList()
				: ((SJmoExdPathGroupInfoMgr) mgrs.get(0)).getAlExdPathGroupInfo();
		for (SJmoExdPathGroupInfo group : groups) {
			// Groups are matched by the volume's path group id; if no group matches, or the path
			// is not in the matching group's list, the search falls through to the empty list.
			if (group.getRmiExdPathGroupInfo().getPathGroupID() == key.getVolume().getRmiExdVolumeInfo().iPathGroupID) {
				int[] paths = group.getRmiExdPathGroupInfo().referAllPhysicalPathList();
				for (int i = 0; i < paths.length; i++) {
					if (paths[i] == key.getPhysicalPath().getRmiExdPhysicalPathInfo().getId()) {
						// Example: for a group list {7, 3, 9} and physical path id 3, the match is
						// at i = 1, so the priority is 2.
						return Collections.singletonList(Integer.valueOf(i + 1));
					}
				}
			}
		}
		return Collections.emptyList();
	}

	@Override
	public int getSortType() {
		return 1;
	}
}
