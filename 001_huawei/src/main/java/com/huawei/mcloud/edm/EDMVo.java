/*
 * Mutable result holder that EDMUtils fills and passes to listeners.
 */
package com.huawei.mcloud.edm;

public class EDMVo {

    public String docId;

    public String filePath;

    public String errorMsg;

    public String docVersion;

    public int progress;

    public String docName;
}
