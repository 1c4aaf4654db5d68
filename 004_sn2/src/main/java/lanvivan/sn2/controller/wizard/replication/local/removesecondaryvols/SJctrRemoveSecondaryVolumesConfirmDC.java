/*
 * Shows the confirm screen of the remove-secondary-volumes wizard. The constructor registers a
 * table for TI pair volume records under the page's KEY_TABLE key. checkConstructData fills that
 * table from the list the page cached under KEY_REMOVE_PAIRS, and getConfirmData returns that same
 * cached list in a one-entry map under the same key.
 */
package lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;

/**
 * 2次ボリュームを外すウィザードの確認画面（S-VOL を外すペアの表 "COM_TABLE"）
 */
public class SJctrRemoveSecondaryVolumesConfirmDC extends SJctrConfirmDataController {

	/** 画面ID */
	public static final int DISP_ID = 0x01101512;

	/** 表 */
	private final SJctrRemSecVolsConfirmTableModel table = new SJctrRemSecVolsConfirmTableModel();

	/**
	 * コンストラクタ
	 */
	public SJctrRemoveSecondaryVolumesConfirmDC() {
		super(DISP_ID);
		addDataObjectModel(SJctrRemoveSecondaryVolumesDC.KEY_TABLE, table);
		table.setPrimaryClass(SJmoLocalReplicationTiPairVolInfo.class);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean checkConstructData() {
		// The cast holds because the page stores its list of SJmoLocalReplicationTiPairVolInfo
		// under this key in checkEndData.
		table.setBasicDataList((List<SJmoLocalReplicationTiPairVolInfo>) getCache(SJctrRemoveSecondaryVolumesSubWizard.KEY_REMOVE_PAIRS));
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		map.put(SJctrRemoveSecondaryVolumesSubWizard.KEY_REMOVE_PAIRS, getCache(SJctrRemoveSecondaryVolumesSubWizard.KEY_REMOVE_PAIRS));
		return map;
	}
}
