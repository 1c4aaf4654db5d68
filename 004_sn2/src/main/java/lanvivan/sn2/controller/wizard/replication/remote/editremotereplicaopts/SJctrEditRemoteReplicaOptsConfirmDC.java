/*
 * Backs the confirmation step of a wizard that edits remote replication options. The constructor
 * registers four unpaged table models, a system-level one and a CU-level one for each of TC and
 * UR. checkStartData makes sure a confirmation data object sits first in the cache.
 * makeDataObjectModel merges that object's need-data map into the proxy cache before the base
 * builds models. checkConstructData reads the object's copy type, records it in the manage data
 * and fills only the pair of tables for that type, while getConfirmData hands the cached
 * confirmation list back keyed by class name.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyCUOptionSystemInfo;

public class SJctrEditRemoteReplicaOptsConfirmDC
    extends SJctrConfirmDataController
{

    /**
     * Display identifier handed to the base controller in the constructor.
     */
    private static final int DISP_ID = 17831215;

    /**
     * Manage-data key under which checkConstructData stores the copy type as a decimal string.
     */
    private static final String KEY_COPY_TYPE
        = "COM_COPY_TYPE";

    /**
     * These four keys are used both to register the tables in initDataModel and to fetch them
     * again in checkConstructData, so a key changed in one place must match the other.
     */
    private static final String KEY_TABLE_TC_SYSTEM_OPTIONS
        = "COM_TABLE_TC_SYSTEM_OPTIONS";

    private static final String KEY_TABLE_TC_CU_OPTIONS
        = "COM_TABLE_TC_CU_OPTIONS";

    private static final String KEY_TABLE_UR_SYSTEM_OPTIONS
        = "COM_TABLE_UR_SYSTEM_OPTIONS";

    private static final String KEY_TABLE_UR_CU_OPTIONS
        = "COM_TABLE_UR_CU_OPTIONS";


    public SJctrEditRemoteReplicaOptsConfirmDC()
        throws SJcException
    {
        super( DISP_ID );

        // The tables are registered as soon as the base is set up, so the key lookups in
        // checkConstructData find them.
        initDataModel();

        return;
    }

    /**
     * Returns true only when the cache holds a non-null confirmation object at index 0. A null
     * list, an empty list or a null first element is each logged and raised as the same
     * SJcException built from one error code triple, so the method never returns false.
     */
    public boolean checkStartData()
    {
        boolean ret = true;

        SJctrEditRemoteReplicaOptsConfirmData confirmData = null;
        List<?> confirmDataList
            = getCache( SJctrEditRemoteReplicaOptsConfirmData.class );
        if( null == confirmDataList )
        {
            logUty.putlog( "checkStartData", "Confirmation data list is null." );
            SJctrError err = new SJctrError( 210, 22, 107005
                                           );

            SJcException exp = err.createException();

            throw( exp );
        }
        else if( 0 == confirmDataList.size() )
        {
            logUty.putlog( "checkStartData", "Size of confirmation data list is zero." );
            SJctrError err = new SJctrError( 210, 22, 107005);

            SJcException exp = err.createException();

            throw( exp );
        }
        else
        {
            confirmData = ( SJctrEditRemoteReplicaOptsConfirmData ) confirmDataList.get( 0 );
            if( null == confirmData )
            {
                logUty.putlog( "checkStartData", "Confirmation data is null." );
                SJctrError err = new SJctrError( 210, 22, 107005
                                               );

                SJcException exp = err.createException();

                throw( exp );
            }
        }

        return( ret );

    }


    /**
     * Paging is turned off on every table, so all rows of each confirmation table are shown at
     * once.
     */
    private void initDataModel()
    {
        SJctrEditRemoteReplicaOptsTcSystemOptConfirmTableDataModel systemTcConfirmTable
                    = new SJctrEditRemoteReplicaOptsTcSystemOptConfirmTableDataModel();
        systemTcConfirmTable.setPaging( false );
        addDataObjectModel( KEY_TABLE_TC_SYSTEM_OPTIONS, systemTcConfirmTable );

        SJctrEditRemoteReplicaOptsTcCusTableDataModel cusTcConfirmTable
                   = new SJctrEditRemoteReplicaOptsTcCusTableDataModel();
        cusTcConfirmTable.setPaging( false );
        addDataObjectModel( KEY_TABLE_TC_CU_OPTIONS, cusTcConfirmTable );

        SJctrEditRemoteReplicaOptsUrSystemOptConfirmTableDataModel systemUrConfirmTable
                   = new SJctrEditRemoteReplicaOptsUrSystemOptConfirmTableDataModel();
        systemUrConfirmTable.setPaging( false );
        addDataObjectModel( KEY_TABLE_UR_SYSTEM_OPTIONS, systemUrConfirmTable );

        SJctrEditRemoteReplicaOptsUrCusTableDataModel cusUrConfirmTable
                   = new SJctrEditRemoteReplicaOptsUrCusTableDataModel();
        cusUrConfirmTable.setPaging( false );
        addDataObjectModel( KEY_TABLE_UR_CU_OPTIONS, cusUrConfirmTable );

        return;
    }

    /**
     * Reads the first cached confirmation object with no null or size check, so it relies on that
     * entry being present, as checkStartData requires. Copy type 0 fills the TC tables and 1 the
     * UR tables. Any other value is only logged, fills none of the four tables, and the method
     * still returns true.
     */
    public boolean checkConstructData()
    {
        SJctrEditRemoteReplicaOptsTcSystemOptConfirmTableDataModel systemTcConfirmTable
            = (SJctrEditRemoteReplicaOptsTcSystemOptConfirmTableDataModel) getDataObjectModel( KEY_TABLE_TC_SYSTEM_OPTIONS );

        SJctrEditRemoteReplicaOptsTcCusTableDataModel cusTcConfirmTable
            = (SJctrEditRemoteReplicaOptsTcCusTableDataModel) getDataObjectModel( KEY_TABLE_TC_CU_OPTIONS );

        SJctrEditRemoteReplicaOptsUrSystemOptConfirmTableDataModel systemUrConfirmTable
            = (SJctrEditRemoteReplicaOptsUrSystemOptConfirmTableDataModel) getDataObjectModel( KEY_TABLE_UR_SYSTEM_OPTIONS );

        SJctrEditRemoteReplicaOptsUrCusTableDataModel cusUrConfirmTable
            = (SJctrEditRemoteReplicaOptsUrCusTableDataModel) getDataObjectModel( KEY_TABLE_UR_CU_OPTIONS );

        SJctrEditRemoteReplicaOptsConfirmData confirmData = 
            (SJctrEditRemoteReplicaOptsConfirmData)getProxy().getCache(SJctrEditRemoteReplicaOptsConfirmData.class).get(0);
        int copytype=confirmData.getCopyType();
        SJctrDataObject mgrData = getManageData();
        // For example, copy type 1 is stored as the string "1".
        mgrData.setData( KEY_COPY_TYPE, String.valueOf(copytype));
        // 0: TrueCopy tables, 1: Universal Replicator tables
        if(0 == copytype)
        {
            // Each cast above already succeeded, so these instanceof tests are false only when
            // getDataObjectModel returned null for that key.
            if( systemTcConfirmTable instanceof SJctrEditRemoteReplicaOptsTcSystemOptConfirmTableDataModel )
            {

                systemTcConfirmTable.setBasicDataList(confirmData.getSystemOptInfoTc());

            }
            if( cusTcConfirmTable instanceof SJctrEditRemoteReplicaOptsTcCusTableDataModel )
            {

                cusTcConfirmTable.setBasicDataList(confirmData.getCusOptInfoTc());
                
                // The limit is taken from the first TC system option entry, so getSystemOptInfoTc
                // must hold at least one element or get(0) throws.
                int maxInitCopyAct = confirmData.getSystemOptInfoTc().get(0).getICopyCountFlg();
                
                cusTcConfirmTable.setMaxInitCopyAct(maxInitCopyAct);
            }
        }
        else if(1 == copytype)
        {         
            if( systemUrConfirmTable instanceof SJctrEditRemoteReplicaOptsUrSystemOptConfirmTableDataModel )
            {

                systemUrConfirmTable.setBasicDataList(confirmData.getSystemOptInfoUr());

            }
            if( cusUrConfirmTable instanceof SJctrEditRemoteReplicaOptsUrCusTableDataModel )
            {

                cusUrConfirmTable.setBasicDataList(confirmData.getCusOptInfoUr());

            }
        }
        else
        {
            logUty.putlog( "checkConstructData", "Copy type is invalid." );

        }
        return( true );
    }

    /**
     * Copies every entry of the confirmation object's need-data map into the proxy cache map,
     * replacing entries with equal keys, before delegating. As a result, the base class builds the
     * models with those entries already in the cache. Like checkConstructData, it reads index 0 of
     * the cached list without checking it.
     */
    protected void makeDataObjectModel( Collection<String> keyList )
        throws SJcException
    {
        List<?> confirmDataList = getCache( SJctrEditRemoteReplicaOptsConfirmData.class );

        SJctrEditRemoteReplicaOptsConfirmData confirmData = (SJctrEditRemoteReplicaOptsConfirmData) confirmDataList.get(0);
        getProxy().getCacheMap().putAll( confirmData.getNeedDataMap() );

        super.makeDataObjectModel( keyList );
    }

    /**
     * Returns a new map with exactly one entry: the fully qualified name of the confirmation data
     * class mapped to the list from getCache, which is put in as returned, even if that is null.
     */
    public Map<String,List<?>> getConfirmData()
    {
        Map<String,List<?>> retMap = new HashMap<String,List<?>>();

        List<?> confirmDataList = getCache( SJctrEditRemoteReplicaOptsConfirmData.class );

        retMap.put(SJctrEditRemoteReplicaOptsConfirmData.class.getName(), confirmDataList );

        return( retMap );
    }

}
