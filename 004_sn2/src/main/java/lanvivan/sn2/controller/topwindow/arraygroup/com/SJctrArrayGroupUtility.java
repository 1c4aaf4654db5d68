package lanvivan.sn2.controller.topwindow.arraygroup.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * パリティグループの画面の共通処理
 */
public class SJctrArrayGroupUtility {

	/**
	 * ユーザが操作できる（ユーザのリソースグループに属する）パリティグループを取り出す
	 * @param pgList	パリティグループ
	 * @param allRsgs	全リソースグループ
	 * @param uc		ユーザコントローラ
	 * @return 操作できるパリティグループ（元の順）
	 */
	public static List<SJmoPgDetail> extractAvailablePgList(List<SJmoPgDetail> pgList, SJmoRSGgetAllRsgs allRsgs,
			SJctrUserController uc) {
		// The details are passed as SJmoPgIndex values; whatever the resource group check reports
		// as not allowed is then dropped from a copy.
		List<Object> impossible = new SJctrResourceGroupUtility(uc, allRsgs).extractImpossiblePg(new ArrayList<SJmoPgIndex>(pgList));
		List<SJmoPgDetail> list = new ArrayList<SJmoPgDetail>(pgList);
		// removeAll drops every element equal to a reported one, keeps the rest in input order,
		// and leaves pgList itself untouched; an empty input gives an empty list.
		list.removeAll(impossible);
		return list;
	}
}
