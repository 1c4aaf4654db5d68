/*
 * Data controller for the pool volumes screen, created with display id 2306. The constructor
 * registers a table model and an action-menu model under fixed keys, then binds one handler to
 * each POOLVOLUMES_NOTIFY_STATE value. The action menu's listeners fire those states, and each
 * handler gets this controller so it can read the table and queue dialogs. It does so through the
 * two public helpers at the end.
 */
package lanvivan.sn2.controller.topwindow.pool.poolvol;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;

public class SJctrPoolVolumesDC
    extends SJctrPoolSelectDC {

	/** Disp id. */
	public final static int DISP_ID = 2306;

	/** KEY 1( table KEY ). */
	public final static String KEY_TABLE = "COM_TABLE";

	/** KEY 1( ACTION MENU KEY ). */
	public final static String KEY_ACTION_MENU = "COM_ACTION_MENU";

	/** Table row selection states. */
	public static final int NOT_SELECT = 0;
	public static final int SINGLE_SELECT = 1;

	/** Key for related data object. */
	public final static String KEY_CLASS_DISPID = "KEY_CLASS_DISPID";
	/**
	 * These keys name the lists that the shrink handler puts into the map it passes to
	 * createWizard: the display id, the selected pool and the selected pool volumes.
	 */
	public final static String KEY_CLASS_POOL_INDEX = "KEY_CLASS_POOL_INDEX";
	public final static String KEY_CLASS_POOLVOL_INDEX =
	    "KEY_CLASS_POOLVOL_INDEX";

	/** POOLVOLUMES_NOTIFY_STATE. */
	public enum POOLVOLUMES_NOTIFY_STATE implements SJctrNotifyState {
		/**
		 * Each constant gets exactly one handler in initListener. A new constant with no
		 * registration there would be fired by nothing and handled by nothing.
		 */
		MAKE_EXPANDPOOL,
		MAKE_SHRINKPOOL,
		MAKE_STOPSHRINKINGPOOLS,
		MAKE_EDITEXTERNALLDEVTIERRANK;
	}

	/**
	 * Constructor.
	 * @throws SJcException .
	 */
	public SJctrPoolVolumesDC()
	    throws SJcException {

		// The display id is passed up first, so the base controller is set up before any model or
		// listener is added.
		super(DISP_ID);

		//------------------------
		// make model
		//------------------------
		this.initDataModel();

		//------------------------
		// add listener
		//------------------------
		this.initListener();

	}

	/**
	 * initialize data model.
	 */
	private void initDataModel() {

		// Table Model
		this.addDataObjectModel(
		    KEY_TABLE,
		    new SJctrPoolVolumesTableModel());

		// Menu Model
		this.addDataObjectModel(
		    KEY_ACTION_MENU,
		    new SJctrPoolVolumesActionMenuModel());

	}

	/**
	 * initialize message listener.
	 */
	private void initListener() {

		// ExpandPool
		SJctrPoolVolumesEventExpandPool pvEvtExpdPool =
		    new SJctrPoolVolumesEventExpandPool(this);
		// Every handler is constructed with this controller, which it keeps and uses when its
		// event arrives.
		addMessageEventListener(
		    POOLVOLUMES_NOTIFY_STATE.MAKE_EXPANDPOOL, pvEvtExpdPool);

		// ShrinkPool
		SJctrPoolVolumesEventShrinkPool pvEvtShrkPool =
		    new SJctrPoolVolumesEventShrinkPool(this);
		addMessageEventListener(
		    POOLVOLUMES_NOTIFY_STATE.MAKE_SHRINKPOOL, pvEvtShrkPool);

		// StopShrinkingPools
		SJctrPoolVolumesEventStopShrinkingPools pvEvtStopShrkPool =
		    new SJctrPoolVolumesEventStopShrinkingPools(this);
		addMessageEventListener(
		    POOLVOLUMES_NOTIFY_STATE.MAKE_STOPSHRINKINGPOOLS,
		    pvEvtStopShrkPool);

		// EditExternalLdevTierRank
		SJctrPoolVolumesEventEditExternalLdevTierRank pvEvtEditTierRank =
		    new SJctrPoolVolumesEventEditExternalLdevTierRank(this);
		addMessageEventListener(
		    POOLVOLUMES_NOTIFY_STATE.MAKE_EDITEXTERNALLDEVTIERRANK,
		    pvEvtEditTierRank);

	}

	//////////////////////// for Event ////////////////////

	/**
	 * add RelatedDispDataObject.
	 * @param related .
	 */
	public void addUpdateDispFromPLPVol(SJctrRelatedDispDataObject related) {
		// Public wrapper over the inherited addUpdateDisp. Event handlers call it to queue a
		// wizard or dialog for display.
		this.addUpdateDisp(related);
	}

	/**
	 * Get the pool utility from the common utility.
	 * @return poolUtil SJctrPoolUtility.
	 */
	public SJctrPoolUtility getPoolUtilityFromPLPVol() {
	    // The utility comes from getComUtility on each call and is not cached.
	    SJctrPoolUtility poolUtil = getComUtility().getPoolUtility();
	    return poolUtil;
	}
}
