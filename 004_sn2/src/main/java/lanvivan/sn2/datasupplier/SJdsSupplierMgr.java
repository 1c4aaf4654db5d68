package lanvivan.sn2.datasupplier;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.util.Properties;
import java.util.concurrent.Semaphore;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRemote;

import lanvivan.serverux.data.RmiObj;
import lanvivan.serverux.dataimpl.DISKgetDKCDKUStatusInfo;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * データサプライヤマネージャ<br>
 * 設定ファイル（クラスパスの datasupplier.properties。各値は名前に "datasupplier." を付けたシステムプロパティで
 * 上書きできる）の接続先から、RMI サーバのキー・バリューインタフェース（SanRemote）とストレージシステムの
 * オブジェクトデータサービス（RmiObj）を最初の使用時に取得する。あわせて、サプライヤ自身のアカウントの
 * 一般パラメータ、取得・設定の実行ゲート、状態取得の排他、サプライヤ状態、DKC/DKU状態情報を保持する。
 */
public class SJdsSupplierMgr implements SJdsSupplierConst {

	/** 設定ファイル */
	private static final String SETTINGS_FILE = "/datasupplier.properties";

	/** 設定を上書きするシステムプロパティの接頭辞 */
	private static final String PROPERTY_PREFIX = "datasupplier.";

	/** サプライヤマネージャ */
	private static SJdsSupplierMgr supplierMgr;

	/** 設定 */
	private final Properties settings = new Properties();

	/** 一般パラメータ（呼び出し側で複製して使う） */
	private final SanData generalParameter = new SanData("GeneralParameter");

	/** キー・バリューインタフェース */
	private SanRemote rmiObjKV;

	/** オブジェクトデータサービス */
	private RmiObj rmiObj;

	/** 実行中の取得の数 */
	private int getCount;

	/** 設定の実行中 */
	private boolean setRunning;

	/** 状態取得の排他 */
	private final Semaphore statGate = new Semaphore(1);

	/** サプライヤ状態 */
	private volatile int supplierCondition = SUPPLIER_READY;

	/** 最後に取得した DKC/DKU 状態情報 */
	private volatile DISKgetDKCDKUStatusInfo dkcDkuStatusInfo;

