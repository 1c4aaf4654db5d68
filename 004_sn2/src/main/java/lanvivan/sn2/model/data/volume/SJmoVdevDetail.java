/*
 * Holds a parity group's capacity and the part left after LDEVs take their share, copying FB4 and
 * PG from the given SJmoPgDetail.
 */
package lanvivan.sn2.model.data.volume;

/**
 * VDEV（パリティグループの領域）の容量と空き容量
 */
public class SJmoVdevDetail extends SJmoPgIndex {

	static final long serialVersionUID = 1L;

	/** 容量（ブロック数） */
	private long lCapacity;
	/** 空き容量（ブロック数） */
	private long lFreeCapacity;

	/**
	 * コンストラクタ
	 * @param pg			パリティグループ
	 * @param lUsed			LDEV が使っている容量（ブロック数）
	 */
	public SJmoVdevDetail(SJmoPgDetail pg, long lUsed) {
		super(new int[] {pg.getFB4(), pg.getPG()});
		lCapacity = pg.getLCapacity();
		// Clamped at zero: capacity 1000 with 1200 used gives 0, not -200.
		lFreeCapacity = Math.max(0, lCapacity - lUsed);
	}

	public long getLCapacity() {
		return lCapacity;
	}
	public long getLFreeCapacity() {
		return lFreeCapacity;
	}
}
