/*
 * Holds one snapshot of pool capacity figures, copied field by field from a POOLgetAllPoolInfoEx
 * record, plus a pool control bit word. Data enters through the record-taking constructor or
 * through a call to setAllData on an existing instance. Both paths reject a null record with an
 * SJmoException built by SJmoUtility.getException. Every numeric field starts at -1, so a summary
 * made with the no-argument constructor or filled only through single setters reports -1 for
 * anything not set. chkBPoolControl reads the control word stored by setAllData or
 * setIPoolControl, so flag checks mean something only after one of those has run.
 */
package lanvivan.sn2.model.data.group;

import lanvivan.serverux.dataimpl.POOLgetAllPoolInfoEx;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;

public class SJmoPoolSummary extends SJmoModelData_Base implements SJmoData_IF {

	static final long serialVersionUID = 479305585367267915L;
	
	// QS
	private long lQSPoolSysCapa = -1L;
	/**
	 * The -1L start value marks a field not yet loaded; setAllData writes every field of this
	 * class, so after a successful call a -1 remains only where the source itself supplied it.
	 */
	private long lQSPoolTotalCapa = -1L;
	private long lQSPoolTotalUsed = -1L;
	private long lQSVolCapa = -1L;
	private long lQSVolUsed = -1L;
	// AOU
	private long lAOUPoolSysCapa = -1L;
	private long lAOUPoolTotalCapa = -1L;
	private long lAOUPoolTotalUsed = -1L;
	private long lAOUVolCapa = -1L;
	private long lAOUVolUsed = -1L;
	// LMF
	private long lMFAOUPoolSysCapa = -1L;
	private long lMFAOUPoolCapaTotal = -1L;
	private long lMFDPVolSysCapa = -1L;
	private long lMFDPVolCapa = -1L;
	private long lMFAOUPoolUsedTotal = -1L;
	// Est Except
	private long lAOUPoolSysCapaEst = -1L;
	private long lDPVolSysCapaEst = -1L;
	private long lMFAOUPoolSysCapaEst = -1L;
	private long lMFDPVolSysCapaEst = -1L;
	// D(eduped)SP
	private long lDSPoolSysCapa = -1L;
	private long lDSPoolCapaTotal = -1L;
	private long lDSVolSysCapa = -1L;
	private long lDSVolCapa = -1L;
	private long lDSPoolUsedTotal = -1L;
	// Est Except (for (Deduped)SP)
	private long lDSPoolSysCapaEst = -1L;
	private long lDSPairSysCapaEst = -1L;
	// CONTROL
	private int iPoolControl = -1;
	/**
	 * CTRL_TH_OVER is the int sign bit and equals Integer.MIN_VALUE (-2147483648); the two masks
	 * together form 0xC0000000 and are meant to be passed to chkBPoolControl.
	 */
	public static final int CTRL_TH_OVER = 0x80000000;
	public static final int CTRL_DP_MON = 0x40000000;
	

	// QS ---------------------
	public long getQSPoolSysCapa() {
		return lQSPoolSysCapa;
	}
	public void setQSPoolSysCapa(long poolSysCapa) {
		lQSPoolSysCapa = poolSysCapa;
	}
	public long getQSPoolTotalCapa() {
		return lQSPoolTotalCapa;
	}
	public void setQSPoolTotalCapa(long poolTotalCapa) {
		lQSPoolTotalCapa = poolTotalCapa;
	}
	public long getQSPoolTotalUsed() {
		return lQSPoolTotalUsed;
	}
	public void setQSPoolTotalUsed(long poolTotalUsed) {
		lQSPoolTotalUsed = poolTotalUsed;
	}
	public long getQSVolCapa() {
		return lQSVolCapa;
	}
	public void setQSVolCapa(long volCapa) {
		lQSVolCapa = volCapa;
	}
	public long getQSVolUsed() {
		return lQSVolUsed;
	}
	public void setQSVolUsed(long volUsed) {
		lQSVolUsed = volUsed;
	}
	
