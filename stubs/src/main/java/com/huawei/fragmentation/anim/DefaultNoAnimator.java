// Stand-in for the fragment-stack library's DefaultNoAnimator (not obtainable here): no animations.
package com.huawei.fragmentation.anim;

public class DefaultNoAnimator extends FragmentAnimator {
    public DefaultNoAnimator() {
        super(0, 0, 0, 0);
    }
}
