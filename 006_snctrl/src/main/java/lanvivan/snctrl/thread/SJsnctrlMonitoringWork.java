/*
 * Watches a work directory tree under a given base path and logs each file create, modify and
 * delete event found there, but only once a ".extract_lock" file is absent. The constructor
 * derives the work and lock paths and reads an on/off setting once; startMonitoring and
 * stopMonitoring do nothing when that setting is off. startMonitoring stops any running worker by
 * interrupting it and joining in 1-second steps, then starts a fresh one; stopMonitoring does the
 * same without restarting. The worker waits 30 seconds, polls every second for the lock to
 * disappear, then repeatedly rebuilds a WatchService over the tree and blocks until an event
 * arrives, ending when the shared monitoring flag goes false, it is interrupted, or the tree
 * cannot be listed.
 */
package lanvivan.snctrl.thread;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.ArrayList;
import java.util.Properties;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.snctrl.SJsnctrlSnConst;

public class SJsnctrlMonitoringWork {

	/** LOG */
	private static final String LOG_FUNCTION = "Jetty";
	private static final String LOG_TITLE = SJsnctrlMonitoringWork.class.getSimpleName();
	final SJcLoggerInterface logger = SJcLogUty.getLogger("SN_MonitoringWork.log");

	/**
	 * Replaced by a new instance in every startMonitoring that gets past the setting check,
	 * because a Thread object can be started only once; this initial instance is never started.
	 */
	private MonitoringWorkThread thread = new MonitoringWorkThread();
	private String workDir = null;
	/**
	 * While this file exists the worker keeps waiting and does not register any watches.
	 */
	private String extract_lock = null;

	private static final long CHECK_WAIT_TIME =   1 * 1000; /**<チェック待ち時間 1秒 */
	/**
	 * 30 * 1000 gives 30000 ms, the pause before the worker's first lock check.
	 */
	private static final long CHECK_DELAY_TIME =  30 * 1000;; /**<Java起動時の待ち時間 30秒 */
	private static final long JOIN_TIME =    1 * 1000; /**<スレッド停止時の待ち時間 1秒 */
	private static final long EVENT_WAIT_TIME =    100; /**<イベント発生時の待ち時間 0.1秒 */

	/**
	 * Set and cleared by the start and stop methods under the object lock; the worker reads it
	 * only between watch rounds, so a worker blocked waiting for events is ended by the interrupt,
	 * not by this flag.
	 */
	boolean monitoring = false;
	/**
	 * False turns both startMonitoring and stopMonitoring into no-ops.
	 */
	boolean monitoringSet = false;

	public SJsnctrlMonitoringWork(String dkcPath){

		workDir = dkcPath + SJsnctrlSnConst.SJ_DIR_NAME_SN2_WORK;
		extract_lock = workDir + File.separator + ".extract_lock";

		// Read once here, so a changed property takes effect only in a new instance.
		monitoringSet = getMonitoringSetFlg();
	}

