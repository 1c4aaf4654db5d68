/*
 * Decides whether a calling IP address belongs to an enabled CVAE by reading a tab-separated UTF-8
 * info file under the base config path. checkEnabled rejects a null address and a missing file.
 * checkCVAEInfo then passes each line to getLastTime, which returns the last-access value from
 * lines whose IP and product match. checkLastTime compares the newest of those values against a
 * configurable validity window. Nothing is cached, so the file is reread on every check.
 */
package lanvivan.sn2.base.authentication.plugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * 拡張HCS機能の利用（Ctrack）を可能にする CYBERVAEからのIP通知を担うユーティリティ.
 * 
 */
public class SJbaseHCSCVAEInfoUtility {
    /*----- 定数定義 -----*/
    /** ログデータ */
    private static final String LOG_FUNCTION    = "HCS";
    private static final String LOG_TITLE       = SJbaseHCSCVAEInfoUtility.class.getSimpleName();
    private static final SJcLoggerInterface logger = SJcLogUty.getLogger();

    /**
     * The path is joined with a backslash, so the base path is expected to end with a separator.
     */
    private static final String CVAE_INFO_PATH  = SJcEnvUty.getSnBasePath() + "config\\Ctrack_CVAEInfo.txt";
    private static final String ENCODE          = "UTF-8";
    private static final String SEPARATOR       = "\t";
    private static final String PRODUCT         = "HDvM"; 

    /** CVAE情報区切り位置 */
    private static enum POSITION {
        ID, PRODUCT, VERSION, IPADDRES, LICENSE, REGISTRY_TIME, REGISTRY_STRING,
        LAST_TIME, LAST_STRING, MEMO
    }
    
    /**
     * 通信を行った端末が有効化されたCVAEのものかどうかを判断して返却する。
     */
    public static boolean checkEnabled(String ipAddress) {
        final String LOG_SUBTITLE  = "checkEnabled";
        
        logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
        
        boolean result = false;
        
        // A null address returns false before the file is touched.
        if (ipAddress == null) {
            logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Parameter Error.");
            return result;
        }
        
        File cvaeFile = new File(CVAE_INFO_PATH);
        
        if (cvaeFile.exists()) {
            result = checkCVAEInfo(ipAddress);
        } else{
            logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "CAVE Info File not found.");
            result = false;
        }
        
        logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
        
        return result;
    }

    /**
     * CVAE情報ファイルの中身を確認して返却する
     */
    private static boolean checkCVAEInfo(String ipAddress) {
        final String LOG_SUBTITLE  = "checkCVAEInfo";
        
        logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
        
        boolean result = false;
        BufferedReader br = null;
        ArrayList<Long> lastTimeList = new ArrayList<Long>();
        try {
            // Any exception while opening or reading is logged and leaves the result false.
            br = new BufferedReader(new InputStreamReader(new FileInputStream(CVAE_INFO_PATH), ENCODE));
            
            String line = null;
            
            while ((line = br.readLine()) != null) {
                Long lastTime = getLastTime(ipAddress, line);
                if (lastTime != null) {
                    lastTimeList.add(lastTime);
                }
            }
            
            // This runs only after the whole file is read, so an exception partway through yields
            // false even if a matching line was already collected.
            result = checkLastTime(lastTimeList);
            
        } catch (Exception ex) {
            logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "CVAE Info File Read Error.", ex);
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Exception ex) {
                    logger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "BufferedReader Close Error.", ex);
                }
            }
        }
        
        logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
        
        return result;
    }
    
    /**
     * CVAE情報取得
     */
    private static Long getLastTime(String ipAddress, String line) {
        final String LOG_SUBTITLE  = "getLastTime";
        
        logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
        
        Long result = null;
        
        int count = POSITION.values().length;
        
        String[] info = line.split(SEPARATOR);
        
        // At least nine fields are required, so the trailing MEMO column may be missing. Because
        // split drops trailing empty strings, an empty memo also leaves nine fields, and index 7
        // stays in range.
        if (info.length >= count - 1) {
            String cvaeIP = info[POSITION.IPADDRES.ordinal()];
            String product = info[POSITION.PRODUCT.ordinal()];
            // Both the IP and the product HDvM must match exactly; any other line is logged as a
            // warning and contributes nothing.
            if (ipAddress.equals(cvaeIP) && PRODUCT.equals(product)) {
                String lastTime = info[POSITION.LAST_TIME.ordinal()];
                try {
                    // An unparseable value is logged and the line is treated like a non-matching
                    // one by returning null.
                    result = Long.valueOf(lastTime);
                } catch (NumberFormatException ex) {
                    logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "CSVE Info LastAccessTime FormatError.", ex);
                }
            } else {
                logger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "ipAddress:registerHCSInfo = " + ipAddress + " CVAEInfo = " + cvaeIP + " PRODUCT:CVAEInfo = " + product);
            }
        } else {
            logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "CSVE Info Item Not Enough.");
        }
        
        logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
        return result;
    }

    /**
     * CVAEのログイン可能時間の確認
     */
    
    private static boolean checkLastTime(ArrayList<Long> lastTimeList) {
        final String LOG_SUBTITLE  = "getLastTime";
        
        logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
        
        boolean result = false;
        
        if (lastTimeList.size() > 0) {
            long enableTime = getEnableExtHCSTime();
            // After an ascending sort the last element is the newest access, and only that one
            // decides the result.
            Collections.sort(lastTimeList);
            int index = lastTimeList.size() - 1;
            // The stored value is in seconds and Date gives milliseconds, so a stored 1000 becomes
            // 1,000,000 ms.
            long lastTimeCVAE = lastTimeList.get(index) * 1000;
            long now = new Date().getTime();
            
            // With the default window of 86,400,000 ms, a gap of 90,000,000 ms exceeds it and the
            // result is false. A timestamp in the future gives a negative gap, which is accepted.
            if (now - lastTimeCVAE > enableTime) {
                logger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Last Access Time Limit Over. Time:" + lastTimeCVAE);
                result = false;
            } else {
                result = true;
            }
        } else {
            logger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "CSVE Info Item Not Enough.");
        }
        
        logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
        
        return result;
    }

    /**
     * 拡張HCS機能の有効期限の取得
     */
    private static long getEnableExtHCSTime() {
        // The default of 86,400 seconds is one day.
        long enableTime = 60 * 60 * 24;
        
        // SN_HCS_ENABLE_TIME is read as a whole number of seconds, with the one-day default used
        // as the fallback.
        enableTime = (long)SJcEnvUty.getProperty2int("SN_HCS_ENABLE_TIME", (int)enableTime);
        
        // The value is converted to milliseconds to match the comparison, so a setting of 3600
        // becomes 3,600,000 ms.
        enableTime = enableTime * 1000;
        
        return enableTime;
        
    }
}
