package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * スナップショットペア1件の設定情報です。
 */
public class MRCFsetQSPair implements Serializable
{
	/** コマンド種別 */
	public short sCmdKind;
	/** スナップショット種別 */
	public short sSnapshotKind;
	/** コマンドオプション */
	public short sCmdOpt;
	/** ペア種別 */
	public short sPairKind;
	/** プライマリボリューム */
	public RJiLDEVIndex pVolIndex;
	/** セカンダリボリューム */
	public RJiLDEVIndex sVolIndex;
	/** MU番号 */
	public short sMuNum;
	/** プールID */
	public short sPoolId;
	/** スナップショットセット名 */
	public String strSnapshotSetName;
}
