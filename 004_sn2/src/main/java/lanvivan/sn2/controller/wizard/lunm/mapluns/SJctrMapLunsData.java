/*
 * Holds, as one serializable value, the data for confirming added LUN paths: the chosen LDEVs with
 * their LUSE data, the ports, the target host groups, the resulting LUN paths of every port, and
 * four lists of display model data. The constructor stores each list reference as given, and the
 * getters hand back the same references. Nothing is copied or checked, so callers share the lists.
 * The final fields fix which list is held, but not what the list contains.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;

/**
 * LUN パスの追加の確認データ：LDEV、追加先のホストグループ、追加後のポートの LUN パス、表示に使うモデルデータ
 */
public class SJctrMapLunsData implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<SJmoLdevDetail> ldevDetail;
	private final List<SJmoLdevLuseInfo> ldevLuseInfo;
	private final List<SJmoPortDetail> portDetail;
	private final List<SJctrPortHostGroupTableKey> portHostGroup;
	private final List<SJmoPortLunInfo> portLunInfo;
	/**
	 * The last four lists are typed List<?> because their element types are not fixed here.
	 */
	private final List<?> ldevNicknameInfo;
	private final List<?> poolNameInfo;
	private final List<?> hdprInfo;
	private final List<?> poolQsInfo;

	/**
	 * コンストラクタ
	 * @param ldevDetail		LDEV（選んだもの）
	 * @param ldevLuseInfo		LUSE
	 * @param portDetail		ポート（並べ替え済み）
	 * @param portHostGroup		追加先のホストグループ
	 * @param portLunInfo		追加後のポートの LUN パス（全ポート、並べ替え済み）
	 * @param ldevNicknameInfo	選んだ LDEV の名前（LDEV と同じ順）
	 * @param poolNameInfo		プール名
	 * @param hdprInfo			HDP の関係
	 * @param poolQsInfo		スナップショットの仮想ボリュームの関係
	 */
	public SJctrMapLunsData(List<SJmoLdevDetail> ldevDetail, List<SJmoLdevLuseInfo> ldevLuseInfo, List<SJmoPortDetail> portDetail,
			List<SJctrPortHostGroupTableKey> portHostGroup, List<SJmoPortLunInfo> portLunInfo, List<?> ldevNicknameInfo,
			List<?> poolNameInfo, List<?> hdprInfo, List<?> poolQsInfo) {
		this.ldevDetail = ldevDetail;
		this.ldevLuseInfo = ldevLuseInfo;
		this.portDetail = portDetail;
		this.portHostGroup = portHostGroup;
		this.portLunInfo = portLunInfo;
		this.ldevNicknameInfo = ldevNicknameInfo;
		this.poolNameInfo = poolNameInfo;
		this.hdprInfo = hdprInfo;
		this.poolQsInfo = poolQsInfo;
	}

	public List<SJmoLdevDetail> getLdevDetail() {
		return ldevDetail;
	}

	public List<SJmoLdevLuseInfo> getLdevLuseInfo() {
		return ldevLuseInfo;
	}

	public List<SJmoPortDetail> getPortDetail() {
		return portDetail;
	}

	public List<SJctrPortHostGroupTableKey> getPortHostGroup() {
		return portHostGroup;
	}

	public List<SJmoPortLunInfo> getPortLunInfo() {
		return portLunInfo;
	}

	/**
	 * Returned as a raw List, with the rawtypes warning suppressed, so a caller can assign it to
	 * any List type; knowing the element type is the caller's job.
	 */
	@SuppressWarnings("rawtypes")
	public List getLdevNicknameInfo() {
		return ldevNicknameInfo;
	}

	@SuppressWarnings("rawtypes")
	public List getPoolNameInfo() {
		return poolNameInfo;
	}

	@SuppressWarnings("rawtypes")
	public List getHdprInfo() {
		return hdprInfo;
	}

	@SuppressWarnings("rawtypes")
	public List getPoolQsInfo() {
		return poolQsInfo;
	}
}
