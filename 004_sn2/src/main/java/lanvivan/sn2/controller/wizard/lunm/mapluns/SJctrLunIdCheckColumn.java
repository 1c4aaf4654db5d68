package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevDetailColumn;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * ホストグループ1つの LUN ID のカラム（行の LDEV のそのホストグループの LUN ID、無い場合「-」）
 */
public class SJctrLunIdCheckColumn extends SJctrColumn {

	/** ホストグループの LUN パス */
	private final List<SJmoPortLunDetail> lunDetails;

	/** 選べるか（確認画面では false） */
	private final boolean check;

	/** LUN ID を 10 進で示すか（false は 16 進） */
	private boolean bLunIdDec;

	/**
	 * コンストラクタ
	 * @param key			キー
	 * @param label			見出し
	 * @param lunDetails	ホストグループの LUN パス
	 * @param check			選べる場合 true
	 */
	public SJctrLunIdCheckColumn(String key, String label, List<SJmoPortLunDetail> lunDetails, boolean check) {
		super(key);
		setLabel(label);
		this.lunDetails = lunDetails;
		this.check = check;
	}

	/**
	 * 表の中で一意なキー（親のキー/自分のキー）を取得する
	 * @return キー
	 */
	public String getMyFullPathKey() {
		return getColumnKey();
	}

	public void setBLunIdDec(boolean bLunIdDec) {
		this.bLunIdDec = bLunIdDec;
	}

	public boolean isCheck() {
		return check;
	}

	@Override
	public String toDispString(List<?> dataList) {
		Object ldev = SJctrLdevDetailColumn.getLdevIndex(dataList.get(0));
		for (SJmoPortLunDetail lun : lunDetails) {
			if (ldev != null && lun.getLdevIndex().compareTo(ldev) == 0) {
				return bLunIdDec ? SJctrComUtility.toDecString(lun.getSLUN()) : SJctrComUtility.toHexString(lun.getSLUN(), 4, true);
			}
		}
		return "-";
	}
}