	/**
	 * 設定を読み込み、一般パラメータを作成する
	 */
	private SJdsSupplierMgr() {
		try (InputStream in = SJdsSupplierMgr.class.getResourceAsStream(SETTINGS_FILE)) {
			settings.load(in);
			SanObject accountInfo = generalParameter.newObj("AccountInfo");
			accountInfo.putString("UserName", getSetting("account.user"));
			accountInfo.putString("Password", getSetting("account.password"));
			generalParameter.newObj("ClientInfo").putString("HostName", getSetting("client.host"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (SanDataException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * サプライヤマネージャを取得する
	 * @return サプライヤマネージャ
	 */
	public static synchronized SJdsSupplierMgr getSupplierMgr() {
		if (supplierMgr == null) {
			supplierMgr = new SJdsSupplierMgr();
		}
		return supplierMgr;
	}

	/**
	 * 設定値を取得する（システムプロパティ "datasupplier.名前" が優先）
	 * @param name 名前
	 * @return 設定値
	 */
	private String getSetting(String name) {
		return System.getProperty(PROPERTY_PREFIX + name, settings.getProperty(name));
	}

	/**
	 * 設定の接続先（名前.host、名前.port、名前.name）のリモートオブジェクトを取得する
	 * @param name 接続先の名前（rmi または storage）
	 * @return リモートオブジェクト
	 * @throws RemoteException 取得できない場合
	 */
	private Remote lookup(String name) throws RemoteException {
		try {
			return LocateRegistry.getRegistry(getSetting(name + ".host"), Integer.parseInt(getSetting(name + ".port")))
					.lookup(getSetting(name + ".name"));
		} catch (NotBoundException e) {
			throw new RemoteException("not bound: " + getSetting(name + ".name"), e);
		}
	}

	/**
	 * RMI サーバのキー・バリューインタフェースを取得する
	 * @return キー・バリューインタフェース
	 * @throws RemoteException 接続できない場合
	 */
	public synchronized SanRemote getRmiObjKV() throws RemoteException {
		if (rmiObjKV == null) {
			rmiObjKV = (SanRemote) lookup("rmi");
		}
		return rmiObjKV;
	}

	/**
	 * ストレージシステムのオブジェクトデータサービスを取得する
	 * @return オブジェクトデータサービス
	 * @throws RemoteException 接続できない場合
	 */
	public synchronized RmiObj getRmiObj() throws RemoteException {
		if (rmiObj == null) {
			rmiObj = (RmiObj) lookup("storage");
		}
		return rmiObj;
	}

	/**
	 * サプライヤ自身のアカウントの一般パラメータ（AccountInfo、ClientInfo）を取得する
	 * @return 一般パラメータ（変更する場合は複製する）
	 */
	public SanData getSanData() {
		return generalParameter;
	}

	/**
	 * 設定が実行中でなければ取得を開始する
	 * @return 開始した場合 true（execGetOff で終了する）
	 */
	public synchronized boolean checkGetExec() {
		if (setRunning) {
			return false;
		}
		getCount++;
		return true;
	}

	/**
	 * 取得を終了する
	 */
	public synchronized void execGetOff() {
		if (getCount > 0) {
			getCount--;
		}
	}

	/**
	 * 取得も設定も実行中でなければ設定を開始する
	 * @return 開始した場合 true（execSetOff で終了する）
	 */
	public synchronized boolean checkSetExec() {
		if (setRunning || getCount > 0) {
			return false;
		}
		setRunning = true;
		return true;
	}

	/**
	 * 設定を終了する
	 */
	public synchronized void execSetOff() {
		setRunning = false;
	}

	/**
	 * 状態取得を開始する（他の状態取得の終了を待つ。設定の実行中でも開始する）
	 */
	public void setExclusiveOfGetStat() {
		statGate.acquireUninterruptibly();
	}

	/**
	 * 状態取得を終了する
	 */
	public void execGetStatOff() {
		statGate.release();
	}

	/**
	 * サプライヤ状態を設定する
	 * @param condition サプライヤ状態（SUPPLIER_RUNNING、SUPPLIER_READY、SUPPLIER_ACCESS）
	 */
	public void setSupplierCondition(int condition) {
		supplierCondition = condition;
	}

	/**
	 * 一括処理中か（個々の呼び出しはその間サプライヤ状態を変えない）
	 * @return 一括処理中の場合 true
	 */
	public boolean isNowRunning() {
		return supplierCondition == SUPPLIER_RUNNING;
	}

	/**
	 * DKC/DKU 状態情報を保持する
	 * @param statusInfo DKC/DKU 状態情報
	 */
	public void setDKCDKUStatusInfo(DISKgetDKCDKUStatusInfo statusInfo) {
		dkcDkuStatusInfo = statusInfo;
	}

	/**
	 * 最後に取得した DKC/DKU 状態情報を取得する
	 * @return DKC/DKU 状態情報（未取得の場合は null）
	 */
	public DISKgetDKCDKUStatusInfo getDKCDKUStatusInfo() {
		return dkcDkuStatusInfo;
	}

	/**
	 * データサプライヤの詳細ログを出力する
	 * @param function	機能名
	 * @param className	クラス名
	 * @param method	メソッド名
	 * @param message	メッセージ
	 */
	public static void putLogDetail(String function, String className, String method, String message) {
		SJcLogUty.getLogger().trace(function, className, method, message);
	}

	/**
	 * データサプライヤの詳細ログを例外付きで出力する
	 * @param function	機能名
	 * @param className	クラス名
	 * @param method	メソッド名
	 * @param message	メッセージ
	 * @param e			例外
	 */
	public static void putLogDetail(String function, String className, String method, String message, Exception e) {
		SJcLogUty.getLogger().warn(function, className, method, message, e);
	}
}
