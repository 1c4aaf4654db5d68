/*
 * Drives the HDP LDEV creation page. checkStartData filters the fetched pools down to HDP pools
 * and caches the list of added LDEVs. Each press of COM_ADD runs addLdevs, which appends OPEN-V
 * HDP LDEV details for the selected pool. checkEndData turns the added LDEVs into the confirm
 * data. The added list is shared state: the cache holds the same list object that addLdevs appends
 * to, and table.doRefresh redisplays it. getModelDirect requests the pool, LDEV, resource group
 * and virtual storage data that these methods later read from the cache.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.cntl.SJctrCreateLDEVsHdpConfirmData;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.model.SJctrHdpSelPoolTableModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.model.SJctrHdpTableModel;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * HDP の LDEV 作成のページの DC<br>
 * HDP のプールの表（COM_POOL_TABLE、キャッシュ SEL_KEY_POOLDETAIL）で選んだプールに、容量（COM_CAPACITY、GB）の
 * OPEN-V の HDP の LDEV を数（COM_NUMBER）だけ加える（COM_ADD）。ID は使われていない小さいものから。
 * 加えた LDEV は表（COM_TABLE、キャッシュ KEY_ADD_LDEV_DETAIL）に並び、完了で確認データになる。
 */
public class SJctrCreateLDEVsHdpDC extends SJctrWizardDataController {

	/** 画面ID */
	public static final int DISP_ID = 0x1101901;

	private final SJctrHdpSelPoolTableModel pools = new SJctrHdpSelPoolTableModel();

	private final SJctrTextBoxDataModel capacity = new SJctrTextBoxDataModel();

	private final SJctrTextBoxDataModel number = new SJctrTextBoxDataModel();

	private final SJctrHdpTableModel table = new SJctrHdpTableModel();

	/**
	 * Only ever appended to and never replaced, so the reference put into the cache stays current.
	 */
	private final List<SJmoLdevDetail> added = new ArrayList<SJmoLdevDetail>();

	/**
	 * コンストラクタ
	 */
	public SJctrCreateLDEVsHdpDC() {
		super(DISP_ID);
		addDataObjectModel("COM_POOL_TABLE", pools);
		addDataObjectModel("COM_CAPACITY", capacity);
		addDataObjectModel("COM_NUMBER", number);
		SJctrButtonDataModel add = new SJctrButtonDataModel();
		addDataObjectModel("COM_ADD", add);
		addDataObjectModel("COM_TABLE", table);
		addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
		// The count box starts at 1, which addLdevs accepts.
		number.setValue("1");
		// Each press appends another batch, and earlier additions are kept.
		add.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				addLdevs();
			}
		});
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.addAll(SJctrGetDirectWrapper.ofKinds(new SJmoGetPoolDetail(), new SJmoGetLdevDetail(), new SJmoGetRSGgetAllRsgs(),
				new SJmoGetHUVMVirtualDkc(), new SJmoGetHUVMVirtualLdev()));
		return set;
	}

	@Override
	public boolean checkStartData() {
		List<SJmoPoolDetail> hdp = new ArrayList<SJmoPoolDetail>();
		// Pools of any other kind are left out of the pool table's cache entry.
		for (Object pool : getCache(SJmoGetPoolDetail.class)) {
			if (((SJmoPoolDetail) pool).getPoolKind() == SJmoPoolDetail.POOL_KIND_HDP) {
				hdp.add((SJmoPoolDetail) pool);
			}
		}
		putCache("SEL_KEY_POOLDETAIL", hdp);
		// The list itself is cached, not a copy, so LDEVs appended later are visible through the
		// cache.
		putCache("KEY_ADD_LDEV_DETAIL", added);
		return true;
	}

	/**
	 * 選んだプールに LDEV を加える（プールを選ばない、容量か数が正の整数でない場合は何もしない）
	 */
	private void addLdevs() {
		List<Object> selected = pools.getSelectedRowData();
		// Capacity must be 1 to 999999 and the count 1 to 9999, with no leading zero or sign; for
		// example, "0", "010" or "1.5" add nothing.
		if (selected.isEmpty() || !capacity.getValue().matches("[1-9][0-9]{0,5}") || !number.getValue().matches("[1-9][0-9]{0,3}")) {
			logUty.putlog("addLdevs", "no pool, capacity or number");
			return;
		}
		// When several rows are selected, only the first pool is used.
		SJmoPoolDetail pool = (SJmoPoolDetail) selected.get(0);
		// 使われている ID（取得した LDEV と加えた LDEV）
		Set<Integer> used = new HashSet<Integer>();
		// When there is no LDEV cache, only the previously added IDs are reserved.
		List<Object> ldevs = new ArrayList<Object>(added);
		if (getCache(SJmoGetLdevDetail.class) != null) {
			ldevs.addAll(getCache(SJmoGetLdevDetail.class));
		}
		for (Object ldev : ldevs) {
			used.add(Integer.valueOf(((SJmoLdevIndex) ldev).getIndex()));
		}
		int id = 0;
		// Each new ID is the lowest unused value above the previous one, so IDs in a batch ascend
		// without repeats. For example, with used IDs {0, 1, 3} and a count of 3, the new IDs are
		// 2, 4 and 5.
		for (int i = 0; i < Integer.parseInt(number.getValue()); i++, id++) {
			while (used.contains(Integer.valueOf(id))) {
				id++;
			}
			try {
				SanObject ldev = new SanObject();
				ldev.putInt("id", id);
				ldev.putInt("type", SJctrCVSMacro.VOL_TYPE_HDP);
				ldev.putInt("emulation", SJctrCapacityUtility.EMUTYPE_OPENV);
				// The capacity utility converts the typed GB figure into the size stored on the
				// detail.
				ldev.putLong("size", getComUtility().getCapacityUtility().valueOf(Long.parseLong(capacity.getValue()), SJctrCapacityUtility.UNIT.GB));
				ldev.putInt("pool", pool.getPoolId());
				added.add(new SJmoLdevDetail(ldev));
			} catch (SanDataException e) {
				// A data error while building a detail stops the add with an unchecked exception.
				throw new IllegalStateException(e);
			}
		}
		table.doRefresh();
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean checkEndData() {
		if (added.isEmpty()) {
			// Finishing with no LDEVs added throws the ERROR_NONUM error.
			throw new SJctrError(SJctrCVSMacro.FUNC_ID_CVS, 22, SJctrCVSMacro.ERROR_NONUM).createException();
		}
		// The added list is copied so that later additions cannot change the confirm data; the
		// other three lists are passed as read from the cache, with unchecked casts.
		putCache(SJctrCreateLDEVsDef.KEY_CLASS_CONFIRMDATA, Collections.singletonList(new SJctrCreateLDEVsHdpConfirmData(new ArrayList<SJmoLdevDetail>(added),
				getCache(SJmoGetRSGgetAllRsgs.class), (List<SJmoHUVMVirtualDkc>) getCache(SJmoGetHUVMVirtualDkc.class),
				(List<SJmoHUVMVirtualLdev>) getCache(SJmoGetHUVMVirtualLdev.class))));
		return true;
	}
}
