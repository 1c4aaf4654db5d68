package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

/**
 * The int fields and plain String literal fields are compile-time constants, and their values are
 * copied into every class that uses them. A changed value only reaches those classes once they are
 * recompiled.
 */
public class SJctrCreateRemotePairConst {

    // View Key
    public static final String KEY_VIEW_ALERT_EXIST = "COM_VIEW_ALERT_EXIST";
    /**
     * Every key literal in this class is distinct. Keeping them distinct stops two keys from
     * naming the same entry.
     */
    public static final String KEY_VIEW_ALERT_CODE = "COM_VIEW_ALERT_CODE";

    /** Copy type */
    public static final String KEY_COPY_TYPE = "COM_COPY_TYPE";
    /** 値：TC */
    public static final int KEY_COPY_TYPE_TC = 0;
    /**
     * String.valueOf gives "0" here and keeps the text tied to the int. It also makes this field a
     * runtime constant, so unlike the int it cannot be a switch case label and is not inlined into
     * callers.
     */
    public static final String KEY_COPY_TYPE_TC_STR = String.valueOf(KEY_COPY_TYPE_TC);
    /** 値：TC MF */
    public static final int KEY_COPY_TYPE_TCMF = 1;
    /**
     * Yields "1".
     */
    public static final String KEY_COPY_TYPE_TCMF_STR = String.valueOf(KEY_COPY_TYPE_TCMF);
    /** 値：UR */
    public static final int KEY_COPY_TYPE_UR = 2;
    /**
     * Yields "2".
     */
    public static final String KEY_COPY_TYPE_UR_STR = String.valueOf(KEY_COPY_TYPE_UR);
    /** 値：UR MF */
    public static final int KEY_COPY_TYPE_URMF = 3;
    /**
     * Yields "3". The copy types run from 0 to 3 with no gaps, and TC and UR are each followed by
     * their MF form.
     */
    public static final String KEY_COPY_TYPE_URMF_STR = String.valueOf(KEY_COPY_TYPE_URMF);

    /** Pair setting */
    public static final String KEY_PAIR_SETTING = "COM_PAIR_SETTING";

    /** Local CU */
    public static final String KEY_LOCAL_CU = "COM_LOCAL_CU";
    
    /** path/group definition */
    public static final String KEY_USE_SYS_CONNECT = "COM_USE_SYS_CONNECT";

    /** Remote Storage */
    public static final String KEY_REMOTE_STORAGE = "COM_REMOTE_STORAGE";
    
    /** モデル/シリアル */
    public static final String KEY_MODEL_SERIAL = "COM_MODEL_SERIAL";

    /** パスグループID */
    public static final String KEY_PATH_GRP_ID = "COM_PATH_GRP_ID";
    
    /** CU SSID */
    public static final String KEY_CU_SSID = "COM_CU_SSID";

    /** LU Selection */
    public static final String KEY_LU_SELECTION = "COM_LU_SELECTION";
    
    /** ポート */
    public static final String KEY_PORT_ID = "COM_PORT_ID";
    
    /** ホストグループ */
    public static final String KEY_HG_NAME = "COM_HG_NAME";
    
    /** LDKC */
    public static final String KEY_LDKC = "COM_LDKC";

    /** CUテキスト */
    public static final String KEY_CU_TXT = "COM_CU_TXT";

    /** CUリスト */
    public static final String KEY_CU_LIST = "COM_CU_LIST";
    
    /** LDEV */
    public static final String KEY_LDEV = "COM_LDEV";

    /** SVOL Selection */
    public static final String KEY_SVOL_SELECTION = "COM_SVOL_SELECTION";

    /**
     * Host group ID key. It and the LUN ID key each have a matching _RANGE key.
     */
    public static final String KEY_HG_ID = "COM_HG_ID";
    public static final String KEY_HG_ID_RANGE = "COM_HG_ID_RANGE";
    public static final String KEY_LUN_ID = "COM_LUN_ID";
    public static final String KEY_LUN_ID_RANGE = "COM_LUN_ID_RANGE";
    /**
     * An extra LUN ID range key with no host group counterpart.
     */
    public static final String KEY_LUN_ID_RANGE_DIGIT = "COM_LUN_ID_RANGE_DIGIT";

    public static final String KEY_SELECTION_TYPE = "COM_SELECTION_TYPE";

    /**
     * Radio variant of the selection type key above.
     */
    public static final String KEY_SELECTION_TYPE_RADIO = "COM_SELECTION_TYPE_RADIO";

    /** Interval */
    public static final String KEY_INTERVAL = "COM_INTERVAL";

    /** Relative P-VOL */
    public static final String KEY_RELATIVE_PVOL = "COM_RELATIVE_PVOL";

    /** Interval値 */
    public static final String KEY_INTERVAL_VALUE = "COM_INTERVAL_VALUE";

