package lanvivan.sn2.model.data.device;

/**
 * ポート属性（0: Target、1: Initiator、2: RCU Target、3: External）
 */
public class SJmoPortAttributeInfo extends SJmoPortIndex {

	static final long serialVersionUID = 1L;

	private short sAttribute;

	/**
	 * ポート詳細から作成する
	 * @param port ポート詳細
	 */
	public SJmoPortAttributeInfo(SJmoPortDetail port) {
		super(port.getSPort());
		sAttribute = port.getSAttribute();
	}

	public short getSAttribute() {
		return sAttribute;
	}
}
