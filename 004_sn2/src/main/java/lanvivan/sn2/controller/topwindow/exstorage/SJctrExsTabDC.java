/*
 * Sets up the external storage tab controller. The constructor passes its display id to the tab
 * base class, and initGuidance adds two tabs, each with a guidance label and the data controller
 * class behind it.
 */
package lanvivan.sn2.controller.topwindow.exstorage;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.topwindow.exstorage.path.SJctrExsExtPathsDC;
import lanvivan.sn2.controller.topwindow.exstorage.system.SJctrExsSystemsDC;

public class SJctrExsTabDC extends SJctrTabDataController {
	
	public static final String TAB_EXS_EXTSYSTEMS = "TAB_EXS_EXTSYSTEMS";
	public static final String TAB_EXS_EXTPATHS = "TAB_EXS_EXTPATHS";
	
	private static final int DISP_ID = 1052673;
	
	public SJctrExsTabDC() throws SJcException
	{
		super(DISP_ID);
	}

	/**
	 * Adds the systems tab first and the paths tab second, looking up each label by its guidance
	 * key.
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		String tabLabel;
		// External Storage Systems
		tabLabel = util.getGuidance("EXT_STORAGE_SYS");
		this.addTab(TAB_EXS_EXTSYSTEMS, tabLabel, SJctrExsSystemsDC.class);
		
		// External Paths
		tabLabel = util.getGuidance("EXT_PATHS");
		this.addTab(TAB_EXS_EXTPATHS, tabLabel, SJctrExsExtPathsDC.class);
	}
	
}
