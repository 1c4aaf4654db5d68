package lanvivan.sn2.com.utility.account;

import java.util.BitSet;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * ユーザの持つ権限（権限番号の集合）とリソースグループ
 */
public class SJcRoleResourceContainer {

	/** 権限番号 */
	private final Set<Integer> authorities = new HashSet<Integer>();

	/** リソースグループ（ビット番号はリソースグループID） */
	private final BitSet resourceGroups;

	/** すべてのリソースグループを持つか */
	private final boolean allResourceGroup;

	/**
	 * コンストラクタ（すべてのリソースグループを持つユーザ）
	 * @param authorities ユーザの持つ権限番号
	 */
	public SJcRoleResourceContainer(Collection<Integer> authorities) {
		this(authorities, new BitSet(), true);
	}

	/**
	 * コンストラクタ
	 * @param authorities		ユーザの持つ権限番号
	 * @param resourceGroups	ユーザの持つリソースグループ（ログインの AccountInfo.ResourceGroupBitmap）
	 * @param allResourceGroup	すべてのリソースグループを持つか（AccountInfo.AllResourceGroup）
	 */
	public SJcRoleResourceContainer(Collection<Integer> authorities, BitSet resourceGroups, boolean allResourceGroup) {
		this.authorities.addAll(authorities);
		this.resourceGroups = (BitSet) resourceGroups.clone();
		this.allResourceGroup = allResourceGroup;
	}

	/**
	 * 権限を持つか
	 * @param authority 権限番号
	 * @return 持つ場合 true
	 */
	public boolean checkAuthority(int authority) {
		return authorities.contains(Integer.valueOf(authority));
	}

	/**
	 * リソースグループを持つか
	 * @param rsgId リソースグループID
	 * @return 持つ場合 true
	 */
	public boolean checkResourceGroup(int rsgId) {
		return allResourceGroup || (rsgId >= 0 && resourceGroups.get(rsgId));
	}
}
