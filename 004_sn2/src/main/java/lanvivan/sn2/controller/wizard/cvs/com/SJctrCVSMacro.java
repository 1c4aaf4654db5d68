/*
 * Gathers shared constants into one interface that declares no methods and holds no mutable state.
 * It defines int and byte codes for check-box states, volume kinds, modes and statuses, numeric
 * limits for IDs, SSIDs and capacities, message numbers, string keys, and Class tokens naming
 * model query classes, data classes and wizard controller classes. A class that implements the
 * interface can use every name unqualified; other code writes SJctrCVSMacro.NAME. No call order
 * applies, because nothing here runs except field initialization.
 */
package lanvivan.sn2.controller.wizard.cvs.com;

import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.cvs.interruptverificationtask.SJctrInterruptVerificationTaskConfirmDC;
import lanvivan.sn2.controller.wizard.cvs.interruptverificationtask.SJctrInterruptVerificationTaskSubWizard;
import lanvivan.sn2.controller.wizard.cvs.verifyldevs.SJctrVerifyLDEVsConfirmDC;
import lanvivan.sn2.controller.wizard.cvs.verifyldevs.SJctrVerifyLDEVsConfirmData;
import lanvivan.sn2.controller.wizard.cvs.verifyldevs.SJctrVerifyLDEVsDC;
import lanvivan.sn2.controller.wizard.cvs.verifyldevs.SJctrVerifyLDEVsSubWizard;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetCuLdevIdInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelationbyPool;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevSecurityInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidSummary;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDvInfo;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.volume.SJmoCuLdevIdInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;
import lanvivan.sn2.model.data.volume.SJmoVdevDvInfo;

/**
 * Declares fields only. Every interface field is public, static and final whether or not those
 * words are written, so the repeated modifiers below change nothing. Primitive and String fields
 * set from constant expressions are copied into each class compiled against them, so changing one
 * of them needs those classes recompiled too.
 */
public abstract interface SJctrCVSMacro
{
	/**
	 * Four distinct ints, 0 to 3. They share values with NO_DATA and with the volume-type bytes,
	 * so a bare value does not show which group it belongs to.
	 */
	public static final int	CHEKBOX_YES				= 0;
	public static final int	CHEKBOX_NO				= 1;
	public static final int	ALL_NO					= 2;
	public static final int	ALL_DIABLE				= 3;

	/**
	 * NO_DATA is 0, the same as CHEKBOX_YES, LDEV_END and MIN_STARTLDEV, so it only has meaning
	 * next to the field it is compared with.
	 */
	public static final int	NO_DATA					= 0;

	/**
	 * Holds ten characters: backslash, slash, colon, semicolon, comma, asterisk, question mark,
	 * double quote, less-than and greater-than. Testing a char against the set means scanning all
	 * ten entries, and the order does not affect that scan.
	 */
	public static final char [] cannotUseChar		= {'\\','/',':',';',',','*','?','"','<','>'};

	public static final int MAX_LDEVNAME			= 32;
	public static final int	LDEVNAME_SET_COUNT		= 10;
	/**
	 * Kept as the two-character text "00" so the leading zero survives; Integer.parseInt on it
	 * gives 0.
	 */
	public static final String NODE_FIX				= "00";

	public static final int BOUNDARY_32				= 32;

	/**
	 * Byte codes from -1 to 2. LDEV_END is 0, so a newly created byte array, which Java fills with
	 * zeros, reads as LDEV_END in every slot.
	 */
	public static final byte LDEV_NO_SPACE			= -1;
	public static final byte LDEV_END				= 0;
	public static final byte LDEV_NO_RESTRICTION	= 1;
	public static final byte LDEV_RESTRICTION		= 2;

	/**
	 * MIN_STARTLDEV and MAX_ENDLDEV bound 0 to 255, which is 256 values. The four _64_ pairs split
	 * that range into contiguous inclusive blocks of 64. Block k (1 to 4) starts at 64*(k-1) and
	 * ends at 64*k-1; for example, block 3 runs from 128 to 191, which is 191-128+1 = 64 values.
	 */
	public static final short MIN_STARTLDEV			= 0;
	public static final short MAX_ENDLDEV			= 255;
	public static final short STARTLDEV_64_1		= 0;
	public static final short ENDLDEV_64_1			= 63;
	public static final short STARTLDEV_64_2		= 64;
	public static final short ENDLDEV_64_2			= 127;
	public static final short STARTLDEV_64_3		= 128;
	public static final short ENDLDEV_64_3			= 191;
	public static final short STARTLDEV_64_4		= 192;
	public static final short ENDLDEV_64_4			= 255;

	/**
	 * Byte codes 0 to 3. The AG_VOLTYPE_* ints below repeat 0 to 3, add FICON at 4 and NON at -1,
	 * and match these numerically for the first four values, though the names at 3 differ (HDP
	 * here, AOU there).
	 */
	public static final byte VOL_TYPE_BASIC			= 0;
	public static final byte VOL_TYPE_EXTERNAL		= 1;
	public static final byte VOL_TYPE_QS			= 2;
	public static final byte VOL_TYPE_HDP			= 3;

