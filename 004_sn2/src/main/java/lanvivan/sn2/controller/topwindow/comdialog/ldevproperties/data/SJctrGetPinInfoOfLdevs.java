/*
 * Get kind whose reader is registered with the model manager in a static block, so it exists once
 * this class is initialised, for example by the first constructor call. The reader sends the held
 * request through the data supplier agent, reads the "ldevs" list of the reply and turns each
 * entry's "id" into an SJmoLdevIndex.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getList;

import java.util.ArrayList;
import java.util.List;

import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;

import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 取得種別: PIN のある LDEV（HM のみ。キー・バリューの要求 MNTgetPinInfoOfLdevs を持ち、応答の ldevs の
 * ボリューム ID を SJmoLdevIndex にする）<br>
 * 読み込み処理はこのクラスを読み込む時にモデルマネージャへ登録する。
 */
public class SJctrGetPinInfoOfLdevs implements SJmoGetKind_IF {

	static {
		// The lambda reads the private request field of the kind it is given, so it only works for
		// kinds of this class.
		SJmoModelMgr.getModelMgr().setReader(SJctrGetPinInfoOfLdevs.class, direct -> {
			SanRequest request = ((SJctrGetPinInfoOfLdevs) direct.getKind()).request;
			List<SJmoLdevIndex> ldevs = new ArrayList<SJmoLdevIndex>();
			try {
				for (SanObject ldev : getList(new SJdsSupplierAgent().getDataInf(request, false), "ldevs")) {
					// An entry with no id gives index -1.
					ldevs.add(new SJmoLdevIndex(getInt(ldev, "id", -1)));
				}
			} catch (RuntimeException e) {
				// Any runtime failure while fetching or reading is rethrown as the model's own
				// exception type.
				throw SJmoUtility.getException(201, 23, 107000, "SJctrGetPinInfoOfLdevs", e.toString());
			}
			return ldevs;
		});
	}

	/** 要求 */
	private final SanRequest request;

	/**
	 * コンストラクタ
	 * @param request 要求（MNTgetPinInfoOfLdevs）
	 */
	public SJctrGetPinInfoOfLdevs(SanRequest request) {
		this.request = request;
	}
}
