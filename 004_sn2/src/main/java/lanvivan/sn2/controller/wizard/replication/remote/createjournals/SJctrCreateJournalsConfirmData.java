/*
 * Carries the journals to create from the page to the confirm page and the apply step, together
 * with the page's model data so the confirm table can be filled from it.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createjournals;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * ジャーナルの作成の確認データ（作るジャーナルと、確認画面の表示に要るページのモデルデータ）
 */
public class SJctrCreateJournalsConfirmData implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 作るジャーナル */
	private List<SJmoUniversalReplicatorJnlGrp> journals = new ArrayList<SJmoUniversalReplicatorJnlGrp>();

	/** 表示に要るデータ（取得種別のクラス名ごと） */
	private final Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	public List<SJmoUniversalReplicatorJnlGrp> getJournals() {
		return journals;
	}

	public void setJournals(List<SJmoUniversalReplicatorJnlGrp> journals) {
		this.journals = journals;
	}

	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	/**
	 * ページが取得したモデルデータを表示に要るデータにする
	 * @param dc ページの DC
	 */
	public void setNeedData(SJctrWizardDataController dc) {
		// Every entry of the page's model data map is copied under its class name; for example,
		// the SJmoGetLdevDetail entry is stored under that class's full name. The lists themselves
		// are shared, not copied.
		for (Map.Entry<Class<?>, List<?>> entry : dc.getProxy().getModelDataMap().entrySet()) {
			needDataMap.put(entry.getKey().getName(), entry.getValue());
		}
	}
}
