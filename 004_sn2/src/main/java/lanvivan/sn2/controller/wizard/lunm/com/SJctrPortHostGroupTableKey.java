/*
 * Identifies one table row as either a Fibre port with a host group or an iSCSI port with a
 * target. Which constructor is used decides which pair of fields is set, and isFibre picks that
 * pair in every accessor, so getPortIndex, getNumber and getName read from whichever pair exists.
 * equals and hashCode compare rows by port and number only, so two keys built from different info
 * objects that name the same port and number count as equal, which list removal and selection
 * matching rely on.
 */
package lanvivan.sn2.controller.wizard.lunm.com;

import java.io.Serializable;

import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

/**
 * 表の行のホストグループ（Fibre のポートとホストグループ、または iSCSI のポートとターゲット）
 */
public class SJctrPortHostGroupTableKey implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Each instance sets one pair of fields: the Fibre constructor fills these two, and the iSCSI
	 * constructor fills the next two.
	 */
	private SJmoPortHostGroupInfo portHostGroupInfo;
	private SJmoHostGroupInfo hostGroupInfo;
	private SJmoPortIscsiTargetInfo portIscsiTargetInfo;
	private SJmoIscsiTargetInfo iscsiTargetInfo;

	/**
	 * コンストラクタ（Fibre）
	 * @param port	ポート
	 * @param hg	ホストグループ
	 */
	public SJctrPortHostGroupTableKey(SJmoPortHostGroupInfo port, SJmoHostGroupInfo hg) {
		portHostGroupInfo = port;
		hostGroupInfo = hg;
	}

	/**
	 * コンストラクタ（iSCSI）
	 * @param port		ポート
	 * @param target	ターゲット
	 */
	public SJctrPortHostGroupTableKey(SJmoPortIscsiTargetInfo port, SJmoIscsiTargetInfo target) {
		portIscsiTargetInfo = port;
		iscsiTargetInfo = target;
	}

	/**
	 * Decided only by whether the Fibre port field is set; the iSCSI fields are not checked.
	 */
	public boolean isFibre() {
		return portHostGroupInfo != null;
	}

	/**
	 * ポートを取得する
	 * @return Fibre のポートまたは iSCSI のポート
	 */
	public SJmoPortIndex getPortIndex() {
		return isFibre() ? portHostGroupInfo : portIscsiTargetInfo;
	}

	/**
	 * ホストグループの番号（iSCSI はターゲットの番号）を取得する
	 * @return 番号
	 */
	public short getNumber() {
		return isFibre() ? hostGroupInfo.getSHostGroup() : iscsiTargetInfo.getSIscsiTarget();
	}

	/**
	 * ポートと番号が同じか
	 */
	@Override
	public boolean equals(Object obj) {
		// Names, nicknames and aliases play no part in equality; ports are matched with compareTo
		// and numbers by value.
		return obj instanceof SJctrPortHostGroupTableKey && getPortIndex().compareTo(((SJctrPortHostGroupTableKey) obj).getPortIndex()) == 0
				&& getNumber() == ((SJctrPortHostGroupTableKey) obj).getNumber();
	}

	@Override
	public int hashCode() {
		// Puts the port number in the upper 16 bits and the host group or target number in the
		// lower bits; for example, port 3 with number 5 gives 0x30005.
		return getPortIndex().getSPort() << 16 | getNumber();
	}

	/**
	 * ホストグループの名前（iSCSI はターゲットの別名）を取得する
	 * @return 名前
	 */
	public String getName() {
		return isFibre() ? hostGroupInfo.getStrHostgroupNickName() : iscsiTargetInfo.getStrIscsiTargetAlias();
	}

	public SJmoPortHostGroupInfo getPortHostGroupInfo() {
		return portHostGroupInfo;
	}

	public SJmoHostGroupInfo getHostGroupInfo() {
		return hostGroupInfo;
	}

	public SJmoPortIscsiTargetInfo getPortIscsiTargetInfo() {
		return portIscsiTargetInfo;
	}

	public SJmoIscsiTargetInfo getIscsiTargetInfo() {
		return iscsiTargetInfo;
	}
}
