/*
 * Turns an upload outcome into a code and message pair, either by parsing a JSON response body or
 * from values passed in directly.
 */
package com.huawei.hae.mcloud.bundle.loguploadbundle.service;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result model<br/>
 * generate result model from upload result.
 */
public class Result {

    public String code;

    public String message;

    /**
     * Needs an "errorCode" key, or getString throws JSONException; "errorMessage" is read only on
     * failure. Example: {"errorCode":"0"} for a.log gives "a.log upload success."
     */
    public static Result generateResult(String result, File file) throws JSONException {
        JSONObject jsonObject = new JSONObject(result);
        Result uploadResult = new Result();
        uploadResult.code = jsonObject.getString("errorCode");

        if ("0".equals(uploadResult.code)) {
            uploadResult.message = file.getName() + " upload success.";
        } else {
            uploadResult.message = file.getName() + " upload failed. Reason is " + jsonObject.getString("errorMessage");
        }

        return uploadResult;
    }

    public static Result generateResult(String code, String msg) {
        Result uploadResult = new Result();
        uploadResult.code = code;
        uploadResult.message = msg;

        return uploadResult;
    }
}
