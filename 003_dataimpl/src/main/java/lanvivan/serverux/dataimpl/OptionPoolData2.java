/*
 * Extends OptionPoolData with a pool depletion threshold and a threshold mode, each a short held
 * in a public field with a plain getter and setter.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_OptionPoolData2;
import lanvivan.common.Robj_interface_OptionPoolDataSx;

/**
 * オプションプール情報２クラスです。
 *
 */
public class OptionPoolData2 extends OptionPoolData implements Serializable,Robj_interface_OptionPoolData2,Robj_interface_OptionPoolDataSx
{
	/** 拡張プール消費しきい値 */
	public short sPoolDepletionThreshold;
	/** プールしきい値モード  */
	public short sPoolThresholdMode;
	
	
	//**************************get***************************************/
	
	public short getSPoolDepletionThreshold(){
		return this.sPoolDepletionThreshold;
   	};


   	
   	public short getSPoolThresholdMode(){
   		return this.sPoolThresholdMode;
   	};



   	//*********************set********************************************//* 
	  public Object clone() //新しい空のインスタンスを返す
	  {
	      // Builds a new object instead of calling super.clone, so both added fields start at 0
	      // and are not copied from this object.
	      OptionPoolData2 opdata= new OptionPoolData2();
	      return opdata;
	  }
	  
	  /**
	   * Stores the value without checks; any short is accepted.
	   */
	  public void setSPoolDepletionThreshold(short sPoolDepletionThreshold){
		  this.sPoolDepletionThreshold =  sPoolDepletionThreshold;
	  }
	  public void setSPoolThresholdMode(short sPoolThresholdMode){
		  this.sPoolThresholdMode  = sPoolThresholdMode;
	  }
	
}
