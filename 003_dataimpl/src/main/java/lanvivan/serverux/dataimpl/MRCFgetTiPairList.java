/*
 * Wraps the TI pair array decoded by MRCFgetTiPvolPairInfo_OUT; getTiPairInfo returns that array
 * itself.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * TIペア情報のリストです。
 */
public class MRCFgetTiPairList implements Serializable
{
	/** TIペア情報 */
	public MRCFgetTiPairInfo[] TiPairInfo;

	public MRCFgetTiPairInfo[] getTiPairInfo(){
		return this.TiPairInfo;
	}
}
