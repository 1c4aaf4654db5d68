/*
 * Builds the RCcreatePairs request from the confirmed pairs. The constructor copies the pair list
 * and sorts it, and fillRequest writes the copy type and one object per pair.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;

import lanvivan.sn2.controller.com.comparator.SJctrTrueCopyPairInfoPriorityComparator;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcRequestAC;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * リモートペアの作成の実行コントローラ<br>
 * 要求 RCcreatePairs: CopyType と、確認画面の表の順（正ボリューム、MU の順）のペア Pairs（Pvol、Svol（ボリューム ID）、
 * Mu、Journal、RemoteSerial、UR はリストアジャーナル RestoreJournal）。
 */
public class SJctrCreatePairsAC extends SJctrRcRequestAC {

	private static final long serialVersionUID = 1L;

	/** コピー種別 */
	private final int copyType;

	/** ペア（確認画面の表の順） */
	private final List<SJmoReplicationPairVolInfo> pairs;

	/**
	 * コンストラクタ
	 * @param confirmData 確認データ
	 */
	public SJctrCreatePairsAC(SJctrCreatePairsConfirmData confirmData) {
		copyType = confirmData.getCopyType();
		// Sorting a copy leaves the confirm data's list in its own order, while the request
		// follows the comparator's order.
		pairs = new ArrayList<SJmoReplicationPairVolInfo>(confirmData.getPairInfo());
		Collections.sort(pairs, new SJctrTrueCopyPairInfoPriorityComparator());
	}

	@Override
	protected String getFuncId() {
		return "RCcreatePairs";
	}

	@Override
	protected void fillRequest(SanRequest request) throws SanDataException {
		request.putInt("CopyType", copyType);
		SanList list = request.newList("Pairs");
		for (SJmoReplicationPairVolInfo pair : pairs) {
			SanObject obj = list.addObj();
			obj.putInt("Pvol", pair.getPVolIndex().getIndex());
			obj.putInt("Svol", pair.getSVolIndex().getIndex());
			obj.putInt("Mu", pair.getSMuNum());
			obj.putInt("Journal", pair.getSPoolId());
			obj.putInt("RemoteSerial", pair.getIRemoteSerial());
			// RestoreJournal is written only for UR pair objects; TC pairs send no such key.
			if (pair instanceof SJmoUniversalReplicatorPairVolInfo) {
				obj.putInt("RestoreJournal", ((SJmoUniversalReplicatorPairVolInfo) pair).getIRestoreJnlId());
			}
		}
	}
}
