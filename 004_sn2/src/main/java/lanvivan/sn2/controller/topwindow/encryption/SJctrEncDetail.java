/*
 * Wraps one encryption key record for display. setEncInf copies the common key attributes into
 * this object and stores the record in the field for its key kind. It also works out an assignment
 * text by matching the key against the given HDD or DKA lists. The getters then expose the typed
 * records and that text.
 */
package lanvivan.sn2.controller.topwindow.encryption;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoCEK;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoDEK;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoKEK;
import lanvivan.sn2.model.data.system.SJmoRJiDkaInfo;

public class SJctrEncDetail extends SJmoEncryptionKeyInfo {
	private static final long serialVersionUID = 961736957237005942L;

	// 鍵種別ごとの鍵情報と割り当て先
	private SJmoEncryptionKeyInfoDEK infoDEK;
	private SJmoEncryptionKeyInfoCEK infoCEK;
	private SJmoEncryptionKeyInfoKEK infoKEK;
	private SJmoEncryptionKeyInfoDEK infoFree;
	/**
	 * Assignment text: the HDD location for kind 1, the DKA location plus CEK number for kind 2,
	 * "-" for kinds 3 and 4, and empty for kind 0. It is "?" when no match is found or the kind is
	 * not handled.
	 */
	private String m_Assigned;

	/**
	 * Copies only the six base attributes through the superclass setters, so this object reports
	 * the same key data as the record it describes.
	 */
	private void setEncInfLocal(SJmoEncryptionKeyInfo infoEnc) {
		super.setIEncryptKey(infoEnc.getIEncryptKey());
		super.setDaKeyCreateDate(infoEnc.getDaKeyCreateDate());
		super.setIKeyCreateCount(infoEnc.getIKeyCreateCount());
		super.setIKeyBackupCount(infoEnc.getIKeyBackupCount());
		super.setIKeyGenerated(infoEnc.getIKeyGenerated());
		super.setIKeyKind(infoEnc.getIKeyKind());
	}

	public void setEncInf(SJmoEncryptionKeyInfo infoEnc,
			ArrayList<SJmoRJiDkaInfo> infoDkaList, 
			List<SJmoPdevDetail> infoHDDList) {
		setEncInfLocal(infoEnc);
		m_Assigned = "?";
		// Each case casts infoEnc to the record type for its kind, so a record whose class does
		// not match its kind throws ClassCastException. Only the field for the current kind is
		// written; the other typed fields keep any earlier value.
		switch (infoEnc.getIKeyKind()) {
		case 0:
			infoFree = (SJmoEncryptionKeyInfoDEK)infoEnc;
			m_Assigned = "";
			break;
		case 1:
			infoDEK = (SJmoEncryptionKeyInfoDEK)infoEnc;
			for (int i = 0; i < infoHDDList.size(); i++) {
				SJmoPdevDetail infoHdd = infoHDDList.get(i);
				// A DEK matches an HDD only when both CDEV and RDEV are equal, and the first
				// matching HDD wins.
				if (infoDEK.getIKeyCDEV() == infoHdd.getCDEV()) {
					if (infoDEK.getIKeyRDEV() == infoHdd.getRDEV()) {
						m_Assigned = infoHdd.getHDDLocation();
						break;
					}
				}
			}
			break;
		case 2:
			infoCEK = (SJmoEncryptionKeyInfoCEK)infoEnc;
			for (int i = 0; i < infoDkaList.size(); i++) {
				SJmoRJiDkaInfo infoDka = infoDkaList.get(i);
				if (infoCEK.getIKeyDKAID() == infoDka.getSID()) {
					m_Assigned = infoDka.getStrLocation();
					// For example, a DKA location of "L1" and CEK number 5 give "L1-5".
					m_Assigned = m_Assigned + "-" + infoCEK.getIKeyCEKinDKA();
					break;
				}
			}
			break;
		case 3:
		case 4:
			infoKEK = (SJmoEncryptionKeyInfoKEK)infoEnc;
			m_Assigned = "-";
			break;
		default:
			break;
		}
	}

	public SJmoEncryptionKeyInfoDEK getInfoDEK() {
		return infoDEK;
	}

	public void setInfoDEK(SJmoEncryptionKeyInfoDEK infoDEK) {
		this.infoDEK = infoDEK;
	}

	public SJmoEncryptionKeyInfoCEK getInfoCEK() {
		return infoCEK;
	}

	public void setInfoCEK(SJmoEncryptionKeyInfoCEK infoCEK) {
		this.infoCEK = infoCEK;
	}

	public SJmoEncryptionKeyInfoKEK getInfoKEK() {
		return infoKEK;
	}

	public void setInfoKEK(SJmoEncryptionKeyInfoKEK infoKEK) {
		this.infoKEK = infoKEK;
	}

	public SJmoEncryptionKeyInfoDEK getInfoFree() {
		return infoFree;
	}

	public void setInfoFree(SJmoEncryptionKeyInfoDEK infoFree) {
		this.infoFree = infoFree;
	}

	public String getAssigned() {
		return m_Assigned;
	}

	public void setAssigned(String assigned) {
		this.m_Assigned = assigned;
	}

}
