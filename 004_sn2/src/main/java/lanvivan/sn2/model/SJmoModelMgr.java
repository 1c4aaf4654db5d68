package lanvivan.sn2.model;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.model.connector.SJmoExdReplicationReaders;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.SJmoResourceKindReaders;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.update.SJmoDataUpdate;

/**
 * モデルマネージャ<br>
 * 取得要求（SJmoGetDirect）に取得種別のクラスで答える。種別ごとの読み込み処理で得たデータは
 * refresh() まで保持する。読み込み処理は作成時に登録する（SJmoResourceKindReaders ほか）。
 * ストレージシステムの応答をデータマネージャに設定するモデルデータの更新（SJmoDataUpdate）は update で実行する。
 */
public class SJmoModelMgr {

	/**
	 * 取得種別ごとの読み込み処理
	 */
	public interface SJmoModelReader {

		/**
		 * モデルデータを読み込む
		 * @param direct 取得要求
		 * @return モデルデータ
		 * @throws SJmoException 読み込めない場合
		 */
		List<?> read(SJmoGetDirect direct) throws SJmoException;
	}

	/**
	 * データエージェント（設定の反映後にモデルデータを読み直させる）
	 */
	public class SJmoDataAgent {

		/**
		 * 保持しているモデルデータを破棄し、次の取得でストレージシステムから読み直す
		 * @throws SJmoException 破棄できない場合
		 */
		public void RefreshRMI() throws SJmoException {
			refresh();
		}
	}

	/** モデルマネージャ */
	private static final SJmoModelMgr modelMgr = new SJmoModelMgr();

	/** データエージェント */
	private final SJmoDataAgent dataAgent = new SJmoDataAgent();

	/** 取得種別ごとの読み込み処理 */
	private final Map<Class<?>, SJmoModelReader> readers = new ConcurrentHashMap<Class<?>, SJmoModelReader>();

	/** 取得種別ごとのモデルデータ */
	private final Map<Class<?>, List<?>> modelData = new ConcurrentHashMap<Class<?>, List<?>>();

	/** モデルデータの更新が設定するデータ */
	private final SJmoModelDataMgr dataMgr = new SJmoModelDataMgr();

	/**
	 * 取得種別の読み込み処理を登録する
	 */
	private SJmoModelMgr() {
		SJmoResourceKindReaders.register(this);
		SJmoExdReplicationReaders.register(this);
	}

	/**
	 * モデルマネージャを取得する
	 * @return モデルマネージャ
	 */
	public static SJmoModelMgr getModelMgr() {
		return modelMgr;
	}

	/**
	 * データエージェントを取得する
	 * @return データエージェント
	 */
	public SJmoDataAgent getDataAgent() {
		return dataAgent;
	}

	/**
	 * 取得種別の読み込み処理を登録する
	 * @param kind		取得種別のクラス
	 * @param reader	読み込み処理
	 */
	public void setReader(Class<? extends SJmoGetKind_IF> kind, SJmoModelReader reader) {
		readers.put(kind, reader);
	}

	/**
	 * 取得要求に答えるモデルデータを取得する
	 * @param direct 取得要求
	 * @return モデルデータ
	 * @throws SJmoException 取得種別が読み込めない場合
	 */
	public List<?> getModelData(SJmoGetDirect direct) throws SJmoException {
		Class<?> kind = direct.getKind().getClass();
		List<?> data = modelData.get(kind);
		if (data == null) {
			SJmoModelReader reader = readers.get(kind);
			if (reader == null) {
				throw new SJmoException(new SJcMessage(201, 23, 107000));
			}
			data = reader.read(direct);
			modelData.put(kind, data);
		}
		return data;
	}

	/**
	 * 保持しているモデルデータを破棄する（次の取得で読み直す）
	 * @throws SJmoException 破棄できない場合
	 */
	public void refresh() throws SJmoException {
		modelData.clear();
		dataMgr.clear();
	}

	/**
	 * モデルデータの更新を実行する（ストレージシステムから読み、データマネージャに設定する）
	 * @param update モデルデータの更新
	 * @return データマネージャ
	 * @throws SJmoException 読めない場合、設定できない場合
	 */
	public SJmoModelDataMgr update(SJmoDataUpdate update) throws SJmoException {
		update.update(dataMgr);
		return dataMgr;
	}

	/**
	 * データマネージャを取得する
	 * @return データマネージャ
	 */
	public SJmoModelDataMgr getModelDataMgr() {
		return dataMgr;
	}
}
