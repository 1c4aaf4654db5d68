package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * オプションプール情報クラスです。
 */
public class OptionPoolData implements Serializable
{
}
