/*
 * Runs a one-page wizard through to a queued task, using servers started by SJdsTestServers and
 * the configuration held by SJstubStorageSystem. Wizard lists Page and then Confirm, and
 * constructConfirmData pairs a CopybackAC with the Confirm display. Finishing twice closes the
 * wizard and leaves a task whose apply controller sends the copyback request. The tests poll the
 * task status: 258 (monitoring) and then 512 after success, or 513 when another client holds the
 * storage lock.
 */
package lanvivan.sn2.controller.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsTestServers;
import lanvivan.stubs.SJstubStorageSystem;

/**
 * ウィザードの完了からタスクがストレージのロックの下で設定要求を実行し、監視中（258）を経て終わる
 */
public class SJctrQueueControllerTest {

	/** パリティグループ 1-1 のコピーバックモードを無効にする（初版のコピーバックの実行コントローラと同じ要求） */
	public static class CopybackAC extends SJctrApplyController {
		private static final long serialVersionUID = 1L;
		public int getLeadTime() {
			return 1;
		}
		/**
		 * Builds one MNTupdateCopybackMode request whose ParityGroups list holds a single entry,
		 * Id {1, 1} with Copyback false. getSetList declares no checked exception, so
		 * SanDataException is rethrown unchecked.
		 */
		public ArrayList<?> getSetList() {
			try {
				SanRequest request = newRequest("MNTupdateCopybackMode");
				SanObject pg = request.newList("ParityGroups").addObj();
				pg.putIntArray("Id", new int[] { 1, 1 });
				pg.putBoolean("Copyback", false);
				return new ArrayList<Object>(Arrays.asList(request));
			} catch (SanDataException e) {
				throw new IllegalStateException(e);
			}
		}
		/**
		 * The result is cast to SanResponse. A nonzero error code is recorded through setError,
		 * and zero leaves the controller without an error.
		 */
		protected void setApplyResult(Object result) {
			try {
				SJctrKeyValueErrorInfo info = new SJctrKeyValueErrorInfo((SanResponse) result);
				if (info.getErrorCode() != 0) {
					setError(info.createError());
				}
			} catch (SanDataException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public static class Page extends SJctrWizardDataController {
		public Page() {
			super(1);
			// finish looks up the footer under KEY_FOOTER, so a page clicked through with finish
			// needs this model registered.
			addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel());
		}
	}

	public static class Confirm extends SJctrConfirmDataController {
		public Confirm() {
			super(2);
		}
	}

	public static class Wizard extends SJctrSubWizard {
		public Class<?>[] getClassList() {
			return new Class<?>[] { Page.class };
		}
		public Class<?> getConfirmClass() {
			return Confirm.class;
		}
		public SJctrGuidance getTaskNameGuidance() {
			return new SJctrGuidance("COMMON", "EDIT_CBM");
		}
		/**
		 * Without this apply controller, finishing on the confirm page would have no setting
		 * request to register.
		 */
		public void constructConfirmData(SJctrWizardWindowDC wizard) {
			wizard.addConfirmData(new CopybackAC(), wizard.getOwner().getRelatedDispData(Confirm.class));
		}
	}

	/**
	 * Servers start once for the class, before any test runs.
	 */
	@BeforeClass
	public static void startServers() throws Exception {
		SJdsTestServers.start();
	}

	/** 確認画面の完了で登録したタスクがスタンドインの設定を変え、258 を経て正常終了（512）する */
	@Test
	public void wizardFinishRunsTaskThroughMonitoring() throws Exception {
		SJctrUserController uc = new SJctrUserController("user", new SJcRoleResourceContainer(Collections.<Integer>emptyList()), "127.0.0.1");
		SJctrRelatedDispDataObject related = new SJctrRelatedDispDataObject(SJctrWizardWindowDC.class, null);
		related.setWizardClass(Wizard.class);
		SJctrWizardWindowDC wizard = (SJctrWizardWindowDC) uc.getDataController(related);
		// The first finish moves from Page to Confirm. The second closes the wizard and registers
		// the task.
		finish(wizard);
		assertTrue(wizard.getCurrentPage() instanceof Confirm);
		finish(wizard);
		assertTrue(related.isClosed());

		// lastTask takes the newest entry in the queue controller's list, which is expected to be
		// the task this wizard just registered.
		SJctrTask task = lastTask();
		waitStatus(task, SJctrTask.STATUS_MONITORING);
		// Once monitoring is reached, the first parity group's copyback flag in the
		// SJstubStorageSystem configuration is false, showing the request was applied. The task's
		// lock ID is -1 by then.
		assertFalse(SJstubStorageSystem.getConfig().getJSONArray("parityGroups").getJSONObject(0).getBoolean("copyback"));
		assertEquals(-1, task.getLockId());
		waitStatus(task, 512);
	}

	/** 他のロックがストレージを施錠中のタスクは実行せずにエラー終了（513）し、キューは次へ進む */
	@Test
	public void taskFailsWhileStorageIsLockedByAnother() throws Exception {
		// Another client takes the storage lock first. The finally releases it even if waitStatus
		// fails, so later tests do not find the storage locked.
		SJdsSupplierAgent agent = new SJdsSupplierAgent();
		long other = agent.setDkcLock(-1, "sysadmin", "sysadmin", null, 0, "client2");
		SJctrTask task = new SJctrTask("locked", "user", Arrays.asList(new CopybackAC()));
		try {
			SJctrQueueController.getQueueController().addTask(task);
			waitStatus(task, 513);
		} finally {
			agent.releaseDkcLock(other, null, 0);
		}
		// Error 0-2-8001 and isExecute false show that the apply controller never ran.
		assertEquals("0-2-8001", task.getError().toString());
		assertFalse(task.isExecute());
	}

	private static void finish(SJctrWizardWindowDC wizard) {
		((SJctrFooterDataModel) wizard.getCurrentPage().getDataObjectModel(SJctrWizardDataController.KEY_FOOTER))
				.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH).doSelect();
	}

	private static SJctrTask lastTask() {
		java.util.List<SJctrTask> tasks = SJctrQueueController.getQueueController().getTaskList();
		return tasks.get(tasks.size() - 1);
	}

	/**
	 * Polls up to 500 times at 20 ms, about 10 seconds, and then asserts, so a timeout reports the
	 * last status seen.
	 */
	private static void waitStatus(SJctrTask task, int status) throws InterruptedException {
		for (int i = 0; i < 500 && task.getStatus() != status; i++) {
			Thread.sleep(20);
		}
		assertEquals(status, task.getStatus());
	}
}
