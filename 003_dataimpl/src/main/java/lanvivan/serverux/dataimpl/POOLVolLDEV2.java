/*
 * Extends POOLVolLDEV with a tier-control attribute, an LDEV control flag, a page capacity and a
 * tier number, each held in a public field with a getter and a setter.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_POOLVolLDEV2;
import lanvivan.common.Robj_interface_POOLVolLDEVSx;

/**
 * プールボリューム情報２クラスです。
 *
 */
public class POOLVolLDEV2 extends POOLVolLDEV implements Serializable,Robj_interface_POOLVolLDEV2,Robj_interface_POOLVolLDEVSx
{
	
	/** 内部LDEVを階層制御できるかどうかを示す情報。 */
	public short sExtLDEVAttribute;
	/** LDEV（拡張プールVOL）の以下の状態を示す（複数種類は排他的）
	ユーザ体感量計測中(0x3)
	ユーザ体感量による監視準備完了(0x2)
	LDEVコントローラアサイン済み(0x1)
	未アサインLDEV(0x0) */
	public long  lLDEVControlFlag;
	/** 拡張プールボリューム容量(ページ) */
	public long lPoolVolPages;
	/** 所属階層 */
	public short sBelongTier;
	
	
	public short getSExtLDEVAttribute(){
		return this.sExtLDEVAttribute;
	}
	
	public long getLLDEVControlFlag(){
		return this.lLDEVControlFlag;
	}
	
	/**
	 * Returns the page count as stored; this class does no conversion to bytes.
	 */
	public long getLPoolVolPages(){
		return this.lPoolVolPages;
	}
	
	public short getSBelongTier(){
		return this.sBelongTier;
	}
	
	//*************************************************************************//*
	public void setSExtLDEVAttribute(short sExtLDEVAttribute){
		this.sExtLDEVAttribute = sExtLDEVAttribute;
	}
	
	public void setLLDEVControlFlag(long lLDEVControlFlag){
		// Stores any long without checks; the four states listed on the field, 0x0 to 0x3, are not
		// enforced here.
		this.lLDEVControlFlag = lLDEVControlFlag;
	}
	
	public void setLPoolVolPages(long lPoolVolPages){
		this.lPoolVolPages = lPoolVolPages;
	}
	
	public void setSBelongTier(short sBelongTier){
		this.sBelongTier = sBelongTier;
	}
	
}
