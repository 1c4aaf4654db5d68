package lanvivan.serverux.dataimpl;

/**
 * レーンごとの度数分布情報クラスです。項目は度数分布情報と同じです。
 */
public class POOLgetPbTSMFrequencyDistributionInfoEachLane extends POOLgetPbTSMFrequencyDistributionInfo
{
}
