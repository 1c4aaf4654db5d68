package lanvivan.sn2.controller.wizard.ownership.com;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * Guidance lookup keys for the ownership wizard. Each constant is a {category, value name} pair
 * passed to getOwnerShipGuidanceStr. The arrays are shared, so callers must not change their
 * elements.
 */
public class SJctrOwnerShipGuidance {

	
	 /**
	  * Required key array length: category at index 0, value name at index 1.
	  */
	 private static final int GUID_KEY_LENGTH = 2;

	public SJctrOwnerShipGuidance() {
		super();
	}
	
	  /**
	   * @brief	 Get wizard guidance string
	   * @param util Utility controller
	   * @param keys id key::0 is category name a key::1 is value name.
	   * @return Guidance Message as String
	   */
	  public static String getOwnerShipGuidanceStr(SJctrComUtility util, String[] keys) {
	    // Returned unchanged when the key array has any other length, so callers that concatenate
	    // the result get nothing added instead of an error.
	    String str = ""; 
	    // A null key array throws NullPointerException here; this check guards only against wrong
	    // sizes.
	    if(keys.length == SJctrOwnerShipGuidance.GUID_KEY_LENGTH){
	      // util is dereferenced only on this path, so a null util fails only when the key pair
	      // has the right length.
	      str = util.getGuidance(keys[0], keys[1]);
	    }
	    return str; 
	  }
	  
	/* SUMMARY */
	/** Category - SUMMARY */
	public static final String[] SUMMARY
		= new String[] {"COMMON", "SUMMARY"};

	//コンポーネント
	/** Category - NUM_OF_DRV_CNTL_CHA */
	public static final String[] NUM_OF_DRV_CNTL_CHA
		= new String[] {"COMPONENT", "NUM_OF_DRV_CNTL_CHA"};

	/** Category - COMPONENTS */
	public static final String[] COMPONENTS
		= new String[] {"COMMON", "COMPONENTS"};
		
	/** Category - Chassis ID  */
	public static final String[] CHASSIS_ID
		= new String[] {"COMMON", "CHASSIS_ID"};

	/** Category - Chassis TYPE  */
	public static final String[] CHASSIS_TYPE
		= new String[] {"COMPONENT", "CHASSIS_TYPE"};
	
	/** Category - Chassis Bar */
	public static final String[] DKC_BAR
    	= new String[] {"COMMON", "DKC_BAR"}; 
	
	/** Category - DRV_CNTL_CHA */
	public static final String[] DRV_CNTL_CHA
    	= new String[] {"COMPONENT", "DRV_CNTL_CHA"}; 
		
	/** Category - Number of MP Blades */
	public static final String[] NUM_OF_MP_BLADES
    	= new String[] {"COMPONENT", "NUM_OF_MP_BLADES"}; 
    
    /** Category - ( */
	public static final String[] BRACKET_LEFT 
		= new String[] {"COMMON", "BRACKET_LEFT"};  
	
    /** Category - ) */
    public static final String[] BRACKET_RIGHT
    	= new String[] {"COMMON", "BRACKET_RIGHT"};

	/** Category - Processor Blade */
	public static final String[] PROCESSOR_BLADE
		= new String[] {"COMMON", "PROCESSOR_BLADE"};
		
    /** Category - MPB ID */
	public static final String[] MP_BLADE_ID
    	= new String[] {"COMMON", "MP_BLADE_ID"}; 
    

	/** Category - MP Bar */
	public static final String[] MP_BAR
    	= new String[] {"COMMON", "MP_BAR"}; 
    /** Category - MPB */
	public static final String[] MPB 
		= new String[] {"COMMON", "MPB"};
	
	/** Category - MPB of MPU */
	public static final String[] MPB_OF_MPU 
		= new String[] {"COMMON", "MPB_OF_MPU"};
	
	/** Category - ID of MPU */
	public static final String[] MP_BLADE_ID_OF_MPU 
		= new String[] {"COMMON", "MP_BLADE_ID_OF_MPU"}; 

    /** Category - MPB Name */
	public static final String[] MP_BLADE_NAME
    	= new String[] {"COMMON", "MP_BLADE_NAME"}; 

	/** Category - Cluster */
	public static final String[] CLUSTER
    	= new String[] {"COMMON", "CLUSTER"}; 

	/** Category - Auto Assignment */
	public static final String[] AUTO_ASSIGNMENT
    	= new String[] {"COMMON", "AUTO_ASSIGNMENT"}; 

	/** Category - Enabled */
	public static final String[] ENABLED
    	= new String[] {"COMMON", "ENABLED"}; 

	/** Category - Disabled */
	public static final String[] DISABLED
    	= new String[] {"COMMON", "DISABLED"}; 
    
	/** Category - Status */
	public static final String[] STATUS
    	= new String[] {"COMMON", "STATUS"}; 

	/** Category - NORMAL */
	public static final String[] NORMAL
    	= new String[] {"COMMON", "NORMAL"}; 

	/** Category - BLOCKED */
	public static final String[] BLOCKED
    	= new String[] {"COMMON", "BLOCKED"}; 
    
	/** Category - FAILED */
	public static final String[] FAILED2
    	= new String[] {"COMMON", "FAILED2"}; 
	/** Category - STS_WARNING */
	public static final String[] WARNING
    	= new String[] {"COMMON", "STS_WARNING"}; 
    
    /** Category - EDIT PROCESSOR BLADES */
	public static final String[] EDIT_PROCESSOR_BLADES 
		= new String[] {"COMMON", "EDIT_PROCESSOR_BLADES"};

	/** Category - EDIT MP BLADES */
	public static final String[] EDIT_MP_BLADES
	    = new String[]{"COMMON", "EDIT_MP_BLADES"};

	/** Category - DISP_DI_106S */
	public static final String[] DISP_DI_106S
    	= new String[] {"COMPONENT", "DISP_DI_106S"}; 
    /** Category - * */
    public static final String[] ASTERISK
    	= new String[] {"COMMON", "ASTERISK"};

	/** Category - DISP_DI_106C */
	public static final String[] DISP_DI_106C
		= new String[] {"COMPONENT", "DISP_DI_106C"}; 
    /** Category - Selected MP Blades */
	public static final String[] SELECTED_MP_BLADES
		= new String[] {"COMPONENT", "SELECTED_MP_BLADES"}; 
}
