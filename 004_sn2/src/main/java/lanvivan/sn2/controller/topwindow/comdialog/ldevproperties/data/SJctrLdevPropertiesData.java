/*
 * Collects everything the LDEV properties dialog shows for one LDEV from the model data its
 * controller already fetched: detail, nickname, pool name, LU paths and their hosts, LUSE members,
 * and local and remote pairs. setAllData fills the fields and the getters hand them to the
 * summary, tab and table models. Until setAllData runs, the lists are empty and the other fields
 * null.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevDetailColumn;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.SJctrLdevPropertiesDC;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.SJctrLdevPropertiesDef;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoWwn;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * LDEV のプロパティのダイアログに表示する LDEV のデータ（DC が取得したモデルデータから集める）
 */
public class SJctrLdevPropertiesData {

	private final SJctrLdevPropertiesDC dc;
	private final SJmoLdevIndex ldev;
	private SJmoLdevDetail ldevDetail;
	private String nickname;
	private String poolName;
	/**
	 * Not final because setAllData replaces it with the list built from the port LUN data.
	 */
	private List<SJctrPortLunTableKey> luPaths = new ArrayList<SJctrPortLunTableKey>();
	private final List<SJctrPortHostGroupWwnTableKey> hosts = new ArrayList<SJctrPortHostGroupWwnTableKey>();
	private final List<SJmoLdevIndex> luseLdevs = new ArrayList<SJmoLdevIndex>();
	private final List<SJmoLdevIndex> siSVols = new ArrayList<SJmoLdevIndex>();
	private final List<SJmoLocalReplicationPairVolInfo> ssPairs = new ArrayList<SJmoLocalReplicationPairVolInfo>();
	private SJmoTrueCopyPairVolInfo tcPair;
	private final List<SJmoUniversalReplicatorPairVolInfo> urPairs = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();

	/**
	 * コンストラクタ
	 * @param dc	LDEV のプロパティのダイアログの DC
	 * @param ldev	表示する LDEV
	 */
	public SJctrLdevPropertiesData(SJctrLdevPropertiesDC dc, SJmoLdevIndex ldev) {
		this.dc = dc;
		this.ldev = ldev;
	}

	/**
	 * LDEV の詳細、LU パスとホスト、LUSE の LDEV、ペア（自分が正 VOL のローカルペア、リモートペア）を集める
	 */
	@SuppressWarnings("unchecked")
	public void setAllData() {
		// Entries missing from the model data leave ldevDetail and the nickname null, which the
		// summary models show as "?" or "-".
		ldevDetail = (SJmoLdevDetail) SJctrLdevDetailColumn.find(dc.getModelData(SJmoGetLdevDetail.class), ldev);
		SJmoLdevNicknameInfo nick = (SJmoLdevNicknameInfo) SJctrLdevDetailColumn.find(dc.getModelData(SJmoGetLdevNicknameInfo.class), ldev);
		nickname = nick == null ? null : nick.getStrNickname();
		// A pool is looked up only when the detail exists and its pool ID is zero or more;
		// otherwise poolName stays null.
		if (ldevDetail != null && ldevDetail.getIPoolId() >= 0) {
			SJmoPoolIndex pool = new SJmoPoolIndex();
			pool.setPoolId(ldevDetail.getIPoolId());
			SJmoPoolNameInfo name = (SJmoPoolNameInfo) SJctrLdevDetailColumn.find(dc.getModelData(SJmoGetPoolNameInfo.class), pool);
			poolName = name == null ? null : name.getStrPoolName();
		}
		// The path lookup takes a list of LDEVs, so a one-element list holds this LDEV.
		List<SJmoLdevIndex> ldevs = new ArrayList<SJmoLdevIndex>();
		ldevs.add(ldev);
		luPaths = SJctrPortUtility.getPortLunListFromLdevDetail(ldevs, (List<SJmoPortLunInfo>) dc.getModelData(SJmoGetPortLunInfo.class),
				new ArrayList<Boolean>());
		// Hosts depend on the paths, so this must follow the path lookup.
		for (SJctrPortLunTableKey path : luPaths) {
			addHosts(path.getPortLunDetail());
		}
		SJmoLdevLuseInfo luse = (SJmoLdevLuseInfo) SJctrLdevDetailColumn.find(dc.getModelData(SJmoGetLdevLuseInfo.class), ldev);
		// Only a LUSE of two or more LDEVs is listed, as consecutive indexes from this LDEV's; for
		// example, index 100 with count 3 gives 100, 101, 102.
		for (int i = 0; luse != null && luse.getILuseCount() > 1 && i < luse.getILuseCount(); i++) {
			// These lists are only appended to, so a second call of setAllData adds the same
			// entries again.
			luseLdevs.add(new SJmoLdevIndex(ldev.getIndex() + i));
		}
		List<?> local = dc.getModelData(SJmoGetLocalReplicationPairVolInfoMgr.class);
		if (local != null && !local.isEmpty()) {
			// Only the first manager in the model data is read, and only pairs in which this LDEV
			// is the primary volume.
			for (SJmoLocalReplicationPairVolInfo pair : ((SJmoLocalReplicationPairVolInfoMgr) local.get(0)).getAlLocalReplicationPairVolInfo()) {
				if (ldev.equals(pair.getPVolIndex())) {
					// Snapshot pairs are kept whole; other pairs keep only their S-VOL index, and
					// are skipped when it is null.
					if (pair.getSCopyType() == SJctrLdevPropertiesDef.COPY_TYPE_SNAPSHOT) {
						ssPairs.add(pair);
					} else if (pair.getSVolIndex() != null) {
						siSVols.add(pair.getSVolIndex());
					}
				}
			}
		}
		List<?> tc = dc.getModelData(SJmoGetTrueCopyPairVolInfoMgr.class);
		if (tc != null && !tc.isEmpty()) {
			for (SJmoTrueCopyPairVolInfo pair : ((SJmoTrueCopyPairVolInfoMgr) tc.get(0)).getAlTrueCopyPairVolInfo()) {
				// TrueCopy pairs match in either role, and each match overwrites the last, so the
				// last one found is kept.
				if (ldev.equals(pair.getPVolIndex()) || ldev.equals(pair.getSVolIndex())) {
					tcPair = pair;
				}
			}
		}
		List<?> ur = dc.getModelData(SJmoGetUniversalReplicatorPairVolInfoMgr.class);
		if (ur != null && !ur.isEmpty()) {
			for (SJmoUniversalReplicatorPairVolInfo pair : ((SJmoUniversalReplicatorPairVolInfoMgr) ur.get(0)).getAlUniversalReplicatorPairVolInfo()) {
				// Universal Replicator pairs match in either role and all of them are kept.
				if (ldev.equals(pair.getPVolIndex()) || ldev.equals(pair.getSVolIndex())) {
					urPairs.add(pair);
				}
			}
		}
	}

