/*
 * Creates a NetworkUpload for one log file, passing the host and SDK contexts and the binder token
 * unchanged to its constructor.
 */
package com.huawei.hae.mcloud.bundle.loguploadbundle.utils;

import android.content.Context;
import android.os.IBinder;

import com.huawei.hae.mcloud.bundle.loguploadbundle.upload.AbsLogFile;
import com.huawei.hae.mcloud.bundle.loguploadbundle.upload.NetworkUpload;

public class UploadFactory {

    public static NetworkUpload makeUploadTask(Context hostContext, Context sdkContext, AbsLogFile logFile, IBinder token) {
        return new NetworkUpload(hostContext, sdkContext, logFile, token);
    }
}
