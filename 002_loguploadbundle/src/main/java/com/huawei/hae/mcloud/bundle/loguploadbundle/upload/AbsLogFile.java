/*
 * Holds the base logic for one kind of log upload. A subclass chooses and prepares the files to
 * send and reports their log type. This class keeps the bundle and package names passed to
 * setUploadInfo and builds upload file names from them. After a file is sent, afterUploaded
 * deletes it unless a subclass overrides that.
 */
package com.huawei.hae.mcloud.bundle.loguploadbundle.upload;

import android.text.TextUtils;

import java.io.File;

public abstract class AbsLogFile {

    public static final String SYSTEM = "System";
    public static final String BIGDATA = "bigData";
    public static final String CRASH = "Crash";
    public static final String EXCEPTION = "Exception";

    private String mBundleName;
    private String mPackageName;

    public abstract File[] prepareFile();

    public abstract String getLogType();
    /**
     * Default true; ClipBehindLogTask compresses files only when this returns true.
     */
    protected boolean isPrepare() {
        return true;
    }

    public void setUploadInfo(String bundleName, String packageName){
        mBundleName = bundleName;
        mPackageName = packageName;
    }

    protected void afterUploaded(File uploadFile) {
        if (uploadFile != null) {
            uploadFile.delete();
        }
    }

    protected String generateFileName(File logFile){
        // Falls back to the package name when the bundle name is empty or setUploadInfo was never
        // called. Example: bundle "demo", file "sys.log" and type System give
        // "demo_sys_System_mcloud_log.log".
        String name = !TextUtils.isEmpty(mBundleName)? mBundleName : mPackageName;
        StringBuilder sb = new StringBuilder();
        sb.append(name +"_").append(getFileName(logFile) + "_").append(getLogType() + "_").append("mcloud_log" + ".log");
        return sb.toString();
    }

    private String getFileName(File logFile){
        String filename = null;
        if (logFile != null) {
            filename = logFile.getName();
            // Only the last dot is cut, so "a.b.log" becomes "a.b". A name with no dot stays
            // whole, and a null file gives null.
            int i = filename.lastIndexOf(".");
            if (i != -1) {
                filename = filename.substring(0, i);
            }
        }
        return filename;
    }
}
