/*
 * Shared state for apply controllers that operate on journal mirrors: the mirrors to apply, a
 * journal type that starts at -1 until a subclass sets it, and a log title. getClass is evaluated
 * per instance, so the title is the concrete subclass's simple name.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * ジャーナルのミラーを操作する実行コントローラの基底クラス
 */
public abstract class SJctrOperationMirrorBaseAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	/** 操作するミラー */
	protected List<SJmoUniversalReplicatorJnlGrpMirror> applyInfo = new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>();

	/** ジャーナル種別 */
	protected int jnlType = -1;

	/** ログに出すクラス名 */
	protected String title = getClass().getSimpleName();
}
