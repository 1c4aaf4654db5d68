package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * ポート詳細情報クラスです。
 */
public class RJiPortInfoDetail implements Serializable
{
	/** ポート番号 */
	public short sPort;
	/** ポート種別（0: ファイバチャネル、1: iSCSI） */
	public byte byPortKindNo;
	/** ポート属性（0: Target、1: Initiator、2: RCU Target、3: External） */
	public short sAttribute;
	/** LUNセキュリティ（1: 有効） */
	public byte bySecuritySwitch;
	/** ポート名 */
	public String strPortName;
	/** WWN（iSCSI ポートは空） */
	public String strWWN;

	public short getSPort(){
		return this.sPort;
	}

	public byte getByPortKindNo(){
		return this.byPortKindNo;
	}

	public short getSAttribute(){
		return this.sAttribute;
	}

	public byte getBySecuritySwitch(){
		return this.bySecuritySwitch;
	}

	public String getStrPortName(){
		return this.strPortName;
	}

	public String getStrWWN(){
		return this.strWWN;
	}
}
