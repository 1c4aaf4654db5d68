/*
 * Turns JSON files into SanData trees. readDataFromJSON parses the file as UTF-8, takes the
 * required Id as the data ID and hands the remaining members to putMembers, which recurses into
 * nested objects and arrays. I/O and parse failures, including the org.json errors raised inside
 * putMembers, are wrapped in a SanDataException that carries the file path.
 */
package com.elbelio.lanvivan.data;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * データのユーティリティ。
 */
public class SanDataUtility {

	/**
	 * JSON ファイル（UTF-8）を SanData に読み込む。<br>
	 * 最上位のオブジェクトの "Id" がデータのID、その他のメンバがデータのメンバになる。
	 * 文字列、整数、真偽値、オブジェクト、整数の配列（int配列）、オブジェクトの配列（SanList）を扱う。
	 * @param file JSON ファイル
	 * @return 読み込んだデータ
	 * @throws SanDataException 読めない場合、JSON として正しくない場合、"Id" がない場合、扱えない値がある場合
	 */
	public static SanData readDataFromJSON(File file) throws SanDataException {
		try {
			JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
			SanData data = new SanData(json.getString("Id"));
			// Removed so that Id does not also become a member of the data.
			json.remove("Id");
			putMembers(data, json);
			return data;
		} catch (IOException | JSONException e) {
			throw new SanDataException(file.getPath(), e);
		}
	}

	/**
	 * JSON オブジェクトのメンバを SanObject に加える（扱う値は readDataFromJSON と同じ。空の配列は空の int配列になる）。
	 * @param obj 加える先
	 * @param json JSON オブジェクト
	 * @throws SanDataException 扱えない値がある場合
	 */
	public static void putMembers(SanObject obj, JSONObject json) throws SanDataException {
		for (String name : json.keySet()) {
			Object value = json.get(name);
			// A nested object becomes a new SanObject member, filled recursively.
			if (value instanceof JSONObject) {
				putMembers(obj.newObj(name), (JSONObject)value);
			} else if (value instanceof JSONArray) {
				JSONArray array = (JSONArray)value;
				// Only the first element decides the array kind: if it is an object, every element
				// must be one for getJSONObject, and otherwise every element must be an int for
				// getInt; an empty array [] takes the else branch and becomes an empty int array.
				if (array.length() > 0 && array.get(0) instanceof JSONObject) {
					SanList list = obj.newList(name);
					for (int i = 0; i < array.length(); i++)
						putMembers(list.addObj(), array.getJSONObject(i));
				} else {
					int[] ints = new int[array.length()];
					for (int i = 0; i < ints.length; i++)
						ints[i] = array.getInt(i);
					obj.putIntArray(name, ints);
				}
			} else if (value instanceof String || value instanceof Boolean || value instanceof Integer || value instanceof Long) {
				obj.putMember(name, value);
			} else {
				throw new SanDataException(String.format("%s: unsupported value %s", name, value));
			}
		}
	}
}
