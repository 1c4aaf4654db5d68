/*
 * Creates the data controller for screen id 1025 and registers three models under the public key
 * strings: a summary model, a table model and an action menu model.
 */
package lanvivan.sn2.controller.topwindow.ownership.components;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

public class SJctrOwnerShipComponentsDC extends SJctrDataController {

	private final static int DISP_ID = 1025;
	public final static String KEY_SUMMARY = "COM_SUMMARY";
	public final static String KEY_TABLE = "COM_TABLE";
	public final static String KEY_ACTION_MENU = "COM_ACTION_MENU";

	public SJctrOwnerShipComponentsDC() throws SJcException{
		super(DISP_ID);
		// Models are registered only after the superclass constructor has run with the screen id.
		initDataModel();
	}

	private void initDataModel(){

		addDataObjectModel(KEY_SUMMARY, new SJctrOwnerShipComponentsSummaryModel());

		SJctrOwnerShipComponentsTableModel tableModel = new SJctrOwnerShipComponentsTableModel();

		addDataObjectModel(KEY_TABLE ,tableModel);
		addDataObjectModel(KEY_ACTION_MENU, new SJctrOwnerShipComponentsActionMenuModel());
	}
}
