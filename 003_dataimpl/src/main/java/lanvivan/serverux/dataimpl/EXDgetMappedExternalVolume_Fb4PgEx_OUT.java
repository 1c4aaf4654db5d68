/*
 * Decodes the mapped-volume reply into EXDExternalVolumeUPEx objects: a volume count, four padding
 * bytes, then one fixed 80-byte record per volume.
 */
package lanvivan.serverux.dataimpl;

/**
 * EXDgetMappedExternalVolume_Fb4PgEx_IN の出力情報です。<br>
 * バイト配置: INT ボリューム数、4バイト空き、ボリュームごとに80バイト（USHORT FB4番号、USHORT PG番号、
 * INT パスグループID、INT 容量（ブロック数、符号なし）、論理パス8個の INT 物理パスID（-1は無し）、
 * 論理パス8個の USHORT LUN、20バイト空き）。
 */
public class EXDgetMappedExternalVolume_Fb4PgEx_OUT extends SanRmiOutputInterface
{
	/** 論理パスの最大数 */
	public static final int MAX_LOGICAL_PATH = 8;

	/** 外部ボリューム */
	private EXDExternalVolumeUPEx[] ExternalVolume;

	/**
	 * 外部ボリュームをすべて返します。
	 * @return 外部ボリューム
	 */
	public EXDExternalVolumeUPEx[] getAllEXDExternalVolume()
	{
		return this.ExternalVolume;
	}

	protected void toObject()
	{
		// The count sizes the array; zero yields an empty array and no records are read.
		this.ExternalVolume = new EXDExternalVolumeUPEx[getINTtoInt()];
		skip(4);
		for (int i = 0; i < this.ExternalVolume.length; i++) {
			EXDExternalVolumeUPEx vol = new EXDExternalVolumeUPEx();
			vol.iFB4 = getUSHORTtoInt();
			vol.iPG = getUSHORTtoInt();
			vol.iPathGroupID = getINTtoInt();
			vol.ExternalDeviceInfo = new EXDExternalDeviceInfo();
			// Masking reads the size as unsigned; raw -1 (0xFFFFFFFF) becomes 4294967295 blocks.
			vol.ExternalDeviceInfo.lVolumeSize = getINTtoInt() & 0xffffffffL;
			vol.LogicalPathList = new EXDLogicalPath[MAX_LOGICAL_PATH];
			for (int j = 0; j < MAX_LOGICAL_PATH; j++) {
				int iPathID = getINTtoInt();
				// -1 marks an unused path slot, which stays null.
				if (iPathID != -1) {
					vol.LogicalPathList[j] = new EXDLogicalPath();
					vol.LogicalPathList[j].iPhysicalPathID = iPathID;
				}
			}
			// All eight LUNs are read to keep the byte position aligned, but stored only where a
			// path exists.
			for (int j = 0; j < MAX_LOGICAL_PATH; j++) {
				int iLUN = getUSHORTtoInt();
				if (vol.LogicalPathList[j] != null) {
					vol.LogicalPathList[j].iLUN = iLUN;
				}
			}
			// Skipping 20 bytes ends the record at 80 bytes: 2+2+4+4+32+16+20.
			skip(20);
			this.ExternalVolume[i] = vol;
		}
	}
}
