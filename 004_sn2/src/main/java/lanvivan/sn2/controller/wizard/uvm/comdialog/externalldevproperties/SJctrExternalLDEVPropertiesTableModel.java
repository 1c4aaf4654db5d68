/*
 * Holds the rows of an external LDEV properties table, taking them from a list passed in through
 * setBasicDataList instead of fetching them by filter or range. A private marker class serves as
 * the primary class, so a request for it, or for a supertype, returns the stored list. If no list
 * was stored, an empty one is created on the first request. makeCapacityUnitInfo scans the same
 * list to tell the model whether open or mainframe volumes are present, and initTable defines nine
 * columns. Rows and capacity flags reflect only what setBasicDataList stored before they are read.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.externalldevproperties;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrSSIDColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgColumnFromLdevDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrMPBladeIDColumnFromLdevDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrExternalLDEVPropertiesTableModel extends SJctrTableDataModel {

	/**
	 * An empty type used only as a token: it is the primary class and the match in
	 * getBasicDataList.
	 */
	private class TableKeyMarker{};
	/*----------------
	 * TableKey
	 *----------------*/
	private List<?> basicDataList = null;
	/**
	 * Column keys passed to the columns created in initTable.
	 */
	public static final String KEY_LDEVID	= "COM_COL_LDEVID";
	public static final String KEY_LDEVNAME	= "COM_COL_LDEVNAME";
	public static final String KEY_ARYGRP	= "COM_COL_ARYGRP";
	public static final String KEY_EMUTYPE	= "COM_COL_EMUTYPE";
	public static final String KEY_LDEVCAP 	= "COM_COL_LDEVCAP";
	public static final String KEY_SSID 	= "COM_COL_SSID";
	public static final String KEY_COL_MPPKG	= "COM_COL_MPPKG";
	public static final String KEY_RSG	= "COM_COL_RSG";
	public static final String KEY_COL_VSS		= "COM_COL_VSS";
	public static final String KEY_VSS_MODEL_SN	= "COM_COL_V_STORAGE_SYSTEM";

	/**
	 * コンストラクタです
	 */
	public SJctrExternalLDEVPropertiesTableModel() {
		this.initDataModel();

	}

	/**
	 * DataModelを初期化します。
	 */
	private void initDataModel() {

	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		List<?> retList = null;
		// The match succeeds for the marker class or any supertype of it, such as Object.class.
		if (cls.isAssignableFrom(TableKeyMarker.class)) {
			// An empty list is created lazily so callers always receive a non-null list, and the
			// same instance is returned until setBasicDataList replaces it.
			if (this.basicDataList == null)
				this.basicDataList = new ArrayList<Object>();
			retList = this.basicDataList;
		}
		else {
			retList = super.getBasicDataList(cls);
		}
		return retList;
	}

	/**
	 * The reference is stored as given; passing null makes the next read create a fresh empty
	 * list.
	 */
	public void setBasicDataList(List<?> basicDataList) {
		this.basicDataList = basicDataList;
	}

	/**
	 *   Modelにモデルフィルタを生成します。
	 * @return List<SJmoSearchTerm_IF> SJmoSearchTerm_IFリスト
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// An empty list means the model applies no search terms.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	/**
	 * ModelにModelRangeを生成します。
	 * @param kindClass kind
	 * @return SJmoGetRange_IF
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// Every kind class gets a null range.
		return null;
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see
	 * lanvivan.sn2.controller.com.model.SJctrTableDataModel#makeCapacityUnitInfo()
	 */
	@Override
	protected void makeCapacityUnitInfo() {
		SJctrComCVSUtility cvsUtil =
			this.getComUtility().getCVSUtility();

		boolean openFlg = false;
		boolean mfFlg = false;

		// A null list leaves both flags false; entries must be SJmoLdevDetail.
		if (basicDataList != null) {
			for (Object basicData : this.basicDataList) {
				SJmoLdevDetail ldevDtl = (SJmoLdevDetail)basicData;
				// The emulation type is mapped to its name and then to a flag; a flag of 3 counts
				// as open and any other value counts as mainframe.
				byte emuflg = (byte)cvsUtil.getEmuFlg(cvsUtil.getEmulationTypeName(ldevDtl.getIEmulationType()));
				if(emuflg == 3) {
					openFlg = true;
				} else {
					mfFlg = true;
				}
				// The scan stops once both kinds have been seen; for example, with open,
				// mainframe, open it stops after the second entry.
				if (openFlg == true && mfFlg == true) { break;}
			}
		}
		// FlgをModelに設定
		this.setCapacityFlg(true);
		this.setOpenVolumeFlg(openFlg);
		this.setMainframeVolumeFlg(mfFlg);
	}



	@Override
	protected void initTable() {
		// LDEV ID
		this.addColumn(new SJctrLdevIdFromLdevDetailColumn(KEY_LDEVID));
		// LDEVName
		this.addColumn(new SJctrLdevNameFromLdevDetailColumn(KEY_LDEVNAME));
		// ArrayGroup
		this.addColumn(new SJctrArrayGroupFromLdevDetailColumn(KEY_ARYGRP));
		// Emu Type
		SJctrEmulationTypeFromLdevDetailColumn tempColumn =
			new SJctrEmulationTypeFromLdevDetailColumn(KEY_EMUTYPE);
		this.addColumn(tempColumn);
		// Capacity
		this.addColumn(new SJctrCapacityColumnFromLdevDetail(KEY_LDEVCAP));
		// SSID
		SJctrSSIDColumnFromLdevDetail superTempColumn =
			new SJctrSSIDColumnFromLdevDetail(KEY_SSID);
		// When isHM is true, the SSID column is marked unsupported but is still added.
		if(SJctrDataController.isHM()) {
			superTempColumn.setSupportColumn(false);
		}
		this.addColumn(superTempColumn);
		// MPPKG
		this.addColumn(new SJctrMPBladeIDColumnFromLdevDetail(KEY_COL_MPPKG));

		// RSG
		this.addColumn(new SJctrRsgColumnFromLdevDetail(KEY_RSG));

		// VSSのModel Serial Number
		SJctrVssModelSNoLdevColumnFromVirtualDKC columnVSS =
			new SJctrVssModelSNoLdevColumnFromVirtualDKC("COM_COL_VSS_MDL_SN");
		// The VSS model serial column uses a literal key rather than one of the constants, and it
		// is given a parts ID before being added.
		columnVSS.setPartsId("V_STORAGE_SYSTEM");

		this.addColumn(columnVSS);

		// The marker class makes the table's rows come from the marker branch of getBasicDataList,
		// which is the stored list.
		this.setPrimaryClass(TableKeyMarker.class);
	}



}
