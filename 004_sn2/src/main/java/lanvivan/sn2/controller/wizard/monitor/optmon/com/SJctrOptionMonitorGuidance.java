/*
 * Holds fixed two-element keys for guidance messages used by monitor option screens, plus one
 * static method that turns such a key into display text. A caller picks one of the public arrays
 * and passes it, together with an SJctrComUtility instance, to getMonitorGuidanceStr. That method
 * checks the utility and the array length, then forwards element 0 as the category and element 1
 * as the key to getGuidance. The class keeps no instance fields, so the only shared data is the
 * key table. Callers can reference it from anywhere without creating an object.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.com;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * A holder of static key constants and a static lookup helper; none of its shown code reads or
 * writes instance state, so callers use the class name directly instead of constructing it.
 */
public class SJctrOptionMonitorGuidance {

    // ガイダンスメッセージのキーの数
    private static final int GUID_KEY_LENGTH = 2;

    /**
     * モニター情報に必要なガイダンスメッセージをまとめて提供する。
     * @param ctrUtility ガイダンスメッセージを提供するクラス
     * @param key ガイダンスメッセージのカテゴリとキー
     * @return ガイダンスメッセージ（該当しない場合は"N/A"）
     */
    public static String getMonitorGuidanceStr(final SJctrComUtility ctrUtility, String [] key) {

        // "N/A" is the result whenever the guard below rejects the input; only a passing guard
        // replaces it with whatever getGuidance returns.
        String str = "N/A";

        // The null test on ctrUtility comes first, so a null utility returns "N/A" even when key
        // is null, because && stops before key.length is read. With a non-null utility, key itself
        // must be non-null, or reading key.length throws NullPointerException. Only a length of
        // exactly two passes. An empty array or a three-element array such as {"COMMON", "CU",
        // "X"} returns "N/A" without calling the utility.
        if (null != ctrUtility && GUID_KEY_LENGTH == key.length) {
            // Element order matters: index 0 is passed as the category and index 1 as the key. For
            // CU, this becomes ctrUtility.getGuidance("COMMON", "CU"). Reversing the two elements
            // in a table entry would send "CU" as the category.
            str = ctrUtility.getGuidance(key[0], key[1]);
        }

        // When the guard passed, the value is exactly what getGuidance returned, with no further
        // check here. Any handling of a category or key that getGuidance does not know is left to
        // that method.
        return str;
    }

