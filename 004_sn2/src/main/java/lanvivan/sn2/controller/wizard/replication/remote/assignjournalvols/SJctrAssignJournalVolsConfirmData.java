/*
 * Carries the assign-journal-volumes choice to the confirm screen: the journal, the volumes being
 * added, and the page's model data lists.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ジャーナルボリュームの割り当ての確認データ（ジャーナル、加えるボリューム、確認画面の表示に要るページの
 * モデルデータ）
 */
public class SJctrAssignJournalVolsConfirmData implements Serializable {

	private static final long serialVersionUID = 1L;

	/** ジャーナル */
	private SJmoUniversalReplicatorJnlGrp journal;

	/** 加えるボリューム */
	private List<SJmoLdevIndex> addedVols = new ArrayList<SJmoLdevIndex>();

	/** 表示に要るデータ（取得種別のクラス名ごと） */
	private final Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	public SJmoUniversalReplicatorJnlGrp getJournal() {
		return journal;
	}

	public void setJournal(SJmoUniversalReplicatorJnlGrp journal) {
		this.journal = journal;
	}

	public List<SJmoLdevIndex> getAddedVols() {
		return addedVols;
	}

	public void setAddedVols(List<SJmoLdevIndex> addedVols) {
		this.addedVols = addedVols;
	}

	public Map<String, List<?>> getNeedDataMap() {
		return needDataMap;
	}

	/**
	 * ページが取得したモデルデータを表示に要るデータにする
	 * @param dc ページの DC
	 */
	public void setNeedData(SJctrWizardDataController dc) {
		// Each entry of the page's model data map is stored under its fetch class name, so the
		// confirm screen can find the RSG, LDEV detail and HDP relation lists by getName(). A
		// later call overwrites entries with the same name and keeps the others.
		for (Map.Entry<Class<?>, List<?>> entry : dc.getProxy().getModelDataMap().entrySet()) {
			needDataMap.put(entry.getKey().getName(), entry.getValue());
		}
	}
}