	/**
	 * LU パスのホスト（ホストグループの WWN、iSCSI ターゲットのイニシエータ）を加える
	 */
	private void addHosts(SJmoPortLunDetail path) {
		// With no port host group entry for the path, the loop runs over an empty list and adds
		// nothing.
		SJmoPortHostGroupInfo portHgs = (SJmoPortHostGroupInfo) SJctrLdevDetailColumn.find(dc.getModelData(SJmoGetPortHostGroupInfo.class), path);
		for (SJmoHostGroupInfo hg : portHgs == null ? new ArrayList<SJmoHostGroupInfo>() : portHgs.getAlPortHostGroup()) {
			// Only the host group with the path's number contributes, one row per WWN.
			for (SJmoWwn wwn : hg.getSHostGroup() == path.getSHostGroup() ? hg.getAlHostGroupWwn() : new ArrayList<SJmoWwn>()) {
				hosts.add(new SJctrPortHostGroupWwnTableKey(portHgs, hg, wwn));
			}
		}
		SJmoPortIscsiTargetInfo portTargets = (SJmoPortIscsiTargetInfo) SJctrLdevDetailColumn.find(dc.getModelData(SJmoGetPortIscsiTargetInfo.class), path);
		for (SJmoIscsiTargetInfo target : portTargets == null ? new ArrayList<SJmoIscsiTargetInfo>() : portTargets.getAlPortIscsiTarget()) {
			// iSCSI targets are matched against the path's host group number in the same way, one
			// row per iSCSI name.
			for (SJmoIscsiName name : target.getSIscsiTarget() == path.getSHostGroup() ? target.getAlIscsiName() : new ArrayList<SJmoIscsiName>()) {
				hosts.add(new SJctrPortHostGroupWwnTableKey(portTargets, target, name));
			}
		}
	}

	public SJmoLdevIndex getLdev() {
		return ldev;
	}

	public SJmoLdevDetail getLdevDetail() {
		return ldevDetail;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPoolName() {
		return poolName;
	}

	public List<SJctrPortLunTableKey> getLuPaths() {
		return luPaths;
	}

	public List<SJctrPortHostGroupWwnTableKey> getHosts() {
		return hosts;
	}

	public List<SJmoLdevIndex> getLuseLdevs() {
		return luseLdevs;
	}

	public List<SJmoLdevIndex> getSiSVols() {
		return siSVols;
	}

	public List<SJmoLocalReplicationPairVolInfo> getSsPairs() {
		return ssPairs;
	}

	/**
	 * Null when no TrueCopy pair matched.
	 */
	public SJmoTrueCopyPairVolInfo getTcPair() {
		return tcPair;
	}

	public List<SJmoUniversalReplicatorPairVolInfo> getUrPairs() {
		return urPairs;
	}
}
