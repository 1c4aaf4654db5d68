/*
 * Maps each input interface's simple class name to the output class that decodes its reply. The
 * constructor fills the map, and afterwards it is only read.
 */
package lanvivan.serverux.data;

import java.util.HashMap;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDgetMappedExternalVolume_Fb4PgEx_IN;
import lanvivan.serverux.dataimpl.EXDgetMappedExternalVolume_Fb4PgEx_OUT;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolMuPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolPairInfo_OUT;
import lanvivan.serverux.dataimpl.RJiPortInfoDetail_IN;
import lanvivan.serverux.dataimpl.RJiPortInfoDetail_OUT;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;

/**
 * データ取得に使う入力インタフェースと、その応答を読む出力インタフェースの一覧です。
 */
public class SanRmiInterfaceList_ALL
{
	/** 入力インタフェース名ごとの出力インタフェース */
	private final Map<String, Class<? extends SanRmiOutputInterface>> outputList =
		new HashMap<String, Class<? extends SanRmiOutputInterface>>();

	public SanRmiInterfaceList_ALL()
	{
		// Keys are simple names, so the package is ignored and renaming an input class changes its
		// key.
		this.outputList.put(MRCFgetTiPvolPairInfo_IN.class.getSimpleName(), MRCFgetTiPvolPairInfo_OUT.class);
		// Both TI pair requests share one output class, so their replies are decoded with the same
		// byte layout.
		this.outputList.put(MRCFgetTiPvolMuPairInfo_IN.class.getSimpleName(), MRCFgetTiPvolPairInfo_OUT.class);
		this.outputList.put(RJiPortInfoDetail_IN.class.getSimpleName(), RJiPortInfoDetail_OUT.class);
		this.outputList.put(EXDgetMappedExternalVolume_Fb4PgEx_IN.class.getSimpleName(), EXDgetMappedExternalVolume_Fb4PgEx_OUT.class);
	}

	/**
	 * 入力インタフェースの応答を読む出力インタフェースを返します。
	 * @param strInterfaceName 入力インタフェース名
	 * @return 出力インタフェース（一覧に無い場合は null）
	 */
	public Class<? extends SanRmiOutputInterface> getOutputInterface(String strInterfaceName)
	{
		// Returns null for unregistered names, which SanRmiInterfaceManager turns into an
		// IllegalArgumentException.
		return this.outputList.get(strInterfaceName);
	}
}
