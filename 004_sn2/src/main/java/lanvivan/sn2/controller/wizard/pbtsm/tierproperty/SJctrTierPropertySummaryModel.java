/*
 * Fills the summary data of a tiering property view from cached storage model data, choosing the
 * content by the screen the wizard was opened from. Construction registers five child data models
 * under fixed keys before any data is made. makeDataObject then either stores only a pool
 * name-and-ID label, or, for an LDEV, stores its ID, name, tiering policy, new page assignment
 * tier, tier relocation and relocation priority as display strings. The HDP relation and LDEV
 * detail read once for the LDEV feed several of these displays, so their reads come first.
 */
package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.pbtsm.com.SJctrPbTsmUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolTieringPolicy;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicy;
import lanvivan.sn2.model.data.group.SJmoPoolTieringPolicyIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

public class SJctrTierPropertySummaryModel extends SJctrSimpleDataModel {

	/*-------------------------------------------------------------------*/
	/*    Member
	 */
	/*--------------------------------------------------------------------*/
	
	private static final String 	KEY_POOL_NAME_ID						= "COM_POOL_NAME_ID" ;
	/**
	 * Keys under which display strings are stored in the manage data, or under which child data
	 * models are registered.
	 */
	private static final String		KEY_LDEV_ID								= "COM_LDEV_ID" ;
	private static final String		KEY_LDEV_NAME							= "COM_LDEV_NAME" ;
	private static final String		KEY_TIERING_POLICY						= "COM_TIERING_POLICY" ;
	private static final String		KEY_NEW_PAGE_ASSIGNMENT_TIER			= "COM_NEW_PAGE_ASSIGNMENT_TIER" ;
	private static final String		KEY_TIER_RELOCATION						= "COM_TIER_RELOCATION" ;
	private static final String		KEY_RELOCATION_PRIORITY					= "COM_RELOCATION_PRIORITY" ;
	private static final String		KEY_DRIVE_TYPE_RPM						= "COM_DRIVE_TYPE_RPM" ;
	private static final String		KEY_BUFFER_SPACE						= "COM_BUFFER_SPACE" ;
	private static final String		KEY_CAPACITY							= "COM_CAPACITY" ;
	private static final String		KEY_PERFORMANCE_UTILIZATION				= "COM_PERFORMANCE_UTILIZATION" ;
	private static final String		KEY_AVERAGE_NUMBER_OF_IO				= "COM_AVERAGE_NUMBER_OF_IO" ;

	
	/*-------------------------------------------------------------------*/
	/*    Constructor
	 */
	/*--------------------------------------------------------------------*/

	public SJctrTierPropertySummaryModel() {
		super();
		// Child models are added right after the superclass is built, so they exist before
		// makeDataObject runs.
		initDataModel();
	}
	
	/*-------------------------------------------------------------------*/
	/*    Initialize Method
	 */
	/*--------------------------------------------------------------------*/
	
	private void initDataModel() {
		// DriveTypeRpm, BufferSpace, Capacity, PerformanceUtilization, AverageNumberOfIoのデータモデル追加
		addDataModel(KEY_DRIVE_TYPE_RPM, new SJctrDriveTypeRpmDataModel()) ;
		addDataModel(KEY_BUFFER_SPACE, new SJctrBufferSpaceDataModel()) ;
		addDataModel(KEY_CAPACITY, new SJctrCapacityDataModel()) ;
		addDataModel(KEY_PERFORMANCE_UTILIZATION, new SJctrPerformanceUtilizationDataModel());
		addDataModel(KEY_AVERAGE_NUMBER_OF_IO, new SJctrAverageNumberOfIoDataModel());
	}

