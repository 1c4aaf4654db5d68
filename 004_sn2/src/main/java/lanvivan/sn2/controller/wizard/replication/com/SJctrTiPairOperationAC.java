/*
 * Apply controller that turns selected local replication pairs into a single snapshot pair setting
 * request. The constructor copies each pair's P-VOL index, MU, pool ID and snapshot group name
 * into a new SJctrCreateTIPairInfo. getSetList then passes the whole list, with the stored command
 * kind and option, to SJctrCreateTIPairUtility. The S-VOL index is copied for every command kind
 * except TI_CMD_REMOVE_SVOL.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_IN;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * TIペアの操作（S-VOL を外す、分割、再同期）の実行コントローラ<br>
 * ペアごとにコマンド種別とオプションを付けたスナップショットペアの設定要求を送る。S-VOL を外す場合は
 * S-VOL を送らない。
 */
public class SJctrTiPairOperationAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	/** コマンド種別（SJctrReplicationDataMacro.TI_CMD_*） */
	private final short cmdKind;

	/** コマンドオプション（分割の種類など） */
	private final short cmdOpt;

	/** 操作するペア */
	private final List<SJctrCreateTIPairInfo> pairList = new ArrayList<SJctrCreateTIPairInfo>();

	/**
	 * コンストラクタ
	 * @param cmdKind	コマンド種別
	 * @param cmdOpt	コマンドオプション
	 * @param pairs		操作するペア
	 */
	public SJctrTiPairOperationAC(short cmdKind, short cmdOpt, List<? extends SJmoLocalReplicationPairVolInfo> pairs) {
		this.cmdKind = cmdKind;
		this.cmdOpt = cmdOpt;
		for (SJmoLocalReplicationPairVolInfo pair : pairs) {
			SJctrCreateTIPairInfo info = new SJctrCreateTIPairInfo(pair.getPVolIndex());
			info.setMu(pair.getSMuNum());
			// When the S-VOL is being removed, the info is left without an S-VOL index, so the
			// request carries no S-VOL for that pair.
			if (cmdKind != SJctrReplicationDataMacro.TI_CMD_REMOVE_SVOL) {
				info.setSVolIndex(pair.getSVolIndex());
			}
			info.setPoolId(pair.getSPoolId());
			info.setSnapshotGroupName(pair.getStrGroupName());
			pairList.add(info);
		}
	}

	@Override
	public ArrayList<?> getSetList() {
		// One request covers all pairs: three selected pairs give a one-element list whose request
		// was built from three infos.
		MRCFsetQSPairInfo_IN request = SJctrCreateTIPairUtility.createSetQSPairInfo(pairList, cmdKind, cmdOpt);
		ArrayList<MRCFsetQSPairInfo_IN> list = new ArrayList<MRCFsetQSPairInfo_IN>();
		list.add(request);
		return list;
	}
}
