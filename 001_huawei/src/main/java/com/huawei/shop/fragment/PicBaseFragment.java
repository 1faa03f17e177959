/*
 * Scans the external MediaStore images newest first, groups them by parent directory, and offers a
 * dialog to take a photo or pick one of the scanned images. onAttach runs the scan only when
 * imageFloder has no images, and onDetach clears everything, so each new attach scans again.
 * getThumbnail fills imageFloder with every image and fills mDirPaths with one ImageFloder per
 * directory. tmpDir maps each directory path to its index in mDirPaths. The picker passes the full
 * image list to SelectPictureActivity with request code 105.
 */
package com.huawei.shop.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.fragment.assistant.pic.ImageFloder;
import com.huawei.shop.fragment.assistant.pic.ImageItem;
import com.huawei.shop.fragment.assistant.pic.SelectPictureActivity;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.EdmUpDownloadUtils;
import com.huawei.shop.utils.PhotoUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class PicBaseFragment extends BaseMainFragment {
	protected ContentResolver mContentResolver;
	/**
	 * Maps a directory path to its index in mDirPaths, so an image from a directory already seen
	 * is added to that directory's existing ImageFloder.
	 */
	protected HashMap<String, Integer> tmpDir = new HashMap<String, Integer>();
	protected ArrayList<ImageFloder> mDirPaths = new ArrayList<ImageFloder>();
	/**
	 * Holds every scanned image regardless of directory. onDetach clears it and sets it to null.
	 */
	public ImageFloder imageFloder = new ImageFloder();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		EdmUpDownloadUtils.init(activity);
		mContentResolver = activity.getContentResolver();
		// Both a null list and an empty list trigger the scan, so a list that is already filled is
		// not scanned into twice.
		if(imageFloder.images ==null){
			getThumbnail();
		}else if(imageFloder.images.size() <=0){
			getThumbnail();
		}
	}
	
	private void getThumbnail() {
		// Only the file path and bucket name columns are fetched. Sorting by DATE_ADDED descending
		// puts the newest image first in every list built below.
		Cursor mCursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA,
			    MediaStore.Images.Media.BUCKET_DISPLAY_NAME },
				"", null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (mCursor.moveToFirst()) {
			// 获取图片的路径
			int _date = mCursor.getColumnIndex(MediaStore.Images.Media.DATA);
			int _bucketDisplayNameIndex = mCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
			do {
				// 获取图片的路径
				String path = mCursor.getString(_date);
				String imagName = mCursor.getString(_bucketDisplayNameIndex);
				if(imageFloder.images==null){
					imageFloder.images = new ArrayList<ImageItem>();
				}
				// Each row goes into the all-images list before the parent check, so an image
				// whose path has no parent still appears there but in no directory group.
				imageFloder.images.add(new ImageItem(path,imagName));
				// 获取该图片的父路径名
				File parentFile = new File(path).getParentFile();
				if (null == parentFile) {
					continue;
				}
				String dirPath = parentFile.getAbsolutePath();
				// This local shadows the imageFloder field, so from here on it refers to the
				// per-directory folder.
				ImageFloder imageFloder = null;
				
				// 利用一个HashMap防止多次扫描同一个文件夹（不加这个判断，图片多起来还是相当恐怖的~~）
				if (TextUtils.isEmpty(dirPath) || tmpDir == null || tmpDir.containsKey(dirPath)) {
					imageFloder = mDirPaths.get(tmpDir.get(dirPath));
				}else{
					imageFloder = new ImageFloder();
					imageFloder.setDir(dirPath);
					imageFloder.setFirstImagePath(path);
					// The stored index is the new folder's position, mDirPaths.size()-1 after the
					// add. For example, the third distinct directory maps to 2.
					mDirPaths.add(imageFloder);
					tmpDir.put(dirPath,mDirPaths.indexOf(imageFloder));
				}
				
				if(imageFloder.images==null){
					imageFloder.images = new ArrayList<ImageItem>();
				}
				imageFloder.images.add(new ImageItem(path,imagName));
				
			} while (mCursor.moveToNext());
		}
		mCursor.close();
	}
	
	public void showPic(final Activity context) {
		final Dialog dialog = new Dialog(context,R.style.MyDialog);
		dialog.setContentView(R.layout.upload_dailog);
		TextView photoTv = (TextView) dialog.getWindow().getDecorView().findViewById(R.id.take_photo_tv);
		TextView picTv = (TextView) dialog.getWindow().getDecorView().findViewById(R.id.take_pic_tv);
		dialog.create();
		dialog.show();
		photoTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                PhotoUtils.getInstance().takePhoto(context);
				dialog.dismiss();
			}
		});
		picTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, SelectPictureActivity.class);
				intent.putExtra("list", (Serializable) imageFloder.images);
				// The selected result comes back to this fragment under request code 105.
				startActivityForResult(intent, 105);
				dialog.dismiss();
			}
		});
	}
	
    @Override
    public void onDetach() {
    	// Setting images to null makes the next onAttach see no images and rescan the media store.
    	if(imageFloder.images != null){
    		imageFloder.images.clear();
        	imageFloder.images = null;
    	}		
		if(mDirPaths !=null){
			mDirPaths.clear();
		}
		if(tmpDir!=null){
			tmpDir.clear();
		}
    	super.onDetach();
    }
}
