package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrSelectedRemotePathTableModel;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;

/**
 * リモート接続の追加の確認画面（接続のパスの表 COM_TABLE）<br>
 * パスの追加と削除の確認画面は確認データのクラスを変えて使う。
 */
public class SJctrAddRemoteConnectionConfirmDC extends SJctrConfirmDataController {

	private static final int DISP_ID = 16798466;

	/** 確認データのクラス */
	private final Class<? extends SJctrAddRemoteConnectionConfirmData> dataClass;

	public SJctrAddRemoteConnectionConfirmDC() {
		this(DISP_ID, SJctrAddRemoteConnectionConfirmData.class);
	}

	/**
	 * コンストラクタ
	 * @param dispId	画面ID
	 * @param dataClass	確認データのクラス
	 */
	protected SJctrAddRemoteConnectionConfirmDC(int dispId, Class<? extends SJctrAddRemoteConnectionConfirmData> dataClass) {
		super(dispId);
		this.dataClass = dataClass;
		addDataObjectModel("COM_TABLE", new SJctrSelectedRemotePathTableModel());
	}

	/**
	 * 確認データ（無い場合 107005）
	 */
	private SJctrAddRemoteConnectionConfirmData getConfirmDataObject() {
		List<?> list = getCache(dataClass);
		if (list == null || list.isEmpty() || list.get(0) == null) {
			logUty.putlog("getConfirmDataObject", "Confirmation data is missing.");
			throw new SJctrError(210, 22, 107005).createException();
		}
		return (SJctrAddRemoteConnectionConfirmData) list.get(0);
	}

	@Override
	public boolean checkStartData() {
		getConfirmDataObject();
		return true;
	}

	@Override
	public boolean checkConstructData() {
		SJctrAddRemoteConnectionConfirmData data = getConfirmDataObject();
		SJctrSelectedRemotePathTableModel table = (SJctrSelectedRemotePathTableModel) getDataObjectModel("COM_TABLE");
		table.setRemoteReplicationRCUInfo(data.getRCUInfo());
		table.setBasicData(SJmoGetPortDetail.class, data.getNeedDataMap().get(SJmoGetPortDetail.class.getName()));
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		map.put(dataClass.getName(), getCache(dataClass));
		return map;
	}
}
