/*
 * Table model for a volume selection dialog that lists candidate LDEVs still free to pick.
 * initTable defines the columns, each reading from an LDEV detail. getBasicDataList copies the
 * dialog controller's candidate cache, sets the open and mainframe volume flags from it, and
 * removes every entry that also appears in the cached list of already selected volumes. Model
 * filters are an empty list and the range is null.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCacheModeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrDriveTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgColumnFromLdevDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrAvailableTableModel extends SJctrTableDataModel {

	// 空きVOL列を設定
	@Override
	public void initTable() {

		addColumn(new SJctrLdevIdColumnFromLdevDetail("COM_COL_LDEVID")) ;
		addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME")) ;
		addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP")) ;
		addColumn(new SJctrArrayGroupFromLdevDetailColumn("COM_COL_ARYGRP")) ;
		addColumn(new SJctrRaidLevelFromLdevDetailColumn("COM_COL_RAIDLEV")) ;
		addColumn(new SJctrDriveTypeFromLdevDetailColumn("COM_COL_DRIVETYPE")) ;
		SJctrEmulationTypeFromLdevDetailColumn emuTypeCulm = new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE");
		// Under HM the emulation type column is marked unsupported but is still added, so column
		// positions stay the same.
		if(SJctrDataController.isHM()){
			emuTypeCulm.setSupportColumn(false);
		}
		addColumn(emuTypeCulm) ;
		addColumn(new SJctrVolumeTypeFromLdevDetailColumn("COM_COL_VOLTYPE")) ;
		addColumn(new SJctrCacheModeFromLdevDetailColumn("COM_COL_CACHEMODE")) ;
		addColumn(new SJctrRsgColumnFromLdevDetail("COM_COL_RSG")) ;
	}

	// 選択されたVOL以外を表示対象とする。
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		SJctrSelectPoolVolDialogDC poolVolDialogDC = null ;
		List basicDataList = null ;
		List selPoolVolList = null ;
		SJmoLdevDetail basicData = null ;
		
		// Capacity display is always turned on; only the two volume-type flags depend on the data.
		boolean bCapacityFlg = true ;
		boolean bMFFlg = false ;
		boolean bOpenFlg = false ;
		int 	iCnt = 0 ;
		int 	iIndex = 0 ;
		int 	iCount = 0 ;
		
		//設定された候補LDEV一覧を取得し処理に用いる
		poolVolDialogDC = (SJctrSelectPoolVolDialogDC) getDataController() ;
		basicDataList = poolVolDialogDC.getCache("KEY_SEL_POOLVOL_CAND") ;
		
		if(basicDataList == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "getBasicDataList", "basicDataList Error") ;

			SJctrPoolUtility.SJctrErrorDialog(107007) ;
		}
		// The candidate list is copied so the removals below do not change the list held in the
		// controller's cache.
		basicDataList = new ArrayList(basicDataList) ;
		
		// A list with both open and mainframe volumes sets both flags, and a volume that is
		// neither sets none.
		for (int iChkCnt = 0;iChkCnt < basicDataList.size(); iChkCnt++){
			SJmoLdevDetail ldDtl =(SJmoLdevDetail)basicDataList.get(iChkCnt);
			//選択したデータがOPENかMFか確認する
			if(SJctrLdevUtility.isOpenVolume(ldDtl)) {
			bOpenFlg = true;
			}else if(SJctrLdevUtility.isMFVolume(ldDtl)) {
			bMFFlg = true;
			}
		} 
		// 容量フラグ
		setCapacityFlg(bCapacityFlg);
		// オープンボリュームフラグ設定
		setOpenVolumeFlg(bOpenFlg);
		// MFボリュームフラグ設定
		setMainframeVolumeFlg(bMFFlg);
		
		//選択されたLDEV一覧を取得し処理に用いる
		selPoolVolList = new ArrayList<SJmoLdevDetail>(poolVolDialogDC.getCache("KEY_CLASS_SELECT_POOLVOL"));
		// Collections.binarySearch needs the list sorted by the elements' natural order, otherwise
		// its results are undefined.
		Collections.sort(selPoolVolList);
		
		//Available一覧から、選択されたLDEVを除く処理を行う	
		for(iCnt=0;iCnt<basicDataList.size() && iCount < selPoolVolList.size(); iCnt++) {
			basicData = (SJmoLdevDetail)basicDataList.get(iCnt);
			iIndex = Collections.binarySearch(selPoolVolList, basicData);
			if(iIndex >= 0) {
				// Removing shifts the later entries down one place, so iCnt is stepped back to
				// test the entry that now sits at this index. Example: candidates A,B,C,D with B,C
				// selected: B is removed at index 1, C moves to index 1 and is removed too,
				// leaving A,D with iCount at 2.
				basicDataList.remove(iCnt);
				iCount++;
				iCnt--;
			}
		}
		
		return basicDataList ;
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// An empty filter list adds no search terms for any kind class.
		List<SJmoSearchTerm_IF> arList = new ArrayList<SJmoSearchTerm_IF>() ;
		return arList ;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	@Override
	protected void makeCapacityUnitInfo() {
		
	}

}
