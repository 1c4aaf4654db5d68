package lanvivan.sn2.controller.wizard.monitor.optmon.com;

import lanvivan.sn2.sn2com.utility.SJsncProductModelUty;

/**
 * 性能モニタのオプションのウィザードの共通処理
 */
public class SJctrOptionMonitorUtility {

	/** 製品モデル H（SJsncProductModelUty の既定のモデル） */
	public static final int PRODUCT_MODEL_H = 0;

	/**
	 * 製品モデルが H か
	 * @return H の場合 true
	 */
	public static boolean isProductModel_H() {
		return SJsncProductModelUty.getProductModel() == PRODUCT_MODEL_H;
	}
}
