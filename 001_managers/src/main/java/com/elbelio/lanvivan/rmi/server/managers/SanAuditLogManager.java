/*
 * Loads audit-log definitions from the JSON files in the relative directory "define_auditlog" into
 * a map keyed by each definition's id. For each request it starts a SanAuditLog with the
 * definition whose id matches the request's id. The map is static, so every instance shares it.
 * initialize must run before startThread or readAuditLogs, because it sets the logger they use.
 */
package com.elbelio.lanvivan.rmi.server.managers;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanDataUtility;
import com.elbelio.lanvivan.rmi.SanInterface;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;
import com.elbelio.lanvivan.rmi.server.SanRemoteObject;
import com.elbelio.lanvivan.rmi.server.SanRmiServer;
import com.elbelio.lanvivan.util.SanLogger;

import java.io.File;
import java.util.HashMap;
import java.util.logging.Logger;

public class SanAuditLogManager {
	protected static Logger logger;
	protected static SanRemoteObject robj;
	/**
	 * readAuditLogs replaces this map wholesale rather than editing it.
	 */
	protected static HashMap<String, SanData> auditLogs = new HashMap<String, SanData>();


	public void initialize(){
		logger = SanRmiServer.getLogger();
		robj = SanRmiServer.getRemoteObject();
		readAuditLogs(new File("define_auditlog"));

		SanAuditLog.initialize();
	}


	public void startThread(
		SanInterface iface,
		SanData generalParameter,
		SanRequest realRequest,
		SanResponse response
	) throws SanDataException {
		// Only the cloned request's id is used, for the lookup; when no definition matches,
		// auditLogParam is null and is passed on as is.
		SanRequest request = iface.getRequest().clone();
		SanData auditLogParam = auditLogs.get(request.id());
		SanAuditLog auditLog = new SanAuditLog(iface, generalParameter, realRequest, response, auditLogParam);

		auditLog.start();
	}


	public void readAuditLogs(File directory){
		if(directory == null)
			return;

		File[] files = directory.listFiles();
		// listFiles returns null when the path is not a directory or cannot be read, so a missing
		// directory leaves the current map untouched.
		if(files == null)
			return;

		// Filling a separate map and assigning it at the end means readers see either the old map
		// or the finished new one; on duplicate ids the file listed later wins, and listFiles
		// gives no fixed order.
		HashMap<String, SanData> temp = new HashMap<String, SanData>();
		for(File file: files){
			String fileName = file.getName();

			if(file.isFile() && fileName.endsWith(".json")){
				logger.info(String.format("data=%s", fileName));

				try {
					SanData data = SanDataUtility.readDataFromJSON(file);
					temp.put(data.id(), data);
				} catch (SanDataException e) {
					logger.warning(SanLogger.getStackTrace(e));
				}
			}
		}

		auditLogs = temp;
	}


	/**
	 * Returns the shared map itself, not a copy.
	 */
	public HashMap<String, SanData> getAuditLogs(){
		return auditLogs;
	}
}
