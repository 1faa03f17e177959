package com.huawei.shop.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Shares the app's photos and downloaded packages with other apps (camera, installer); its paths
 * are in res/xml/base_picture_paths.xml.
 */
public class PictureFileProvider extends FileProvider {

    /**
     * A content:// URI of the file from Android 7 on, a file:// URI before.
     */
    public static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
