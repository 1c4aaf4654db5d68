/*
 * Holds one logged-in user's name, authorization container, supplier agent and session, and
 * manages that user's screens. getRelatedDispData finds an open screen for a DC class or makes a
 * new one. getDataController then creates the DC by reflection, links it to this controller, fills
 * its cache with the screen's parameters, registers the screen as open and constructs the DC.
 * Screens waiting for display collect through addUpdateDisp and putException, and takeUpdateDisp
 * drains them. Synchronized methods guard both screen lists.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * ユーザコントローラ（ログインしたユーザ1人の画面を制御する）<br>
 * 表示データ（SJctrRelatedDispDataObject）から DC を生成して構築し、開いている画面と
 * 表示待ち（addUpdateDisp）を保持する。表示側は takeUpdateDisp で表示待ちを受け取る。
 */
public class SJctrUserController {

	/** ユーザ名 */
	private final String userName;

	/** 共通ユーティリティ */
	private final SJctrComUtility comUtility = new SJctrComUtility();

	/** 権限コンテナ */
	private final SJctrAuthorizeContainer authorizeContainer;

	/** データサプライヤのエージェント */
	private final SJdsSupplierAgent modelAgent = new SJdsSupplierAgent();

	/** ユーザセッション */
	private SJbaseUserSessionInterface userSession;

	/** ログ */
	private final SJctrLogUty logUty = new SJctrLogUty(getClass().getSimpleName());

	/** 開いている画面 */
	private final List<SJctrRelatedDispDataObject> openDisps = new ArrayList<SJctrRelatedDispDataObject>();

	/** 表示待ち */
	private final List<SJctrRelatedDispDataObject> updateDisps = new ArrayList<SJctrRelatedDispDataObject>();

	/**
	 * コンストラクタ<br>
	 * ライセンスはストレージ側が報告したものだけを持つ。
	 * @param userName		ユーザ名
	 * @param roles			ユーザの権限
	 * @param clientHost	ユーザのブラウザのアドレス
	 */
	public SJctrUserController(String userName, SJcRoleResourceContainer roles, String clientHost) {
		this.userName = userName;
		// The license container is built on this controller's own supplier agent, the same agent
		// the user's screens use.
		this.authorizeContainer = new SJctrAuthorizeContainer(new SJctrSystemParamContainer(clientHost), roles,
				new SJctrLicenseContainer(modelAgent));
	}

	public String getUserName() {
		return userName;
	}

	public SJctrComUtility getComUtility() {
		return comUtility;
	}

	public SJctrAuthorizeContainer getAuthorizeContainer() {
		return authorizeContainer;
	}

	public SJctrLogUty getLogUty() {
		return logUty;
	}

	public SJdsSupplierAgent getModelAgent() {
		return modelAgent;
	}

	public SJbaseUserSessionInterface getUserSession() {
		return userSession;
	}

	public void setUserSession(SJbaseUserSessionInterface userSession) {
		this.userSession = userSession;
	}

	/**
	 * ストレージシステムの製品名（モデル）を取得する
	 * @return 製品名
	 */
	public String getProductName() {
		// Queries the model manager directly with no search terms and reads the model of the first
		// subsystem entry. An empty result throws IndexOutOfBoundsException.
		List<?> systems = SJmoModelMgr.getModelMgr().getModelData(
				new SJmoGetDirect(new SJmoGetSubsystemInfo(), null, new ArrayList<SJmoSearchTerm_IF>()));
		return ((SJmoSubsystemInfo) systems.get(0)).getStrModel();
	}

