/*
 * Page where the user builds the list of host groups to create. checkConstructData fills the
 * available-port table with the cached Fibre ports. Each COM_ADD click turns every selected port
 * into a new key that uses the current name text, and the DELETE message removes the selected
 * keys. The hostGroups list is shared state: the selected table displays that same list, so both
 * handlers change it and then refresh. checkEndData rejects an empty list; otherwise it caches a
 * copy of the list together with the port, attribute, resource-group and virtual-storage lists.
 */
package lanvivan.sn2.controller.wizard.lunm.createhgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;

/**
 * ホストグループ作成のページの DC<br>
 * 使用可能なポート（Fibre、COM_AVAILABLE_PORT）で選んだポートに、名前（COM_HG_NAME）のホストグループを追加（COM_ADD）して
 * 選択済みの表（COM_SELECTED_HG）に並べる。番号はポートで使われていない最小の番号。選択済みの表の削除で行を除く。
 * 次へで確認データ（SJctrCreateHostGroupData）をキャッシュに置く。
 */
public class SJctrCreateHostGroupDC extends SJctrWizardDataController {

	/** 画面ID */
	public static final int DISP_ID = 0x1100721;

	/** 基準データのクラス：作成するホストグループ、ポートの詳細、ポートの属性、仮想ストレージ */
	public static final Class<?> KEY_CLASS_CREATEPORTHG = SJctrPortHostGroupTableKey.class;
	/**
	 * Class keys for the cache entries that checkEndData passes into the confirm data;
	 * getModelDirect requests the matching kinds.
	 */
	public static final Class<?> KEY_CLASS_MPORTDETL = SJmoGetPortDetail.class;
	public static final Class<?> KEY_CLASS_MPORTATTR = SJmoGetPortAttributeInfo.class;
	public static final Class<?> KEY_CLASS_DKC = SJmoGetHUVMVirtualDkc.class;

	/**
	 * 選択済みの表が通知する状態
	 */
	public enum CREATE_HG_MSG implements SJctrNotifyState {
		DETAIL, DELETE
	}

	/**
	 * Ports offered for selection; its rows are set in checkConstructData.
	 */
	private final SJctrAvailablePortTableModel available = new SJctrAvailablePortTableModel();

	private final SJctrTextBoxDataModel name = new SJctrTextBoxDataModel();

	private final SJctrSelectedHGTableModel selected = new SJctrSelectedHGTableModel();

	/**
	 * The working list of host groups to create; the selected table holds this same instance, so
	 * changes here show after doRefresh.
	 */
	private final List<SJctrPortHostGroupTableKey> hostGroups = new ArrayList<SJctrPortHostGroupTableKey>();