	/**
	 * String and int forms of the same bounds. Parsing "0004" and "FFFE" as hexadecimal gives 4
	 * and 65534, equal to INT_MIN_SSID and INT_MAX_SSID, so the two pairs only agree if they are
	 * edited together. For example, Integer.parseInt(MAX_SSID, 16) returns 0xFFFE.
	 */
	public static final String MIN_SSID				= "0004";
	public static final String MAX_SSID				= "FFFE";
	public static final int INT_MIN_SSID			= 0x0004;
	public static final int INT_MAX_SSID			= 0xFFFE;
	public static final short SSID_BOUNDARY_256		= 256;
	public static final short SSID_BOUNDARY_64		= 64;
	/**
	 * Inclusive ranges. Internal: 1 to 32 (32 values) and 1 to 16 (16 values). External: 101 to
	 * 16484 (16484-101+1 = 16384 values) and 1 to 4096 (4096 values).
	 */
	public static final int MIN_INTERNAL_FB4 		= 1;
	public static final int MAX_INTERNAL_FB4 		= 32;
	public static final int MIN_INTERNAL_PG			= 1;
	public static final int MAX_INTERNAL_PG			= 16;
	public static final int MIN_EXTERNAL_FB4 		= 101;
	public static final int MAX_EXTERNAL_FB4 		= 16484;
	public static final int MIN_EXTERNAL_PG			= 1;
	public static final int MAX_EXTERNAL_PG			= 4096;

	public static final int VDEV_INDEX				= 1;

	public static final byte CV_STATUS				= 2;
	public static final byte FREE_SPACE_STATUS		= 3;

	public static final short NO_PATH				= 0;
	public static final short NO_LUSE				= 1;

	public static final byte LDEV_SEC				= 1;

	/**
	 * Casting a value above 127 to byte wraps it to a negative number. READ_WRITE is -128, and
	 * LDEV_GUARD_STATUS_ALL_BITS_ON is -61 (bits 7, 6, 1 and 0 set). Comparing either with an int
	 * such as 0x80 fails after sign extension unless the byte is masked first, as in (READ_WRITE &
	 * 0xFF) == 0x80.
	 */
	public static final byte READ_WRITE				= (byte)0x80;
	public static final byte LDEV_GUARD_STATUS_ALL_BITS_ON	= (byte)0xC3;

	public static final byte FICON_DM				= 4;

	/**
	 * Two ints, 240 and 241, declared beside two strings. Nothing here links each int to its
	 * string, so any mapping between them lives in the code that uses them.
	 */
	public static final int OPEN_L					= 240;
	public static final int OPEN_M					= 241;
	public static final String OPEN_L_str			= "OPEN-L";
	public static final String OPEN_M_str			= "OPEN-M";

	/**
	 * Two distinct byte values, 0 and -1, under the same name stem; a test for one does not match
	 * the other.
	 */
	public static final byte NO_EMULATION_GROUP		= (byte)0;
	public static final byte NO_EMULATION_GROUP2	= (byte)-1;

	/**
	 * Both are -1, outside the 0 to 4 range of the AG_VOLTYPE_* codes, so -1 never collides with
	 * one of those type codes.
	 */
	public static final int ALL_NOTHING			= -1;
	public static final int AG_VOLTYPE_NON			= -1;

	public static final int AG_VOLTYPE_BASIC		= 0;
	public static final int AG_VOLTYPE_EXTERNAL		= 1;
	public static final int AG_VOLTYPE_QS			= 2;
	public static final int AG_VOLTYPE_AOU			= 3;
	public static final int AG_VOLTYPE_FICON		= 4;

	public static final int GAIBU_RAIDLEVEL			= 1;

	public static final int SLOT_OPENV				= 64;
	
	public static final int FUNC_ID_CVS 			= 30;
	public static final int MODURE_ID_CV 			= 22;

