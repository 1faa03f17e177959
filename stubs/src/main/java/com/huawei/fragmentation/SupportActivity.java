// Stand-in for the fragment-stack library's SupportActivity (not obtainable here): an activity whose
// fragments form stacks on the support-v4 FragmentManager (see FragmentStack), with back presses
// handed to the visible fragment first.
package com.huawei.fragmentation;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.ScrollView;
import android.widget.TextView;

import com.huawei.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends FragmentActivity {
    private FragmentAnimator mFragmentAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentAnimator = onCreateFragmentAnimator();
    }

    /** The animations started fragments use unless they give their own; by default a cross-fade. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator(android.R.anim.fade_in, android.R.anim.fade_out,
                android.R.anim.fade_in, android.R.anim.fade_out);
    }

    FragmentAnimator getFragmentAnimator() {
        return mFragmentAnimator;
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentStack.loadMultipleRoot(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        FragmentStack.showHide(getSupportFragmentManager(), showFragment, hideFragment);
    }

    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    @Override
    public final void onBackPressed() {
        onBackPressedSupport();
    }

    /** The visible fragment (children first) may take the back press; else the stack pops, else the activity finishes. */
    public void onBackPressedSupport() {
        if (!FragmentStack.dispatchBack(getSupportFragmentManager())) {
            finish();
        }
    }

    private String stackHierarchy() {
        StringBuilder out = new StringBuilder();
        FragmentStack.hierarchy(getSupportFragmentManager(), "", out);
        return out.toString();
    }

    public void showFragmentStackHierarchyView() {
        TextView text = new TextView(this);
        text.setText(stackHierarchy());
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        new AlertDialog.Builder(this).setTitle("Fragment stack").setView(scroll)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public void logFragmentStackHierarchy(String tag) {
        Log.i(tag, "Fragment stack:\n" + stackHierarchy());
    }
}
