package lanvivan.sn2.controller.wizard.replication.remote.assignrcmddevs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * リモートコマンドデバイスの割り当ての確認画面（管理データ COM_JNL_ID と、ミラーごとの
 * 「ミラーID: デバイス」の一覧 COM_MIRRORS）
 */
public class SJctrAssignRCmdDevConfirmDC extends SJctrConfirmDataController {

	private static final int DISP_ID = 0x01101492;

	public SJctrAssignRCmdDevConfirmDC() {
		super(DISP_ID);
	}

	/**
	 * 確認データ（無い場合 107005）
	 */
	private SJctrAssignRCmdDevConfirmData getConfirmDataObject() {
		List<?> list = getCache(SJctrAssignRCmdDevConfirmData.class);
		if (list == null || list.isEmpty() || list.get(0) == null) {
			logUty.putlog("getConfirmDataObject", "Confirmation data is missing.");
			throw new SJctrError(210, 22, 107005).createException();
		}
		return (SJctrAssignRCmdDevConfirmData) list.get(0);
	}

	@Override
	public boolean checkStartData() {
		getConfirmDataObject();
		return true;
	}

	@Override
	public boolean checkConstructData() {
		SJctrAssignRCmdDevConfirmData data = getConfirmDataObject();
		List<String> mirrors = new ArrayList<String>();
		for (SJmoUniversalReplicatorJnlGrpMirror mirror : data.getMirrorsInfo()) {
			mirrors.add(mirror.getMirrorId() + ": " + getComUtility().getRemoteReplicationUtility()
					.getRemComDeviceString(mirror, data.getJnlGrpInfo(), getComUtility().getLdevUtility()));
		}
		getManageData().setData("COM_JNL_ID", data.getJnlId());
		getManageData().setData("COM_MIRRORS", mirrors);
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		map.put(SJctrAssignRCmdDevConfirmData.class.getName(), getCache(SJctrAssignRCmdDevConfirmData.class));
		return map;
	}
}
