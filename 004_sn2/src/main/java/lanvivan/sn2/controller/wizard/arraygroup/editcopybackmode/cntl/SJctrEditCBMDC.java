/*
 * Input page of the copy-back mode edit: it loads and checks the selected parity groups, presets
 * the current mode and caches the user's new choice for confirmation. checkConstructData resolves
 * the selected indexes against cached detail data, rejects external groups, builds SJctrPGDetail
 * objects and records whether all of them share one mode. updateFooter enables Finish only for a
 * real change. checkEndData repeats those rules, writes the chosen mode into every selected group
 * and caches them as a one-element SJctrEditCBMData list. updateFooter and checkEndData read
 * selectedPgs, isCopybackValueSame and defaultCopybackValue, so checkConstructData must run first.
 */
package lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.cntl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.arraygroup.com.SJctrArrayGroupUtility;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.model.SJctrCreatePGsAutoCopyBackModel;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.model.SJctrEditCBMData;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

public class SJctrEditCBMDC extends SJctrWizardDataController {

	public static final int DISP_ID = 17832337;

	private static final String KEY_CBM_INF = "COM_COPYBACKMODE";
	private SJctrCreatePGsAutoCopyBackModel pgAutoCopyBackModel;
	private SJctrFooterDataModel footer;
	private List<SJctrPGDetail> selectedPgs;
	/**
	 * True when every selected group had the same mode; only then does defaultCopybackValue stand
	 * for the whole selection.
	 */
	private boolean isCopybackValueSame;
	/**
	 * Mode of the first selected group in index order.
	 */
	private int defaultCopybackValue;

	/**
	 * コンストラクタ
	 */
	public SJctrEditCBMDC() {
		super(DISP_ID);
		this.initDataModel();
		this.initListener();
	}
	
	@Override
	public String getDispName() {
		return getComUtility().getGuidance("PG", "EDIT_CBM");
	}
	
	@Override
	public boolean checkConstructData() {
		// A selected index with no detail entry makes output_errorList throw. So this list holds
		// only the groups that were found, narrowed further by the resource-group check.
		List<SJmoPgDetail> selectedIndexes = getPGIndexListFromCache();

		if (selectedIndexes.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData", "No row is selected");
			throw SJctrParityGroupUtility.createPgInternalException();
		}

		for (SJmoPgDetail pg : selectedIndexes) {
			if (SJctrParityGroupUtility.isExternal(pg)) {
				// One external group rejects the whole selection.
				throw SJctrParityGroupUtility.createPgException(205130);
			}
		}

		// Get Pg Scattered Info and Pg Detial Info and PG Encryption Info
		List<SJmoPgScatteredInfo> scattered = SJctrParityGroupUtility.getCache(this, SJmoGetPgScatteredInfo.class);
		List<SJmoPgDetail> pgDetails = SJctrParityGroupUtility.getCache(this, SJmoGetPgDetail.class);
		List<SJmoPgEncryptionInfo> enc = SJctrParityGroupUtility.getCache(this, SJmoGetPgEncryptionInfo.class);
		// Create PGDetail from Cache
		Map<Integer, SJctrPGDetail> map = new TreeMap<Integer, SJctrPGDetail>();
		for (SJmoPgIndex selectedIndex : selectedIndexes) {
			int index = selectedIndex.getIndex();
			for (SJmoPgDetail pg : pgDetails) {
				// Linear search by index: the first detail with a matching index is used, and
				// break skips the rest.
				if (pg.getIndex() == index) {
					SJctrPGDetail model = new SJctrPGDetail();
					model.setPGDetail(pg);
					model.setPGScatteredList(scattered);
					model.setEncriptionList(enc);
					map.put(index, model);
					break;
				}
			}
		}
		selectedPgs = new ArrayList<SJctrPGDetail>();
		selectedPgs.addAll(map.values());
		
		isCopybackValueSame = true;
		// Example: modes 1, 1, 0 give a default of 1 and false after the third group, so no input
		// is preset. Modes 1, 1 give true and preset the input to 1.
		defaultCopybackValue = selectedPgs.get(0).getCopybackMode();
		for (SJctrPGDetail selected : selectedPgs) {
			isCopybackValueSame &= (selected.getCopybackMode() == defaultCopybackValue);
		}
		if (isCopybackValueSame) {
			pgAutoCopyBackModel.setInputCopybackValue(defaultCopybackValue);
		}
		return true;
	}
	
