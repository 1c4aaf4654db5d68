/*
 * Builds three integer sets once, in the constructor: the parity group, port and LDEV indexes of
 * every resource group that the user's role container accepts. Each extract method then returns,
 * in input order, the items whose index is missing from the matching set. The sets are never
 * changed after construction, so an instance reflects the user's groups as they were when it was
 * built.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * リソースグループユーティリティ<br>
 * ストレージシステムのリソースグループのうちユーザの持つものから、ユーザが操作できるリソースを判定する。
 */
public class SJctrResourceGroupUtility {

	/** ユーザが操作できるパリティグループ（インデックス） */
	private final Set<Integer> pgs = new HashSet<Integer>();

	/** ユーザが操作できるポート（ポート番号） */
	private final Set<Integer> ports = new HashSet<Integer>();

	/** ユーザが操作できる LDEV（ボリューム ID） */
	private final Set<Integer> ldevs = new HashSet<Integer>();

	/**
	 * コンストラクタ
	 * @param uc		ユーザコントローラ
	 * @param allRsgs	ストレージシステムのすべてのリソースグループ
	 */
	public SJctrResourceGroupUtility(SJctrUserController uc, SJmoRSGgetAllRsgs allRsgs) {
		// Only groups for which checkResourceGroup returns true add resources. A resource listed
		// in several accepted groups is stored once, because a set ignores duplicates.
		SJcRoleResourceContainer roles = uc.getAuthorizeContainer().getRoleResourceContainer();
		for (SJmoRSGgetRsg rsg : allRsgs.getRsgs()) {
			if (roles.checkResourceGroup(rsg.getRsgInfo().getRsgId())) {
				for (SJmoPgIndex pg : rsg.getAlPg()) {
					pgs.add(pg.getIndex());
				}
				for (SJmoPortIndex port : rsg.getAlPort()) {
					ports.add(port.getIndex());
				}
				for (SJmoLdevIndex ldev : rsg.getAlLdev()) {
					ldevs.add(ldev.getIndex());
				}
			}
		}
	}

	/**
	 * ユーザが操作できないパリティグループを取り出す
	 * @param pgList パリティグループ
	 * @return 操作できないパリティグループ（pgList の順）
	 */
	public List<Object> extractImpossiblePg(List<SJmoPgIndex> pgList) {
		List<Object> list = new ArrayList<Object>();
		for (SJmoPgIndex pg : pgList) {
			// Membership is tested by the integer index alone, so any object with a permitted
			// index passes. An empty pgList gives an empty result.
			if (!pgs.contains(pg.getIndex())) {
				list.add(pg);
			}
		}
		return list;
	}

	/**
	 * ユーザが操作できないポートを取り出す
	 * @param portList ポート（SJmoPortIndex とそのサブクラス）
	 * @return 操作できないポート（portList の順）
	 */
	public List<SJmoPortIndex> extractImpossiblePort(List<?> portList) {
		List<SJmoPortIndex> list = new ArrayList<SJmoPortIndex>();
		for (Object obj : portList) {
			// Every element is cast to SJmoPortIndex, so a list holding any other type throws
			// ClassCastException.
			SJmoPortIndex port = (SJmoPortIndex) obj;
			if (!ports.contains(port.getIndex())) {
				list.add(port);
			}
		}
		return list;
	}

	/**
	 * ユーザが操作できない LDEV を取り出す
	 * @param ldevList LDEV（SJmoLdevIndex とそのサブクラス）
	 * @return 操作できない LDEV（ldevList の順）
	 */
	public List<SJmoLdevIndex> extractImpossibleLdev(List<?> ldevList) {
		List<SJmoLdevIndex> list = new ArrayList<SJmoLdevIndex>();
		for (Object obj : ldevList) {
			// The cast follows the same rule. An empty result means every LDEV in the list is
			// operable, and callers test this with isEmpty.
			SJmoLdevIndex ldev = (SJmoLdevIndex) obj;
			if (!ldevs.contains(ldev.getIndex())) {
				list.add(ldev);
			}
		}
		return list;
	}
}
