package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.serverux.dataimpl.MRCFgetTiPvolMuPairInfo_IN;

/**
 * 取得種別: TIペア情報（P-VOL と MU の一覧で要求する MRCFgetTiPvolMuPairInfo_IN、応答は P-VOL の要求と同じ
 * MRCFgetTiPvolPairInfo_OUT）
 */
public class SJctrGetMRCFgetTiPvolMuParam extends SJctrGetMRCFgetTiPvolPairParam {

	/**
	 * コンストラクタ
	 * @param input 要求（P-VOL と MU の一覧）
	 */
	public SJctrGetMRCFgetTiPvolMuParam(MRCFgetTiPvolMuPairInfo_IN input) {
		super(input);
	}
}
