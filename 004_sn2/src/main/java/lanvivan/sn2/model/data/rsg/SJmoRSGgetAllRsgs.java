/*
 * Collects every resource group of a storage system in a list that starts empty and is filled
 * through the live list that getRsgs returns.
 */
package lanvivan.sn2.model.data.rsg;

import java.util.ArrayList;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * ストレージシステムのすべてのリソースグループ（ID 順）
 */
public class SJmoRSGgetAllRsgs extends SJmoModelData_Base {

	static final long serialVersionUID = 1L;

	private ArrayList<SJmoRSGgetRsg> alRsgs = new ArrayList<SJmoRSGgetRsg>();

	public ArrayList<SJmoRSGgetRsg> getRsgs() {
		return alRsgs;
	}
}
