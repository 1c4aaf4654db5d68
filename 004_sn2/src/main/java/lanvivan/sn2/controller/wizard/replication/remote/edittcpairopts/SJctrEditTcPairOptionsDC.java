/*
 * Drives the page that edits options of the selected pairs. The constructor registers two combo
 * box models and a footer, and checkStartData stops the page by throwing when the cache under
 * KEY_SELECTED_PAIRS is null or empty. checkConstructData fills both combos from guidance keys,
 * using each item's array position as its value. checkEndData parses the two selections back into
 * integers and caches a one-element list of confirm data holding the pairs. Because the values are
 * positions, the order of FENCE_LEVELS and CFW_DATA decides which integers the confirm data gets.
 */
package lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreateRemotePairConst;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * TC ペアのオプションの編集のページ（選んだペア KEY_SELECTED_PAIRS のフェンスレベル COM_PVOL_FENCE_LEVEL と
 * CFW データ COM_CFW_DATA を選ぶ。ペアが無い場合 107001）
 */
public class SJctrEditTcPairOptionsDC extends SJctrWizardDataController {

	private static final int DISP_ID = 16797984;

	/** フェンスレベルのガイダンスキー */
	private static final String[] FENCE_LEVELS = { "NEVER", "DATA", "STATUS" };

	/** CFW データのガイダンスキー */
	private static final String[] CFW_DATA = { "SVOL_COPY", "PVOL_ONLY" };

	public SJctrEditTcPairOptionsDC() {
		super(DISP_ID);
		addDataObjectModel(SJctrCreateRemotePairConst.KEY_PVOL_FENCE_LEVEL, new SJctrComboBoxDataModel());
		addDataObjectModel(SJctrCreateRemotePairConst.KEY_CFW_DATA, new SJctrComboBoxDataModel());
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("EDIT_PAIR_OPTION");
	}

	@Override
	public boolean checkStartData() {
		List<?> pairs = getCache(SJctrCreateRemotePairConst.KEY_SELECTED_PAIRS);
		if (pairs == null || pairs.isEmpty()) {
			logUty.putlog("checkStartData", "No pair is selected.");
			// The start check fails by throwing the exception built from this error rather than by
			// returning false.
			throw new SJctrError(210, 22, 107001).createException();
		}
		return true;
	}

	@Override
	public boolean checkConstructData() {
		// checkEndData parses the selections these calls set, so it relies on both combos having
		// been filled first.
		fill(SJctrCreateRemotePairConst.KEY_PVOL_FENCE_LEVEL, FENCE_LEVELS);
		fill(SJctrCreateRemotePairConst.KEY_CFW_DATA, CFW_DATA);
		return true;
	}

	/** 値（位置）をキーにした項目を入れて先頭を選ぶ */
	private void fill(String key, String[] labels) {
		SJctrComboBoxDataModel combo = (SJctrComboBoxDataModel) getDataObjectModel(key);
		for (int i = 0; i < labels.length; i++) {
			// The value is the position as a string and the label is its guidance text, e.g.
			// "DATA" at index 1 is stored with value "1", which checkEndData turns back into 1.
			combo.addItem(Integer.toString(i), getComUtility().getGuidance(labels[i]));
		}
		// Preselecting index 0 gives each combo a selection from the start, "NEVER" and
		// "SVOL_COPY" respectively.
		combo.setSelectedIndex(0);
	}

	@Override
	public boolean checkEndData() {
		SJctrEditTcPairOptionsConfirmData data = new SJctrEditTcPairOptionsConfirmData();
		List<SJmoTrueCopyPairVolInfo> pairs = new ArrayList<SJmoTrueCopyPairVolInfo>();
		// Reads the selected pairs from the cache again and casts each element, so any element of
		// another type raises ClassCastException.
		for (Object pair : getCache(SJctrCreateRemotePairConst.KEY_SELECTED_PAIRS)) {
			pairs.add((SJmoTrueCopyPairVolInfo) pair);
		}
		data.setPairs(pairs);
		// getSelection yields the value string set in fill, so parseInt recovers the position,
		// e.g. "2" for STATUS.
		data.setFenceLevel(Integer.parseInt(((SJctrComboBoxDataModel) getDataObjectModel(SJctrCreateRemotePairConst.KEY_PVOL_FENCE_LEVEL)).getSelection()));
		data.setCfwData(Integer.parseInt(((SJctrComboBoxDataModel) getDataObjectModel(SJctrCreateRemotePairConst.KEY_CFW_DATA)).getSelection()));
		List<SJctrEditTcPairOptionsConfirmData> list = new ArrayList<SJctrEditTcPairOptionsConfirmData>();
		list.add(data);
		// The key is the confirm data class, the same class the sub wizard passes to its base as
		// the confirm data type.
		putCache(SJctrEditTcPairOptionsConfirmData.class, list);
		return true;
	}
}
