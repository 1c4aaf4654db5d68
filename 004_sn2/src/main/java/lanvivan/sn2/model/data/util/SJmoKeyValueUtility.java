package lanvivan.sn2.model.data.util;

import java.util.ArrayList;
import java.util.List;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;

/**
 * キー・バリューインタフェースで構成を読むユーティリティ<br>
 * 要求（SJdsSupplierAgent.newRequest、getDataInf）と、応答のメンバの取得（無い場合は既定値）を行う。
 */
public class SJmoKeyValueUtility {

	/**
	 * 要求を送り、応答のメンバのオブジェクトを返す
	 * @param request	要求名
	 * @param member	メンバ名
	 * @return オブジェクト（無い場合は空のオブジェクト）
	 * @throws SJmoException 読めない場合
	 */
	public static SanObject readObj(String request, String member) throws SJmoException {
		return getObj(read(request), member);
	}

	/**
	 * 要求を送り、応答のメンバの一覧を返す
	 * @param request	要求名
	 * @param member	メンバ名
	 * @return 一覧（無い場合は空）
	 * @throws SJmoException 読めない場合
	 */
	public static List<SanObject> readList(String request, String member) throws SJmoException {
		return getList(read(request), member);
	}

	/**
	 * 要求を送り、応答を返す
	 * @param request 要求名
	 * @return 応答
	 * @throws SJmoException エラーの応答の場合
	 */
	public static SanResponse read(String request) throws SJmoException {
		SJdsSupplierAgent agent = new SJdsSupplierAgent();
		SanResponse response = agent.getDataInf(agent.newRequest(request), false);
		try {
			SJmoIscsiUtility.checkErrorInfo(response, "SJmoKeyValueUtility", request);
		} catch (SanDataException e) {
			SJmoUtility.putLogDetail("SJmoKeyValueUtility", request, e.getMessage());
			throw SJmoUtility.getException(201, 23, 107000, "SJmoKeyValueUtility", request);
		}
		return response;
	}

	/**
	 * メンバのオブジェクトを返す
	 * @param obj	オブジェクト
	 * @param name	メンバ名
	 * @return オブジェクト（無い場合は空のオブジェクト）
	 */
	public static SanObject getObj(SanObject obj, String name) {
		Object value = getMember(obj, name);
		return value instanceof SanObject ? (SanObject) value : new SanObject();
	}

	/**
	 * メンバの一覧を返す
	 * @param obj	オブジェクト
	 * @param name	メンバ名
	 * @return 一覧（無い場合は空）
	 */
	public static List<SanObject> getList(SanObject obj, String name) {
		List<SanObject> list = new ArrayList<SanObject>();
		Object value = getMember(obj, name);
		if (value instanceof SanList) {
			for (SanObject element : (SanList) value) {
				list.add(element);
			}
		}
		return list;
	}

	/**
	 * 整数のメンバを返す
	 * @param obj	オブジェクト
	 * @param name	メンバ名
	 * @param def	無い場合の値
	 * @return 値
	 */
	public static int getInt(SanObject obj, String name, int def) {
		return (int) getLong(obj, name, def);
	}

	/**
	 * 整数のメンバを返す
	 * @param obj	オブジェクト
	 * @param name	メンバ名
	 * @param def	無い場合の値
	 * @return 値（真偽値は 1 と 0）
	 */
	public static long getLong(SanObject obj, String name, long def) {
		Object value = getMember(obj, name);
		if (value instanceof Boolean) {
			return ((Boolean) value) ? 1 : 0;
		}
		return value instanceof Number ? ((Number) value).longValue() : def;
	}

	/**
	 * 文字列のメンバを返す
	 * @param obj	オブジェクト
	 * @param name	メンバ名
	 * @return 値（無い場合は空文字列）
	 */
	public static String getString(SanObject obj, String name) {
		Object value = getMember(obj, name);
		return value == null ? "" : String.valueOf(value);
	}

	/**
	 * 整数の配列のメンバを返す
	 * @param obj	オブジェクト
	 * @param name	メンバ名
	 * @return 値（無い場合は空）
	 */
	public static int[] getIntArray(SanObject obj, String name) {
		Object value = getMember(obj, name);
		return value instanceof int[] ? (int[]) value : new int[0];
	}

	private static Object getMember(SanObject obj, String name) {
		try {
			return obj.getMember(name);
		} catch (SanDataException e) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoKeyValueUtility", name);
		}
	}
}
