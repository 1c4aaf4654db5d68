/*
 * Builds a host group from a configuration object. The port goes to the SJmoPortIndex base, then
 * the number, name and host mode are read, and each "wwns" entry becomes one SJmoWwn in order.
 */
package lanvivan.sn2.model.data.lu;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getList;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getString;

import java.util.ArrayList;

import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * ホストグループ（ポート、番号、名前、ホストモード、WWN）
 */
public class SJmoHostGroupInfo extends SJmoPortIndex {

	static final long serialVersionUID = 1L;

	private short sHostGroup;
	private String strHostgroupNickName;
	private int iHostMode;
	/**
	 * Field initializers run after super(...) and before the constructor body, so this list
	 * already exists when the loop adds to it.
	 */
	private ArrayList<SJmoWwn> alHostGroupWwn = new ArrayList<SJmoWwn>();

	/**
	 * 構成のホストグループ（port、hostGroup、name、hostMode、wwns）から作成する
	 * @param hg 構成のホストグループ
	 */
	public SJmoHostGroupInfo(SanObject hg) {
		super(getInt(hg, "port", -1));
		// Narrowed to short, so host group numbers outside the short range wrap.
		sHostGroup = (short) getInt(hg, "hostGroup", -1);
		strHostgroupNickName = getString(hg, "name");
		iHostMode = getInt(hg, "hostMode", 0);
		for (SanObject wwn : getList(hg, "wwns")) {
			alHostGroupWwn.add(new SJmoWwn(wwn));
		}
	}

	public short getSHostGroup() {
		return sHostGroup;
	}
	public String getStrHostgroupNickName() {
		return strHostgroupNickName;
	}
	public int getIHostMode() {
		return iHostMode;
	}
	public ArrayList<SJmoWwn> getAlHostGroupWwn() {
		return alHostGroupWwn;
	}
}