    /** Quorum disk */
    public static final String KEY_QUORUM_DISK = "COM_QUORUM_DISK";

    /** Mirror selection */
    public static final String KEY_MIRROR_SLECTION = "COM_MIRROR_SLECTION";
    
    /** Master Journal */
    public static final String KEY_MASTER_JOURNAL = "COM_MASTER_JOURNAL";
    
    /** Mirror ID */
    public static final String KEY_MIRROR_ID = "COM_MIRROR_ID";

    /** Restore Journal */
    public static final String KEY_RESTORE_JOURNAL = "COM_RESTORE_JOURNAL";
    
    /** Restore Journal range */
    public static final String KEY_RESTORE_JOURNAL_RANGE = "COM_RESTORE_JOURNAL_RANGE";
    
    /** Master Journal mirror現在数 */
    public static final String KEY_CUR_NUM_OF_MJNL_MIRROR = "COM_CUR_NUM_OF_MJNL_MIRROR";
    /** Master Journal mirror数 */
    public static final String KEY_TOTAL_NUM_OF_MJNL_MIRROR = "COM_TOTAL_NUM_OF_MJNL_MIRROR";
    /** CTG ID */
    public static final String KEY_CTG_ID = "COM_CTG_ID";
    
    /** INFO表示 */
    public static final String KEY_VIEW_iNFO = "COM_VIEW_INFO";
    
    /** P-VOL Fence Level */
    public static final String KEY_PVOL_FENCE_LEVEL = "COM_PVOL_FENCE_LEVEL";
    
    /** Initial Copy Type */
    public static final String KEY_INITIAL_COPY_TYPE = "COM_INITIAL_COPY_TYPE";
    
    /** Copy Pace テキスト */
    public static final String KEY_COPY_PACE_TXT = "COM_COPY_PACE_TXT";
    /** Copy Paceリスト */
    public static final String KEY_COPY_PACE_LIST = "COM_COPY_PACE_LIST";
    
    /** Initial Copy Priority */
    public static final String KEY_INITIAL_COPY_PRIORITY = "COM_INITIAL_COPY_PRIORITY";
    
    /** CFW Data */
    public static final String KEY_CFW_DATA = "COM_CFW_DATA";
    
    /** DFW to SVOL */
    public static final String KEY_DFW_TO_SVOL = "COM_DFW_TO_SVOL";
    
    /** HIO Time Stamp Transfer */
    public static final String KEY_HIO_TIME_STAMP_TRANS = "COM_HIO_TIME_STAMP_TRANS";
    
    /** Enable */
    public static final String KEY_ENABLE = "COM_ENABLE";
    
    /** Disable */
    public static final String KEY_DISABLE = "COM_DISABLE";
    
    /** Error Level */
    public static final String KEY_ERROR_LEVEL = "COM_ERROR_LEVEL";
    
    /** CFW */
    public static final String KEY_CFW = "COM_CFW";
    
    /** ボタン(List系共通) */
    public static final String KEY_ADD = "COM_ADD";
    /**
     * These two keys and KEY_ADD above share the list button doc comment.
     */
    public static final String KEY_CHG_SETTING = "COM_CHG_SETTING";
    public static final String KEY_REMOVE = "COM_REMOVE";
    
    /** Table Available LUN */
    public static final String KEY_TABLE_AVAILABLE_LUN = "COM_TABLE_AVAILABLE_LUN";
    
    /** Table Available LDEV */
    public static final String KEY_TABLE_AVAILABLE_LDEV = "COM_TABLE_AVAILABLE_LDEV";

    /**
     * The selected-table keys come as TC and UR pairs, and each pair has a CONF variant.
     */
    public static final String KEY_TABLE_SELECTED_TC = "COM_TABLE_SELECTED_TC";
    public static final String KEY_TABLE_SELECTED_UR = "COM_TABLE_SELECTED_UR";
    public static final String KEY_TABLE_SELECTED_CONF_TC = "COM_TABLE_SELECTED_CONF_TC";
    public static final String KEY_TABLE_SELECTED_CONF_UR = "COM_TABLE_SELECTED_CONF_UR";
    
    /** LUN ID */
    public static final String KEY_LUN_ID_DEC = "COM_LUN_ID_DEC";
    
    /**
     * This literal starts with "KEY_" rather than the "COM_" prefix most keys use. The literal,
     * not the field name, is the key value, so renaming the field leaves the key unchanged while
     * editing the text changes it.
     */
    public static final String KEY_SELECTED_PAIRS = "KEY_SELECTED_PAIRS";
    
    /**
     * Uses the same "KEY_" prefix as KEY_SELECTED_PAIRS, and the literal still differs from every
     * other key string in this class.
     */
    public static final String KEY_USED_SVOL_INDEX_LIST = "KEY_USED_SVOL_INDEX_LIST";
    
