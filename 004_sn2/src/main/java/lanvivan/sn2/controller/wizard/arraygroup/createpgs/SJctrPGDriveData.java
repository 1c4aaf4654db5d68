/*
 * One row of a drive table, held as a map from field name to display text. The setters store
 * values under the field names that the columns ask for, and getValue hands a field's text to
 * SJctrPGTableStringColumn.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lanvivan.sn2.controller.wizard.arraygroup.createpgs.column.SJctrPGTableStringColumn;

/**
 * パリティグループのドライブの表の1行（項目は SJctrPGTableStringColumn の項目名で表示する）
 */
public class SJctrPGDriveData implements SJctrPGTableStringColumn.Data, Serializable {

	private static final long serialVersionUID = 1L;

	/** 項目名 → 表示文字列 */
	private final Map<String, String> values = new HashMap<String, String>();

	/**
	 * Returns null for a field that was never set; the column turns that into an empty cell list.
	 */
	public String getValue(String field) {
		return values.get(field);
	}

	public void setLocation(String location) {
		values.put("LOCATION", location);
	}

	public void setDriveBox(String driveBox) {
		values.put("DRIVE_BOX", driveBox);
	}

	public void setDriveBoxType(String driveBoxType) {
		values.put("DRIVE_BOX_TYPE", driveBoxType);
	}

	/**
	 * Stored under "DRIVE_CODE", the same field name that SJctrSelectedPGData.setDriveTypeCode
	 * writes.
	 */
	public void setDriveType(String driveType) {
		values.put("DRIVE_CODE", driveType);
	}
}
