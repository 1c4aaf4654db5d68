package lanvivan.sn2.controller.wizard.uvm.com.manager;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * 外部ストレージの画面のマネージャの基底クラス<br>
 * DC が addManager で登録する。DC は取得要求に getModelDirect の取得種別（全件）を加え、マネージャは取得した
 * モデルデータを DC のキャッシュから読む。
 */
public abstract class SJctrUvmManager {

	/** 登録した DC */
	private SJctrDataController dataController;

	/**
	 * 登録した DC を設定する
	 * @param dataController DC
	 */
	public void setDataController(SJctrDataController dataController) {
		this.dataController = dataController;
	}

	/**
	 * 読むモデルデータの取得種別を取得する
	 * @return 取得種別のクラス
	 */
	protected abstract Class<? extends SJmoGetKind_IF> getKind();

	/**
	 * 取得要求（全件）を取得する
	 * @return 取得要求
	 */
	public SJctrGetDirectWrapper getModelDirect() {
		try {
			return new SJctrGetDirectWrapper(new SJmoGetDirect(getKind().getDeclaredConstructor().newInstance(), null,
					new ArrayList<SJmoSearchTerm_IF>()));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(getKind().getName(), e);
		}
	}

	/**
	 * 取得したモデルデータを取得する
	 * @return モデルデータ（取得していない場合は空のリスト）
	 */
	protected List<?> getModelData() {
		List<?> list = dataController.getCache(getKind());
		return list == null ? new ArrayList<Object>() : list;
	}
}
