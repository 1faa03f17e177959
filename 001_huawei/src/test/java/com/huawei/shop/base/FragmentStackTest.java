package com.huawei.shop.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.fragmentation.SupportFragment;
import com.huawei.shop.base.stack.BaseMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The fragment stack through BaseActivity and BaseMainFragment (no shop screen compiles yet):
 * start covers the root, back pops it again, and back at the root closes the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentStackTest {

    public static class Page extends BaseMainFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }
    }

    public static class Detail extends Page {
    }

    public static class HostActivity extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.base_container_frame);
            setContentView(frame);
            loadMultipleRootFragment(R.id.base_container_frame, 0, new Page());
        }
    }

    @Test
    public void startThenBackReturnsToRootThenCloses() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        Page root = activity.findFragment(Page.class);

        Detail detail = new Detail();
        root.start(detail);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isVisible());
        assertTrue(root.isHidden());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(detail.isAdded());
        assertSame(root, activity.findFragment(Page.class));
        assertFalse(root.isHidden());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** popTo a root fragment, target included, clears the stack and the root (a new root follows). */
    @Test
    public void popToRootIncludedClearsTheStack() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        Page root = activity.findFragment(Page.class);
        Detail detail = new Detail();
        root.start(detail);
        shadowOf(Looper.getMainLooper()).idle();

        detail.popTo(Page.class, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(detail.isAdded());
        assertFalse(root.isAdded());
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
