package com.huawei.shop.base;

import android.os.Bundle;

import com.huawei.fragmentation.SupportActivity;

/**
 * Base activity of the shop screens: a fragment-stack activity that reports its lifecycle to
 * SecurityAgentActivity, as BaseFragment does to SecurityAgentFragment.
 */
public class BaseActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SecurityAgentActivity.getInstance().onCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SecurityAgentActivity.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SecurityAgentActivity.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SecurityAgentActivity.getInstance().onDestroy(this);
    }

    /**
     * Restores the default selection of the screen's navigation; the shells override it.
     */
    public void CheckStyle() {
    }
}
