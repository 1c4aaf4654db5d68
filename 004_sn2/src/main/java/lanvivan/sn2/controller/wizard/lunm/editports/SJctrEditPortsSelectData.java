/*
 * Holds the ports chosen for editing; SJctrEditIscsiPortsDC reads it from the cache under this
 * class's name and uses its list of port indexes.
 */
package lanvivan.sn2.controller.wizard.lunm.editports;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * ポートの編集のウィザードに渡す、選ばれたポート（キャッシュのキーはこのクラスの名前）
 */
public class SJctrEditPortsSelectData {

	/** 選ばれたポート */
	private List<SJmoPortIndex> data = new ArrayList<SJmoPortIndex>();

	public List<SJmoPortIndex> getData() {
		return data;
	}

	/**
	 * Stores the given list itself, so later changes the caller makes to it show through.
	 */
	public void setData(List<SJmoPortIndex> data) {
		this.data = data;
	}
}
