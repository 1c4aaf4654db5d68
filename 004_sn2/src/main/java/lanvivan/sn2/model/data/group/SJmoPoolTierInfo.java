/*
 * Adds a tier's total, allocation, drive attribute, RAID level and relocation figures to the tier
 * fields inherited from SJmoTierInfo, and setAllData fills both sets from a GetTierInfo2 record.
 * The two-argument constructor hands straight to setAllData, so a null record makes construction
 * fail with an SJmoException. The no-argument constructor leaves every field declared here at -1.
 */
package lanvivan.sn2.model.data.group;

import lanvivan.serverux.dataimpl.GetTierInfo2;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;

public class SJmoPoolTierInfo extends SJmoTierInfo {

	static final long serialVersionUID = 3098460507294676443L;
	
	// fields
	private long lTotalTier = -1L;
	private short sTierAlocateCapa = -1;
	private int iDriveAttribute = -1;
	private int iRaidLevel = -1;
	private short sTierRelocateCapa = -1;

	
	// Methods
	public long getLTotalTier() {
		return lTotalTier;
	}
	public void setLTotalTier(long totalTier) {
		lTotalTier = totalTier;
	}
	public short getSTierAlocateCapa() {
		return sTierAlocateCapa;
	}
	public void setSTierAlocateCapa(short tierAlocateCapa) {
		sTierAlocateCapa = tierAlocateCapa;
	}
	public int getIDriveAttribute() {
		return iDriveAttribute;
	}
	public void setIDriveAttribute(int driveAttribute) {
		iDriveAttribute = driveAttribute;
	}
	public int getIRaidLevel() {
		return iRaidLevel;
	}
	public void setIRaidLevel(int raidLevel) {
		iRaidLevel = raidLevel;
	}
	public short getSTierRelocateCapa() {
		return sTierRelocateCapa;
	}
	public void setSTierRelocateCapa(short tierRelocateCapa) {
		sTierRelocateCapa = tierRelocateCapa;
	}

	// constructor
	public SJmoPoolTierInfo(int iTierId, GetTierInfo2 tierInfo) throws SJmoException {
		this.setAllData(iTierId, tierInfo);
	}

	public SJmoPoolTierInfo() {
		
	}

	public void setAllData(int iTierId, GetTierInfo2 tierInfo) throws SJmoException {
		if(null != tierInfo) {
			// The tier id arrives as an int and is narrowed to short, keeping only the low 16
			// bits; an id of 70000 would be stored as 4464, so ids must lie in -32768..32767 to
			// come through intact.
			this.setSTierNum((short)iTierId);
			this.setLTierRangeValue(tierInfo.getLTierRangeValue());
			this.setLTierRangeDelta(tierInfo.getLTierRangeDelta());
			this.setLUseTier(tierInfo.getLUseTier());
			this.setLTotalTier(tierInfo.getLTotalTier());
			
			this.setSTierAlocateCapa(tierInfo.getSTierAlocateCapa());
			this.setIDriveAttribute(tierInfo.getIDriveAttribute());
			this.setIRaidLevel(tierInfo.getIRAIDLevel());
			this.setSTierRelocateCapa(tierInfo.getSTierRelocateCapa());
		} else {
			
			// Nothing has been written when a null record reaches this branch, so earlier values
			// remain.
			throw SJmoUtility.getException(
					201, 
					23,
					107000, 
					"SJmoPoolTierInfo", 
					"setAllData");
			
		}
	}

}
