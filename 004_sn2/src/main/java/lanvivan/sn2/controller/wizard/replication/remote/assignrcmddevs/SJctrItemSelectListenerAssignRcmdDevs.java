/*
 * Opens the remote command device assignment sub-wizard when a row is selected in the mirror
 * table. On a select event it reads the selected rows of the COM_TABLE model and checks that at
 * least one mirror is selected and that all selected mirrors share one journal. If a check fails,
 * it logs and throws an SJcException built from SJctrError. Otherwise it fires a MAKE_WIZARD
 * message from the event source, carrying the sub-wizard class and the selection under
 * KEY_SELECTED_MIRROR.
 */
package lanvivan.sn2.controller.wizard.replication.remote.assignrcmddevs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrItemSelectListenerAssignRcmdDevs implements
                SJctrItemSelectListener {

	@Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {

		// Deselect events do nothing.
		if (event.isSelect()) {
            // データ・コントローラの制御をするオペレーション・コントローラの参照を受け取る。
            SJctrDataController dc = event.getSource().getDataController();
            SJctrUserController uc = dc.getOwner();

            ArrayList<Object> param = new ArrayList<Object>();
            Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

            //ミラーテーブルデータを取得
            SJctrTableDataModel mirrorsTopTable =  (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
            // A missing table model is logged through the owning user controller and raised as
            // error 210/22/107001, the same code used for an empty selection.
            if (null == mirrorsTopTable) {
                uc.getLogUty().putlog("selectChanged",  "TopTableModel is null.");
                SJctrError err = new SJctrError(210, 22, 107001);
                SJcException exp = err.createException();
                throw exp;
            }
            List<?> selectedMirrorsList = new ArrayList<>();
            selectedMirrorsList = mirrorsTopTable.getSelectedRowData();
            // A null or an empty selection stops here, before any message is fired.
            if (null == selectedMirrorsList || selectedMirrorsList.size() == 0) {
                uc.getLogUty().putlog("selectChanged", "Selected mirros table data is invalid.");
                SJctrError err = new SJctrError(210, 22, 107001);
                SJcException exp = err.createException();
                throw exp;
            }

            //選択されたミラーが同一ジャーナルに割り当てられていることを確認
            boolean jnlMulti = SJctrRemoteReplicationUtility.checkSelectedMirrorListAssignMultiJnl((List) selectedMirrorsList);
            if (!jnlMulti) {
                uc.getLogUty().putlog("selectChanged", "Selected Mirrors are not assign same JournalID.");
                SJctrError err = new SJctrError(210, 22, 206069);
                SJcException exp = err.createException();
                throw exp;
            }
            paramMap.put(
            		"KEY_SELECTED_MIRROR",
            		selectedMirrorsList);

            //リモートコマンドデバイス割り当てサブウィザードへ
            param.add(SJctrAssignRCmdDevSubWizard.class);
            // The parameter list holds the sub-wizard class first and the parameter map second.
            param.add(paramMap);
            event.getSource().fireMessageEvent(
            		SJctrDataController.NOTIFY_STATE.MAKE_WIZARD,
                    param);
        }

	}

}