    /** 追加ボタン Base SVOL keyチェック */
    public static final String KEY_BASE_SVOL_CHK = "COM_BASE_SVOL_CHK";
    
    /** 追加ボタン Fence Level keyチェック */
    public static final String KEY_PVOL_FNECE_LEVEL_CHK = "COM_PVOL_FNECE_LEVEL_CHK";
    
    /** 追加ボタン Initial Copy Type */
    public static final String KEY_INIT_COPY_TYPE_CHK = "COM_INIT_COPY_TYPE_CHK";
    
    /** 追加ボタン Copy Pace */
    public static final String KEY_COPY_PACE_CHK = "COM_COPY_PACE_CHK";
    
    /** 追加ボタン Initial Copy Priority */
    public static final String KEY_INIT_COPY_PRIORITY_CHK = "COM_INIT_COPY_PRIORITY_CHK";
    
    /** 追加ボタン CFW Data */
    public static final String KEY_CFW_DATA_CHK = "COM_CFW_DATA_CHK";
    
    /** 追加ボタン DFW to SVOL */
    public static final String KEY_DFW_TO_SVOL_CHK = "COM_DFW_TO_SVOL_CHK";
    
    /** 追加ボタン HIO Time Stamp Transfer */
    public static final String KEY_HIO_TIME_STAMP_TRANS_CHK = "COM_HIO_TIME_STAMP_TRANS_CHK";
    
    /** 追加ボタン Error Level keyチェック */
    public static final String KEY_ERROR_LEVEL_CHK = "COM_ERROR_LEVEL_CHK";
    
    /** 追加ボタン CFW keyチェック */
    public static final String KEY_CFW_CHK = "COM_CFW_CHK";
    
    /** RemotePair作成のタイトル */
    public static final String KEY_REMOTE_TITLE = "COM_REMOTE_TITLE";

    // Values
    /** シフト 値：1000000 */
    public static final int CTR_ID_SIFT_CONST = 1000000; 
    
    /** RCU Shift (=10**5) */
    public static final int RCU_SIFT_CONST = 100000;
    
    /** Path ID default */
    public static final int PATH_ID_DEFAULT = 0;
    
    /** UR Initial Copy Type none error kind */
    public static final int ERR_KIND_UR_INIT_COPY_TYPE_NONE = 0;
    
    /** Fence Level 値：never */
    public static final int KEY_PVOL_FENCE_LEVEL_NEVER = 0; 
    /** Fence Level 値：data */
    public static final int KEY_PVOL_FENCE_LEVEL_DATA = 1; 
    /** Fence Level 値：status */
    public static final int KEY_PVOL_FENCE_LEVEL_STATUS = 2; 
    
    /** Initial Copy Type 値：TC none */
    public static final int KEY_INIT_COPY_TYPE_NONE_TC = 0; 
    /** Initial Copy Type 値：Entire Volume */
    public static final int KEY_INIT_COPY_TYPE_ENTIRE_VOL = 1; 

    /** Initial Copy Type 値：Entire */
    public static final int KEY_INIT_COPY_TYPE_ENTIRE = 0;
    /** Initial Copy Type 値：UR none */
    public static final int KEY_INIT_COPY_TYPE_NONE_UR = 1; 
    /** Initial Copy Type 値：Delta */
    public static final int KEY_INIT_COPY_TYPE_DELTA = 2;
    
    /** Differential Management値：Cylinder */
    public static final int DIFFERENTIAL_MANAGEMENT_CYLINDER = 0;
    /** Differential Management値：Track */
    public static final int DIFFERENTIAL_MANAGEMENT_TRACK = 1;
    /** Differential Management値：Auto */
    public static final int DIFFERENTIAL_MANAGEMENT_AUTO = 2; 
    
    /** CFW Data 値：pvol only */
    public static final int CFW_DATA_PVOL_ONLY = 1;
    /** CFW Data 値：svol copy */
    public static final int CFW_DATA_SVOL_COPY = 0; 
    
    /** DFW to SVOL 値：require */
    public static final int DFW_TO_SVOL_REQUIRE = 1;
    /** DFW to SVOL 値：not require */
    public static final int DFW_TO_SVOL_NOT_REQUIRE = 0; 

    /** HIO Time Stamp Transfer 値：yes */
    public static final int HIO_TIME_STAMP_TRANSFER_YES = 1;
    /** HIO Time Stamp Transfer 値：no */
    public static final int HIO_TIME_STAMP_TRANSFER_NO = 0;
    
    /** Error Level 値：mirror */
    public static final int ERROR_LEVEL_MIRROR = 0;
    /** Error Level 値：LU（Volume） */
    public static final int ERROR_LEVEL_LU_VOL = 1; 
    /** セレクトボックス 値：トップ */
    public static final int SELECT_TOP_INDEX = 0;
    /** By volume flag 値：middle */
    public static final int BY_VOLUME_FLAG_MIDDLE = 2;
        
}
