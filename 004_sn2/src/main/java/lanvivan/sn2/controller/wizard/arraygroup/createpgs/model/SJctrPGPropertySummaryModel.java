/*
 * Fills the Summary panel of the parity group property window for one selected candidate by
 * writing display strings under fixed keys into the manage data. The candidate's first parity
 * group is the representative, and its first drive supplies the drive kind and type. The
 * interleaved ID entry lists every group. The candidate needs at least one parity group with at
 * least one drive, or get(0) throws IndexOutOfBoundsException.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs.model;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrPdevUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * Represents information from the Summary panel of the Property window.
 */
public class SJctrPGPropertySummaryModel extends SJctrSimpleDataModel {

    //
    // Controller methods to load data from Model into the Controller.
    //

    /**
     * Load all items
     */
    public void refreshData(SJctrParityGroupUtility.ScatteredPgInfo selected) {

        SJctrLdevUtility ldevUtil = getComUtility().getLdevUtility();
        SJctrPdevUtility pdevUtil = getComUtility().getPdevUtility();

        SJctrParityGroupUtility.PgPdevInfo representativePg = selected.getPgPdevs().get(0);
        SJmoPgDetail pg = representativePg.getPg();

        List<String> ids = new ArrayList<String>();
        for (SJctrParityGroupUtility.PgPdevInfo elem : selected.getPgPdevs()) {
            ids.add(ldevUtil.toArrayGroupDisplay(elem.getPg()));
        }

        // An unknown RAID level shows "N/A" with no suffix; a known level of a concatenated
        // candidate of 4 groups gets "*4" appended.
        SJctrParityGroupUtility.RaidLevel raidLevel = SJctrParityGroupUtility.RaidLevel.findByRmiValue(pg.getRaidLevel());
        String raidLevelText = "N/A";
        if (raidLevel != null) {
            raidLevelText = raidLevel.getDisplayName();
            if (selected.isConcatenatedPg()) {
                raidLevelText = raidLevelText + "*" + selected.getPgPdevs().size();
            }
        }

        // A missing CLPR shows "N/A" instead of being passed to toClprDisplay.
        String clprText = "N/A";
        if (selected.getClpr() != null) {
            clprText = ldevUtil.toClprDisplay(selected.getClpr());
        }

        String encText;
        // Only an encrypt value of 1 counts as enabled.
        if (representativePg.getEnc().getEncrypt() == 1) {
            encText = getComUtility().getGuidance("ENABLE");
        }
        else {
            encText = getComUtility().getGuidance("DISABLE");
        }

        String autoCopyBackText;
        // Copy-back shows ENABLE only when the representative group's mode equals the enabled
        // value.
        if (representativePg.getPg().getCopybackMode() == SJctrParityGroupUtility.RMI_VALUE_COPYBACK_ENABLED) {
            autoCopyBackText = getComUtility().getGuidance("ENABLE");
        }
        else {
            autoCopyBackText = getComUtility().getGuidance("DISABLE");
        }

        SJmoPdevDetail pdev = representativePg.getPdevs().get(0);

        getManageData().setData("COM_PGID", ldevUtil.toArrayGroupDisplay(pg));
        // All group IDs in candidate order, joined with ", " as the separator.
        getManageData().setData("COM_INTERLEAVED_PGID", SJctrParityGroupUtility.join(", ", ids));
        getManageData().setData("COM_DRIVE_KIND", pdevUtil.getStrDriveKind(pdev));
        getManageData().setData("COM_RDLV", raidLevelText);
        getManageData().setData("COM_DRIVE_TYPE_RPM", pdevUtil.getStrDriveTypeRPM(pdev));
        getManageData().setData("COM_CACHE_PARTITION", clprText);
        getManageData().setData("COM_ENCRYPTION", encText);
        getManageData().setData("COM_AUTO_COPYBACK", autoCopyBackText);
    }

}
