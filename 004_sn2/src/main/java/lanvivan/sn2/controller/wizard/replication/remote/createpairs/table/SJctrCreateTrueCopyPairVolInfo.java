/*
 * A TC pair to be created, built directly from the RJiPairStatus.Pair chosen in the wizard. It
 * adds no fields or behaviour of its own.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.table;

import lanvivan.serversx.data.RJiPairStatus;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * 作成する TC ペア（ペア作成のウィザードが選んだ正ボリュームと相手側の副ボリューム）
 */
public class SJctrCreateTrueCopyPairVolInfo extends SJmoTrueCopyPairVolInfo {

	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 * @param pair ペア（コピー種別、正・副ボリューム、MU、相手側の製番）
	 */
	public SJctrCreateTrueCopyPairVolInfo(RJiPairStatus.Pair pair) {
		super(pair);
	}
}
