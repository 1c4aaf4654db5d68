package lanvivan.sn2.model.data.lu;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * ポートの LUN パス（ホストグループ番号、LUN の順）
 */
public class SJmoPortLunInfo extends SJmoPortIndex {

	static final long serialVersionUID = 1L;

	private ArrayList<SJmoPortLunDetail> alPortLun = new ArrayList<SJmoPortLunDetail>();

	/**
	 * コンストラクタ
	 * @param port ポート番号
	 */
	public SJmoPortLunInfo(int port) {
		super(port);
	}

	public ArrayList<SJmoPortLunDetail> getAlPortLun() {
		return alPortLun;
	}

	/**
	 * ホストグループ（iSCSI ポートはターゲット）の LUN パスを返す
	 * @param sHostGroup ホストグループ番号
	 * @return LUN パス（無い場合は空）
	 */
	public List<SJmoPortLunDetail> getAlHostGroupLun(short sHostGroup) {
		List<SJmoPortLunDetail> ret = new ArrayList<SJmoPortLunDetail>();
		for (SJmoPortLunDetail lun : alPortLun) {
			if (lun.getSHostGroup() == sHostGroup) {
				ret.add(lun);
			}
		}
		return ret;
	}
}
