/*
 * Builds the action menu shown for a snapshot group. Each row of a static table names a menu key,
 * an authorize class and an item-select listener class; both classes are given by fully qualified
 * name, and the row is turned into one menu node. initLogicalNode converts the rows in array order
 * and registers each node through addNodeData. initNode then adds every node data found in the
 * logical-path map as a display item. Each override calls its superclass version before doing its
 * own work.
 */
package lanvivan.sn2.controller.topwindow.replication.local.ssgrp;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerExport;
import lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes.SJctrAssignSVolAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes.SJctrItemSelectListenerAssignSVolForTiSnapshotSet;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrItemSelectListenerCreatePairsFromSSGroup;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairsAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.deletepairs.SJctrDeletePairsAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.deletepairs.SJctrItemSelectListenerDeletePairsFromTiSnapshot;
import lanvivan.sn2.controller.wizard.replication.local.operatepairs.SJctrItemSelectListenerOperatePairsForTiSnapshotPairList;
import lanvivan.sn2.controller.wizard.replication.local.operatepairs.SJctrOperatePairsAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols.SJctrItemSelectListenerRemoveSecondaryVolumesForTiSnapshotPairList;
import lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols.SJctrRemoveSecondaryVolumesAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.resyncpairs.SJctrItemSelectListenerResyncPairsFromTiSnapshot;
import lanvivan.sn2.controller.wizard.replication.local.resyncpairs.SJctrResyncPairsAuthorizeDependOnSsDisp;
import lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrItemSelectListenerSplitPairs;
import lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrSplitPairsAuthorizeDependOnSsDisp;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrItemSelectListenerViewPairSyncRateFromSSGroup;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateDialogAuthorize;

/**
 * <b>＜機能名＞</b>
 * スナップショットグループのアクションメニュークラス
 */
public class SJctrLocalReplicationSsGroupActionMenuModel extends SJctrActionMenuModel {

	// メニュー項目定義（SJctrMenuNodeData.createMenuNodeData に渡す）
	private static final Object[][] MENU_DATA = {
		{null,null,"ACT_CREATETIPAIRS",null,"CREATE_TI_PAIR",null,null,null,null,SJctrCreateTIPairsAuthorize.class.getName() ,SJctrItemSelectListenerCreatePairsFromSSGroup.class.getName(),"ACT_CREATETIPAIRS",0,null},		
		{null,null,"ACT_OPERATEPAIRS",null,"OPERATE_PAIR",null,null,null,null,SJctrOperatePairsAuthorize.class.getName() ,SJctrItemSelectListenerOperatePairsForTiSnapshotPairList.class.getName(),"ACT_OPERATEPAIRS",2,null},		
		{null,null,"ACT_SYNCHRORATE",null,"VIEW_PAIR_SYNC_RATE",null,null,null,null,SJctrViewPairSyncRateDialogAuthorize.class.getName() ,SJctrItemSelectListenerViewPairSyncRateFromSSGroup.class.getName(),"ACT_SYNCHRORATE",2,null},		
		{null,null,"ACT_SPLITPAIRS",null,"SPLIT_PAIR",null,null,null,null,SJctrSplitPairsAuthorizeDependOnSsDisp.class.getName() ,SJctrItemSelectListenerSplitPairs.class.getName(),"ACT_SPLITPAIRS",2,null},		
		{null,null,"ACT_RESYNCPAIRS",null,"RESYNC_PAIRS",null,null,null,null,SJctrResyncPairsAuthorizeDependOnSsDisp.class.getName() ,SJctrItemSelectListenerResyncPairsFromTiSnapshot.class.getName(),"ACT_RESYNCPAIRS",2,null},		
		{null,null,"ACT_ASSIGN_2NDVOL",null,"ASSIGN_SECONDARY_VOL",null,null,null,null,SJctrAssignSVolAuthorize.class.getName() ,SJctrItemSelectListenerAssignSVolForTiSnapshotSet.class.getName(),"ACT_ASSIGN_2NDVOL",2,null,null},		
		{null,null,"ACT_REMOVE_2NDVOL",null,"REMOVE_SECONDARY_VOL",null,null,null,null,SJctrRemoveSecondaryVolumesAuthorize.class.getName() ,SJctrItemSelectListenerRemoveSecondaryVolumesForTiSnapshotPairList.class.getName(),"ACT_REMOVE_2NDVOL",2,null,null},		
		{null,null,"ACT_DELETEPAIRS",null,"DELETE_PAIR",null,null,null,null,SJctrDeletePairsAuthorize.class.getName() ,SJctrItemSelectListenerDeletePairsFromTiSnapshot.class.getName(),"ACT_DELETEPAIRS",2,null},		
		{null,null,"ACT_EXPORT",null,"AC1_EXPORT",null,null,null,null,SJctrExportAuthorize.class.getName() ,SJctrItemSelectListenerExport.class.getName(),"ACT_EXPORT",0,null},		
	};

	@Override
	protected void initLogicalNode() {
		// Base initialization runs before any row is converted, so the menu entries are added on
		// top of whatever the superclass sets up.
		super.initLogicalNode();  // Execute初期化

		// Rows are read in array order and each yields exactly one node. Only createMenuNodeData
		// interprets a row's positions, so a row's fields must sit at the indexes that factory
		// reads, and any row added to the table must follow the same layout.
		for(Object[] data : MENU_DATA){
			// The authorize and listener entries are class-name strings taken from
			// .class.getName(), so renaming or moving those classes keeps the table in step
			// automatically.
			SJctrMenuNodeData menuNodeData = SJctrMenuNodeData.createMenuNodeData(data);
			addNodeData(menuNodeData);
		}
	}

	@Override
	public void initNode() {
		super.initNode();  // Execute初期化
		// Whatever the logical-path map holds at this point becomes a display item, whether it
		// came from MENU_DATA or not. An empty map adds no items.
		for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()){
			// 画面表示用の項目追加
			this.addItem(nodeData);
		}
	}
}