	/**
	 * Message numbers. Most are in 105xxx, and others fall in 107xxx, 205xxx, 206xxx, 207xxx and
	 * 208xxx. They are not in declaration order, so the next free number has to be found by
	 * searching the whole list.
	 */
	public static final int ERROR_SSID							= 105131;
	public static final int ERROR_LDEVID						= 105132;
	public static final int ERROR_SUCCESSION_INFORMATION		= 105133;
	public static final int ERROR_UNMOUNTING_LDEV				= 105134;
	public static final int ERROR_PATH_VOL						= 105135;
	public static final int ERROR_POOL_VOL						= 105136;
	public static final int ERROR_LDEV_SEC						= 105137;
	public static final int ERROR_MIGRATION_RESERVE				= 105138;
	public static final int ERROR_LUSE_VOL						= 105139;
	public static final int ERROR_REMOTE_VOL					= 105140;
	public static final int ERROR_JNL_VOL						= 105141;
	public static final int ERROR_LOCK_VOL						= 105142;
	public static final int ERROR_DRU_VRM_VOL					= 105143;
	public static final int ERROR_OPEM_LM						= 105144;
	public static final int ERROR_FICON_DM						= 105145;
	public static final int ERROR_ODM_VOL						= 105445;
	public static final int ERROR_TSE							= 105457;
	public static final int ERROR_NO_RELATION					= 105146;
	public static final int ERROR_BLOCKEAD						= 105147;
	public static final int ERROR_NO_FORMAT						= 105436;
	public static final int ERROR_SPACE							= 105148;
	public static final int ERROR_QS							= 105263;
	/**
	 * Holds 105133, the same number as ERROR_SUCCESSION_INFORMATION. A comparison cannot tell the
	 * two apart, and a switch cannot use both as case labels, because duplicate labels do not
	 * compile.
	 */
	public static final int ERROR_TSE_MIX						= 105133;
	public static final int ERROR_NODATA						= 105149;
	public static final int ERROR_NOTABLE						= 105150;
	public static final int ERROR_CONNECT						= 105151;
	public static final int ERROR_STSNOMAL						= 105152;
	public static final int ERROR_MINMAX						= 105153;
	public static final int ERROR_ZEROSIZE						= 105154;
	public static final int ERROR_NONUM							= 105155;
	public static final int ERROR_THPEXT						= 105156;
	public static final int ERROR_SELOVER						= 105159;
	public static final int ERROR_NOEQ_EMU						= 105160;
	public static final int ERROR_NOEQ_RDLV						= 105161;
	public static final int ERROR_NOTSET_LDEVNAME				= 105162;
	public static final int ERROR_NON_FREE						= 105163;
	public static final int ERROR_NOEQ_EMU_INIT					= 105164;
	public static final int ERROR_NOEQ_RDLV_INIT				= 105165;
	public static final int ERROR_NO_SET_PG_INIT				= 105166;
	public static final int ERROR_OPENLM_PG_INIT				= 105167;
	public static final int ERROR_NO_LDEVID_INIT				= 105168;
	public static final int ERROR_POOL_CAP_OVER					= 105189;
	public static final int ERROR_SEL_TABLE						= 105169;
	public static final int ERROR_SEL_PGS						= 105170;
	public static final int ERROR_CONTRADICTION					= 105171;
	public static final int ERROR_NOFREE						= 105172;
	public static final int ERROR_NO_SET_DATA					= 105173;
	
	public static final int ERROR_LDEVNAME_OVER					= 105174;
	public static final int ERROR_LDEVNAME_NOT_STRING			= 105175;
	public static final int ERROR_LDEVNAME_STARTAT_CHAR			= 105176;
	public static final int ERROR_LDEVNAME_STARTAT_9OVER		= 105177;
	public static final int ERROR_NO_SET_LBA_INIT				= 105313;
	
	public static final int ERROR_NO_BLOCKEAD					= 105178;
	public static final int ERROR_NORMAL						= 105179;
	public static final int ERROR_HIHSM							= 105180;
	public static final int ERROR_QUICKFORMAT					= 105181;
	public static final int ERROR_NEWSSID						= 105182;
	public static final int ERROR_CHKSSID						= 105183;
	public static final int WARNING_QUICKFORMAT					= 105184;
	
	public static final int ERROR_SELECTPOOL_MIX				= 105185;
	public static final int ERROR_SELECTPOOL_MAX				= 105186;
	public static final int ERROR_SELECTPOOL_NOTNORMAL			= 105187;
	public static final int ERROR_NO_LDEVID_POOL				= 105188;
	
	public static final int	ERROR_CHANGE_SSID_MIN				= 105233;
	public static final int ERROR_CHNGE_SSID_REPETITION			= 105232;
	public static final int ERROR_SHRED_SETTING					= 105191;
	public static final int ERROR_SHRED_CANCEL					= 105192;
	public static final int ERROR_NO_SETTING					= 105193;
	public static final int ERROR_FORMAT						= 105194;
	public static final int ERROR_QFORMAT						= 105195;
	public static final int ERROR_SHREDDING						= 105231;
	
	public static final int ERROR_CONTRADICTION2				= 105248;
	public static final int	ERROR_SELECT_FREE7					= 105249;
	public static final int ERROR_RESOURCE_OPERATING			= 205146;
	public static final int ERROR_SELECTBASE_MIX				= 105250;
	public static final int ERROR_SELECT_EXTERNAL				= 205125;
	public static final int ERROR_SELECT_PG_WITHNOLDEV			= 205124;
	public static final int ERROR_NO_PG_DETAIL					= 205123;
	public static final int ERROR_DRU_VRM_PG					= 205122;
	public static final int ERROR_EXPORTFILE					= 105259;
	public static final int ERROR_POOL_EMU_MIX					= 105312;
	public static final int ERROR_RSG_LDEV						= 105299;
	public static final int ERROR_RSGPG							= 105300;
	public static final int ERROR_RSG_LDEVPG					= 105301;
	public static final int ERROR_RSG_LDEV_IN_PG				= 105302;
	public static final int ERROR_RSG_LDEVPOOLVOL				= 105308;
	public static final int ERROR_RSG_LDEVPOOL					= 105309;
	
	public static final int WARNING_SELPG						= 105314;
    public static final int WARNING_TSECREATE					= 105435;
    public static final int ERROR_NONBLOCK_PG           		= 105437;
    public static final int ERROR_ACCSESS_PG           			= 105438;
    public static final int ERROR_POOL_PG						= 105439;
    public static final int ERROR_JNL_PG						= 105440;
    public static final int ERROR_LOCK_PG						= 105441;
    public static final int ERROR_ODM_PG						= 105446;
    public static final int ERROR_REMOTE_PG						= 205014;
    public static final int ERROR_NO_FORMAT_PG					= 205015;
    public static final int ERROR_BLOCK_PG						= 205139;
	
