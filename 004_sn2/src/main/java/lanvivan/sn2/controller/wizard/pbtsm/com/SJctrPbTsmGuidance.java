package lanvivan.sn2.controller.wizard.pbtsm.com;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * Guidance keys, each a {category, value name} pair passed to getPbTsmGuidanceStr.
 */
public class SJctrPbTsmGuidance {
	
	/**
	 * Key arrays of any other length are not looked up.
	 */
	private static final int GUID_KEY_LENGTH = 2;

	/** Category - SLASH */
	public static final String[] SLASH
		= new String[] {"COMMON", "SLASH"};
	/** Category - BRACKET_L_LEFT */
	public static final String[] BRACKET_L_LEFT
		= new String[] {"COMMON", "BRACKET_L_LEFT"};
	/** Category - BRACKET_L_RIGHT */
	public static final String[] BRACKET_L_RIGHT
		= new String[] {"COMMON", "BRACKET_L_RIGHT"};
	/** Category - PERCENT */
	public static final String[] PERCENT
		= new String[] {"COMMON", "PERCENT"};
	/** Category - DELTA */
	public static final String[] DELTA
		= new String[] {"COMMON", "DELTA"};

	/** Category - GB */
	public static final String[] GB
		= new String[] {"COMMON", "GB"};
	/** Category - PL */
	public static final String[] PL
		= new String[] {"COMMON", "PL"};
	/** Category - POLICY */
	public static final String[] POLICY
		= new String[] {"COMMON", "POLICY"};
	/** Category - VOLUME */
	public static final String[] VOLUME
		= new String[] {"COMMON", "VOLUME"};
	/** Category - WEIGHTED_AVE */
	public static final String[] WEIGHTED_AVE
		= new String[] {"COMMON", "WEIGHTED_AVE"};	


	  /**
	   * @brief	 Get wizard guidance string
	   * @param util Utility controller
	   * @param keys id key::0 is category name a key::1 is value name.
	   * @return Guidance Message as String
	   */
	public static String getPbTsmGuidanceStr(SJctrComUtility util, String[] keys) {
	    // Returned when the key array is not exactly two long; a null array throws
	    // NullPointerException at the length check instead.
	    String str = ""; 
	    if(keys.length == SJctrPbTsmGuidance.GUID_KEY_LENGTH){
	      str = util.getGuidance(keys[0], keys[1]);
	    }
	    return str; 
	}  
}
