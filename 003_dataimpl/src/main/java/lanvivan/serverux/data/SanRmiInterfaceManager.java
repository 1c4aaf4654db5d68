/*
 * Converts between interface objects and the serializable GetDataInput/GetDataOutput messages,
 * with SanRmiInterfaceList_ALL deciding which names are accepted. A caller encodes an input object
 * with toGetDataInput, sends it, then passes the reply to toSanRmiOutputInterface, which looks up
 * the decoder by the echoed name.
 */
package lanvivan.serverux.data;

import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;

/**
 * 入力インタフェースをデータ取得要求（GetDataInput）に、データ取得応答（GetDataOutput）を
 * 出力インタフェースに変換します。
 */
public class SanRmiInterfaceManager
{
	/** インタフェース一覧 */
	private final SanRmiInterfaceList_ALL interfaceList;

	/**
	 * コンストラクタ。
	 * @param interfaceList インタフェース一覧
	 */
	public SanRmiInterfaceManager(SanRmiInterfaceList_ALL interfaceList)
	{
		this.interfaceList = interfaceList;
	}

	/**
	 * 入力インタフェースをバイト配置の要求にします。
	 * @param rmiInpIF 入力インタフェース
	 * @return 要求
	 * @throws IllegalArgumentException 一覧に無い入力インタフェースの場合
	 */
	public GetDataInput toGetDataInput(SanRmiInputInterface rmiInpIF)
	{
		// The simple class name is both the lookup key and the name sent, so it must match a
		// registered key.
		String strName = rmiInpIF.getClass().getSimpleName();
		if (this.interfaceList.getOutputInterface(strName) == null) {
			throw new IllegalArgumentException("Unknown input interface: " + strName);
		}
		return new GetDataInput(strName, rmiInpIF.getByteData());
	}

	/**
	 * 応答を、要求した入力インタフェースに対応する出力インタフェースに読み込みます。
	 * @param output 応答
	 * @return 出力インタフェース
	 * @throws ReflectiveOperationException 出力インタフェースを作成できない場合
	 */
	public SanRmiOutputInterface toSanRmiOutputInterface(GetDataOutput output) throws ReflectiveOperationException
	{
		// The reply's name picks the decoder, so a reply named MRCFgetTiPvolMuPairInfo_IN yields
		// MRCFgetTiPvolPairInfo_OUT.
		Class<? extends SanRmiOutputInterface> outClass = this.interfaceList.getOutputInterface(output.getInterfaceName());
		if (outClass == null) {
			throw new IllegalArgumentException("Unknown input interface: " + output.getInterfaceName());
		}
		// Each output class needs a no-argument constructor, or this throws a
		// ReflectiveOperationException.
		SanRmiOutputInterface rmiOutIF = outClass.getDeclaredConstructor().newInstance();
		rmiOutIF.setByteData(output.getData());
		return rmiOutIF;
	}
}
