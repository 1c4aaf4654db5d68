/*
 * Groups the host groups of one port. The list starts empty and is filled through the live getter,
 * so it keeps whatever order callers add entries in.
 */
package lanvivan.sn2.model.data.lu;

import java.util.ArrayList;

import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * ポートのホストグループ（ホストグループ番号順）
 */
public class SJmoPortHostGroupInfo extends SJmoPortIndex {

	static final long serialVersionUID = 1L;

	private ArrayList<SJmoHostGroupInfo> alPortHostGroup = new ArrayList<SJmoHostGroupInfo>();

	/**
	 * コンストラクタ
	 * @param port ポート番号
	 */
	public SJmoPortHostGroupInfo(int port) {
		super(port);
	}

	public ArrayList<SJmoHostGroupInfo> getAlPortHostGroup() {
		return alPortHostGroup;
	}
}
