/*
 * Base class for request encoders. getByteData opens a fresh buffer, lets the subclass's toByte
 * append fields through the set helpers, and returns the bytes in big-endian order. Each helper
 * appends at the current end, so the call order inside toByte is the order of the fields on the
 * wire.
 */
package lanvivan.serverux.dataimpl;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * RMI入力インタフェースの基底クラスです。<br>
 * サブクラスは toByte() で要求をストレージシステムのバイト配置（BYTE_ORDER、USHORT 2バイト、
 * INT と ULONG 4バイト）に書き込みます。
 */
public abstract class SanRmiInputInterface implements Serializable
{
	/** 入力と出力で共通のバイト順 */
	public static final ByteOrder BYTE_ORDER = ByteOrder.BIG_ENDIAN;

	/** 書き込み中のデータ */
	private transient ByteArrayOutputStream out;

	/**
	 * インタフェースよりデータ設定します。
	 */
	protected abstract void toByte();

	/**
	 * 要求をバイト配置に変換して返します。
	 * @return 入力データ
	 */
	public byte[] getByteData()
	{
		// The stream exists only while this call runs, so the set helpers can be used only from
		// inside toByte.
		this.out = new ByteArrayOutputStream();
		toByte();
		byte[] byData = this.out.toByteArray();
		this.out = null;
		return byData;
	}

	protected void setINT(int iValue)
	{
		write(ByteBuffer.allocate(4).order(BYTE_ORDER).putInt(iValue).array());
	}

	protected void setUSHORT(int iValue)
	{
		// Only the low 16 bits are written, so 65535 and -1 both give FF FF.
		write(ByteBuffer.allocate(2).order(BYTE_ORDER).putShort((short)iValue).array());
	}

	protected void setULONG(long lValue)
	{
		// Only the low 32 bits are kept, so 0x100000005L is written as 5.
		setINT((int)lValue);
	}

	protected void skip(int iLength)
	{
		// Writes iLength zero bytes as padding.
		write(new byte[iLength]);
	}

	/**
	 * 文字列を UTF-8 で iLength バイトに書き込みます（長い分は切り捨て、短い分は 0 で埋めます）。
	 * @param strValue 文字列（null は空）
	 * @param iLength バイト数
	 */
	protected void setByteArray(String strValue, int iLength)
	{
		byte[] byValue = (strValue == null) ? new byte[0] : strValue.getBytes(StandardCharsets.UTF_8);
		// copyOf pads with zeros or cuts to exactly iLength bytes; for example, "AB" with length 4
		// writes 41 42 00 00.
		write(Arrays.copyOf(byValue, iLength));
	}

	private void write(byte[] byValue)
	{
		this.out.write(byValue, 0, byValue.length);
	}
}
