/*
 * Builds the request that assigns remote command devices to journal group mirrors. setApplyData
 * must run first: it copies the mirror list, journal group and journal type from the confirm data
 * into fields. getSetList then turns each mirror into one path entry and wraps them all in a
 * single HURsetUCPaths. getOperation and getRcmdDev decide for each mirror whether a device is
 * added, reading the command device from the journal group when the mirror status is 0 and from
 * the mirror otherwise.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignrcmddevs;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.HURset1UCPath;
import lanvivan.serverux.dataimpl.HURsetUCPaths;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationMirrorBaseAC;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrAssignRCmdDevAC extends SJctrOperationMirrorBaseAC {

    /**
     * シリアルバージョンID
     */
    private static final long serialVersionUID = -8512896985187200068L;

    protected SJmoUniversalReplicatorJnlGrp jnlGrpInfo = new SJmoUniversalReplicatorJnlGrp();

    /**
     * 確認データから設定対象の情報を取り込む
     */
    public void setApplyData(SJctrAssignRCmdDevConfirmData confirmData) {
        applyInfo = confirmData.getMirrorsInfo();
        jnlGrpInfo = confirmData.getJnlGrpInfo();
        jnlType = confirmData.getJnlType();
    }

    @Override
    public ArrayList<?> getSetList() {
        ArrayList<?> applyList = null;
        //ミラー単位
        ArrayList<HURset1UCPath> applyListSingleData = new ArrayList<HURset1UCPath>(1);
        //ミラー全体
        HURsetUCPaths applyAllData = new HURsetUCPaths();
        //対象全体
        ArrayList<HURsetUCPaths> applyAllDataList = new ArrayList<HURsetUCPaths>(applyInfo.size());

        for (SJmoUniversalReplicatorJnlGrpMirror mirrorInfo : applyInfo) {
            HURset1UCPath applyData = new HURset1UCPath();
            if (null != mirrorInfo) {
                applyData.operation = getOperation(mirrorInfo);
                applyData.ldkc = jnlGrpInfo.getLdkc();
                applyData.jnlg = jnlGrpInfo.getIJnlGroupId();
                // The index of the group's first journal volume is used for every mirror; an empty
                // journal volume list makes get(0) throw IndexOutOfBoundsException.
                applyData.culdev = jnlGrpInfo.getJnlVols().get(0).getIndex();
                applyData.mirrorID = mirrorInfo.getMirrorId();
                // Operation 1 means a command device was found, so only then is rcmdDev filled;
                // for operation 2 it is not set here.
                if (applyData.operation == 1) {
                	//新規追加の場合のみ
                	applyData.rcmdDev = getRcmdDev(mirrorInfo);
                }
                //設定データへ追加
                applyListSingleData.add(applyData);
            } else {
                // Null mirror entries are logged and skipped, so the output can hold fewer paths
                // than applyInfo has entries.
                SJctrLogUty.info(title, "getSetList", "mirrorInfo is null.");
            }
        }

        //ミラー全体設定
        applyAllData.ucPathInfo = applyListSingleData;
        applyAllData.flag = jnlType;
        // The returned list holds exactly one HURsetUCPaths, even when every mirror was null and
        // ucPathInfo is empty.
        applyAllDataList.add(applyAllData);
        applyList = applyAllDataList;

        return applyList;
    }

    /**
     * A status of 0 takes the device from the journal group's TC value, and any other status takes
     * it from the mirror itself.
     */
    private int getRcmdDev(SJmoUniversalReplicatorJnlGrpMirror mirrorInfo) {
    	int rtn = -1;
        if (0 == mirrorInfo.getStatus()) {
            //ジャーナルグループから取得する
        	rtn = jnlGrpInfo.getRcmdDevForTC();
        } else {
        	rtn = mirrorInfo.getRcmdDev();
        }
    	return rtn;
    }

    /**
     * @param mirrorInfo
     */
    private int getOperation(SJmoUniversalReplicatorJnlGrpMirror mirrorInfo) {
        int rtn = -1;
        int rcmdDev = getRcmdDev(mirrorInfo);
        // Example: if getRcmdDev returns -1 the operation is 2; if it returns 5 the operation is
        // 1, and getSetList then calls getRcmdDev again to fill rcmdDev.
        if (-1 == rcmdDev) {
            // 未設定の場合
            rtn = 2;
        } else {
            rtn = 1;
        }
        return rtn;
    }

}
