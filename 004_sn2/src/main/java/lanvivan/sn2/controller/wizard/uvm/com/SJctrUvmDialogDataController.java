package lanvivan.sn2.controller.wizard.uvm.com;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrUvmManager;

/**
 * 外部ストレージのダイアログの DC の基底クラス<br>
 * addManager で登録したマネージャの取得要求をこの DC の取得要求に加える。
 */
public class SJctrUvmDialogDataController extends SJctrDialogDataController {

	/** マネージャ（クラスごと） */
	private final Map<Class<?>, SJctrUvmManager> managers = new LinkedHashMap<Class<?>, SJctrUvmManager>();

	/**
	 * コンストラクタ
	 * @param dispId 画面ID
	 */
	public SJctrUvmDialogDataController(int dispId) {
		super(dispId);
	}

	/**
	 * マネージャを生成して DC に結び付ける
	 * @param managerClass	マネージャのクラス
	 * @param dc			DC
	 * @return マネージャ
	 */
	static SJctrUvmManager createManager(Class<? extends SJctrUvmManager> managerClass, SJctrDataController dc) {
		try {
			SJctrUvmManager manager = managerClass.getDeclaredConstructor().newInstance();
			manager.setDataController(dc);
			return manager;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(managerClass.getName(), e);
		}
	}

	/**
	 * マネージャを登録する
	 * @param managerClass マネージャのクラス
	 */
	protected void addManager(Class<? extends SJctrUvmManager> managerClass) {
		managers.put(managerClass, createManager(managerClass, this));
	}

	/**
	 * 登録したマネージャを取得する
	 * @param managerClass マネージャのクラス
	 * @return マネージャ（登録していない場合 null）
	 */
	public <T> T getManager(Class<T> managerClass) {
		return managerClass.cast(managers.get(managerClass));
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		for (SJctrUvmManager manager : managers.values()) {
			set.add(manager.getModelDirect());
		}
		return set;
	}

	/**
	 * 入力を開いた時の状態に戻す（戻す入力の無いダイアログは何もしない）
	 */
	public void restoreControlData() {
	}

	/**
	 * フッターの表示を更新する（ボタンの有効は変えない）
	 */
	protected void updateFooter() {
		SJctrDataObjectModel<?> footer = getDataObjectModel(SJctrWizardDataController.KEY_FOOTER);
		if (footer != null) {
			footer.setDirtyAll();
		}
	}
}