    /**
     * Every entry from here to the end has the form {category, key} and must keep exactly two
     * elements, because getMonitorGuidanceStr rejects any other length and returns "N/A". In the
     * shown table, the category is always either "COMMON" or "MONITOR". Callers pass these arrays
     * directly, without copying, so one array is shared by every caller that uses it.
     */
    public static final String[] AC1_EXPORT              = {"COMMON", "AC1_EXPORT"};
    public static final String[] CU                      = {"COMMON", "CU"};
    public static final String[] DISABLE                 = {"COMMON", "DISABLE"};
    public static final String[] DISABLED                = {"COMMON", "DISABLED"};
    public static final String[] EDIT_MON_CU             = {"COMMON", "EDIT_MON_CU"};
    public static final String[] EDIT_MON_SWITCH         = {"COMMON", "EDIT_MON_SWITCH"};
    public static final String[] ENABLE                  = {"COMMON", "ENABLE"};
    public static final String[] ENABLED                 = {"COMMON", "ENABLED"};
    /**
     * GENERATING_INTERVAL and GENERATING_INTERVAL2 further down are separate keys. Choosing one in
     * place of the other fetches a different message, so the numbered twin cannot stand in for the
     * base entry.
     */
    public static final String[] GENERATING_INTERVAL     = {"MONITOR", "GENERATING_INTERVAL"};
    public static final String[] MIN                     = {"COMMON", "MIN"};
    /**
     * MON_CU uses the "MONITOR" category while CU above uses "COMMON"; both the category and the
     * key differ, so the two entries are resolved separately.
     */
    public static final String[] MON_CU                  = {"MONITOR", "MON_CU"};
    public static final String[] MON_SWITCH              = {"MONITOR", "MON_SWITCH"};
    public static final String[] MONITOR_PERFORM         = {"COMMON", "MONITOR_PERFORM"};
    public static final String[] NUM_OF_LDEV             = {"COMMON", "NUM_OF_LDEV"};
    public static final String[] NUM_OF_MON_CUS          = {"MONITOR", "NUM_OF_MON_CUS"};
    public static final String[] NUM_OF_MON_LDEVS        = {"MONITOR", "NUM_OF_MON_LDEVS"};
    public static final String[] NUM_OF_MON_WWNS         = {"MONITOR", "NUM_OF_MON_WWNS"};
    public static final String[] OF                      = {"COMMON", "OF"};
    public static final String[] PERFORM_MONITOR         = {"COMMON", "PERFORM_MONITOR"};
    public static final String[] SELECTED2               = {"COMMON", "SELECTED2"};
    public static final String[] SUMMARY                 = {"COMMON", "SUMMARY"};
    public static final String[] VIEW_CU_MATRIX          = {"COMMON", "VIEW_CU_MATRIX"};
    public static final String[] ADD_NEW_MON_WWN         = {"COMMON", "ADD_NEW_MON_WWN"};
    public static final String[] ADD_TO_PORTS            = {"COMMON", "ADD_TO_PORTS"};
    public static final String[] DELETE_UNUSED_WWN       = {"COMMON", "DELETE_UNUSED_WWN"};
    public static final String[] EDIT_MON_WWN            = {"COMMON", "EDIT_MON_WWN"};
    public static final String[] ENSURE_MON_WWN_INTEGRITY= {"COMMON", "ENSURE_MON_WWN_INTEGRITY"};
    public static final String[] HBA_WWN                 = {"COMMON", "HBA_WWN"};
    public static final String[] MON_EDIT_WWN            = {"COMMON", "MON_EDIT_WWN"};
    public static final String[] MON_WWN                 = {"MONITOR", "MON_WWN"};
    public static final String[] WWN_NAME                = {"COMMON", "WWN_NAME"};
    public static final String[] NORMAL                  = {"COMMON", "NORMAL"};
    public static final String[] NON_INTEGRITY           = {"MONITOR", "NON_INTEGRITY"};
    public static final String[] STATUS                  = {"COMMON", "STATUS"};
    public static final String[] CURRENT_STATUS          = {"MONITOR", "CURRENT_STATUS"};
    public static final String[] DISP_P_10               = {"MONITOR", "DISP_P_10"};
    /**
     * MON_CU2 is a distinct key from MON_CU; the suffix is part of the looked-up string, not a
     * variant chosen at runtime.
     */
    public static final String[] MON_CU2                 = {"MONITOR", "MON_CU2"};
    public static final String[] MONITORING_TARGET2      = {"MONITOR", "MONITORING_TARGET2"};
    public static final String[] SET_MON_CU              = {"MONITOR", "SET_MON_CU"};
    public static final String[] RELEASE_MON_CU          = {"MONITOR", "RELEASE_MON_CU"};
    public static final String[] MP_PROPERTIES           = {"MONITOR", "MP_PROPERTIES"};
    /**
     * The field name does not match the key here. MON_NO2 looks up "NUMBER2", so a search for the
     * key text will not find this field by its name.
     */
    public static final String[] MON_NO2                 = {"COMMON", "NUMBER2"};
    /**
     * The key string here is "RSCTYPE", not the field name RESOURCE_TYPE; message lookup uses only
     * the string.
     */
    public static final String[] RESOURCE_TYPE           = {"COMMON", "RSCTYPE"};
    public static final String[] RESOURCE_ID             = {"COMMON", "RESOURCE_ID"};
    public static final String[] RESOURCE_NAME           = {"COMMON", "RESOURCE_NAME"};
    public static final String[] USE                     = {"COMMON", "USE"};
    /**
     * USAGE_RATE resolves "USAGE_RATE_PERCENT" in the "MONITOR" category. The field name is
     * shorter than the key it sends.
     */
    public static final String[] USAGE_RATE              = {"MONITOR", "USAGE_RATE_PERCENT"};
    /**
     * EXTERNAL_VOL sends the longer key "EXTERNAL_VOLUME", and JNL_VOL below sends the shorter key
     * "JNL".
     */
    public static final String[] EXTERNAL_VOL            = {"COMMON", "EXTERNAL_VOLUME"};
    public static final String[] JNL_VOL                 = {"COMMON", "JNL"};
    public static final String[] OPEN_TARGET             = {"MONITOR", "OPEN_TARGET"};
    public static final String[] OPEN_EXTERNAL           = {"MONITOR", "OPEN_EXTERNAL"};
    public static final String[] OPEN_INITIATOR          = {"MONITOR", "OPEN_INITIATOR"};
    public static final String[] MF_TARGET               = {"MONITOR", "MF_TARGET"};
    public static final String[] MF_EXTERNAL             = {"MONITOR", "MF_EXTERNAL"};
    public static final String[] BACKEND                 = {"MONITOR", "BACKEND"};
    /**
     * SYSTEM sends the key "SYSTEM2"; no entry in this table sends a plain "SYSTEM" key.
     */
    public static final String[] SYSTEM                  = {"MONITOR", "SYSTEM2"};
    public static final String[] ACCESS_PATH             = {"COMMON", "ACCESS_PATH"};
    public static final String[] ADD                     = {"COMMON", "ADD"};
    public static final String[] AG                      = {"COMMON", "AG"};
    public static final String[] AG_ID                   = {"COMMON", "AG_ID"};
    public static final String[] APPLY                   = {"COMMON", "APPLY"};
    /**
     * Entries named ASTERISK, BAR, BRACKET_LEFT, BRACKET_RIGHT, COLON and SLASH go through the
     * same getGuidance lookup as any label. Whatever text they show comes from that call, not from
     * a literal held in this class.
     */
    public static final String[] ASTERISK                = {"COMMON", "ASTERISK"};
    public static final String[] AVAILABLE_OBJECTS       = {"MONITOR", "AVAILABLE_OBJECTS"};
    public static final String[] BACKEND_TRANS           = {"MONITOR", "BACKEND_TRANS"};
    public static final String[] BAR                     = {"COMMON", "BAR"};
    public static final String[] BRACKET_LEFT            = {"COMMON", "BRACKET_LEFT"};
    public static final String[] BRACKET_RIGHT           = {"COMMON", "BRACKET_RIGHT"};
    public static final String[] CACHE                   = {"COMMON", "CACHE"};
    public static final String[] CACHE_CMPK              = {"MONITOR", "CACHE_CMPK"};
    public static final String[] CACHE_HIT               = {"MONITOR", "CACHE_HIT"};
    public static final String[] CACHE_TO_DRIVE          = {"MONITOR", "CACHE_TO_DRIVE"};
    public static final String[] CACHE_USAGE_RATE        = {"MONITOR", "CACHE_USAGE_RATE"};
    public static final String[] CANCEL                  = {"COMMON", "CANCEL"};
    public static final String[] CFW                     = {"COMMON", "CFW"};
    public static final String[] CHA_CMPK                = {"MONITOR", "CHA_CMPK"};
    /**
     * The field is spelled CHB_MAIN_BALDE while its key string is "CHB_MAIN_BLADE"; callers must
     * use the field name as written here. The same applies to DKB_MAIN_BALDE.
     */
    public static final String[] CHB_MAIN_BALDE          = {"COMMON", "CHB_MAIN_BLADE"};
    public static final String[] CHB_ACCESS_PATH         = {"COMMON", "CHB_ACCESS_PATH"};
    public static final String[] CLPR                    = {"COMMON", "CLPR"};
    public static final String[] COLON                   = {"COMMON", "COLON"};
    public static final String[] CONTROLLER              = {"COMMON", "CONTROLLER"};
    public static final String[] DATA_TRANS              = {"MONITOR", "DATA_TRANS"};
    public static final String[] DAY                     = {"COMMON", "DAY"};
    public static final String[] DELETE                  = {"COMMON", "DELETE"};
    public static final String[] DISP_DS_3               = {"MONITOR", "DISP_DS_3"};
    public static final String[] DKA_CMPK                = {"MONITOR", "DKA_CMPK"};
    /**
     * Like the CHB entry above, the field name and the key string are spelled differently; the
     * string on the right is what getGuidance receives.
     */
    public static final String[] DKB_MAIN_BALDE          = {"COMMON", "DKB_MAIN_BLADE"};
    public static final String[] DKB_ACCESS_PATH         = {"COMMON", "DKB_ACCESS_PATH"};
    public static final String[] DRIVE_ACCESS_RATE       = {"MONITOR", "DRIVE_ACCESS_RATE"};
    public static final String[] DRIVE_TO_CACHE_RND      = {"MONITOR", "DRIVE_TO_CACHE_RND"};
    public static final String[] DRIVE_TO_CACHE_SEQE     = {"MONITOR", "DRIVE_TO_CACHE_SEQE"};
    public static final String[] DRIVE_USAGE_RATE        = {"MONITOR", "DRIVE_USAGE_RATE"};
    public static final String[] DRR                     = {"COMMON", "DRR"};
    public static final String[] DRR_ID                  = {"COMMON", "DRR_ID"};
    public static final String[] DRR_USAGE_RATE          = {"MONITOR", "DRR_USAGE_RATE"};
    public static final String[] EXTERNAL_STORAGE        = {"MONITOR", "EXTERNAL_STORAGE"};
    public static final String[] FROM2                   = {"COMMON", "FROM2"};
    /**
     * The entries ending in 2, such as GRAPH_DISPLAY_DATA2 and GRAPH_DISPLAY_OBJECT2, are keys in
     * their own right. No entry in this table maps the same names without the suffix.
     */
    public static final String[] GRAPH_DISPLAY_DATA2     = {"MONITOR", "GRAPH_DISPLAY_DATA2"};
    public static final String[] GRAPH_DISPLAY_OBJECT_SELECTION2 = {"MONITOR", "GRAPH_DISPLAY_OBJECT_SELECTION2"};
    public static final String[] GRAPH_DISPLAY_OBJECT2   = {"MONITOR", "GRAPH_DISPLAY_OBJECT2"};
    public static final String[] HELP                    = {"COMMON", "HELP"};
    public static final String[] HG_NAME                 = {"COMMON", "HG_NAME"};
    public static final String[] INTERVAL2               = {"COMMON", "INTERVAL2"};
    public static final String[] LDEV_ID                 = {"COMMON", "LDEV_ID"};
    public static final String[] LDEV_NAME               = {"COMMON", "LDEV_NAME"};
    public static final String[] LOGICAL_DEVICE          = {"COMMON", "LOGICAL_DEVICE"};
    public static final String[] LONG_RANGE              = {"MONITOR", "LONG_RANGE"};
    public static final String[] LUN                     = {"COMMON", "LUN"};
    public static final String[] MON_READ                = {"MONITOR", "MON_READ"};
    public static final String[] MON_SHADOWIMAGE         = {"MONITOR", "MON_SHADOWIMAGE"};
    public static final String[] MON_WRITE               = {"MONITOR", "MON_WRITE"};
    public static final String[] MONITOR_DATA            = {"MONITOR", "MONITOR_DATA"};
    public static final String[] MONITOR_DATA2           = {"MONITOR", "MONITOR_DATA2"};
    public static final String[] MP                      = {"COMMON", "MP"};
    public static final String[] MP_ID                   = {"COMMON", "MP_ID"};
    public static final String[] MP_PKG                  = {"COMMON", "MP_PKG"};
    /**
     * MP_PKG_ID resolves the key "MP_BLADE_ID", not "MP_PKG_ID"; the field name and the key
     * differ.
     */
    public static final String[] MP_PKG_ID               = {"COMMON", "MP_BLADE_ID"};
    public static final String[] MP_PKG_USAGE_RATE       = {"MONITOR", "MP_PKG_USAGE_RATE"};
    public static final String[] MP_USAGE_RATE           = {"MONITOR", "MP_USAGE_RATE"};
    public static final String[] MPPKG_CMPK              = {"MONITOR", "MPPKG_CMPK"};
    public static final String[] OBJECT                  = {"COMMON", "OBJECT"};
    public static final String[] OBJECT2                 = {"COMMON", "OBJECT2"};
    public static final String[] PORT                    = {"COMMON", "PORT"};
    public static final String[] FIBRE_PORT              = {"MONITOR", "FIBRE_PORT"};
    public static final String[] MF_FIBRE_PORT           = {"MONITOR", "MF_FIBRE_PORT"};
    /**
     * PORT_ID sends the key "PORT_NAME" under "COMMON". Code that needs the port label must use
     * this field, since no entry here carries a "PORT_ID" key string.
     */
    public static final String[] PORT_ID                 = {"COMMON", "PORT_NAME"};
    public static final String[] READ_HIT_ALL            = {"MONITOR", "READ_HIT_ALL"};
    public static final String[] READ_HIT_CFW            = {"MONITOR", "READ_HIT_CFW"};
    public static final String[] READ_HIT_RND            = {"MONITOR", "READ_HIT_RND"};
    public static final String[] READ_HIT_SEQE           = {"MONITOR", "READ_HIT_SEQE"};
    public static final String[] READ_RND                = {"MONITOR", "READ_RND"};
    public static final String[] READ_SEQE               = {"MONITOR", "READ_SEQE"};
    public static final String[] READ_THROUGHPUT         = {"MONITOR", "READ_THROUGHPUT"};
    /**
     * REAL_TIME and REAL_TIME2 further down are separate keys, both in "COMMON". Each returns its
     * own message, so they cannot be swapped.
     */
    public static final String[] REAL_TIME               = {"COMMON", "REAL_TIME"};
    public static final String[] REQUIRED_FIELD          = {"COMMON", "REQUIRED_FIELD"};
    public static final String[] RESPONSE_TIME           = {"MONITOR", "RESPONSE_TIME"};
    public static final String[] RND                     = {"COMMON", "RND"};
    public static final String[] SELECTED_OBJECTS        = {"MONITOR", "SELECTED_OBJECTS"};
    public static final String[] SELECTED_TERM           = {"COMMON", "SELECTED_TERM"};
    public static final String[] SEQE                    = {"COMMON", "SEQE"};
    public static final String[] SHORT_RANGE             = {"MONITOR", "SHORT_RANGE"};
    public static final String[] SIDE_FILE_USAGE_RATE    = {"MONITOR", "SIDE_FILE_USAGE_RATE"};
    public static final String[] SLASH                   = {"COMMON", "SLASH"};
    public static final String[] THROUGHPUT              = {"COMMON", "THROUGHPUT"};
    public static final String[] TOTAL_THROUGHPUT        = {"MONITOR", "TOTAL_THROUGHPUT"};
    public static final String[] TO2                     = {"COMMON", "TO2"};
    public static final String[] TOTAL                   = {"COMMON", "TOTAL"};
    public static final String[] TOTAL_ALL               = {"MONITOR", "TOTAL_ALL"};
    public static final String[] WRITE_HIT_ALL           = {"MONITOR", "WRITE_HIT_ALL"};
    public static final String[] WRITE_HIT_CFW           = {"MONITOR", "WRITE_HIT_CFW"};
    public static final String[] WRITE_PENDING           = {"MONITOR", "WRITE_PENDING"};
    public static final String[] WRITE_HIT_RND           = {"MONITOR", "WRITE_HIT_RND"};
    public static final String[] WRITE_HIT_SEQE          = {"MONITOR", "WRITE_HIT_SEQE"};
    public static final String[] WRITE_RND               = {"MONITOR", "WRITE_RND"};
    public static final String[] WRITE_SEQE              = {"MONITOR", "WRITE_SEQE"};
    public static final String[] WRITE_THROUGHPUT        = {"MONITOR", "WRITE_THROUGHPUT"};
    public static final String[] WWN                     = {"COMMON", "WWN"};
    public static final String[] WORKING_RATE            = {"MONITOR", "WORKING_RATE"};
    public static final String[] UTILIZATION_RATE        = {"MONITOR", "UTILIZATION_RATE"};
    /**
     * LOGICAL_DEVICE2 sits beside LOGICAL_DEVICE above as a second key with the same category;
     * choose by the exact key string wanted.
     */
    public static final String[] LOGICAL_DEVICE2         = {"COMMON", "LOGICAL_DEVICE2"};
    public static final String[] BASE                    = {"MONITOR", "BASE"};
    public static final String[] TC                      = {"MONITOR", "TC"};
    public static final String[] TC_TCMF                 = {"MONITOR", "TC_TCMF"};
    public static final String[] UR                      = {"MONITOR", "UR"};
    public static final String[] UR_URMF                 = {"MONITOR", "UR_URMF"};
    public static final String[] ENTIRE_STORAGE_SYSTEM   = {"MONITOR", "ENTIRE_STORAGE_SYSTEM"};
    public static final String[] JOURNAL                 = {"COMMON", "JOURNAL"};
    public static final String[] CMR_DELAY_TIME          = {"MONITOR", "CMR_DELAY_TIME"};
    public static final String[] DISCONNECTED_TIME       = {"MONITOR", "DISCONNECTED_TIME"};
    public static final String[] CONNECTED_TIME          = {"MONITOR", "CONNECTED_TIME"};
    public static final String[] HTP_PORT_OPEN_EXCHANGES = {"MONITOR", "HTP_PORT_OPEN_EXCHANGES"};
    public static final String[] RIO                     = {"MONITOR", "RIO"};
    public static final String[] ERROR                   = {"MONITOR", "ERROR"};
    public static final String[] PAIR_SYNCHRONIZED       = {"MONITOR", "PAIR_SYNCHRONIZED"};
    public static final String[] DIFF_TRACK              = {"MONITOR", "DIFF_TRACK"};
    public static final String[] INITIAL_COPY            = {"MONITOR", "INITIAL_COPY"};
    public static final String[] UPDATE_COPY             = {"MONITOR", "UPDATE_COPY"};
    public static final String[] WRITE_HOST_IO           = {"MONITOR", "WRITE_HOST_IO"};
    public static final String[] MASTER_JOURNAL          = {"MONITOR", "MASTER_JOURNAL"};
    public static final String[] RESTORE_JOURNAL         = {"MONITOR", "RESTORE_JOURNAL"};
    public static final String[] DATA_USAGE_RATE         = {"MONITOR", "DATA_USAGE_RATE"};
    public static final String[] META_DATA_USAGE_RATE    = {"MONITOR", "META_DATA_USAGE_RATE"};
    /**
     * JOURNAL_ID sends "JNL_ID", matching the short form used by JNL_VOL rather than the longer
     * field name.
     */
    public static final String[] JOURNAL_ID              = {"COMMON", "JNL_ID"};
    public static final String[] ISCSI_PORT              = {"MONITOR", "ISCSI_PORT"};
    public static final String[] TARGET                  = {"MONITOR", "TARGET"};
    public static final String[] INITIATOR               = {"MONITOR", "INITIATOR"};
    public static final String[] ADD_GRAPH               = {"COMMON", "ADD_GRAPH"};
    public static final String[] CHANGE_GRAPH_DISPLAY_TERM = {"COMMON", "CHANGE_GRAPH_DISPLAY_TERM"};
    public static final String[] CHART_Y_AXIS_RATE2        = {"MONITOR", "CHART_Y_AXIS_RATE2"};
    public static final String[] CLOSE                   = {"COMMON", "CLOSE"};
    public static final String[] DELETE_GRAPH            = {"COMMON", "DELETE_GRAPH"};
    public static final String[] EDIT_GRAPH_DISPLAY_OBJECTS = {"COMMON", "EDIT_GRAPH_DISPLAY_OBJECTS"};
    public static final String[] EXPORT_DATA             = {"COMMON", "EXPORT_DATA"};
    public static final String[] INTERVAL                = {"COMMON", "INTERVAL"};
    public static final String[] PERFORMANCE_GRAPH       = {"COMMON", "PERFORMANCE_GRAPH"};
    public static final String[] REAL_TIME2              = {"COMMON", "REAL_TIME2"};
    public static final String[] PERCENT                 = {"COMMON", "PERCENT"};
    /**
     * The unit-named entries (PERCENT, IOPS, MB_PER_SEC, MILLI_SECOND, COUNT_PER_SEC) are looked
     * up like any other label. COUNT below is in "MONITOR" rather than "COMMON", unlike the other
     * unit-named entries.
     */
    public static final String[] IOPS                    = {"COMMON", "IOPS"};
    public static final String[] MB_PER_SEC              = {"COMMON", "MB_PER_SEC"};
    public static final String[] MILLI_SECOND            = {"COMMON", "MILLI_SECOND"};
    public static final String[] COUNT_PER_SEC           = {"COMMON", "COUNT_PER_SEC"};
    public static final String[] COUNT                   = {"MONITOR", "COUNT"};
    public static final String[] ALL                     = {"COMMON", "ALL"};
    public static final String[] CONFIG_CHG_ERR          = {"MONITOR", "CONFIG_CHG_ERR"};
    /**
     * Entries whose names start with DISP_ carry opaque keys whose text lives wherever getGuidance
     * reads from. Each field name mirrors its key exactly, including the lowercase s or c suffix.
     */
    public static final String[] DISP_DI_85s             = {"MONITOR", "DISP_DI_85s"};
    public static final String[] FINISH                  = {"COMMON", "FINISH"};
    /**
     * Paired with GENERATING_INTERVAL above and MON_SWITCH2 below, this is one of several numbered
     * keys that fetch their own message apart from the base entry.
     */
    public static final String[] GENERATING_INTERVAL2    = {"MONITOR", "GENERATING_INTERVAL2"};
    public static final String[] MON_SWITCH2             = {"MONITOR", "MON_SWITCH2"};
    public static final String[] NEXT                    = {"COMMON", "NEXT"};
    public static final String[] DISP_DI_85c             = {"MONITOR", "DISP_DI_85c"};
    public static final String[] DISP_TASK_NAME_MAX_CHAR = {"COMMON", "DISP_TASK_NAME_MAX_CHAR"};
    public static final String[] ITEM                    = {"COMMON", "ITEM"};
    public static final String[] SETTING_MON_SWITCH      = {"MONITOR", "SETTING_MON_SWITCH"};
    public static final String[] TASK_NAME2              = {"COMMON", "TASK_NAME2"};
    public static final String[] TASK_WINDOW             = {"COMMON", "TASK_WINDOW"};
    public static final String[] VALUE                   = {"COMMON", "VALUE"};
    /**
     * DISP_DI_86s and DISP_DI_86c below are two different key strings, differing only in the last
     * character; each must match an existing message key exactly.
     */
    public static final String[] DISP_DI_86s             = {"MONITOR", "DISP_DI_86s"};
    public static final String[] BACK                    = {"COMMON", "BACK"};
    public static final String[] CURRENT_MON             = {"MONITOR", "CURRENT_MON"};
    public static final String[] NON_MON_CU              = {"MONITOR", "NON_MON_CU"};
    public static final String[] REMOVE                  = {"COMMON", "REMOVE"};
    public static final String[] SELECT_BY_ARRAY_GROUPS  = {"COMMON", "SELECT_BY_ARRAY_GROUPS"};
    public static final String[] DISP_DI_86c             = {"MONITOR", "DISP_DI_86c"};
    public static final String[] SELECTED_CU             = {"COMMON", "SELECTED_CU"};
    public static final String[] SELECTED_CU_MON_CU      = {"MONITOR", "SELECTED_CU_MON_CU"};
    public static final String[] SELECTED_CU_NONMON_CU   = {"MONITOR", "SELECTED_CU_NONMON_CU"};
    public static final String[] DISP_DI_87s             = {"MONITOR", "DISP_DI_87s"};
    public static final String[] DISP_HBA_WWN_MAX_CHAR   = {"COMMON", "DISP_HBA_WWN_MAX_CHAR"};
    public static final String[] DISP_WWN_NAME_MAX_CHAR  = {"COMMON", "DISP_WWN_NAME_MAX_CHAR"};
    /**
     * HBA_WWN2 and WWN_NAME2 are separate from HBA_WWN and WWN_NAME earlier in the table; the
     * numbered and unnumbered forms are looked up independently.
     */
    public static final String[] HBA_WWN2                = {"COMMON", "HBA_WWN2"};
    public static final String[] WWN_NAME2               = {"COMMON", "WWN_NAME2"};
    public static final String[] DISP_DI_87c             = {"MONITOR", "DISP_DI_87c"};
    /**
     * TOTAL2 is a separate "COMMON" key alongside TOTAL, and TOTAL_ALL is under "MONITOR"; each of
     * the three returns its own message.
     */
    public static final String[] TOTAL2                  = {"COMMON", "TOTAL2"};
    public static final String[] DISP_DI_88s             = {"MONITOR", "DISP_DI_88s"};
    public static final String[] MON_WWN2                = {"MONITOR", "MON_WWN2"};
    public static final String[] NON_MON_WWN             = {"MONITOR", "NON_MON_WWN"};
    public static final String[] DISP_DI_88c             = {"MONITOR", "DISP_DI_88c"};
    public static final String[] SELECTED_WWN_MON_WWN    = {"MONITOR", "SELECTED_WWN_MON_WWN"};
    public static final String[] SELECTED_WWN_NONMON_WWN = {"MONITOR", "SELECTED_WWN_NONMON_WWN"};
    public static final String[] DISP_DI_90s             = {"MONITOR", "DISP_DI_90s"};
    public static final String[] AVAILABLE_PORTS         = {"COMMON", "AVAILABLE_PORTS"};
    public static final String[] BRACKET_MON             = {"MONITOR", "BRACKET_MON"};
    public static final String[] BRACKET_NONMON          = {"MONITOR", "BRACKET_NONMON"};
    public static final String[] NUM_OF_WWN              = {"COMMON", "NUM_OF_WWN"};
    public static final String[] PORT_ATTRIBUTE2         = {"COMMON", "PORT_ATTRIBUTE2"};
    /**
     * SELECTED_WWN is in "MONITOR", while SELECTED_CU earlier is in "COMMON". The two are parallel
     * in name but not in category.
     */
    public static final String[] SELECTED_WWN            = {"MONITOR", "SELECTED_WWN"};
    public static final String[] NUM_OF_UN_MON_WWNS      = {"MONITOR", "NUM_OF_UN_MON_WWNS"};
    public static final String[] DISP_DI_90c             = {"MONITOR", "DISP_DI_90c"};
    /**
     * The DISP_DD_ entries follow the same rule as the DISP_DI_ ones: the string is used as given,
     * and getGuidance alone decides what it resolves to.
     */
    public static final String[] DISP_DD_36              = {"MONITOR", "DISP_DD_36"};
    public static final String[] AG_PROPERTY             = {"COMMON", "AG_PROPERTY"};
    public static final String[] CUS                     = {"COMMON", "CUS"};
    public static final String[] VIEW_PARITY_GROUP_DETAIL = {"COMMON", "VIEW_PARITY_GROUP_DETAIL"};
    public static final String[] DISP_DD_38              = {"MONITOR", "DISP_DD_38"};
    public static final String[] AVAILABLE_ARRAY_GROUPS  = {"COMMON", "AVAILABLE_ARRAY_GROUPS"};
    public static final String[] DETAIL                  = {"COMMON", "DETAIL"};
    public static final String[] NUM_OF_CU               = {"COMMON", "NUM_OF_CU"};
    public static final String[] OK                      = {"COMMON", "OK"};
    public static final String[] DISP_DD_41              = {"MONITOR", "DISP_DD_41"};
    public static final String[] DISP_DD_42              = {"MONITOR", "DISP_DD_42"};
    public static final String[] DISP_DD_43              = {"MONITOR", "DISP_DD_43"};
    public static final String[] ADD_NEW_GRAPH           = {"COMMON", "ADD_NEW_GRAPH"};
    public static final String[] OBJECT_ID               = {"COMMON", "OBJECT_ID"};
    /**
     * DISP_MSG_63 uses the "MONITOR" category like the other DISP_ entries. Like them, it goes
     * through getMonitorGuidanceStr with no special handling.
     */
    public static final String[] DISP_MSG_63             = {"MONITOR", "DISP_MSG_63"};
    /**
     * DISP_DI_107S and DISP_DI_107C end in uppercase letters, unlike the lowercase s and c
     * suffixes on the earlier DISP_DI_ entries. The strings are passed exactly as written.
     */
    public static final String[] DISP_DI_107S            = {"MONITOR", "DISP_DI_107S"};
    /**
     * Any entry added after this one must also hold exactly two strings, category first, or
     * getMonitorGuidanceStr will return "N/A" for it without calling getGuidance.
     */
    public static final String[] DISP_DI_107C            = {"MONITOR", "DISP_DI_107C"};
}