	/**
	 * コンストラクタ
	 */
	public SJctrCreateHostGroupDC() {
		super(DISP_ID);
		addDataObjectModel("COM_AVAILABLE_PORT", available);
		addDataObjectModel("COM_HG_NAME", name);
		SJctrButtonDataModel add = new SJctrButtonDataModel();
		addDataObjectModel("COM_ADD", add);
		addDataObjectModel("COM_SELECTED_HG", selected);
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
		// Connects the table to the shared list before any listener is registered, so the table
		// and both handlers work on one instance.
		selected.setBasicDataList(hostGroups);
		add.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// Each new key is numbered after the keys already in hostGroups, so adding the
				// same port in two clicks gives consecutive numbers; for example, if the device
				// already uses 0 and 1 on the port, the first click gives 2 and the second gives
				// 3.
				for (Object port : available.getSelectedRowData()) {
					hostGroups.add(newHostGroup((SJmoPortDetail) port));
				}
				selected.doRefresh();
			}
		});
		addMessageEventListener(CREATE_HG_MSG.DELETE, new SJctrMessageEventListener() {
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// removeAll uses SJctrPortHostGroupTableKey.equals, so any key with the same port
				// and number as a selected row is removed.
				hostGroups.removeAll(selected.getSelectedRowData());
				selected.doRefresh();
			}
		});
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds to the base request set the port details, port attributes, host groups per port,
		// all resource groups and virtual storage, which this page and checkEndData later read
		// from the cache.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.addAll(SJctrGetDirectWrapper.ofKinds(new SJmoGetPortDetail(), new SJmoGetPortAttributeInfo(),
				new SJmoGetPortHostGroupInfo(), new SJmoGetRSGgetAllRsgs(), new SJmoGetHUVMVirtualDkc()));
		return set;
	}

	@Override
	public boolean checkConstructData() {
		// Only Fibre ports are offered, matching the Fibre form of key that newHostGroup builds.
		List<SJmoPortDetail> ports = new ArrayList<SJmoPortDetail>();
		for (Object port : getCache(SJmoGetPortDetail.class)) {
			if (SJctrPortUtility.isFibrePort((SJmoPortDetail) port)) {
				ports.add((SJmoPortDetail) port);
			}
		}
		available.setBasicDataList(ports);
		// Always returns true, so page construction never stops here.
		return true;
	}

	/**
	 * ポートに作るホストグループ（ポートと選択済みで使われていない最小の番号）
	 */
	private SJctrPortHostGroupTableKey newHostGroup(SJmoPortDetail port) {
		// Gathers the numbers already taken on this port from two sources: the host groups the
		// cache shows on the device, and the ones added earlier on this page.
		List<Integer> used = new ArrayList<Integer>();
		for (Object info : getCache(SJmoGetPortHostGroupInfo.class)) {
			// Finds the cached entry for the chosen port by comparing port indexes.
			if (((SJmoPortHostGroupInfo) info).compareTo(port) == 0) {
				for (SJmoHostGroupInfo hg : ((SJmoPortHostGroupInfo) info).getAlPortHostGroup()) {
					used.add(Integer.valueOf(hg.getSHostGroup()));
				}
			}
		}
		for (SJctrPortHostGroupTableKey key : hostGroups) {
			if (key.getPortIndex().compareTo(port) == 0) {
				// Every key in hostGroups is built with the Fibre constructor, so getHostGroupInfo
				// is set here.
				used.add(Integer.valueOf(key.getHostGroupInfo().getSHostGroup()));
			}
		}
		// Linear search for the lowest free number: with {0, 1, 3} in use the loop stops at 2, and
		// with nothing in use it returns 0. No upper limit is applied.
		int number = 0;
		while (used.contains(Integer.valueOf(number))) {
			number++;
		}
		try {
			SanObject hg = new SanObject();
			hg.putInt("port", port.getSPort());
			hg.putInt("hostGroup", number);
			// A null text box value becomes an empty name. The name is read when the group is
			// added, so later edits to the box do not change keys already in the list.
			hg.putString("name", name.getValue() == null ? "" : name.getValue());
			// The key holds new info objects built from the port number and the SanObject, not the
			// cached ones.
			return new SJctrPortHostGroupTableKey(new SJmoPortHostGroupInfo(port.getSPort()), new SJmoHostGroupInfo(hg));
		} catch (SanDataException e) {
			// A SanDataException is rethrown as an IllegalStateException, which ends the add
			// action.
			throw new IllegalStateException(e);
		}
	}

	@Override
	public boolean checkEndData() {
		// An empty list stops the step with an error exception, and nothing is cached.
		if (hostGroups.isEmpty()) {
			logUty.putlog("checkEndData", "no host group");
			throw new SJctrError(10, 22, 107001).createException();
		}
		// Stored as a one-element list under the string key SJctrCreateHostGroupData; the data
		// object copies hostGroups, so later edits on this page do not change the cached entry.
		putCache("SJctrCreateHostGroupData", Collections.singletonList(new SJctrCreateHostGroupData(hostGroups, getCache(KEY_CLASS_MPORTDETL),
				getCache(KEY_CLASS_MPORTATTR), getCache(SJmoGetRSGgetAllRsgs.class), getCache(KEY_CLASS_DKC))));
		return true;
	}
}
