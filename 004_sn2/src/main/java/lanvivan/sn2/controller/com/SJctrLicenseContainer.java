package lanvivan.sn2.controller.com;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * ストレージにインストールされたライセンス（プログラムプロダクト）<br>
 * ストレージ側がインストール済みと報告したものだけが有効。
 */
public class SJctrLicenseContainer {

	/** プログラムプロダクトID：基本 */
	public static final String PPID_SN = "SN";

	/** プログラムプロダクトID：モニタ */
	public static final String PPID_MONITOR = "MONITOR";

	/** プログラムプロダクトID：暗号化 */
	public static final String PPID_ENCRYPTION = "ENCRYPTION";

	/** インストールされたプログラムプロダクトID */
	private final Set<String> installed = new HashSet<String>();

	/**
	 * コンストラクタ
	 * @param installed ストレージ側が報告したインストール済みのプログラムプロダクトID
	 */
	public SJctrLicenseContainer(Collection<String> installed) {
		this.installed.addAll(installed);
	}

	/**
	 * プログラムプロダクトがインストールされているか
	 * @param ppid プログラムプロダクトID
	 * @return インストールされている場合 true
	 */
	public boolean checkPP(String ppid) {
		return installed.contains(ppid);
	}
}
