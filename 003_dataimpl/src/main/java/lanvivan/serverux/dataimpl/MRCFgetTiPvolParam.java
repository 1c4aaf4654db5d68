/*
 * Holds a primary-volume count next to the list; the two are set independently, so nothing here
 * keeps lPvolNum equal to PvolList.length.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_MRCFgetTiPvolParam;
import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * プライマリボリュームの個数とリストです。
 */
public class MRCFgetTiPvolParam implements Serializable, Robj_interface_MRCFgetTiPvolParam
{
	/** プライマリボリュームの個数 */
	public long lPvolNum;
	/** プライマリボリュームリスト */
	public RJiLDEVIndex[] PvolList;

	public long getPvolNum(){
		return this.lPvolNum;
	}

	public RJiLDEVIndex[] getPvolList(){
		return this.PvolList;
	}
}
