/*
 * Backs the LUN property dialog, which opens only when the cache holds at least one LU path LDEV
 * under KEY_SELECT; checkStartData checks this and getSelectData returns the first entry. The
 * constructor registers the LUN path table, the host table and a footer model under the keys the
 * dialog reads. getModelDirect adds fetches for port detail, iSCSI target info and port LUN info
 * to the base set, so the tables have that data.
 */
package lanvivan.sn2.controller.topwindow.comdialog.lundetail;

import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLuPathLdevIndex;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;

/**
 * LUN のプロパティのダイアログの DC（createDialog で開く）<br>
 * キャッシュ（キーは SJctrLuPathLdevIndex のクラス名）の LU パスの LDEV の LUN パスの表 "COM_TABLE_LUN" と、
 * そのポートとホストグループのホストの表 "COM_TABLE_HOST" を持つ。
 */
public class SJctrLunInfoPropertyDC extends SJctrDialogDataController {

	/** キャッシュのキー：LU パスの LDEV */
	public static final String KEY_SELECT = SJctrLuPathLdevIndex.class.getName();

	/**
	 * コンストラクタ
	 */
	public SJctrLunInfoPropertyDC() {
		super(0);
		addDataObjectModel("COM_TABLE_LUN", new SJctrLunInfoPropertyLunTableModel());
		addDataObjectModel("COM_TABLE_HOST", new SJctrLunInfoPropertyTableModel());
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	/**
	 * LU パスの LDEV を取得する
	 * @return LU パスの LDEV
	 */
	public SJctrLuPathLdevIndex getSelectData() {
		// Call this only after checkStartData has returned true: a null cache entry throws
		// NullPointerException, an empty one throws IndexOutOfBoundsException, and any entries
		// after the first are ignored.
		return (SJctrLuPathLdevIndex) getCache(KEY_SELECT).get(0);
	}

	@Override
	public boolean checkStartData() {
		List<?> select = getCache(KEY_SELECT);
		return select != null && !select.isEmpty();
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// Adds to the set returned by super, so the fetches from the base class stay in place.
		set.addAll(SJctrGetDirectWrapper.ofKinds(new SJmoGetPortDetail(), new SJmoGetPortIscsiTargetInfo(), new SJmoGetPortLunInfo()));
		return set;
	}
}
