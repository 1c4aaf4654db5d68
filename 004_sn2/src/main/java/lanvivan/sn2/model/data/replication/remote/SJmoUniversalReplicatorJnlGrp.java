/*
 * Models one journal group on top of its journal ID index. The constructor sets the identity
 * values, other settings live in mutable fields with setters, and the volume and mirror lists are
 * filled in place through their getters. Optional settings start at -1 to mean absent, while flags
 * and counts start at 0. Because a mirror must sit at the list position equal to its ID, mirrors
 * have to be added in ID order without gaps.
 */
package lanvivan.sn2.model.data.replication.remote;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.replication.SJmoJnlGroupIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ジャーナルグループ情報<br>
 * ミラーはミラーIDの位置に置く（getMirrors().get(ミラーID)）。
 */
public class SJmoUniversalReplicatorJnlGrp extends SJmoJnlGroupIndex {

	private static final long serialVersionUID = 1L;

	/** 属性（0: 初期、1: マスタ、2: リストア、3: マスタかつリストア） */
	private int attribute;

	/** 有効性（1: オープン、2: メインフレーム） */
	private int validty;

	/** サイト（0 以外は 2DC カスケード） */
	private int isite;

	/** LDKC番号 */
	private int ldkc;

	/** ジャーナルボリューム */
	private final List<SJmoLdevIndex> jnlVols = new ArrayList<SJmoLdevIndex>();

	/** ミラー */
	private final List<SJmoUniversalReplicatorJnlGrpMirror> mirrors = new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>();

	/** TC用のリモートコマンドデバイス（-1は無し） */
	private int rcmdDevForTC = -1;

	/** TC用のリモートコマンドデバイスの設定要求（1: 設定する） */
	private int ucPathForTC;

	/** MPブレードID（-1は無し） */
	private int mpBladeId = -1;

	/** 流入制御（1: 有効） */
	private int inflowControl;

	/** データあふれ監視時間（秒、-1は無し） */
	private int dataOverflowWatch = -1;

	/** キャッシュモード（1: 有効） */
	private int cacheMode;

	/** タイマ種別（0: システム、1: ローカル、2: なし、-1は無し） */
	private int timerType = -1;

	/** データボリューム数 */
	private int numOfDataVol;

	/** データボリュームの容量（ブロック数） */
	private long dataCapacity;

	/**
	 * コンストラクタ
	 */
	public SJmoUniversalReplicatorJnlGrp() {
		// Delegates with every value 0, so a default group has journal ID 0, attribute 0
		// (initial), validity 0, site 0 and LDKC 0. The -1 defaults of the optional settings are
		// unaffected.
		this(0, 0, 0, 0, 0);
	}

	/**
	 * コンストラクタ
	 * @param iJnlGroupId	ジャーナルID
	 * @param attribute		属性
	 * @param validty		有効性
	 * @param isite			サイト
	 * @param ldkc			LDKC番号
	 */
	public SJmoUniversalReplicatorJnlGrp(int iJnlGroupId, int attribute, int validty, int isite, int ldkc) {
		// The journal ID goes to the parent index, which is the value the manager's getJnlGroup
		// matches on.
		super(iJnlGroupId);
		this.attribute = attribute;
		this.validty = validty;
		this.isite = isite;
		this.ldkc = ldkc;
	}

	public int getAttribute() {
		return attribute;
	}

	public int getValidty() {
		return validty;
	}

	public int getIsite() {
		return isite;
	}

	public int getLdkc() {
		return ldkc;
	}

	/**
	 * Returns the live list; journal volumes are added directly to it.
	 */
	public List<SJmoLdevIndex> getJnlVols() {
		return jnlVols;
	}

	/**
	 * Returns the live list, which is indexed by mirror ID. For example, get(2) finds mirror 2
	 * only if mirrors 0 and 1 were added before it.
	 */
	public List<SJmoUniversalReplicatorJnlGrpMirror> getMirrors() {
		return mirrors;
	}

	public int getRcmdDevForTC() {
		return rcmdDevForTC;
	}

	public void setRcmdDevForTC(int rcmdDevForTC) {
		this.rcmdDevForTC = rcmdDevForTC;
	}

	public void setUcPathForTC(int ucPathForTC) {
		this.ucPathForTC = ucPathForTC;
	}

	public int getMpBladeId() {
		return mpBladeId;
	}

	public void setMpBladeId(int mpBladeId) {
		this.mpBladeId = mpBladeId;
	}

	public int getInflowControl() {
		return inflowControl;
	}

	public void setInflowControl(int inflowControl) {
		this.inflowControl = inflowControl;
	}

	public int getDataOverflowWatch() {
		return dataOverflowWatch;
	}

	public void setDataOverflowWatch(int dataOverflowWatch) {
		this.dataOverflowWatch = dataOverflowWatch;
	}

	public int getCacheMode() {
		return cacheMode;
	}

	public void setCacheMode(int cacheMode) {
		this.cacheMode = cacheMode;
	}

	public int getTimerType() {
		return timerType;
	}

	public void setTimerType(int timerType) {
		this.timerType = timerType;
	}

	public int getNumOfDataVol() {
		return numOfDataVol;
	}

	public void setNumOfDataVol(int numOfDataVol) {
		this.numOfDataVol = numOfDataVol;
	}

	public long getDataCapacity() {
		return dataCapacity;
	}

	/**
	 * Capacity is a long counted in blocks, so values past the int range fit, for example
	 * 3,000,000,000 blocks.
	 */
	public void setDataCapacity(long dataCapacity) {
		this.dataCapacity = dataCapacity;
	}
}
