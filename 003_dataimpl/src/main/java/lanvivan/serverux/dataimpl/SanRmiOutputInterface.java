/*
 * Base class for response decoders. setByteData wraps the bytes in the same big-endian order as
 * the input side and runs the subclass's toObject. toObject reads the fields in wire order through
 * the get helpers, and the buffer is dropped afterwards.
 */
package lanvivan.serverux.dataimpl;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * RMI出力インタフェースの基底クラスです。<br>
 * サブクラスは toObject() で応答をストレージシステムのバイト配置（SanRmiInputInterface.BYTE_ORDER）から読み込みます。
 */
public abstract class SanRmiOutputInterface
{
	/** 読み込み中のデータ */
	private ByteBuffer in;

	/**
	 * 出力データをオブジェクトに設定します。
	 */
	protected abstract void toObject();

	/**
	 * 応答のバイト配置を読み込みます。
	 * @param byData 出力データ
	 */
	public void setByteData(byte[] byData)
	{
		this.in = ByteBuffer.wrap(byData).order(SanRmiInputInterface.BYTE_ORDER);
		toObject();
		this.in = null;
	}

	protected int getUSHORTtoInt()
	{
		// The mask yields 0 to 65535, so bytes FF FE read as 65534, not -2.
		return this.in.getShort() & 0xffff;
	}

	protected int getINTtoInt()
	{
		return this.in.getInt();
	}

	protected void skip(int iLength)
	{
		this.in.position(this.in.position() + iLength);
	}

	/**
	 * iLength バイトの UTF-8 文字列（0 で終わる）を読み込みます。
	 * @param iLength バイト数
	 * @return 文字列
	 */
	protected String getByteArraytoString(int iLength)
	{
		byte[] byValue = new byte[iLength];
		// Always consumes all iLength bytes; 41 42 00 00 gives "AB", and the next read starts
		// after all four bytes.
		this.in.get(byValue);
		int iEnd = 0;
		while (iEnd < iLength && byValue[iEnd] != 0) {
			iEnd++;
		}
		return new String(byValue, 0, iEnd, StandardCharsets.UTF_8);
	}
}
