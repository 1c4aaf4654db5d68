package lanvivan.sn2.controller.wizard.uvm.com;

import java.util.Set;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrUvmManager;

/**
 * 外部ストレージのウィザードのページの DC の基底クラス<br>
 * addManager で登録したマネージャの取得要求をこの DC の取得要求に加える。
 */
public class SJctrUvmWizardDataController extends SJctrWizardDataController {

	/** マネージャ */
	private final SJctrUvmManagers managers = new SJctrUvmManagers(this);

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
		managers.add(managerClass);
	}

	/**
	 * 登録したマネージャを取得する
	 * @param managerClass マネージャのクラス
	 * @return マネージャ（登録していない場合 null）
	 */
	public <T> T getManager(Class<T> managerClass) {
		return managers.get(managerClass);
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		return managers.addModelDirect(super.getModelDirect());
	}
}
