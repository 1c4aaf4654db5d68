/*
 * Serializable holder that pairs one LDEV detail with the two LDEV verification settings. It has
 * plain getters and setters and does no checks.
 */
package lanvivan.sn2.controller.wizard.cvs.com;

import java.io.Serializable;

import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * ウィザードで扱う LDEV（LDEV 詳細と、LDEV 検証の設定（自動修正、エラーで止める数））
 */
public class SJctrLDEVDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	/** LDEV 詳細 */
	private SJmoLdevDetail detailData;

	/** LDEV 検証: 自動修正するか */
	private boolean verifyLDEVsAutoCorrect;

	/** LDEV 検証: エラーで止める数（10 進の文字列） */
	private String verifyLDEVsNumberOfErrors;

	public SJctrLDEVDetail() {
	}

	public SJmoLdevDetail getDetailData() {
		return detailData;
	}

	public void setDetailData(SJmoLdevDetail detailData) {
		this.detailData = detailData;
	}

	/**
	 * Returns false until set, the default for a boolean field.
	 */
	public boolean getVerifyLDEVsAutoCorrect() {
		return verifyLDEVsAutoCorrect;
	}

	public void setVerifyLDEVsAutoCorrect(boolean verifyLDEVsAutoCorrect) {
		this.verifyLDEVsAutoCorrect = verifyLDEVsAutoCorrect;
	}

	/**
	 * Null until set. The count is kept as text and is not parsed here.
	 */
	public String getVerifyLDEVsNumberOfErrors() {
		return verifyLDEVsNumberOfErrors;
	}

	public void setVerifyLDEVsNumberOfErrors(String verifyLDEVsNumberOfErrors) {
		this.verifyLDEVsNumberOfErrors = verifyLDEVsNumberOfErrors;
	}
}
