/*
 * Shows the confirm screen for adding a remote connection as a table of the connection's paths.
 * The protected constructor lets subclasses supply their own screen ID and a subclass of the
 * confirm data, and the cast in checkConstructData relies on that. The table receives the
 * connection list and the port details held by the data object.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn;

import lanvivan.sn2.controller.wizard.replication.com.SJctrRcConfirmDC;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrSelectedRemotePathTableModel;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;

/**
 * リモート接続の追加の確認画面（接続のパスの表 COM_TABLE）<br>
 * パスの追加と削除の確認画面は確認データのクラスを変えて使う。
 */
public class SJctrAddRemoteConnectionConfirmDC extends SJctrRcConfirmDC {

	private static final int DISP_ID = 16798466;

	public SJctrAddRemoteConnectionConfirmDC() {
		this(DISP_ID, SJctrAddRemoteConnectionConfirmData.class);
	}

	/**
	 * コンストラクタ
	 * @param dispId	画面ID
	 * @param dataClass	確認データのクラス
	 */
	protected SJctrAddRemoteConnectionConfirmDC(int dispId, Class<? extends SJctrAddRemoteConnectionConfirmData> dataClass) {
		super(dispId, dataClass);
		addDataObjectModel("COM_TABLE", new SJctrSelectedRemotePathTableModel());
	}

	@Override
	public boolean checkConstructData() {
		SJctrAddRemoteConnectionConfirmData data = (SJctrAddRemoteConnectionConfirmData) getConfirmDataObject();
		SJctrSelectedRemotePathTableModel table = (SJctrSelectedRemotePathTableModel) getDataObjectModel("COM_TABLE");
		table.setRemoteReplicationRCUInfo(data.getRCUInfo());
		// The port details are looked up by the class name under which
		// SJctrAddRemoteConnectionConfirmData.setNeedData stores them.
		table.setBasicData(SJmoGetPortDetail.class, data.getNeedDataMap().get(SJmoGetPortDetail.class.getName()));
		return true;
	}
}
