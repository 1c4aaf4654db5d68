/*
 * Holds an ordered list of SanObject elements that grows only through addObj, which appends a new
 * empty object and returns it to be filled in place. clone copies each element with
 * SanObject.clone, so a copy and its source share no element objects.
 */
package com.elbelio.lanvivan.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * SanObject のリスト。
 */
public class SanList implements Iterable<SanObject>, Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	private ArrayList<SanObject> objs = new ArrayList<SanObject>();

	/**
	 * 空のオブジェクトを末尾に追加する。
	 * @return 追加したオブジェクト
	 */
	public SanObject addObj() {
		SanObject obj = new SanObject();
		objs.add(obj);
		return obj;
	}

	/**
	 * 要素数を返す。
	 * @return 要素数
	 */
	public int size() {
		return objs.size();
	}

	/** {@inheritDoc} */
	@Override
	public Iterator<SanObject> iterator() {
		return objs.iterator();
	}

	/**
	 * 要素ごとに複製する。
	 * @return 複製
	 */
	@Override
	public SanList clone() {
		try {
			SanList copy = (SanList)super.clone();
			// Replaced before filling, since super.clone leaves the copy pointing at the original
			// list.
			copy.objs = new ArrayList<SanObject>();
			for (SanObject obj : objs)
				copy.objs.add(obj.clone());
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
