/*
 * Fills the Drive table of the parity group property window with one row per physical drive,
 * showing location, drive box, drive box type and drive type code. setupPdevData lists every drive
 * of every parity group in a selected candidate and finds each drive's box type by searching the
 * supplied drive box list. setupFreePdevData lists free drives already grouped by drive box and
 * reads the type once per box. Both replace the contents of the list field that setControllerData
 * binds to the base model, then call doRefresh.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.SJctrPGDriveData;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.column.SJctrPGTableStringColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.volume.SJmoDriveBoxInfo;

/**
 * Represents information from the Drive table.
 */
public class SJctrPGPropertyDriveTableModel extends SJctrTableDataModel {

    //
    // Controller methods to load data from Model into the Controller.
    //

    private List<SJctrPGDriveData> list = new ArrayList<SJctrPGDriveData>();

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // No search terms or range are used; rows come only from the two setup methods.
        return null;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

    /**
     * Load all of the data
     */
    @Override
    protected void setControllerData() {
        super.setControllerData();
        setBasicData(SJctrPGDriveData.class, list);
    }

    /**
     * Registers the Drive table columns (i.e. setup columns headers).
     */
    @Override
    protected void initTable() {
        addColumn(new SJctrPGTableStringColumn("COM_COL_LOCATION", "LOCATION"));
        addColumn(new SJctrPGTableStringColumn("COM_COL_DRIVEBOX", "DRIVE_BOX"));
        addColumn(new SJctrPGTableStringColumn("COM_COL_DRIVEBOXTYPE", "DRIVE_BOX_TYPE"));
        addColumn(new SJctrPGTableStringColumn("COM_COL_DRIVETYPE", "DRIVE_CODE"));
        // Location identifies each row.
        setPrimaryColumn("COM_COL_LOCATION");
        setPrimaryClass(SJctrPGDriveData.class);
    }

    public void setupPdevData(List<SJmoDriveBoxInfo> driveBoxInfo, SJctrParityGroupUtility.ScatteredPgInfo selected) {
        list.clear();

        for (SJctrParityGroupUtility.PgPdevInfo pg : selected.getPgPdevs()) {
            for (SJmoPdevDetail pdev : pg.getPdevs()) {
                SJctrPGDriveData data = new SJctrPGDriveData();

                // Box label built from the CDEV number padded to two digits: 3 gives "DB-03" and
                // 12 gives "DB-12"; values above 99 keep all their digits.
                data.setDriveBox(String.format("DB-%02d", pdev.getCDEV()));
                // Surrounding whitespace is trimmed from the drive type code before display.
                data.setDriveType(pdev.getHDDKind().trim());
                data.setLocation(pdev.getHDDLocation());
                data.setDriveBoxType(resolveDriveBoxType(pdev, driveBoxInfo));

                list.add(data);
            }
        }
        doRefresh();
    }

    public void setupFreePdevData(Collection<SJctrParityGroupUtility.DriveBoxPdev> freeDriveBoxPdevs) {
        list.clear();

        for (SJctrParityGroupUtility.DriveBoxPdev boxPdev : freeDriveBoxPdevs) {
            // The box type is looked up once per drive box and shared by all its drives; an
            // unmapped type value yields null and is shown as "-".
            String type = SJctrParityGroupUtility.RMI_VALUE_DRIVE_BOX_TYPE.get(boxPdev.getDriveBox().getDriveBoxType());

            for (SJmoPdevDetail pdev : boxPdev.getPdevs()) {
                SJctrPGDriveData data = new SJctrPGDriveData();

                data.setDriveBox(String.format("DB-%02d", pdev.getCDEV()));
                data.setDriveType(pdev.getHDDKind().trim());
                data.setLocation(pdev.getHDDLocation());
                data.setDriveBoxType(type == null ? "-" : type);

                list.add(data);
            }
        }
        doRefresh();
    }

    /**
     * Scans every drive box and each of its drive ID pairs, comparing element 0 with CDEV and
     * element 1 with RDEV; the first box holding the drive decides the type. A drive found in no
     * box, or a box type missing from the map, gives "-".
     */
    private String resolveDriveBoxType(SJmoPdevDetail pdev, List<SJmoDriveBoxInfo> driveBox) {
        for (SJmoDriveBoxInfo box : driveBox) {
            for (int[] pdevId : box.getDriveIds()) {
                if (pdev.getCDEV() == pdevId[0] && pdev.getRDEV() == pdevId[1]) {
                    String type = SJctrParityGroupUtility.RMI_VALUE_DRIVE_BOX_TYPE.get(box.getDriveBoxType());
                    return type == null ? "-" : type;
                }
            }
        }
        return "-";
    }

}
