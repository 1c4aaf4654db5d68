/*
 * Helper base class for the service thread. It reads a process stream into text, creates the work
 * directory, and recursively deletes it. Before each launch, the subclass calls
 * clearWorkDirectory() and then execDirectoryMake(). It calls getString() on the streams of a
 * process that exited with an error.
 */
package lanvivan.snctrl.thread;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * SnWebAppスレッドの基本クラス．
 *
 */
public class SJsnctrlSnWebAppThread extends Thread {
	private static final String LOG_FUNCTION = "Jetty";
	private static final String LOG_TITLE = SJsnctrlSnWebAppThread.class.getSimpleName();
	
	/** ログクラス */
	final SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
	
    /**
	 * 与えられたinputstreamを文字に変換する．
	 * @param stream 入力ストリーム
	 * @return 読み込んだ文字列
	 */
    public String getString(InputStream stream){
		String LOG_SUBTITLE = "getString";
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start.");
		
    	StringBuffer result = new StringBuffer();
    	BufferedInputStream in = null;
    	
		try {
			// A null stream yields an empty string.
			if(stream != null){
				try {
					in = new BufferedInputStream(stream);
		    		int c = -1;
		    		// The bytes are decoded as UTF-8 text.
		    		InputStreamReader reader = new InputStreamReader(in, "UTF-8");
		    		// Reads one character at a time until end of stream. An exception ends the
		    		// read, and the text read so far is returned.
		    		while((c = reader.read()) != -1)
			    		result.append((char) c);
				} finally {
					if (in != null) {
						in.close();
					}
				}
			}
		} catch (Exception ex){
			// 読み込み・クローズ時の例外は無視し、読めた分を返す
		}
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end.");
		return result.toString();
	}

    /**
     * ディレクトリー（work）を作り、出来たらtrueを戻す。
     * 
     * @param path ディレクトリーのパス
     * @return boolean
     */
	public boolean execDirectoryMake(String path) {
		String LOG_SUBTITLE = "execDirectoryMake";
		
		boolean result = true;
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		
		try {
			File dirs = new File(path);
			
			if (!dirs.exists()) {
			 	// mkdir() creates only the last path element, so the parent must already exist. A
			 	// path that already exists returns true without being checked.
			 	if(!dirs.mkdir()) {
			 		STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "to many make directorys");
			 		result = false;
			 	}
			}
		} catch (Exception ex) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception.", ex);
			result = false;
		}
	
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		
		return result;
	}
	
    /**
     * ディレクトリー（work）の内容を削除する。また、正常に削除が成功できたらtrueを戻す
     * 
     * @param f ディレクトリー
     * @return boolean
     */
	public boolean clearWorkDirectory(File f) {
		String LOG_SUBTITLE = "clearWorkDirectory";
		
		// A path that does not exist counts as already cleared.
		if (!f.exists()) {
			return true;
		}
		
		if (f.isFile()) {
			if (!f.delete()) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "I failed in the deletion of the file. (" + f.getPath() + ")");
				return false;
			}
		}
		
		if (f.isDirectory()) {
			// Each child is cleared depth-first. The first failure stops the walk and returns
			// false, leaving the remaining entries in place.
			File[] files = f.listFiles();
			for (File file : files) {
				if (!clearWorkDirectory(file)) {
					return false;
				}
			}
			
			// The directory itself is removed after its contents, so execDirectoryMake() has to
			// recreate it.
			if (!f.delete()) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "I failed in the deletion of the file. (" + f.getPath() + ")");
				return false;
			}
		}
		
		return true;
	}
}
