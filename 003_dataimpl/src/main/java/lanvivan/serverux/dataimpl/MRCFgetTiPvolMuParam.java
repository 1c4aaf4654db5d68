/*
 * Holds an array of primary-volume/MU pairs through plain get and set; the array is stored and
 * returned by reference, never copied.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_MRCFgetTiPvolMuParam;

/**
 * プライマリボリュームとMU番号の組のリストです。
 */
public class MRCFgetTiPvolMuParam implements Serializable, Robj_interface_MRCFgetTiPvolMuParam
{
	/** プライマリボリュームとMU番号の組のリスト */
	private MRCFgetTiPvolMu[] TiPvolMu;

	public MRCFgetTiPvolMu[] getTiPvolMu(){
		return this.TiPvolMu;
	}

	public void setTiPvolMu(MRCFgetTiPvolMu[] TiPvolMu){
		this.TiPvolMu = TiPvolMu;
	}
}