	// AOU --------------------
	public long getAOUPoolSysCapa() {
		return lAOUPoolSysCapa;
	}
	public void setAOUPoolSysCapa(long poolSysCapa) {
		lAOUPoolSysCapa = poolSysCapa;
	}
	public long getAOUPoolTotalCapa() {
		return lAOUPoolTotalCapa;
	}
	public void setAOUPoolTotalCapa(long poolTotalCapa) {
		lAOUPoolTotalCapa = poolTotalCapa;
	}
	public long getAOUPoolTotalUsed() {
		return lAOUPoolTotalUsed;
	}
	public void setAOUPoolTotalUsed(long poolTotalUsed) {
		lAOUPoolTotalUsed = poolTotalUsed;
	}
	public long getAOUVolCapa() {
		return lAOUVolCapa;
	}
	public void setAOUVolCapa(long volCapa) {
		lAOUVolCapa = volCapa;
	}
	public long getAOUVolUsed() {
		return lAOUVolUsed;
	}
	public void setAOUVolUsed(long volUsed) {
		lAOUVolUsed = volUsed;
	}
	// MF
	public long getLMFAOUPoolSysCapa() {
		return lMFAOUPoolSysCapa;
	}
	public void setLMFAOUPoolSysCapa(long poolSysCapa) {
		this.lMFAOUPoolSysCapa = poolSysCapa;
	}
	public long getLMFAOUPoolCapaTotal() {
		return lMFAOUPoolCapaTotal;
	}
	public void setLMFAOUPoolCapaTotal(long poolCapaTotal) {
		this.lMFAOUPoolCapaTotal = poolCapaTotal;
	}
	public long getLMFDPVolSysCapa() {
		return lMFDPVolSysCapa;
	}
	public void setLMFDPVolSysCapa(long volSysCapa) {
		this.lMFDPVolSysCapa = volSysCapa;
	}
	public long getLMFDPVolCapa() {
		return lMFDPVolCapa;
	}
	public void setLMFDPVolCapa(long volCapa) {
		this.lMFDPVolCapa = volCapa;
	}
	public long getLMFAOUPoolUsedTotal() {
		return lMFAOUPoolUsedTotal;
	}
	public void setLMFAOUPoolUsedTotal(long poolUsedTotal) {
		this.lMFAOUPoolUsedTotal = poolUsedTotal;
	}
	// Est Except
	public long getLAOUPoolSysCapaEst() {
		return lAOUPoolSysCapaEst;
	}
	public void setLAOUPoolSysCapaEst(long poolSysCapaEst) {
		this.lAOUPoolSysCapaEst = poolSysCapaEst;
	}
	public long getLDPVolSysCapaEst() {
		return lDPVolSysCapaEst;
	}
	public void setLDPVolSysCapaEst(long volSysCapaEst) {
		this.lDPVolSysCapaEst = volSysCapaEst;
	}
	public long getLMFAOUPoolSysCapaEst() {
		return lMFAOUPoolSysCapaEst;
	}
	public void setLMFAOUPoolSysCapaEst(long poolSysCapaEst) {
		this.lMFAOUPoolSysCapaEst = poolSysCapaEst;
	}
	public long getLMFDPVolSysCapaEst() {
		return lMFDPVolSysCapaEst;
	}
	public void setLMFDPVolSysCapaEst(long volSysCapaEst) {
		this.lMFDPVolSysCapaEst = volSysCapaEst;
	}
	
	// (Deduped)SP ---------------------------
	public long getLDSPoolSysCapa() {
		return lDSPoolSysCapa;
	}
	public void setLDSPoolSysCapa(long poolSysCapa) {
		this.lDSPoolSysCapa = poolSysCapa;
	}
	public long getLDSPoolCapaTotal() {
		return lDSPoolCapaTotal;
	}
	public void setLDSPoolCapaTotal(long poolCapaTotal) {
		this.lDSPoolCapaTotal = poolCapaTotal;
	}
	public long getLDSPoolUsedTotal() {
		return lDSPoolUsedTotal;
	}
	public void setLDSPoolUsedTotal(long poolUsedTotal) {
		this.lDSPoolUsedTotal = poolUsedTotal;
	}
	public long getLDSVolCapa() {
		return lDSVolCapa;
	}
	public void setLDSVolCapa(long volCapa) {
		this.lDSVolCapa = volCapa;
	}
	public long getLDSVolSysCapa() {
		return lDSVolSysCapa;
	}
	public void setLDSVolSysCapa(long volSysCapa) {
		this.lDSVolSysCapa = volSysCapa;
	}
	
	// Est Except (for (Deduped)SP)
	public long getLDSPoolSysCapaEst() {
		return lDSPoolSysCapaEst;
	}
	public void setLDSPoolSysCapaEst(long poolSysCapaEst) {
		this.lDSPoolSysCapaEst = poolSysCapaEst;
	}
	public long getLDSPairSysCapaEst() {
		return lDSPairSysCapaEst;
	}
	public void setLDSPairSysCapaEst(long pairSysCapaEst) {
		this.lDSPairSysCapaEst = pairSysCapaEst;
	}
	
