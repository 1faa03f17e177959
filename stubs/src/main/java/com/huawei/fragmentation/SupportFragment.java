// Stand-in for the fragment-stack library's SupportFragment (not obtainable here): a support-v4
// Fragment that starts and pops fragments in its own container and hosts a child stack.
package com.huawei.fragmentation;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.huawei.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment {
    /** Launch mode of start(fragment, mode): reuse an instance of the class already on the stack. */
    public static final int SINGLETASK = 2;

    protected SupportActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (SupportActivity) context;
    }

    /** The animations this fragment is started with; null means those of the activity. */
    protected FragmentAnimator onCreateFragmentAnimator() {
        return null;
    }

    /** True when this fragment handled the back press itself; false lets the stack pop. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Shows toFragment above this one, in this fragment's container. */
    public void start(SupportFragment toFragment) {
        FragmentAnimator animator = toFragment.onCreateFragmentAnimator();
        FragmentStack.start(this, toFragment, animator != null ? animator : _mActivity.getFragmentAnimator());
    }

    /** With SINGLETASK an instance of the same class already on the stack is popped back to instead. */
    public void start(SupportFragment toFragment, int launchMode) {
        if (launchMode == SINGLETASK && getFragmentManager().findFragmentByTag(toFragment.getClass().getName()) != null) {
            popTo(toFragment.getClass(), false);
        } else {
            start(toFragment);
        }
    }

    public void pop() {
        getFragmentManager().popBackStack();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentStack.popTo(getFragmentManager(), targetFragmentClass, includeTargetFragment);
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentStack.popTo(getChildFragmentManager(), targetFragmentClass, includeTargetFragment);
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        FragmentStack.loadRoot(getChildFragmentManager(), containerId, toFragment);
    }

    public void replaceLoadRootFragment(int containerId, SupportFragment toFragment, boolean addToBack) {
        FragmentStack.replaceRoot(getChildFragmentManager(), containerId, toFragment, addToBack);
    }

    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        FragmentStack.showHide(getChildFragmentManager(), showFragment, hideFragment);
    }
}
