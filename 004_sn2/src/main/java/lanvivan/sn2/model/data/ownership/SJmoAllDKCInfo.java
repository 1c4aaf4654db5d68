/*
 * Collects the storage system's DKC records in a list that starts empty and is filled through the
 * live getter.
 */
package lanvivan.sn2.model.data.ownership;

import java.util.ArrayList;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * ストレージシステムのすべての筐体（DKC）
 */
public class SJmoAllDKCInfo extends SJmoModelData_Base {

	static final long serialVersionUID = 1L;

	private ArrayList<SJmoDKCInfo> alDKCInfo = new ArrayList<SJmoDKCInfo>();

	public ArrayList<SJmoDKCInfo> getDKCInfo() {
		return alDKCInfo;
	}
}