    public static final int ERROR_RELOCATIONNG					= 105458;
    public static final int	ERROR_RADIO							= 105459;
	public static final int WARNING_CAPNG						= 105456;
	public static final int WARNING_FREEZERO					= 105448;
	public static final int WARNING_MAKELDEVNG					= 105449;
	public static final int WARNING_MAKELDEVNG2					= 105450;
	public static final int WARNING_NONLDEVID					= 105451;
	public static final int WARNING_NONVVOL						= 105452;
	public static final int WARNING_NOREMLDEVID					= 105453;
	public static final int WARNING_PGLDEVMAX					= 105454;
    public static final int WARNING_POOLSBSCNO					= 105455;
	/**
	 * Holds 105456, the same as WARNING_CAPNG above, so a check against either one also matches
	 * the other.
	 */
	public static final int WARNING_FREEZERO2					= 105456;
	public static final int WARNING_4TBOVER						= 105460;
		
	public static final int ERROR_SSIDOVER						= 105473;
	
	public static final int ERROR_LOGIC_ERROR_CHECK2			= 107002;
	public static final int ERROR_PG_NG_SHRED					= 205016;
	public static final int ERROR_PG_NG_RESTORE					= 205017;
	public static final int ERROR_PG_NG_BLOCK					= 205018;
	public static final int WARNING_QF							= 205071;

	public static final int ERROR_NG_INTERRUPTFORMATTASK		= 205101;
	public static final int	ERROR_NG_INTERRUPTSHREDDINGTASK		= 205102;
	public static final int ERROR_PG_NG_FORCERESTORE			= 205103;
	
	/**
	 * ERROR_NO_VERIFIABLE_LDEVS through WARNING_SOME_LDEVS_NOT_VERIFIED form the consecutive run
	 * 205126 to 205131. The 206xxx, 207xxx and 208xxx numbers sit next to them in the same group.
	 */
	public static final int ERROR_NG_INTERRUPTVERIFICATIONTASK		= 206001;
	public static final int	ERROR_NO_VERIFIABLE_LDEVS				= 205126;
	public static final int ERROR_MORE_THAN_16_TABLE_ROWS_SELECTED	= 205127;
	public static final int ERROR_PG_INCLUDES_NON_NORMAL_VOLS		= 205128;
	public static final int ERROR_NON_NORMAL_VOL_SPECIFIED			= 205129;
	public static final int WARNING_NO_NORMAL_OR_QF_LDEV_IN_PG		= 205130;
	public static final int WARNING_SOME_LDEVS_NOT_VERIFIED			= 205131;
	public static final int	ERROR_VERIFY_ABNORMAL_END				= 208001;
	public static final int ERROR_VERIFY_INTERRUPTED				= 208002;
	public static final int ERROR_UNEXPECTED_ERROR					= 207001;
	public static final int WARNING_POOLVOLFMT_PG					= 205094;
	public static final int WARNING_POOLVOLFMT_LDEV					= 205095;
	public static final int WARNING_DPVOLRESTORE					= 205096;
	
	/**
	 * Four ints, 0 to 3. MODE_AOU is 2 while AG_VOLTYPE_AOU is 3, so the two sets cannot be
	 * swapped for each other.
	 */
	public static final int MODE_JISHA = 0;
	public static final int MODE_COW   = 1;
	public static final int MODE_AOU   = 2;
	public static final int MODE_TASHA = 3;

	public static final int PG_MAX					= 2048;

	/**
	 * Two inclusive ranges of 32 values each: 65 to 96, and 16485 to 16516. EXGID_AOU is
	 * MAX_EXTERNAL_FB4 + 1 (16484 + 1), so it starts right after the external range above.
	 */
	public static final int	EXGID					= 65;
	public static final int	EXGID_MAX				= 96;
	
	public static final int	EXGID_AOU				= 16485;
	public static final int	EXGID_AOU_MAX			= 16516;
	
	/**
	 * 65536 is 2 to the power 16.
	 */
	public static final int MAKE_VVOLGROUP_CNT		= 65536;

	/**
	 * 2 * 48000 is folded at compile time to 96000, and MINSIZE_HDP below has the same value.
	 * MAXSIZE_QS and DPPAIR_MAXSIZE are both 8589934592, which is 2 to the power 33. That is
	 * larger than Integer.MAX_VALUE, so the literal needs its L suffix to compile.
	 */
	public final static long MINSIZE_QS				= (2 * 48000);
	public final static long MAXSIZE_QS				= 8589934592L;
	public final static long DPPAIR_MAXSIZE			= 8589934592L;
	/**
	 * Counts from 1 to 65280 inclusive. 65280 equals 255 * 256, and MAXNUM_HDP below uses the same
	 * upper limit.
	 */
	public final static int MINNUM_QS				= 1;
	public final static int MAXNUM_QS				= 65280;

	/**
	 * POOLKIND_QS is 1 and POOLKIND_HDP below is 2, so the two pool kinds have distinct byte
	 * codes.
	 */
	public final static byte POOLKIND_QS			= 1;

	/**
	 * GUID_BLOCK holds "BLOCK2", not "BLOCK", so a comparison written with a literal instead of
	 * the constant can miss it.
	 */
	public final static String GUID_TB				= "TB";
	public final static String GUID_GB				= "GB";
	public final static String GUID_MB				= "MB";
	public final static String GUID_BLOCK			= "BLOCK2";
	public final static String GUID_CYL				= "CYL";
	public final static String GUID_ANY             = "ANY";
	
