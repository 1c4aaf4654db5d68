/*
 * Gives every model data class a deep clone made by serializing the object to bytes and reading it
 * back, so the copy shares no lists or nested data with the original.
 */
package lanvivan.sn2.model.data;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * モデルデータの基底クラス<br>
 * 複製（clone）は保持するリストや下位のデータも含めた深い複製とする（ウィザードは複製を編集する）。
 */
public abstract class SJmoModelData_Base implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	/**
	 * 深い複製を作成する
	 * @return 複製
	 * @throws CloneNotSupportedException 直列化できないデータを保持している場合
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Every object reachable from this one must be Serializable; otherwise writeObject throws
		// an IOException, which is turned into CloneNotSupportedException.
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
				out.writeObject(this);
			}
			try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
				return in.readObject();
			}
		} catch (IOException | ClassNotFoundException e) {
			// The class name becomes the message and the original exception is kept as the cause.
			CloneNotSupportedException exp = new CloneNotSupportedException(getClass().getName());
			exp.initCause(e);
			throw exp;
		}
	}
}
