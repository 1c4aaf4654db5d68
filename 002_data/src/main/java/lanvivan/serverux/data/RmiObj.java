package lanvivan.serverux.data;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;

/**
 * ストレージシステムのオブジェクトデータサービス（RMIリモートオブジェクト）のインタフェースです。<br>
 * 取得はバイト配置の要求（GetDataInput）と応答（GetDataOutput）で行い、設定はトランザクション
 * （開始、メソッド一覧、コミット、状態取得）で行います。RMIレジストリには "RmiObj" の名前で登録されます。
 */
public interface RmiObj extends Remote
{
	/**
	 * データを取得します。
	 * @param input 要求
	 * @return 応答
	 * @throws RemoteException 通信エラー
	 * @throws GetRmiException 要求をストレージシステムが受け付けない場合
	 */
	GetDataOutput getDataInf(GetDataInput input) throws RemoteException, GetRmiException;

	/**
	 * データ変更テーブルを取得します。
	 * @param nameList データ名のリスト
	 * @return データ名ごとの変更回数（Long、nameList と同じ順）
	 * @throws RemoteException 通信エラー
	 * @throws GetRmiException 取得できない場合
	 */
	ArrayList<?> getDataChangeTable(ArrayList<?> nameList) throws RemoteException, GetRmiException;

	/**
	 * トランザクションを開始します。
	 * @param lUserID リソースロックID
	 * @throws RemoteException 通信エラー
	 * @throws SetRmiException 開始できない場合
	 * @throws SANRmiException ストレージシステムのエラー
	 */
	void setTransactionStartEx(long lUserID) throws RemoteException, SetRmiException, SANRmiException;

	/**
	 * トランザクションに設定要求を追加します。
	 * @param applyData 設定要求のリスト
	 * @throws RemoteException 通信エラー
	 * @throws SetRmiException トランザクションが開始されていない場合
	 * @throws SANRmiException ストレージシステムのエラー
	 */
	void setAllMethods(ArrayList<?> applyData) throws RemoteException, SetRmiException, SANRmiException;

	/**
	 * トランザクションの設定要求を構成に反映します。
	 * @throws RemoteException 通信エラー
	 * @throws SetRmiException 反映できない要求がある場合
	 * @throws SANRmiException ストレージシステムのエラー
	 */
	void setCommit() throws RemoteException, SetRmiException, SANRmiException;

	/**
	 * 最後にコミットしたトランザクションの結果を返します。
	 * @return 結果（完了前は null）
	 * @throws RemoteException 通信エラー
	 * @throws SetRmiException 取得できない場合
	 * @throws SANRmiException ストレージシステムのエラー
	 */
	Object getStatusInfoEx() throws RemoteException, SetRmiException, SANRmiException;

	/**
	 * DKC/DKU状態情報を返します。
	 * @return DKC/DKU状態情報（DISKgetDKCDKUStatusInfo）
	 * @throws RemoteException 通信エラー
	 * @throws GetRmiException 取得できない場合
	 */
	Object getDKCDKUStatusInfo() throws RemoteException, GetRmiException;

	/**
	 * DKC保守ファームウェアのインストールによる再起動の抑止を設定します。
	 * @param bRestrain 抑止する場合 true
	 * @throws RemoteException 通信エラー
	 * @throws SANRmiException ストレージシステムのエラー
	 */
	void useRMI(boolean bRestrain) throws RemoteException, SANRmiException;

	/**
	 * DKC保守の監査ログをリセットします。
	 * @param sKind ログの種類（0 または 1）
	 * @throws RemoteException 通信エラー
	 * @throws SANRmiException ストレージシステムのエラー
	 */
	void AuditLogResetSN2(short sKind) throws RemoteException, SANRmiException;

	/**
	 * レプリケーションペアのボリューム位置情報を返します。
	 * @param iCopyType コピー種別の指定
	 * @param sLdkc LDKC番号
	 * @return ペアの位置情報（Robj_interface_RJiPairStatus）
	 * @throws RemoteException 通信エラー
	 * @throws GetRmiException 取得できない場合
	 */
	Object getCopyStatus(int iCopyType, short sLdkc) throws RemoteException, GetRmiException;
}
