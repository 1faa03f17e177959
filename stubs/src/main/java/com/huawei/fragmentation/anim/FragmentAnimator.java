// Stand-in for the fragment-stack library's FragmentAnimator (not obtainable here): the enter, exit,
// pop-enter and pop-exit animations a started fragment is shown and removed with.
package com.huawei.fragmentation.anim;

public class FragmentAnimator {
    public final int enter;
    public final int exit;
    public final int popEnter;
    public final int popExit;

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }
}
