/*
 * Resolves a login user's directory groups, including groups reached through nested memberOf
 * links, and stores them in the account object. execute binds as the configured search user
 * through bindAuthorization and, if the base DN is "abbr", reads it from the root DSE. It then
 * finds the user by sAMAccountName, builds the primary group SID from objectSID and
 * primaryGroupID, and collects the direct groups. Names not yet searched go to GetNestGrpName,
 * which walks parent groups one level per recursion. The level and count limits are static fields
 * that execute reloads on each call and GetNestGrpName reads. Failures become group exceptions
 * carrying numeric error codes.
 */
package lanvivan.sn2.base.authentication.module.external.ldapgetgroup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;
import javax.naming.ldap.StartTlsRequest;
import javax.naming.ldap.StartTlsResponse;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocketFactory;

import lanvivan.sn2.base.authentication.module.external.common.SJbaseCustomSocketFactory;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalAccountInfo;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExAuthenticationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationGroupException;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExGetGroupException;
import lanvivan.sn2.base.authentication.module.external.ldap.SJbaseLdapBind;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;

public class SJbaseGetGroupLdapBind {

    private static SJcLoggerInterface logger = lanvivan.sn2.com.utility.SJcLogUty.getLogger();
    
	private static final String module = "SJbaseGetGroupLdapBind";

	/**
	 * Used in the filter for the login user and, in GetNestGrpName, for each group name too, so a
	 * group is found only if its sAMAccountName equals the name cut from its DN.
	 */
	private static final String userAttr = "sAMAccountName";

	/**
	 * Static and mutable, so every instance shares these limits; execute overwrites both from
	 * environment properties before any nested search. A value of 0 means no limit.
	 */
	private static int Search_Level_MAX = 128;
	private static int GRoup_Get_Max_Cnt = 256;
	
	private static final String SERACH_LEVEL_NAME = "SN_NEST_GROUP_LEVEL_CNT";
	private static final String GROUP_CNT_NAME = "SN_GROUP_MAX_CNT";
    
    private static final int SEARCH_LEVEL_DEF = 128;
    private static final int GROUP_CNT_DEF = 256;

	/**
	 * Both input and output: execute reads the user id from it and passes each collected group
	 * name to setUserGroup.
	 */
	SJbaseExternalAccountInfo account;

	public SJbaseGetGroupLdapBind(SJbaseExternalAccountInfo account) {
		this.account = account;
	}
	/**
	 * Leaves account null, so only bindAuthorization is usable on such an instance; execute
	 * dereferences account for the user id.
	 */
	public SJbaseGetGroupLdapBind() {
	}
	
