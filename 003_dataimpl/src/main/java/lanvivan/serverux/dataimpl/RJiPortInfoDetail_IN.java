package lanvivan.serverux.dataimpl;

/**
 * RJiPortInfoDetail（全ポートの詳細情報）の入力情報です。要求のデータはありません。
 */
public class RJiPortInfoDetail_IN extends SanRmiInputInterface
{
	/**
	 * インタフェースよりデータ設定します（全ポートを要求するため書き込むデータはありません）。
	 */
	protected void toByte()
	{
	}
}
