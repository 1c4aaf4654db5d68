/*
 * Data controller for the tier properties dialog, opened with either a pool index or an LDEV index
 * in its cache. Before display, checkStartData makes sure a pool index is cached, deriving it from
 * the LDEV's HDP relation when only an LDEV was given. It then reads that pool's frequency
 * distribution from the storage side and caches it. The tier value models read both entries back
 * through SJctrPbTsmUtility.
 */
package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import java.util.Collections;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolTieringPolicy;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

/**
 * 階層プロパティの画面の DC（プールの画面のメニューから、プールか HDP の LDEV について開く）<br>
 * キャッシュ SJctrPbTsmUtility.KEY_AGENCY_SCREEN_ID、KEY_POOL_INDEX または KEY_LDEV_INDEX で開く。
 * LDEV の場合はその HDP の関係のプールを KEY_POOL_INDEX に置き、プールの頻度分布を読んで KEY_PBTSM_INFO に置く。
 * サマリ（COM_SUMMARY）と頻度分布のグラフ（COM_GRAPH）を示す。
 */
public class SJctrTierPropertiesDC extends SJctrDialogDataController {

	/** 画面ID */
	public static final int DISP_ID = 0x1102501;

	/**
	 * コンストラクタ
	 */
	public SJctrTierPropertiesDC() {
		super(DISP_ID);
		addDataObjectModel("COM_SUMMARY", new SJctrTierPropertySummaryModel());
		addDataObjectModel("COM_GRAPH", new SJctrGraphDataModel());
		addDataObjectModel(SJctrWizardDataController.KEY_FOOTER, new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds pool name, pool detail, tiering policy, LDEV nickname, LDEV detail and HDP relation
		// fetch kinds to the parent's set; checkStartData searches the data cached under the HDP
		// relation kind.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.addAll(SJctrGetDirectWrapper.ofKinds(new SJmoGetPoolNameInfo(), new SJmoGetPoolDetail(), new SJmoGetPoolTieringPolicy(),
				new SJmoGetLdevNicknameInfo(), new SJmoGetLdevDetail(), new SJmoGetHDPRelation()));
		return set;
	}

	@Override
	public boolean checkStartData() {
		SJmoPoolIndex pool = SJctrPbTsmUtility.getPoolIndex(this);
		if (pool == null) {
			// Only an LDEV was given, so its HDP relation gives the pool it belongs to.
			SJmoHDPRelation rel = (SJmoHDPRelation) SJctrPbTsmUtility.getCtrlCacheModelData(this, SJmoGetHDPRelation.class,
					SJctrPbTsmUtility.getLdevIndex(this));
			if (rel == null) {
				// The call always throws, so rel is non-null past this point.
				SJctrPbTsmUtility.SJctrErrorDialog(107001);
			}
			// A fresh index with only the pool ID set is cached, so later lookups by pool index
			// find the pool.
			pool = new SJmoPoolIndex();
			pool.setPoolId(rel.getIPoolId());
			putCache(SJctrPbTsmUtility.KEY_POOL_INDEX, Collections.singletonList(pool));
		}
		// The distribution is read on every start, whether the pool came from the cache or from
		// the LDEV; a pool without monitoring data is cached with error code -1.
		putCache(SJctrPbTsmUtility.KEY_PBTSM_INFO, Collections.singletonList(SJctrPbTsmUtility.readPbtsmInfo(pool.getPoolId())));
		return true;
	}
}
