/*
 * Builds the request body for a primary-volume pair lookup. toByte writes the count from
 * getPvolNum with setULONG, skips four bytes, then writes one packed int per volume. The two
 * setTiPvolPairParam overloads fill the same field, and the interface overload casts, so its
 * argument must be an MRCFgetTiPvolPairParam.
 */
package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_MRCFgetTiPvolPairInfo_IN;
import lanvivan.common.Robj_interface_MRCFgetTiPvolPairPararm;

/**
 * MRCFgetTiPvolPairInfo_INの入力情報にアクセスするメソッドを提供します。
 * 
 */
public class MRCFgetTiPvolPairInfo_IN extends SanRmiInputInterface implements Robj_interface_MRCFgetTiPvolPairInfo_IN
{
	//全部設定用
	MRCFgetTiPvolPairParam TiPvolPairParam;
	
	public MRCFgetTiPvolPairInfo_IN()
	{
		
	}
	
	
	//入力構造体の設定
	public void setTiPvolPairParam(MRCFgetTiPvolPairParam TiPvolPairParam){
		this.TiPvolPairParam = TiPvolPairParam;
	}

	/**
	 * インタフェースよりデータ設定します。
	 */
	  protected void toByte() 
	  {
		  //プライマリボリュームデータの個数
		  setULONG(this.TiPvolPairParam.getPvolNum());
		  skip(4);
		  int pvolidtmp;
		 
		  // Loops getPvolNum times, so that count must not exceed the length of getPvolList.
		  for(short index = 0; index < this.TiPvolPairParam.getPvolNum(); index++){
			  pvolidtmp = 0;
			  // Packs the parts into bits 16-23, 8-15 and 0-7, so 2, 0 and 15 give 0x0002000F; if
			  // any part is outside 0..255, -1 is sent instead.
			  if((this.TiPvolPairParam.getPvolList()[index].getSLDKC() >= 0) && (this.TiPvolPairParam.getPvolList()[index].getSLDKC() <= 255) &&
					  (this.TiPvolPairParam.getPvolList()[index].getSCU() >= 0) && (this.TiPvolPairParam.getPvolList()[index].getSCU() <= 255) &&
					  (this.TiPvolPairParam.getPvolList()[index].getSLDEV() >= 0) && (this.TiPvolPairParam.getPvolList()[index].getSLDEV() <= 255)
						){
				  pvolidtmp = ((this.TiPvolPairParam.getPvolList()[index].getSLDKC()<<16) & 0x00ff0000)
							| ((this.TiPvolPairParam.getPvolList()[index].getSCU()<<8) & 0x0000ff00)
							| (this.TiPvolPairParam.getPvolList()[index].getSLDEV() & 0x000000ff);
			  }
			  else{
				  pvolidtmp = -1;
			  }
			  setINT(pvolidtmp);
		  }
	  }
	
	  
	  /*受け取ったデータの設定*/
	  public void setTiPvolPairParam(Robj_interface_MRCFgetTiPvolPairPararm swapinf){
		  this.TiPvolPairParam = (MRCFgetTiPvolPairParam)swapinf;
	  }
	  
	  
	
}
