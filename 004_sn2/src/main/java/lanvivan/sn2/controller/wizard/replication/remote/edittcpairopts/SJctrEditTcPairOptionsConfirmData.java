/*
 * Serializable holder for the TC pairs being edited and the one fence level and CFW data value
 * sent with them. The confirm page and the apply controller read it back.
 */
package lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * TC ペアのオプションの編集の確認データ（ペアと、設定するフェンスレベル、CFW データ）
 */
public class SJctrEditTcPairOptionsConfirmData implements Serializable {

	private static final long serialVersionUID = 1L;

	/** ペア */
	private List<SJmoTrueCopyPairVolInfo> pairs = new ArrayList<SJmoTrueCopyPairVolInfo>();

	/** フェンスレベル（0 NEVER、1 DATA、2 STATUS） */
	private int fenceLevel = -1;

	/** CFW データ（0 副ボリュームへコピー、1 正ボリュームだけ） */
	private int cfwData = -1;

	public List<SJmoTrueCopyPairVolInfo> getPairs() {
		return pairs;
	}

	/**
	 * Replaces the list without copying it. The list must not be null, because the confirm page
	 * and the apply controller iterate over it.
	 */
	public void setPairs(List<SJmoTrueCopyPairVolInfo> pairs) {
		this.pairs = pairs;
	}

	public int getFenceLevel() {
		return fenceLevel;
	}

	public void setFenceLevel(int fenceLevel) {
		this.fenceLevel = fenceLevel;
	}

	public int getCfwData() {
		return cfwData;
	}

	public void setCfwData(int cfwData) {
		this.cfwData = cfwData;
	}
}
