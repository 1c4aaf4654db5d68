/*
 * Holds one logical device's detail data together with up to three pair-volume records: one local
 * replication record and two records of the same remote type, kept apart as tc and ur. The
 * four-argument constructor fills all four through setters, while the no-argument constructor
 * leaves the pair fields unset for callers to fill in later.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrReplicaLdevInfo extends SJctrLDEVDetail
{
	private static final long serialVersionUID = 5645662762322432834L;

	/**
	 * These three fields start as null, and their getters return null until the matching setter
	 * runs, so callers must check before use.
	 */
	protected SJmoLocalReplicationPairVolInfo localPairVolInfo = null;
	protected SJmoReplicationPairVolInfo tcPairVolInfo         = null;
	protected SJmoReplicationPairVolInfo urPairVolInfo         = null;

	public SJctrReplicaLdevInfo()
	{
		super();
	}
	
	public SJctrReplicaLdevInfo(
			SJmoLdevDetail ldevData,
			SJmoLocalReplicationPairVolInfo localPairVolInfo,
			SJmoReplicationPairVolInfo tcPairVolInfo,
			SJmoReplicationPairVolInfo urPairVolInfo)
	{
		super();
		
		// Each argument goes to its setter unchanged, so a null argument leaves that field null.
		this.setDetailData( ldevData );
		this.setLocalPairVolInfo( localPairVolInfo );
		this.setTcPairVolInfo( tcPairVolInfo );
		this.setUrPairVolInfo( urPairVolInfo );
	}

	public SJmoLocalReplicationPairVolInfo getLocalPairVolInfo() {
		return localPairVolInfo;
	}

	public void setLocalPairVolInfo(SJmoLocalReplicationPairVolInfo localPairVolInfo) {
		this.localPairVolInfo = localPairVolInfo;
	}

	public SJmoReplicationPairVolInfo getTcPairVolInfo() {
		return tcPairVolInfo;
	}

	public void setTcPairVolInfo(SJmoReplicationPairVolInfo tcPairVolInfo) {
		this.tcPairVolInfo = tcPairVolInfo;
	}

	public SJmoReplicationPairVolInfo getUrPairVolInfo() {
		return urPairVolInfo;
	}

	public void setUrPairVolInfo(SJmoReplicationPairVolInfo urPairVolInfo) {
		this.urPairVolInfo = urPairVolInfo;
	}
}
