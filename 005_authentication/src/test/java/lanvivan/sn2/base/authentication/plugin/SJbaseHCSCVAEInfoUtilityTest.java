/*
 * Checks that a partner host counts as registered only while its last time in the info file is
 * recent. A host last seen a minute ago passes; a host last seen a day and a minute ago, and a
 * null address, both fail.
 */
package lanvivan.sn2.base.authentication.plugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 連携端末（パートナーホスト）の登録確認のテスト
 */
public class SJbaseHCSCVAEInfoUtilityTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/** 最終時刻が有効時間内の端末は true、有効時間を過ぎた端末と null は false */
	@Test
	public void checkEnabled() throws Exception {
		// 情報ファイルのパス（CVAE_INFO_PATH）はクラスの初期化時に SN_BasePath から決まる
		System.setProperty("SN_BasePath", tmp.getRoot().getPath());
		// The private constants are read by reflection, so the file is written where the utility
		// looks and with the product value it expects.
		String product = constant("PRODUCT");
		long now = System.currentTimeMillis() / 1000;
		File info = new File(constant("CVAE_INFO_PATH"));
		info.getParentFile().mkdirs();
		// The second host's last time is 86460 seconds old, which the assertions below expect to
		// be outside the valid period.
		Files.write(info.toPath(), (line(product, "192.0.2.1", now - 60) + line(product, "192.0.2.2", now - 86400 - 60))
				.getBytes(StandardCharsets.UTF_8));

		assertTrue(SJbaseHCSCVAEInfoUtility.checkEnabled("192.0.2.1"));
		assertFalse(SJbaseHCSCVAEInfoUtility.checkEnabled("192.0.2.2"));
		assertFalse(SJbaseHCSCVAEInfoUtility.checkEnabled(null));
	}

	private static String constant(String name) throws Exception {
		Field field = SJbaseHCSCVAEInfoUtility.class.getDeclaredField(name);
		field.setAccessible(true);
		return (String) field.get(null);
	}

	/** ID、PRODUCT、VERSION、IPADDRES、LICENSE、REGISTRY_TIME、REGISTRY_STRING、LAST_TIME、LAST_STRING の行 */
	private static String line(String product, String ip, long lastTime) {
		// Fields are separated by tabs in the column order above; only product, IP and last time
		// carry values the test depends on.
		return String.join("\t", "1", product, "1.0", ip, "-", "0", "-", Long.toString(lastTime), "-") + "\n";
	}
}