	/**
	 * ログインユーザの所属グループ（入れ子のグループを含む）を取得し、アカウント情報に設定する。
	 * 
	 * @param ldapGroupConf
	 *            LDAPグループ取得設定をあらわすオブジェクト
	 * @return グループを設定したアカウント情報
	 * @throws SJbaseExGetGroupException
	 * @throws SJbaseExCommunicationGroupException
	 */
	public SJbaseExternalAccountInfo execute(SJbaseLdapGroupConfiguration ldapGroupConf)
			throws SJbaseExGetGroupException, SJbaseExCommunicationGroupException {

		final String method = "execute";

		logger.info(module, method, "", "start");
    
		LdapContext ldapContext = null;
		
		Attribute group        = null;
		Attribute pGroup = null;
	    ArrayList<String> nest_group  = null;
	    ArrayList<String> search_group  = null;
	    // Nesting level of the direct groups; GetNestGrpName receives it and increments its own
	    // copy per level.
	    int step_cnt = 1;
	    
		try {
			// ------------------------------------
			// 検索用ユーザでバインドする。
			// ------------------------------------
			try {
				logger.info(module, method, "", "search user is registerd," + ldapGroupConf.getSearchUserDN());
				// bindAuthorization throws AuthenticationException for an empty DN or password as
				// well as for a rejected bind, so both give error code 1.
				ldapContext = bindAuthorization(ldapGroupConf, ldapGroupConf.getSearchUserDN(), ldapGroupConf.getSearchUserPassword());
			} catch (AuthenticationException e) {
				logger.error(module, method, "authenticate the search user", "authentication error", e);

				SJbaseExGetGroupException ex = new SJbaseExGetGroupException();
				ex.setErrCode(1);
				throw ex;
			} 
			
			// 検索DNが省略（"abbr"）の場合はdefaultNamingContextを取得する
			if ("abbr".equals(ldapGroupConf.getSearchDN())) {
				String base = "";                          // 検索を開始するDN
				String filter = "(objectclass=*)"; // 検索に使用するフィルタ
				javax.naming.directory.SearchControls controls
				        = new javax.naming.directory.SearchControls();
				controls.setSearchScope(
				        javax.naming.directory.SearchControls.OBJECT_SCOPE);
				NamingEnumeration<SearchResult> result
				        = ldapContext.search(base, filter, controls);
				if (!result.hasMore()) { //取得したオブジェクト群が空か調べる
					//見つからない、という場合はエラーとする
					SJbaseExGetGroupException ex = new SJbaseExGetGroupException();
					ex.setErrCode(2);
					throw ex;
				}
				SearchResult resultItem = result.next();
				result.close();
				String searchDN = resultItem.getAttributes().get("defaultNamingContext").get().toString();
				ldapGroupConf.setSearchDN(searchDN);
			}
			
			SearchControls scon = null;
			NamingEnumeration<SearchResult>  resultEnu = null;
			
			// ----------------------------------------
			// ログインユーザのプロファイル情報を取得する
			
			try {
				scon = new SearchControls();
				scon.setSearchScope(SearchControls.SUBTREE_SCOPE);
				
				// ユーザIDを検索フィルタ用にエスケープする
				String userID = account.getUserId();
				
				// Escapes the id before it is placed in the filter, so filter special characters
				// in the id cannot change the filter's structure.
				userID = SJbaseLdapBind.escapeGroupStr(userID);
				
				String filterStr = "("+userAttr+"=" + userID + ")";
				
				resultEnu = ldapContext.search(ldapGroupConf.getSearchDN(),filterStr,scon);
			} catch (NamingException e) {
				logger.info(module, method, "search the BaseDN", "failed");
				SJbaseExGetGroupException ex = new SJbaseExGetGroupException();
				ex.setErrCode(2);
				throw ex;
			}
			
			//	Group Info
				if(!resultEnu.hasMore()){
					// 存在しない場合はエラー
					throw new SJbaseExGetGroupException();
				} else {
					// 存在する場合
					SearchResult resultItem = resultEnu.next();
					// Only the first match is used; any further entries with the same
					// sAMAccountName are ignored.
					resultEnu.close();
					
					// MemberOf
					group = resultItem.getAttributes().get("memberOf");
					
					logger.info(module, method, "get the group of login user", "succeeded:" + group);
					
					// ------------------------------------------------------
					// プライマリグループを取得する
					// ------------------------------------------------------
					
					// primaryGroupID取得
					Attribute primaryGroupID
					= resultItem.getAttributes().get("primaryGroupID");
					// primaryGroupID is the relative id of the primary group; it is combined with
					// the user's SID below to build that group's SID.
					String stringPrimaryGroupID = primaryGroupID.get().toString();
					logger.info(module, method, "primaryGroupID", stringPrimaryGroupID);
					
					// primaryGroupID変換
					int intPrimaryGroupID = Integer.parseInt(stringPrimaryGroupID);
					// Splits the id into big-endian bytes. For example 513 (0x201) gives [0x00,
					// 0x00, 0x02, 0x01].
					byte[] bytesPrimaryGroupID = new byte[4];
					for(int i=0; i<4; i++){
						// 右シフトして1バイトずつ切り出す
						bytesPrimaryGroupID[i]
						        = (byte)(intPrimaryGroupID >>> (8*(bytesPrimaryGroupID.length-1-i)) & 0xff);
					}
					logger.info(module, method, "byte array of primaryGroupID",
							bytesPrimaryGroupID[0] + "'" + bytesPrimaryGroupID[1] + "'" +
									bytesPrimaryGroupID[2] + "'" + bytesPrimaryGroupID[3]);
					
					// ユーザのSID変換
					byte[] bytesObjectSID
					= (byte[])resultItem.getAttributes().get("objectSID").get();
					
					logger.info(module, method, "users SID",resultItem.getAttributes().get("objectSID").get().toString());

					// プライマリグループのSID作成（末尾4バイトをprimaryGroupIDで置き換える）
					for(int k=0; k < bytesPrimaryGroupID.length; k++){
						int len = bytesObjectSID.length;
						bytesObjectSID[len-bytesPrimaryGroupID.length+k]
						        = bytesPrimaryGroupID[bytesPrimaryGroupID.length-1-k];
					}

					// 書式変換(bytes→String)
					String primaryGroupSID = "";
					// Renders every byte as a backslash plus two hex digits, the escaped form a
					// binary value needs in an LDAP filter; 0x01 becomes "\01" and 0x1f becomes
					// "\1f".
					for(int i=0; i < bytesObjectSID.length; i++){
					    int j = bytesObjectSID[i] & 0xff;
					    
					    logger.info(module, method, "before format SID item", String.valueOf(j));
					    
					    
					    if(j <= 0xf){ // 1桁の値は0を補って2桁の16進数にする
					    	primaryGroupSID += "\\0" + Integer.toHexString(j);
					    }else{
					    	primaryGroupSID += "\\" + Integer.toHexString(j);
					    }
					}
					
					// プライマリグループ（名前）取得
					String filterPGrp = "(objectSID=" + primaryGroupSID + ")";
					logger.info(module, method, "search filter", filterPGrp);
					// If no object has this SID, pGroup stays null and only the memberOf groups
					// are collected.
					NamingEnumeration<SearchResult>  resultEnu2 = ldapContext.search(ldapGroupConf.getSearchDN(),filterPGrp,scon);
					if (resultEnu2.hasMore()) {
						SearchResult resultItem2 = resultEnu2.next();
						resultEnu2.close();
						pGroup = resultItem2.getAttributes().get("distinguishedName");
					}
					
					//----------------------------------
					//  親グループの取得
					//----------------------------------
					nest_group  = new ArrayList<String>(); // 初期化
					search_group  = new ArrayList<String>(); // 初期化
					
					// Reloaded on every call, so a changed property takes effect on the next
					// execute without a restart.
					Search_Level_MAX = SJcEnvUty.getProperty2int(SERACH_LEVEL_NAME, SEARCH_LEVEL_DEF);
					GRoup_Get_Max_Cnt = SJcEnvUty.getProperty2int(GROUP_CNT_NAME, GROUP_CNT_DEF);
					
					if((pGroup != null) || (group != null)) {
						String GName="";
						
						// Primary Group Name 成否
						
						if(pGroup != null) {
							try {
								String pGroupName = (String) pGroup.get();
									// The name is the text between the first '=' and the first
									// ','; "CN=Domain Users,CN=Users,DC=ex,DC=com" gives "Domain
									// Users". A DN without a comma makes substring throw, which
									// ends in the generic catch with code 9999.
									int s = pGroupName.indexOf("=");
									int e = pGroupName.indexOf(",");
									GName = pGroupName.substring(s + 1, e);
									
									nest_group.add(GName);
									search_group.add(GName);
									// 取得件数の上限チェック
									if (GRoup_Get_Max_Cnt != 0) {
										// If the primary group alone reaches the cap (a cap of 1),
										// the search list and memberOf values are cleared, so
										// neither the loop below nor the nested search adds
										// anything.
										if(GRoup_Get_Max_Cnt <= nest_group.size()) {
											logger.info(module, method, "get the nestGroup of MaxCnt", "Cnt "+ nest_group.size() + " " + GRoup_Get_Max_Cnt);
											search_group.clear();
											
											//値をクリア
											if (group != null) {
												group.clear();
											}
										}
									}
								
							} catch (NamingException e) {
								logger.info(module, method, "login user has no primay group info", ""); // プライマリグループが無い場合
							}
						}
						
						// Group Name 成否
						for(int i=0; group != null && i<group.size(); i++) {
							try {
								String groupName = (String) group.get(i);
								int s = groupName.indexOf("=");
								int e = groupName.indexOf(",");
								GName = groupName.substring(s + 1, e);
								
								// Skips names already collected, such as a primary group also
								// listed in memberOf, so every name appears once.
								if (nest_group.contains(GName) != true) {
									nest_group.add(GName);
									search_group.add(GName);
								}
		
								if (GRoup_Get_Max_Cnt != 0) {
									if(GRoup_Get_Max_Cnt <= nest_group.size()) {
										logger.info(module, method, "get the nestGroup of MaxCnt", "Cnt "+ nest_group.size() + " " + GRoup_Get_Max_Cnt);
										search_group.clear();
										// Stops at the cap and empties search_group, which also
										// prevents the nested search below.
										break;
									}
								}
							} catch (NamingException e) {
								logger.info(module, method, "login user has no group info", "");
							}
						}
						// Recurses only when there are names left to search, step_cnt is under the
						// level cap, and the count cap has not been reached; a level cap of 1
						// keeps only the direct groups.
						if(0 < search_group.size() && (Search_Level_MAX == 0 || step_cnt < Search_Level_MAX) && (GRoup_Get_Max_Cnt == 0 || nest_group.size() < GRoup_Get_Max_Cnt) ) {
							
							//　下位グループ検索コール
							GetNestGrpName(search_group, nest_group, ldapContext, ldapGroupConf, step_cnt);
						}
						// account用LIST
						for(int i=0; i<nest_group.size(); i++) {
							// Order is primary group first, then direct memberOf groups, then
							// parents level by level as GetNestGrpName found them.
							account.setUserGroup(nest_group.get(i));
						}
					}
					logger.info(module, method, "get the Primarygroup of login user", "succeeded:" + pGroup);
				}
		} catch (SJbaseExAuthenticationException e) {
			throw e;
		} catch (SJbaseExCommunicationException e) {
			throw e;
		} catch (AuthenticationException e) {
			logger.info(module, method, "try the bind operation", "failed", e);
			throw new SJbaseExGetGroupException();
		} catch (NamingException e) {
			// Naming errors caused by a failed TLS handshake get code 4, like the direct
			// SSLHandshakeException below; other naming errors are reported as communication
			// failures.
			Throwable ex = e.getRootCause();
			if (ex instanceof SSLHandshakeException) { // 証明書関連のエラー
				logger.error(module, method, "try the get ticket operation", "failed", ex);
				SJbaseExGetGroupException et = new SJbaseExGetGroupException();
				et.setErrCode(4);
				throw et;
			} else {
				logger.error(module, method, "try the bind operation", "failed 4", e);
				throw new SJbaseExCommunicationGroupException();
			}
		} catch (SSLHandshakeException e) { // 証明書関連のエラー
			logger.error(module, method, "try the get ticket operation", "failed", e);
			SJbaseExGetGroupException et = new SJbaseExGetGroupException();
			et.setErrCode(4);
			throw et;
		} catch (Exception e) {
			logger.info(module, method, "try the bind operation", "failed", e);
			SJbaseExGetGroupException et = new SJbaseExGetGroupException();
			et.setErrCode(9999);
			throw et;
		} finally {
			// Runs on success and on every error path, so the search user's connection is always
			// released.
			if (ldapContext != null) {
				try {
					ldapContext.close();
				} catch (NamingException e) {
					// pass
				}
				ldapContext = null;
			}
		}

		logger.info(module, method, "", "end");
		// アカウント情報を返す
		return account;
	}

