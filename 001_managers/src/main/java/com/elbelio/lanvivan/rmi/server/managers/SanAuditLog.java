/*
 * Writes one audit line for a request on its own thread. The static initialize takes the shared
 * logger and output path from SanRmiServer and must run before any run(). run returns at once when
 * the request has no audit definition. Otherwise it formats the timestamp, user, host, request
 * name, function and error code as one comma-separated line and appends it to the file, and a
 * class-wide lock keeps lines from different threads apart. Data and I/O failures are logged as
 * warnings.
 */
package com.elbelio.lanvivan.rmi.server.managers;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanInterface;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;
import com.elbelio.lanvivan.rmi.server.SanRmiServer;
import com.elbelio.lanvivan.util.SanLogger;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;
import java.util.logging.Logger;

/**
 * 要求1件の監査ログを書き込むスレッド。<br>
 * 要求の定義（define_auditlog/*.json: "Id" 要求の名前、"Function" 操作名）がある場合だけ、
 * 設定 auditlog.file のファイルに「日時,ユーザ名,ホスト名,要求の名前,操作名,エラーコード」の1行を追記する。
 */
public class SanAuditLog extends Thread {
	/**
	 * Both static fields are set only by initialize and read by every run.
	 */
	private static Logger logger;
	private static Path file;

	private final SanInterface iface;
	private final SanData generalParameter;
	private final SanRequest realRequest;
	private final SanResponse response;
	private final SanData auditLogParam;

	/**
	 * 出力先を設定する。
	 */
	public static void initialize() {
		logger = SanRmiServer.getLogger();
		file = Paths.get(SanRmiServer.getSettings().getProperty("auditlog.file"));
	}

	/**
	 * @param iface インタフェース
	 * @param generalParameter 認証済みの一般パラメータ
	 * @param realRequest 要求
	 * @param response 応答
	 * @param auditLogParam 要求の監査ログ定義（null の場合は書き込まない）
	 */
	public SanAuditLog(SanInterface iface, SanData generalParameter, SanRequest realRequest, SanResponse response, SanData auditLogParam) {
		this.iface = iface;
		this.generalParameter = generalParameter;
		this.realRequest = realRequest;
		this.response = response;
		this.auditLogParam = auditLogParam;
	}

	/** {@inheritDoc} */
	@Override
	public void run() {
		if (auditLogParam == null)
			return;
		try {
			SanObject accountInfo = generalParameter.getObj("AccountInfo");
			SanObject clientInfo = generalParameter.getObj("ClientInfo");
			// UserName and HostName are escaped for CSV, while the request name and Function are
			// written as they are. A missing AccountInfo or ClientInfo leaves that field empty,
			// but a missing UserName or HostName inside it prints null. A response without
			// ErrorInfo makes errorCode throw, and then no line is written.
			String line = String.format("%s,%s,%s,%s,%s,%d%n", LocalDateTime.now(),
				accountInfo == null ? "" : csvField(accountInfo.getString("UserName")),
				clientInfo == null ? "" : csvField(clientInfo.getString("HostName")),
				realRequest.id(), auditLogParam.getString("Function"), response.errorCode());
			// Locking on the class serializes appends from all audit threads in this JVM, so lines
			// from concurrent requests do not mix.
			synchronized (SanAuditLog.class) {
				Files.write(file, line.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			}
		} catch (SanDataException | IOException e) {
			// Logged under the interface name; the line for this request is not written.
			logger.warning(String.format("%s : %s", iface.getRequest().id(), SanLogger.getStackTrace(e)));
		}
	}

	/**
	 * CSV の1項目として出力できる形にする（改行は空白に置き換え、区切り文字や引用符を含む場合は引用符で囲む）。
	 */
	private static String csvField(String value) {
		if (value == null)
			return null;
		// Line breaks become spaces so that one request stays on one line; for example, the value
		// a"b,c contains a comma and a quote and becomes "a""b,c".
		String s = value.replace('\r', ' ').replace('\n', ' ');
		if (s.indexOf(',') >= 0 || s.indexOf('"') >= 0)
			s = "\"" + s.replace("\"", "\"\"") + "\"";
		return s;
	}
}
