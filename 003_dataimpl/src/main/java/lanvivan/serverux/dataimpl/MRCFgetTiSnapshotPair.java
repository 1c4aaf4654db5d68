package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * スナップショットと、そのプライマリボリュームとMU番号の組です。
 */
public class MRCFgetTiSnapshotPair implements Serializable
{
	/** スナップショットID */
	public int SnapshotID;
	/** プライマリボリュームとMU番号の組 */
	public MRCFgetTiPvolMu[] PvolMu;
}
