/*
 * Checks whether an LDAP entry with the given common name exists under the configured search base
 * and lists "group" among its objectclass values. It binds as the configured search user through
 * the inherited bindAuthorization, escapes the name, runs a subtree search and scans the results.
 * LDAP errors either yield a negative result or become the module's own exceptions. The
 * enumeration and context are closed in finally before the boolean is wrapped and returned.
 */
package lanvivan.sn2.base.authentication.module.external.ldapcheckgroup;

import java.io.IOException;

import javax.naming.AuthenticationException;
import javax.naming.CommunicationException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.PartialResultException;
import javax.naming.ServiceUnavailableException;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.LdapContext;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalGroupBooleanInfo;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapBind;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseGetGroupLdapBind;
import lanvivan.sn2.base.authentication.module.external.ldapgetgroup.SJbaseLdapGroupConfiguration;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * LdapのGroupチェッククラス
 *
 */
public class SJbaseCheckGroupLdapBind extends SJbaseGetGroupLdapBind{

	/**
	 * ロガー取得
	 */
	private static SJcLoggerInterface logger = SJcLogUty.getLogger();

	/**
	 * モジュール名
	 */
	private static final String module = "SJbaseCheckGroupLdapBind";

	/**
	 * objectclassに含まれるGroupの値
	 */
	private static final String GROUP_ATTR = "group";

	/**
	 * Groupのチェックを実行
	 * @param ldapGroupConf
	 * @param groupDN
	 * @return SJbaseExternalGroupBooleanInfo
	 * @throws SJbaseExAuthenticationException,SJbaseExCommunicationException
	 */
	public SJbaseExternalGroupBooleanInfo execute(SJbaseLdapGroupConfiguration ldapGroupConf, String groupDN) throws SJbaseExAuthenticationException,SJbaseExCommunicationException{

		// メソッド名
		String method = "execute";
		logger.info(module, method, "", "start");

		// LDAPとのコネクション
		LdapContext ldapContext = null;

		// 検索結果
		NamingEnumeration<SearchResult> resultEnu = null;

		// Groupチェックの結果
		Boolean group = false;

		try {
			logger.info(module, method, "", "search user is registerd,"+ldapGroupConf.getSearchUserDN());

			// 検索用のユーザで認証する。
			ldapContext = bindAuthorization(ldapGroupConf, ldapGroupConf.getSearchUserDN(), ldapGroupConf.getSearchUserPassword());

			// 接続対象のコントロールオプション
			SearchControls scon = new SearchControls();
			// Subtree scope matches entries at any depth below the search base, not only its
			// direct children.
			scon.setSearchScope(SearchControls.SUBTREE_SCOPE);

			// GroupDNをLDAPのエスケープ文字を考慮して加工
			groupDN = SJbaseLdapBind.escapeGroupStr(groupDN);

			// フィルター文字列のCNにgroupDNを設定
			String filterStr = "(cn=" + groupDN + ")";

			// 検索の実行
			resultEnu = ldapContext.search(ldapGroupConf.getSearchDN(), filterStr, scon);

			// The scan stops at the first entry whose objectclass includes "group". If there are
			// no results, group stays false; otherwise it holds the outcome of the last entry
			// examined.
			while(resultEnu.hasMore()){
				SearchResult resultItem = resultEnu.next();

				// オブジェクトクラスにgroupが含まれているか
				group = resultItem.getAttributes().get("objectclass").contains(GROUP_ATTR);
				logger.info(module, method, "binded the DN", resultItem.getNameInNamespace());

				if(group){
					logger.info(module, method, "binded the Group DN", resultItem.getNameInNamespace());
					break;
				}
			}

			if(group){
				logger.info(module, method, "check the group", "succeeded");
			}else{
				logger.info(module, method, "check the group", "failed");
			}

		} catch (NameNotFoundException e) {	// 接続対象が見つからない
			logger.info(module, method, "try the bind operation", "failed", e);
			group = false;	// チェックNG
		} catch (PartialResultException e) {	// 指定の属性値が見つからない
			logger.info(module, method, "try the bind operation", "failed", e);
			group = false;	// チェックNG
		} catch (CommunicationException e) {	// ホストが見つからない
			logger.info(module, method, "try the bind operation", "failed", e);
			throw new SJbaseExCommunicationException();	// 通信障害
		} catch (ServiceUnavailableException e) {	// サーバ停止中
			logger.info(module, method, "try the bind operation", "failed", e);
			throw new SJbaseExCommunicationException();	// 通信障害
		} catch (AuthenticationException e) {	// 認証エラー
			logger.info(module, method, "try the bind operation", "failed", e);
			throw new SJbaseExAuthenticationException();// 認証エラー
		} catch (NamingException e) {	// その他のLDAPエラー
			logger.info(module, method, "try the bind operation", "failed", e);
			throw new SJbaseExCommunicationException();	// 通信障害
		} catch (IOException e) {	// 入出力エラー
			logger.info(module, method, "try the bind operation", "failed", e);
			throw new SJbaseExCommunicationException();	// 通信障害
		} finally {
			// Both resources are closed, the enumeration first, and close failures are swallowed
			// so they cannot replace the result or the exception already in flight.
			if(resultEnu != null){
				try {
					resultEnu.close();
				} catch (NamingException e) {
					// 無視
				}
				resultEnu = null;
			}
			if(ldapContext != null){
				try {
					ldapContext.close();
				} catch (NamingException e) {
					// 無視
				}
				ldapContext = null;
			}
		}
		// Reached after the not-found and partial-result paths too, so "succeeded" is logged here
		// even when the check itself is false.
		logger.info(module, method, "check group", "succeeded");
		SJbaseExternalGroupBooleanInfo groupInfo = new SJbaseExternalGroupBooleanInfo();
		groupInfo.setGroupInfo(group);
		logger.info(module, method, "", "end");
		return groupInfo;
	}

}
