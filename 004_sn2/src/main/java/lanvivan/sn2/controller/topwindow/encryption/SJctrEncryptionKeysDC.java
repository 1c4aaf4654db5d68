/*
 * Builds the encryption key screen's one table. For the row class SJctrEncDetail, the table model
 * builds the rows itself: it reads the DKA records and the key records with SJmoKeyValueUtility,
 * wraps each key as DEK, CEK or KEK info according to its kind, and gives that info, the DKAs and
 * the drive details to a new row. The drive details come from the PDEV detail fetch that
 * makeModelDirect registers. Requests for any other class go to the base model. The columns show
 * the key number, the key kind as guidance text, and the assignment text.
 */
package lanvivan.sn2.controller.topwindow.encryption;

import java.util.ArrayList;
import java.util.List;

import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoCEK;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoDEK;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoKEK;
import lanvivan.sn2.model.data.system.SJmoRJiDkaInfo;
import lanvivan.sn2.model.data.util.SJmoKeyValueUtility;

/**
 * 暗号化鍵の画面の DC（直接起動 "V22"）<br>
 * 鍵の表 "COM_TABLE"（行は SJctrEncDetail：鍵番号、種類、割り当て先）を持つ。鍵と DKA はストレージシステムから
 * 読む（SN2getEncryptionKeys、SN2getDkas）。
 */
public class SJctrEncryptionKeysDC extends SJctrDataController {

	/** 表のキー */
	public static final String KEY_TABLE = "COM_TABLE";

	/**
	 * コンストラクタ
	 */
	public SJctrEncryptionKeysDC() {
		super(0);
		addDataObjectModel(KEY_TABLE, new EncKeysTableModel());
	}

	/**
	 * 鍵の表
	 */
	static class EncKeysTableModel extends SJctrTableDataModel {

		@Override
		protected void initTable() {
			addColumn(new SJctrColumn("COM_COL_KEYID") {
				@Override
				public String toDispString(List<?> dataList) {
					return Integer.toString(((SJctrEncDetail) dataList.get(0)).getIEncryptKey());
				}

				@Override
				public int getSortType() {
					return 1;
				}
			});
			addColumn(new SJctrColumn("COM_COL_KEY_KIND") {
				@Override
				public String toDispString(List<?> dataList) {
					// The guidance key is ENC_KEY_KIND_ followed by the kind number; for example,
					// kind 2 is looked up as ENC_KEY_KIND_2.
					return getTable().getComUtility().getGuidance("ENC_KEY_KIND_" + ((SJctrEncDetail) dataList.get(0)).getIKeyKind());
				}
			});
			addColumn(new SJctrColumn("COM_COL_ASSIGNED") {
				@Override
				public String toDispString(List<?> dataList) {
					return ((SJctrEncDetail) dataList.get(0)).getAssigned();
				}
			});
			// The primary class is SJctrEncDetail, so the table asks for exactly the class that
			// getBasicDataList builds by hand.
			setPrimaryColumn("COM_COL_KEYID");
			setPrimaryClass(SJctrEncDetail.class);
		}

		@Override
		protected void makeModelDirect() {
			super.makeModelDirect();
			// This PDEV detail fetch is what feeds the drive list that getBasicDataList reads from
			// the base model.
			directList.add(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetPdevDetail(), null, new ArrayList<SJmoSearchTerm_IF>())));
		}

		/**
		 * 行はストレージシステムの鍵から作る
		 */
		@SuppressWarnings("unchecked")
		@Override
		public List<?> getBasicDataList(Class<?> cls) {
			if (cls != SJctrEncDetail.class) {
				return super.getBasicDataList(cls);
			}
			// The DKA list is read once per call and shared by every row built in this call.
			ArrayList<SJmoRJiDkaInfo> dkas = new ArrayList<SJmoRJiDkaInfo>();
			for (SanObject dka : SJmoKeyValueUtility.readList("SN2getDkas", "dkas")) {
				dkas.add(new SJmoRJiDkaInfo(dka));
			}
			// This unchecked cast is the reason for the SuppressWarnings on the method.
			List<SJmoPdevDetail> drives = (List<SJmoPdevDetail>) super.getBasicDataList(SJmoGetPdevDetail.class);
			List<SJctrEncDetail> rows = new ArrayList<SJctrEncDetail>();
			for (SanObject key : SJmoKeyValueUtility.readList("SN2getEncryptionKeys", "encryptionKeys")) {
				// A missing kind defaults to -1. Kinds 0 and 1 become DEK and kind 2 becomes CEK.
				// Every other value becomes KEK, including -1, so a key with no kind field is
				// treated as KEK.
				int kind = SJmoKeyValueUtility.getInt(key, "kind", -1);
				SJmoEncryptionKeyInfo info = kind == 0 || kind == 1 ? new SJmoEncryptionKeyInfoDEK(key)
						: kind == 2 ? new SJmoEncryptionKeyInfoCEK(key) : new SJmoEncryptionKeyInfoKEK(key);
				SJctrEncDetail row = new SJctrEncDetail();
				row.setEncInf(info, dkas, drives);
				rows.add(row);
			}
			// Rows keep the order in which the keys were read. If no keys are read, the result is
			// an empty list, not null.
			return rows;
		}
	}
}
