/*
 * Provides two linked combo-box filters, port first and then host group or iSCSI target, plus the
 * list of LU paths still available under the current choice. initPortHGFilter groups the LU paths
 * by port into sorted lists and fills the port combo. Selecting a port rebuilds the second combo
 * from that port's host groups or iSCSI targets. getAvailablePathInfo filters the port's paths by
 * the selected group and by the two LDEV key sets kept through the add and remove methods.
 * addLUPathList merges paths in later and rebuilds only the combos it has to. While the reserve
 * flag is set, the port-type update and the change message are suppressed.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrHostGroupNameComparator;
import lanvivan.sn2.controller.com.comparator.SJctrPortLunDetail_LdevComparator;
import lanvivan.sn2.controller.com.comparator.SJctrPortLunDetail_PortHgComparator;
import lanvivan.sn2.controller.com.comparator.SJctrPortLunDetail_PortHgLdevComparator;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * ポート、ホストグループ選択モデルクラス
 * レプリケーション機能　ローカルレプリケーション［スナップショット作成」ウィザード　画面　［PVOL選択］ ポート、ホストグループフィルタ具象クラス
 */
public class SJctrPortHGFilterDataModel extends SJctrSimpleDataModel{

    /** ポートフィルタコンボボックスモデルのキー */
    private final String KEY_PTFILTER = "COM_PTFILTER";

    /** ホストグループフィルタコンボボックスモデルのキー */
    private final String KEY_HGFILTER = "COM_HGFILTER";

    /** グローバルデータに設定するポート種別用のキー */
    private static final String KEY_PORTTYPE = "COM_PTTYPE";

    /** ポートフィルタ　コンボボックスモデル */
    protected SJctrComboBoxDataModel ptFilter = null;

    /** ホストグループ／iSCSIターゲットフィルタ　コンボボックスモデル */
    protected SJctrComboBoxDataModel hgFilter = null;

    /** ポートIDを一意キーにしたLUパス情報リストのMap */
    protected Map<Short, List<SJmoPortLunDetail>> portLuPathListMap = Collections.emptyMap();

    /** ポートIDを一意キーにしたポート情報リストのMap */
    protected Map<Short, SJmoPortDetail> portDtlMap = Collections.emptyMap();
    /** ポート情報蔵系リスト */
    protected List<SJmoPortDetail> portDtlList = Collections.emptyList();

    /** ポートごとのホストグループ情報 */
    protected List<SJmoPortHostGroupInfo> portHGInfoList = Collections.emptyList();

    /** ポートごとのiSCSIターゲット情報 */
    protected List<SJmoPortIscsiTargetInfo> portITInfoList = Collections.emptyList();

    /** 選択済みLDEV ID Set */
    protected Set<Integer> selectedLdevSet = Collections.emptySet();

    /** 選択対象外LDEV ID Set */
    protected Set<Integer> unDistLdevSet = Collections.emptySet();

    /** ソート：ポートID・ホストグループID・LDEV ID順 */
    protected SJctrPortLunDetail_PortHgLdevComparator LUPATH_CMP = new SJctrPortLunDetail_PortHgLdevComparator();

    /** ソート：ポートID・HG ID順 */
    protected SJctrPortLunDetail_PortHgComparator LUPATH_PTHG_CMP = new SJctrPortLunDetail_PortHgComparator();

    /** ソート：ホストグループ名順 */
    protected SJctrHostGroupNameComparator HGNAME_CMP = new SJctrHostGroupNameComparator();
    /** ソート：LDEV ID順*/
    protected SJctrPortLunDetail_LdevComparator LUPATH_LDEV_CMP = new SJctrPortLunDetail_LdevComparator();
    /**
     * Set by refHostGroupFilter to order the current port's paths by host-group name or iSCSI
     * target alias. getAvailablePathInfo sorts with it, so a port must have been selected before
     * that call.
     */
    private Comparator<SJmoPortLunDetail> LUPATH_HGNAME_CMP = null;

    /**
     * Created once by initListener, so repeated calls do not register a second listener on the
     * host-group combo.
     */
    private SJctrItemSelectListener itemSelectListener = null;

