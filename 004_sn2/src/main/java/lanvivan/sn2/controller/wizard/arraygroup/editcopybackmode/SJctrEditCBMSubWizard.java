/*
 * Registers the copy-back mode edit task with the wizard: it names the input step, the
 * confirmation controller and the task title, and lists the model data to fetch. When confirmation
 * is built, constructConfirmData reads the SJctrEditCBMData that the input step put into the
 * wizard window's proxy cache. It hands that data's parity group list to a new SJctrEditCBMAC and
 * registers the apply controller with the wizard against the confirmation display. The input step
 * must cache its data before this runs, or nothing is registered.
 */
package lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.cntl.SJctrEditCBMAC;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.cntl.SJctrEditCBMConfirmDC;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.cntl.SJctrEditCBMDC;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.model.SJctrEditCBMData;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;

public class SJctrEditCBMSubWizard extends SJctrSubWizard {
	public static final String TITLE = "EDIT_CBM";

	@Override
	public Class<?>[] getClassList() {
		// The array holds one input controller, SJctrEditCBMDC, whose checkEndData fills the cache
		// that constructConfirmData reads.
		Class<?>[] clsList = {SJctrEditCBMDC.class};
		return clsList;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		
		// (1)マスターとなるViewControllerへ紐づく、SJctrRelatedDisptDataObjectを生成
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(SJctrEditCBMConfirmDC.class);
		
		
		// (2)SJctrProxyController経由で、DCキャッシュデータを取得
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		// The cache sits on the wizard window controller's proxy, so it is reached through the
		// user controller rather than through this object.
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
		List<?> confirmDataList = dc.getProxy().getCache(SJctrEditCBMData.class);
		// A missing or empty cache only logs a warning, and no apply controller is added for
		// confirmation.
		if( (confirmDataList == null) || (confirmDataList.size() == 0) ){
			SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "confirmDataList not found");
		}
		else{
			// Only the first entry is used, since SJctrEditCBMDC stores a one-element list.
			SJctrEditCBMData confirmData = (SJctrEditCBMData)confirmDataList.get(0);
			
			
			// (3)取得したデータを元にApplyControllerを生成
			List<SJctrPGDetail> pgDetailList = confirmData.getPgDetailList();
			SJctrEditCBMAC ac = new SJctrEditCBMAC();
			ac.setWizardSetData(pgDetailList);
			
			
			// (4)ApplyControllerを、SJctrRelatedDispDataObjectを元に、実際に生成する。
			wizard.addConfirmData(ac, related);
		}
	}
	
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set =  new HashSet<SJctrGetDirectWrapper>();
		// Asks for parity group detail data with no range and no filters.
		set.add(createModelDirect(new SJmoGetPgDetail()));
		return set;
	}

	// SJmoGetDirect生成、ラッピング
	private SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF kind) {
		// A null range and an empty filter list request the kind without narrowing it.
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList =  new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		SJctrGetDirectWrapper retDirect = new SJctrGetDirectWrapper(direct);
		return retDirect;
	}

	/**
	 * 確認画面の表データを生成するDCデータの型を取得する
	 */
	@Override
	public Class<?> getConfirmClass() {
		return SJctrEditCBMConfirmDC.class;
	}
}
