package lanvivan.serverux.dataimpl;

/**
 * MRCF共通情報です。
 */
public class MrcCmn
{
}
