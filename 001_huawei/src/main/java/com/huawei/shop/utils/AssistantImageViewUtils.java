/*
 * A single eagerly created instance holds the views of an image upload preview and wires them up.
 * setUploadView must be called first to store the activity and views. showImg then shows the
 * container and loads the local file into the image. Tapping the image posts an EventMsg carrying
 * the path, and tapping the close area hides the container and clears the stored doc id and review
 * path. upload shows a toast and starts an EDM upload, but only for a non-empty path.
 */
package com.huawei.shop.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huawei.shop.bean.EventMsg;
import com.huawei.shop.main.R;
import com.huawei.shop.fragment.assistant.ShopServiceRequestFragment;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class AssistantImageViewUtils {

    private static AssistantImageViewUtils instance = new AssistantImageViewUtils();

    private Activity mActivity;
    private RelativeLayout uploagRl;
    private ImageView imgIv;
    private RelativeLayout closeIvRl;

    public void upload(Activity mContext, String path) {
        if (!TextUtils.isEmpty(path)) {
            IUtility.ToastUtils(mContext, mContext.getResources().getString(R.string.uploading_hint));
            EdmUpDownloadUtils.uploadEdm(path);
        }
    }

    public static AssistantImageViewUtils getInstance() {
        return instance;
    }

    public void setUploadView(Activity activity, RelativeLayout uploagRl, ImageView uploadView, RelativeLayout closeIvRl) {
        this.mActivity = activity;
        this.uploagRl = uploagRl;
        this.imgIv = uploadView;
        this.closeIvRl = closeIvRl;
    }

    public void showImg(final String path) {

        // Each view is null-checked, so calling showImg before setUploadView does nothing instead
        // of throwing.
        if (uploagRl != null) {
            uploagRl.setVisibility(View.VISIBLE);
        }

        if (imgIv != null) {

            ImageLoader.getInstance().displayImage("file://" + path,imgIv);

            imgIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventMsg eventMsg = new EventMsg();
                    eventMsg.setPath(path);
                    eventMsg.setToShowPhoto(ShopServiceRequestFragment.ASSISTANT_PHOTO_SHOW);
                    EventBus.getDefault().post(eventMsg);
                }
            });
        }

        if (closeIvRl != null) {
            closeIvRl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preferences are cleared only when the container view was set, so without
                    // setUploadView they stay untouched.
                    if (uploagRl != null) {
                        uploagRl.setVisibility(View.GONE);
                        IPreferences.setDocId("");
                        IPreferences.setReviewPathId(null);
                    }
                }
            });
        }
    }
}
