package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * DKC/DKU状態情報クラスです。
 */
public class DISKgetDKCDKUStatusInfo implements Serializable
{
}
