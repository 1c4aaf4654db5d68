/*
 * Holds a tiering policy's ID and name, read from a configuration object.
 */
package lanvivan.sn2.model.data.group;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getString;

import com.elbelio.lanvivan.data.SanObject;

/**
 * 階層再配置ポリシ（名前）
 */
public class SJmoPoolTieringPolicy extends SJmoPoolTieringPolicyIndex {

	static final long serialVersionUID = 1L;

	private String strPolicyName;

	/**
	 * 構成のポリシ（id、name）から作成する
	 * @param policy 構成のポリシ
	 */
	public SJmoPoolTieringPolicy(SanObject policy) {
		// The ID is narrowed to short for the index, so values outside the short range wrap.
		setPolicyId((short) getInt(policy, "id", -1));
		strPolicyName = getString(policy, "name");
	}

	public String getStrPolicyName() {
		return strPolicyName;
	}
}
