package lanvivan.sn2.controller.wizard.lunm.com;

import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * ホストの表の行（ポート、ホストグループとその WWN。iSCSI ポートは iSCSI ターゲットとその iSCSI 名）
 */
public class SJctrPortHostGroupWwnTableKey {

	/** ポート */
	private final SJmoPortIndex port;

	/** ホストの WWN または iSCSI 名 */
	private final String strWwn;

	/** ホスト名 */
	private final String strNickName;

	/**
	 * ファイバチャネルポートのホスト
	 * @param port		ポート
	 * @param hostGroup	ホストグループ
	 * @param wwn		WWN
	 */
	public SJctrPortHostGroupWwnTableKey(SJmoPortHostGroupInfo port, SJmoHostGroupInfo hostGroup, SJmoWwn wwn) {
		this.port = port;
		this.strWwn = wwn.getStrWwn();
		this.strNickName = wwn.getStrNickName();
	}

	/**
	 * iSCSI ポートのホスト
	 * @param port		ポート
	 * @param target	iSCSI ターゲット
	 * @param name		iSCSI 名
	 */
	public SJctrPortHostGroupWwnTableKey(SJmoPortIscsiTargetInfo port, SJmoIscsiTargetInfo target, SJmoIscsiName name) {
		this.port = port;
		this.strWwn = name.getStrIscsiName();
		this.strNickName = name.getStrNickName();
	}

	public SJmoPortIndex getPort() {
		return port;
	}

	public String getStrWwn() {
		return strWwn;
	}

	public String getStrNickName() {
		return strNickName;
	}
}
