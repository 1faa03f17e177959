/*
 * Turns each manager call into a start-service intent limited to the calling app's package. The
 * three download variants all go through downloadEdm, which fills in empty defaults, and upload
 * sends a copied path list.
 */
package com.huawei.mcloud.edm;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class EDMServiceImpl implements IEDMService {

    @Override
    public void download(Context context, String savePath, String docId, String postfix) {
        downloadEdm(context, savePath, docId, postfix);

    }

    @Override
    public void downloadPostfix(Context context, String docId, String postfix) {
        // Passing an empty save path here is the same as download(context, "", docId, postfix).
        downloadEdm(context, "", docId, postfix);
    }

    @Override
    public void download(Context context, String savePath, String docId) {
        downloadEdm(context, savePath, docId, "");
    }

    private void downloadEdm(Context context, String savePath, String docId, String postfix) {
        final Intent intent = new Intent(ConstantUtil.DOWNLOAD_SERVICE_ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(ConstantUtil.INTENT_DOWNLOAD_SAVEFILE_PATH, savePath);
        intent.putExtra(ConstantUtil.INTENT_DOWNLOAD_DOCID_LIST, docId);
        // An empty or null postfix falls back to "png": download(ctx, "", "id", "") sends postfix
        // "png", and "pdf" is sent unchanged.
        intent.putExtra(ConstantUtil.INTENT_DOWNLOAD_POSTFIX,
                TextUtils.isEmpty(postfix) ? "png" : postfix);
        context.startService(intent);
    }

    @Override
    public void upload(Context context, List<String> uploadFilePaths) {
        Intent intent = new Intent();
        intent.setAction(ConstantUtil.UPLOAD_SERVICE_ACTION);
        intent.setPackage(context.getPackageName());
        // The paths are copied into an ArrayList because putExtra stores string lists only as
        // ArrayList; a null or empty input sends an empty list.
        ArrayList<String> uploadLists = (uploadFilePaths != null && uploadFilePaths.size() > 0)?
                new ArrayList<String>(uploadFilePaths) : new ArrayList<String>();
        intent.putExtra(ConstantUtil.INTENT_UPLOAD_LIST, uploadLists);
        context.startService(intent);
    }

}
