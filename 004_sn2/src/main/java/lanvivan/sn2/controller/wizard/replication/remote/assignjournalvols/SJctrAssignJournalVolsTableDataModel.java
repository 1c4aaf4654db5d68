/*
 * Base table model for journal volume assignment that lists LDEVs with ID, name, pool, RAID level,
 * capacity, CLPR and resource group columns. It extends the shared remote-copy LDEV model by
 * appending a fetch of all resource groups to the request list that the parent builds.
 * setBasicDataMap feeds previously fetched results into the model by request class, and that
 * includes the resource-group data. The two subclasses in this package reuse this data path and
 * change only the columns.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignjournalvols;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrClprFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRsgFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcLdevTableDataModelBase;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrAssignJournalVolsTableDataModel extends SJctrRcLdevTableDataModelBase {

    /*
     * (非 Javadoc)
     *
     * @see lanvivan.sn2.controller.wizard.replication.com.SJctrRcLdevTableDataModelBase#makeModelDirect()
     */
    @Override
    protected void makeModelDirect() {
        // The parent's requests are queued first, and the resource-group request is then appended
        // to the same directList.
        super.makeModelDirect();

        //全リソースグループの取得処理を追加
        SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
        // A null range and an empty filter list ask for the resource groups with no range limit or
        // search condition.
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        directList.add(new SJctrGetDirectWrapper(direct));
    }

    /*
     * (非 Javadoc)
     *
     * @see lanvivan.sn2.controller.wizard.replication.com.SJctrRcLdevTableDataModelBase#initTable()
     */
    @Override
    protected void initTable() {
        addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));
        addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
        addColumn(new SJctrPoolNameColumnFromLdevDetail(
                "COM_COL_QS_POOLNAME"));
        addColumn(new SJctrRaidLevelFromLdevDetailColumn("COM_COL_RAIDLEV"));
        addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
        addColumn(new SJctrClprFromLdevDetailColumn("COM_COL_CLPR"));
        addColumn(new SJctrRsgFromLdevDetailColumn("COM_COL_RSGNAME"));

        setPrimaryColumn("COM_COL_LDEVID");
        setPrimaryClass(SJmoLdevDetail.class);

    }

    /**
     * Expects dataMap to be keyed by the fully qualified class name of each request kind, as
     * Class.getName() gives it; for example, the LDEV detail list is looked up under the name of
     * SJmoGetLdevDetail.
     */
    public void setBasicDataMap(Map<String, List<?>> dataMap) {
        List<Class<?>> classList = new ArrayList<Class<?>>();

        classList.add(SJmoGetLdevDetail.class);
        classList.add(SJmoGetLdevNicknameInfo.class);
        classList.add(SJmoGetClprInfo.class);
        classList.add(SJmoGetLdevLuseInfo.class);
        classList.add(SJmoGetHDPRelation.class);
        classList.add(SJmoGetPoolNameInfo.class);
        classList.add(SJmoGetSnapshotVvolRelation.class);
        // This entry matches the extra request added in makeModelDirect; without it, fetched
        // resource-group data would never be passed to setBasicData.
        classList.add(SJmoGetRSGgetAllRsgs.class);

        // 上記リストに登録されているデータを処理する。
        for (Class<?> clazz : classList) {
            // A kind missing from dataMap yields null from get, and that null is handed to
            // setBasicData; map entries under other keys are ignored.
            setBasicData(clazz, dataMap.get(clazz.getName()));
        }
    }

}
