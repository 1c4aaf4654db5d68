/*
 * Holds the primary-volume count and list that MRCFgetTiPvolPairInfo_IN serializes; the count is
 * set on its own and is not derived from the list.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_MRCFgetTiPvolPairPararm;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDEVIndex;

public class MRCFgetTiPvolPairParam implements Serializable,Robj_interface_MRCFgetTiPvolPairPararm
{
	/** PVOLリスト数 */
	private long lPvolNum;
	//PVOLリスト
	private RJiLDEVIndex[] PvolList;
	
	
	
	public MRCFgetTiPvolPairParam()
	{
		
	}
	
	public void setPvolNum(long num)
	{
		this.lPvolNum = num;
	}
	
	public long getPvolNum()
	{
		return this.lPvolNum;
	}	
	
	public void setPvolList(RJiLDEVIndex[] list)
	{
		this.PvolList = list;
	}
	
	public RJiLDEVIndex[] getPvolList()
	{
		return this.PvolList;
	}
	
	
	public void setPvolList(Robj_interface_RJiLDEVIndex[] list)
	{
		// Builds a new list of RJiLDEVIndex objects, each set from one interface entry's three
		// parts; a null array throws NullPointerException at list.length.
		this.PvolList = new RJiLDEVIndex[list.length];
		for(int i=0;i<list.length;i++)
		{
			this.PvolList[i] = new RJiLDEVIndex();
			this.PvolList[i].setLDEVIndex(list[i].getSLDKC(), list[i].getSCU(), list[i].getSLDEV());
		}
	}
	
}