	/**
	 * All five format-type strings are distinct, even across the blank line, so an equals test
	 * matches exactly one of them.
	 */
	public final static String FMTTYPE_QF			= "QUICK_FORMAT";
	public final static String FMTTYPE_WCB			= "WRITE_TO_CTRL_BLK";
	public final static String FMTTYPE_NONF			= "NOT_FORMAT";
	
	public final static String FMTTYPE_NORMALF			= "NORMAL_FORMAT";
	public final static String FMTTYPE_PGF				= "PG_FORMAT";

	/**
	 * MINSIZE_HDPMF and MAXSIZE_HDPMF are bounds separate from MINSIZE_HDP and MAXSIZE_HDP.
	 * 459916800 is an int literal widened to long, which compiles because it is below
	 * Integer.MAX_VALUE. 128856236544 is above that limit and needs the L suffix.
	 */
	public final static long MINSIZE_HDP			= (2 * 48000);
	public final static long MINSIZE_HDPMF			= 1740L;
	public final static long MAXSIZE_HDP			= 128856236544L;
	public final static long MAXSIZE_HDPMF			= 459916800;
	public final static int MINNUM_HDP				= 1;
	public final static int MAXNUM_HDP				= 65280;
	/**
	 * 63232 is 2048 lower than MAXNUM_HDP's 65280.
	 */
	public final static int MAXNUM_HDPRELATION		= 63232;

	public final static byte POOLKIND_HDP			= 2;


	/**
	 * Screen IDs are written partly in decimal and partly in hex. EDIT_DISP_ID 17826065 is
	 * 0x1100111, and EDIT_CONFIRM_DISP_ID 17826079 is 0x110011F. Each screen/confirm pair here
	 * differs by 0xE: 0x1002201 and 0x100220F, 0x1101971 and 0x110197F, and likewise the edit
	 * pair.
	 */
	public final static int EDIT_DISP_ID		= 17826065;
	public final static int EDIT_CONFIRM_DISP_ID= 17826079;
	public final static int DELETE_LOGICAL_CONFIRM_DISP_ID= 17870921;
	
	public final static int RESET_ARRAY_GROUP_DISP_ID = 0x1002201;
	public final static int EDIT_INFOR_MATION_DISP_ID = 0x1002202;
	public final static int RESET_CONFIRM_DISP_ID = 0x100220F;

	public final static int VERIFY_LDEVS_DISP_ID = 0x1101971;
	public final static int VERIFY_LDEVS_CONFIRM_DISP_ID = 0x110197F;
	public final static int INTERRUPT_VERIFICATION_TASK_CONFIRM_DISP_ID = 0x110B150;

	/**
	 * Class literals are not compile-time constants, so these fields are read at run time instead
	 * of being copied into callers. Each named class must be on the class path when the interface
	 * is initialized.
	 */
	public final static Class<?> KEY_CLASS_LDEVINDEX	= SJmoLdevIndex.class;
	public final static Class<?> KEY_CLASS_LDEVDETAIL	= SJmoLdevDetail.class;
	public final static Class<?> KEY_CLASS_PGINDEX		= SJmoPgIndex.class;
	public final static Class<?> KEY_CLASS_PGDETAIL		= SJmoPgDetail.class;
	public final static Class<?> KEY_CLASS_VDEVDETAIL	= SJmoVdevDetail.class;
	public final static Class<?> KEY_CLASS_VDEVDV		= SJmoVdevDvInfo.class;
	public final static Class<?> KEY_CLASS_SSIDDETAIL	= SJmoSsidDetail.class;
	public final static Class<?> KEY_CLASS_PDEVDETAIL	= SJmoPdevDetail.class;
	/**
	 * SJctrLDEVDetail has no import, so it resolves to a class in this same package.
	 */
	public final static Class<?> KEY_CLASS_CLONELDEVDETAIL	= SJctrLDEVDetail.class;
	public final static Class<?> KEY_CLASS_CLONELDEVID	= SJmoCuLdevIdInfo.class;
	/**
	 * Holds SJmoSsidDetail.class, the same class as KEY_CLASS_SSIDDETAIL, so the two fields are
	 * equal by identity.
	 */
	public final static Class<?> KEY_CLASS_CLONESSID	= SJmoSsidDetail.class;
	public final static Class<?> KEY_CLASS_VERIFYLDEVSDC			= SJctrVerifyLDEVsDC.class;
	public final static Class<?> KEY_CLASS_VERIFYLDEVS_CONFIRMDC	= SJctrVerifyLDEVsConfirmDC.class;
	public final static Class<?> KEY_CLASS_VERIFY_LDEVS				= SJctrVerifyLDEVsConfirmData.class;
	/**
	 * With a bounded wildcard type, getDeclaredConstructor().newInstance() on these fields yields
	 * an SJctrSubWizard without a cast. Assigning a class outside that hierarchy would not
	 * compile.
	 */
	public final static Class<? extends SJctrSubWizard> KEY_CLASS_VERIFY_LDEVS_SUBWIZARD = SJctrVerifyLDEVsSubWizard.class;
	public final static Class<? extends SJctrSubWizard> KEY_CLASS_INTERRUPT_VERIFICATION_TASK_SUBWIZARD = SJctrInterruptVerificationTaskSubWizard.class;
	public final static Class<?> KEY_CLASS_INTERRUPT_VERIFICATION_TASK_CONFIRMDC = SJctrInterruptVerificationTaskConfirmDC.class;
	public final static Class<?> KEY_CLASS_GETCULDEVID		= SJmoGetCuLdevIdInfo.class;
	public final static Class<?> KEY_CLASS_GETSSIDDETAIL	= SJmoGetSsidDetail.class;
	public final static Class<?> KEY_CLASS_GETSSIDSUMMARY	= SJmoGetSsidSummary.class;

