package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * AOUボリュームの階層情報クラスです。
 */
public class AouVolTierInfo implements Serializable
{
}