	/**
	 * LDAPサーバに対してユーザ認証を行う。
	 * 
	 * @param ldapGroupConf
	 *            LDAPグループ取得設定をあらわすオブジェクト
	 * @param userDN
	 *            userDN ユーザのDN
	 * @param userPwd
	 *            userPwd ユーザのパスワード
	 * @return LdapContext インスタンス
	 * @throws IOException 
	 * @throws NamingException
	 *            認証に失敗した場合、またはDN・パスワードが未設定の場合（AuthenticationException）
	 */
	public LdapContext bindAuthorization(SJbaseLdapGroupConfiguration ldapGroupConf, String userDN, String userPwd) throws IOException, NamingException{

		final String method = "bindAuthentication";

		logger.info(module, method, "", "start");

		LdapContext ldapContext = null;
		boolean authSuccess = false;
		
		if (userPwd != null && userPwd.length() != 0) {

			if (userDN != null && userDN.length() != 0) {

				try {
					Hashtable<Object, String> env = new Hashtable<Object, String>();
					// Sets the JVM's built-in LDAP provider and asks it to return objectSID as
					// bytes instead of a string.
					env.put(Context.INITIAL_CONTEXT_FACTORY,"com.sun.jndi.ldap.LdapCtxFactory");
					env.put(Context.PROVIDER_URL, ldapGroupConf.getUrl());
					env.put("java.naming.ldap.attributes.binary", "objectSID"); // バイナリの取得を設定

					int timeout = ldapGroupConf.getTimeout();

					// 環境変数を取得する
                    String dataPath = SJcFileUty.concatFolderPath(SJcEnvUty.getProperty("SN_DataPath"), "data");
                    String systemPath = SJcFileUty.concatFolderPath(dataPath, "base\\setting\\extAuth\\");	                    
                    String keystoreFileName = SJcFileUty.concatFolderPath(systemPath, "ExternalAuth.keystore");

                    logger.info(module, method, "keystoreFileName=", keystoreFileName);
					// Sets a JVM-wide system property, so every TLS connection in the process that
					// relies on the default trust store uses this keystore after the first bind.
					System.setProperty("javax.net.ssl.trustStore", keystoreFileName);

					if (timeout != 0) {
						// LDAPサーバとの接続・通信のタイムアウト時間を設定する。該当設定では、初回接続時のタイムアウト時間となる。
						logger.info(module, method, "set  timeout", Integer.toString(timeout));
						// The configured timeout is in seconds and the property takes
						// milliseconds: 10 becomes "10000". At 0 the property is not set.
						env.put("com.sun.jndi.ldap.connect.timeout", Integer.toString(timeout * 1000)); // ミリ秒指定
					}

					// For ldaps the credentials are in the environment, so the bind happens when
					// the context is created, over SSL sockets from the custom factory.
					if (ldapGroupConf.getProtocol().compareToIgnoreCase("ldaps") == 0) {
						logger.info(module, method, "check ldap protocol", "ldaps");
						env.put(Context.SECURITY_PROTOCOL, "ssl"); 	//	認証設定の定数
						env.put(Context.SECURITY_AUTHENTICATION, "simple");    //	認証方式の定数
						env.put(Context.SECURITY_PRINCIPAL, userDN);
						env.put(Context.SECURITY_CREDENTIALS, userPwd);
						env.put("java.naming.ldap.factory.socket", "lanvivan.sn2.base.authentication.module.external.common.SJbaseCustomSocketFactory");
						
						ldapContext = new InitialLdapContext(env, null);
					} else {
						// The plain and StartTLS paths first connect without credentials,
						// optionally upgrade the connection with StartTLS, then add credentials
						// and call reconnect, which binds over the now-protected connection.
						ldapContext = new InitialLdapContext(env, null);
						if (ldapGroupConf.getProtocol().equalsIgnoreCase("starttls")) { // StartTLS拡張演算子をサポート
							logger.info(module, method, "check ldap protocol", "starttls");
							StartTlsResponse tls = (StartTlsResponse) ldapContext.extendedOperation(new StartTlsRequest());
							SSLSocketFactory sslSocketFactory = SJbaseCustomSocketFactory.getDefault();
							
							logger.info(module, method, "try the TLS negotiation", "");
							tls.negotiate(sslSocketFactory);
						}
						
						ldapContext.addToEnvironment(Context.SECURITY_AUTHENTICATION, "simple"); // 単純認証
						ldapContext.addToEnvironment(Context.SECURITY_PRINCIPAL, userDN);
						ldapContext.addToEnvironment(Context.SECURITY_CREDENTIALS, userPwd);
						
						logger.info(module, method, "try the reconnection", "");
						ldapContext.reconnect(null);
					}
					
					// Set only after the bind succeeded; the finally block closes a half-built
					// context for any exception and lets that exception propagate.
					authSuccess = true;
				} finally {
					if (!authSuccess) {
						if (ldapContext != null) {
							try {
								ldapContext.close();
							} catch (NamingException e) {
								// pass
							}
							ldapContext = null;
						}
					}
				}

				logger.info(module, method, "", "end");

				// UserContextを返却
				return ldapContext;
			} else {
				logger.info(module, method, "check the DN", "invalid");
				throw new AuthenticationException();
			}
		} else {
			logger.info(module, method, "check the password", "invalid");
			throw new AuthenticationException();
		}
	}
	
