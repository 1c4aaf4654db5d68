/*
 * Fills the remote command device confirm page from the cached confirm data. It shows the journal
 * ID as the page stored it and one text line per mirror.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignrcmddevs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.replication.com.SJctrRcConfirmDC;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * リモートコマンドデバイスの割り当ての確認画面（管理データ COM_JNL_ID と、ミラーごとの
 * 「ミラーID: デバイス」の一覧 COM_MIRRORS）
 */
public class SJctrAssignRCmdDevConfirmDC extends SJctrRcConfirmDC {

	private static final int DISP_ID = 0x01101492;

	public SJctrAssignRCmdDevConfirmDC() {
		super(DISP_ID, SJctrAssignRCmdDevConfirmData.class);
	}

	@Override
	public boolean checkConstructData() {
		SJctrAssignRCmdDevConfirmData data = (SJctrAssignRCmdDevConfirmData) getConfirmDataObject();
		List<String> mirrors = new ArrayList<String>();
		for (SJmoUniversalReplicatorJnlGrpMirror mirror : data.getMirrorsInfo()) {
			// Each line is the mirror ID, a colon and a space, then the device string built from
			// the mirror, the journal and the LDEV utility. For example, mirror 1 gives a line
			// starting with "1: ". Lines keep the order of getMirrorsInfo.
			mirrors.add(mirror.getMirrorId() + ": " + getComUtility().getRemoteReplicationUtility()
					.getRemComDeviceString(mirror, data.getJnlGrpInfo(), getComUtility().getLdevUtility()));
		}
		getManageData().setData("COM_JNL_ID", data.getJnlId());
		getManageData().setData("COM_MIRRORS", mirrors);
		return true;
	}
}
