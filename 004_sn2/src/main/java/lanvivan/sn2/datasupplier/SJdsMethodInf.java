package lanvivan.sn2.datasupplier;

/**
 * リフレクションで呼び出すリモートオブジェクトのメソッドの情報<br>
 * 引数の型と値を設定しない場合は引数の無いメソッドを呼び出す。プリミティブ型の引数は
 * boolean.class、short.class などで指定する。
 */
public class SJdsMethodInf {

	/** メソッド名 */
	private final String name;

	/** 引数の型 */
	private Class<?>[] types;

	/** 引数の値 */
	private Object[] args;

	/**
	 * コンストラクタ
	 * @param name メソッド名
	 */
	public SJdsMethodInf(String name) {
		this.name = name;
	}

	/**
	 * 引数を設定する
	 * @param types	引数の型
	 * @param args	引数の値
	 * @param kind	呼び出し種別（0 のみ使用する）
	 */
	public void setInfo(Class<?>[] types, Object[] args, int kind) {
		this.types = types;
		this.args = args;
	}

	/**
	 * @return メソッド名
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return 引数の型（未設定の場合は null）
	 */
	public Class<?>[] getTypes() {
		return types;
	}

	/**
	 * @return 引数の値（未設定の場合は null）
	 */
	public Object[] getArgs() {
		return args;
	}
}
