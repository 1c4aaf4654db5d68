/*
 * Defines the table of primary volumes already chosen in the snapshot-creation wizard: its column
 * set and how capacity is shown. The parameterless constructor turns paging off, and both
 * constructors switch off unit-select notification. initTable and makeCapacityUnitInfo override
 * hooks of the base table. Each column reads its values from the create-snapshot data objects that
 * its column class is named after.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairBaseTable;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrHostGroupNameColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrIscsiTargetNameColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevCapacityColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevIDColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevNameColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLunIDColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrNewSnapshotGroupColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPoolNameColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPortNameColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSSDataNumColumnFromCreateSnapshotDataInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSnapshotGroupNameColumnFromCreateSnapshotDataInfo;

/**
 * レプリケーション機能　ローカルレプリケーション［スナップショット作成」ウィザード　画面　［新規作成対象PVOL選択画面］　選択対象テーブルクラス
 */
public class SJctrSelectedPVOLTableModel extends SJctrCreateTIPairBaseTable{

    /**
     * Column Property Number
     */
    // ポート名
    public static final String COM_COL_PTNAME                             = "COM_COL_PTNAME" ;
    //ホストグループ名
    public static final String COM_COL_HGNAME                             = "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS" ;
    //iSCSIターゲット名
    public static final String COM_COL_ISCSI_TARGET_NAME                  = "COM_COL_ISCSI_TARGET_NAME";
    //LUN
    public static final String COM_COL_LUN_ID                             = "COM_COL_LUN_ID";
    //暗号化状態
    public static final String COM_COL_ENCRYPTION                         = "COM_COL_ENCRYPTION";
    // スナップショットデータ数
    public static final String COM_COL_NUM_OF_SS_DATA                     = "COM_COL_NUM_OF_SS_DATA";

    /**
     * コンストラクタ
     */
    public SJctrSelectedPVOLTableModel() {
    	// Delegates with paging off, so a caller that needs paging must use the other constructor.
    	this(false);
    }

    /**
     * コンストラクタ
     *
     * @param paging ページング有無
     */
    public SJctrSelectedPVOLTableModel(boolean paging) {
        super(paging);
        // Switches off unit-select notification for this table in either paging mode.
        setNotifyUnitSelect(false);
    }
    /**
     * テーブルの設定
     */
    @Override
    protected void initTable(){

        // Adds eleven columns in this order, each with a column key. Both the host-group name
        // column and the iSCSI target name column are present. Some keys are literals, while
        // others use the constants above.
        addColumn(new SJctrLdevIDColumnFromCreateSnapshotDataInfo("COM_COL_LC_LDEVID"));
        addColumn(new SJctrLdevNameColumnFromCreateSnapshotDataInfo("COM_COL_LC_LDEVNAME"));
        addColumn(new SJctrPortNameColumnFromCreateSnapshotDataInfo(COM_COL_PTNAME));
        addColumn(new SJctrHostGroupNameColumnFromCreateSnapshotDataInfo(COM_COL_HGNAME));
        addColumn(new SJctrIscsiTargetNameColumnFromCreateSnapshotDataInfo(COM_COL_ISCSI_TARGET_NAME));
        addColumn(new SJctrLunIDColumnFromCreateSnapshotDataInfo(COM_COL_LUN_ID));
        addColumn(new SJctrLdevCapacityColumnFromCreateSnapshotDataInfo("COM_COL_LDEVCAP"));
        addColumn((new SJctrSnapshotGroupNameColumnFromCreateSnapshotDataInfo("COM_COL_SNAPSHOT_SET")));
        addColumn(new SJctrNewSnapshotGroupColumnFromCreateSnapshotDataInfo("COM_COL_NEW_SS_SET"));
        addColumn(new SJctrSSDataNumColumnFromCreateSnapshotDataInfo(COM_COL_NUM_OF_SS_DATA));
        addColumn(new SJctrPoolNameColumnFromCreateSnapshotDataInfo("COM_COL_POOLID"));
    }

    /**
     * データ項目毎の単位情報を設定する
     */
    @Override
    protected void makeCapacityUnitInfo(){
        // Marks the table as having a capacity column for open-system volumes only, with the
        // mainframe and DP settings off.
        setCapacityFlg(true); // 容量項目あり
        setMainframeVolumeFlg(false); //メインフレームユーザー使用なし
        setOpenVolumeFlg(true);   //オープンシステムユーザー使用
        setDpVolumeFlg(false); //DP系を使用しない
    }
}