	/**
	 * Processes one nesting level per call: for each group name it finds the group's entry, reads
	 * its memberOf, and adds each unseen parent to NestGroup and to the next level's list. It then
	 * recurses on that list.
	 */
	private void GetNestGrpName(ArrayList<String> SearchGroup, ArrayList<String> NestGroup, LdapContext ldapContext, SJbaseLdapGroupConfiguration ldapGroupConf, int step_cnt) 
			throws IOException, NamingException {
		
	    final String method = "GetNestGrpName";
	    
	    SearchControls scon = null;
		NamingEnumeration<SearchResult>  resultEnu = null;
		Attribute        group   = null;
		
	    ArrayList<String> SearchGroupEx  = null; // 再サーチ用
	    // Holds only names first seen at this level; names already in NestGroup are never searched
	    // again, so cyclic memberships end.
	    SearchGroupEx  = new ArrayList<String>(); // 初期化
		
		try{
		for(int cnt=0; cnt < SearchGroup.size(); cnt++) {
			try {
				
				String GName = SearchGroup.get(cnt);
				
				scon = new SearchControls();
				scon.setSearchScope(SearchControls.SUBTREE_SCOPE);
				
				String filterStr = "("+userAttr+"=" + SJbaseLdapBind.escapeGroupStr(GName) + ")";
				
				resultEnu = ldapContext.search(ldapGroupConf.getSearchDN(),filterStr,scon);
			} catch (NamingException e) {
				logger.info(module, method, "search the Next BaseDN", "failed1");
				SJbaseExGetGroupException ex = new SJbaseExGetGroupException();
				ex.setErrCode(2);
				throw ex;
			}
			
			// A name with no matching entry is skipped without error.
			if (resultEnu.hasMore()) { //次のエントリがあるか否か
				SearchResult resultItem = resultEnu.next();
				resultEnu.close();
				
				group = resultItem.getAttributes().get("memberOf");
				
				if (group != null) {
					for(int i=0; i<group.size(); i++) {
						String nestGrp = "";
						try {
							
							String groupName = (String) group.get(i);
							int s = groupName.indexOf("=");
							int e = groupName.indexOf(",");
							nestGrp = groupName.substring(s + 1, e);
							
							if (NestGroup.contains(nestGrp) != true) {
								NestGroup.add(nestGrp); // 名称の追加
								SearchGroupEx.add(nestGrp); // 再サーチ用に追加
							}
							
							// 所属グループ取得件数が設定された値の場合は所属グループ取得終了
							if (GRoup_Get_Max_Cnt != 0) {
								if(GRoup_Get_Max_Cnt <= NestGroup.size()) {
									logger.info(module, method, "get the nestGroup of MaxCnt", "cnt: "+ NestGroup.size());
								    // Returns at once when the cap is reached, ending the whole
								    // walk; remaining names at this and deeper levels are not
								    // searched.
								    return;
								}
							}
						} catch (NamingException e) {
							logger.info(module, method, "login user has no group info", "");
						}
					}
				}
			}
		}
		} catch (SJbaseExAuthenticationException e) {
			throw e;
		} catch (SJbaseExCommunicationException e) {
			throw e;
		} catch (NamingException e) {
			Throwable ex = e.getRootCause();
				logger.error(module, method, "try the bind operation", "failed 5", ex);
				throw new SJbaseExCommunicationGroupException();
		} catch (Exception e) {
			logger.info(module, method, "try the bind operation", "failed 6", e);
			SJbaseExGetGroupException et = new SJbaseExGetGroupException();
			et.setErrCode(9999);
			throw et;
		} 
		// step_cnt is a copy passed by value; the level that results from this search is checked
		// against the cap. With a cap of 3, execute's level 1 leads to searches at levels 1 and 2,
		// and the check stops at 3.
		step_cnt++;
		// 階層の数設定された場合は階層チェック
		if (Search_Level_MAX != 0) {
			if(Search_Level_MAX <= step_cnt) {
				logger.info(module, method, "get the nestGroup of MaxLevelCnt", "Level Cnt : "+ step_cnt);
				return;
			}
		}
		// 再検索ありを判定
		if (SearchGroupEx.size() != 0) {
			// Recursion depth equals the number of levels searched, so an unlimited level cap on a
			// deep hierarchy produces a matching call depth.
			GetNestGrpName(SearchGroupEx, NestGroup, ldapContext, ldapGroupConf, step_cnt);
		}
	}
}
