/*
 * Pool volume record with LDKC, CU and LDEV numbers and a status word, having the same index
 * getters as Robj_interface_RJiLDEVIndex without implementing it.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * プールボリューム情報クラスです。
 */
public class POOLVolLDEV implements Serializable
{
	/** LDKC番号 */
	public short sLDKC;
	/** CU番号 */
	public short sCU;
	/** LDEV番号 */
	public short sLDEV;
	/** LDEV状態 */
	public long lLDEVStatus;

	public short getSLDKC(){
		return this.sLDKC;
	}

	public short getSCU(){
		return this.sCU;
	}

	public short getSLDEV(){
		return this.sLDEV;
	}

	public long getLLDEVStatus(){
		return this.lLDEVStatus;
	}
}
