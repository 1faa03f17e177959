/*
 * Fetches documents from the EDM store and hands each downloaded file's local path to a list-page
 * listener. onAttach reads edm_code from the arguments, initialises EdmUpDownloadUtils and
 * registers a LocalReceiver that reports back through this fragment's IEDMResult callbacks.
 * onDetach unregisters that receiver. Subclasses start a download with downloadImg or downloadTxt.
 * onSuccess then sends .txt, .png or .jpg paths to listPage.toListPage, together with edm_code.
 */
package com.huawei.shop.fragment;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.mcloud.edm.IEDMResult;
import com.huawei.mcloud.edm.LocalReceiver;
import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.fragment.assistant.takephone.ToListPageListener;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.EdmUpDownloadUtils;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.log.LogUtils;

public class EDMFragment extends BaseMainFragment implements IEDMResult{
	/**
	 * Read from the "edm_code" argument in onAttach. It stays 0 when no arguments are set, and it
	 * is passed along with every delivered path.
	 */
	private int edm_code;
	protected ToListPageListener listPage;
	private LocalReceiver localReceiver;
	private String txtPath,ivPath;
	protected String[] imgDocIds;
	protected String[] txtDocIDs;
	/**
	 * listPage is set only here, and onSuccess uses it to deliver each downloaded path.
	 */
	public EDMFragment(ToListPageListener listPage){
		this.listPage = listPage;
	}
	
	@Override
	public void onAttach(Activity activity) {
		try {
			super.onAttach(activity);
			Bundle bundle = getArguments();
			if (bundle != null) {
				edm_code = bundle.getInt("edm_code");
			}
			EdmUpDownloadUtils.init(activity);
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.huawie.action.mcloud.Broadcast.Download");
			localReceiver = new LocalReceiver(this);
			LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
			// Registered here and unregistered in onDetach. Any failure is logged so attach
			// still completes.
			localBroadcastManager.registerReceiver(localReceiver, filter);
		} catch (Exception e) {
			LogUtils.e(e);
		}
	}

	@Override
	public void onSuccess(String filePathOrDocId, String docId, int Progress) {//下载成功filePathOrDocId为文件所在本地路径
        
		 try {
			 // Matching is by substring, so a path that contains ".txt" anywhere takes the text
			 // branch. A path with none of the three extensions produces no callback.
			 if(filePathOrDocId.contains(".txt")){
				txtPath = filePathOrDocId;
				listPage.toListPage(edm_code, txtPath);
			 }else if(filePathOrDocId.contains(".png")||filePathOrDocId.contains(".jpg")){
				 ivPath = filePathOrDocId;
				 if(listPage!=null){
					 listPage.toListPage(edm_code, ivPath);
				 }
			 }
		} catch (Exception e) {
			LogUtils.e(e);
		}
	}

	@Override
	public void onFaild(String errorMsg, String filePathOrDocId) { //下载失败 filePathOrDocId为docId
		LogUtils.e("EDMDownlaod", "errorMsg==" + errorMsg + ",docId ==" + filePathOrDocId);
		// The toast shows the generic failure text followed by a message that EdmUpDownloadUtils
		// derives from errorMsg.
		IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.edm_download_failed)+EdmUpDownloadUtils.getToastMsg(errorMsg));
	}
	
	/**
	 * 从edm下载图片
	 */
	protected void downloadImg(String[] imgDocIds) {
		
		if(!IUtility.isEmpty(imgDocIds)){
			IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.edm_download_hint));
			// With more than one id only index 1 is downloaded, otherwise index 0. For example,
			// ["a","b","c"] downloads "b" and ["a"] downloads "a".
			if(imgDocIds.length >1){
				EdmUpDownloadUtils.downlaodEdm(imgDocIds[1]);//下载edm上的图片
			}else{
				EdmUpDownloadUtils.downlaodEdm(imgDocIds[0]);//下载edm上的图片
			}
		}
		
	}
	/**
	 * 从edm下载txt
	 * @param txtDocId
	 */
	protected void downloadTxt(String[] txtDocId){
		if(!IUtility.isEmpty(txtDocId)){
			IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.edm_download_hint));
			if(txtDocId.length>1){
				// Uses the same index rule as downloadImg, with "txt" passed as an extra first
				// argument.
				EdmUpDownloadUtils.downlaodEdm("txt",txtDocId[1]);
		    }else{
		    	EdmUpDownloadUtils.downlaodEdm("txt",txtDocId[0]);
		    }
		}
	}
	
	@Override
	public void onDetach() {
		LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
		localBroadcastManager.unregisterReceiver(localReceiver);
		localReceiver = null;
		// References are dropped once the receiver is unregistered. listPage comes only from the
		// constructor and a pager may attach this instance again, so it is kept.
		imgDocIds = null;
		txtDocIDs = null;
		super.onDetach();
	}
}