	@Override
	protected void makeDataObject() {
		// The screen ID the wizard was opened from picks which keys get filled.
		int iTransitionDispID = SJctrPbTsmUtility.getAgencyScreenId(getDataController());
		
		// 2305: プールからの遷移
		if(iTransitionDispID == 2305){
			// Only the pool name-and-ID key is set on this path, so every LDEV key below stays
			// unset.
			SJmoPoolIndex poolIndex = SJctrPbTsmUtility.getPoolIndex(getDataController());
			
			// Pool name data comes from the controller's cache, looked up by the pool index, not
			// from a new request.
			SJmoPoolNameInfo poolNameInfo = (SJmoPoolNameInfo)SJctrPbTsmUtility.getCtrlCacheModelData(getDataController(), SJmoGetPoolNameInfo.class, poolIndex);
			String strPoolNameId = SJctrPbTsmUtility.getPoolNameId(poolNameInfo);
			getManageData().setData(KEY_POOL_NAME_ID, strPoolNameId);
			
		}else{
			// LDEV_ID
			SJmoLdevIndex ldevIndex = SJctrPbTsmUtility.getLdevIndex(getDataController()) ;
			// The LDEV index is turned into its display form by the shared LDEV utility, and the
			// same index is the cache key for the reads below.
			SJctrLdevUtility util = getComUtility().getLdevUtility();
			String strLdevId = util.toLdevDisplay(ldevIndex);
			getManageData().setData(KEY_LDEV_ID, strLdevId);
			
			// LDEV_NAME
			SJmoLdevNicknameInfo ldevNickNameInfo = (SJmoLdevNicknameInfo)SJctrPbTsmUtility.getCtrlCacheModelData(getDataController(), SJmoGetLdevNicknameInfo.class, ldevIndex);
			String strNickname = SJctrPbTsmUtility.getLdevName(ldevNickNameInfo);
			getManageData().setData(KEY_LDEV_NAME, strNickname);
			
			// TIERING_POLICY
			SJmoHDPRelation hdpRelation = (SJmoHDPRelation)SJctrPbTsmUtility.getCtrlCacheModelData(getDataController(), SJmoGetHDPRelation.class, ldevIndex);
			// The tier level held in the HDP relation is used as the policy ID, so the tiering
			// policy label depends on this relation's value.
			short sPolicyId = hdpRelation.getSTierLevel();
			SJmoPoolTieringPolicyIndex policyIndex = new SJmoPoolTieringPolicyIndex() ;
			policyIndex.setPolicyId(sPolicyId);
			// The policy is looked up in the cache by a fresh index that carries only that policy
			// ID.
			SJmoPoolTieringPolicy tieringPolicy = (SJmoPoolTieringPolicy)SJctrPbTsmUtility.getCtrlCacheModelData(getDataController(), SJmoGetPoolTieringPolicy.class, policyIndex);
			String strTieringPolicy = SJctrPbTsmUtility.getTieringPolicyNameLabel(tieringPolicy);
			getManageData().setData(KEY_TIERING_POLICY, strTieringPolicy);
			
			// NEW_PAGE_ASSIGNMENT_TIER
			SJmoLdevDetail ldevDetail = (SJmoLdevDetail)SJctrPbTsmUtility.getCtrlCacheModelData(getDataController(), SJmoGetLdevDetail.class, ldevIndex);
			SJctrComCVSUtility cvsUtility = getComUtility().getCVSUtility();
			// The new page assignment display is built from both the LDEV detail and the HDP
			// relation read above.
			String newPageAssignmentTier = cvsUtility.getNewPageAssignmentDisplay(ldevDetail, hdpRelation);
			getManageData().setData(KEY_NEW_PAGE_ASSIGNMENT_TIER, newPageAssignmentTier);
			
			// TIER_RELOCATION
			@SuppressWarnings("unchecked")
			List<SJmoPoolDetail> poolDetailList = (List<SJmoPoolDetail>)getDataController().getProxy().getCache(SJmoGetPoolDetail.class);
			SJctrPoolUtility poolUtility = getComUtility().getPoolUtility();
			String strTierRelocation = poolUtility.toTierRelocationDisplay(poolDetailList, hdpRelation, getComUtility());
			getManageData().setData(KEY_TIER_RELOCATION, strTierRelocation);
			
			// RELOCATION_PRIORITY
			String strRelocationPriority = cvsUtility.getRelocationPriorityDisplay(ldevDetail, hdpRelation);
			getManageData().setData(KEY_RELOCATION_PRIORITY, strRelocationPriority);
		}
	}

}
