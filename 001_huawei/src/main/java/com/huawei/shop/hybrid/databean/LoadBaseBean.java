/*
 * Carries one data-load request and its outcome: target url, request id, method type and name, a
 * parameter string, an Android Handler, the result object, a progress int, a download file name
 * and path, and a result state. Values arrive through the five-argument constructor or the
 * setters, are not validated, and are read back through the getters. toString assembles them into
 * a JSON-shaped string.
 */
package com.huawei.shop.hybrid.databean;

import android.os.Handler;

public class LoadBaseBean {

	private String url = null;
	private String resultUUID = null;
	private String methodName = null;
	private String methodType = null;
	private String params = null;
	private Handler handler = null;
	private Object result = null;
	/**
	 * Progress starts at 0, and toString writes it as a quoted value, so 40 becomes
	 * "progress":"40".
	 */
	private int progress = 0;
	/**
	 * These empty-string defaults make toString print "" for both keys until the setters run. An
	 * unset resultState or url prints as the text null.
	 */
	private String downloadFileName="";
	private String downLoadFilePath="";
	private String resultState;

	public LoadBaseBean() {

	}

	/**
	 * methodName is not among the arguments, so it stays null until setMethodName is called.
	 */
	public LoadBaseBean(String url, String resultUUID, String methodType,
			String params, Handler handler) {
		this.url = url;
		this.resultUUID = resultUUID;
		this.methodType = methodType;
		this.handler = handler;
		this.params = params;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public String getParams() {
		return params;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setMethodType(String methodType) {
		this.methodType = methodType;
	}

	public void setResult(Object result) {
		this.result = result;
	}

	public void setResultUUID(String resultUUID) {
		this.resultUUID = resultUUID;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setDownloadFileName(String downloadFileName) {
		this.downloadFileName = downloadFileName;
	}

	public void setDownLoadFilePath(String downLoadFilePath) {
		this.downLoadFilePath = downLoadFilePath;
	}

	public Handler getHandler() {
		return handler;
	}

	public String getResultUUID() {
		return resultUUID;
	}

	public Object getResult() {
		return result;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public String getMethodType() {
		return methodType;
	}

	public String getUrl() {
		return url;
	}

	public String getResultState() {
		return resultState;
	}

	public void setResultState(String resultStatus) {
		this.resultState = resultStatus;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public String getDownloadFileName() {
		return downloadFileName;
	}

	public String getDownLoadFilePath() {
		return downLoadFilePath;
	}

	@Override
	public String toString() {
		// A non-null result is inserted unquoted through its own toString, so it must already be
		// JSON text, e.g. {"a":1}. A null result is replaced by a fixed errorcode object.
		// resultUUID is written under the key requestID.
		String tempStr = "";
		if (result != null) {
			tempStr = "{\"requestID\":\"" + resultUUID + "\",\"resultdata\":"
					+ result.toString() + ",\"progress\":\"" + progress
					+ "\",\"downloadFileName\":\"" + downloadFileName
					+ "\",\"downLoadFilePath\":\"" + downLoadFilePath
					+ "\",\"resultState\":\"" + resultState + "\",\"url\":\""
					+ url + "\"}";
		} else {
			tempStr = "{\"requestID\":\""
					+ resultUUID
					+ "\",\"resultdata\":{\"errorcode\":\"(1001)data handler error\"},"
					+ "\"progress\":\"" + progress
					+ "\",\"downloadFileName\":\"" + downloadFileName
					+ "\",\"downLoadFilePath\":\"" + downLoadFilePath
					+ "\",\"resultState\":\"" + resultState + "\",\"url\":\""
					+ url + "\"}";
		}

		return tempStr;
	}
}
