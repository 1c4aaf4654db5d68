/*
 * Base pair table for remote replication. Rows for the primary class come from setBasicDataList.
 * Supporting model data arrives as a map keyed by kind class name and is registered per class.
 * Before each makeDataObject, the columns that getinvisibleKeySet returns for the current copy
 * type are hidden.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;

/**
 * リモートレプリケーションのペアの表の基底クラス<br>
 * 行は setBasicDataList のペア。コピー種別ごとに getinvisibleKeySet のカラムを表示しない。
 */
public class SJctrRcPairTableDataModelBase extends SJctrTableDataModel {

	/** 行のペア */
	protected List<?> basicDataList = new ArrayList<Object>();

	/** コピー種別 */
	protected int copyType = -1;

	/**
	 * コンストラクタ（ページ表示しない）
	 */
	public SJctrRcPairTableDataModelBase() {
		super(false);
	}

	/**
	 * copyType is read only when makeDataObject runs, so a change takes effect on the next
	 * rebuild; until it is set, copyType is -1.
	 */
	public void setCopyType(int copyType) {
		this.copyType = copyType;
	}

	/**
	 * 行のペアを設定する
	 * @param basicDataList ペア
	 */
	public void setBasicDataList(List<?> basicDataList) {
		this.basicDataList = basicDataList;
	}

	/**
	 * カラムが要るデータ（取得種別のクラス名ごとのモデルデータ）を基準データにする
	 * @param dataMap 取得種別のクラス名ごとのモデルデータ
	 */
	public void setBasicDataMap(Map<String, List<?>> dataMap) {
		for (Map.Entry<String, List<?>> entry : dataMap.entrySet()) {
			try {
				// Keys are resolved with Class.forName. A name that does not resolve is logged and
				// skipped, and the remaining entries are still set.
				setBasicData(Class.forName(entry.getKey()), entry.getValue());
			} catch (ClassNotFoundException e) {
				logUty.putlog("setBasicDataMap", "unknown kind " + entry.getKey());
			}
		}
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		return cls == getPrimaryClass() ? basicDataList : super.getBasicDataList(cls);
	}

	/**
	 * コピー種別ごとの表示しないカラムのキーを取得する
	 * @param copyType コピー種別
	 * @return キー
	 */
	protected Set<String> getinvisibleKeySet(int copyType) {
		// The default hides nothing for any copy type; subclasses return their own keys.
		return new HashSet<String>();
	}

	@Override
	public void makeDataObject() {
		// The hidden columns are replaced on every rebuild, so they always match the copy type at
		// that moment.
		setHideColumnList(getinvisibleKeySet(copyType));
		super.makeDataObject();
	}
}