	/**
	 * DC のクラスの表示データを取得する（開いている画面があればその表示データ、無ければ新しく作る）
	 * @param dcClass DC のクラス
	 * @return 表示データ
	 */
	public synchronized SJctrRelatedDispDataObject getRelatedDispData(Class<?> dcClass) {
		// Scans from the newest open screen backwards, so when several screens of one class are
		// open, the most recently opened one is returned. Matching uses the exact class, not
		// subclasses.
		for (int i = openDisps.size() - 1; i >= 0; i--) {
			if (openDisps.get(i).getDispClass() == dcClass) {
				return openDisps.get(i);
			}
		}
		// A new object is not added to openDisps here. That happens only when getDataController
		// builds its DC.
		return new SJctrRelatedDispDataObject(dcClass, null);
	}

	/**
	 * 表示データの DC を取得する（まだ無ければ生成し、キャッシュにデータを渡して構築する。
	 * 構築中の例外はそのまま投げる）
	 * @param related 表示データ
	 * @return DC
	 */
	public synchronized SJctrDataController getDataController(SJctrRelatedDispDataObject related) {
		SJctrDataController dc = related.getDataController();
		if (dc != null) {
			return dc;
		}
		try {
			// The DC class needs an accessible no-argument constructor. Reflection failures are
			// logged and rethrown as an unchecked exception.
			dc = (SJctrDataController) related.getDispClass().getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			SJctrLogUty.error(getClass().getSimpleName(), "getDataController", "cannot create " + related.getDispClass(), e);
			throw new IllegalStateException(e);
		}
		dc.setOwner(this);
		dc.setRelated(related);
		if (related.getWizardWindow() != null) {
			// A screen opened inside a wizard window takes that window's proxy, so the DC shares
			// the wizard's cache.
			dc.setProxy(related.getWizardWindow().getProxy());
		}
		// Parameters are copied into the cache before construct, so the DC can read them while it
		// is being built.
		dc.getProxy().getCacheMap().putAll(related.getParams());
		related.setDataController(dc);
		// The screen is registered before construct, so a lookup made during construction on this
		// thread finds this object instead of creating another.
		openDisps.add(related);
		try {
			dc.construct();
		} catch (RuntimeException e) {
			// 構築できなかった DC は残さない（次に開く時に作り直す）
			close(related);
			// Clearing the DC lets a later getDataController call on the same object build a fresh
			// DC.
			related.setDataController(null);
			throw e;
		}
		return dc;
	}

	/**
	 * 画面を閉じる
	 * @param related 表示データ
	 */
	public synchronized void close(SJctrRelatedDispDataObject related) {
		related.setClosed(true);
		openDisps.remove(related);
	}

	/**
	 * 画面の表示を依頼する
	 * @param related 表示データ
	 */
	public synchronized void addUpdateDisp(SJctrRelatedDispDataObject related) {
		updateDisps.add(related);
	}

	/**
	 * 表示待ちを受け取る（受け取った分は表示待ちから除く）
	 * @return 表示データ（依頼順）
	 */
	public synchronized List<SJctrRelatedDispDataObject> takeUpdateDisp() {
		// Copies and clears under one lock, so each request is handed out exactly once, even when
		// addUpdateDisp runs concurrently.
		List<SJctrRelatedDispDataObject> list = new ArrayList<SJctrRelatedDispDataObject>(updateDisps);
		updateDisps.clear();
		return list;
	}

	/**
	 * 操作中の例外を表示する（例外のエラー画面にメッセージを載せて、無ければメッセージダイアログを
	 * 表示待ちに加える）
	 * @param e 例外
	 */
	public void putException(SJcException e) {
		logUty.putlog("putException", String.valueOf(e.getMsg()));
		SJctrRelatedDispDataObject disp = e.getErrDisp();
		// Without an error screen, a new message screen is queued. With one, the message is
		// written into the error screen's DC data if it has a DC, and the error screen is queued
		// in either case.
		if (disp == null) {
			disp = SJctrMessageDataController.createRelated(e.getMsg());
		} else if (disp.getDataController() != null) {
			disp.getDataController().getManageData().setData(SJctrMessageDataController.KEY_MESSAGE, e.getMsg());
		}
		addUpdateDisp(disp);
	}
}
