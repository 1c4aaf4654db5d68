/*
 * Builds the port image screen data by grouping ports under their channel adapter.
 * setCreateImageData must be called first, because makeDataModel reads the stored lists and
 * manager and they stay null until then. makeDataModel gives each port a short name and a
 * condition icon id, then groups the ports by adapter name. It then outputs one entry per name in
 * CHANameList and stores that list under KEY_CHA in the managed data object.
 */
package lanvivan.sn2.controller.topwindow.portcondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrIconDefine;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/*
 * 
 * ポート画像表示画面のデータモデルです。
 */

public class SJctrPortImageDataModel extends SJctrSimpleDataModel{
	
	/**
	 * Key under which the per-adapter list, aligned with CHANameList, is stored.
	 */
	public static final String KEY_CHA = "COM_CHA";

	/**
	 * Keys of the map built for each port: its short name and its condition icon id.
	 */
	public static final String KEY_PORT_NAME = "COM_PORT_NAME";
	public static final String KEY_CONDITION = "COM_CONDITION";
	
	/**
	 * Keys of the map built for each adapter. Only one of KEY_CHA_NAME and KEY_CHA_TYPE is set,
	 * depending on isHM.
	 */
	public static final String KEY_CHA_NAME = "COM_CHA_NAME";
	public static final String KEY_CHA_TYPE = "COM_CHA_TYPE";
	public static final String KEY_PORT_CONDITION = "COM_PORT_CONDITION";
	
	private List<SJmoPortDetail> portDetailList = null;
	private List<SJmoPortIndex> resourcePortIndexList = null;
	private List<SJctrDKCKgetPortLEDStatusInfo> portLEDInfoList = null;
	private List<String> CHANameList = null;
	private SJctrPortConditionMgr portConditionMgr = null;
	
	/**
	 * データモデルの作成処理です。
	 * ポート情報をチャネルアダプタごとにまとめ、画像表示用のデータとしてセットします。
	 */
	@Override
	public void makeDataModel() {
		//チャネルアダプタ記号からポート状態のMapを定義します。
		HashMap<String, List<HashMap<String, Object>>> CHAMap = new HashMap<>();
		//チャネルアダプタ記号からポート Kind Noを定義します。
		HashMap<String, Byte> portKindMap = new HashMap<>();
		for(SJmoPortDetail portDetail:portDetailList){
			//ポート状態アイコン
			int portConditionIconId = 0;
			// Collections.binarySearch needs resourcePortIndexList sorted in an order comparable
			// with SJmoPortDetail. A negative result means the port is absent from it.
			int resourcePortIndex = Collections.binarySearch(resourcePortIndexList, portDetail);
			if(0 <= resourcePortIndex){
				//ポート状態を取得
				int portLEDIndex = Collections.binarySearch(portLEDInfoList, portDetail);
				// If the port is a resource port but has no LED entry, the icon id stays 0.
				if(0 <= portLEDIndex){
					SJctrDKCKgetPortLEDStatusInfo portLEDInfo = portLEDInfoList.get(portLEDIndex);
					portConditionIconId = SJctrPortUtility.getPortConditionlIcon(portLEDInfo);
				}
			}else{
				// Ports missing from the resource index list are shown as not available, and the
				// LED lookup is skipped.
				portConditionIconId = SJctrIconDefine.ICON_ST_NOT_AVAILABLE;
			}
			//PortConditionInfoからチャネルアダプタ名と短縮ポート名を取得
			String sCHAName = portConditionMgr.getPortConditionInfo(portDetail).getStrPKLocation();
			String portShortName = portConditionMgr.getPortConditionInfo(portDetail).getStrShortPortName();
			//ポートMapを保存
			HashMap<String, Object> portConditionMap = new HashMap<>();
			portConditionMap.put(KEY_PORT_NAME, portShortName);
			portConditionMap.put(KEY_CONDITION, portConditionIconId);
			//Kind Noを保存します
			portKindMap.put(sCHAName, portDetail.getByPortKindNo());
			
			List<HashMap<String, Object>> portConditionMapList = null;
			// Within an adapter, ports keep the order in which they appear in portDetailList.
			if(CHAMap.get(sCHAName) == null){
				portConditionMapList = new ArrayList<>();
				//ポートMapを保存します
				portConditionMapList.add(portConditionMap);
				//チャネルアダプタには含まれているポートは存在しない場合、リストにほぞんします。
				CHAMap.put(sCHAName, portConditionMapList);
			}else{
				portConditionMapList = CHAMap.get(sCHAName);
				//チャネルアダプタには含まれているポートは存在する場合、リストに追加します。
				portConditionMapList.add(portConditionMap);
			}
		}
		//画像データのリストを定義し、初期容量はCHA数にします。
		List<HashMap<String, Object>> imageDataMapList = new ArrayList<>(SJctrPortConditionMgr.CHA_SIZE);
		// The output follows the order of CHANameList. Adapters grouped above whose names are not
		// in that list are dropped.
		for(String CHAName : CHANameList){
			//あるチャアダプタのポート状態List
			List<HashMap<String, Object>> portConditionMapList = CHAMap.get(CHAName);
			if(null != portConditionMapList ){
				HashMap<String, Object> CHADataMap = new HashMap<>();
				if(SJctrDataController.isHM()){
					//形状がHMの場合、Kind Noをセット
					CHADataMap.put(KEY_CHA_TYPE, portKindMap.get(CHAName));
				}else{
					//それ以外の場合、チャネルアダプタ名をセット
					CHADataMap.put(KEY_CHA_NAME, CHAName);
				}
				//ポート状態リスト
				CHADataMap.put(KEY_PORT_CONDITION, portConditionMapList);
				imageDataMapList.add(CHADataMap);
			}else{	
				// A null entry keeps positions aligned. For example, CHANameList ["A","B"] with
				// ports only under "A" gives [mapA, null].
				imageDataMapList.add(null);
			}
		}
		//ImageDataModelとして保存します
		SJctrDataObject imageData = getManageData();
		// Any list stored earlier under KEY_CHA is replaced.
		imageData.setData(KEY_CHA, imageDataMapList);
	}
	
	/**
	 * 画像データ作成に使用する情報を設定します。
	 */
	public void setCreateImageData(
			List<SJmoPortDetail> portDetailList, 
			List<SJmoPortIndex> resourcePortIndexList,
			List<SJctrDKCKgetPortLEDStatusInfo> portLEDInfoList,
			List<String> CHANameList ,
			SJctrPortConditionMgr portConditionMgr){
		//以下二のデータで得られた情報もとに新しいマップを作成します。
		//(1)故障ポート資源PortIndex情報
		//(2)PortLEDStatus情報(ポート状態を求める)  
		this.portDetailList = portDetailList;
		// The lists are kept by reference and are not copied. This list and portLEDInfoList must
		// already be sorted for the binary searches in makeDataModel.
		this.resourcePortIndexList = resourcePortIndexList;
		
		this.portLEDInfoList = portLEDInfoList;
		this.CHANameList = CHANameList;
		this.portConditionMgr = portConditionMgr;
	}
}
