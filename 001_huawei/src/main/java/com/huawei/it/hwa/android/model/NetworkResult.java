/*
 * Carries the outcome of one upload: a success flag and the server's reply text, or a JSON error
 * string when the request threw.
 */
package com.huawei.it.hwa.android.model;

/**
 * 网络请求结果对象信息<br>
 * 	[message]:为网络请求服务端的返回结果字符串<br>
 * 	[success]:为服务器是否返回成功,值true:代表返回成功,false:代表出错<br>
 */
public class NetworkResult {
	/**
	 * 服务端返回结果是否成功
	 */
    private  boolean success;
	/**
	 * 服务端返回结果的 message
	 */
    private  String message;

    public  void setMessage(String message) {
        this.message = message;
    }

    public  void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Defaults to false, so a result that was never set reads as failure.
     */
    public  boolean isSuccess() {
        return success;
    }

    public  String getMessage() {
        return message;
    }
}
