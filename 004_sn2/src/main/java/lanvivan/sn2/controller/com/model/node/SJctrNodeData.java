/*
 * Holds one menu item built from its definition and, once load has run, the authorize and listener
 * objects created by class name through their no-argument constructors. isEnable stays false until
 * load succeeds, while isVisible stays true for an item that is not loaded, so a failed item is
 * shown disabled. The static UNLOADABLE set is shared by every item, so a failing class name is
 * warned about once per run however many items name it.
 */
package lanvivan.sn2.controller.com.model.node;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * メニュー項目<br>
 * 権限クラスとリスナクラスは名前で読み込む。読み込めない名前の項目は無効になり、ログに残す（名前ごとに1回）。
 */
public class SJctrNodeData {

	/** 読み込めなかったクラス名（ログは1回だけ） */
	private static final Set<String> UNLOADABLE = ConcurrentHashMap.newKeySet();

	/** 論理パス */
	private final Object logicalPath;

	/** 表示名のガイダンスキー */
	private final String labelKey;

	/** 権限クラス名（null は制限無し） */
	private final String authorizeClassName;

	/** リスナクラス名 */
	private final String listenerClassName;

	/** アクションID */
	private final String actionId;

	/** 選択規則（0：選択不要、1：1行以上、2：1行のみ） */
	private final int selectRule;

	/** フラグ（"HIDE_HM" など） */
	private final String[] flags;

	/** 表示名 */
	private String label;

	/** 権限 */
	private SJctrDefaultAuthorize authorize;

	/** リスナ */
	private SJctrItemSelectListener listener;

	/** 読み込めたか */
	private boolean loaded;

	/**
	 * コンストラクタ
	 * @param logicalPath			論理パス
	 * @param labelKey				表示名のガイダンスキー
	 * @param authorizeClassName	権限クラス名
	 * @param listenerClassName		リスナクラス名
	 * @param actionId				アクションID
	 * @param selectRule			選択規則
	 * @param flags					フラグ（無い場合 null）
	 */
	public SJctrNodeData(Object logicalPath, String labelKey, String authorizeClassName, String listenerClassName,
			String actionId, int selectRule, String[] flags) {
		this.logicalPath = logicalPath;
		this.labelKey = labelKey;
		this.authorizeClassName = authorizeClassName;
		this.listenerClassName = listenerClassName;
		this.actionId = actionId;
		this.selectRule = selectRule;
		// A null flags argument becomes an empty array, so hasFlag never works on null and simply
		// returns false.
		this.flags = flags == null ? new String[0] : flags;
	}

	/**
	 * 権限クラスとリスナクラスを読み込む
	 * @param container ユーザの権限コンテナ
	 */
	public void load(SJctrAuthorizeContainer container) {
		// The listener is loaded first; name follows whichever class is being loaded so the catch
		// block logs the one that failed.
		String name = listenerClassName;
		try {
			listener = (SJctrItemSelectListener) Class.forName(name).getDeclaredConstructor().newInstance();
			// A null authorize class name means no restriction: authorize stays null and both
			// checks below skip it.
			if (authorizeClassName != null) {
				name = authorizeClassName;
				authorize = (SJctrDefaultAuthorize) Class.forName(name).getDeclaredConstructor().newInstance();
				authorize.setContainer(container);
			}
			// Set only after both objects are created; if the listener loads but the authorize
			// class fails, listener stays set while loaded is false.
			loaded = true;
		} catch (ReflectiveOperationException | ClassCastException | LinkageError e) {
			loaded = false;
			// add returns false for a name already in the set, so only the first failure per name
			// is logged; a class of the wrong type gets the "does not hold" text, other failures
			// the exception text.
			if (UNLOADABLE.add(name)) {
				SJctrLogUty.warn(getClass().getSimpleName(), "load", e instanceof ClassCastException
						? "this program does not hold " + name + " of " + actionId : "cannot load " + name + " of " + actionId + ": " + e);
			}
		}
	}

	/**
	 * 表示するか（権限の chkResource）
	 * @return 表示する場合 true
	 */
	public boolean isVisible() {
		return !loaded || authorize == null || authorize.chkResource();
	}

	/**
	 * 権限上有効か（読み込めない項目は無効）
	 * @return 有効な場合 true
	 */
	public boolean isEnable() {
		// Example: a loaded item without an authorize class is enabled; an item whose listener
		// failed is not, whatever its authorize says.
		return loaded && (authorize == null || authorize.isEnable());
	}

	/**
	 * フラグを持つか
	 * @param flag フラグ
	 * @return 持つ場合 true
	 */
	public boolean hasFlag(String flag) {
		return Arrays.asList(flags).contains(flag);
	}

	public Object getLogicalPath() {
		return logicalPath;
	}

	public String getLabelKey() {
		return labelKey;
	}

	public String getActionId() {
		return actionId;
	}

	public int getSelectRule() {
		return selectRule;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public SJctrItemSelectListener getListener() {
		return listener;
	}
}
