/*
 * Describes one pool volume: the LDEV address fields inherited from SJmoLdevIndex plus status,
 * control flag, page count, tier and external attribute, all copied from a POOLVolLDEV2 record by
 * setAllData. The record-taking constructor rejects null itself and otherwise delegates to
 * setAllData. isHeadPoolVol then reads the copied status word.
 */
package lanvivan.sn2.model.data.group;

import lanvivan.serverux.dataimpl.POOLVolLDEV2;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJmoPoolVolInfo extends SJmoLdevIndex implements SJmoData_IF {

	static final long serialVersionUID = 830274092017858519L;
	
	// fields
	private long lLDEVStatus = -1L;
	private long lLDEVCtrFlag = -1L;
	private long lPoolVolPages = -1L;
	private short sBelongTier = -1;
	private short sExtLdevAttribute = -1;

	// Methods
	public void setLLDEVStatus(long lLdevStat) {
		lLDEVStatus = lLdevStat;
	}

	public long getLLDEVStatus() {
		return lLDEVStatus;
	}

	public long getLLDEVCtrFlag() {
		return lLDEVCtrFlag;
	}

	public void setLLDEVCtrFlag(long ctrFlag) {
		lLDEVCtrFlag = ctrFlag;
	}

	public long getLPoolVolPages() {
		return lPoolVolPages;
	}

	public void setLPoolVolPages(long poolVolPages) {
		lPoolVolPages = poolVolPages;
	}

	public short getSBelongTier() {
		return sBelongTier;
	}

	public void setSBelongTier(short belongTier) {
		sBelongTier = belongTier;
	}
	
	public short getSExtLdevAttribute() {
		return sExtLdevAttribute;
	}

	public void setSExtLdevAttribute(short extLdevAttribute) {
		sExtLdevAttribute = extLdevAttribute;
	}
	
	/**
	 * 注意：0x80000000 and 0xffffffff 
	 */
	public boolean isHeadPoolVol() {

		boolean bHeadPoolVolRet = false;
		
		// The -1 default has every bit set, so it is excluded first. In the long AND the int
		// literal 0x80000000 is sign-extended to 0xFFFFFFFF80000000L, so bit 31 or any higher bit
		// gives true; e.g. status 0x80000000L yields true and 0x7FFFFFFFL yields false.
		if((-1 != this.lLDEVStatus) && ((this.lLDEVStatus & 0x80000000) != 0)) {
			bHeadPoolVolRet = true;
		}
		
		return bHeadPoolVolRet;
	}
	
	// constructor
	public SJmoPoolVolInfo() {
		
	}

	public SJmoPoolVolInfo(POOLVolLDEV2 poolLdev) throws SJmoException {
		if(null != poolLdev) {
			this.setAllData(poolLdev);
		} else {
			throw SJmoUtility.getException(
					201, 
					23, 
					107000, 
					"SJmoPoolVolInfo", 
					"SJmoPoolVolInfo");
		}
	}

	public void setAllData(POOLVolLDEV2 poolLdev) throws SJmoException {
		if(null != poolLdev) {
			// LDKC, CU and LDEV go to the inherited address setters first, then the
			// volume-specific fields follow; some source accessors carry different names, e.g.
			// getLLDEVControlFlag feeds setLLDEVCtrFlag.
			this.setSLdkc(poolLdev.getSLDKC());
			this.setSCu(poolLdev.getSCU());
			this.setSLdev(poolLdev.getSLDEV());
			this.setLLDEVStatus(poolLdev.getLLDEVStatus());
			this.setLPoolVolPages(poolLdev.getLPoolVolPages());
			this.setLLDEVCtrFlag(poolLdev.getLLDEVControlFlag());
			this.setSBelongTier(poolLdev.getSBelongTier());
			this.setSExtLdevAttribute(poolLdev.getSExtLDEVAttribute());
		} else {
			throw SJmoUtility.getException(
					201, 
					23, 
					107000, 
					"SJmoPoolVolInfo", 
					"setAllData");
		}

		
	}

}
