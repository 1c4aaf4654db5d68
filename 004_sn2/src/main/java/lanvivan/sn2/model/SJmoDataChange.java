package lanvivan.sn2.model;

/**
 * モデルデータの変更（画面のユーティリティに渡すデータ変更の通知元）
 */
public class SJmoDataChange {
}
