/*
 * Builds the request for creating journals and for assigning journal volumes. The constructor
 * fixes the request name and the journals, and fillRequest writes one object per journal with its
 * ID and volume IDs.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createjournals;

import java.util.List;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;

import lanvivan.sn2.controller.wizard.replication.com.SJctrRcRequestAC;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;

/**
 * ジャーナルの作成の実行コントローラ（要求 URcreateJournals: ジャーナル Journals（Id、ジャーナルボリュームの
 * ボリューム ID Volumes））<br>
 * ジャーナルボリュームの割り当ても同じ要求の形で送る（要求 URassignJournalVolumes、ボリュームは加えるもの）。
 */
public class SJctrCreateJournalsAC extends SJctrRcRequestAC {

	private static final long serialVersionUID = 1L;

	/** 要求の名前 */
	private final String funcId;

	/** ジャーナル */
	private final List<SJmoUniversalReplicatorJnlGrp> journals;

	/**
	 * コンストラクタ
	 * @param funcId	要求の名前
	 * @param journals	ジャーナル
	 */
	public SJctrCreateJournalsAC(String funcId, List<SJmoUniversalReplicatorJnlGrp> journals) {
		// The list is kept as given, not copied.
		this.funcId = funcId;
		this.journals = journals;
	}

	@Override
	protected String getFuncId() {
		return funcId;
	}

	@Override
	protected void fillRequest(SanRequest request) throws SanDataException {
		SanList list = request.newList("Journals");
		for (SJmoUniversalReplicatorJnlGrp jnl : journals) {
			SanObject obj = list.addObj();
			obj.putInt("Id", jnl.getIJnlGroupId());
			// Volume IDs keep the order of getJnlVols. For example, volumes with index 16 and 17
			// give Volumes [16, 17], and a journal with no volumes gives an empty array.
			int[] vols = new int[jnl.getJnlVols().size()];
			for (int i = 0; i < vols.length; i++) {
				vols[i] = jnl.getJnlVols().get(i).getIndex();
			}
			obj.putIntArray("Volumes", vols);
		}
	}
}
