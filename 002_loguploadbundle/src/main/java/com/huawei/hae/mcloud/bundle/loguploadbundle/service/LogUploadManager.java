package com.huawei.hae.mcloud.bundle.loguploadbundle.service;

import android.text.TextUtils;

import com.huawei.hae.mcloud.bundle.loguploadbundle.upload.NetworkUpload;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Upload task manager that is used to add ,remove task in collection.
 */

public class LogUploadManager {

    /**
     * Eagerly created process-wide singleton.
     */
    private static LogUploadManager sLogUploadManager = new LogUploadManager();

    /**
     * A ConcurrentHashMap allows adds and removes from different threads without external locking.
     */
    private Map<String, NetworkUpload> mTaskQueue = new ConcurrentHashMap<String, NetworkUpload>();

    private LogUploadManager() {

    }

    public static LogUploadManager getInstance() {
        return sLogUploadManager;
    }

    /**
     * add upload task.
     * @param baseUploadTask the task to add and execute
     * @return the generated task id
     */
    public String addUploadTask(NetworkUpload baseUploadTask) {
        // A random UUID key keeps concurrent adds from overwriting each other.
        String key = UUID.randomUUID().toString();
        // The task is registered and given its id before execute, so the id is already set when it
        // starts.
        mTaskQueue.put(key, baseUploadTask);
        baseUploadTask.setTaskId(key);

        //execute the task.
        baseUploadTask.execute();
        return key;
    }

    /**
     * remove task from queue by task id.
     * @param taskId the id of the task to remove
     */
    public void removeUploadTask(String taskId){
        // A null or empty id is ignored. An unknown id removes nothing.
        if(!TextUtils.isEmpty(taskId)){
            NetworkUpload baseUploadTask = mTaskQueue.remove(taskId);
            // The entry is removed in every case, but cancel(true) is called only if the task is
            // not already cancelled.
            if(baseUploadTask!=null && !baseUploadTask.isCancelled()){
                baseUploadTask.cancel(true);
            }
        }
    }
}
