/*
 * Reads the port LED list from the storage system once, at construction, and keeps it sorted by
 * port so single ports can be found by binary search. The channel adapter names are derived from
 * that same read.
 */
package lanvivan.sn2.controller.topwindow.portcondition;

import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getInt;
import static lanvivan.sn2.model.data.util.SJmoKeyValueUtility.getString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.util.SJmoKeyValueUtility;

/**
 * ポートの状態（LED の状態、チャネルアダプタ、短縮ポート名）をストレージシステムから読み（DKCKgetPortLEDStatus）、
 * ポートごとに引けるようにする
 */
public class SJctrPortConditionMgr {

	/** チャネルアダプタ数の目安（リストの初期容量） */
	public static final int CHA_SIZE = 16;

	/** 要求名 */
	static final String KV_GET_PORT_LED_STATUS = "DKCKgetPortLEDStatus";

	/** 応答の一覧（port、led、location、shortName） */
	static final String LIST_PORT_LEDS = "portLeds";

	/** ポートの状態（ポートの順） */
	private final List<SJctrDKCKgetPortLEDStatusInfo> infoList = new ArrayList<SJctrDKCKgetPortLEDStatusInfo>();

	/**
	 * ストレージシステムから読む
	 * @throws SJmoException 読めない場合
	 */
	public SJctrPortConditionMgr() throws SJmoException {
		for (SanObject led : SJmoKeyValueUtility.readList(KV_GET_PORT_LED_STATUS, LIST_PORT_LEDS)) {
			// Missing fields default to port -1 and LED state 0.
			infoList.add(new SJctrDKCKgetPortLEDStatusInfo(getInt(led, "port", -1), getInt(led, "led", 0),
					getString(led, "location"), getString(led, "shortName")));
		}
		// Sorting is required: getPortConditionInfo uses binary search, which gives wrong answers
		// on an unsorted list.
		Collections.sort(infoList);
	}

	/**
	 * ポートの状態の一覧（ポートの順）
	 * @return 一覧
	 */
	public List<SJctrDKCKgetPortLEDStatusInfo> getPortLEDStatusList() {
		// Returns the internal list itself, so a caller that reorders it breaks the lookup.
		return infoList;
	}

	/**
	 * ポートの状態を取得する
	 * @param port ポート
	 * @return 状態（ストレージシステムが答えなかったポートは位置と名前が "-" の状態）
	 */
	public SJctrDKCKgetPortLEDStatusInfo getPortConditionInfo(SJmoPortIndex port) {
		int index = Collections.binarySearch(infoList, port);
		// A port the storage system did not report gets a fresh placeholder with LED state 0 and
		// "-" location and name; the placeholder is not stored.
		return index >= 0 ? infoList.get(index) : new SJctrDKCKgetPortLEDStatusInfo(port.getSPort(), 0, "-", "-");
	}

	/**
	 * チャネルアダプタの名前（名前の順）
	 * @return 名前
	 */
	public List<String> getCHANameList() {
		// The TreeSet sorts the adapter names and drops repeats, so each name appears once even
		// when an adapter has several ports.
		TreeSet<String> names = new TreeSet<String>();
		for (SJctrDKCKgetPortLEDStatusInfo info : infoList) {
			names.add(info.getStrPKLocation());
		}
		return new ArrayList<String>(names);
	}
}
