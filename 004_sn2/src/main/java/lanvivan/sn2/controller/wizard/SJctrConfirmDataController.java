package lanvivan.sn2.controller.wizard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.modelrc.util.SJmoRscUtil;

/**
 * ウィザードの確認画面の DC の基底クラス<br>
 * キャッシュはウィザード画面と共有する。フッターの完了で実行コントローラがタスクになる。getConfirmData は確認データ（クラス名などのキーと
 * データ）を、getConfirmWithStatus は実行結果付きの確認画面を作る。
 */
public class SJctrConfirmDataController extends SJctrDataController {

	/**
	 * コンストラクタ
	 * @param dispId 画面ID
	 */
	public SJctrConfirmDataController(int dispId) {
		super(dispId);
		SJctrFooterDataModel footer = new SJctrFooterDataModel();
		footer.setEnableButton(SJctrFooterDataModel.Button.BACK, false);
		footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, false);
		addDataObjectModel(SJctrWizardDataController.KEY_FOOTER, footer);
	}

	/**
	 * 確認データを取得する
	 * @return 確認データ
	 */
	public Map<String, List<?>> getConfirmData() {
		return new HashMap<String, List<?>>();
	}

	/**
	 * 確認画面に示すリソースの使用量を取得する
	 * @return リソースの使用量（示さない場合は空）
	 */
	public List<SJmoRscUtil> getRscUtil() {
		return new ArrayList<SJmoRscUtil>();
	}

	/**
	 * 実行結果付きの確認画面を作る
	 * @param result 実行結果
	 * @throws SJcException 作れない場合
	 */
	public void getConfirmWithStatus(List<Object> result) throws SJcException {
	}

	@Override
	public void makeDataModel() {
		makeDataObjectModel(getDataObjectModelMap().keySet());
	}

	/**
	 * モデルの表示データを作る
	 * @param keyList モデルのキー
	 * @throws SJcException 作れない場合
	 */
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
		for (String key : keyList.toArray(new String[0])) {
			SJctrDataObjectModel<?> model = getDataObjectModel(key);
			if (model != null) {
				model.makeDataModel();
			}
		}
	}

	/**
	 * クラスをキーとする Map をクラス名をキーとする Map にする
	 * @param map クラスをキーとする Map
	 * @return クラス名をキーとする Map
	 */
	public static Map<String, List<?>> mapkeyClassToString(Map<Class<?>, List<?>> map) {
		Map<String, List<?>> result = new HashMap<String, List<?>>();
		for (Map.Entry<Class<?>, List<?>> entry : map.entrySet()) {
			result.put(entry.getKey().getName(), entry.getValue());
		}
		return result;
	}
}
