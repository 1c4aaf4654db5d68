/*
 * Answers whether a program product is installed. It reads the storage's license list once through
 * the data supplier agent with an SN2getLicenses request and caches the IDs. checkPP is
 * synchronized, so concurrent callers do not read the list twice unless the read throws.
 */
package lanvivan.sn2.controller.com;

import java.util.HashSet;
import java.util.Set;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;

/**
 * ストレージにインストールされたライセンス（プログラムプロダクト）<br>
 * ストレージ側がインストール済みと報告したもの（SN2getLicenses）だけが有効。
 */
public class SJctrLicenseContainer {

	/** プログラムプロダクトID：基本 */
	public static final String PPID_SN = "SN";

	/** プログラムプロダクトID：モニタ */
	public static final String PPID_MONITOR = "MONITOR";

	/** プログラムプロダクトID：暗号化 */
	public static final String PPID_ENCRYPTION = "ENCRYPTION";

	/** ライセンスを読む要求 */
	static final String KV_GET_LICENSES = "SN2getLicenses";

	/** 応答のライセンスの一覧（id：プログラムプロダクトID） */
	static final String LIST_LICENSES = "licenses";

	/** データサプライヤのエージェント */
	private final SJdsSupplierAgent agent;

	/** インストールされたプログラムプロダクトID（まだ読んでいない場合 null） */
	private Set<String> installed;

	/**
	 * コンストラクタ
	 * @param agent ライセンスを読むデータサプライヤのエージェント
	 */
	public SJctrLicenseContainer(SJdsSupplierAgent agent) {
		this.agent = agent;
	}

	/**
	 * プログラムプロダクトがインストールされているか（初めての確認でストレージ側から読む。ストレージ側に
	 * つながらない場合はインストールされていないとし、次の確認で読み直す）
	 * @param ppid プログラムプロダクトID
	 * @return インストールされている場合 true
	 */
	public synchronized boolean checkPP(String ppid) {
		if (installed == null) {
			try {
				Set<String> read = new HashSet<String>();
				SanResponse resp = agent.getDataInf(agent.newRequest(KV_GET_LICENSES), false);
				// A non-zero errorCode still caches an empty set, so this container reports every
				// product as not installed from then on. Only an exception leaves installed null,
				// so the next check retries.
				if (resp.errorCode() == 0) {
					for (SanObject license : resp.getList(LIST_LICENSES)) {
						read.add(license.getString("id"));
					}
				}
				installed = read;
			} catch (SJcException | SanDataException e) {
				SJctrLogUty.warn(getClass().getSimpleName(), "checkPP", "licenses not read", e);
				return false;
			}
		}
		return installed.contains(ppid);
	}
}
