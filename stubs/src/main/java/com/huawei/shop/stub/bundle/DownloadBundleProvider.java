/*
 * multiDownload downloads on the calling thread and then calls the binder's onResult once.
 * download throws on any status other than 200, and on any failure the partly written file is
 * deleted, so an MDD02 answer has no filePath.
 */
package com.huawei.shop.stub.bundle;

import android.content.Context;
import android.os.IBinder;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.rt.mbus.access.BaseServiceProvider;
import com.huawei.hae.mcloud.rt.mbus.access.CallbackResults;
import com.huawei.hae.mcloud.rt.mbus.access.IMBusAccessCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host's download bundle (bus alias "DownloadBundle"): an HTTP download of params
 * "url" to "savePath" + "fileName", request headers from "properties". The binder gets results[0] =
 * Map {"code": MDD01 downloaded, MDD03 the file was there and isOverwritefiles is "0", MDD02
 * failed; "result": Map {"filePath"} or {"errorMessage"}}.
 */
public class DownloadBundleProvider extends BaseServiceProvider {

    @SuppressWarnings("unchecked")
    public void multiDownload(Context context, HashMap<String, Object> params, IBinder callback) {
        File file = new File(String.valueOf(params.get("savePath")), String.valueOf(params.get("fileName")));
        HashMap<String, String> details = new HashMap<String, String>();
        String code;
        if (file.exists() && "0".equals(params.get("isOverwritefiles"))) {
            code = "MDD03";
        } else {
            try {
                download(String.valueOf(params.get("url")), (Map<String, String>) params.get("properties"), file);
                code = "MDD01";
            } catch (Exception e) {
                file.delete();
                code = "MDD02";
                details.put("errorMessage", String.valueOf(e));
            }
        }
        if (!"MDD02".equals(code)) {
            details.put("filePath", file.getAbsolutePath());
        }
        HashMap<String, Object> result = new HashMap<String, Object>();
        result.put("code", code);
        result.put("result", details);
        try {
            IMBusAccessCallback.Stub.asInterface(callback).onResult(new CallbackResults(new Object[]{result}));
        } catch (Exception e) {
            LogTools.getInstance().e("DownloadBundle", "can't answer the caller", e);
        }
    }

    private static void download(String url, Map<String, String> headers, File file) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
            }
            file.getParentFile().mkdirs();
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }
}
