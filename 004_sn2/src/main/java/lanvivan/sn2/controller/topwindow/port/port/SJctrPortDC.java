/*
 * Controls the port list screen. The constructor registers the summary, table and action-menu
 * models under fixed keys and listens for MAKE_EDITPORT from the menu. That message reads the
 * selected table rows and opens either the Fibre or the iSCSI edit-ports wizard, depending on the
 * port kind. getSelectionItem describes the current selection by sorted port display names for the
 * launch interface.
 */
package lanvivan.sn2.controller.topwindow.port.port;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLaunchDispItem;
import lanvivan.sn2.controller.com.SJctrLaunchInterface;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.port.SJctrPortSummaryModel;
import lanvivan.sn2.controller.wizard.lunm.editports.SJctrEditPortsSelectData;
import lanvivan.sn2.controller.wizard.lunm.editports.SJctrEditPortsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.editportsiscsi.SJctrEditIscsiPortsSubWizard;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

public class SJctrPortDC extends SJctrDataController implements SJctrLaunchInterface {

	/**
	 * Other classes use these keys to look the models up, for example the export listener finds
	 * the table through KEY_TABLE.
	 */
	public static final String KEY_TABLE = "COM_TABLE";
	public final static String KEY_SUMMARY = "COM_SUMMARY";
	public final static String KEY_ACTION_MENU = "COM_ACTION_MENU";

    /**
     * 画面ID
     */
    public static final int DISP_ID = 1793;

    /**
     * Screen identifier written into every launch item built by getSelectionItem.
     */
    private static final String STR_DISP_ID = "V7-1";

	/**
	 * データモデルオブジェクト構築<br/>
	 */
	private void initDataObjectModel(){

		this.addDataObjectModel(KEY_SUMMARY, new SJctrPortSummaryModel());
		SJctrPortTableModel tbl = new SJctrPortTableModel();
		this.addDataObjectModel(KEY_TABLE, tbl);
        this.addDataObjectModel(KEY_ACTION_MENU, new SJctrPortActionMenuModel());
	}

	/**
	 * コンストラクタ<br/>
	 * @throws SJcException
	 */
	public SJctrPortDC() throws SJcException {

		super(DISP_ID);

		// The models are registered right after the base constructor has run with the screen ID,
		// so they exist before any message can arrive.
		this.initDataObjectModel();

		this.initListener();

	}

	public enum PORT_NOTIFY_STATE implements SJctrNotifyState{
		MAKE_EDITPORT,
	}

	private void initListener() {

	    SJctrMessageEventListener editportlistener;
	    editportlistener = new SJctrMessageEventListener() {
	        public void doMessageAction(SJctrMessageEvent me, SJctrDataObjectModel<?> popModel) {
	            makeEditPort(me, popModel);
	        }
	    };
	    this.addMessageEventListener(PORT_NOTIFY_STATE.MAKE_EDITPORT, editportlistener);
	}

    /**
     * Collects the SPort of every selected row into one select-data object and opens a wizard for
     * it; the result is registered as a display to update.
     */
    private void makeEditPort(final SJctrMessageEvent me, final SJctrDataObjectModel<?> popModel) {

        SJctrTableDataModel table = (SJctrTableDataModel) this
                .getDataObjectModel(SJctrPortDC.KEY_TABLE);

        List<Object> selectedRowList = table.getSelectedRowData();

        // With nothing selected the method only logs, and no wizard opens.
        if (selectedRowList.size() == 0) {
            getLogUty().putlog("makeEditPort", "not selected");
            return;
        }

        // Stays null until the first row decides the port type: true means Fibre, false means
        // iSCSI.
        Boolean fibreFlg = null;

        List<SJctrEditPortsSelectData> selecteList = new ArrayList<SJctrEditPortsSelectData>(1);
        List<SJmoPortIndex> portIndexList = new ArrayList<SJmoPortIndex>(selectedRowList.size());
        SJctrEditPortsSelectData selectData;
        selectData = new SJctrEditPortsSelectData();
        for (Object selectRow : selectedRowList) {

            SJmoPortDetail portDtl = (SJmoPortDetail) selectRow;

            // Only the SPort value is copied into the index passed to the wizard.
            SJmoPortIndex portIndex = new SJmoPortIndex();
            portIndex.setSPort(portDtl.getSPort());

            portIndexList.add(portIndex);

            if (fibreFlg == null) {

                // 種別5はiSCSI
                if (portDtl.getByPortKindNo() == 5) {

                    fibreFlg = false;

                } else {

                    fibreFlg = true;

                }

            } else {
                // 種別5はiSCSI、種別2はFibre
                if ((fibreFlg == true)
                        && (portDtl.getByPortKindNo() == 5)

                        || (fibreFlg == false)
                        && (portDtl.getByPortKindNo() == 2)) {

                    // Rows that mix the two types fail the whole action. For kinds [2, 5], the
                    // first row sets true and the second row (kind 5) throws here. After a Fibre
                    // first row only kind 5 is rejected, and after an iSCSI first row only kind 2
                    // is rejected.
                    getLogUty().putlog("makeEditPort", "both Fibre and iSCSI were selected");

                    SJctrError err = new SJctrError(10, 22, 206519);
                    throw err.createException();

                }

            }

        }

        selectData.setData(portIndexList);

        selecteList.add(selectData);

        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // The wizard looks up its input under the select-data class name; the list holds the
        // single entry built above.
        param.put(SJctrEditPortsSelectData.class.getName(), selecteList);

        SJctrRelatedDispDataObject wizardRelated;
        // Cannot be null here, because at least one row was processed.
        if (fibreFlg) {

            wizardRelated = createWizard(SJctrEditPortsSubWizard.class,
                    param);

        } else {

            wizardRelated = createWizard(SJctrEditIscsiPortsSubWizard.class,
                    param);

        }

        this.addUpdateDisp(wizardRelated);

    }

	/** {@inheritDoc}
	 *
	 * 選択項目全てをキーから作る
	 */
	public SJctrLaunchDispItem getSelectionItem() {

		SJctrTableDataModel table = (SJctrTableDataModel)this.getDataObjectModel(KEY_TABLE);
		List<Object> selectedRowList = table.getSelectedRowData();
        int selectListSize = selectedRowList.size();
		if( selectListSize==0 ){
		    SJctrLaunchDispItem dispSelItem;
            // With no selection the item still has count 1 and a single entry whose name and value
            // are both null.
            dispSelItem = new SJctrLaunchDispItem(STR_DISP_ID, 1);//件数は1で固定
	        dispSelItem.addSelItem(null, null);
	        return dispSelItem;
		}

		String itemName;
		ArrayList<String> portlist = new ArrayList<String>();
		for(Object selectRow: selectedRowList){
			SJmoPortDetail portDtl = (SJmoPortDetail)selectRow;
			itemName = portDtl.getStrPortDisplayName();
			portlist.add(itemName);
		}
        // 表示名でソートする
        Collections.sort(portlist);

		// The count is the number of selected rows, which matches the number of "Port" entries
		// added below.
		SJctrLaunchDispItem dispSelItem = new SJctrLaunchDispItem(STR_DISP_ID, selectListSize);

		for(String selectRow: portlist){
		    dispSelItem.addSelItem("Port", selectRow);
		}
		return dispSelItem;
	}

}
