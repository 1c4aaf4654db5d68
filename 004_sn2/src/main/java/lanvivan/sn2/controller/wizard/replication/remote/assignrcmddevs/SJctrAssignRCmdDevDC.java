/*
 * Drives a wizard page where the user picks up to two mirrors of one journal group and a remote
 * command device for each. The constructor registers four combo-box models and a listener. The
 * page then runs in phases. getModelDirect names the four data fetches. checkStartData and
 * checkConstructData validate the inherited mirror selection and the journal state, then fill the
 * combos. checkEndData turns the choices into confirm data. checkConstructData must run before
 * checkEndData, because checkConstructData caches the one journal group that checkEndData reads
 * back. Every selection change raises the finish-change flag, and checkEndData lowers it once the
 * confirm data is stored.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignrcmddevs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrNestedListDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.SJmoMirrorIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

public class SJctrAssignRCmdDevDC extends SJctrWizardDataController
{


    /**
     * Screen ID handed to the parent constructor. DISP_TITLE is the guidance key that getDispName
     * resolves.
     */
    private static final int DISP_ID = 0x01101491;

    private static final String DISP_TITLE = "ASSIGN_RCMD_DEVS";

    /**
     * Keys under which initDataModel registers the combo models and under which the other methods
     * fetch them back. Pair 1 is mirror ID and command device 1, pair 2 is mirror ID and command
     * device 2.
     */
    private static final String KEY_CMB_MID_1 = "COM_CMB_MID_1";

    private static final String KEY_CMB_MID_2 = "COM_CMB_MID_2";

    private static final String KEY_CMB_RCMD_DEV_1 = "COM_CMB_R_CMD_DEV_1";

    private static final String KEY_CMB_RCMD_DEV_2 = "COM_CMB_R_CMD_DEV_2";

    /**
     * Manage-data key for the journal group ID string, which checkConstructData formats with
     * toHexString.
     */
    private static final String KEY_JNL_ID = "COM_JNL_ID";

    /**
     * Cache key for a single-element list holding the chosen journal group; checkConstructData
     * writes it and checkEndData reads element 0.
     */
    private static final String KEY_JNL_INFO_LIST = "COM_JNL_INFO_LIST";

    /**
     * Upper bound on mirrors of one journal that may hold a remote command device;
     * checkConstructData refuses the page once the count reaches it, matching the two combo pairs.
     */
    private static final int MAX_ASSIGN_MIRROR_NUMBER = 2;

    /**
     * Message raised by the mirror-2 listener and handled by the listener added in initListener,
     * so that combo 2's device list is adjusted through the message mechanism.
     */
    private enum ASSIGN_REMOTE_COMMAND_DEVICES_MSG implements SJctrNotifyState
    {
        CHANGE_MIRROR_ID_2;
    }

    /**
     * Models are registered before the message listener; every later phase fetches them by key and
     * casts them to SJctrComboBoxDataModel.
     */
    public SJctrAssignRCmdDevDC() throws SJcException
    {
        super( SJctrAssignRCmdDevDC.DISP_ID );
        this.initDataModel();
        this.initListener();
    }

    @Override
    public String getDispName()
    {
        return getComUtility().getGuidance( SJctrAssignRCmdDevDC.DISP_TITLE );
    }


    private void initDataModel()
    {

        // Mirror ID 1
        SJctrComboBoxDataModel cmbMirror1 = new SJctrComboBoxDataModel();
        // Each of the four combos sets the finish-change check on any selection change, and
        // checkEndData clears it after saving confirm data.
        cmbMirror1.addItemSelectListener( new SJctrItemSelectListener()
        {
            @Override
            public void selectChanged( SJctrItemSelectEvent<?> event )
            {
                SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true );
            }
        } );
        addDataObjectModel( KEY_CMB_MID_1, cmbMirror1 );

        // Mirror ID 2
        SJctrComboBoxDataModel cmbMirror2 = new SJctrComboBoxDataModel();
        cmbMirror2.addItemSelectListener( new SJctrItemSelectListener()
        {
            @Override
            public void selectChanged( SJctrItemSelectEvent<?> event )
            {
                SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true );
                // Only a selection, not a deselection, raises the message, so changeCmbMirror2
                // runs only when combo 2 gets a new value.
                if ( event.isSelect() )
                {
                    fireMessageEvent( ASSIGN_REMOTE_COMMAND_DEVICES_MSG.CHANGE_MIRROR_ID_2 );
                }

            }
        } );
        addDataObjectModel( KEY_CMB_MID_2, cmbMirror2 );

        // Remote command device 1
        SJctrComboBoxDataModel cmbRcmd1 = new SJctrComboBoxDataModel();
        cmbRcmd1.addItemSelectListener( new SJctrItemSelectListener()
        {
            @Override
            public void selectChanged( SJctrItemSelectEvent<?> event )
            {
                SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true );
            }
        } );
        addDataObjectModel( KEY_CMB_RCMD_DEV_1, cmbRcmd1 );

        // Remote command device 2
        SJctrComboBoxDataModel cmbRcmd2 = new SJctrComboBoxDataModel();
        cmbRcmd2.addItemSelectListener( new SJctrItemSelectListener()
        {
            @Override
            public void selectChanged( SJctrItemSelectEvent<?> event )
            {
                SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true );
            }
        } );
        addDataObjectModel( KEY_CMB_RCMD_DEV_2, cmbRcmd2 );

        // Footer
        addDataObjectModel( "COM_FOOTER", new SJctrFooterDataModel( SJctrFooterDataModel.BGO_WIZARD ) );
    }


    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect()
    {
        // Adds four fetches to the parent's set, each with a null range and an empty filter list.
        // Their results are read back in checkConstructData through the getSJmo… utility getters.
        Set< SJctrGetDirectWrapper > set = super.getModelDirect();

        // Journal group manager API request.
        {
            SJmoGetKind_IF kind = new SJmoGetUniversalReplicatorJnlGrpMgr();
            SJmoGetRange_IF range = null;
            ArrayList <SJmoSearchTerm_IF > filterList = new ArrayList< SJmoSearchTerm_IF>();
            SJmoGetDirect api = new SJmoGetDirect( kind, range, filterList );
            set.add(new SJctrGetDirectWrapper( api ) );
        }

        // LDEV Detail API request.
        {
            SJmoGetKind_IF kind = new SJmoGetLdevDetail();
            SJmoGetRange_IF range = null;
            ArrayList <SJmoSearchTerm_IF > filterList = new ArrayList< SJmoSearchTerm_IF>();
            SJmoGetDirect api = new SJmoGetDirect( kind, range, filterList );
            set.add(new SJctrGetDirectWrapper( api ) );
        }

        // RSG API request.
        {
            SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
            SJmoGetRange_IF range = null;
            ArrayList <SJmoSearchTerm_IF > filterList = new ArrayList< SJmoSearchTerm_IF>();
            SJmoGetDirect api = new SJmoGetDirect( kind, range, filterList );
            set.add(new SJctrGetDirectWrapper( api ) );
        }

        // LDEV Status API request.
        {
            SJmoGetKind_IF kind = new SJmoGetLdevStatusInfo();
            SJmoGetRange_IF range = null;
            ArrayList <SJmoSearchTerm_IF > filterList = new ArrayList< SJmoSearchTerm_IF>();
            SJmoGetDirect api = new SJmoGetDirect( kind, range, filterList );
            set.add(new SJctrGetDirectWrapper( api ) );
        }

        return set;
    }

    private void initListener()
    {
        // Any CHANGE_MIRROR_ID_2 message resyncs command-device combo 2 with mirror combo 2; the
        // event and target model are ignored.
        this.addMessageEventListener( ASSIGN_REMOTE_COMMAND_DEVICES_MSG.CHANGE_MIRROR_ID_2, new SJctrRcMessageEventListener()
        {
            @Override
            public void messageAction( SJctrMessageEvent event, SJctrDataObjectModel< ? > dstModel )
            {
                changeCmbMirror2();
            }
        } );
    }

    @Override
    public boolean checkStartData()
    {
        boolean ret = true;

        // The inherited mirror list is only checked for null or empty here; the list items are
        // first interpreted in checkConstructData. Both failures use code 107001.
        List< SJmoUniversalReplicatorJnlGrpMirror > inheritedList = (List<SJmoUniversalReplicatorJnlGrpMirror>) getProxy().getCache( "KEY_SELECTED_MIRROR" );
        if ( null == inheritedList )
        {
            logUty.putlog( "checkStartData", "Inherited list data is null." );
            SJctrError err = new SJctrError( 210, 22, 107001 );
            SJcException exp = err.createException();
            throw exp;
        }
        if ( 0 == inheritedList.size() )
        {
            logUty.putlog( "checkStartData", "Size of inherited list data is zero." );
            SJctrError err = new SJctrError( 210, 22, 107001 );
            SJcException exp = err.createException();
            throw exp;
        }

        return ret;
    }

    @Override
    public boolean checkConstructData()
    {
        try
        {
            // Get Univarsal Replicator Journal Group API.
            SJmoUniversalReplicatorJnlGrpMgr allJnlInfo = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr( this );

            // Get inherited selected mirror.
            allJnlInfo = (SJmoUniversalReplicatorJnlGrpMgr) allJnlInfo.clone();
            // The fetched manager is cloned, and the clone is what gets cached under the
            // request-kind class and searched below.
            List< SJmoUniversalReplicatorJnlGrpMgr > jnlMgrList = new ArrayList<SJmoUniversalReplicatorJnlGrpMgr>( 1 );
            jnlMgrList.add( allJnlInfo );
            putCache( SJmoGetUniversalReplicatorJnlGrpMgr.class, jnlMgrList );
            // The inherited list is checked again, now reporting 107002, because
            // checkConstructData reads it as SJmoMirrorIndex items.
            List< ? > inheritedList = getProxy().getCache( "KEY_SELECTED_MIRROR" );
            if ( null == inheritedList )
            {
                logUty.putlog( "checkConstructData", "Inherited data list is null." );
                SJctrError err = new SJctrError( 210, 22, 107002 );
                SJcException exp = err.createException();
                throw exp;
            }
            if ( 0 == inheritedList.size() )
            {
                logUty.putlog( "checkConstructData", "Size of inherited data list is zero." );
                SJctrError err = new SJctrError( 210, 22, 107002 );
                SJcException exp = err.createException();
                throw exp;
            }

            // Get Set Info.
            List< SJmoUniversalReplicatorJnlGrpMirror > basicMirrorList = SJctrRemoteReplicationUtility.checkAndGetExistMirrorInfo( (List<SJmoMirrorIndex>) inheritedList, allJnlInfo );

            // Get Top VOL and RS from mirror List.
            SJctrRemoteReplicationUtility.checkTopJnlVolRsSelectedMirror( this, basicMirrorList );

            // Check set Mirror in same Journal ID.
            boolean jnlMulti = SJctrRemoteReplicationUtility.checkSelectedMirrorListAssignMultiJnl( basicMirrorList );
            // The page goes on only when the utility returns true for the selected mirrors;
            // otherwise it throws 206068.
            if ( !jnlMulti )
            {
                logUty.putlog( "checkConstructData", "Selected Mirrors are not assign same JournalID." );
                SJctrError err = new SJctrError( 210, 22, 206068 );
                SJcException exp = err.createException();
                throw exp;
            }

            // Only the first selected mirror decides which journal group is used for the rest of
            // the page.
            SJmoUniversalReplicatorJnlGrp jnlInfo = allJnlInfo.getJnlGroup( basicMirrorList.get( 0 ) );
            if ( null == jnlInfo )
            {
                logUty.putlog( "checkConstructData", "Journal Info is null." );
                SJctrError err = new SJctrError( 210, 22, 107002 );
                SJcException exp = err.createException();
                throw exp;
            }

            // Check journal is Active.
            int attribute = jnlInfo.getAttribute();
            // Attribute 0 is rejected with 206083. Attribute 1 matters again when mirror 0 is
            // offered in the combo setup.
            if ( 0 == attribute )
            {
                logUty.putlog( "checkConstructData", "Journal attribute is initial." );
                SJctrError err = new SJctrError( 210, 22, 206083 );
                SJcException exp = err.createException();
                throw exp;
            }

            // Check assigned mirror.
            int assignNum = this.getNumOfAssignRCMDMirrors( jnlInfo );
            // With MAX 2, a journal already holding 2 assigned mirrors is rejected. Counts of 0 or
            // 1 are the only ones setCmbData handles.
            if ( MAX_ASSIGN_MIRROR_NUMBER <= assignNum )
            {
                logUty.putlog( "checkConstructData", "Remote command devices number of the allocated maximum." );
                SJctrError err = new SJctrError( 210, 22, 206084 );
                SJcException exp = err.createException();
                throw exp;
            }

            // Check Mirror Status.
            boolean st = this.checkMirrorStatus( jnlInfo );
            // Any mirror whose status is outside the permitted set fails the page with 206070; see
            // checkMirrorStatus for which mirrors are tested.
            if ( !st )
            {
                logUty.putlog( "checkConstructData", "Contained invalid mirror status." );
                SJctrError err = new SJctrError( 210, 22, 206070 );
                SJcException exp = err.createException();
                throw exp;
            }

            // Check Remote command device candidate.
            List< SJmoLdevDetail > ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail( this );
            List< SJmoRSGgetAllRsgs > allRsgInfo = SJctrReplicationUtility.getSJmoRSGgetAllRsgs( this );
            // The resource-group helper is built from element 0 of the RSG result only.
            SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility( getOwner(), allRsgInfo.get( 0 ) );
            List< SJmoLdevStatusInfo > ldevStatusList = SJctrRemoteReplicationUtility.getSJmoLdevStatusInfo( this );
            List< SJmoLdevDetail > remoteCmdDevsList = SJctrRemoteReplicationUtility.getRemoteCommadDevices( ldevDetailList, rsgUtil, ldevStatusList );

            SJctrUserController uc = getOwner();
            SJctrAuthorizeContainer ac = uc.getAuthorizeContainer();
            SJctrSystemParamContainer spc = ac.getSystemParamContainer();

            // Because && binds tighter than ||, this reads as null OR (remote host AND empty). For
            // example, an empty list on the local host passes, since setCmbRcmdDev still adds the
            // "not to use" entry there; the same empty list on a remote host fails with 206071.
            if ( null == remoteCmdDevsList || !( spc.isLocalHost() ) && 0 == remoteCmdDevsList.size() )
            {
                logUty.putlog( "checkConstructData", "Candidate of the remote command device does not exist." );
                SJctrError err = new SJctrError( 210, 22, 206071 );
                SJcException exp = err.createException();
                throw exp;
            }

            // Set ComboBox data.
            this.setCmbData( jnlInfo, assignNum, remoteCmdDevsList, spc );

            // Set JID.
            String strJnlID = SJctrComUtility.toHexString( jnlInfo.getIJnlGroupId(), 3, true );
            // The journal group ID string goes into manage data under KEY_JNL_ID.
            SJctrDataObject mgrData = this.getManageData();
            mgrData.setData( KEY_JNL_ID, strJnlID );

            // This cache entry is the only way checkEndData reaches the journal group chosen here.
            List< SJmoUniversalReplicatorJnlGrp > jnlList = new ArrayList<SJmoUniversalReplicatorJnlGrp>( 1 );
            jnlList.add( jnlInfo );
            putCache( KEY_JNL_INFO_LIST, jnlList );
        }
        catch ( SJcException e )
        {
            // Every SJcException from this method, including those created above, is passed to
            // convRReplicaLogicalErr with 107002, and its result is thrown.
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr( e, 107002 );
        }
        catch ( CloneNotSupportedException e )
        {
            // A failed clone is reported with the same code 107002 as the other construct-phase
            // errors.
            logUty.putlog( "checkConstructData", "Catch CloneNotSupportedException." );
            SJctrError err = new SJctrError( 210, 22, 107002 );
            SJcException exp = err.createException();
            throw exp;
        }

        return true;
    }

    @Override
    public boolean checkEndData()
    {
        try
        {
            // Collects the chosen mirrors with their command-device settings into one confirm-data
            // object. It depends on KEY_JNL_INFO_LIST having been filled by checkConstructData.
            SJctrAssignRCmdDevConfirmData confirmData = new SJctrAssignRCmdDevConfirmData();

            // Create Mirror Info List.
            SJctrComboBoxDataModel cmbMirror1 = (SJctrComboBoxDataModel) getDataObjectModel( SJctrAssignRCmdDevDC.KEY_CMB_MID_1 );
            SJctrComboBoxDataModel cmbMirror2 = (SJctrComboBoxDataModel) getDataObjectModel( SJctrAssignRCmdDevDC.KEY_CMB_MID_2 );
            SJctrComboBoxDataModel cmbRcmd1 = (SJctrComboBoxDataModel) getDataObjectModel( SJctrAssignRCmdDevDC.KEY_CMB_RCMD_DEV_1 );
            SJctrComboBoxDataModel cmbRcmd2 = (SJctrComboBoxDataModel) getDataObjectModel( SJctrAssignRCmdDevDC.KEY_CMB_RCMD_DEV_2 );

            // Element 0 is the journal group cached by checkConstructData; the mirrors edited
            // below belong to it.
            List< SJmoUniversalReplicatorJnlGrp > jnlList = (List<SJmoUniversalReplicatorJnlGrp>) getCache( KEY_JNL_INFO_LIST );
            SJmoUniversalReplicatorJnlGrp jnlInfo = jnlList.get( 0 );

            // Check journal type.
            int jnlType = SJctrRemoteReplicationUtility.checkJnltypeForJnlInfo( jnlInfo );
            // A journal type of -1 from the utility aborts with 107003; any other value is passed
            // on to the confirm data.
            if ( -1 == jnlType )
            {
                logUty.putlog( "checkEndData", "Journal Type is Invalid." );
                SJctrError err = new SJctrError( 210, 22, 107003 );
                SJcException exp = err.createException();
                throw exp;
            }
            List< SJmoUniversalReplicatorJnlGrpMirror > mirrorsList = jnlInfo.getMirrors();
            List< SJmoUniversalReplicatorJnlGrpMirror > confirmMirrorList = new ArrayList< SJmoUniversalReplicatorJnlGrpMirror >();
            // An enabled mirror combo 1 means the unassigned layout, where one or two new mirrors
            // can be chosen. A disabled one means the assigned layout, where only pair 2 is new.
            if ( SJctrNestedListDataModel.isEnable( cmbMirror1.getManageData() ) )
            {
                // use both mirror ID.
                SJmoUniversalReplicatorJnlGrpMirror mirrorInfo = mirrorsList.get( SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum( cmbMirror1 ) );
                // The selected key number of mirror combo 1 is used directly as a position in
                // getMirrors(), and the device choice from combo 1 is written onto that mirror or
                // journal.
                setValueCmbData( cmbRcmd1, jnlInfo, mirrorInfo );
                confirmMirrorList.add( mirrorInfo );

                // The second mirror is added only when combo 2 holds a real mirror rather than the
                // NOT_ASSIGN guidance item that setCmbMirrorWhenUnassgined selects by default.
                if ( !cmbMirror2.getSelection().equals( getComUtility().getGuidance( "NOT_ASSIGN" ) ) )
                {
                    SJmoUniversalReplicatorJnlGrpMirror mirrorInfo2 = mirrorsList.get( SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum( cmbMirror2 ) );
                    setValueCmbData( cmbRcmd2, jnlInfo, mirrorInfo2 );
                    confirmMirrorList.add( mirrorInfo2 );
                }
            }
            else
            {
                // use only MID2
                SJmoUniversalReplicatorJnlGrpMirror mirrorInfo = mirrorsList.get( Integer.parseInt( cmbMirror2.getSelection() ) );
                // In the assigned layout combo 2 contains only mirror ID strings, because no
                // NOT_ASSIGN item is added there, so parseInt on its selection is used as the list
                // position.
                setValueCmbData( cmbRcmd2, jnlInfo, mirrorInfo );
                confirmMirrorList.add( mirrorInfo );
            }
            // The mirrors are sorted by the mirror class's natural ordering, so the order in which
            // they were chosen does not carry into the confirm data.
            Collections.sort( confirmMirrorList );

            // Set data to Data wrapper.
            confirmData.setMirrorsInfo( confirmMirrorList );

            confirmData.setJnlGrpInfo( jnlInfo );
            confirmData.setJnlType( jnlType );
            confirmData.setNeedData( this );
            List< SJctrAssignRCmdDevConfirmData > confirmDataList = new ArrayList< SJctrAssignRCmdDevConfirmData >();
            confirmDataList.add( confirmData );
            // Save data at confirm-data.
            putCache( SJctrAssignRCmdDevConfirmData.class, confirmDataList );
            // The confirm data is cached under its own class as a one-element list, and the
            // finish-change flag is cleared so that a later combo change sets it again.
            SJctrRemoteReplicationUtility.setFinishChangeCheck( this, false );
        }
        catch ( SJcException e )
        {
            // Errors in this phase are converted with 107003, in the same way checkConstructData
            // uses 107002.
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr( e, 107003 );
        }
        return true;
    }

    private void changeCmbMirror2()
    {
        // When NOT_ASSIGN is chosen, device combo 2 gets a "-" placeholder, selected and locked.
        // Choosing a mirror unlocks the combo and drops the placeholder so it cannot be picked.
        SJctrComboBoxDataModel cmbId2 = (SJctrComboBoxDataModel) getDataObjectModel( SJctrAssignRCmdDevDC.KEY_CMB_MID_2 );
        SJctrComboBoxDataModel cmbRcmd2 = (SJctrComboBoxDataModel) getDataObjectModel( SJctrAssignRCmdDevDC.KEY_CMB_RCMD_DEV_2 );
        if ( cmbId2.getSelection().equals( getComUtility().getGuidance( "NOT_ASSIGN" ) ) )
        {
            cmbRcmd2.clearSelection();
            cmbRcmd2.addItem( "-" );
            cmbRcmd2.setSelection( "-" );
            cmbRcmd2.setEnable( false );
        }
        else
        {
            if ( null != cmbId2.getSelection() )
            {
                cmbRcmd2.setEnable( true );
                cmbRcmd2.removeItem( "-" );
            }
        }

    }

    /**
     * Records ucPath 1 and the selected device key, an LDEV index or -1 for "not to use", on the
     * chosen mirror. A status-0 mirror is only offered as mirror 0 of an attribute-1 journal, and
     * for it the values go to the journal group's TC fields instead.
     */
    private void setValueCmbData( SJctrComboBoxDataModel cmbRcmd, SJmoUniversalReplicatorJnlGrp jnlInfo, SJmoUniversalReplicatorJnlGrpMirror mirrorInfo )
    {
        if ( mirrorInfo.getStatus() == 0 )
        {
            jnlInfo.setUcPathForTC(1);
            jnlInfo.setRcmdDevForTC( SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(cmbRcmd));
        }
        else
        {
            mirrorInfo.setUcPath( 1 );
            mirrorInfo.setRcmdDev( SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(cmbRcmd));
        }
    }

    /**
     * Counts mirrors whose checkAssignRCmdDevs flag is 1 and skips those with 0. Any other flag
     * value throws 107001.
     */
    private int getNumOfAssignRCMDMirrors( SJmoUniversalReplicatorJnlGrp jnlInfo )
    {
        int cnt = 0;
        List< SJmoUniversalReplicatorJnlGrpMirror > mirrorList = jnlInfo.getMirrors();
        for ( SJmoUniversalReplicatorJnlGrpMirror mirrorInfo : mirrorList )
        {
            int assginFlg = SJctrRemoteReplicationUtility.checkAssignRCmdDevs( mirrorInfo, jnlInfo );
            // Example: flags 1, 0, 1 give a count of 2, which checkConstructData then rejects as
            // the maximum.
            if ( 1 == assginFlg )
            {
                cnt++;
            }
            else if ( 0 == assginFlg )
            {
                continue;
            }
            else
            {
                logUty.putlog( "getNumOfAssignRCMDMirrors", "Invalid value has returned checkAssignRCmdDevs." );
                SJctrError err = new SJctrError( 210, 22, 107001 );
                SJcException exp = err.createException();
                throw exp;
            }
        }

        return cnt;
    }

    /**
     * Returns false at the first mirror with delta 0 whose status is outside
     * ASSGIN_R_CMD_PERMISSION_STATUS_MIRROR. Mirrors with nonzero delta are never tested, so an
     * empty list or all-nonzero deltas give true.
     */
    private boolean checkMirrorStatus( SJmoUniversalReplicatorJnlGrp jnlInfo )
    {
        boolean rtn = true;

        List< SJmoUniversalReplicatorJnlGrpMirror > mirrorList = jnlInfo.getMirrors();
        for ( SJmoUniversalReplicatorJnlGrpMirror mirrorInfo : mirrorList )
        {
            if ( mirrorInfo.getDelta() == 0 )
            {
                if ( !SJctrRemoteReplicationDataMacro.ASSGIN_R_CMD_PERMISSION_STATUS_MIRROR.contains( mirrorInfo.getStatus() ) )
                {
                    rtn = false;
                    break;
                }
            }
        }

        return rtn;
    }


    /**
     * Fills the combos according to how many mirrors already have a device. With 0, both pairs
     * take new choices. With 1, pair 1 shows the existing assignment read-only and pair 2 takes
     * the new one. checkConstructData never passes 2 or more, so no other case is handled.
     */
    private void setCmbData( SJmoUniversalReplicatorJnlGrp jnlInfo, int assignNum, List< SJmoLdevDetail > remoteCmdDevsList, SJctrSystemParamContainer spc )
    {
        SJctrComboBoxDataModel cmbMirror1 = (SJctrComboBoxDataModel) getDataObjectModel( SJctrAssignRCmdDevDC.KEY_CMB_MID_1 );
        SJctrComboBoxDataModel cmbMirror2 = (SJctrComboBoxDataModel) getDataObjectModel( SJctrAssignRCmdDevDC.KEY_CMB_MID_2 );
        SJctrComboBoxDataModel cmbRCMD1 = (SJctrComboBoxDataModel) getDataObjectModel( SJctrAssignRCmdDevDC.KEY_CMB_RCMD_DEV_1 );
        SJctrComboBoxDataModel cmbRCMD2 = (SJctrComboBoxDataModel) getDataObjectModel( SJctrAssignRCmdDevDC.KEY_CMB_RCMD_DEV_2 );
        SJctrLdevUtility ldevUtil = getComUtility().getLdevUtility();

        List< SJmoUniversalReplicatorJnlGrpMirror > mirrorList = jnlInfo.getMirrors();
        if ( 0 == assignNum )
        {
            // Set comboBox data for Unassigned Remote command device.
            setCmbMirrorWhenUnassgined( mirrorList, jnlInfo, cmbMirror1, cmbMirror2 );
            setCmbRcmdDev( cmbRCMD1, remoteCmdDevsList, ldevUtil, spc );
            setCmbRcmdDev( cmbRCMD2, remoteCmdDevsList, ldevUtil, spc );
        }
        else if ( 1 == assignNum )
        {
            // Set comboBox data for Assgined Remote command device.
            setCmbMirrorWhenAssgined( mirrorList, jnlInfo, cmbMirror1, cmbMirror2, cmbRCMD1, ldevUtil );
            // Only device combo 2 gets candidates here; combo 1 already received the existing
            // device text in setCmbMirrorWhenAssgined.
            setCmbRcmdDev( cmbRCMD2, remoteCmdDevsList, ldevUtil, spc );
        }
    }

    /**
     * Assigned mirrors go into the locked pair 1 with their current device text. Other mirrors are
     * filtered into mirror combo 2. An empty combo 2 throws 206072.
     */
    private void setCmbMirrorWhenAssgined( List< SJmoUniversalReplicatorJnlGrpMirror > mirrorList, SJmoUniversalReplicatorJnlGrp jnlInfo, SJctrComboBoxDataModel cmbMirror1, SJctrComboBoxDataModel cmbMirror2, SJctrComboBoxDataModel cmbRCMD1, SJctrLdevUtility ldevUtil )
    {
        SJctrRemoteReplicationUtility replicaUty = getComUtility().getRemoteReplicationUtility();
        for ( SJmoUniversalReplicatorJnlGrpMirror mirrorInfo : mirrorList )
        {
            int assginFlg = SJctrRemoteReplicationUtility.checkAssignRCmdDevs( mirrorInfo, jnlInfo );
            if ( 1 == assginFlg )
            {
                // assgined.
                cmbMirror1.addItem( Integer.toString( mirrorInfo.getMirrorId() ) );
                cmbRCMD1.addItem( replicaUty.getRemComDeviceString( mirrorInfo, jnlInfo, ldevUtil ) );
                cmbMirror1.setEnable( false );
                cmbRCMD1.setEnable( false );
            }
            else
            {
                if ( 19 == mirrorInfo.getModelId() )
                {
                    // Mirrors of model 19 are not offered.
                    continue;
                }
                // Mirror 0 of an attribute-1 journal is offered whatever its status; any other
                // mirror needs a nonzero status. Example: mirror 0 with status 0 and attribute 1
                // is offered, but mirror 1 with status 0 is skipped.
                if ( 0 == mirrorInfo.getMirrorId() && 1 == jnlInfo.getAttribute() )
                {
                    cmbMirror2.addItem( Integer.toString( mirrorInfo.getMirrorId() ) );
                }
                else if (0 != mirrorInfo.getStatus())
                {
                    cmbMirror2.addItem( Integer.toString( mirrorInfo.getMirrorId() ) );
                }
            }
        }
        // Combo 2 is the only place a new mirror can be chosen in this layout, so if it is empty
        // the page cannot proceed.
        if ( cmbMirror2.getItemMap().size() == 0 )
        {
            logUty.putlog( "setCmbMirrorWhenAssgined", "Mirror is not available for allocation." );
            SJctrError err = new SJctrError( 210, 22, 206072 );
            SJcException exp = err.createException();
            throw exp;
        }
    }

    /**
     * Offers every eligible mirror, using the same filter as the assigned layout, in both mirror
     * combos. Combo 2 additionally gets NOT_ASSIGN so the user may pick just one mirror.
     */
    private void setCmbMirrorWhenUnassgined( List< SJmoUniversalReplicatorJnlGrpMirror > mirrorList, SJmoUniversalReplicatorJnlGrp jnlInfo, SJctrComboBoxDataModel cmbMirror1, SJctrComboBoxDataModel cmbMirror2 )
    {
        for ( SJmoUniversalReplicatorJnlGrpMirror mirrorInfo : mirrorList )
        {
            if ( 19 == mirrorInfo.getModelId() )
            {
                // Mirrors of model 19 are not offered.
                continue;
            }
            if ( 0 == mirrorInfo.getMirrorId() && 1 == jnlInfo.getAttribute() )
            {
                cmbMirror1.addItem( Integer.toString( mirrorInfo.getMirrorId() ) );
                cmbMirror2.addItem( Integer.toString( mirrorInfo.getMirrorId() ) );
            }
            else if (0 != mirrorInfo.getStatus())
            {
                cmbMirror1.addItem( Integer.toString( mirrorInfo.getMirrorId() ) );
                cmbMirror2.addItem( Integer.toString( mirrorInfo.getMirrorId() ) );
            }
        }
        // Both combos receive the same items, so checking combo 1 alone tells whether any mirror
        // is eligible.
        if ( cmbMirror1.getItemMap().size() == 0 )
        {
            logUty.putlog( "setCmbMirrorWhenUnassgined", "Mirror is not available for allocation." );
            SJctrError err = new SJctrError( 210, 22, 206072 );
            SJcException exp = err.createException();
            throw exp;
        }

        // Mirror combobox2 gets a not-assign item, selected by default.
        cmbMirror2.addItem(getComUtility().getGuidance("NOT_ASSIGN"));
        // With NOT_ASSIGN preselected, checkEndData reads only pair 1 unless the user picks a
        // second mirror.
        cmbMirror2.setSelection(getComUtility().getGuidance("NOT_ASSIGN"));
    }

    /**
     * Each candidate's item key is its LDEV index as a string, which setValueCmbData later reads
     * back as a number. The displayed text comes from toLdevDisplay.
     */
    private void setCmbRcmdDev( SJctrComboBoxDataModel cmbRCMD, List< SJmoLdevDetail > remoteCmdDevsList, SJctrLdevUtility ldevUtil, SJctrSystemParamContainer spc )
    {
        for ( SJmoLdevDetail ldevInfo : remoteCmdDevsList )
        {
            cmbRCMD.addItem( String.valueOf( ldevInfo.getIndex() ), ldevUtil.toLdevDisplay( ldevInfo ) );
        }
        // Only the local host gets the extra key "-1" ("not to use"), which is why
        // checkConstructData accepts an empty candidate list there.
        if ( spc.isLocalHost() )
        {
            cmbRCMD.addItem( Integer.toString( -1 ), getComUtility().getGuidance( "NOT_TO_USE" ) );
        }
    }
}
