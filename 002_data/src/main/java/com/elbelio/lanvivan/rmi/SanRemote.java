package com.elbelio.lanvivan.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanDataException;

/**
 * キー・バリューインタフェースのリモートオブジェクト。
 */
public interface SanRemote extends Remote {

	/**
	 * 名前付きインタフェースの新しい要求を作成する。
	 * @param generalParameter 一般パラメータ
	 * @param name インタフェース名
	 * @return 要求
	 * @throws RemoteException 通信の異常
	 * @throws SanDataException データの異常
	 * @throws SanRmiException 要求の異常
	 */
	SanRequest newRequest(SanData generalParameter, String name) throws RemoteException, SanDataException, SanRmiException;

	/**
	 * 要求を実行する。
	 * @param generalParameter 一般パラメータ（AccountInfo など）
	 * @param request 要求
	 * @return 応答
	 * @throws RemoteException 通信の異常
	 * @throws SanDataException データの異常
	 * @throws SanRmiException 認証などの異常
	 */
	SanResponse invoke(SanData generalParameter, SanRequest request) throws RemoteException, SanDataException, SanRmiException;
}
