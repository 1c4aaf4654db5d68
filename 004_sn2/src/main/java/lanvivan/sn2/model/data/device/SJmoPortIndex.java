/*
 * Keys port data by a short port number that drives sorting, comparison and toString.
 */
package lanvivan.sn2.model.data.device;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * ポートインデックス（ポート番号）<br>
 * 並びと比較はポート番号による。ポートごとのモデルデータ（ポート詳細、ホストグループ、iSCSI ターゲット、LUN）は
 * このクラスを継承し、互いのインデックスで検索できる。
 */
public class SJmoPortIndex extends SJmoModelData_Base implements Comparable<Object> {

	static final long serialVersionUID = 1L;

	/**
	 * -1 marks an index made with the no-argument constructor and not yet set.
	 */
	private short sPort = -1;

	public SJmoPortIndex() {
	}

	/**
	 * コンストラクタ
	 * @param port ポート番号
	 */
	public SJmoPortIndex(int port) {
		// The cast keeps only the low 16 bits, so 40000 becomes -25536.
		sPort = (short) port;
	}

	public short getSPort() {
		return sPort;
	}
	public void setSPort(short port) {
		sPort = port;
	}

	/**
	 * インデックス（ポート番号）を返す
	 * @return ポート番号
	 */
	public int getIndex() {
		return sPort;
	}

	/**
	 * ポート番号で比較する
	 * @param obj ポートインデックス
	 */
	@Override
	public int compareTo(Object obj) {
		// Integer.compare avoids subtraction overflow; an argument that is not an SJmoPortIndex
		// throws ClassCastException.
		return Integer.compare(sPort, ((SJmoPortIndex) obj).sPort);
	}

	@Override
	public String toString() {
		return "port " + sPort;
	}
}
