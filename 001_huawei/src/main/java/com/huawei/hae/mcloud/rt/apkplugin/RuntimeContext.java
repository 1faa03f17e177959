/*
 * Plain holder for a container Application and an APK path; Plugin.attach reads mApkPath.
 */
package com.huawei.hae.mcloud.rt.apkplugin;

import android.app.Application;

import com.huawei.hae.mcloud.rt.utils.ReflectUtils;

@Deprecated
public class RuntimeContext {
    public Application mContainerApplication;
    public String mApkPath;

    public void copyFrom(Object rc) {
        mContainerApplication = (Application) ReflectUtils.getValue(rc, "mContainerApplication");
        mApkPath = (String) ReflectUtils.getValue(rc, "mApkPath");
    }
}
