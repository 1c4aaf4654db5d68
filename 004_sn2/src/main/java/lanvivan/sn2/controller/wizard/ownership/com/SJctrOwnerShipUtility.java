/*
 * Turns raw ownership values (chassis id, MP blade id, auto-assignment flag, status code) into
 * display strings by fetching label text through SJctrOwnerShipGuidance keys and appending the id.
 * The chassis and blade id methods check SJctrDataController.isHM(): on HM, blade unit numbers are
 * mapped to unit ids and shown in decimal, otherwise in hex. Unrecognised values give "?" or, for
 * status, the failed label.
 */
package lanvivan.sn2.controller.wizard.ownership.com;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;

public class SJctrOwnerShipUtility {

	/** OWNERSHIP_FIXEDMPSTAT_LEADTIME */
	public static final int OWNERSHIP_FIXEDMPSTAT_LEADTIME = 2;
	
	/** Function Id */
	public static final int FUNC_OWNER_SHIP = 0xCB;
	
	/** Module Id - HIC */
	public static final int MODULE_HIC = 0x05;

	/** Module Id - CTR */
	public static final int MODULE_CTR = 0x16;

	/** Normal */
	public static final int EC_NORMAL = 0x00;

	/** EC_START_EDIT_MP_BLADES_ERR */
	public static final int EC_START_EDIT_MP_BLADES_ERR = 107001;
	
	/** EC_START_EDIT_MP_BLADES_CONFIRM_ERR */
	public static final int EC_START_EDIT_MP_BLADES_CONFIRM_ERR = 107001;

	/** MPU number */
	private static final int MP_UNIT_NO_0 = 0;

	/** MPU number */
	private static final int MP_UNIT_NO_1 = 1;

	/** MPU number */
	private static final int MP_UNIT_NO_2 = 2;

	/** MPU number */
	private static final int MP_UNIT_NO_3 = 3;

	/** MPU ID(HM) */
	private static final int MP_UNIT_ID_10 = 10;

	/** MPU ID(HM) */
	private static final int MP_UNIT_ID_11 = 11;

	/** MPU ID(HM) */
	private static final int MP_UNIT_ID_20 = 20;

	/** MPU ID(HM) */
	private static final int MP_UNIT_ID_21 = 21;

	/**
	 * Returned by convertMpUnitNoToMpUnitId for any number outside 0 to 3; toMpBladeIdDisplay
	 * shows "?" for it.
	 */
	private static final int INVALID_VALUE = -1;

	/**
	 * Passed to toHexString when formatting non-HM blade ids.
	 */
	public static final int MPBID_DIGIT = 1;

	public static String toChassisIdDisplay(SJctrComUtility util, int iChaId){
		
		String strDispString = "?";
		String strDkcbar = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr
			(util, SJctrOwnerShipGuidance.DKC_BAR);

		// The "?" start value is always overwritten: on HM the result is the DKC bar text alone,
		// otherwise the decimal id is appended, e.g. id 1 gives bar text + "1".
		strDispString = strDkcbar;

		if(!SJctrDataController.isHM()){
			strDispString += String.valueOf(iChaId);
		}
		
		return strDispString;
	}
	
	public static String toMpBladeIdDisplay(SJctrComUtility util, int mpBladeId){
		
		String strDispString = "?";
		String strDkcbar = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr
			(util, SJctrOwnerShipGuidance.MPB);

		// On HM the argument is a unit number, e.g. 2 becomes 20 and 5 becomes -1.
		if(SJctrDataController.isHM()){
			mpBladeId = convertMpUnitNoToMpUnitId(mpBladeId);
		}
		
		String idStr = "?";
		
		// A -1 id, whether from conversion or passed in directly on non-HM, shows as the MPB
		// prefix plus "?".
		if(mpBladeId != INVALID_VALUE){
			if(SJctrDataController.isHM()){
				idStr = String.valueOf(mpBladeId);
			}
			else{
				idStr = SJctrComUtility.toHexString(mpBladeId, MPBID_DIGIT, false);
			}
		}
		
		strDispString = strDkcbar + idStr;

		return strDispString;
	}
	
	public static String toAutoAssignmentDisplay(SJctrComUtility util, int fixedMpStat){
		
		String strDispString = "?";
		String strEnable =SJctrOwnerShipGuidance.getOwnerShipGuidanceStr
			(util, SJctrOwnerShipGuidance.ENABLED);
		String strDisable = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr
			(util, SJctrOwnerShipGuidance.DISABLED);
		// Only 1 and 0 are mapped; any other value leaves "?".
		switch(fixedMpStat){
			case 1: // enabled
				strDispString = strEnable;
				break;
			case 0: // disabled
				strDispString = strDisable;
				break;
		}

		return strDispString;
	}
	
	public static String toStatusDisplay(SJctrComUtility util, int status){
		
		String strDispString = "?";
		String strBlocked = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr
			(util, SJctrOwnerShipGuidance.BLOCKED);
		String strNormal = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr
			(util, SJctrOwnerShipGuidance.NORMAL);
		String strFailed = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr
			(util, SJctrOwnerShipGuidance.FAILED2);
		String strWarning = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr
			(util, SJctrOwnerShipGuidance.WARNING);
		// 4096 is normal, 4097 and 4098 are blocked, 4099 is warning; every other code, negatives
		// included, falls to failed, so this method never returns "?".
		switch(status){
			case 4096: // normal
				strDispString = strNormal;
				break;
			case 4097:
			case 4098: // blocked
				strDispString = strBlocked;
				break;
			case 4099: // warning
				strDispString = strWarning;
				break;
			default:
				strDispString = strFailed;
				break;
		}
		
		return strDispString;
	}

	public static boolean isEnableMpStat(int mpStat){
		boolean rtn = false;
		
		// Any value other than 1, not just 0, yields false.
		switch(mpStat){
		case 0: // disabled
			rtn = false;
			break;
		case 1: // enabled
			rtn = true;
			break;
		}
		
		return rtn;
	}
	
	public static String toMpBladeIdOfMpuDisplay(SJctrComUtility util, int mpBladeId){
		String strDkcbar = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr
			(util, SJctrOwnerShipGuidance.MPB_OF_MPU);
		
		// The id is appended in decimal with no HM conversion, unlike toMpBladeIdDisplay.
		String strDispString = strDkcbar + String.valueOf(mpBladeId);
		
		return strDispString;
	}
	
	public static int convertMpUnitNoToMpUnitId(int mpUnitNo){
		int mpUnitId = INVALID_VALUE;
		
		// Maps 0 to 10, 1 to 11, 2 to 20 and 3 to 21.
		switch(mpUnitNo){

			case MP_UNIT_NO_0 :
				mpUnitId = MP_UNIT_ID_10;
				break;
			case MP_UNIT_NO_1 :
				mpUnitId = MP_UNIT_ID_11;
				break;
			case MP_UNIT_NO_2 :
				mpUnitId = MP_UNIT_ID_20;
				break;
			case MP_UNIT_NO_3 :
				mpUnitId = MP_UNIT_ID_21;
				break;
		}
		
		return mpUnitId;
	}
}
