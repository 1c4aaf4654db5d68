package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

/**
 * スナップショットペアのプロパティのダイアログの DC<br>
 * 初版ではこのクラスを名前で指すだけで、ダイアログはこのプログラムに無い。開こうとすると DC でないため、表示側はそのエラーを表示する。
 */
public class SJctrViewTIPairPropertiesDC {
}
