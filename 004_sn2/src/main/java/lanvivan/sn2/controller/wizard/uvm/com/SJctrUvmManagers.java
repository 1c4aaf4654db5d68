package lanvivan.sn2.controller.wizard.uvm.com;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrUvmManager;

/**
 * DC が登録した外部ストレージのマネージャ（クラスごと）<br>
 * ダイアログの DC とウィザードのページの DC の基底クラスが持つ。
 */
class SJctrUvmManagers {

	/** マネージャを結び付ける DC */
	private final SJctrDataController dc;

	/** マネージャ（クラスごと、登録の順） */
	private final Map<Class<?>, SJctrUvmManager> managers = new LinkedHashMap<Class<?>, SJctrUvmManager>();

	/**
	 * コンストラクタ
	 * @param dc マネージャを結び付ける DC
	 */
	SJctrUvmManagers(SJctrDataController dc) {
		this.dc = dc;
	}

	/**
	 * マネージャを生成して DC に結び付け、登録する
	 * @param managerClass マネージャのクラス
	 */
	void add(Class<? extends SJctrUvmManager> managerClass) {
		try {
			SJctrUvmManager manager = managerClass.getDeclaredConstructor().newInstance();
			manager.setDataController(dc);
			managers.put(managerClass, manager);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(managerClass.getName(), e);
		}
	}

	/**
	 * 登録したマネージャを取得する
	 * @param managerClass マネージャのクラス
	 * @return マネージャ（登録していない場合 null）
	 */
	<T> T get(Class<T> managerClass) {
		return managerClass.cast(managers.get(managerClass));
	}

	/**
	 * 登録したマネージャの取得要求を加える
	 * @param set DC の取得要求
	 * @return 加えた取得要求（set そのもの）
	 */
	Set<SJctrGetDirectWrapper> addModelDirect(Set<SJctrGetDirectWrapper> set) {
		for (SJctrUvmManager manager : managers.values()) {
			set.add(manager.getModelDirect());
		}
		return set;
	}
}
