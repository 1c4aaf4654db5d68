/*
 * Drives the confirmation step of the Add LUN Paths wizard from a single SJctrMapLunsData entry
 * cached under KEY_MAP_LUNS_DATA. The constructor registers a non-paging confirm table.
 * checkStartData rejects the step unless the cached lists are present. makeDataModel adds one LUN
 * check column per target Fibre Channel host group or iSCSI target, labelled with the port name
 * and the group name. After the wizard runs, getConfirmWithStatus refills and rebuilds that table.
 * It then maps the per-LDEV error codes it receives to error rows and registers an error table
 * over the confirm table under the same key. getMapLunsData relies on checkStartData having
 * confirmed that exactly one cached entry exists.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.modelrc.util.SJmoRscUtil;

/**
 * Add LUN Paths comfirm
 *
 *
 */
public class SJctrMapLunsConfirmDC extends SJctrConfirmDataController {

    private static final int DISP_ID = 16781583;

    private static final String KEY_TABLE = "COM_TABLE";

    /**
     * Constructor
     * @throws lanvivan.sn2.com.SJcException in constructor of super class
     */
    public SJctrMapLunsConfirmDC() throws SJcException {
        // The table model can only be registered after the superclass constructor has set up this
        // controller, so initDataModel runs here as the last step.
        super(DISP_ID);
        initDataModel();
    }

    @Override
    public boolean checkStartData() {
        // The cache must hold exactly one SJctrMapLunsData. A null list, an empty list or more
        // than one entry all fail with error 107001, which lets later code read index 0 without
        // checking.
        List<SJctrMapLunsData> confirmDataList = (List<SJctrMapLunsData>) getCache(SJctrMapLUNsSubWizard.KEY_MAP_LUNS_DATA);

        if (confirmDataList == null || confirmDataList.size() != 1 ){
            logUty.putlog("checkStartData", "There is no MapLunsData.");
            SJctrError error = new SJctrError(10, 22, 107001);
            throw error.createException();

        }


        SJctrMapLunsData mapLunsData = confirmDataList.get(0);

        List<SJmoLdevDetail> ldevDetailList = mapLunsData.getLdevDetail();

        if (ldevDetailList == null || ldevDetailList.size() <= 0) {
            logUty.putlog("checkStartData", "There is no LdevDetail.");
            SJctrError error = new SJctrError(10, 22, 107001);
            throw error.createException();
        }
        
        logUty.putlog("checkStartData", "LdevDetail = " + ldevDetailList.size() );

        List<SJmoLdevLuseInfo> luseInfoList = mapLunsData.getLdevLuseInfo();

        // Unlike the other lists, LUSE info only has to be non-null; an empty list passes and is
        // logged with size 0.
        if (luseInfoList == null ) {
            logUty.putlog("checkStartData", "There is no LdevLuseInfo.");
            SJctrError error = new SJctrError(10, 22, 107001);
            throw error.createException();
        }
        
        logUty.putlog("checkStartData", "LdevLuseInfo = " + luseInfoList.size() );
        
        List<SJmoPortDetail> portDetailList = mapLunsData.getPortDetail();

        if (portDetailList == null || portDetailList.size() <= 0) {
            logUty.putlog("checkStartData", "There is no PortDetail.");
            SJctrError error = new SJctrError(10, 22, 107001);
            throw error.createException();
        }

        logUty.putlog("checkStartData", "PortDetail = " + portDetailList.size() );

        List<SJctrPortHostGroupTableKey> portHostGroupList = mapLunsData.getPortHostGroup();

        if (portHostGroupList == null || portHostGroupList.size() <= 0) {
            logUty.putlog("checkStartData", "There is no Target PortHostGroup.");
            SJctrError error = new SJctrError(10, 22, 107001);
            throw error.createException();
        }

        logUty.putlog("checkStartData", "Target PortHostGroup = " + portHostGroupList.size() );

        List<SJmoPortLunInfo> portLunInfoList = mapLunsData.getPortLunInfo();

        if (portLunInfoList == null || portLunInfoList.size() <= 0) {
            logUty.putlog("checkStartData", "There is no PortLunInfo.");
            SJctrError error = new SJctrError(10, 22, 107001);
            throw error.createException();

        }

        logUty.putlog("checkStartData", "PortLunInfo = " + portLunInfoList.size() );

        return true;
    }

