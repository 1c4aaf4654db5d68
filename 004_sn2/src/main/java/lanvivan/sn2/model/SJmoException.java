/*
 * Model-layer exception, thrown for example by SJmoModelMgr when no reader is registered for a
 * kind; it can be built with or without a message.
 */
package lanvivan.sn2.model;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;

/**
 * モデル例外
 */
public class SJmoException extends SJcException {

	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public SJmoException() {
		super();
	}

	/**
	 * コンストラクタ
	 * @param msg メッセージ
	 */
	public SJmoException(SJcMessage msg) {
		super(msg);
	}
}
