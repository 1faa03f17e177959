/*
 * Declares access to two Android contexts: a main-app one and a plugin one.
 */
package com.huawei.hae.mcloud.bundle.loguploadbundle;

import android.content.Context;

public interface ILogUploadApp {

    public Context getMainAppContext();

    public Context getPluginContext();
}
