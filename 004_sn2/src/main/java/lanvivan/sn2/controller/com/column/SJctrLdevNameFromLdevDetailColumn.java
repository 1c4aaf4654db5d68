/*
 * Shows an LDEV's nickname. getNeedModelKind requests nickname info, getNeedModelData searches
 * that list for the row's LDEV and stores the nickname or null, and toDispString(List) turns the
 * result into text.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * LDEV 名（ニックネーム）のカラム（名前の無い LDEV は "-"、名前の順に並ぶ）
 */
public class SJctrLdevNameFromLdevDetailColumn extends SJctrLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrLdevNameFromLdevDetailColumn(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// getNeedModelData reads modelData under this same class key, so the two must stay in
		// step.
		list.add(SJmoGetLdevNicknameInfo.class);
		return list;
	}

	/**
	 * 行の LDEV のニックネームを集める
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		// The search key is the row's LDEV index after toLdevRow, so subclasses that remap the row
		// search by their own LDEV.
		SJmoLdevNicknameInfo nickname = (SJmoLdevNicknameInfo) find(modelData.get(SJmoGetLdevNicknameInfo.class), getLdevIndex(toLdevRow(index)));
		// A record that is not found stores null, which toDispString(List) later shows as "-".
		list.add(nickname == null ? null : nickname.getStrNickname());
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		Object name = dataList.isEmpty() ? null : dataList.get(0);
		// Null and empty nicknames both show "-": a missing record and a nickname of "" give the
		// same cell.
		return name == null || "".equals(name) ? "-" : name.toString();
	}

	@Override
	protected String toDispString(SJmoLdevDetail ldev) {
		return "-";
	}

	@Override
	public int getSortType() {
		// Returns sort type 0, as the pool name column and the port detail value column also do.
		return 0;
	}
}
