/*
 * Keeps a second copy of the service from running by holding an exclusive OS file lock. The
 * stream, channel, lock, path and held-flag are static, so the class holds at most one lock per
 * JVM, and both public methods synchronize on the class. Call lock with the full file path at
 * startup: true means this process now holds the lock, false means another process does. release
 * undoes the work in reverse order (lock, channel, stream, then delete the file) and does nothing
 * unless an earlier lock succeeded.
 */
package lanvivan.snctrl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * サービス常駐に安全措置
 *
 *  @see	  java.nio.channels.FileLock
 *  @see      java.io.FileNotFoundException
 *  @see      java.io.FileOutputStream
 *  @see      java.io.IOException
 *  @see      java.nio.channels.ClosedChannelException
 *  @see      java.nio.channels.FileChannel
 *  @see      SJcLoggerInterface
 *  @see      SJcLogUty
 *
 */
public class SJsnctrlSnLockUtility
{
	// 標準ログ出力用機能名
	private static final String LOG_FUNCTION = "Jetty";
	private static final String LOG_TITLE = SJsnctrlSnLockUtility.class.getSimpleName();

	// Lock実装で使う変数を定義します。
	private static FileOutputStream fos = null;
	private static FileChannel      fchan = null;
	private static FileLock         flock = null;
	/**
	 * True only while this class holds the lock; it keeps lock from locking twice and release from
	 * running without a lock.
	 */
	private static boolean          releseflag = false;

	// 標準ロガー イニシャライズ
	private static SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();


	/**
	 * Kept so that release deletes the same file that lock opened.
	 */
	private static String lockKeyPath = null;

	/**
	 * 安全に常駐するためのプロセスの二重起動防止用ファイルロックを実行します。
	 *
	 * @param   keyPath ロックファイルの生成ディレクトリパス（ファイル名まで指定）
	 * @return	boolean ロック結果
	 * @throws  FileNotFoundException   ファイル指定がない場合
	 * @throws  ClosedChannelException  チャネルが閉じた際のエラー
	 * @throws  IOException             入出力エラー
	 */
	public synchronized static boolean lock(final String keyPath) throws FileNotFoundException, ClosedChannelException, IOException
	{
		final String LOG_SUBTITLE = "lock";
		boolean result = true;
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// If the lock is already held, this returns true without opening keyPath, even when
		// keyPath names a different file.
		if ( ! releseflag ){
			try {
				// 常駐用のロックをかけるための処理を記載します
				lockKeyPath = keyPath;
				// Creates the file or empties an existing one; a missing directory or denied
				// access raises FileNotFoundException.
				fos = new FileOutputStream(lockKeyPath);
				fchan = fos.getChannel();
				// tryLock does not wait: it returns null when another program holds an overlapping
				// lock, which leads to a false result below.
				flock = fchan.tryLock();
			} catch(FileNotFoundException fe){
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "FileNotFoundException.", fe);
				throw fe;
			} catch(ClosedChannelException ce){
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "ClosedChannelException.", ce);
				throw ce;
			} catch(IOException ie){
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "IOException.", ie);
				throw ie;
			} finally {
				// ロックが取れなかった場合（例外、他のプロセスがロック中）はチャネルとストリームを閉じる
				if (null == flock) {
					closeChannel();
					closeOutputStream();
				}
			}

			if (null == flock) {
				result = false ;
			}
			// A failed attempt leaves the flag false, so a later call to lock tries again.
			releseflag = result;
		}

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return result;
	}

	/**
	 * 常駐停止のためのロック解除を実行します。
	 */
	public synchronized static void release()
	{
		final String LOG_SUBTITLE = "release";
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// ロックを解除するための処理があれば記載します
		if ( releseflag ) {

			// The lock is released before the channel closes so that a failure here is logged on
			// its own; closing the channel would also drop the lock.
			releaseChannel();

			closeChannel();

			closeOutputStream();

			// Deletion comes after the stream is closed, since some platforms refuse to delete a
			// file that is still open.
			fileDelete();

			// The flag is cleared even if a step above logged an error, so cleanup runs once per
			// successful lock.
			releseflag = false;
		}

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * Each cleanup helper logs its error instead of throwing and sets its field to null, so
	 * calling it again is harmless.
	 */
	private static void releaseChannel() {
		final String LOG_SUBTITLE = "releaseChannel";
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		try {
			if (flock != null) {
				flock.release();
				flock = null;
			}
		} catch (ClosedChannelException ce) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "ClosedChannelException.", ce);
		} catch (IOException ie) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "IOException.", ie);
		}

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	private static void closeChannel() {
		final String LOG_SUBTITLE = "closeChannel";
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		try {
			if (fchan != null) {
				fchan.close();
				fchan = null;
			}
		} catch (IOException ie) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "IOException.", ie);
		}
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	private static void closeOutputStream() {
		final String LOG_SUBTITLE = "closeOutputStream";
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		try {
			if (fos != null) {
				fos.close();
				fos = null;
			}
		} catch (IOException ie) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "IOException.", ie);
		}
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	private static void fileDelete() {
		final String LOG_SUBTITLE = "fileDelete";
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
		// A null or empty path means there is no file to delete, so only an error is logged.
		if ( (null != lockKeyPath) && ( ! "".equals(lockKeyPath)) ) {
			try {
				final File file = new File(lockKeyPath);
				// File.delete returns false rather than throwing, for example when the file is
				// already gone.
				if ( ! file.delete() ) {
					STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "lockKeyPath (" + lockKeyPath.toString() + ") delete is failed");
				}
			} catch (Exception ex) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception.", ex);
			}
		} else {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "lockKeyPath (" + lockKeyPath + ") is null");
		}
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}
}
