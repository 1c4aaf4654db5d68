package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_MRCFsetQSPairMain;
import lanvivan.common.Robj_interface_MRCFsetQSPairMain2;

/**
 * スナップショットペア設定情報です。
 */
public class MRCFsetQSPairMain implements Serializable, Robj_interface_MRCFsetQSPairMain, Robj_interface_MRCFsetQSPairMain2
{
	/** ペア数 */
	public int iPairNum;
	/** ペアごとの設定情報 */
	public MRCFsetQSPair[] pairInf;
}
