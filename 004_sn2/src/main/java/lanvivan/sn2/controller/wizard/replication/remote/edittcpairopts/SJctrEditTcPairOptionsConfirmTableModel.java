/*
 * Defines the columns of a confirmation table whose rows are TC pair volume records, and hides
 * some of those columns depending on the copy type. initTable lays out a local storage group with
 * six sub-columns, then single columns for copy type, fence level and CFW data. After those come a
 * remote storage group with three sub-columns, a path group ID column and a mirror status column,
 * with rows keyed by the local LDEV ID. getinvisibleKeySet picks one of two fixed sets of column
 * keys to hide and records a view tag in the manage data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts;

import java.util.HashSet;
import java.util.Set;

import lanvivan.sn2.controller.com.column.replication.SJctrCfwDataColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrFenceLevelColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalEmulationTypeColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPairPositionColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPreserveMirrorStatusColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteSsidColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcPairTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;


public class SJctrEditTcPairOptionsConfirmTableModel
    extends SJctrRcPairTableDataModelBase
{


    /**
     * Both values start at -1 until a caller sets them; this class only stores and returns them.
     */
    private int fenceLevel  = -1;

    private int cfwData     = -1;

    /**
     * Each set is shared by every instance and returned as is by getinvisibleKeySet, so a caller
     * that changes a returned set changes it for all tables of this type.
     */
    private static final Set<String> INVISIBLE_KEYSET_TC = new HashSet<String>() ;
    private static final Set<String> INVISIBLE_KEYSET_TCMF = new HashSet<String>() ;
    static
    {
        INVISIBLE_KEYSET_TC.add("COM_COL_CFW_DATA");
        // A sub-column is named by its parent column key and its own key joined with a tab, here
        // the remote SSID inside the remote storage group.
        INVISIBLE_KEYSET_TC.add("COM_COL_REMOTE\tCOM_COL_REMOTE_SSID");
        INVISIBLE_KEYSET_TC.add("COM_COL_MIRROR_STATUS");
        INVISIBLE_KEYSET_TCMF.add( "COM_COL_PATH_GROUP_ID" ) ;
    }


    /**
     * Sub-columns are added through the group object fetched back by its key, so each group column
     * must be added before its children. The primary column is the local LDEV ID sub-column, and
     * rows are expected to be SJmoTrueCopyPairVolInfo objects.
     */
    protected void initTable()
    {
        addColumn( new SJctrLocalStorageSysColumn( "COM_COL_LOCAL" ) );

        SJctrLocalStorageSysColumn localCol = ( SJctrLocalStorageSysColumn ) super.getColumnInfo( "COM_COL_LOCAL" );
        localCol.addColumn( new SJctrLocalLdevIdColumnFromTcPairVolInfo( "COM_COL_LOCAL_LDEVID" ) );
        localCol.addColumn( new SJctrLocalLdevNameColumnFromTcPairVolInfo( "COM_COL_LOCAL_LDEVNAME" ) );
        localCol.addColumn( new SJctrLocalPairPositionColumnFromTcPairVolInfo( "COM_COL_LOCAL_PAIR_POS" ) );
        localCol.addColumn( new SJctrLocalEmulationTypeColumnFromTcPairVolInfo( "COM_COL_LOCAL_EMUTYPE" ) );
        localCol.addColumn( new SJctrLocalCapacityColumnFromTcPairVolInfo( "COM_COL_LOCAL_LDEVCAP" ) );
        localCol.addColumn( new SJctrLocalClprColumnFromTcPairVolInfo( "COM_COL_LOCAL_CLPR" ) );

        addColumn(
            new SJctrCopyTypeColumnFromTcPairVolInfo( "COM_COL_COPYTYPE" ) );

        addColumn(
            new SJctrFenceLevelColumnFromTcPairVolInfo( "COM_COL_FENCE_LEVEL" ) );

        addColumn(
            new SJctrCfwDataColumnFromReplicaPairVolInfo( "COM_COL_CFW_DATA" ) );

        addColumn( new SJctrRemoteStorageSysColumn( "COM_COL_REMOTE" ) );

        SJctrRemoteStorageSysColumn remoteCol = ( SJctrRemoteStorageSysColumn ) super.getColumnInfo( "COM_COL_REMOTE" );
        remoteCol.addColumn( new SJctrRemoteModelSNoColumnFromTcPairVolInfo( "COM_COL_REMOTE_MODEL_SERIAL" ) );
        remoteCol.addColumn( new SJctrRemoteSsidColumnFromTcPairVolInfo( "COM_COL_REMOTE_SSID" ) );
        remoteCol.addColumn( new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo( "COM_COL_REMOTE_LDEVID" ) );

        addColumn(
            new SJctrPathGroupIdColumnFromTcPairVolInfo( "COM_COL_PATH_GROUP_ID" ) );

        addColumn(
            new SJctrPreserveMirrorStatusColumnFromTcPairVolInfo( "COM_COL_MIRROR_STATUS" ) );

        setPrimaryColumn( "COM_COL_LOCAL_LDEVID" );

        setPrimaryClass( SJmoTrueCopyPairVolInfo.class );
        return;
    }


    public int getFenceLevel()
    {
        return( fenceLevel );
    }

    public int getCFWData()
    {
        return( cfwData );
    }

    public void setFenceLevel( int fenceLevel )
    {
        this.fenceLevel = fenceLevel;

        return;
    }

    public void setCFWData( int cfwData )
    {
        this.cfwData = cfwData;

        return;
    }


    /**
     * Copy type 0 hides only the path group ID column and tags the view as mainframe. Copy type 1
     * hides CFW data, remote SSID and mirror status and tags the view as open. Any other value
     * gets a new empty set, so every column stays visible and the view tag is left unchanged.
     * Because the manage data is written here, calling this method changes state even when its
     * result is ignored.
     */
    protected Set<String> getinvisibleKeySet( int copyType )
    {
        Set<String> inVisibleKeySet = null;
        // 0: mainframe copy type, 1: open copy type
        switch( copyType )
        {
        case 0:
            inVisibleKeySet = INVISIBLE_KEYSET_TCMF ;
            
            getManageData().setData( "COM_VIEW_SPECIFIC_INFO" ,"COM_COPY_TYPE_MF");
            
            break;
        case 1:
            inVisibleKeySet = INVISIBLE_KEYSET_TC ;
            
            getManageData().setData( "COM_VIEW_SPECIFIC_INFO" ,"COM_COPY_TYPE_OPEN");
            
            break;

        default:
            inVisibleKeySet = new HashSet<String>() ;
            break;
        }

        return( inVisibleKeySet );
    
    }
    
}
