/*
 * Builds the summary of the currently selected journal group on the Journals tab. makeModelDirect
 * registers a single unfiltered LDEV detail request. makeDataObject takes the selected group from
 * its data controller, which it casts to SJctrJnlInfoSelectDC, so the model must be owned by that
 * kind of controller. It writes "?" to all twelve fields, then overwrites them with text from the
 * remote replication utility when a group is selected. The LDEV detail list is used only for the
 * journal capacity.
 */
package lanvivan.sn2.controller.topwindow.replication.journals.journals;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.replication.journals.SJctrJnlInfoSelectDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * 
 * Summary Model of Journals on Journals tab.
 *
 */
public class SJctrJournalsJnlSummaryModel extends SJctrSimpleDataModel {

    /**
     * Data keys for the twelve summary fields; some constant names differ from the key strings
     * they hold, such as COM_JNL_VOLS holding "COM_NUM_OF_JNL_VOLS".
     */
    private static final String COM_JNL_ID = "COM_JNL_ID";
    private static final String COM_JNL_TYPE = "COM_JNL_TYPE";
    private static final String COM_LDEVATTR = "COM_LDEVATTR";
    private static final String COM_JNL_VOLS = "COM_NUM_OF_JNL_VOLS";
    private static final String COM_JNL_CAP = "COM_JNL_CAP";
    private static final String COM_DATA_VOLS = "COM_NUM_OF_DATA_VOLS";
    private static final String COM_DATA_CAP = "COM_DATA_CAP";
    private static final String COM_MP_ID = "COM_MP_ID";
    private static final String COM_CACHEINF = "COM_CACHEINF";
    private static final String COM_OVERFLOW = "COM_DATA_OVERFLOW_WATCH";
    private static final String COM_CACHE = "COM_CACHEMODE";
    private static final String COM_TIMER = "COM_TIMER_TYPE";

    /**
     * makeModelDirect
     * 
     * @see lanvivan.sn2.controller.com.model.SJctrSimpleDataModel#makeModelDirect()
     */
    @Override
    protected void makeModelDirect() {

        // kind (for LDEV detail)
        SJmoGetKind_IF kind = new SJmoGetLdevDetail();

        // range (null)
        SJmoGetRange_IF range = null;

        // filter (nothing)
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

        // Unlike the remote connections model, this override does not call super.makeModelDirect,
        // so this single LDEV detail request is all it adds to directList.
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

        // make wrapper
        directList.add(new SJctrGetDirectWrapper(direct));
    }

    /**
     * makeDataObject
     * 
     * @see lanvivan.sn2.controller.com.model.SJctrSimpleDataModel#makeDataObject()
     */
    @Override
    public void makeDataObject() {

        // journals info
        SJmoUniversalReplicatorJnlGrp jnlInfo = ((SJctrJnlInfoSelectDC) getDataController()).getSelectJnlInfo();
        // A missing selection is only logged; every field then keeps its "?" placeholder.
        if (null == jnlInfo) {
            logUty.putlog("makeDataObject", "Information of SJmoUniversalReplicatorJnlGrp data list is null.");
        }

        // Ldev detail
        List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>) getBasicDataMap().get(SJmoGetLdevDetail.class);
        // A missing LDEV list only affects journal capacity, which then stays "?" while the other
        // fields are still filled.
        if (null == ldevDetailList) {
            logUty.putlog("makeDataObject", "Information of SJmoLdevDetail is null.");
        }

        // register map information to data class
        SJctrDataObject summaryData = getManageData();

        // initialize
        summaryData.setData(COM_JNL_ID, "?");
        // Placeholders are written before any data checks, so each key has a value even when
        // jnlInfo is null or the capacity branch is skipped.
        summaryData.setData(COM_JNL_TYPE, "?");
        summaryData.setData(COM_LDEVATTR, "?");
        summaryData.setData(COM_JNL_VOLS, "?");
        summaryData.setData(COM_JNL_CAP, "?");
        summaryData.setData(COM_DATA_VOLS, "?");
        summaryData.setData(COM_DATA_CAP, "?");
        summaryData.setData(COM_MP_ID, "?");
        summaryData.setData(COM_CACHEINF, "?");
        summaryData.setData(COM_OVERFLOW, "?");
        summaryData.setData(COM_CACHE, "?");
        summaryData.setData(COM_TIMER, "?");

        // Every field below depends on the selected journal group; only COM_JNL_CAP also needs
        // ldevDetailList.
        if (null != jnlInfo) {
            // Both utilities are fetched only when a journal group exists and are shared by all
            // the field conversions below.
            SJctrRemoteReplicationUtility util = getComUtility().getRemoteReplicationUtility();
            SJctrCapacityUtility capUtil = getComUtility().getCapacityUtility();
            // Journal ID
            summaryData.setData(COM_JNL_ID, util.getJnlIdString(jnlInfo));
            // Type
            summaryData.setData(COM_JNL_TYPE, util.getJournalTypeString(jnlInfo));
            // LDEV Attribute
            summaryData.setData(COM_LDEVATTR, util.getAttributeString(jnlInfo));
            // Number of Journal Volumes
            summaryData.setData(
                    COM_JNL_VOLS,
                    util.getNumOfJournalVolString(jnlInfo)
                            + " "
                            + util.getMaxAllowedString(Integer
                                    .toString(2)));
            // Journal Capacity
            if (null != ldevDetailList) {
                // The only use of the LDEV detail list: the journal capacity is worked out from
                // the group together with the LDEV details.
                summaryData.setData(COM_JNL_CAP, util.getJournalCapacityString(jnlInfo, ldevDetailList, capUtil));
            }
            // Number of Data Volumes
            summaryData.setData(
                    COM_DATA_VOLS,
                    util.getNumOfDataVolString(jnlInfo)
                            + " "
                            + util.getMaxAllowedString(Integer
                                    .toString(8192)));
            // Data Capacity
            String strDataCap = util.getDataCapacityString(jnlInfo, capUtil, null);

            // When getValidty returns 2, the cylinder-unit capacity is shown first and the
            // default-unit text follows in parentheses. For example, default "A" and cylinder "B"
            // become "B (A)"; any other value shows only "A".
            if (2 == jnlInfo.getValidty()) {
                strDataCap =
                        util.getDataCapacityString(jnlInfo, capUtil, SJctrCapacityUtility.UNIT.CYL) + " "
                                + "(" + strDataCap + ")";
            }
            // Whichever of the two capacity forms was chosen above is stored.
            summaryData.setData(COM_DATA_CAP, strDataCap);
            // MP Blade ID
            summaryData.setData(COM_MP_ID, util.getMpBladeIdString(jnlInfo));
            // Inflow Control
            summaryData.setData(COM_CACHEINF, util.getInflowControlString(jnlInfo));
            // Data Overflow Watch
            String overflowWatch = util.getDataOverflowWatchString(jnlInfo);
            // The seconds suffix is added only to real values, so the "?" and "-" texts stay bare.
            // For example, "60" becomes "60 " plus the SECONDS guidance text.
            if (!overflowWatch.equals("?") && !overflowWatch.equals("-")) {
                overflowWatch = overflowWatch + " " + getComUtility().getGuidance("SECONDS");
            }
            // Stores the watch value, with the suffix when one was added.
            summaryData.setData(COM_OVERFLOW, overflowWatch);
            // Cache Mode
            summaryData.setData(COM_CACHE, util.getCacheModeString(jnlInfo));
            // Timer Type
            summaryData.setData(COM_TIMER, util.getTimerTypeString(jnlInfo));
        }

    }

}