    /**
     * Get confirm data
     * @return data
     */
    @Override
    public Map<String, List<?>> getConfirmData() {
        Map<String, List<?>>
        confirmData = new HashMap<String, List<?>>();
        // The entry is stored under the name of the cache key and holds the whole cached list, not
        // just the first element.
        confirmData.put(SJctrMapLUNsSubWizard.KEY_MAP_LUNS_DATA.getName(),
                               getCache(
                       SJctrMapLUNsSubWizard.KEY_MAP_LUNS_DATA));
        return confirmData;
    }
    @Override
    public void makeDataModel() {
        SJctrMapLunsConfirmTableModel table = (SJctrMapLunsConfirmTableModel)getDataObjectModel(KEY_TABLE);

        SJctrComUtility comUtil = getComUtility();
        SJctrPortUtility portUtil = comUtil.getPortUtility();

        SJctrMapLunsData mapLunsData = getMapLunsData();

        List<SJctrPortHostGroupTableKey> tableKeyList = mapLunsData.getPortHostGroup();
        // The header of the parent LUN column is the guidance pattern with {0} replaced by the
        // number of target groups; for example, three port host groups put 3 into the label.
        String pattern = getComUtility().getGuidance("COMMON", "LUN_SET_OF_PATH");
        String label = MessageFormat.format(pattern, tableKeyList.size());
        table.setLunIdsColumnLabel(label);

        List lunList = mapLunsData.getPortLunInfo();
        List portDetailList = mapLunsData.getPortDetail();

        // Each target is either Fibre Channel, which uses the port host group and host group info,
        // or iSCSI, which uses the port iSCSI target and target info. The matching pair is picked
        // once here and reused in each lookup below.
        for (SJctrPortHostGroupTableKey tableKey: tableKeyList){
            SJmoPortHostGroupInfo portInfo = null;
            SJmoHostGroupInfo hgInfo = null;
            SJmoPortIscsiTargetInfo portItInfo = null;
            SJmoIscsiTargetInfo itInfo = null;

            if (tableKey.isFibre()){
                portInfo = tableKey.getPortHostGroupInfo();
                hgInfo = tableKey.getHostGroupInfo();
            } else {
                portItInfo = tableKey.getPortIscsiTargetInfo();
                itInfo = tableKey.getIscsiTargetInfo();
            }
            int index = -1;
            SJmoPortLunInfo info = null;
            List<SJmoPortLunDetail> lunDetailList;

            if (tableKey.isFibre()){
                // binarySearch on these raw lists only finds the port if the LUN info list is
                // sorted in the order that its elements' comparison with the port info object
                // expects. A negative result means the port has no LUN info and fails with 107002.
                index = Collections.binarySearch(lunList, portInfo);
                if (index < 0) {
                    logUty.putlog("makeDataModel", "Not found from PortLunDetail list: " + portInfo);
                    SJctrError error = new SJctrError(10, 22, 107002);
                    throw error.createException();
                }

                info = (SJmoPortLunInfo) lunList.get(index);
                // Only the LUN details of this one host group are taken from the port's entry, so
                // each column shows the LUNs of a single path.
                lunDetailList = info.getAlHostGroupLun(hgInfo.getSHostGroup());

            } else {
                // An iSCSI port missing from the LUN info list fails with 107002.
                index = Collections.binarySearch(lunList, portItInfo);
                if (index < 0) {
                    logUty.putlog("makeDataModel", "Not found from PortLunDetail list; " + portItInfo);
                    SJctrError error = new SJctrError(10, 22, 107002);
                    throw error.createException();
                }

                info = (SJmoPortLunInfo) lunList.get(index);
                lunDetailList = info.getAlHostGroupLun(itInfo.getSIscsiTarget());

            }

            int portIndex = -1;
            if (tableKey.isFibre()){
                // The port detail list is searched the same way and needs the same sort order. A
                // missing port fails with 106520 instead of 107002, so the two lookup failures can
                // be told apart.
                portIndex = Collections.binarySearch(portDetailList, portInfo);

                if (portIndex < 0) {
                    logUty.putlog("makeDataModel", "Not found from PortDetail list: " + portInfo);
                    SJctrError error = new SJctrError(10, 22, 106520);
                    throw error.createException();
                }
            } else {
                portIndex = Collections.binarySearch(portDetailList, portItInfo);

                if (portIndex < 0) {
                    logUty.putlog("makeDataModel", "Not found from PortDetail list: " + portItInfo);
                    SJctrError error = new SJctrError(10, 22, 106520);
                    throw error.createException();
                }

            }

            SJmoPortDetail portDetail = (SJmoPortDetail)portDetailList.get(portIndex);

            StringBuilder buf = new StringBuilder();
            // The label reads port display name, then the text of the SLASH guidance, then the
            // host group nickname for Fibre Channel or the target alias for iSCSI.
            buf.append(portUtil.toPortNameDisplay(portDetail));
            buf.append(comUtil.getGuidance(SJctrMapLunsComTableModel.GUID_SLASH));
            if (tableKey.isFibre()) {
                buf.append(hgInfo.getStrHostgroupNickName());
            } else {
                buf.append(itInfo.getStrIscsiTargetAlias());
            }
            String columnLabel = buf.toString();
            // The key is taken before addLunChildColumn registers this column, so it carries the
            // current child count as its index, for example COM_COL_LUNID_0 for the first target.
            String columnKey = table.getNewColumnKey();
            SJctrLunIdCheckColumn column = new SJctrLunIdCheckColumn(
                    columnKey, columnLabel, lunDetailList, false);
            // Each column shows LUN IDs in decimal or hexadecimal according to the user session
            // setting.
            column.setBLunIdDec(this.isLunIdNotationDec());
            table.addLunChildColumn(column);
        }
        // The superclass builds the model only after every child column has been attached to the
        // LUN parent column.
        super.makeDataModel();
    }

