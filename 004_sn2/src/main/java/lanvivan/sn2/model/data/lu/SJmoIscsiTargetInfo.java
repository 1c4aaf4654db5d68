/*
 * Builds a full iSCSI target from a configuration object. The port and target number feed the
 * SJmoIscsiTargetIndex base, then the alias, name and host mode are read, and each "initiators"
 * entry becomes an SJmoIscsiName in list order.
 */
package lanvivan.sn2.model.data.lu;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getList;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getString;

import java.util.ArrayList;

import com.elbelio.lanvivan.data.SanObject;

/**
 * iSCSI ターゲット（ポート、番号、エイリアス、iSCSI 名、ホストモード、イニシエータ）
 */
public class SJmoIscsiTargetInfo extends SJmoIscsiTargetIndex {

	static final long serialVersionUID = 1L;

	private String strIscsiTargetAlias;
	private String strIscsiTargetName;
	private int iHostMode;
	private ArrayList<SJmoIscsiName> alIscsiName = new ArrayList<SJmoIscsiName>();

	/**
	 * 構成の iSCSI ターゲット（port、target、alias、name、hostMode、initiators）から作成する
	 * @param target 構成の iSCSI ターゲット
	 */
	public SJmoIscsiTargetInfo(SanObject target) {
		// Both numbers are read inside the super call because the base must be built before any
		// other statement in the constructor runs.
		super(getInt(target, "port", -1), getInt(target, "target", -1));
		strIscsiTargetAlias = getString(target, "alias");
		strIscsiTargetName = getString(target, "name");
		iHostMode = getInt(target, "hostMode", 0);
		for (SanObject initiator : getList(target, "initiators")) {
			alIscsiName.add(new SJmoIscsiName(initiator));
		}
	}

	public String getStrIscsiTargetAlias() {
		return strIscsiTargetAlias;
	}
	public String getStrIscsiTargetName() {
		return strIscsiTargetName;
	}
	public int getIHostMode() {
		return iHostMode;
	}
	/**
	 * Returns the live list, so a caller that adds or removes initiators changes this target.
	 */
	public ArrayList<SJmoIscsiName> getAlIscsiName() {
		return alIscsiName;
	}
}
