/*
 * Holds the data-change, guidance and message handles that display-string utilities share.
 * Subclasses read these three protected final fields, which the constructor sets once and nothing
 * reassigns.
 */
package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;

/**
 * 表示文字列ユーティリティの基底クラス（データ変更、ガイダンス、メッセージの参照を持つ）
 */
public class SJctrStringUtility {

	/** データ変更 */
	protected final SJmoDataChange data;

	/** ガイダンス */
	protected final SJcGuidanceHandleInterface guide;

	/** メッセージ */
	protected final SJcMessageHandleInterface message;

	/**
	 * コンストラクタ
	 * @param data		データ変更
	 * @param guide		ガイダンス
	 * @param message	メッセージ
	 */
	public SJctrStringUtility(SJmoDataChange data, SJcGuidanceHandleInterface guide, SJcMessageHandleInterface message) {
		this.data = data;
		this.guide = guide;
		this.message = message;
	}
}
