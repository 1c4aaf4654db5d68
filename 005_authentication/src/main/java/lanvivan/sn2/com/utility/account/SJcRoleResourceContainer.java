package lanvivan.sn2.com.utility.account;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * ユーザの持つ権限（権限番号の集合）
 */
public class SJcRoleResourceContainer {

	/** 権限番号 */
	private final Set<Integer> authorities = new HashSet<Integer>();

	/**
	 * コンストラクタ
	 * @param authorities ユーザの持つ権限番号
	 */
	public SJcRoleResourceContainer(Collection<Integer> authorities) {
		this.authorities.addAll(authorities);
	}

	/**
	 * 権限を持つか
	 * @param authority 権限番号
	 * @return 持つ場合 true
	 */
	public boolean checkAuthority(int authority) {
		return authorities.contains(Integer.valueOf(authority));
	}
}
