/*
 * Builds the full detail of one storage pool from a configuration object: scalar fields first,
 * then one tier entry per "tiers" item and one pool-volume entry per "volumes" item. Each item is
 * first copied into a GetTierInfo2 or POOLVolLDEV2 record and then wrapped, so the list elements
 * carry storage-system record types. The pool ID lives in the SJmoPoolIndex base, which supplies
 * ordering and equality.
 */
package lanvivan.sn2.model.data.group;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getList;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getLong;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getString;

import java.util.ArrayList;

import com.elbelio.lanvivan.data.SanObject;

import lanvivan.serverux.dataimpl.GetTierInfo2;
import lanvivan.serverux.dataimpl.POOLVolLDEV2;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * プール詳細（種別、階層制御、容量、使用量、階層、プールボリューム）
 */
public class SJmoPoolDetail extends SJmoPoolIndex {

	static final long serialVersionUID = 1L;

	/** プール種別: スナップショット（Thin Image） */
	public static final int POOL_KIND_SNAPSHOT = 1;
	/** プール種別: HDP */
	public static final int POOL_KIND_HDP = 2;

	/**
	 * -1 matches neither POOL_KIND_SNAPSHOT nor POOL_KIND_HDP, so a pool built by the no-argument
	 * constructor reports neither kind.
	 */
	private int iPoolKind = -1;
	/** 階層制御情報（0x80: 階層管理） */
	private int iTierControlInfo;
	/** 容量（ブロック数） */
	private long lCapacity;
	/** 使用量（ブロック数） */
	private long lUsed;
	/** プール名 */
	private String strPoolName;
	private ArrayList<SJmoPoolTierInfo> alTierInfo = new ArrayList<SJmoPoolTierInfo>();
	private ArrayList<SJmoPoolVolInfo> alPoolVol = new ArrayList<SJmoPoolVolInfo>();

	/**
	 * Leaves the ID and kind at -1, the numeric fields at 0, the name null and both lists empty.
	 */
	public SJmoPoolDetail() {
	}

	/**
	 * 構成のプール（id、kind、tierControl、capacity、used、tiers、volumes）から作成する。
	 * 階層とプールボリュームはストレージシステムのデータ（GetTierInfo2、POOLVolLDEV2）にして変換する。
	 * @param pool 構成のプール
	 * @throws SJmoException 変換できない場合
	 */
	public SJmoPoolDetail(SanObject pool) throws SJmoException {
		setPoolId(getInt(pool, "id", -1));
		iPoolKind = getInt(pool, "kind", -1);
		iTierControlInfo = getInt(pool, "tierControl", 0);
		lCapacity = getLong(pool, "capacity", 0);
		lUsed = getLong(pool, "used", 0);
		strPoolName = getString(pool, "name");
		// Tier numbers are assigned here, not read from the data. The pre-increment gives the
		// first tier 1, the second 2, and so on in list order.
		int iTierId = 0;
		for (SanObject tier : getList(pool, "tiers")) {
			GetTierInfo2 rmiTier = new GetTierInfo2();
			rmiTier.lTierRangeValue = getLong(tier, "rangeValue", 0);
			rmiTier.lTierRangeDelta = getLong(tier, "rangeDelta", 0);
			rmiTier.lUseTier = getLong(tier, "use", 0);
			rmiTier.lTotalTier = getLong(tier, "total", 0);
			// The allocate and relocate values are narrowed to short to fit the record fields, so
			// values outside the short range wrap.
			rmiTier.sTierAlocateCapa = (short) getInt(tier, "allocate", 0);
			rmiTier.iDriveAttribute = getInt(tier, "driveAttribute", 0);
			rmiTier.iRAIDLevel = getInt(tier, "raidLevel", -1);
			rmiTier.sTierRelocateCapa = (short) getInt(tier, "relocate", 0);
			alTierInfo.add(new SJmoPoolTierInfo(++iTierId, rmiTier));
		}
		for (SanObject vol : getList(pool, "volumes")) {
			// The single LDEV number is wrapped in SJmoLdevIndex, whose getters supply the LDKC,
			// CU and LDEV parts the record stores.
			SJmoLdevIndex ldev = new SJmoLdevIndex(getInt(vol, "ldev", -1));
			POOLVolLDEV2 rmiVol = new POOLVolLDEV2();
			rmiVol.sLDKC = ldev.getSLdkc();
			rmiVol.sCU = ldev.getSCu();
			rmiVol.sLDEV = ldev.getSLdev();
			rmiVol.lLDEVStatus = getLong(vol, "status", 0);
			rmiVol.setLLDEVControlFlag(getLong(vol, "control", 0));
			rmiVol.setLPoolVolPages(getLong(vol, "pages", 0));
			rmiVol.setSBelongTier((short) getInt(vol, "tier", 0));
			rmiVol.setSExtLDEVAttribute((short) getInt(vol, "extAttribute", 0));
			alPoolVol.add(new SJmoPoolVolInfo(rmiVol));
		}
	}

	public int getPoolKind() {
		return iPoolKind;
	}
	public int getITierControlInfo() {
		return iTierControlInfo;
	}
	public long getLCapacity() {
		return lCapacity;
	}
	public long getLUsed() {
		return lUsed;
	}
	/**
	 * Returns the live list, so a caller's changes alter this pool's detail.
	 */
	public ArrayList<SJmoPoolTierInfo> getAlTierInfo() {
		return alTierInfo;
	}
	public ArrayList<SJmoPoolVolInfo> getAlPoolVol() {
		return alPoolVol;
	}
	public String getStrPoolName() {
		return strPoolName;
	}
}
