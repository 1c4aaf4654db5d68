/*
 * Parses a snapshot pair reply into an MRCFgetTiSnapshotPairList. toObject reads an unsigned short
 * pair total and skips six bytes. For each pair it then reads a snapshot ID, skips two bytes and
 * reads a fixed table of 8192 volume and MU int pairs. Only entries other than -1 are kept, and a
 * pair with no kept entries is dropped. getDataInf and getSnapshotPairList return the same list,
 * which is null until toObject runs.
 */
package lanvivan.serverux.dataimpl;

import flex.messaging.io.ArrayList;

import lanvivan.common.Robj_interface_MRCFgetTiSnapshotInfo_OUT;
import lanvivan.common.Robj_interface_MRCFgetTiSnapshotPairList;
import lanvivan.serversx.data.RJiLDEVIndex;

public class MRCFgetTiSnapshotInfo_OUT extends SanRmiOutputInterface implements Robj_interface_MRCFgetTiSnapshotInfo_OUT
{
	
	public MRCFgetTiSnapshotPairList SnapshotPairList;


	public MRCFgetTiSnapshotInfo_OUT()
	{
	
	}
	

	/**
	  * MRCFGetTiSnapshotInfoメソッド出力情報を返します。
	  * @return MRCFGetTiSnapshotInfoメソッド出力情報
	 */	
	public MRCFgetTiSnapshotPairList getDataInf()
	{
		return this.SnapshotPairList;
	}

	protected void toObject()
	{
		int iTotalSnapshotPairs = this.getUSHORTtoInt();
		int iSnapshotPairCount = 0;
		int iPvolPresentCount;
		int iSnapshotID;
		int iInt;
		int ipvolmu;
		this.skip(6);
		SnapshotPairList = new MRCFgetTiSnapshotPairList();
		// The array is sized to the reported total, so dropped pairs leave null slots at the end:
		// with 3 pairs and the second one empty, slots 0 and 1 are filled and slot 2 stays null.
		SnapshotPairList.SnapshotPair = new MRCFgetTiSnapshotPair[iTotalSnapshotPairs];
		
		for(int iSnapshotPair=0; iSnapshotPair < iTotalSnapshotPairs; iSnapshotPair++)
		{
			iSnapshotID = this.getUSHORTtoInt();
			this.skip(2);
			ArrayList pvolid = new ArrayList();
			iPvolPresentCount = 0;
			// Always reads all 8192 entries of 8 bytes each, so every pair consumes 65,536 table
			// bytes whether the entries are used or not.
			for(int iPvolCount=0; iPvolCount<8192; iPvolCount++)
			{
				//PVOL ID（-1は未使用エントリ）
				ipvolmu = this.getINTtoInt();
				//MU番号
				iInt = this.getINTtoInt();
				if(ipvolmu != -1)
				{

					MRCFgetTiPvolMu PvolMuInfo = new MRCFgetTiPvolMu();
					PvolMuInfo.Pvol = new RJiLDEVIndex();
					// Reverses the request packing: 0x00010203 unpacks to SLDKC 1, SCU 2 and SLDEV
					// 3.
					PvolMuInfo.Pvol.sLDKC = (short)((ipvolmu & 0xff0000) >>> 16) ;
				
					PvolMuInfo.Pvol.sCU = (short)((ipvolmu & 0xff00) >>> 8);
				
					PvolMuInfo.Pvol.sLDEV = (short)(ipvolmu & 0xff);

				
					PvolMuInfo.Mu = (short)iInt;
					pvolid.add(PvolMuInfo);	
					iPvolPresentCount++;
				}
			}
			if(iPvolPresentCount != 0)
			{
				SnapshotPairList.SnapshotPair[iSnapshotPairCount] = new MRCFgetTiSnapshotPair();
				SnapshotPairList.SnapshotPair[iSnapshotPairCount].SnapshotID = iSnapshotID;
				SnapshotPairList.SnapshotPair[iSnapshotPairCount].PvolMu = new MRCFgetTiPvolMu[pvolid.size()];
				for ( int j = 0; j < pvolid.size(); j++ )
				{
					
					SnapshotPairList.SnapshotPair[iSnapshotPairCount].PvolMu[j] = (MRCFgetTiPvolMu)pvolid.get(j);
				}

				iSnapshotPairCount++;
			}
		}
	}
	public Robj_interface_MRCFgetTiSnapshotPairList getSnapshotPairList(){
		return this.SnapshotPairList;
	}
}
