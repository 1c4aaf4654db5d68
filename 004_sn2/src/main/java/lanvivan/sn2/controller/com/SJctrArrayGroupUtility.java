/*
 * Adds a set of string key constants to the string utility it extends. Its only constructor
 * forwards the data change model, the guidance handler and the message handler unchanged to the
 * parent, so all behaviour comes from the parent class.
 */
package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;

public class SJctrArrayGroupUtility extends SJctrStringUtility
{
	/**
	 * A constant's name and its string value do not always match, for example KEY_COL_CAP_FREE
	 * holds COM_COL_ARYCAP_FREE and KEY_COL_RGP holds COM_COL_RSGNAME. Match keys against the
	 * value rather than the name.
	 */
	public static final String KEY_COL_ARYGRP       = "COM_COL_ARYGRP";
	public static final String KEY_COL_RAIDLEV      = "COM_COL_RAIDLEV";
	public static final String KEY_COL_BASEEMUTYPE  = "COM_COL_BASE_EMU";
	public static final String KEY_COL_CAP          = "COM_COL_CAP";
	public static final String KEY_COL_CAP_FREE 	= "COM_COL_ARYCAP_FREE";
	public static final String KEY_COL_CAP_TOTAL	= "COM_COL_ARYCAP_TOTAL";
	public static final String KEY_COL_NUM          = "COM_COL_NUM";
	public static final String KEY_COL_NUM_UN       = "COM_COL_NUM_UNALLOCATED";
	public static final String KEY_COL_NUM_OF_LDEV  = "COM_COL_NUM_OF_LDEV";
	public static final String KEY_COL_DRIVERPM     = "COM_COL_DRIVETYPE_RPM";
	public static final String KEY_COL_DRIVETYPE    = "COM_COL_DRIVETYPE";
	public static final String KEY_COL_ENCKEY       = "COM_COL_ENCRIPTION";
	public static final String KEY_COL_STATUS       = "COM_COL_STATUS";
	public static final String KEY_COL_PROTECTION   = "COM_COL_PROTECTION";
	public static final String KEY_COL_RGP          = "COM_COL_RSGNAME";
	public static final String KEY_COL_PGATTR       = "COM_COL_PGATTR";
	public static final String KEY_COL_DRIVEBOX     = "COM_COL_DRIVEBOX";
	public static final String KEY_COL_LOCATION     = "COM_COL_LOCATION";
	public static final String KEY_COL_CLPR         = "COM_COL_CLPR";
	public static final String KEY_COL_COPYBACKODE  = "COM_COL_COPYBACKMODE";
	public static final String KEY_COL_DRIVEBOXTYPE = "COM_COL_DRIVEBOXTYPE";
	public static final String KEY_COL_DRIVEKIND    = "COM_COL_DRIVEKIND";
	/**
	 * Keeps no state of its own beyond what the parent constructor stores.
	 */
	public SJctrArrayGroupUtility(SJmoDataChange data, SJcGuidanceHandleInterface guide, SJcMessageHandleInterface message) {
		super(data, guide, message);
	}
}
