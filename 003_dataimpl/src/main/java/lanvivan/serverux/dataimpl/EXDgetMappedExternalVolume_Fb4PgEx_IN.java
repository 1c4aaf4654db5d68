/*
 * Encodes the parity groups whose mapped external volumes are requested.
 */
package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_RJiPGIndex;

/**
 * FB4パリティグループにマッピングされた外部ボリュームの取得要求です。<br>
 * バイト配置: INT パリティグループ数、4バイト空き、パリティグループごとに USHORT FB4番号、USHORT PG番号。
 */
public class EXDgetMappedExternalVolume_Fb4PgEx_IN extends SanRmiInputInterface
{
	/** 対象のパリティグループ */
	private Robj_interface_RJiPGIndex[] Fb4PgList = new Robj_interface_RJiPGIndex[0];

	/**
	 * 対象のパリティグループを設定します。
	 * @param fb4PgList パリティグループのリスト
	 */
	public void setFb4PgList(Robj_interface_RJiPGIndex[] fb4PgList)
	{
		// Must not be null, because toByte reads its length.
		this.Fb4PgList = fb4PgList;
	}

	/**
	 * Count first, four padding bytes, then four bytes per group; two groups give 4+4+2*4 = 16
	 * bytes.
	 */
	protected void toByte()
	{
		setINT(this.Fb4PgList.length);
		skip(4);
		for (Robj_interface_RJiPGIndex pg : this.Fb4PgList) {
			setUSHORT(pg.getFB4());
			setUSHORT(pg.getPG());
		}
	}
}
