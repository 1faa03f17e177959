/*
 * Base fragment that listens for EDM download broadcasts and hands finished text or image files to
 * a list-page listener. onAttach initializes the download utility and registers a LocalReceiver
 * built on this fragment for one broadcast action, and onDestroy unregisters it, so the receiver
 * lives from attach to destroy. Results come back through the IEDMResult methods.
 */
package com.huawei.shop.fragment.assistant.connect;

import android.app.Activity;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.mcloud.edm.IEDMResult;
import com.huawei.mcloud.edm.LocalReceiver;
import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.fragment.assistant.takephone.ToListPageListener;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.EdmUpDownloadUtils;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.log.LogUtils;

/**
 * 获取DocId和获取图片的fragent基类
 * 
 */
public class ConnectBaseFragment extends BaseMainFragment implements IEDMResult {
	private String txtPath, ivPath; 
	private ToListPageListener listPage;

	private LocalReceiver localReceiver;

	public ConnectBaseFragment() {
	}

	public ConnectBaseFragment(ToListPageListener listPage) {
		this.listPage = listPage;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		EdmUpDownloadUtils.init(activity);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.huawie.action.mcloud.Broadcast.Download");
		localReceiver = new LocalReceiver(this);
		LocalBroadcastManager.getInstance(this.getActivity())
				.registerReceiver(localReceiver, filter);
	}

	@Override
	public void onSuccess(String filepath, String docId, int Progress) {
		// Matching uses contains rather than the ending: a path with ".txt" anywhere takes the
		// text route first, and a path with none of the three strings is ignored. Both routes pass
		// 3 and the path to the listener.
		if (filepath.contains(".txt")) {
			txtPath = filepath;
			listPage.toListPage(3, txtPath);
		} else if (filepath.contains(".png")
				|| filepath.contains(".jpg")) {
			ivPath = filepath;
			listPage.toListPage(3, ivPath);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(this.getActivity())
				.unregisterReceiver(localReceiver);
	}

	@Override
	public void onFaild(String errorMsg, String filePathOrDocId) {
		LogUtils.e("EDMDownlaod", "errorMsg==" + errorMsg + ",docId =="
				+ filePathOrDocId);
		// The toast shows the localized download-failed text followed by the message
		// EdmUpDownloadUtils derives from errorMsg.
		IUtility.ToastUtils(_mActivity,
				_mActivity.getResources().getString(R.string.edm_download_failed)+EdmUpDownloadUtils.getToastMsg(errorMsg));
	}

}
