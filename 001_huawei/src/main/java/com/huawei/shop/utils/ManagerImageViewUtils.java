/*
 * Singleton that holds one screen's upload preview views and drives them. It shows a chosen image,
 * posts a preview event when the image is tapped, hides the preview and clears the saved doc id
 * and review path on close, and starts an upload. setUploadView has to run before showImg; until
 * then the null checks make showImg change nothing. A lifecycle callback drops the view references
 * once their activity is destroyed.
 */
package com.huawei.shop.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huawei.shop.bean.ManagerEventMsg;
import com.huawei.shop.main.R;
import com.huawei.shop.fragment.serviceRequest.ServiceRequestFragment;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;

public class ManagerImageViewUtils {

    /**
     * Created eagerly at class load, so every caller shares the same view fields.
     */
    private static ManagerImageViewUtils instance = new ManagerImageViewUtils();

    private ImageView imgIv;

    private RelativeLayout uploagRl;
    private RelativeLayout closeIvRl;

    private Activity mActivity;

    public static ManagerImageViewUtils getInstance() {
        return instance;
    }

    /**
     * @Description: 设置界面
     */
    public void setUploadView(Activity activity,
                              RelativeLayout uploagRl, ImageView img, RelativeLayout closeIvRl) {
        // Replaces the views from any earlier call, so only the latest activity's views are held.
        mActivity = activity;
        this.uploagRl = uploagRl;
        this.imgIv = img;
        this.closeIvRl = closeIvRl;
        // Each call registers a new callback on the Application, and each callback unregisters
        // itself when its own activity is destroyed.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle b) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // The Application reports every activity's lifecycle, so events for other
                // activities are ignored.
                if (a != activity) {
                    return;
                }
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                // Clears only if no later setUploadView has replaced the activity, so a newer
                // screen's views survive when the old screen is destroyed. Without this clearing,
                // the singleton would keep a destroyed activity's views alive.
                if (mActivity == activity) {
                    mActivity = null;
                    ManagerImageViewUtils.this.uploagRl = null;
                    imgIv = null;
                    ManagerImageViewUtils.this.closeIvRl = null;
                }
            }
        });
    }

    /**
     * @Description: 图片展示
     */
    public void showImg(final String path) {
        if (uploagRl != null) {
            uploagRl.setVisibility(View.VISIBLE);
        }
        if (imgIv != null) {
            ImageLoader.getInstance().displayImage("file://" + path, imgIv);
            imgIv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    preViewImg(path);
                }
            });
        }
        if (closeIvRl != null) {
            closeIvRl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // uploagRl is read at click time, so once the references are cleared the click
                    // changes nothing.
                    if (uploagRl != null) {
                        uploagRl.setVisibility(View.GONE);
                        // Drops the stored doc id and review path that belonged to the closed
                        // image.
                        IPreferences.setDocId("");
                        IPreferences.setReviewPathId(null);
                    }
                }
            });
        }
    }

    public void preViewImg(String path) {
        ManagerEventMsg msg = new ManagerEventMsg();
        msg.setPath(path);
        // The event carries the path and the show-photo marker; only subscribers registered on the
        // default EventBus receive it.
        msg.setToShowPhoto(ServiceRequestFragment.MANAGER_PHOTO_SHOW);
        EventBus.getDefault().post(msg);
    }


    public void upload(Activity mContext,String path) {
        // A null or empty path skips both the toast and the upload.
        if (!TextUtils.isEmpty(path)) {
            IUtility.ToastUtils(mContext, mContext.getResources().getString(R.string.uploading_hint));
            EdmUpDownloadUtils.uploadEdm(path);
        }
    }
}
