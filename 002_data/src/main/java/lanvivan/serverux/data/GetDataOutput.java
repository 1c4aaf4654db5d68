/*
 * Serializable reply holding the input interface name it answers and the raw reply bytes;
 * SanRmiInterfaceManager uses that name to pick the decoding output class.
 */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * データ取得応答です。インタフェース名と、ストレージシステムのバイト配置の出力データを持ちます。
 */
public class GetDataOutput implements Serializable
{
	/** 応答した要求の入力インタフェース名 */
	private String strInterfaceName;
	/** 出力データ */
	private byte[] byData;

	/**
	 * コンストラクタ。
	 * @param strInterfaceName 応答した要求の入力インタフェース名
	 * @param byData 出力データ
	 */
	public GetDataOutput(String strInterfaceName, byte[] byData)
	{
		this.strInterfaceName = strInterfaceName;
		this.byData = byData;
	}

	public String getInterfaceName(){
		return this.strInterfaceName;
	}

	public byte[] getData(){
		return this.byData;
	}
}
