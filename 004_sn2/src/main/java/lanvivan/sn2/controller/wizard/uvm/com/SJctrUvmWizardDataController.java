package lanvivan.sn2.controller.wizard.uvm.com;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrUvmManager;

/**
 * 外部ストレージのウィザードのページの DC の基底クラス<br>
 * addManager で登録したマネージャの取得要求をこの DC の取得要求に加える。
 */
public class SJctrUvmWizardDataController extends SJctrWizardDataController {

	/** マネージャ（クラスごと） */
	private final Map<Class<?>, SJctrUvmManager> managers = new LinkedHashMap<Class<?>, SJctrUvmManager>();

	/**
	 * コンストラクタ
	 * @param dispId 画面ID
	 */
	public SJctrUvmWizardDataController(int dispId) {
		super(dispId);
	}

	/**
	 * マネージャを登録する
	 * @param managerClass マネージャのクラス
	 */
	protected void addManager(Class<? extends SJctrUvmManager> managerClass) {
		managers.put(managerClass, SJctrUvmDialogDataController.createManager(managerClass, this));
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
}