	public final static Class<?> KEY_CLASS_GETLDEVSEC		= SJmoGetLdevSecurityInfo.class;
	public final static Class<?> KEY_CLASS_GETLDEVGUARD		= SJmoGetLdevGuardInfo.class;
	public final static Class<?> KEY_CLASS_GETLDEVDETAIL	= SJmoGetLdevDetail.class;
	public final static Class<?> KEY_CLASS_GETPGDETAIL		= SJmoGetPgDetail.class;
	public final static Class<?> KEY_CLASS_GETVDEVDETAIL	= SJmoGetVdevDetail.class;
	public final static Class<?> KEY_CLASS_GETVDEVDV		= SJmoGetVdevDvInfo.class;
	public final static Class<?> KEY_CLASS_GETPDEV			= SJmoGetPdevDetail.class;
	public final static Class<?> KEY_CLASS_GETHDPRELATION	= SJmoGetHDPRelation.class;
	public final static Class<?> KEY_CLASS_GETQSRELATION	= SJmoGetSnapshotVvolRelation.class;
	public final static Class<?> KEY_CLASS_GETPOOLDETAIL	= SJmoGetPoolDetail.class;
	public final static Class<?> KEY_CLASS_GETLDEVSTATUS	= SJmoGetLdevStatusInfo.class;
	public final static Class<?> KEY_CLASS_GETLDEVLUSEINFO	= SJmoGetLdevLuseInfo.class;
	public final static Class<?> KEY_CLASS_GETLDEVNICKNAMEINFO	= SJmoGetLdevNicknameInfo.class;
	public final static Class<?> KEY_CLASS_GETPOOLNAMEINFO	= SJmoGetPoolNameInfo.class;
	public final static Class<?> KEY_CLASS_GETPOOLVOLINFO	= SJmoGetPoolVolDetail.class;
	public final static Class<?> KEY_CLASS_GETRSGDETAIL		= SJmoGetRSGgetAllRsgs.class;
	
	public final static Class<?> KEY_CLASS_GETHUVMVDKC		= SJmoGetHUVMVirtualDkc.class;
	public final static Class<?> KEY_CLASS_GETHUVMVLDEV		= SJmoGetHUVMVirtualLdev.class;
	
	public final static Class<?> KEY_CLASS_PGSCATTEREDINFO	= SJmoGetPgScatteredInfo.class;

	/**
	 * The bound works as on the sub-wizard tokens, here with SJctrDialogDataController: instances
	 * come back typed as that class, and only its subclasses can be assigned.
	 */
	public final static Class<? extends SJctrDialogDataController> KEY_CLASS_ERROR_DATA_CONTROLLER	= SJctrErrorDataController.class;

	public final static String TITLE_EDITLDEVS		= "EDIT_LDEV";
	public final static String TITLE_DELETELDEV		= "DELETE_LDEV";

	public final static String KEY_SELECT_LDEV_INDEX	= "KEY_SELECT_LDEV_INDEX";
	public final static String KEY_SELECT_PG_INDEX		= "KEY_SELECT_PG_INDEX";

	/**
	 * The stored string is "KEY_SHRED_TASKCOMBINATION", which differs from the field name. Code
	 * that reads it through the constant gets that value, but a literal "KEY_DISP_ID" would not
	 * match.
	 */
	public final static String KEY_DISP_ID       = "KEY_SHRED_TASKCOMBINATION";


