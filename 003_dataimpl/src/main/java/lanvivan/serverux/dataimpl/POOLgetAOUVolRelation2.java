/*
 * Relation record of one pool to its AOU volumes: pool ID, page capacity, used page count, and
 * per-volume tier info returned by reference from getObjAouVolTierInfo.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * プールとAOUボリュームの関係情報２クラスです。
 */
public class POOLgetAOUVolRelation2 implements Serializable
{
	/** プールID */
	public short sPoolId;
	/** ページ容量 */
	public long lPageCapa;
	/** 使用ページ数 */
	public long lUsedPage;
	/** AOUボリュームの階層情報 */
	public AouVolTierInfo[] objAouVolTierInfo;

	public short getSPoolId(){
		return this.sPoolId;
	}

	public long getLPageCapa(){
		return this.lPageCapa;
	}

	public long getLUsedPage(){
		return this.lUsedPage;
	}

	public AouVolTierInfo[] getObjAouVolTierInfo(){
		return this.objAouVolTierInfo;
	}
}
