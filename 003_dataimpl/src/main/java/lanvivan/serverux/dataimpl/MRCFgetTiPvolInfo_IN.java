/*
 * Builds the request body for a primary-volume lookup from the held MRCFgetTiPvolParam. toByte
 * writes the volume count, skips four bytes, then writes one packed int per volume. The parameter
 * comes from the one-argument constructor or from setTiPvolParam, and it must be set before toByte
 * runs.
 */
package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_MRCFgetTiPvolInfo_IN;
import lanvivan.common.Robj_interface_MRCFgetTiPvolParam;

/**
 * MRCFgetTiPvolInfo_INの入力情報にアクセスするメソッドを提供します。
 * 
 */
public class MRCFgetTiPvolInfo_IN extends SanRmiInputInterface implements Robj_interface_MRCFgetTiPvolInfo_IN
{

	
	
	//プライマリボリュームリスト
	MRCFgetTiPvolParam TiPvolParam;
	
	
	/**
	 * デフォルトコンストラクタ。
	 */
	public MRCFgetTiPvolInfo_IN()
	{
		
	}
	
	
	/**
	 * コンストラクタ。
	 */
	public MRCFgetTiPvolInfo_IN(MRCFgetTiPvolParam TiPvolParam)
	{
		super();
		this.TiPvolParam = TiPvolParam;
	}


	/**
	 * インタフェースよりデータ設定します。
	 */
	  protected void toByte() 
	  {		
		  //プライマリボリュームの個数
		  setINT((int)this.TiPvolParam.getPvolNum());
		  // Leaves four bytes after the count, so the first volume int starts eight bytes after
		  // the start of this body.
		  skip(4);
		  int pvolidtmp;
		 
		  // Loops getPvolNum times rather than over the array length, so the count must not exceed
		  // the length of getPvolList.
		  for(short index = 0; index < this.TiPvolParam.getPvolNum(); index++){
			  pvolidtmp = 0;
			  // Packs the three parts into bits 16-23, 8-15 and 0-7, so 1, 2 and 3 give
			  // 0x00010203; if any part is outside 0..255, such as 256, -1 is sent instead.
			  if((this.TiPvolParam.getPvolList()[index].getSLDKC() >= 0) && (this.TiPvolParam.getPvolList()[index].getSLDKC() <= 255) &&
					  (this.TiPvolParam.getPvolList()[index].getSCU() >= 0) && (this.TiPvolParam.getPvolList()[index].getSCU() <= 255) &&
					  (this.TiPvolParam.getPvolList()[index].getSLDEV() >= 0) && (this.TiPvolParam.getPvolList()[index].getSLDEV() <= 255)
						){
				  pvolidtmp = ((this.TiPvolParam.getPvolList()[index].getSLDKC()<<16) & 0x00ff0000)
							| ((this.TiPvolParam.getPvolList()[index].getSCU()<<8) & 0x0000ff00)
							| (this.TiPvolParam.getPvolList()[index].getSLDEV() & 0x000000ff);
			  }
			  else{
				  pvolidtmp = -1;
			  }
			  setINT(pvolidtmp);
		  }
	  }	  
	 
	  /**
	   * TiPvolParamプロパティにデータを設定します。
	   * @param swapinf TiPvolParamプロパティに設定するデータ
	   */
	  public void setTiPvolParam(Robj_interface_MRCFgetTiPvolParam swapinf){
		  // The argument must be an MRCFgetTiPvolParam, or the cast throws ClassCastException.
		  this.TiPvolParam = (MRCFgetTiPvolParam)swapinf;
	  }
	
	
}