	/**
	 * Every key from here to KEY_LDEVNAMEINF starts with "COM_". Some pairs share a value:
	 * KEY_COMBO and KEY_THRESHOLD are both "COM_THRESHOLD", and KEY_LDEVNAME and KEY_LDEVNAMEINF
	 * are both "COM_LDEVNAME". In a map keyed by string, each such pair reaches the same entry.
	 */
	public final static String KEY_TABLE			= "COM_TABLE";
	public final static String KEY_COL_LDEVID		= "COM_COL_LDEVID";
	public final static String KEY_COL_LDEVNAME		= "COM_COL_LDEVNAME";
	public final static String KEY_COL_ARYGRP		= "COM_COL_ARYGRP";
	public final static String KEY_COL_EMUTYPE		= "COM_COL_EMUTYPE";
	public final static String KEY_COL_BASE_EMU		= "COM_COL_BASE_EMU";
	public final static String KEY_COL_LDEVCAP		= "COM_COL_LDEVCAP";
	public final static String KEY_COL_VOLTYPE		= "COM_COL_VOLTYPE";
	public final static String KEY_COL_FREEID		= "COM_COL_FREEID";
	public final static String KEY_COL_THRESHOLD	= "COM_COL_THRESHOLD";
	public final static String KEY_COL_RAIDLEV		= "COM_COL_RAIDLEV";
	public final static String KEY_COL_FMTTYPE		= "COM_COL_FMTTYPE";
	public final static String KEY_COL_SSID			= "COM_COL_SSID";
	public final static String KEY_COL_CAP			= "COM_COL_CAP";
	public final static String KEY_COL_DRIVERPM		= "COM_COL_DRIVERPM";
	public final static String KEY_TABLE_ARYGRP		= "COM_TABLE_ARYGRP";
	public final static String KEY_TABLE_LDEV		= "COM_TABLE_LDEV";
	public final static String KEY_COL_POOLNAME		= "COM_COL_POOLNAME";
	public final static String KEY_COL_LDEVATTR		= "COM_COL_LDEVATTR";
	public final static String KEY_TOTAL_CAPACITY	= "COM_TOTAL_CAPACITY";
	public final static String KEY_LDEVNAME			= "COM_LDEVNAME";
	public final static String KEY_THRESHOLDINF		= "COM_THRESHOLDGRP";
	public final static String KEY_CHECKBOX			= "COM_CHECKBOX";
	public final static String KEY_MPPKG			= "COM_MPPKG";
	public final static String KEY_FIX				= "COM_FIX";
	public final static String KEY_START			= "COM_START";
	public final static String KEY_DISPSTATE		= "COM_DISPSTATE";
	public final static String KEY_COMBO			= "COM_THRESHOLD";
	public final static String KEY_THRESHOLD		= "COM_THRESHOLD";
	public final static String KEY_NODE				= "COM_NODE";
	public final static String KEY_CU				= "COM_CU";
	public final static String KEY_LDEV				= "COM_LDEV";
	public final static String KEY_INTV				= "COM_INTV";
	public final static String KEY_NAME				= "COM_NAME";
	public final static String KEY_FMTTYPE			= "COM_FMTTYPE";
	public final static String KEY_SSID				= "COM_SSID";
	public final static String KEY_CHANGE_SSID		= "COM_CHGSSID_BTN";
	public final static String KEY_CHILD			= "COM_CHILD";
	public final static String KEY_LDEV_BTN			= "COM_LDEV_BTN";
	public final static String KEY_SSID_BTN			= "COM_SSID_BTN";
	public final static String KEY_EDTSSID_BTN		= "COM_EDTSSID_BTN";
	public final static String KEY_CHANGE_BTN		= "COM_CHANGE_BTN";
	public final static String KEY_MESSAGE			= "COM_MESSAGE";
	public final static String KEY_TOTAL_CAPA		= "COM_TOTAL_CAPA";
	public final static String KEY_LDEVNAMEINF		= "COM_LDEVNAME";

	public final static Class<?> KEY_CLASS_RELATION_BYPOOL			= SJmoGetHDPRelationbyPool.class;
	/**
	 * Holds SJmoGetHDPRelation.class, the same class as KEY_CLASS_GETHDPRELATION, so both names
	 * refer to one token.
	 */
	public final static Class<?> KEY_CLASS_HDPRELATION				= SJmoGetHDPRelation.class;
	public final static Class<?> KEY_CLASS_EXDVVOLPG				= SJmoGetExDVirtualPgInfo.class;
	public final static Class<?> KEY_CLASS_CLPR_INFO				= SJmoGetClprInfo.class;

	/**
	 * These two are ints, not string keys, despite the KEY_ prefix. The drive codes that follow
	 * are 0, 1 and 5, and no constant here takes 2 to 4.
	 */
	public final static int KEY_ALL_DISPLAY	= 2;
	public final static int KEY_LDEVNAME_ONLY	= 1;
	public final static int SAS_DRIVE = 0;
	public final static int SATA_DRIVE = 1;
	public final static int SSD_DRIVE = 5;
	
	/**
	 * Emulation names as strings. Constants and literals are interned, but strings built at run
	 * time are not, so use equals rather than == to compare against these.
	 */
	public final static String STR_OPENV = "OPEN-V";
	public final static String STR_3390A = "3390-A";
	public final static String STR_3390V = "3390-V";
	public final static String STR_6588A = "6588-A";
	
	public final static int POOLEMU_OPEN = 0;
	
	/**
	 * SLOT_BOUND_3390A is 25 * SLOT_BOUND_3390 (25 * 672 = 16800). CTRLCYL_TOTALCAP_3390A minus
	 * CTRLCYL_USERCAP_3390A is 1120 - 1113 = 7, equal to CTRLCYL_3390.
	 */
	public final static int SLOT_BOUND_3390A = 16800;
	public final static int SLOT_BOUND_3390 = 672;
	public final static int CTRLCYL_USERCAP_3390A = 1113;
	public final static int CTRLCYL_TOTALCAP_3390A = 1120;
	public final static int CTRLCYL_3390 = 7;
	public final static long MAXLBA_3390V_BASIC = 1457702400L;
	public final static long MAXLBA_3390V_EXTERNAL = 1944902400L;
	public final static long MAXLBA_6588A = 57002400L;
	
