package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.serverux.dataimpl.MRCFgetTiPvolPairInfo_IN;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

/**
 * 取得種別: TIペア情報（P-VOL の一覧で要求する MRCFgetTiPvolPairInfo_IN）<br>
 * 要求ごとに答えが違うため、モデルマネージャには保持せず、read で要求ごとにストレージシステムから読む。
 */
public class SJctrGetMRCFgetTiPvolPairParam implements SJmoGetKind_IF {

	/** 要求 */
	private final SanRmiInputInterface input;

	/**
	 * コンストラクタ
	 * @param input 要求（P-VOL の一覧）
	 */
	public SJctrGetMRCFgetTiPvolPairParam(MRCFgetTiPvolPairInfo_IN input) {
		this((SanRmiInputInterface) input);
	}

	/**
	 * コンストラクタ
	 * @param input 要求（応答は MRCFgetTiPvolPairInfo_OUT）
	 */
	protected SJctrGetMRCFgetTiPvolPairParam(SanRmiInputInterface input) {
		this.input = input;
	}

	/**
	 * 要求をストレージシステムへ送り、応答を受け取る
	 * @param agent データサプライヤのエージェント
	 * @return 応答（MRCFgetTiPvolPairInfo_OUT）
	 */
	public SJmoThroughRmiData read(SJdsSupplierAgent agent) {
		return new SJmoThroughRmiData(agent.getDataInf(input, false));
	}
}
