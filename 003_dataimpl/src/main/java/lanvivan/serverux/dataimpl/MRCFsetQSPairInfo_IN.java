/*
 * Serializes the pair settings in MRCFsetQSPairMain for the request. toByte writes the pair count,
 * skips twelve bytes, then writes one fixed-size record per pair. Both setters store into the same
 * field by casting, so an object passed to setQSPairMain2 must also be an MRCFsetQSPairMain.
 */
package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_MRCFsetQSPairInfo2_IN;
import lanvivan.common.Robj_interface_MRCFsetQSPairInfo_IN;
import lanvivan.common.Robj_interface_MRCFsetQSPairMain;
import lanvivan.common.Robj_interface_MRCFsetQSPairMain2;

/**
 * MRCFsetQSPairInfo_IN の機能を提供します。
 * 
 */
public class MRCFsetQSPairInfo_IN extends SanRmiInputInterface implements Robj_interface_MRCFsetQSPairInfo_IN,Robj_interface_MRCFsetQSPairInfo2_IN
{
	private MRCFsetQSPairMain InParm;
	private MrcCmn mc;
	
	public MRCFsetQSPairInfo_IN()
	{
		super();
		
	}
	
	public MRCFsetQSPairInfo_IN(MRCFsetQSPairMain main)
	{
		super();
		this.InParm = main;
	}
	
	protected void toByte()
	{
		this.setINT(this.InParm.iPairNum);
		this.skip(12);
		// Each record is 76 bytes: four unsigned shorts, the primary and secondary volume ints,
		// the MU and pool ID shorts, a 41-byte name, then 7 and 8 skipped bytes.
		for(int i=0; i<this.InParm.iPairNum; i++)
		{
			this.setUSHORT(this.InParm.pairInf[i].sCmdKind);
			this.setUSHORT(this.InParm.pairInf[i].sSnapshotKind);
			this.setUSHORT(this.InParm.pairInf[i].sCmdOpt);
			this.setUSHORT(this.InParm.pairInf[i].sPairKind);
			
			int pool1d = 0;
			// A null volume index is sent as 0; otherwise the parts are shifted to bits 16, 8 and
			// 0 without range checks or masking, so 1, 2 and 3 give 0x00010203.
			if(this.InParm.pairInf[i].pVolIndex != null)
			{
				pool1d = (this.InParm.pairInf[i].pVolIndex.getSLDKC()<<16)
							| (this.InParm.pairInf[i].pVolIndex.getSCU()<<8)
							| this.InParm.pairInf[i].pVolIndex.getSLDEV();
			}
			
			this.setINT(pool1d);
			
			pool1d = 0;
			if(null != this.InParm.pairInf[i].sVolIndex)
				
			{
				pool1d = (this.InParm.pairInf[i].sVolIndex.getSLDKC()<<16)
							| (this.InParm.pairInf[i].sVolIndex.getSCU()<<8)
							| this.InParm.pairInf[i].sVolIndex.getSLDEV();
			}
			this.setINT(pool1d);
			this.setUSHORT(this.InParm.pairInf[i].sMuNum);
			this.setUSHORT(this.InParm.pairInf[i].sPoolId);
			
			//スナップショットセット名（41バイト）とパディング
			this.setByteArray(this.InParm.pairInf[i].strSnapshotSetName, 41);
			this.skip(7);
			
			this.skip(8);
		}
	}
	  
	public void setQSPairMain(Robj_interface_MRCFsetQSPairMain main)
	{
		this.InParm = (MRCFsetQSPairMain)main;
	}
	
	public void setQSPairMain2(Robj_interface_MRCFsetQSPairMain2 main)
	{
		this.InParm = (MRCFsetQSPairMain)main;
	}
	
}