	public final static short SHORT_POOL_V02					= 1;
	public final static long MFHDP_1PAGE_VOLSIZE = 77952L;
	/**
	 * 114004800 equals 6786 * SLOT_BOUND_3390A (6786 * 16800) and is twice MAXLBA_6588A (2 *
	 * 57002400).
	 */
	public static final long BOUNDARY_3309A = 114004800L;
	/**
	 * HDPVMA_USERMAX + HDPVMA_VMAMAX = 6442082304 + 344064 = 6442426368, which is exactly
	 * CVDEVLBA_MAXTB, so changing one of the three breaks that sum.
	 */
	public final static long HDPVMA_USERMAX = 6442082304L;
	public final static long HDPVMA_VMAMAX = 344064L;
	public final static long CVDEVLBA_MAXTB = 6442426368L;
	
	public final static String KEY_TIERLEVEL_COMB  = "COM_TIER_LEVEL";
	public final static String KEY_COL_TIERLEVEL = "COM_COL_TIERLEVEL";
	
	/**
	 * TSE_MIX, 3, equals TSE_ODD | TSE_EVEN (1 | 2) numerically, and TSE_NON is 0.
	 */
	public final static int TSE_NON = 0;
	public final static int TSE_ODD = 1;
	public final static int TSE_EVEN = 2;
	public final static int TSE_MIX = 3;
	
    /**
     * 113526 and 114240 are 102 times CTRLCYL_USERCAP_3390A (1113) and CTRLCYL_TOTALCAP_3390A
     * (1120). Their difference, 714, is 102 * 7.
     */
    public final static long BOUNDARY_USERCAP_TES = 113526L;
    public final static long BOUNDARY_TOTALCAP_TES = 114240L;
	
    /**
     * KEY_TIERLEVEL and KEY_TIERPOLICY both hold "COM_TIERPOLICY", while KEY_TIERLEVEL_COMB above
     * holds "COM_TIER_LEVEL". Names with LEVEL in them therefore do not all share one value.
     */
    public final static String KEY_NEWPAGEASSIGN_COMB = "COM_TIER_NEWPAGE";
    public final static String KEY_TIERLEVEL = "COM_TIERPOLICY";
    public final static String KEY_TIERPOLICY = "COM_TIERPOLICY";
    public final static String KEY_NEWPAGEGRP = "COM_NEWPAGEGRP";
    public final static String KEY_NEWPAGE = "COM_NEWPAGE";
    public final static String KEY_TIERRELPRIO_RADIO = "COM_RELOCATION";
    public final static String KEY_DEFAULT_BTN = "COM_RELOCATION_DEFAULT";
    public final static String KEY_PRIORITIZE_BTN = "COM_RELOCATION_PRIORITIZE";
    
    public final static String KEY_COL_TIERPORICY = "COM_COL_POLICY";
    public final static String KEY_COL_TIERPORICY_TIERLEVEL = "COM_COL_POLICY_LEVEL";
    public final static String KEY_COL_TIERPORICY_NEWPAGE = "COM_COL_POLICY_NEWPAGE";
    public final static String KEY_COL_NEWPAGE = "COM_COL_NEWPAGE";
    public final static String KEY_COL_RELCATIONPRIO = "COM_COL_RELOCATION_PRIORITY";
    
    public final static short RELPRIORITY_DEFAULT	= 0x0000;
    public final static short RELPRIORITY_PRIZE	= 0x0001;
    
    /**
     * The status codes are 0, 2, 3, 4 and 5, and none takes 1. The progress values 0, 1 and 99 are
     * a separate set, so a 1 is a valid progress value but matches no status constant.
     */
    public final static int VERIFY_PROGRESS_STATUS_VERIFYING					= 0;
    public final static int VERIFY_PROGRESS_STATUS_NORMAL_END					= 2;
    public final static int VERIFY_PROGRESS_STATUS_ABNORMAL_END					= 3;
    public final static int VERIFY_PROGRESS_STATUS_INTERRUPTED					= 4;
    public final static int VERIFY_PROGRESS_STATUS_CONTRADICTION				= 5;
    public final static int VERIFY_PROGRESS_PROGRESS_ZERO						= 0;
    public final static int VERIFY_PROGRESS_PROGRESS_ONE_PERCENT				= 1;
    public final static int VERIFY_PROGRESS_PROGRESS_NINETYNINE_PERCENT			= 99;
    public final static String KEY_VERIFY_AUTO_CORRECT							= "COM_VERIFY_AUTO_CORRECT";
    public final static String KEY_VERIFY_ERROR_NUM								= "COM_VERIFY_ERROR_NUM";
    /**
     * These three field names lack the KEY_ prefix but still hold "COM_"-prefixed key strings.
     * VERIFY, after them, is the lower-case text "verify".
     */
    public final static String COM_PROGRESS										= "COM_PROGRESS";
    public final static String COM_VERIFY_FILE									= "COM_VERIFY_FILE";
    public final static String COM_VERIFY_MODTIME								= "COM_VERIFY_MODTIME";
    public final static String VERIFY											= "verify";
    
    /**
     * The three key strings are case-sensitive: "MessageId", "ErrorCode" and "ErrorInfo".
     * KEY_VALUE_RMI_ERRORCODE_OK is the int 0, not a key string like its neighbours.
     */
    public final static String KEY_VALUE_RMI_MESSAGEID							= "MessageId";
    public final static String KEY_VALUE_RMI_ERRORCODE							= "ErrorCode";
    public final static int KEY_VALUE_RMI_ERRORCODE_OK							= 0;
    public final static String KEY_VALUE_RMI_ERRORINFO							= "ErrorInfo";
}
