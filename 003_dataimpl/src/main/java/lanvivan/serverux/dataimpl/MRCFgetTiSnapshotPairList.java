package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_MRCFgetTiSnapshotPairList;

/**
 * スナップショットペアのリストです。
 */
public class MRCFgetTiSnapshotPairList implements Serializable, Robj_interface_MRCFgetTiSnapshotPairList
{
	/** スナップショットペア */
	public MRCFgetTiSnapshotPair[] SnapshotPair;
}
