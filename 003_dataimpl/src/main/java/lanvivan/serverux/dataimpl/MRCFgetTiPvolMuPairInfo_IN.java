/*
 * Builds the request body for a lookup by primary volume and MU pairs. toByte takes the pair count
 * from the array length, skips four bytes, then writes each pair as a packed volume int followed
 * by the MU int, eight bytes per pair. setTiPvolMu or setTiPvolMuParam must be called before
 * toByte.
 */
package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_MRCFgetTiPvolMuPairInfo_IN;
import lanvivan.common.Robj_interface_MRCFgetTiPvolMuParam;

/**
 * MRCFgetTiPvolMuPairInfo_INインタフェースの検索結果取得入力情報にアクセスするメソッドを提供します。
 *
 */
public class MRCFgetTiPvolMuPairInfo_IN extends SanRmiInputInterface implements Robj_interface_MRCFgetTiPvolMuPairInfo_IN
{
	MRCFgetTiPvolMuParam TiPvolMu;
	
	public MRCFgetTiPvolMuPairInfo_IN()
	{
		
	}
	//入力構造体の設定
	public void setTiPvolMu(MRCFgetTiPvolMuParam TiPvolMu){
		this.TiPvolMu = TiPvolMu;
	}

	  protected void toByte() {
		  //プライマリボリュームとMUの組の個数
		  MRCFgetTiPvolMu[] tmpTiPvolMu = this.TiPvolMu.getTiPvolMu();
		  setINT(tmpTiPvolMu.length);
		  skip(4);
		  int pvolidtmp;
		 
		  for(short index = 0; index < tmpTiPvolMu.length; index++){
			  pvolidtmp = 0;
			  // Uses the same packing as the volume-list requests: 1, 2 and 3 give 0x00010203, and
			  // a part outside 0..255 gives -1, while the MU int is still written.
			  if((tmpTiPvolMu[index].getPvol().getSLDKC() >= 0) && (tmpTiPvolMu[index].getPvol().getSLDKC() <= 255) &&
					  (tmpTiPvolMu[index].getPvol().getSCU() >= 0) && (tmpTiPvolMu[index].getPvol().getSCU() <= 255) &&
					  (tmpTiPvolMu[index].getPvol().getSLDEV() >= 0) && (tmpTiPvolMu[index].getPvol().getSLDEV() <= 255)
						){
				  pvolidtmp = ((tmpTiPvolMu[index].getPvol().getSLDKC()<<16) & 0x00ff0000)
							| ((tmpTiPvolMu[index].getPvol().getSCU()<<8) & 0x0000ff00)
							| (tmpTiPvolMu[index].getPvol().getSLDEV() & 0x000000ff);
			  }
			  else{
				  pvolidtmp = -1;
			  }
			  setINT(pvolidtmp);
			  setINT(tmpTiPvolMu[index].getMu());
		  }
	  }
	  
	  /*受け取ったデータの設定*/
	  public void setTiPvolMuParam(Robj_interface_MRCFgetTiPvolMuParam swapinf){
		  // The argument must be an MRCFgetTiPvolMuParam, or the cast throws ClassCastException.
		  this.TiPvolMu = (MRCFgetTiPvolMuParam)swapinf;
	  }
}
