/*
 * Keeps an external service running by relaunching it whenever it exits, and checks on it at a
 * fixed interval. run() first executes the stop command once. It then loops: runExitValue() checks
 * the held process and releases it if it has exited, runExecProc() relaunches the service if no
 * process is held, and runSleep() waits for the period. Before each launch, the work directory
 * under dkcpath is cleared and recreated. Monitoring is stopped before each launch and started
 * after it. execProc, endflag and monitoringWork are shared with end() and the shutdown hook, so
 * the methods that change them are synchronized on this instance.
 */
package lanvivan.snctrl.thread;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.snctrl.SJsnctrlSnConst;
import lanvivan.snctrl.SJsnctrlSnStreamGobbler;

/**
 * 定周期の監視を行う．
 *
 */
public class SJsnctrlSnWebAppSurveillanceThread extends SJsnctrlSnWebAppThread {
	private static final String LOG_FUNCTION = "Jetty";
	private static final String LOG_TITLE = SJsnctrlSnWebAppSurveillanceThread.class.getSimpleName();
	
	/** 実行コマンド */
	private StringBuilder execcmd;
	/** 停止コマンド */
	private StringBuilder stopcmd;
	/** 周期 */
	private long period;
	/** 終了フラグ */
	private boolean endflag = false;
	/** DKCパス */
	private String dkcpath = null;
	/** ランタイム */
	private Runtime runtime = null;
	/** プロセス */
	private Process execProc = null;
	/** エラーグロビアー */
	private SJsnctrlSnStreamGobbler eerrorGobbler = null;
	/** 標準出力グロビアー */
	private SJsnctrlSnStreamGobbler eoutputGobbler = null;
	/** ログクラス */
	final SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
	/** 監視作業 */
	private SJsnctrlMonitoringWork monitoringWork = null;
	
	/**
	 * コンストラクタ
	 *
	 * @param execcmd 実行コマンド
	 * @param stopcmd 停止コマンド
	 * @param period 周期
	 * @param dkcpath DKCパス
	 */
	public SJsnctrlSnWebAppSurveillanceThread(StringBuilder execcmd, StringBuilder stopcmd, long period,
			String dkcpath) {
		this.execcmd = execcmd;
		this.stopcmd = stopcmd;
		this.period = period;
		
		this.dkcpath = dkcpath;
		
		// The monitoring work is stopped before each relaunch and in end(), and started after each
		// successful launch. The shutdown hook below is handed the stop command and this instance.
		monitoringWork = new SJsnctrlMonitoringWork(dkcpath);

		// 終了シグナル受信時に終了処理スレッド（end()、サービス停止、ロック解除）を実行する
		Runtime.getRuntime().addShutdownHook(new SJsnctrlSnWebAppFinishThread(stopcmd, this));
	}

	/**
	 * 順番にrunExecProcを呼び出す．異常が発生した場合はループを終了する．
	 *
	 */
	public void run() {
		String LOG_SUBTITLE = "run";
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start.");
		
		// 初期化
		runInit();
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "loop started. (service surveillance)");
		
