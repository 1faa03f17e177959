package com.huawei.shop.base.stack;

import android.widget.EditText;

import com.huawei.shop.base.BaseFragment;

/**
 * Base of the fragments shown in the main screens' stacks.
 */
public class BaseMainFragment extends BaseFragment {

    /**
     * Whether the text of the EditText is taller than its visible area, so the field itself can
     * scroll vertically (callers then keep the parent from taking the touch).
     */
    protected boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout() == null ? 0 : editText.getLayout().getHeight();
        int extent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - extent;
        if (scrollDifference <= 0) {
            return false;
        }
        return scrollY > 0 || scrollY < scrollDifference - 1;
    }
}