    /**
     * While true, a port selection does not write the port type into shared data and a host-group
     * selection does not fire CHG_HGFILTER. The combos are still rebuilt.
     */
    private boolean reserve = false;

    /**
     * Holds the host-group combo's selection only while addLUPathList runs, so a rebuild started
     * there reselects the same item. Otherwise it is null, and a rebuild selects the first item.
     */
    private String hgSelection = null;

    //*************************************************************
    // ホストグループフィルタの表示文字列
    //*************************************************************
    public static final short HG_ANY = -1;

    /** すべて */
    public static final String GUID_HG_ANY = "ANY";

    /**
     * イベント種別 ホストグループフィルタ選択変更
     */
    public enum CHGFILTER_MSG implements SJctrNotifyState {
        /** ホストグループフィルタ選択変更メッセージ */
        CHG_HGFILTER;
    }

    /** Utilityクラス */
    protected SJctrPortUtility portUtil = null;

    /**
     * ホストグループ名順比較
     */
    protected class luPathHGNameComparator implements Comparator<SJmoPortLunDetail>{

        /**
         * Host-group info of the selected port, keyed by host-group ID.
         */
        private Map<Short, SJmoHostGroupInfo> hgInfoMap =  Collections.emptyMap();

        public luPathHGNameComparator(Map<Short, SJmoHostGroupInfo> hgInfoMap) {
            this.hgInfoMap = hgInfoMap;
        }

        /**
         * Orders two paths by the nickname of their host group. A path whose group is missing from
         * the map gets the empty string, so it sorts before every named one. For example,
         * nicknames "db" and "app" put the "app" path first.
         */
        @Override
        public int compare(SJmoPortLunDetail luPath1, SJmoPortLunDetail luPath2) {
            String hgName1 = getHGName(luPath1);
            String hgName2 = getHGName(luPath2);

            return hgName1.compareTo(hgName2);
        }

        private String getHGName(SJmoPortLunDetail luPath){
            String ret = "";

            SJmoHostGroupInfo hgInfo = hgInfoMap.get(luPath.getSHostGroup());
            if(hgInfo != null){
                ret = hgInfo.getStrHostgroupNickName();
            }

            return ret;
        }

    }

    /**
     * iSCSIターゲットエイリアス順比較
     */
    protected class luPathITAliasComparator implements Comparator<SJmoPortLunDetail>{

        /**
         * iSCSI target info keyed by target ID. Lookups use the path's host-group ID as the key.
         */
        private Map<Short, SJmoIscsiTargetInfo> itInfoMap =  Collections.emptyMap();

        public luPathITAliasComparator(Map<Short, SJmoIscsiTargetInfo> itInfoMap) {
            this.itInfoMap = itInfoMap;
        }

        /**
         * Orders paths by iSCSI target alias in the same way. Targets missing from the map become
         * "" and sort first.
         */
        @Override
        public int compare(SJmoPortLunDetail luPath1, SJmoPortLunDetail luPath2) {
            String itAlias1 = getITAlias(luPath1);
            String itAlias2 = getITAlias(luPath2);

            return itAlias1.compareTo(itAlias2);
        }

        private String getITAlias(SJmoPortLunDetail luPath){
            String ret = "";

            SJmoIscsiTargetInfo itInfo = itInfoMap.get(luPath.getSHostGroup());
            if(itInfo != null){
                ret = itInfo.getStrIscsiTargetAlias();
            }

            return ret;
        }

    }

    /**
     * コンストラクタ
     */
    public SJctrPortHGFilterDataModel(){

        //***** ポートセレクタ
        ptFilter = new SJctrComboBoxDataModel();
        // On each port selection, records the port's type (unless reserved) and rebuilds the
        // host-group filter for that port. A deselection event does nothing.
        ptFilter.addItemSelectListener(new SJctrItemSelectListener() {

            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if(event.isSelect()){
                    //ポート種別を設定する
                    if(!reserve){
                        setSelectPortType();
                    }

                    short portId = getSelectPortId();
                    refHostGroupFilter(portId);
                }
            }
        });
        // Registered under its key so the parent model holds it as a child model; hgFilter is
        // registered the same way below.
        addDataModel(KEY_PTFILTER, ptFilter);

