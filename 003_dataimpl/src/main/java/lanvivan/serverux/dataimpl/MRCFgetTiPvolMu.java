/*
 * Pairs a primary volume index with an MU number.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * プライマリボリュームとMU番号の組です。
 */
public class MRCFgetTiPvolMu implements Serializable
{
	/** プライマリボリューム */
	public RJiLDEVIndex Pvol;
	/** MU番号 */
	public short Mu;

	public RJiLDEVIndex getPvol(){
		return this.Pvol;
	}

	public short getMu(){
		return this.Mu;
	}

	public void setPvol(RJiLDEVIndex Pvol){
		this.Pvol = Pvol;
	}

	/**
	 * Takes an int but stores it cast to short, so values above 32767 wrap.
	 */
	public void setMu(int iMu){
		this.Mu = (short)iMu;
	}
}
