/*
 * Decodes the TI pair reply into an MRCFgetTiPairList: a pair count, four padding bytes, then one
 * 64-byte record per pair whose volume IDs become RJiLDEVIndex objects.
 */
package lanvivan.serverux.dataimpl;

import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * MRCFgetTiPvolPairInfo（MRCFgetTiPvolPairInfo_IN、MRCFgetTiPvolMuPairInfo_IN）の出力情報です。<br>
 * バイト配置: INT ペア数、4バイト空き、ペアごとに INT プライマリボリュームID、INT セカンダリボリュームID
 * （-1は未割当て）、USHORT MU番号、USHORT プールID、USHORT ペア状態、2バイト空き、スナップショットセット名
 * （41バイト）、7バイト空き（64バイト）。ボリュームIDは LDKC&lt;&lt;16 | CU&lt;&lt;8 | LDEV です。
 */
public class MRCFgetTiPvolPairInfo_OUT extends SanRmiOutputInterface
{
	/** TIペア情報のリスト */
	private MRCFgetTiPairList TiPairList;

	/**
	 * TIペア情報のリストを返します。
	 * @return TIペア情報のリスト
	 */
	public MRCFgetTiPairList getDataInf()
	{
		return this.TiPairList;
	}

	protected void toObject()
	{
		int iPairNum = getINTtoInt();
		skip(4);
		this.TiPairList = new MRCFgetTiPairList();
		this.TiPairList.TiPairInfo = new MRCFgetTiPairInfo[iPairNum];
		for (int i = 0; i < iPairNum; i++) {
			MRCFgetTiPairInfo pair = new MRCFgetTiPairInfo();
			pair.Pvol = toLDEVIndex(getINTtoInt());
			// A secondary ID of -1 becomes null for an unassigned volume.
			pair.Svol = toLDEVIndex(getINTtoInt());
			// Unsigned shorts cast to short turn values above 32767 negative.
			pair.Mu = (short)getUSHORTtoInt();
			pair.PoolId = (short)getUSHORTtoInt();
			pair.PairStatus = (short)getUSHORTtoInt();
			skip(2);
			pair.SnapshotSetName = getByteArraytoString(41);
			// Seven bytes close the 64-byte record: 4+4+2+2+2+2+41+7.
			skip(7);
			this.TiPairList.TiPairInfo[i] = pair;
		}
	}

	/** ボリュームID（0x00KKCCDD、-1は無し）をLDEVインデックスにします。 */
	private static RJiLDEVIndex toLDEVIndex(int iVolId)
	{
		// Example: 0x00010203 gives LDKC 1, CU 2, LDEV 3.
		return iVolId == -1 ? null : RJiLDEVIndex.fromVolumeId(iVolId);
	}
}
