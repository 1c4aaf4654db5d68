/*
 * One table row for a parity group. Display texts are kept in a field-name map that
 * SJctrPGTableStringColumn reads, while the SJmoPgDetail itself is held beside them so a selected
 * row can lead back to its group. SJctrEditCBMConfirmTableModel fills these rows, and
 * SJctrCreatePGsDC matches selected rows by the group's index.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lanvivan.sn2.controller.wizard.arraygroup.createpgs.column.SJctrPGTableStringColumn;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * 選択したパリティグループの表の1行（項目は SJctrPGTableStringColumn の項目名で表示する）
 */
public class SJctrSelectedPGData implements SJctrPGTableStringColumn.Data, Serializable {

	private static final long serialVersionUID = 1L;

	/** 項目名 → 表示文字列 */
	private final Map<String, String> values = new HashMap<String, String>();

	/** パリティグループ */
	private SJmoPgDetail pgDetail;

	public String getValue(String field) {
		return values.get(field);
	}

	/**
	 * Null if setPgDetail was never called; SJctrCreatePGsDC.openProperty calls getIndex on it
	 * without a null check.
	 */
	public SJmoPgDetail getPgDetail() {
		return pgDetail;
	}

	public void setPgDetail(SJmoPgDetail pgDetail) {
		this.pgDetail = pgDetail;
	}

	/**
	 * The parity group ID text uses the "AG_ID" field, the field named by the table's group
	 * column.
	 */
	public String getPgId() {
		return values.get("AG_ID");
	}

	public void setPgId(String pgId) {
		values.put("AG_ID", pgId);
	}

	public void setDriveKind(String driveKind) {
		values.put("DRIVE_KIND", driveKind);
	}

	public void setRaidLevel(String raidLevel) {
		values.put("RAID_LEVEL", raidLevel);
	}

	public void setClpr(String clpr) {
		values.put("CLPR", clpr);
	}

	public String getEncryption() {
		return values.get("ENCRYPTION");
	}

	public void setEncryption(String encryption) {
		values.put("ENCRYPTION", encryption);
	}

	public String getCopyBackMode() {
		return values.get("COPY_BACK_MODE");
	}

	public void setCopyBackMode(String copyBackMode) {
		values.put("COPY_BACK_MODE", copyBackMode);
	}

	/**
	 * Uses the field "DRIVE_CODE", the same name that SJctrPGDriveData.setDriveType writes.
	 */
	public void setDriveTypeCode(String driveTypeCode) {
		values.put("DRIVE_CODE", driveTypeCode);
	}

	public void setDriveTypeRpm(String driveTypeRpm) {
		values.put("DRIVE_TYPE_RPM", driveTypeRpm);
	}
}
