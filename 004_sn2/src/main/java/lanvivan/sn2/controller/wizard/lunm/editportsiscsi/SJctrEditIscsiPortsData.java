package lanvivan.sn2.controller.wizard.lunm.editportsiscsi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * 確定時渡すデータ
 */
public class SJctrEditIscsiPortsData implements Serializable {

	/** cacheに格納する際のキー **/
	public static final String KEY_EDIT_PORTS_DATA = "EDIT_PORTS_DATA";

	/** ポート属性情報 */
	List<SJmoPortAttributeInfo>	mPortAttributeInfoList = new ArrayList<SJmoPortAttributeInfo>();

	/** ポート詳細情報 */
	List<SJmoPortDetail> mPortDetailList = new ArrayList<SJmoPortDetail>();

	/** 設定前ポート詳細情報 */
	List<SJmoPortDetail> beforePortDetailList = new ArrayList<SJmoPortDetail>();

	/** ポートが選択された時有効になるチェックボックス */
	public enum CHECKBOX_ITEM{

		/** IPv4 Address */
		IPV4_ADDR,
		/** Subnet Mask */
		IPV4_SUBNET,
		/** IPv4 Default Gateway */
		IPV4_GATEWAY,
		/** IPv6 Mode */
		IPV6_MODE,
		/** IPv6 Link Local Address */
		IPV6_LOCAL_ADDR,
		/** IPv6 Global Address */
		IPV6_GLOVAL_ADDR,
		/** Assigned IPv6 Default Gateway */
		IPV6_GATEWAY_ADDR,

		/** Port Attribute */
		ATTRIBUTE,
		/** Security */
		SECURITY,
		/** Speed */
		SPEED,

		/** TCP Port Number */
		TCP_PORT_NUM,
		/** Selective ACK */
		SEL_ACK,
		/** Delayed ACK */
		DEL_ACK,

		/** Max. Window Size */
		MAX_WIN_SIZE,
		/** Ethernet MTU Size */
		MTU_SIZE,
		/** TCP Keep Alive Timer */
		KEEP_ALIVE_TIMER,

		/** VLAN */
		VLAN,

		/** iSNS Mode */
		ISNS_MODE,
		/** IP address/Host nameS */
		ISNS_IP,
		/** TCP Port Number */
		ISNS_TCP
	}

	/**
	 * Holds the checkbox items that have been selected for the edited ports.
	 */
	HashSet<CHECKBOX_ITEM> mCheckBoxStatus = new HashSet<CHECKBOX_ITEM>();

	/**
	 * @param portAttributeInfoList セットするportAttributeInfoList
	 */
	public void setPortAttributeInfoList(List<SJmoPortAttributeInfo> portAttributeInfoList) {
		// Null is ignored and the previous list is kept, so the getter never returns null. A
		// non-null list is stored as given.
		if(portAttributeInfoList != null) {
			mPortAttributeInfoList = portAttributeInfoList;
		}
	}

	/**
	 * ポート属性情報を所得する
	 * @return ポート属性情報
	 */
	public List<SJmoPortAttributeInfo> getPortAttributeInfoList() {
		return mPortAttributeInfoList;
	}

	/**
	 * @param portDetailList セットするportDetailList
	 */
	public void setPortDetailList(List<SJmoPortDetail> portDetailList) {
		// Null is ignored and the previous list is kept, so the getter never returns null. A
		// non-null list is stored as given.
		if(portDetailList != null) {
			mPortDetailList = portDetailList;
		}
	}

	/**
	 * ポート詳細情報を所得する
	 * @return ポート詳細情報
	 */
	public List<SJmoPortDetail> getPortDetailList() {
		return mPortDetailList;
	}

	/** チェックボックスの状態をセット */
	public void setCheckBoxStatus(CHECKBOX_ITEM checkbox, boolean select) {

		// Only adds. Passing false leaves the set unchanged, so an item once selected stays
		// selected in this object.
		if (select) {
			mCheckBoxStatus.add(checkbox);
		}
	}

	/** そのチェックボックスが選択されているか */
	public boolean isEnableCheckBox(CHECKBOX_ITEM checkbox) {
		return mCheckBoxStatus.contains(checkbox);
	}

	/** CheckBoxSet */
	public HashSet<CHECKBOX_ITEM> getCheckBoxSet() {
		// Returns the live set, so changes made through it affect isEnableCheckBox.
		return mCheckBoxStatus;
	}

	/**
	 * @param beforePortDetailList セットする beforePortDetailList
	 */
	public void setBeforePortDetailList(List<SJmoPortDetail> beforePortDetailList) {
		// Null is ignored and the previous list is kept. A non-null list is stored as given.
		if(beforePortDetailList != null) {
			this.beforePortDetailList = beforePortDetailList;
		}
	}

	/**
	 * 設定前ポート詳細情報を所得する
	 * @return 設定前ポート詳細情報
	 */
	public List<SJmoPortDetail> getBeforePortDetailList() {
		return beforePortDetailList;
	}
}
