/*
 * Serializable request holding an input interface's simple class name and its byte-encoded
 * payload; SanRmiInterfaceManager builds it for RmiObj.getDataInf.
 */
package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * データ取得要求です。インタフェース名と、ストレージシステムのバイト配置の入力データを持ちます。
 */
public class GetDataInput implements Serializable
{
	/** 要求の入力インタフェース名（例: MRCFgetTiPvolPairInfo_IN） */
	private String strInterfaceName;
	/** 入力データ */
	private byte[] byData;

	/**
	 * コンストラクタ。
	 * @param strInterfaceName 要求の入力インタフェース名（例: MRCFgetTiPvolPairInfo_IN）
	 * @param byData 入力データ
	 */
	public GetDataInput(String strInterfaceName, byte[] byData)
	{
		this.strInterfaceName = strInterfaceName;
		// The array is kept by reference, so later changes by the caller show up in the request.
		this.byData = byData;
	}

	public String getInterfaceName(){
		return this.strInterfaceName;
	}

	public byte[] getData(){
		return this.byData;
	}
}