	@Override
    protected void updateFooter() {
        super.updateFooter();
        int value = pgAutoCopyBackModel.getInputAutoCopyBackValue();
        // The value -1 means no mode is chosen. Example: with all groups at 1, input 1 disables
        // Finish and input 0 enables it. With mixed modes, any chosen value enables it.
        boolean enabled = (value != -1);
        enabled &= (!isCopybackValueSame || value != defaultCopybackValue);
        
        footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, enabled);
        footer.setDirtyAll();
    }
	
	private List<SJmoPgDetail> getPGIndexListFromCache()
	{
	    List<SJmoPgIndex> pgIndexes = SJctrParityGroupUtility.getModifiableCache(this, "KEY_SELECT_PG_INDEX");
	    List<SJmoPgDetail> pgDetails = SJctrParityGroupUtility.getCache(this, SJmoGetPgDetail.class);
	    List<SJmoPgDetail> ret = new ArrayList<SJmoPgDetail>();
	    ArrayList<SJctrErrorColumnData> errPGList = new ArrayList<SJctrErrorColumnData>();
	    for ( SJmoPgIndex index : pgIndexes )
	    {
	        // binarySearch needs pgDetails sorted in the order that SJmoPgIndex compares by. A
	        // negative result means the selected group is not among the details.
	        int pgIndex = Collections.binarySearch(pgDetails, index);
	        if( pgIndex >= 0 )
	        {
	            ret.add(pgDetails.get(pgIndex));
	        }
	        //一致するPGが見つからない
	        else
	        {
	            SJctrError error = SJctrParityGroupUtility.createPgError(205155);
	            SJctrErrorColumnData errColumn = new SJctrErrorColumnData(index, error);
	            errPGList.add(errColumn);
	        }
	    }
	    // Any missing group makes output_errorList show an error dialog and throw, so the steps
	    // after this run only when every index was found.
	    if ( errPGList.isEmpty() == false )
	    {
	        output_errorList(errPGList);
	    }
	    
	    List<SJmoRSGgetAllRsgs> allRsgsList = SJctrParityGroupUtility.getCache(this, SJmoGetRSGgetAllRsgs.class);
	    // Without resource-group data the list is returned unfiltered. Otherwise only the groups
	    // that extractAvailablePgList keeps for the first entry and the owner remain.
	    if (allRsgsList.size() > 0) 
	    {
	        ret = SJctrArrayGroupUtility.extractAvailablePgList(ret, allRsgsList.get(0), getOwner());
	    }
        
	    return ret;
	}
	
	@Override
	public boolean checkEndData() {
		int inputAutoCopyBackValue = pgAutoCopyBackModel.getInputAutoCopyBackValue();
		// These checks repeat the Finish rules of updateFooter, so finishing without a usable
		// choice still fails here.
		if (inputAutoCopyBackValue == -1) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkEndData", "Edit copy back mode is not selected");
			throw SJctrParityGroupUtility.createPgException(206179); // Edit copy back mode is not selected
		}
		
		if (isCopybackValueSame && defaultCopybackValue == inputAutoCopyBackValue) {
			SJctrLogUty.warn(getClass().getSimpleName(), "checkEndData", "Edit copy back mode is not chanaged");
			throw SJctrParityGroupUtility.createPgException(206180); // Edit copy back mode is not chanaged
		}
		
		for (SJctrPGDetail selected : selectedPgs) {
			// Changes the shared SJctrPGDetail objects in place, so the cached list and the apply
			// controller built from it carry the new mode.
			selected.setCopybackMode(inputAutoCopyBackValue);
		}
		
		// 確認面の用意
		SJctrEditCBMData confirmData = new SJctrEditCBMData();
		confirmData.setPgDetailList(selectedPgs);
		
		// A one-element list, which SJctrEditCBMSubWizard and SJctrEditCBMConfirmDC look up under
		// this class key.
		List<SJctrEditCBMData> confirmDataList = Arrays.asList(confirmData);
		putCache(SJctrEditCBMData.class, confirmDataList);

		return true;
	}

	/**
	 * GUI側のHTMLの各コントロールをDataObjectModelで生成して格納する
	 */
	private void initDataModel() {
		pgAutoCopyBackModel = new SJctrCreatePGsAutoCopyBackModel();
		addDataObjectModel(KEY_CBM_INF, pgAutoCopyBackModel);
        // Footer
        footer = new SJctrFooterDataModel();
        addDataObjectModel("COM_FOOTER", footer);
	}
	
    private void initListener()
    {
        SJctrButtonDataModel button = new SJctrButtonDataModel();
        addDataObjectModel("COM_ADD", button);
        // Any selection change on this button recalculates whether Finish is enabled.
        button.addItemSelectListener(new SJctrItemSelectListener()
        {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event)
            {
                updateFooter();
            }
        });
    }
    
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Adds to the superclass's fetches the details, resource groups, scattered info and
        // encryption info that the checks above read from cache.
        Set<SJctrGetDirectWrapper> set =  super.getModelDirect();
        set.add(createGetDirectWrapper(new SJmoGetPgDetail()));
        set.add(createGetDirectWrapper(new SJmoGetRSGgetAllRsgs()));
        set.add(createGetDirectWrapper(new SJmoGetPgScatteredInfo()));
        set.add(createGetDirectWrapper(new SJmoGetPgEncryptionInfo()));
        return set;
    }

    // SJmoGetDirect生成、ラッピング
    // 定型的な実装のため、ここで生成するSJctrGetDirectWrapperは、全てtermlistが追加なし、rangeがnullで統一
    private SJctrGetDirectWrapper createGetDirectWrapper(SJmoGetKind_IF kind) {
        SJmoGetRange_IF range = null;
        // An immutable empty list is enough because this method never adds a filter.
        List<SJmoSearchTerm_IF> filterList =  Collections.emptyList();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        return new SJctrGetDirectWrapper(direct);
    }
    
    /**
     * エラー制御アクションの出力
     */
    public void output_errorList(ArrayList<SJctrErrorColumnData> errColumnList)
    {
        // エラー画面の表示
        SJctrRelatedDispDataObject errDisp = createDialog(SJctrErrorDataController.class, null);
        SJctrUserController uc = getWizardWindow().getOwner();
        SJctrErrorDataController errDC = (SJctrErrorDataController) uc.getDataController(errDisp);
        // The dialog is bound to the COM_TABLE model of the wizard's parent controller and
        // receives every error row.
        errDC.setParameter(getWizardWindow().getParentDC().getDataObjectModel("COM_TABLE"), errColumnList);

        // 例外を発生させる
        SJctrErrorColumnData errColumnData = errColumnList.get(0); // 最初にヒットしたエラーの出力
        SJctrError error = errColumnData.getError();
        // Only the first error is raised. It is copied into a new SJctrError so that its exception
        // carries the dialog to show.
        SJctrError errorExp = new SJctrError(error.getFunc(), error.getModule(), error.getError());
        SJcException exp = errorExp.createException();
        exp.setErrDisp(errDisp); // 例外にエラーダイアログの設定
        throw exp;
    }

}
