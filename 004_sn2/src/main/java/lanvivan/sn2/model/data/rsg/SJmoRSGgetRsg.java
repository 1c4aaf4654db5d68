/*
 * Bundles one resource group's identity with the LDEVs, ports and parity groups that belong to it.
 * The info object stays null until setRsgInfo is called. The three member lists start empty and
 * are filled in place through their getters.
 */
package lanvivan.sn2.model.data.rsg;

import java.util.ArrayList;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * リソースグループと、所属するリソース（LDEV、ポート、パリティグループ）
 */
public class SJmoRSGgetRsg extends SJmoModelData_Base {

	static final long serialVersionUID = 1L;

	private SJmoRSGInfo rsgInfo;
	private ArrayList<SJmoLdevIndex> alLdev = new ArrayList<SJmoLdevIndex>();
	private ArrayList<SJmoPortIndex> alPort = new ArrayList<SJmoPortIndex>();
	private ArrayList<SJmoPgIndex> alPg = new ArrayList<SJmoPgIndex>();

	public SJmoRSGInfo getRsgInfo() {
		return rsgInfo;
	}
	public void setRsgInfo(SJmoRSGInfo rsgInfo) {
		this.rsgInfo = rsgInfo;
	}
	public ArrayList<SJmoLdevIndex> getAlLdev() {
		return alLdev;
	}
	public ArrayList<SJmoPortIndex> getAlPort() {
		return alPort;
	}
	public ArrayList<SJmoPgIndex> getAlPg() {
		return alPg;
	}
}
