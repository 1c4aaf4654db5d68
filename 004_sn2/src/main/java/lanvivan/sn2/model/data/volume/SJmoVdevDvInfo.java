/*
 * Adds nothing to SJmoPgIndex; an instance is just an FB4/PG pair.
 */
package lanvivan.sn2.model.data.volume;

/**
 * VDEV の分割情報（パリティグループ単位）
 */
public class SJmoVdevDvInfo extends SJmoPgIndex {

	static final long serialVersionUID = 1L;
}
