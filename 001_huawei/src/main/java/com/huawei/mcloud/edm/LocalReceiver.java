/*
 * Turns upload and download broadcasts into IEDMResult calls. The action selects which extras are
 * read. A "State" of -1 means failure, and any other value reports the path, docId and progress
 * through onSuccess.
 */
package com.huawei.mcloud.edm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LocalReceiver extends BroadcastReceiver {
    private IEDMResult view;

    public LocalReceiver(IEDMResult view) {
        this.view = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Missing "State" or "progress" extras default to 0, so a broadcast without a state is
        // reported as success. A null action or any other exception is swallowed by the empty
        // catch.
        try {
            String action = intent.getAction();
            int state = intent.getIntExtra("State", 0);
            int progress = intent.getIntExtra("progress", 0);
            if (action.equals("com.huawie.action.mcloud.Broadcast.Upload")) {
                String filepath = intent.getStringExtra("docFilePath");
                if (state == -1) {
                    String errorMsg= intent.getStringExtra("errorMsg");
                    // Upload failures pass the file path in the docId argument of onFaild, while
                    // download failures pass the real docId.
                    view.onFaild(errorMsg,filepath);
                } else {
                    String docId=intent.getStringExtra("docId");
                    view.onSuccess(filepath, docId, progress);
                }
            } else if (action.equals("com.huawie.action.mcloud.Broadcast.Download")) {
                String docId = intent.getStringExtra("docId");
                if (state == -1) {
                    String errorMsg= intent.getStringExtra("errorMsg");
                    view.onFaild(errorMsg, docId);
                } else {
                    String filePath = intent.getStringExtra("docFilePath");
                    view.onSuccess(filePath, docId, progress);
                }
            }
        } catch (Exception e) {
        }
    }
}
