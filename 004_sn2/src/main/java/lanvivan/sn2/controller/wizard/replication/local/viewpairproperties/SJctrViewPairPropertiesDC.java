package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

/**
 * ローカルペアのプロパティのダイアログの DC<br>
 * 初版ではこのクラスを名前で指すだけで、ダイアログはこのプログラムに無い。開こうとすると、表示側はこのプログラムに無いと示す。
 */
public class SJctrViewPairPropertiesDC {
}
