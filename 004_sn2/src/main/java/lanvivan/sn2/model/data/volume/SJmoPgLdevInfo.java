/*
 * Pairs a parity group's [FB4, PG] index with a list of the LDEV indexes in its area; the list
 * starts empty and is filled through getAlLdev.
 */
package lanvivan.sn2.model.data.volume;

import java.util.ArrayList;

/**
 * パリティグループと、その領域の LDEV
 */
public class SJmoPgLdevInfo extends SJmoPgIndex {

	static final long serialVersionUID = 1L;

	private ArrayList<SJmoLdevIndex> alLdev = new ArrayList<SJmoLdevIndex>();

	/**
	 * コンストラクタ
	 * @param id [FB4, PG]
	 */
	public SJmoPgLdevInfo(int[] id) {
		super(id);
	}

	public ArrayList<SJmoLdevIndex> getAlLdev() {
		return alLdev;
	}
}
