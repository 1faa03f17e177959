/*
 * Base class for fragments built on the fragmentation library's SupportFragment. Its resume and
 * pause hooks report to the SecurityAgentFragment singleton, which forwards them to whatever
 * ISecurityFragment was registered. It also offers helpers tied to _mActivity: a toolbar menu that
 * shows the fragment stack, a lazily created progress dialog shared through pd, null-tolerant text
 * setting and hiding the soft keyboard.
 */
package com.huawei.shop.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.huawei.fragmentation.SupportFragment;

public class BaseFragment extends SupportFragment {
    private static final String TAG = "Fragmentation";
    protected ProgressDialog pd;

    @Override
    public void onResume() {
        super.onResume();
        // 通知 安全框架 当前Fragment处于前台
        SecurityAgentFragment.getInstance().onResume(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        // 通知 安全框架 当前Fragment处于后台
        SecurityAgentFragment.getInstance().onPause(this);
    }

    /**
     * 初始化 树 Menu
     *
     * @param toolbar
     */
    protected void initToolbarMenu(Toolbar toolbar) {
        toolbar.inflateMenu(R.menu.hierarchy);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every menu click is consumed by returning true, but only the hierarchy item
                // acts: it shows the stack view and logs the stack under TAG.
                if (item.getItemId() == R.id.action_hierarchy) {
                    _mActivity.showFragmentStackHierarchyView();
                    _mActivity.logFragmentStackHierarchy(TAG);
                }
                return true;
            }
        });
    }

    public void dismissPDialog() {
        // Dismissing is skipped while the activity is finishing. pd is kept, so a later
        // showPDialog reuses it.
        if (_mActivity != null && !_mActivity.isFinishing()) {
            if (this.pd != null && this.pd.isShowing()) {
                this.pd.dismiss();
            }
        }
    }

    public void showPDialog() {
        try {
            // The dialog is created only once and stored in pd; later calls just show it again.
            if (this.pd == null && !_mActivity.isFinishing()) {
                this.pd = showProgress(_mActivity, "", "", true, true);
            }
            if (_mActivity != null && !_mActivity.isFinishing()) {
                this.pd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ProgressDialog showProgress(Context context, String title, String message, boolean indeterminate, boolean cancelable) {
        try {
            // ProgressDialog.show displays the dialog right away, and its content is then replaced
            // by the custom loading layout.
            ProgressDialog progressDialog = ProgressDialog.show(context, title, message, indeterminate, cancelable);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setContentView(R.layout.base_default_loading_dialog);
            Window localWindow = progressDialog.getWindow();
            WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
            // An alpha of 0.8 makes the whole window 80% opaque, and setLayout sizes it to 250 by
            // 250 pixels.
            localLayoutParams.alpha = 0.8F;
            localWindow.setAttributes(localLayoutParams);
            localWindow.setLayout(250, 250);
            return progressDialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 如果控件不为空，向控件设置数据
     *
     * @param view
     * @param data
     */
    public void setTextData(TextView view, String data) {
        try {
            if (view != null) {
                // Null data becomes an empty string, so the previous text is cleared rather than
                // kept.
                view.setText(data == null ? "" : data);
            } else {
                Log.w("TextView", "=====TextView" + view + "没有找到==========");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideIMM() {
        // Does nothing when no view has focus; otherwise it hides the keyboard for the focused
        // view's window, with no flags.
        if (_mActivity.getCurrentFocus() != null) {
            ((InputMethodManager) _mActivity
                    .getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(_mActivity.getCurrentFocus().getWindowToken(), 0);
        }
    }
}
