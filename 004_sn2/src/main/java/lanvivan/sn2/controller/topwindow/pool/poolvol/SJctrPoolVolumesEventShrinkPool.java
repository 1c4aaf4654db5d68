/*
 * Handles the shrink-pool request raised from the pool volumes menu. It packs the display id, the
 * selected pool id and the pool-volume info of each selected table row into a map, then creates
 * the shrink-pool sub-wizard from that map. It reads the pool summary before showing the wizard:
 * if the summary is missing or of another type, an error dialog is shown and the wizard is never
 * displayed. For one combination of pool kind and control flags, a warning dialog is queued first
 * and the wizard only follows from its OK button. Otherwise the wizard is queued at once.
 */
package lanvivan.sn2.controller.topwindow.pool.poolvol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.pool.shrinkpool.SJctrShrinkPoolSubWizard;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;
import lanvivan.sn2.model.data.group.SJmoPoolVolInfo;

public class SJctrPoolVolumesEventShrinkPool
    implements SJctrMessageEventListener {

	/** Data Controller for Pool and Volume. */
	private SJctrPoolVolumesDC m_dataCtr = null;

	/**
	 * Constructor.
	 * @param dataCtr Data Controller for Pool and Volume.
	 */
	public SJctrPoolVolumesEventShrinkPool(SJctrPoolVolumesDC dataCtr) {
		// The controller is kept for the handler's whole life. Every table, summary and display
		// call below goes through it.
		m_dataCtr = dataCtr;
	}

	/**
	 * Do action.
	 * @param event .
	 * @param dstModel .
	 */
	@Override
	public void doMessageAction(SJctrMessageEvent event,
	    SJctrDataObjectModel<?> dstModel) {

		//-----------------------------------------------
		//Register.
		//1.Pool object disp id.
		//2.Selected pool index.
		//3.Selected pool volume index.
		//-----------------------------------------------
		ArrayList dispId = new ArrayList();
		SJctrPoolVolumesDC dataCtr = m_dataCtr;
		// The display-id list always has one element, DISP_ID, which is 2306.
		Integer iDisp = new Integer(SJctrPoolVolumesDC.DISP_ID);
		dispId.add(iDisp);
		//-----------------------------------------------
		//Selected pool index.
		//-----------------------------------------------
		int iPoolID = m_dataCtr.getSelectPool();
		SJmoPoolDetail poolDtl = new SJmoPoolDetail();
		poolDtl.setPoolId(iPoolID);
		ArrayList<Object> poolIdxList = new ArrayList<Object>();
		poolIdxList.add(poolDtl);
		//-----------------------------------------------
		// Get data from table model.
		//-----------------------------------------------
		// Get selected row data.
		SJctrPoolVolumesDC tableDataCtr = this.m_dataCtr;
		SJctrPoolVolumesDC selectDataCtr = this.m_dataCtr;
		SJctrPoolVolumesTableModel tableModel =
		(SJctrPoolVolumesTableModel)
		tableDataCtr.getDataObjectModel(
		SJctrPoolVolumesDC.KEY_TABLE);
		// Selected rows come back in selection order. Each row must be an SJctrPoolLdevDetail,
		// because the rows are cast to that type below.
		List<Object> selectData = tableModel.getSelectedRowDataOrder();
		SJctrPoolVolumesDC orderDataCtr = m_dataCtr;

		// With no selection the handler only logs. No wizard, warning or error dialog appears.
		if (0 == selectData.size()) {
			m_dataCtr.getLogUty().putlog(
			"doMessageAction", "Not selected");
		} else {

			//-----------------------------------------------
			//Selected pool volume index.
			//-----------------------------------------------
			// Create volume index list.
			ArrayList<Object> poolVolIdxList =
			new ArrayList<Object>(selectData.size());
			// One entry per selected row, in the same order: three selected rows give a list of
			// three SJmoPoolVolInfo.
			for (int iListCnt = 0; iListCnt < selectData.size();
				iListCnt++) {
			SJctrPoolLdevDetail poolldevDtl =
			(SJctrPoolLdevDetail) selectData.get(iListCnt);
			SJmoPoolVolInfo poolVolInf = poolldevDtl.getPoolVolInfo();
			poolVolIdxList.add(poolVolInf);
			}
			Map<String, List<?>> dataMap = new HashMap<String, List<?>>();
			SJctrPoolVolumesDC mapDataCtr = m_dataCtr;
			dataMap.put(SJctrPoolVolumesDC.KEY_CLASS_DISPID, dispId);
			SJctrPoolVolumesDC indexDataCtr = m_dataCtr;
			dataMap.put(SJctrPoolVolumesDC.KEY_CLASS_POOL_INDEX, poolIdxList);
			SJctrPoolVolumesDC poolVolDataCtr = m_dataCtr;
			dataMap.put(SJctrPoolVolumesDC.KEY_CLASS_POOLVOL_INDEX, poolVolIdxList);
			// Create Dataobject
			SJctrRelatedDispDataObject spSubWizard = this.m_dataCtr
			.createWizard(
			SJctrShrinkPoolSubWizard.class,
			dataMap);
			//-----------------------------------------------
			// 工程中Pool判定処理
			//-----------------------------------------------
			// PoolLdevDetail.getPooldetail取得
			SJctrPoolLdevDetail poolLdevDtl =
			(SJctrPoolLdevDetail) selectData.get(0);
			SJmoPoolDetail selectPoolDtl = poolLdevDtl.getPoolDetail();
			// PoolSummaryInfo取得
			SJctrPoolVolumesDC summaryDataCtr = m_dataCtr;
			SJctrPoolVolumesDC lastDataCtr = m_dataCtr;
			// The summary model is looked up by the literal key COM_SUMMARY and cast. A model of
			// any other type stored there throws ClassCastException.
			SJctrPLSummaryModel summary =
			(SJctrPLSummaryModel)
			summaryDataCtr.getDataObjectModel(
			"COM_SUMMARY");
			List<?> poolSummaryList =
			summary.getBasicDataList(SJctrPoolUtility.KEY_CLASS_POOL_SUMMARY);
			// A null or empty summary list stops the action with an error dialog, so neither the
			// warning nor the wizard appears.
			if (poolSummaryList == null || poolSummaryList.isEmpty()) {
				SJctrLogUty.warn(getClass().getSimpleName(),
				    "doMessageAction", "poolSummaryInfo notFound");
				SJctrPoolUtility.SJctrErrorDialog(
				    107007);
				return;
			}
			Object obj = poolSummaryList.get(0);
			// Only the first element of the summary list is checked and used.
			if (!(obj instanceof SJmoPoolSummary)) {
				SJctrLogUty.warn(getClass().getSimpleName(),
				    "checkConstructData", "poolSummaryInfo notFound");
				SJctrPoolUtility.SJctrErrorDialog(
				    107007);
				return;
			}
			SJmoPoolSummary poolSummaryInfo = (SJmoPoolSummary) obj;
			// Show a warning first; the wizard opens after OK
			if (selectPoolDtl.getPoolKind() ==
			    2 &&
				((selectPoolDtl.getITierControlInfo() & 0x80) !=
				0 ||
					poolSummaryInfo.chkBPoolControl(
					    1073741824))) {
				// A final copy is needed so the anonymous OK listener can capture the wizard.
				final SJctrRelatedDispDataObject spShrinkSubWizard = spSubWizard;
				m_dataCtr.getPoolUtilityFromPLPVol();
				SJcMessage msg = SJctrPoolUtility.getWarningMsg(
				    31,
				    22,
				    106139);
				SJctrRelatedDispDataObject related = tableModel
				.getDataController().createMsgDialog(msg);
				SJctrUserController uc = tableModel.getDataController()
				.getOwner();
				// The dialog's own controller is looked up through the owning user controller, so
				// the button can be attached to the dialog that was just created.
				SJctrMessageDataController msgDC =
				(SJctrMessageDataController) uc.getDataController(related);
				// Only the OK button gets a listener here. The wizard is queued from its
				// selectChanged and never before.
				msgDC.addButton(SJctrMessageDataController.MD_OK,
				new SJctrItemSelectListener() {
				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event1) {
				m_dataCtr.addUpdateDispFromPLPVol(spShrinkSubWizard);
				}
				});
				// Only the warning dialog is queued now; the wizard waits for OK.
				m_dataCtr.addUpdateDispFromPLPVol(related);
			} else {
				// No warning applies, so the wizard is queued directly.
				m_dataCtr.addUpdateDispFromPLPVol(spSubWizard);
			}
		}
	}

}
