/*
 * Holds a parity group and the other parity groups concatenated with it, both read from a
 * configuration object.
 */
package lanvivan.sn2.model.data.volume;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getIntArray;

import java.util.ArrayList;

import com.elbelio.lanvivan.data.SanObject;

/**
 * パリティグループの連結（連結している他のパリティグループ）
 */
public class SJmoPgScatteredInfo extends SJmoPgIndex {

	static final long serialVersionUID = 1L;

	private ArrayList<SJmoPgIndex> alConcatenatedPg = new ArrayList<SJmoPgIndex>();

	/**
	 * 構成のパリティグループ（id、concatenation [FB4, PG, FB4, PG, ...]）から作成する
	 * @param pg 構成のパリティグループ
	 */
	public SJmoPgScatteredInfo(SanObject pg) {
		super(getIntArray(pg, "id"));
		int[] concat = getIntArray(pg, "concatenation");
		// Reads concatenation two ints at a time: [1, 3, 1, 4] yields 1-3 and 1-4, and an odd
		// trailing value, as in [1, 3, 5], is ignored.
		for (int i = 0; i + 1 < concat.length; i += 2) {
			alConcatenatedPg.add(new SJmoPgIndex(new int[] {concat[i], concat[i + 1]}));
		}
	}

	public ArrayList<SJmoPgIndex> getAlConcatenatedPg() {
		return alConcatenatedPg;
	}
}
