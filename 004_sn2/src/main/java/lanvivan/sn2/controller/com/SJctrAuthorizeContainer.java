/*
 * Bundles the system parameter, role/resource and license containers used to decide what a user
 * may do; all three are fixed at construction. isEnableSN combines the system parameter and
 * license containers.
 */
package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;

/**
 * ユーザの権限判定に使うコンテナ（システムパラメータ、権限、ライセンス）
 */
public class SJctrAuthorizeContainer {

	/** システムパラメータ */
	private final SJctrSystemParamContainer systemParamContainer;

	/** 権限 */
	private final SJcRoleResourceContainer roleResourceContainer;

	/** ライセンス */
	private final SJctrLicenseContainer licenseContainer;

	/**
	 * コンストラクタ
	 * @param systemParamContainer	システムパラメータ
	 * @param roleResourceContainer	権限
	 * @param licenseContainer		ライセンス
	 */
	public SJctrAuthorizeContainer(SJctrSystemParamContainer systemParamContainer,
			SJcRoleResourceContainer roleResourceContainer, SJctrLicenseContainer licenseContainer) {
		this.systemParamContainer = systemParamContainer;
		this.roleResourceContainer = roleResourceContainer;
		this.licenseContainer = licenseContainer;
	}

	public SJctrSystemParamContainer getSystemParamContainer() {
		return systemParamContainer;
	}

	public SJcRoleResourceContainer getRoleResourceContainer() {
		return roleResourceContainer;
	}

	public SJctrLicenseContainer getLisenceContainer() {
		return licenseContainer;
	}

	/**
	 * SN の機能を使えるか（ブラウザがこのマシン上か、SN のライセンスがある）
	 * @return 使える場合 true
	 */
	public boolean isEnableSN() {
		// Short-circuit: when the browser is on the local host, the license container is never
		// consulted, so SN is enabled whatever the license says.
		return systemParamContainer.isLocalHost() || licenseContainer.checkPP(SJctrLicenseContainer.PPID_SN);
	}
}
