package com.huawei.shop.stub.bundle;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.huawei.hae.mcloud.rt.mbus.access.CallbackResults;
import com.huawei.hae.mcloud.rt.mbus.access.IMBusAccessCallback;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the host's document (EDM) bundle, which can't be had. Registered on the bus as
 * "EDMBundle", it uploads files to and downloads documents from the stand-in server's document
 * store (/edm/upload, /edm/download on the host of the token URL the caller gives, with a token
 * fetched from that URL). Each transfer runs on its own thread, returns a task id at once and
 * answers through the caller's IMBusAccessCallback binder with a map: download {status 0 fail /
 * 1 done / 2 progress, param {docId, docVersion}, filePath, progress, errorCode, errorMessage};
 * upload {flag 0 fail / 1 progress / 2 done, filePath, progress, docId, serverName, docVersion,
 * errorCode, errorMessage}. A 404 is reported as errorCode "EDM-0011" (no such file).
 */
public class EDMBundleProvider {

    private static final String TAG = "EDMBundle";

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private final Map<String, Future<?>> tasks = new HashMap<String, Future<?>>();

    private final AtomicInteger serial = new AtomicInteger();

    public String edmDownloadFile(Context context, final String tokenUrl, Map<String, Object> params, final String savePath, IBinder callback) {
        final String docId = String.valueOf(params.get("docId"));
        final String docVersion = String.valueOf(params.get("docVersion"));
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("docId", docId);
        param.put("docVersion", docVersion);
        final Answer answer = new Answer(callback, "status", 1, 2, "param", param);
        return start(answer, new Callable<Object[]>() {
            @Override
            public Object[] call() throws Exception {
                HttpURLConnection c = open(tokenUrl, "/edm/download?docId=" + enc(docId) + "&docVersion=" + enc(docVersion)
                        + "&token=" + enc(token(tokenUrl)));
                checked(c);
                File file = new File(savePath);
                file.getParentFile().mkdirs();
                copy(c.getInputStream(), new FileOutputStream(file), c.getContentLength(), answer);
                return new Object[]{"filePath", savePath};
            }
        });
    }

    public String startEdmUpload(Context context, final String filePath, final String docType, final String tokenUrl, IBinder callback) {
        final Answer answer = new Answer(callback, "flag", 2, 1, "filePath", filePath);
        return start(answer, new Callable<Object[]>() {
            @Override
            public Object[] call() throws Exception {
                File file = new File(filePath);
                HttpURLConnection c = open(tokenUrl, "/edm/upload?token=" + enc(token(tokenUrl)) + "&serverName=" + enc(file.getName())
                        + "&fileName=" + enc(file.getName()) + "&docType=" + enc(docType));
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/octet-stream");
                c.setFixedLengthStreamingMode(file.length());
                copy(new FileInputStream(file), c.getOutputStream(), file.length(), answer);
                JSONObject res = new JSONObject(read(checked(c)));
                return new Object[]{"docId", res.getString("docId"), "serverName", res.optString("serverName"),
                        "docVersion", res.optString("docVersion")};
            }
        });
    }

    /**
     * Stops a running transfer, which then sends no final answer; an ended task is already gone.
     */
    public void cancelDownload(String taskId) {
        Future<?> task;
        synchronized (tasks) {
            task = tasks.remove(taskId);
        }
        if (task != null) {
            task.cancel(true);
        }
    }

    private String start(final Answer answer, final Callable<Object[]> transfer) {
        final String id = TAG + "-" + serial.incrementAndGet();
        Runnable run = new Runnable() {
            @Override
            public void run() {
                Object[] last;
                int code = answer.done;
                try {
                    last = transfer.call();
                } catch (Exception e) {
                    Log.e(TAG, "transfer " + id + " failed", e);
                    code = 0;
                    last = new Object[]{"errorCode", e instanceof Refused ? ((Refused) e).code : "-1", "errorMessage", e.getMessage()};
                }
                synchronized (tasks) {
                    if (tasks.remove(id) == null) {
                        return;
                    }
                }
                answer.send(code, last);
            }
        };
        synchronized (tasks) {
            tasks.put(id, executor.submit(run));
        }
        return id;
    }

    /**
     * Asks the token URL for a document-store token: {"returnCode":"1","result":{"token":...}}.
     */
    private static String token(String tokenUrl) throws Exception {
        JSONObject res = new JSONObject(read(checked((HttpURLConnection) new URL(tokenUrl).openConnection())));
        if (!"1".equals(res.optString("returnCode"))) {
            throw new Refused("-1", "no token: " + res.optString("returnMessage"));
        }
        return res.getJSONObject("result").getString("token");
    }

    private static HttpURLConnection open(String tokenUrl, String path) throws IOException {
        return (HttpURLConnection) new URL(new URL(tokenUrl), path).openConnection();
    }

    private static InputStream checked(HttpURLConnection c) throws Exception {
        int status = c.getResponseCode();
        if (status >= 400) {
            String message = c.getErrorStream() == null ? "" : new JSONObject(read(c.getErrorStream())).optString("errorMessage");
            throw new Refused(status == 404 ? "EDM-0011" : String.valueOf(status), message);
        }
        return c.getInputStream();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out, -1, null);
        return out.toString("UTF-8");
    }

    /**
     * Copies and closes both streams; with a known total, reports each new whole percent.
     */
    private static void copy(InputStream in, OutputStream out, long total, Answer answer) throws IOException {
        try {
            byte[] buf = new byte[8192];
            long done = 0;
            int percent = -1;
            int n;
            while ((n = in.read(buf)) > 0) {
                if (Thread.interrupted()) {
                    throw new InterruptedIOException("cancelled");
                }
                out.write(buf, 0, n);
                done += n;
                if (answer != null && total > 0 && done * 100 / total > percent) {
                    percent = (int) (done * 100 / total);
                    answer.send(answer.progress, "progress", percent);
                }
            }
        } finally {
            in.close();
            out.close();
        }
    }

    private static String enc(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8");
    }

    /** The server refused: errorCode and errorMessage of the failure answer. */
    private static class Refused extends IOException {
        final String code;

        Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Sends the answers of one transfer: its state key and codes, and the fields every answer carries. */
    private static class Answer {
        final IMBusAccessCallback callback;
        final String stateKey;
        final int done;
        final int progress;
        final HashMap<String, Object> fields = new HashMap<String, Object>();

        Answer(IBinder binder, String stateKey, int done, int progress, String key, Object value) {
            this.callback = IMBusAccessCallback.Stub.asInterface(binder);
            this.stateKey = stateKey;
            this.done = done;
            this.progress = progress;
            fields.put(key, value);
        }

        void send(int state, Object... keyValues) {
            HashMap<String, Object> map = new HashMap<String, Object>(fields);
            map.put(stateKey, state);
            for (int i = 0; i < keyValues.length; i += 2) {
                map.put((String) keyValues[i], keyValues[i + 1]);
            }
            try {
                callback.onResult(new CallbackResults(new Object[]{map}));
            } catch (RemoteException e) {
                Log.e(TAG, "caller gone", e);
            }
        }
    }
}
