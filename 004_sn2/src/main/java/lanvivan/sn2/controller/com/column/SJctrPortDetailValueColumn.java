package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * ポートの詳細の1項目を示すカラムの基底クラス（並べ替えは表示文字列）<br>
 * 構成のポートが持たない項目（iSCSI ポートのネットワークの設定の多く）のカラムは「-」を示す。
 */
public class SJctrPortDetailValueColumn extends SJctrPortNameColumnFromPortDetail {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrPortDetailValueColumn(String key) {
		super(key);
	}

	/**
	 * ポートの項目を表示文字列にする
	 * @param port ポートの詳細
	 * @return 表示文字列（構成に無い項目は「-」）
	 */
	@Override
	protected String toDispString(SJmoPortDetail port) {
		return "-";
	}

	@Override
	public int getSortType() {
		return 0;
	}
}
