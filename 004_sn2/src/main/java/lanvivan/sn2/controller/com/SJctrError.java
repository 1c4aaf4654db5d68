/*
 * Holds one error as a function ID, module ID and error code, where code 0 means normal. Only the
 * code can change after construction. createException wraps all three in an SJcMessage, and
 * toString joins them with hyphens, so function 3, module 12 and error 405 print as 3-12-405.
 */
package lanvivan.sn2.controller.com;

import java.io.Serializable;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;

/**
 * エラー情報（機能ID、モジュールID、エラーコード）<br>
 * エラーコード 0 は正常を表す。
 */
public class SJctrError implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 機能ID */
	private final int func;

	/** モジュールID */
	private final int module;

	/** エラーコード（メッセージID） */
	private int error;

	/**
	 * コンストラクタ
	 * @param func		機能ID
	 * @param module	モジュールID
	 * @param error		エラーコード
	 */
	public SJctrError(int func, int module, int error) {
		this.func = func;
		this.module = module;
		this.error = error;
	}

	public int getFunc() {
		return func;
	}

	public int getModule() {
		return module;
	}

	public int getError() {
		return error;
	}

	public void setError(int error) {
		this.error = error;
	}

	/**
	 * このエラーを表す例外を生成する
	 * @return 例外
	 */
	public SJcException createException() {
		return new SJcException(new SJcMessage(func, module, error));
	}

	@Override
	public String toString() {
		return func + "-" + module + "-" + error;
	}
}
