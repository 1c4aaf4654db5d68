/*
 * Holds remote replication constants and looks up two list-screen controller classes by name when
 * this class initializes. Each lookup goes through load, so a screen class missing from the
 * classpath leaves its constant null instead of failing class initialization. Code that uses these
 * constants must handle null.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrLogUty;

/**
 * リモートレプリケーションの定数
 */
public class SJctrRemoteReplicationDataMacro {

	/**
	 * リモートコマンドデバイスを割り当てられるミラーの状態（0: 未使用、1: 稼働中）
	 */
	public static final List<Integer> ASSGIN_R_CMD_PERMISSION_STATUS_MIRROR = Collections.unmodifiableList(Arrays.asList(0, 1));

	/** リモート接続（接続先）の一覧画面の DC（無い場合 null） */
	public static final Class<?> LISTVIEW_CONN_TO_DC =
			load("lanvivan.sn2.controller.topwindow.replication.connections.to.SJctrRemoteConnectionsToDC");

	/** リモート接続（接続元）の一覧画面の DC（無い場合 null） */
	public static final Class<?> LISTVIEW_CONN_FROM_DC =
			load("lanvivan.sn2.controller.topwindow.replication.connections.from.SJctrRemoteConnectionsFromDC");

	/**
	 * 画面の DC のクラスを読み込む（無い場合はログに残して null）
	 */
	private static Class<?> load(String name) {
		try {
			// Class.forName also initializes the named class, so that class's static setup runs at
			// this point.
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			SJctrLogUty.warn(SJctrRemoteReplicationDataMacro.class.getSimpleName(), "load", name + " not found", e);
			return null;
		}
	}
}
