package lanvivan.sn2.model.data.inf;

import java.io.Serializable;

/**
 * モデルデータインタフェース
 */
public interface SJmoData_IF extends Serializable {
}
