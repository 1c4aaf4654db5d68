package lanvivan.serverux.data;

/**
 * 設定要求のRMI例外です。nErrCode の上位（/100）が機能ID、下位（%100）がモジュールID、
 * nErrData がメッセージIDです。
 */
public class SetRmiException extends Exception
{
	/** エラーコード（機能ID*100+モジュールID） */
	public int nErrCode;
	/** エラー詳細（メッセージID） */
	public int nErrData;

	/**
	 * コンストラクタ。
	 * @param nErrCode エラーコード
	 * @param nErrData エラー詳細
	 */
	public SetRmiException(int nErrCode, int nErrData)
	{
		super("nErrCode=" + nErrCode + " nErrData=" + nErrData);
		this.nErrCode = nErrCode;
		this.nErrData = nErrData;
	}
}