	private boolean getMonitoringSetFlg(){

		final String LOG_SUBTITLE = "getMonitoringSetFlg";
		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		boolean flg = false;

		try{

			Properties prop =SJcFileUty.loadProperties("webappctrl","webappctrl.properties");
			String flgStr = prop.getProperty("SJ_MONITORING_SET");
			logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "SJ_MONITORING_SET = " + flgStr);

			if(flgStr != null){

				// Boolean.valueOf gives true only for "true" in any letter case; other text, a
				// missing key or a load failure leaves the flag false.
				flg = Boolean.valueOf(flgStr);
			}
		}
		catch(Exception ex){

			logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception.", ex);
		}

		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		return flg;
	}

	public synchronized void startMonitoring(){

		final String LOG_SUBTITLE = "startMonitoring";
		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		if(!monitoringSet){

			logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
			//システム設定が無ければ処理スレッドを開始しない
			return;
		}

		// A running worker is asked to stop and waited on before its replacement is started.
		if(monitoring == true){

			// Cleared before interrupting so the worker also exits at its next flag check if it
			// comes out of a wait without seeing the interrupt.
			monitoring = false;

			// Interrupts again on every pass because join waits at most 1 second; the loop ends
			// once the worker is dead, or early if the calling thread is itself interrupted, in
			// which case the old worker may still be running.
			while(true){

				logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "interrupt.");
				//すでに処理スレッドが開始していたら停止要求をする
				thread.interrupt();

				try{

					logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "join start.");
					//処理スレッドの停止を待機する
					thread.join(JOIN_TIME);
					logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "join end.");

					boolean threadAlived = thread.isAlive();
					logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "thread alive = " + threadAlived);

					if(!threadAlived){

						break;
					}
				}
				catch(InterruptedException ex){

					logger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "InterruptedException.");
					break;
				}
			}
		}

		monitoring = true;

		//処理スレッドを新規に生成し、開始する
		thread = new MonitoringWorkThread();
		thread.start();

		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	public synchronized void stopMonitoring(){

		final String LOG_SUBTITLE = "stopMonitoring";
		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		if(!monitoringSet){

			logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
			//システム設定が無ければ何もしない
			return;
		}

		// Same stop sequence as in startMonitoring, but no new worker is started, so monitoring
		// stays false afterwards.
		if(monitoring == true){

			monitoring = false;

			while(true){

				logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "interrupt.");
				//すでに処理スレッドが開始していたら停止要求をする
				thread.interrupt();

				try{

					logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "join start.");
					//処理スレッドの停止を待機する
					thread.join(JOIN_TIME);
					logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "join end.");

					boolean threadAlived = thread.isAlive();
					logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "thread alive = " + threadAlived);

					if(!threadAlived){

						break;
					}
				}
				catch(InterruptedException ex){

					logger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "InterruptedException.");
					break;
				}
			}
		}

		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. monitoring = " + monitoring);
	}

	private class MonitoringWorkThread extends Thread{

		@Override
		public void run(){

			final String LOG_SUBTITLE = "run";
			logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

			logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Delay Start. " + CHECK_DELAY_TIME + "(ms).");

			// A false result from this 30-second wait ends the worker before any lock check.
			boolean waitResult = SJsnctrlSnWebAppSurveillanceThread.SleepScheduledExecutorService(CHECK_DELAY_TIME);

			if(!waitResult){

				logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
				return;
			}

			while(true){

				boolean checkFlg = checkExtractLock();

				// Once the lock is absent, watching runs until the inner loop ends, and the break
				// below then ends the worker; the lock is not checked again.
				if(checkFlg){

					try{

						while(true){

							if(!monitoring){

								logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "monitoring is false.");
								break;
							}

							// Each round returns after one batch of events; false means the work
							// directory could not be listed.
							boolean monitorResult = monitoringWork();
							if(!monitorResult){

								break;
							}
						}
					}
					catch(InterruptedException ie){

						// An interrupt from the stop paths usually arrives here, raised by
						// WatchService.take while it waits for events.
						logger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "InterruptedException.");
						break;
					}
					catch(Exception ex){

						logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception.", ex);
						break;
					}

					break;
				}
				else{

					// While the lock file exists, the flag and the lock are each checked once per
					// second.
					if(!monitoring){

						logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "monitoring is false.");
						logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
						return;
					}

					waitResult = SJsnctrlSnWebAppSurveillanceThread.SleepScheduledExecutorService(CHECK_WAIT_TIME);

					if(!waitResult){

						break;
					}
				}
			}

			logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
		}

		/**
		 * Builds a new WatchService on each call so directories created since the last round are
		 * included, registers the root and every subdirectory, blocks in take until one key is
		 * signalled, logs that key's events and closes the service. Returns false without watching
		 * when the list is empty, and true after one batch.
		 */
		private boolean monitoringWork() throws IOException, InterruptedException {

			final String LOG_SUBTITLE = "monitoringWork";
			logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

			boolean result = false;
			ArrayList<String> dirList = getDirList();
			if(dirList.isEmpty())
			{
				logger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Work Directory is Empty.");
				return result;
			}

			WatchService ws = null;

			try{

				ws = FileSystems.getDefault().newWatchService();

				for(String dirStr : dirList){

					Path dirPath = Paths.get(dirStr);
					dirPath.register(ws, StandardWatchEventKinds.ENTRY_CREATE,
										 StandardWatchEventKinds.ENTRY_MODIFY,
										 StandardWatchEventKinds.ENTRY_DELETE);
				}

				logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Monitoring Start.");
				WatchKey watchKey = ws.take();
				logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Event Occurred.");

				// The 100 ms pause lets further events for the same directory collect on the key
				// before pollEvents drains it.
				SJsnctrlSnWebAppSurveillanceThread.SleepScheduledExecutorService(EVENT_WAIT_TIME);
				// Only the key returned by take is drained; keys for other directories are
				// discarded when the service is closed in the finally block.
				for(WatchEvent<?> watchEvent : watchKey.pollEvents()){

					// For create, modify and delete events the context is the entry's name
					// relative to its registered directory.
					WatchEvent<Path> ev = (WatchEvent<Path>)watchEvent;
					Path name = ev.context();
					logger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, ev.kind().name() +":" + name);
				}

				logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Monitoring End.");
			}
			finally{

				if(ws != null){

					ws.close();
				}
			}

			result = true;
			logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
			return result;
		}

		/**
		 * Returns true when the lock file is absent and false when it exists.
		 */
		private boolean checkExtractLock(){

			final String LOG_SUBTITLE = "checkExtractLock";
			boolean checkFlg = false;

			File file = new File(extract_lock);
			if(file.exists()){

				logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, ".extract_lock is exists.");
				checkFlg = false;
			}
			else{

				logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, ".extract_lock is nothing.");
				checkFlg = true;
			}

			return checkFlg;
		}

		/**
		 * Returns the work directory followed by its subdirectories depth-first, e.g. work
		 * containing a/ with a/b/ gives [work, work/a, work/a/b]. listFiles returns null when the
		 * path is not a directory or cannot be read, which yields an empty list.
		 */
		private ArrayList<String> getDirList(){

			final String LOG_SUBTITLE = "getDirList";
			logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");
			ArrayList<String> dirList = new ArrayList<String>();

			File workFile = new File(workDir);
			File[] workFiles = workFile.listFiles();
			if(workFiles == null){

				return dirList;
			}

			dirList.add(workFile.getPath());
			logger.info(LOG_FUNCTION, LOG_TITLE, "MONITOR", workFile.getPath());

			getSubDirList(dirList, workFile);

			logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
			return dirList;
		}

		/**
		 * Adds each subdirectory before descending into it; plain files are skipped, and a
		 * directory whose listing is null contributes nothing below it.
		 */
		private void getSubDirList(ArrayList<String> monitoringList, File searchDir){

			File[] workFiles = searchDir.listFiles();
			if(workFiles == null){

				return;
			}

			for(File f : workFiles){

				if(f.isDirectory()){

					monitoringList.add(f.getPath());
					getSubDirList(monitoringList, f);
				}
			}
		}
	}
}
