/*
 * Provides the rows and the total capacity for the Add LU Paths confirm table. All data comes from
 * the SJctrMapLunsData entry cached in the owning confirm data controller, not from a query.
 * setModelData discards the map it is given and registers each cached list by data kind.
 * getBasicDataList returns only the LDEVs whose LUSE emulation count is above zero, whatever kind
 * is asked for. makeDataObject first stores a total of LBA sizes as a unit string, then builds the
 * rest.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Add LU Paths comfirm implement class.
 *
 */
public class SJctrMapLunsConfirmTableModel extends SJctrMapLunsComTableModel {

    private static final String KEY_TOTAL_CAPACITY = "COM_TOTAL_CAPACITY";
    
    public SJctrMapLunsConfirmTableModel() {
    }
    public SJctrMapLunsConfirmTableModel(boolean paging) {
        super(paging);
    }

    @Override
    public List<?> getBasicDataList(Class<?> modelClass) {
        // The requested kind is ignored, so every caller gets the same filtered LDEV list.
        return getBasicDataListFromConfirmData();
    }

    @Override
    public void makeDataObject() {
        // The total is stored in the manage data before the superclass builds the data object.
        makeTotalCapacity();
        super.makeDataObject();
    }


    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
        // The map passed in is replaced by a new empty one before it reaches the superclass, and
        // the setBasicData calls below then fill in the cached lists.
        models = new HashMap <SJctrGetDirectWrapper, List<?>>();
        super.setModelData(models);
        SJctrMapLunsData mapLunsData = getMapLunsData();

        setBasicData(
                SJmoGetLdevDetail.class, mapLunsData.getLdevDetail());
        setBasicData(
                SJmoGetLdevLuseInfo.class, mapLunsData.getLdevLuseInfo());
        setBasicData(
                SJmoGetPortLunInfo.class, mapLunsData.getPortLunInfo());
        setBasicData(
                SJmoGetLdevNicknameInfo.class, mapLunsData.getLdevNicknameInfo());
        setBasicData(
                SJmoGetPoolNameInfo.class, mapLunsData.getPoolNameInfo());      
        setBasicData(
                SJmoGetHDPRelation.class, mapLunsData.getHdprInfo());      
        setBasicData(
                SJmoGetSnapshotVvolRelation.class, mapLunsData.getPoolQsInfo());
    }

    /**
     * To get data for showing.
     * @return data
     */
    private List<SJmoLdevDetail> getBasicDataListFromConfirmData(){
        SJctrMapLunsData mapLunsData = getMapLunsData();

        // LDEVs with a count of zero or below are left out of the rows. The capacity total, by
        // contrast, sums the full LDEV list registered as basic data.
        List<SJmoLdevDetail> ldevList = mapLunsData.getLdevDetail();
        List<SJmoLdevDetail> retList = new ArrayList<SJmoLdevDetail>(ldevList.size());
        for (SJmoLdevDetail ldev: ldevList){
            if (ldev.getSLUSEEmlCount() > 0){
                retList.add(ldev);
            }
        }
        return retList;
    }

    /**
     * Get SJctrMapLunsData
     * @return SJctrMapLunsData
     */
    private SJctrMapLunsData getMapLunsData(){
        SJctrConfirmDataController dc = (SJctrConfirmDataController) getDataController();
        List<SJctrMapLunsData> confirmDataList = (List<SJctrMapLunsData>) dc.getCache(SJctrMapLUNsSubWizard.KEY_MAP_LUNS_DATA);
        SJctrMapLunsData mapLunsData = confirmDataList.get(0);
        return mapLunsData;
    }

    /**
     * To make TotalCapacity
     */
    private void makeTotalCapacity(){
        Map<Class<?>, List<?>> map = getBasicDataMap();
        List<SJmoLdevDetail> ldevList = (List<SJmoLdevDetail>)map.get(SJmoGetLdevDetail.class);
        long totalCapacity = 0;
        // This sums the LBA sizes of every registered LDEV; for example, 2097152 and 1048576 give
        // 3145728. An empty list gives 0.
        for (SJmoLdevDetail ldev: ldevList){
            totalCapacity += ldev.getLLDEVLBASize();
        }
        //capacity convert
        SJctrCapacityUtility capacityUtil = getComUtility().getCapacityUtility();
        // The raw LBA total is formatted by the shared capacity utility and stored under
        // KEY_TOTAL_CAPACITY.
        String capacityText = capacityUtil.toUnitString(totalCapacity);

        //set capacity text
        getManageData().setData(KEY_TOTAL_CAPACITY, capacityText);
    }
}
