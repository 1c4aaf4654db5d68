/*
 * Decodes the reply to the all-ports request into an array of RJiPortInfoDetail. setByteData in
 * the base class drives toObject. toObject reads the port count, steps over four padding bytes,
 * then reads one fixed 48-byte record per port (4 × 2 + 16 + 24).
 */
package lanvivan.serverux.dataimpl;

/**
 * RJiPortInfoDetail（RJiPortInfoDetail_IN）の出力情報です。<br>
 * バイト配置: INT ポート数、4バイト空き、ポートごとに USHORT ポート番号、USHORT ポート種別、USHORT ポート属性、
 * USHORT LUNセキュリティ、ポート名（16バイト）、WWN（24バイト）（48バイト）。
 */
public class RJiPortInfoDetail_OUT extends SanRmiOutputInterface
{
	/** ポート詳細情報 */
	private RJiPortInfoDetail[] PortInfoDetail;

	/**
	 * ポート詳細情報を返します。
	 * @return ポート詳細情報
	 */
	public RJiPortInfoDetail[] getDataObject()
	{
		return this.PortInfoDetail;
	}

	protected void toObject()
	{
		int iPortNum = getINTtoInt();
		skip(4);
		// A port count of 0 yields an empty array rather than null.
		this.PortInfoDetail = new RJiPortInfoDetail[iPortNum];
		for (int i = 0; i < iPortNum; i++) {
			RJiPortInfoDetail port = new RJiPortInfoDetail();
			port.sPort = (short)getUSHORTtoInt();
			port.byPortKindNo = (byte)getUSHORTtoInt();
			port.sAttribute = (short)getUSHORTtoInt();
			port.bySecuritySwitch = (byte)getUSHORTtoInt();
			port.strPortName = getByteArraytoString(16);
			port.strWWN = getByteArraytoString(24);
			this.PortInfoDetail[i] = port;
		}
	}
}
