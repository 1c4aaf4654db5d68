package com.elbelio.lanvivan.data;

import java.io.Serializable;
import java.util.BitSet;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 名前付きのメンバ（文字列、数値、真偽値、BitSet、int配列、オブジェクト、リスト）を保持するデータ。<br>
 * 数値と真偽値はボクシングして保持する。存在しないメンバのオブジェクト型の取得は null を返し、
 * プリミティブ型の取得と型の異なる取得は SanDataException となる。
 */
public class SanObject implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	private LinkedHashMap<String, Object> members = new LinkedHashMap<String, Object>();

	/**
	 * メンバを設定する（null は値なしとして保持する）。
	 * @param name メンバ名
	 * @param value 値
	 * @throws SanDataException メンバ名が null の場合
	 */
	public void putMember(String name, Object value) throws SanDataException {
		if (name == null)
			throw new SanDataException("member name=null");
		members.put(name, value);
	}

	/**
	 * メンバを取得する。
	 * @param name メンバ名
	 * @return 値（存在しない場合は null）
	 * @throws SanDataException メンバ名が null の場合
	 */
	public Object getMember(String name) throws SanDataException {
		if (name == null)
			throw new SanDataException("member name=null");
		return members.get(name);
	}

	/** 文字列メンバを設定する（メンバ名が null の場合は SanDataException）。 */
	public void putString(String name, String value) throws SanDataException { putMember(name, value); }

	/** int メンバを設定する（メンバ名が null の場合は SanDataException）。 */
	public void putInt(String name, int value) throws SanDataException { putMember(name, value); }

	/** long メンバを設定する（メンバ名が null の場合は SanDataException）。 */
	public void putLong(String name, long value) throws SanDataException { putMember(name, value); }

	/** 真偽値メンバを設定する（メンバ名が null の場合は SanDataException）。 */
	public void putBoolean(String name, boolean value) throws SanDataException { putMember(name, value); }

	/** BitSet メンバを設定する（メンバ名が null の場合は SanDataException）。 */
	public void putBitSet(String name, BitSet value) throws SanDataException { putMember(name, value); }

	/** int配列メンバを設定する（メンバ名が null の場合は SanDataException）。 */
	public void putIntArray(String name, int[] value) throws SanDataException { putMember(name, value); }

	/** 文字列メンバを取得する（存在しない場合は null、型が異なる場合は SanDataException）。 */
	public String getString(String name) throws SanDataException { return get(name, String.class, false); }

	/** BitSet メンバを取得する（存在しない場合は null、型が異なる場合は SanDataException）。 */
	public BitSet getBitSet(String name) throws SanDataException { return get(name, BitSet.class, false); }

	/** int配列メンバを取得する（存在しない場合は null、型が異なる場合は SanDataException）。 */
	public int[] getIntArray(String name) throws SanDataException { return get(name, int[].class, false); }

	/** オブジェクトメンバを取得する（存在しない場合は null、型が異なる場合は SanDataException）。 */
	public SanObject getObj(String name) throws SanDataException { return get(name, SanObject.class, false); }

	/** リストメンバを取得する（存在しない場合は null、型が異なる場合は SanDataException）。 */
	public SanList getList(String name) throws SanDataException { return get(name, SanList.class, false); }

	/** int メンバを取得する（存在しない場合と数値でない場合は SanDataException）。 */
	public int getInt(String name) throws SanDataException { return get(name, Number.class, true).intValue(); }

	/** long メンバを取得する（存在しない場合と数値でない場合は SanDataException）。 */
	public long getLong(String name) throws SanDataException { return get(name, Number.class, true).longValue(); }

	/** 真偽値メンバを取得する（存在しない場合と真偽値でない場合は SanDataException）。 */
	public boolean getBoolean(String name) throws SanDataException { return get(name, Boolean.class, true); }

	/**
	 * 空のオブジェクトメンバを作成する（同名のメンバは置き換える）。
	 * @param name メンバ名
	 * @return 作成したオブジェクト
	 * @throws SanDataException メンバ名が null の場合
	 */
	public SanObject newObj(String name) throws SanDataException {
		SanObject obj = new SanObject();
		putMember(name, obj);
		return obj;
	}

	/**
	 * 空のリストメンバを作成する（同名のメンバは置き換える）。
	 * @param name メンバ名
	 * @return 作成したリスト
	 * @throws SanDataException メンバ名が null の場合
	 */
	public SanList newList(String name) throws SanDataException {
		SanList list = new SanList();
		putMember(name, list);
		return list;
	}

	/**
	 * 複製する。オブジェクト、リスト、BitSet、int配列のメンバも複製する。
	 * @return 複製
	 */
	@Override
	public SanObject clone() {
		try {
			SanObject copy = (SanObject)super.clone();
			copy.members = new LinkedHashMap<String, Object>();
			for (Map.Entry<String, Object> entry : members.entrySet())
				copy.members.put(entry.getKey(), copyValue(entry.getValue()));
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	/** メンバの表（同じパッケージのユーティリティ用） */
	Map<String, Object> members() {
		return members;
	}

	static Object copyValue(Object value) {
		if (value instanceof SanObject)
			return ((SanObject)value).clone();
		if (value instanceof SanList)
			return ((SanList)value).clone();
		if (value instanceof BitSet)
			return ((BitSet)value).clone();
		if (value instanceof int[])
			return ((int[])value).clone();
		return value;
	}

	private <T> T get(String name, Class<T> type, boolean required) throws SanDataException {
		Object value = getMember(name);
		if (value == null && required)
			throw new SanDataException(String.format("%s=null", name));
		if (value != null && !type.isInstance(value))
			throw new SanDataException(String.format("%s is %s, not %s", name, value.getClass().getSimpleName(), type.getSimpleName()));
		return type.cast(value);
	}
}
