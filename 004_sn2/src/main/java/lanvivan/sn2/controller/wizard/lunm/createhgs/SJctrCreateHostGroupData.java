/*
 * Holds the confirm data for host group creation and is cached as a one-element list by
 * SJctrCreateHostGroupDC. It keeps its own copy of the host group list, but keeps the four other
 * lists exactly as passed, so later changes to those source lists show through here.
 */
package lanvivan.sn2.controller.wizard.lunm.createhgs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * ホストグループ作成の確認データ（作成するホストグループと、表示に使うポートの詳細と属性、リソースグループ、仮想ストレージ）<br>
 * キャッシュのキーは文字列 "SJctrCreateHostGroupData"。
 */
public class SJctrCreateHostGroupData implements Serializable {

	private static final long serialVersionUID = 1L;

	private final ArrayList<Object> createHostGroup;
	private final List<?> portDetail;
	private final List<?> portAttributeInfo;
	private final List<?> allRsgList;
	private final List<?> vdkcList;

	/**
	 * コンストラクタ
	 * @param createHostGroup	作成するホストグループ（SJctrPortHostGroupTableKey）
	 * @param portDetail		ポートの詳細
	 * @param portAttributeInfo	ポートの属性
	 * @param allRsgList		全リソースグループ
	 * @param vdkcList			仮想ストレージ
	 */
	public SJctrCreateHostGroupData(List<?> createHostGroup, List<?> portDetail, List<?> portAttributeInfo, List<?> allRsgList, List<?> vdkcList) {
		// The copy separates this list from the page's working list; a null argument makes the
		// ArrayList constructor throw.
		this.createHostGroup = new ArrayList<Object>(createHostGroup);
		this.portDetail = portDetail;
		this.portAttributeInfo = portAttributeInfo;
		this.allRsgList = allRsgList;
		this.vdkcList = vdkcList;
	}

	/**
	 * Returns the internal list itself, so callers that change it also change this data.
	 */
	@SuppressWarnings("rawtypes")
	public ArrayList getCreateHostGroup() {
		return createHostGroup;
	}

	@SuppressWarnings("rawtypes")
	public List getPortDetail() {
		return portDetail;
	}

	@SuppressWarnings("rawtypes")
	public List getPortAttributeInfo() {
		return portAttributeInfo;
	}

	@SuppressWarnings("rawtypes")
	public List getAllRsgList() {
		return allRsgList;
	}

	@SuppressWarnings("rawtypes")
	public List getVDKCList() {
		return vdkcList;
	}
}
