/*
 * Singleton that launches the camera with an output file in public external storage and remembers
 * that file's path and a doc id. takePhoto sets path as a side effect, so getPath and getFileName
 * refer to the latest capture target whether or not a photo was actually taken.
 */
package com.huawei.shop.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *
 * @Description: 相机拍照工具
 */
public class PhotoUtils {

    private static PhotoUtils instance = new PhotoUtils();

    /**
     * Request code for startActivityForResult; the calling activity's onActivityResult receives
     * 10006 for this capture.
     */
    private static final int TAKE_PICTURE = 10006;

    private String path;

    private String docId;

    private PhotoUtils() {

    }

    public static PhotoUtils getInstance() {
        return instance;
    }

    public void takePhoto(Activity context) {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imageUri = getOutputMediaFileUri(context);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        context.startActivityForResult(openCameraIntent, TAKE_PICTURE);
    }

    /** Create a file Uri for saving an image */
	private Uri getOutputMediaFileUri(Context context) {
		// The target is the img directory inside the public "ccp" directory. If it cannot be
		// created, the method returns null and path keeps its old value.
		File mediaStorageDir = new File(
				Environment.getExternalStoragePublicDirectory("ccp"),
				"img");

		// Create the storage directory if it does not exist
		if (!mediaStorageDir.exists()) {
			if (!mediaStorageDir.mkdirs()) {
				Log.d("Camera", "failed to create directory");
				return null;
			}
		}

		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());
		// The name follows yyyyMMdd_HHmmss.jpg, so two captures in the same second get the same
		// file name.
		File mediaFile = new File(mediaStorageDir.getPath() + File.separator
				+ timeStamp + ".jpg");
		// Saved before the Uri is returned so the file can be found after the camera finishes.
		path = mediaFile.getAbsolutePath();
		return PictureFileProvider.getUri(context,mediaFile);
	}

	public void setDocId(String id) {
		this.docId = id;
	}
	public String getDocId(){
		// A null or empty id reads back as "".
		return TextUtils.isEmpty(docId)?"":docId;
	}

	public void setPath(String str) {
		this.path = str;
	}

	public String getPath() {
		return path;
	}
	/**
	 *
	 *@Description: 获取filename
	 *@return String
	 */
	public String getFileName(){
		// Same rule as IPreferences.getFileName: the text after the last '/', the whole path if
		// there is no '/', and "" if the path is empty.
		return !TextUtils.isEmpty(getPath())?getPath().substring(getPath().lastIndexOf("/")+1,getPath().length()):"";
	}
}
