/*
 * Stops a service on its own thread: it first asks the parent surveillance thread to end, then
 * runs the stop command as an external process and waits for it while two gobbler threads copy its
 * stderr and stdout to the console. It logs the exit code, closes the process streams and destroys
 * the process, then releases the lock through SJsnctrlSnLockUtility. Any exception is logged and
 * skips the lock release.
 */
package lanvivan.snctrl.thread;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.snctrl.SJsnctrlSnLockUtility;
import lanvivan.snctrl.SJsnctrlSnStreamGobbler;

/**<終了処理スレッド */
class SJsnctrlSnWebAppFinishThread extends SJsnctrlSnWebAppThread {

	/** LOG */
	private static final String LOG_FUNCTION = "Jetty";
	private static final String LOG_TITLE = SJsnctrlSnWebAppFinishThread.class.getSimpleName();

	private StringBuilder stopcmd;
	private SJsnctrlSnWebAppSurveillanceThread parent;
	final SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();

	/**
	 * コンストラクタ
	 */
	public SJsnctrlSnWebAppFinishThread(StringBuilder stopcmd, SJsnctrlSnWebAppSurveillanceThread parent) {
		this.stopcmd = stopcmd;
		this.parent = parent;
	}

	/**
	 * スレッド処理
	 */
	@Override
	public void run() {

		final String LOG_SUBTITLE = "run";
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start.");

		try{

			//監視スレッドへの終了要求
			this.parent.end();

			// サービス停止
			Process stopprocess = null;
			Runtime stoptime = Runtime.getRuntime();
			STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "runtime.exec() is start.(service stop)");
			// Runtime.exec splits this command string on whitespace, so an argument containing
			// spaces becomes several arguments.
			stopprocess = stoptime.exec(this.stopcmd.toString());
			// Both streams are drained on their own threads while waitFor blocks, since a process
			// can stall once an unread pipe buffer fills.
			SJsnctrlSnStreamGobbler stoperrorGobbler = new  SJsnctrlSnStreamGobbler(stopprocess.getErrorStream(), System.err);
			SJsnctrlSnStreamGobbler stopoutputGobbler = new SJsnctrlSnStreamGobbler(stopprocess.getInputStream(), System.out);
			stoperrorGobbler.start();
			stopoutputGobbler.start();
			int stopexitVal = stopprocess.waitFor();
			// Joining after waitFor makes sure all output has been copied before the streams are
			// read again or closed below.
			stoperrorGobbler.join();
			stopoutputGobbler.join();

			//サービス停止OK
			if(stopexitVal == 0){
				STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "runtime.exec() is normal exit.(service stop)");
			}
			//サービス停止異常終了
			else{
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "runtime.exec() is error exit.(code =[" + stopexitVal + "]");
				// Reads whatever remains on the streams after the gobblers have finished with
				// them.
				String echo = getString(stopprocess.getInputStream());
				String error = getString(stopprocess.getErrorStream());

				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, echo);
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, error);
			}

			stopprocess.getErrorStream().close();
			stopprocess.getInputStream().close();
			stopprocess.getOutputStream().close();
			stopprocess.destroy();
			stopprocess = null;

			//stopped
			STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "runtime.exec() is end.(service stop)");

			// Reached only when nothing above threw; after any exception the lock release is not
			// called.
			SJsnctrlSnLockUtility.release();
		}
		catch(IllegalArgumentException ie){

			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "runtime.exec() IllegalArgumentException",ie);
		}
		catch(Exception e){

			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "runtime.exec() Exception",e);
		}

		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end.");
	}
}