        //***** ホストグループフィルタ
        hgFilter = new SJctrComboBoxDataModel();
        addDataModel(KEY_HGFILTER, hgFilter);
    }

    /**
     * リストデータを初期化する
     * @param portDtlList
     * @param portHGInfoList
     * @param portITInfoList
     * @param luPathList
     */
    public void initPortHGFilter(List<SJmoPortDetail> portDtlList,
            List<SJmoPortHostGroupInfo> portHGInfoList,
            List<SJmoPortIscsiTargetInfo> portITInfoList,
            List<SJmoPortLunDetail> luPathList
            ){
        // Expects all lists to be non-null. portDtlList, portHGInfoList and portITInfoList must be
        // sorted by port, because later lookups binary-search them. Both LDEV sets and the port
        // map start empty here, so a second call discards earlier selections. portUtil is fetched
        // before makePortFilter because building the combos uses it for labels.
        this.portDtlList = portDtlList;
        this.portHGInfoList = portHGInfoList;
        this.portITInfoList = portITInfoList;
        this.selectedLdevSet = new HashSet<Integer>(portDtlList.size());
        this.unDistLdevSet = new HashSet<Integer>(portDtlList.size());
        this.portDtlMap = new HashMap<Short, SJmoPortDetail>(portDtlList.size());

        // LUパス情報リスト中のポートごとのLUパス情報リストマップの生成
        portLuPathListMap = createPortLuPathMap(portDtlList, luPathList);

        // Utilityクラスの取得
        portUtil = getComUtility().getPortUtility();

        //ポートフィルタ生成
        makePortFilter();
    }

    /**
     * ポートごとのLUパス情報リストの作成
     * @param portDtlList
     * @param luPathList
     * @return LUパス情報リストMap
     */
    protected HashMap<Short, List<SJmoPortLunDetail>> createPortLuPathMap(List<SJmoPortDetail> portDtlList,List<SJmoPortLunDetail> luPathList){
        // Groups paths by port ID into lists kept sorted by port, host group and LDEV, using
        // binary-search insertion. The first time a port is seen, its detail is looked up in the
        // sorted portDtlList and cached in portDtlMap. If the port has no detail, its empty list
        // stays in the map and that path is not added.
        HashMap<Short, List<SJmoPortLunDetail>> retMap = new HashMap<Short, List<SJmoPortLunDetail>>(SJctrPortUtility.PORT_MAX);

        SJmoPortIndex searchPort = new SJmoPortIndex();

        for(SJmoPortLunDetail luPath : luPathList){
            short portId = luPath.getSPort();

            List<SJmoPortLunDetail> list = retMap.get(portId);
            if(list == null){
                list = new ArrayList<SJmoPortLunDetail>(SJctrPortUtility.PORT_LUN_MAX);
                retMap.put(portId, list);

                // port取得
                searchPort.setSPort(portId);
                int index = Collections.binarySearch(portDtlList, searchPort);
                if(0 > index){
                    continue;
                }
                SJmoPortDetail portDtl = portDtlList.get(index);
                this.portDtlMap.put(portId, portDtl);
            }

            // A negative result encodes the insertion point as -(point+1); for example, -3 inserts
            // at index 2 and keeps the list sorted. A non-negative result means an equal entry is
            // already present, so the path is not added again.
            int index = Collections.binarySearch(list, luPath, LUPATH_CMP);
            if(0 > index){
                int insertIndex = -(index + 1);
                list.add(insertIndex, luPath);
            }
        }
        return retMap;
    }

    /**
     * ポートフィルタ生成
     */
    protected void makePortFilter(){
        makePortFilter(null);
    }
    /**
     * Rebuilds the port combo with one item per port that has LU paths. Each item uses the decimal
     * port ID as its name and the utility's display name as its label. The given selection is
     * restored if it still exists; otherwise, or when it is null, the first port is chosen.
     */
    protected void makePortFilter(String selection){
        ptFilter.clearSelection();
        ptFilter.removeAllItems();

        // Sorting the keys gives ascending port order, because HashMap key order is unspecified.
        List<Short> portIdList = new ArrayList<Short>(portLuPathListMap.keySet());
        Collections.sort(portIdList);

        for(short portId : portIdList){
            SJmoPortDetail portDtl = portDtlMap.get(portId);

            String name = Short.toString(portId);
            String label = portUtil.toPortNameDisplay(portDtl);

            ptFilter.addItem(name, label);
        }

        if(selection == null){
            ptFilter.setSelectedIndex(0);       //先頭をデフォルト選択
        }
        else{
            if(!ptFilter.setSelection(selection)){
                ptFilter.setSelectedIndex(0);
            }
        }
    }

    /**
     * ホストグループフィルタ設定
     * @param portId
     */
    protected void refHostGroupFilter(short portId){

        // Clears and refills the second combo for the given port. An "all" item named "-1" comes
        // first, then one item for each host group (or iSCSI target on an iSCSI port) that has at
        // least one LU path on this port. Groups that have paths but no info entry are left out.
        // If the port is not in the group list, the method returns with the combo empty and
        // nothing selected.
        hgFilter.clearSelection();
        hgFilter.removeAllItems();

        SJmoPortIndex searchPort = new SJmoPortIndex();
        searchPort.setSPort(portId);

        //対象ポートが変更されたときはホストグループ一覧も変更する
        SJmoPortDetail portDtl = portDtlMap.get(portId);
        // The port type decides which info list, comparator and label helper are used. Otherwise
        // both branches build the combo the same way.
        if(! SJctrPortUtility.isIscsiPort(portDtl)){

            // 対象ポートのホストグループ一覧を取得
            int index = Collections.binarySearch(portHGInfoList, searchPort);
            // This binary search relies on portHGInfoList being sorted by port.
            if(0 > index){
                return;
            }
            SJmoPortHostGroupInfo portHgInfo = portHGInfoList.get(index);

            List<SJmoHostGroupInfo> hgInfoList = new ArrayList<SJmoHostGroupInfo>(portHgInfo.getAlPortHostGroup());
            Collections.sort(hgInfoList, HGNAME_CMP);

            // ホストグループIDを一意キーにしたマップ作成
            Map<Short, SJmoHostGroupInfo> hgInfoMap = new HashMap<Short, SJmoHostGroupInfo>(hgInfoList.size());
            for(SJmoHostGroupInfo hgInfo : hgInfoList){
                short hgId = hgInfo.getSHostGroup();
                hgInfoMap.put(hgId, hgInfo);
            }

            // LUパスのホストグループ名順でのソート
            LUPATH_HGNAME_CMP = new luPathHGNameComparator(hgInfoMap);

            //対象ポートのLUパス情報を取得
            List<SJmoPortLunDetail> luPathList = new ArrayList<SJmoPortLunDetail>(portLuPathListMap.get(portId));

            Set<Short> hgIDSet = new HashSet<Short>(luPathList.size());

            Collections.sort(luPathList, LUPATH_HGNAME_CMP);

            // 切替ホストグル－プフィルタ追加：すべて
            hgFilter.addItem(Short.toString(HG_ANY), getComUtility().getGuidance(GUID_HG_ANY));  // "すべて"

            // LUパス情報からコンボボックスアイテム作成
            for(SJmoPortLunDetail luPath : luPathList){
                short hgId = luPath.getSHostGroup();

                // Set.add returns false for an ID already seen, so each group appears once however
                // many paths it has. For example, paths in groups 3, 3 and 7 give the items "3"
                // and "7".
                if(hgIDSet.add(hgId)){  // ホストグループIDの重複の排除
                    SJmoHostGroupInfo hgInfo = hgInfoMap.get(hgId);
                    if(hgInfo == null){
                        continue;
                    }
                    String name = Short.toString(hgId);
                    String label = portUtil.toHostGroupNameDisplay(hgInfo);

                    hgFilter.addItem(name, label);
                }
            }
        }
        else{
            // 対象ポートのiSCSIターゲット一覧を取得
            int index = Collections.binarySearch(portITInfoList, searchPort);
            if(0 > index){
                return;
            }
            SJmoPortIscsiTargetInfo portItInfo = portITInfoList.get(index);

            List<SJmoIscsiTargetInfo> itInfoList = new ArrayList<SJmoIscsiTargetInfo>(portItInfo.getAlPortIscsiTarget());
            Collections.sort(itInfoList, HGNAME_CMP);

            // ターゲットIDを一意キーにしたマップ作成
            Map<Short, SJmoIscsiTargetInfo> itInfoMap = new HashMap<Short, SJmoIscsiTargetInfo>(itInfoList.size());
            for(SJmoIscsiTargetInfo itInfo : itInfoList){
                short itId = itInfo.getSIscsiTarget();
                itInfoMap.put(itId, itInfo);
            }

            // LUパスのターゲットエイリアス順でのソート
            LUPATH_HGNAME_CMP = new luPathITAliasComparator(itInfoMap);

            //対象ポートのLUパス情報を取得
            List<SJmoPortLunDetail> luPathList = new ArrayList<SJmoPortLunDetail>(portLuPathListMap.get(portId));

            Set<Short> hgIDSet = new HashSet<Short>(luPathList.size());

            Collections.sort(luPathList, LUPATH_HGNAME_CMP);

            // 切替ホストグル－プフィルタ追加：すべて
            hgFilter.addItem(Short.toString(HG_ANY), getComUtility().getGuidance(GUID_HG_ANY));  // "すべて"

            // LUパス情報からコンボボックスアイテム作成
            for(SJmoPortLunDetail luPath : luPathList){
                short hgId = luPath.getSHostGroup();

                if(hgIDSet.add(hgId)){  // ターゲットIDの重複の排除
                    SJmoIscsiTargetInfo itInfo = itInfoMap.get(hgId);
                    if(itInfo == null){
                        continue;
                    }
                    String name = Short.toString(hgId);
                    String label = portUtil.toIscsiTargetAliasDisplay(itInfo);

                    hgFilter.addItem(name, label);
                }
            }
        }

        // hgSelection is non-null only inside addLUPathList, which lets a rebuild keep the user's
        // group. If that group is gone, the first item ("all") is chosen.
        if(hgSelection != null){
            if(!hgFilter.setSelection(hgSelection)){
                hgFilter.setSelectedIndex(0);       //先頭をデフォルト選択
            }
        }
        else{
            hgFilter.setSelectedIndex(0);       //先頭をデフォルト選択
        }

    }

    /**
     * 選択中のポートIDを取得
     * @return 選択中のポートID（未選択時は-1）
     */
    public short getSelectPortId(){
        // Item names are port IDs written as decimal strings, so parsing the name gives the ID
        // back. -1 means no port is selected.
        short ret = -1;
        String selection = ptFilter.getSelection();
        if((selection != null) && selection.length() > 0){
            ret = Short.valueOf(selection);
        }
        return ret;
    }

    /**
     * 選択中のホストグループIDを取得
     * @return 選択中のホストグループID（未選択時は-1）
     */
    public short getSelectHGId(){
        // The "all" item is named "-1", so this returns HG_ANY both for "all" and for no
        // selection. getAvailablePathInfo treats both cases as "no group filter".
        short ret = -1;
        String selection = hgFilter.getSelection();
        if((selection != null) && selection.length() > 0){
            ret = Short.valueOf(selection);
        }
        return ret;
    }

    /**
     * 選択中のポート・ホストグループIDの配下の利用可能LDEV一覧リストを取得
     * @return 対象となるLDEV情報リスト
     */
    public List<SJmoPortLunDetail> getAvailablePathInfo(){

        // Copies the selected port's paths and keeps those in the selected group, or in any group.
        // It drops LDEVs found in the selected or excluded sets and keeps one path per LDEV key.
        // Sorting by group name first decides which path survives when "all" is chosen: LDEV 10 in
        // groups "b" and "a" keeps its "a" path. The result is then sorted by LDEV ID. An unknown
        // port, or no selected port, gives an empty list.
        List<SJmoPortLunDetail> retList = null;

        //コンボボックスからポートIDを取得する
        short portId = getSelectPortId();

        //選択中ポートIDに属するLUパス情報を取得する
        List<SJmoPortLunDetail> portPathList = portLuPathListMap.get(portId);
        if(portPathList == null){
            return new ArrayList<SJmoPortLunDetail>();
        }
        List<SJmoPortLunDetail> pathList = new ArrayList<SJmoPortLunDetail>(portPathList);

        retList = new ArrayList<SJmoPortLunDetail>(pathList.size()); 

        // LDEV情報の利用可否判別　ループ
        Collections.sort(pathList, LUPATH_HGNAME_CMP);
        short selectHgId = getSelectHGId();
        Set<Integer> ldevIdSet = new HashSet<Integer>(pathList.size());
        for(SJmoPortLunDetail luPath : pathList){

            // ホストグループIDで絞り込み
            if(selectHgId != HG_ANY){
                short hgId = luPath.getSHostGroup();
                if(selectHgId != hgId){
                    continue;
                }
            }

            // 選択済み外LDEVのみ
            int ldevKey = SJctrReplicationUtility.getLdevIndexKey(luPath);
            if(selectedLdevSet.contains(ldevKey)){
                continue;
            }

            // 選択対象外
            if(unDistLdevSet.contains(ldevKey)){
                continue;
            }

            // LDEV IDの重複の排除
            if(ldevIdSet.add(ldevKey)){
                retList.add(luPath);
            }
        }

        // LDEV ID順にソート
        Collections.sort(retList, LUPATH_LDEV_CMP);
        return retList;
    }

    /**
     * LUパス情報リスト追加処理
     * @param addPathList
     */
    public void addLUPathList(List<SJmoPortLunDetail> addPathList){
        // Merges new paths into the sorted per-port lists, then rebuilds only what changed. A new
        // port rebuilds the port combo; a new port/group pair rebuilds the group combo; otherwise
        // the group selection is just reapplied. Adding a path that is already present removes its
        // LDEV from the excluded set, so it can be selected again. initPortHGFilter must have run
        // first, since it installs the mutable map and portUtil.
        boolean addPort = false;
        boolean addHg = false;

        SJmoPortIndex portIndex = new SJmoPortIndex();
        for(SJmoPortLunDetail addPath : addPathList){

            short portId = addPath.getSPort();

            List<SJmoPortLunDetail> pathList = portLuPathListMap.get(portId);

            if(pathList == null){
                pathList = new ArrayList<SJmoPortLunDetail>(SJctrPortUtility.PORT_LUN_MAX);
                portLuPathListMap.put(portId, pathList);

                // port取得
                portIndex.setSPort(portId);
                int index = Collections.binarySearch(portDtlList, portIndex);
                if(0 > index){
                    continue;
                }
                SJmoPortDetail portDtl = portDtlList.get(index);
                portDtlMap.put(portId, portDtl);
                addPort = true;
            }

            // This check runs before insertion: a miss under the port/group comparator means the
            // port had no path in this group yet. The list's port/group/LDEV order agrees with
            // this coarser comparator, so the search is valid.
            if(Collections.binarySearch(pathList, addPath, LUPATH_PTHG_CMP) < 0){
                addHg = true;
            }

            int index = Collections.binarySearch(pathList, addPath, LUPATH_CMP);
            if(0 > index){
                int insertIndex = -(index + 1);
                pathList.add(insertIndex, addPath);
            }else{
                removeUndispLdev(addPath);
            }
        }

        // Saved so that refHostGroupFilter reselects the same group. It is cleared at the end so
        // that later rebuilds fall back to the first item.
        hgSelection = hgFilter.getSelection();

        // コンボボックス生成
        if(addPort){
            String selection = ptFilter.getSelection();
            makePortFilter(selection);
        }else if(addHg){
            short portId = getSelectPortId();
            refHostGroupFilter(portId);
        }else{
            // No combo was rebuilt, so the saved group selection is applied again as it was.
            hgFilter.clearSelection();
            hgFilter.setSelection(hgSelection);
        }
        hgSelection = null;
    }

    /**
     * 選択済みLDEVListへの追加を行う
     * @param luPath　追加対象のLUパス情報
     */
    public void addSelectedLdev(SJmoPortLunDetail luPath){

        // ID管理への追加
        int ldevKey = SJctrReplicationUtility.getLdevIndexKey(luPath);
        // The key comes from getLdevIndexKey, so all paths with the same key share one entry and
        // adding twice changes nothing. getAvailablePathInfo then hides every path with that key.
        this.selectedLdevSet.add(ldevKey);

    }
    /**
     * 選択済みLDEVListへの追加を行う
     * @param luPathList　追加対象のLUパス情報リスト
     */
    public void addSelectedLdev(List<SJmoPortLunDetail> luPathList){
        for(SJmoPortLunDetail luPath : luPathList){
            addSelectedLdev(luPath);
        }
    }

    /**
     * 選択済みLDEVListへから削除を行う
     * @param luPath　削除対象のLUパス情報
     */
    public void removeSelectedLdev(SJmoPortLunDetail luPath){

        // ID管理からの削除
        int ldevKey = SJctrReplicationUtility.getLdevIndexKey(luPath);
        // Removing a key that is not in the set has no effect. The LDEV becomes available again
        // unless it is also in the excluded set.
        this.selectedLdevSet.remove(ldevKey);

    }

    /**
     * 選択対象外LDEVリストへの追加を行う
     * @param luPath　追加対象のLUパス情報
     */
    public void addUndispLdev(SJmoPortLunDetail luPath){
        // ID管理
        int ldevKey = SJctrReplicationUtility.getLdevIndexKey(luPath);
        // getAvailablePathInfo hides excluded keys regardless of the selected set. addLUPathList
        // removes a key again when one of its paths is re-added.
        unDistLdevSet.add(ldevKey);
    }

    /**
     * 選択対象外LDEVリストからの削除を行う
     * @param luPath　削除対象のLUパス情報
     */
    public void removeUndispLdev(SJmoPortLunDetail luPath){
        // ID管理
        int ldevKey = SJctrReplicationUtility.getLdevIndexKey(luPath);
        unDistLdevSet.remove(ldevKey);
    }

    /**
     * グローバルデータにポートの種別をセットする
     */
    private void setSelectPortType(){
        //コンボボックスからポートIDを取得する
        short portId = getSelectPortId();

        //選択中ポートIDのポート詳細を取得する
        SJmoPortDetail portDtl = portDtlMap.get(portId);
        if(portDtl != null){
            // The port-kind byte is stored as a decimal string under KEY_PORTTYPE in the shared
            // manage data, and setDirty marks the model as changed. Nothing is written when the
            // port has no cached detail, for example when no port is selected (ID -1).
            byte portKind = portDtl.getByPortKindNo();
            String strPortKind = SJctrComUtility.toDecString(portKind);
            //ポートの情報をグローバルデータに設定する
            this.getManageData().setData(KEY_PORTTYPE, strPortKind);
            setDirty();
        }
    }

    /**
     * デフォルトの選択処理を行う。
     */
    public void setDefaultSelection(){
        // Puts the port combo back on its first port.
        ptFilter.clearSelection();   // 選択をクリア
        ptFilter.setSelectedIndex(0);     // 先頭をデフォルト選択
    }

    /**
     * While the flag is true, later selections do not update the port type and do not fire
     * CHG_HGFILTER until it is set back to false.
     */
    public void setReserve(boolean flg){
        reserve = flg;
    }

    /**
     * Can be called more than once; only the first call registers the listener. On each host-group
     * selection, the listener fires CHG_HGFILTER unless reserve is set.
     */
    public void initListener(){
        if(itemSelectListener == null){
            itemSelectListener = new SJctrItemSelectListener() {

                @Override
                public void selectChanged(SJctrItemSelectEvent<?> event) {
                    if(event.isSelect()){
                        if(!reserve){
                            fireMessageEvent(CHGFILTER_MSG.CHG_HGFILTER);
                        }
                    }
                }
            };
            hgFilter.addItemSelectListener(itemSelectListener);
        }
    }
}
