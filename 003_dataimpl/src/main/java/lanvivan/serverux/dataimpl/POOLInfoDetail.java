package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * プール詳細情報クラスです。
 */
public class POOLInfoDetail implements Serializable
{
}