	// CONTROL
	public int getIPoolControl() {
		return iPoolControl;
	}
	public void setIPoolControl(int iPoolCtrl) {
		iPoolControl = iPoolCtrl;
	}
	
	/**
	 * Leaves every field at its -1 default; callers must use setAllData or the single setters
	 * before the getters return loaded values.
	 */
	public SJmoPoolSummary() {
	}
	
	/**
	 * Checks for null itself instead of leaving it to setAllData, so the thrown exception names
	 * the constructor as its method argument; a non-null record is then copied through setAllData.
	 */
	public SJmoPoolSummary(POOLgetAllPoolInfoEx rmiData) throws SJmoException {
		if(null != rmiData) {
			this.setAllData(rmiData);
		} else {
			throw SJmoUtility.getException(
					201, 
					23,
					107000, 
					"SJmoPoolSummary", 
					"SJmoPoolSummary");
		}
	}
	
	public void setAllData(POOLgetAllPoolInfoEx rmiData) throws SJmoException {
		if(null != rmiData) {
			this.setQSPoolTotalCapa(rmiData.getLQSPoolCapaTotal());
			this.setQSPoolTotalUsed(rmiData.getLQSPoolUsedTotal());
			this.setQSVolCapa(rmiData.getLQSVolSysCap());
			this.setQSVolUsed(rmiData.getLQSVolCapa());

			this.setAOUPoolTotalCapa(rmiData.getLAOUPoolCapaTotal());
			this.setAOUPoolTotalUsed(	rmiData.getLAOUPoolUsedTotal());
			// The AOU volume figures are read from the source's DP volume accessors, not from
			// accessors carrying AOU in their names.
			this.setAOUVolCapa(rmiData.getLDPVolSysCapa());
			this.setAOUVolUsed(rmiData.getLDPVolCapa());

			// The pool system capacities are copied after the totals and volume figures; the order
			// has no effect, because each setter shown writes only its own field.
			this.setQSPoolSysCapa(rmiData.getLQSPoolSysCapa());
			this.setAOUPoolSysCapa(rmiData.getLAOUPoolSysCapa());
			
			this.setLMFAOUPoolSysCapa(rmiData.getLMFAOUPoolSysCapa());
			this.setLMFAOUPoolCapaTotal(rmiData.getLMFAOUPoolCapaTotal());
			this.setLMFDPVolSysCapa(rmiData.getLMFDPVolSysCapa());
			this.setLMFDPVolCapa(rmiData.getLMFDPVolCapa());
			this.setLMFAOUPoolUsedTotal(rmiData.getLMFAOUPoolUsedTotal());
			
			// The four estimate values are stored exactly as the record supplies them; nothing
			// here derives them from the capacity fields.
			this.setLAOUPoolSysCapaEst(rmiData.getLAOUPoolSysCapaEst());
			this.setLDPVolSysCapaEst(rmiData.getLDPVolSysCapaEst());
			this.setLMFAOUPoolSysCapaEst(rmiData.getLMFAOUPoolSysCapaEst());
			this.setLMFDPVolSysCapaEst(rmiData.getLMFDPVolSysCapaEst());
			
			// (Deduped)SP
			this.setLDSPoolSysCapa(rmiData.getLDSPoolSysCapa());
			this.setLDSPoolCapaTotal(rmiData.getLDSPoolCapaTotal());
			this.setLDSPoolUsedTotal(rmiData.getLDSPoolUsedTotal());
			this.setLDSVolSysCapa(rmiData.getLDSVolSysCap());
			this.setLDSVolCapa(rmiData.getLDSVolCapa());
			this.setLDSPoolSysCapaEst(rmiData.getLDSPoolSysCapaEst());
			this.setLDSPairSysCapaEst(rmiData.getLDSPairSysCapaEst());
			// CONTROL info (Summary)
			this.setIPoolControl((int)rmiData.getLPoolControl());
			
		} else {
			// No field has been written when a null record reaches this branch, so the object
			// keeps its prior values and the exception names setAllData as the method.
			throw SJmoUtility.getException(
					201, 
					23,
					107000, 
					"SJmoPoolSummary", 
					"setAllData");
		}
	}
	
	/**
	 * Passes the requested mask and the stored control word to SJmoDataUtility.chkAllBitOn and
	 * returns its answer unchanged; with the default -1 the stored word is 0xFFFFFFFF, so every
	 * bit of any mask is present in it.
	 */
	public boolean chkBPoolControl(int iChkBit) throws SJmoException {
		return SJmoDataUtility.chkAllBitOn(iChkBit, this.iPoolControl);
	}
}
