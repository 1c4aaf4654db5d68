/*
 * Reads the storage system setting exdInternalUsage once at construction and exposes it as a flag.
 */
package lanvivan.sn2.controller.wizard.uvm.editpolicy;

import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.model.data.util.SJmoKeyValueUtility;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * 外部ストレージのポリシー（ストレージシステムの設定 exdInternalUsage：内部使用か）
 */
public class SJctrExdPolicyData {

	/** 内部使用か */
	private final boolean internalUsage;

	/**
	 * ストレージシステムから読む
	 * @param uc ユーザコントローラ
	 */
	public SJctrExdPolicyData(SJctrUserController uc) {
		// Any nonzero value means internal use, e.g. 2 gives true; a missing key defaults to 0,
		// which gives false.
		internalUsage = SJmoKeyValueUtility.getInt(SJmoKeyValueUtility.readObj(SJmoKeyValueDefine_IF.KV_GET_SYSTEM,
				SJmoKeyValueDefine_IF.LIST_SYSTEM), "exdInternalUsage", 0) != 0;
	}

	public boolean isInternalUsage() {
		return internalUsage;
	}
}
