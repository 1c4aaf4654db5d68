/*
 * Builds the parity group candidates when the page is constructed and keeps them in candidates,
 * which both the drive kind combo and the table read. Changing the drive kinds rebuilds the table
 * from a filtered copy of that map. The detail button finds the candidate behind the first
 * selected row and opens its property dialog, passing the candidate through the cache. candidates
 * stays empty until checkConstructData has run, so a filter or detail request before then finds
 * nothing.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility.PgPdevInfo;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility.ScatteredPgInfo;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.model.SJctrCreatePGsDriveKindModel;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.model.SJctrCreatePGsSelectedPGsTableModel;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;

/**
 * パリティグループ作成のページの DC<br>
 * ドライブ種別のコンボ（COM_DRIVE_KIND）で選んだ種別のドライブから成る候補を表（COM_TABLE）に示す（未選択は全候補）。
 * 詳細ボタン（COM_DETAIL）は選択した候補のプロパティ画面（SJctrPGPropertyDC）を開く。
 */
public class SJctrCreatePGsDC extends SJctrWizardDataController {

	/** 画面ID */
	public static final int DISP_ID = 0x1101011;

	/** キャッシュのキー：プロパティ画面に渡す候補 */
	public static final String KEY_PG_CANDIDATE = "KEY_PG_CANDIDATE";

	/**
	 * Combo of drive kinds. It is refilled from the drive details in checkConstructData, and its
	 * selected codes feed filter.
	 */
	private final SJctrCreatePGsDriveKindModel driveKind = new SJctrCreatePGsDriveKindModel();

	/**
	 * Table of candidate rows. Its selected rows carry SJctrSelectedPGData objects, which
	 * openProperty reads.
	 */
	private final SJctrCreatePGsSelectedPGsTableModel table = new SJctrCreatePGsSelectedPGsTableModel();

	/** 候補（先頭のパリティグループのインデックス → 候補） */
	private Map<Integer, ScatteredPgInfo> candidates = Collections.emptyMap();

	/**
	 * コンストラクタ
	 */
	public SJctrCreatePGsDC() {
		super(DISP_ID);
		addDataObjectModel("COM_DRIVE_KIND", driveKind);
		addDataObjectModel("COM_TABLE", table);
		SJctrButtonDataModel detail = new SJctrButtonDataModel();
		addDataObjectModel("COM_DETAIL", detail);
		// The footer is registered under KEY_FOOTER, where the wizard window looks for it to wire
		// the back, next, finish and cancel buttons.
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
		// Each change of the drive kind selection replaces all table rows with the matching
		// candidates. An empty selection shows every candidate.
		driveKind.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				table.refreshData(filter(driveKind.getInputDriveTypeCodes()));
			}
		});
		detail.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				openProperty();
			}
		});
	}

	@Override
	public boolean checkConstructData() {
		// These five caches are the same kinds that the sub wizard lists in getModelDirect, and
		// the wizard window loads them before the page opens.
		List<SJmoPdevDetail> pdevs = SJctrParityGroupUtility.getCache(this, SJmoGetPdevDetail.class);
		// Each call rebuilds the candidates and replaces the previous map, so filter and
		// openProperty work on the latest build.
		candidates = SJctrParityGroupUtility.createCandidates(SJctrParityGroupUtility.getCache(this, SJmoGetPgDetail.class),
				SJctrParityGroupUtility.getCache(this, SJmoGetPgScatteredInfo.class), pdevs,
				SJctrParityGroupUtility.getCache(this, SJmoGetPgEncryptionInfo.class), SJctrParityGroupUtility.getCache(this, SJmoGetClprInfo.class));
		driveKind.refreshData(pdevs);
		// The table starts with the full candidate map, filtered by no drive kind.
		table.refreshData(candidates);
		return true;
	}

	/**
	 * ドライブ種別コードのドライブから成る候補を取り出す
	 * @param codes ドライブ種別コード（空は全候補）
	 * @return 候補
	 */
	private Map<Integer, ScatteredPgInfo> filter(Set<String> codes) {
		// A TreeMap keeps the rows in ascending order of the first parity group index, whatever
		// order candidates iterates in.
		Map<Integer, ScatteredPgInfo> map = new TreeMap<Integer, ScatteredPgInfo>();
		for (Map.Entry<Integer, ScatteredPgInfo> entry : candidates.entrySet()) {
			// Only the drive kind of the first drive in the first parity group is compared, so
			// each candidate is judged by that one drive.
			if (codes.isEmpty() || codes.contains(entry.getValue().getPgPdevs().get(0).getPdevs().get(0).getHDDKind())) {
				map.put(entry.getKey(), entry.getValue());
			}
		}
		return map;
	}

	/**
	 * 表で選択した行（1行目）の候補のプロパティ画面を開く（未選択は何もしない）
	 */
	private void openProperty() {
		// Only the first selected row is used; any other selected rows are ignored.
		List<Object> rows = table.getSelectedRowData();
		if (rows.isEmpty()) {
			logUty.putlog("openProperty", "not selected");
			return;
		}
		// The row is matched by parity group index rather than by row position, because the table
		// may show a filtered subset.
		int index = ((SJctrSelectedPGData) rows.get(0)).getPgDetail().getIndex();
		// Every parity group of each candidate is checked, so a row for any member of a candidate
		// opens that whole candidate. If no group matches, nothing opens and nothing is logged.
		for (ScatteredPgInfo candidate : candidates.values()) {
			for (PgPdevInfo pg : candidate.getPgPdevs()) {
				if (pg.getPg().getIndex() == index) {
					Map<String, List<?>> params = new HashMap<String, List<?>>();
					// The candidate is stored as a one-element list under KEY_PG_CANDIDATE;
					// SJctrPGPropertyDC reads element 0 from its cache under the same key.
					params.put(KEY_PG_CANDIDATE, Collections.singletonList(candidate));
					// Returning here stops at the first match, so one press opens one dialog.
					addUpdateDisp(createDialog(SJctrPGPropertyDC.class, params));
					return;
				}
			}
		}
	}
}
