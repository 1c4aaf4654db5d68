/*
 * Enables its functions only when the authorize container reports SN as enabled.
 */
package lanvivan.sn2.controller.com;

/**
 * SN の機能の権限の基底クラス（ブラウザがこのマシン上でない場合、SN のライセンスが要る）
 */
public class SJctrSNAuthorize extends SJctrDefaultAuthorize {

	@Override
	protected boolean isEnablePP() {
		return getContainer().isEnableSN();
	}
}
