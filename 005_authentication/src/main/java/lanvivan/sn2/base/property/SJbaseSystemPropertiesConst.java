package lanvivan.sn2.base.property;

import java.io.File;

/**
 * システムプロパティ定数
 */
public class SJbaseSystemPropertiesConst {

	/** 起動設定ファイルを指すシステムプロパティ名 */
	public static final String SN_ENV_FILE = "SN_EnvFile";

	/** 追加の起動設定ファイルを指すシステムプロパティ名 */
	public static final String SN_ENV_FILE_V = "SN_EnvFileV";

	/** 外部認証設定フォルダ（SN_DataPath/data からの相対） */
	public static final String SN_DIRECTORY_BASE_SETTING_EXTAUTH =
			File.separator + "base" + File.separator + "setting" + File.separator + "extAuth" + File.separator;

	/** 外部認証フォルダ（SN_DataPath/data からの相対） */
	public static final String SN_DIRECTORY_BASE_EXTAUTH =
			File.separator + "base" + File.separator + "extAuth" + File.separator;
}