		// 定周期起動の無限ループを開始
		while (endflag == false) {
			// The exit check runs before the launch step. A process that ended during the previous
			// sleep is released here, which leaves execProc null, so runExecProc() relaunches it
			// in the same cycle.
			runExitValue();
			
			// False only when launching threw. The loop then ends and the service is no longer
			// relaunched.
			if (!runExecProc()) {
				break;
			}
			
			// 定周期起動の周期単位の待ちAPI
			if (!runSleep()) {
				// False when period is zero or less, or endflag is set. With a period of zero or
				// less, exactly one cycle runs.
				break;
			}
		}
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "loop end. (service surveillance)");
	}
	
	/**
	 * シグナルを受け取った時にこのイベントがあがる．
	 *
	 */
	public synchronized void end() {
		String LOG_SUBTITLE = "end";
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start.");
		
		// The flag is set under the same lock that runExecProc() holds. Once end() returns,
		// runExecProc() sees the flag and never launches another process.
		endflag = true;
		
		monitoringWork.stopMonitoring();
		
		// Null when no process is held, for example before the first launch or right after
		// runExitValue() released one.
		if (execProc != null) {
			STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "execProc.destroy()");
			
			execProc.destroy();
		}
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end.");
	}
	
	/**
	 * 初期化
	 *
	 */
	public synchronized void runInit() {
		String LOG_SUBTITLE = "runInit";
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start.");
		
		// Stored for runExecProc(), which calls exec on it. runInit() must therefore run before
		// the loop.
		runtime = Runtime.getRuntime();
        try {
	        	// 先にSnWebを停止する。
			STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "runtime.exec() is start.(initialize service stop)");
			
	        	// Stops any instance of the service that is already running before the first
	        	// launch. A nonzero exit or a failure is only logged, and startup continues either
	        	// way.
	        	if (execLocalServiceStop(stopcmd)){
				STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "runtime.exec() is normal.(initialize service stop)");
	        	}else{
			STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "runtime.exec() is abnormal.(no started service)");
			
	        }
		} catch (Exception e) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception", e);
		}
		
		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end.");
	}

	/**
	 * 外部コマンド実行の戻り値を確認する．プロセスが終了していればリソースを解放する．
	 */
	public synchronized void runExitValue() {
		String LOG_SUBTITLE = "runExitValue";
		
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start.");
		
		// 外部コマンド実行の戻値チェック
		try {
			// error check
			if (execProc != null) {
				// exitValue() does not wait. It throws IllegalThreadStateException while the
				// process is still running, which is caught below and keeps execProc.
				int endValue = execProc.exitValue();
				if (endValue != 0) {
					// 0 is normal
					STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "runtime.exec() is error exit.(code =[" + endValue + "]");
					
					// The streams are read only on a nonzero exit code, so the process output
					// reaches the error log.
					String echo = getString(execProc.getInputStream());
					String error = getString(execProc.getErrorStream());
					
					STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, echo);
					STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, error);
				} else {
					STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "runtime.exec() is normal exit.(service start)");
				}
				
				
				// StreamをClose
				execProc.getErrorStream().close();
				execProc.getInputStream().close();
				execProc.getOutputStream().close();
				
				execProc.destroy();
				// Clearing the field signals runExecProc() to launch the service again.
				execProc = null;
			}
			
		} catch (IllegalThreadStateException ile) {
			// The process is still running, so execProc is kept and no relaunch happens this
			// cycle.
			STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "runtime.exec() is still alive.(service start)");
			
		} catch (IOException ioe) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "IOException", ioe);
			
		}
		
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end.");
	}

	/**
	 * コマンドの起動を行う．外部コマンドの起動は，Runtime.getRuntime().exec()
	 * でJavaから実行ファイルを実行する．異常が発生時は，falseを返す．
	 *
	 * @return 結果 true-正常 false-異常
	 */
	public synchronized boolean runExecProc() {
		String LOG_SUBTITLE = "runExecProc";
		
		boolean result = true;
		
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start.");
		
		// 起動してない場合、起動処理を行う
		try {
			// The command is launched only when no process is held, either at the first cycle or
			// after runExitValue released an exited one, and never once endflag is set.
			if (execProc == null && endflag == false) {
				// 先に監視作業を停止する．
				monitoringWork.stopMonitoring();
				
				// Path of the work directory, built from dkcpath plus a fixed directory name. The
				// directory is deleted and recreated before each launch. If either step fails,
				// nothing is launched, but the result stays true, so the next cycle tries again.
				String workPath = dkcpath + SJsnctrlSnConst.SJ_DIR_NAME_SN2_WORK;
				File delFile = new File(workPath);
				
				if (clearWorkDirectory(delFile)) {
					if (execDirectoryMake(workPath)) {
						STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "runtime.exec() is start.(service start)");

						// 外部コマンドを実行する
						execProc = runtime.exec(execcmd.toString());
						// 外部向け標準出力、エラー出力のグロビアー設定
						eerrorGobbler = new SJsnctrlSnStreamGobbler(execProc.getErrorStream(), System.err);
						// Both output streams are drained by their own threads so the child
						// process does not block on a full pipe.
						eoutputGobbler = new SJsnctrlSnStreamGobbler(execProc.getInputStream(), System.out);
						eerrorGobbler.start();
						eoutputGobbler.start();
						
						// サービス監視
						monitoringWork.startMonitoring();
					}
				}
			}
		} catch (IOException e) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "runtime.exec() java.io.IOException", e);
			// エラーが起きたことを返す
			result = false;
		} catch (Throwable th) {
			// Any other failure, including one from the monitoring calls, also ends the run loop.
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "runtime.exec() Throwable", th);
			// エラーが起きたことを返す
			result = false;
		}
		
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end.");
		
		return result;
	}

	/**
	 * Sleepを実行する．
	 *
	 * @return 結果 true-正常 false-異常
	 */
	public boolean runSleep() {
		String LOG_SUBTITLE = "runSleep";
		
		// Not synchronized, so end() can take the lock and set endflag while this thread sleeps.
		boolean result = true;
		
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start.");
		
		// 周期単位の待ち
		try {
	    	// 定周期起動の指定周期が０ミリ秒以下の場合
	    	if (period <= 0) {
	    		// A period of zero or less makes the loop stop after this cycle. The finally block
	    		// below also stops the service.
	    		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "stop control (a period is set by 0)");

	    		// ループを抜けるようにする
	    		result = false;
	    	}

	    	// endflagがtrueの場合
	    	if (endflag == true) {
	    		STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "stop control (endflag is true)");
	    		
	    		// ループを抜けるようにする
	    		result = false;
	    	} else {
				// ScheduledExecutorServiceにてスリープ機構を実装する。
				if (!SleepScheduledExecutorService(period)) {
					// A failed or interrupted sleep is only logged. The loop continues, so the
					// next cycle may start early.
					STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "The abnormal termination in SleepScheduledExecutorService()");
				}
	    	}
			
		} catch (Exception e) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "SJsnctrlSnThreadScheduledExecutor.sleep() InterruptedException", e);
		} finally {
			// Runs only when period is zero or less. It executes the stop command, then closes the
			// process streams and destroys the process. This happens under the lock because end()
			// may touch execProc at the same time.
			if (period <= 0) {
				// プロセスが残ってれば削除する。
				if (execProc != null) {
					synchronized(this) {
						try {
							if (execLocalServiceStop(stopcmd)){
								STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "runtime.exec() is normal.(service stop)");
					        	}else{
								STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "runtime.exec() is abnormal.(service stop)");
						}
							
							execProc.getErrorStream().close();
							execProc.getInputStream().close();
							execProc.getOutputStream().close();
							
							execProc.destroy();
							execProc = null;
						} catch (Exception e) {
							STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Exception", e);
						}
					}
				}
			}
		}
		
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end.");
		
		return result;
	}
	
	/**
	 * Sleepを実行する。ScheduledExecutorServiceを利用してSleepを実装する。
	 * 
	 * @param delay Sleep時間（ミリ秒）
	 * @return 結果 true-正常 false-異常
	 */
	public static boolean SleepScheduledExecutorService(long delay) {
		// Static, so it fetches its own logger instead of using the instance field.
		final SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		String LOG_SUBTITLE = "SleepScheduledExecutorService";
		
		boolean result = true;
		boolean awaitTerminated = false;
		
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start.");
		
		// ScheduledExecutorServiceのインスタンス作成
		ScheduledExecutorService scheduler =
		    Executors.newSingleThreadScheduledExecutor();

		// スリープ期間後に実行するダミータスクを設定
		scheduler.schedule(new Runnable() {
			// The task does nothing. Its scheduled delay is what makes awaitTermination wait.
			public void run() {
				boolean dummy = true;
			}
		}, delay, TimeUnit.MILLISECONDS);
	
		// shutdown開始
		scheduler.shutdown();
		
		// awaitTerminationを実行する
		// awaitの待ち時間は設定期間値に1秒加えて再設定
		long awaitTime = delay + 1000;
		// With a delay of 5000, awaitTime is 6000. The executor terminates once the task has run
		// after about 5000 ms, so the call returns true well within the limit.
		try {
			// ダミータスクの完了（スケジューラの終了）まで待つ
			awaitTerminated = scheduler.awaitTermination(awaitTime, TimeUnit.MILLISECONDS);
			
			// 停止していない場合、shutdownNow
			if(!awaitTerminated) {
				// 即座に停止
				List<Runnable> notExecutedTaskList =  scheduler.shutdownNow();
				// 停止しなかったタスクを表示
				dispNotExecutedTaskList(notExecutedTaskList);
				
				// 異常が発生したことを返す
				result = false;
			}
			
		} catch (InterruptedException e) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "InterruptedException", e);
			
			// 即座に停止
			List<Runnable> notExecutedTaskList =  scheduler.shutdownNow();
			// 停止しなかったタスクを表示
			dispNotExecutedTaskList(notExecutedTaskList);
			
			// 異常が発生したことを返す
			result = false;
		}
		
		STD_LOGGER.trace(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end.");
		
		return result;
	}
	
	/**
	 * SleepScheduledExecutorServiceにて停止しなかったタスクを表示
	 * 
	 * @param notExecutedTaskList 実行していないタスクリスト
	 */
	private static void dispNotExecutedTaskList(List<Runnable> notExecutedTaskList) {
		final SJcLoggerInterface STD_LOGGER = SJcLogUty.getLogger();
		String LOG_SUBTITLE = "dispNotExecutedTaskList";
		
		STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start.");
		
		// shutdownNow() returns only tasks that never started, so the list is empty when the dummy
		// task had already run or was running.
		if(notExecutedTaskList.isEmpty()) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "dispNotExecutedTaskList() List is empty.");
		} else {
			for(Runnable runnable : notExecutedTaskList) {
				STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "runnable: " + runnable.toString());
			}
		}
		
		STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end.");
	}
	
	/**
	 * SnWebApp停止処理
	 * 
	 * @param cmd 停止コマンド(パラメーター付き)
	 * @return 結果 true-正常 false-異常
	 */
	public boolean execLocalServiceStop(StringBuilder cmd) {
		String LOG_SUBTITLE = "execLocalServiceStop";
		
		boolean result = false;
		
		Process stopProc = null;
		SJsnctrlSnStreamGobbler errorGobbler = null;
		SJsnctrlSnStreamGobbler outputGobbler = null;
		
		try {
			STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "start.");

			Runtime runtime = Runtime.getRuntime();
			// The stop command runs as its own process, separate from execProc.
			stopProc = runtime.exec(cmd.toString());
			
			errorGobbler = new SJsnctrlSnStreamGobbler(stopProc.getErrorStream(), System.err);
			outputGobbler = new SJsnctrlSnStreamGobbler(stopProc.getInputStream(), System.out);
			errorGobbler.start();
			outputGobbler.start();
			
        	//プロセスの完了を待ち、
        	//戻り値をstopValに返す。
            int stopVal = stopProc.waitFor();
            // Waits until both threads have copied all output, so the streams are not closed while
            // they are still reading.
            errorGobbler.join();
            outputGobbler.join();
        	
    		stopProc.getErrorStream().close();
    		stopProc.getInputStream().close();
    		stopProc.getOutputStream().close();
    		
            stopProc.destroy();
            stopProc = null;
			
            // True only when the stop command exits with code 0. Any exception leaves the result
            // false.
            if (stopVal == 0) {
        		result = true;
            } 
			
		} catch (java.io.IOException e) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "runtime.exec() java.io.IOException", e);
			
		} catch (Throwable th) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "runtime.exec() Throwable", th);
		} finally {
			STD_LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "end.");
        }
		
		return result;
	}
}