    /**
     * Get SJctrMapLunsData
     * @return SJctrMapLunsData
     */
    private SJctrMapLunsData getMapLunsData(){
        // This does not check the cache again; a missing or empty list causes an exception here
        // unless checkStartData has passed.
        List<SJctrMapLunsData> confirmDataList = (List<SJctrMapLunsData>) getCache(SJctrMapLUNsSubWizard.KEY_MAP_LUNS_DATA);
        SJctrMapLunsData mapLunsData = confirmDataList.get(0);
        return mapLunsData;
    }

    /**
     * Initialize Data Model
     */
    private void initDataModel() {
        SJctrMapLunsConfirmTableModel confirmTable =
            new SJctrMapLunsConfirmTableModel();
        // Paging is turned off so that all LDEV rows appear on the confirm page.
        confirmTable.setPaging(false);
        addDataObjectModel(KEY_TABLE, confirmTable);
    }

    @Override
    public List<SJmoRscUtil> getRscUtil() {
        // The cached list is returned as it is, with only an unchecked cast to the element type.
        List<?> rscUtilList = getCache(
                SJctrMapLUNsSubWizard.KEY_LUN_UTIL_DATA);
        return (List<SJmoRscUtil>) rscUtilList;
    }
    

    @Override
    public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {
        // get confirm data from cache
        SJctrMapLunsData confirmData = (SJctrMapLunsData) getCache(
                SJctrMapLUNsSubWizard.KEY_MAP_LUNS_DATA).get(0);

        SJctrMapLunsConfirmTableModel table =
            (SJctrMapLunsConfirmTableModel)getDataObjectModel(KEY_TABLE);

        // Each cached list is registered under its data kind before makeDataModel runs, so the
        // rebuilt table reads the same data that the confirm page showed.
        table.setBasicData(SJmoGetLdevDetail.class,
                confirmData.getLdevDetail());
        table.setBasicData(SJmoGetLdevLuseInfo.class,
                confirmData.getLdevLuseInfo());
        table.setBasicData(SJmoGetPortLunInfo.class,
                confirmData.getPortLunInfo());
        table.setBasicData(SJmoGetLdevNicknameInfo.class,
                confirmData.getLdevNicknameInfo());
        table.setBasicData(SJmoGetPoolNameInfo.class,
                confirmData.getPoolNameInfo());
        table.setBasicData(SJmoGetHDPRelation.class,
                confirmData.getHdprInfo());
        table.setBasicData(SJmoGetSnapshotVvolRelation.class,
                confirmData.getPoolQsInfo());

        table.makeDataModel();

        // set error info to table model for showing status
        List<List<SJctrError>> tempList = (List<List<SJctrError>>)destErrorList.get(1);
        // Element 1 of destErrorList must be a list of error lists, and only its first inner list
        // is used. That inner list is read by the same index as the LDEV nickname rows, so it must
        // have at least as many entries as there are rows.
        List<SJctrError> errorList = tempList.get(0);
        List rowDataList = confirmData.getLdevNicknameInfo();
        List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(rowDataList.size());
        // Only rows with a non-zero error code produce an error entry. For example, with three
        // nickname rows and codes 0, 5, 0, only the second LDEV gets an entry, keyed by its LDKC,
        // CU and LDEV numbers.
        for ( int index = 0 ; index < rowDataList.size() ; index ++) {
            if ( errorList.get(index).getError() != 0) {
                SJmoLdevNicknameInfo nick = (SJmoLdevNicknameInfo)rowDataList.get(index);
                SJmoLdevIndex errKey =  new SJmoLdevIndex();
                errKey.setLdevIndex(nick.getSLdkc() , nick.getSCu(),
                        nick.getSLdev());
                SJctrError err = new SJctrError(errorList.get(index).getFunc(),errorList.get(index).getModule() ,errorList.get(index).getError());
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(errKey,err);
                errList.add(errColumn);
            }
        }

        //create comparator
        SJctrLdevIndexComparator COMPARATOR = new SJctrLdevIndexComparator();
        // Registering the error table under KEY_TABLE replaces the confirm table as the model for
        // that key. The confirm table is passed to initialize together with the error entries and
        // an LDEV index comparator.
        SJctrErrorTableModel errTable = new SJctrErrorTableModel();
        addDataObjectModel(KEY_TABLE, errTable);        
        errTable.initialize(table, errList, COMPARATOR);
    }
    

    /**
     * LUN表記が HEXか DECか
     * @return true:DEC
     */
    private boolean isLunIdNotationDec() {

        boolean result = false;
        SJbaseUserSessionInterface userSession = getOwner().getUserSession();
        // This returns true when the session marks LUN IDs as decimal; false means hexadecimal.
        result = SJctrPortUtility.isLunIdDecimal(userSession);

        return result;
    }    
}
