package com.elbelio.lanvivan.data;

import java.util.Map;

/**
 * サーバ内部で使うデータのユーティリティ。
 */
public class SanDataInternalUtility {

	/**
	 * 一般パラメータの隠しメンバ（コピー先にない最上位のメンバ）をコピー元から複製して追加する。
	 * @param dst コピー先
	 * @param src コピー元
	 * @return コピー先
	 */
	public static SanData copyHiddenMembersOfGeneralParameter(SanData dst, SanData src) {
		for (Map.Entry<String, Object> entry : src.members().entrySet())
			dst.members().putIfAbsent(entry.getKey(), SanObject.copyValue(entry.getValue()));
		return dst;
	}
}
