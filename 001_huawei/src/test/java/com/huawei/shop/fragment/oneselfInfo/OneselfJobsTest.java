/*
 * Robolectric tests of the store manager's profile tab, run against the stub ShopServer that
 * starts before each test and stops after it, once every ManagerShell screen is closed. One test
 * checks that the signed-in account and name are shown, and that a shell launched after the
 * country info is cleared shows an empty account. The other opens the shift calendar, steps a week
 * and goes back to today. It then draws the week strip into a bitmap to find today's circle
 * colour, picks a name filter from a popup, and checks the day grid's single marked column and the
 * one coloured name in its first cell.
 */
package com.huawei.shop.fragment.oneselfInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.shop.fragment.serviceRequest.ManagerShell;
import com.huawei.shop.main.R;
import com.huawei.shop.stub.server.ShopServer;
import com.huawei.shop.testing.Host;
import com.huawei.shop.utils.IPreferences;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


/** The profile tab of the store manager's shell: my profile and the shift calendar. */
@RunWith(RobolectricTestRunner.class)
public class OneselfJobsTest {

    @Before
    public void start() throws Exception {
        ShopServer.start();
    }

    @After
    public void stop() {
        ManagerShell.closeAll();
        ShopServer.stop();
    }

    @Test
    public void profileShowsTheSignedInUserAndNothingAfterLogout() throws Exception {
        Activity a = ManagerShell.open(R.id.store_manager_head_area);
        assertEquals("manager", text(a, R.id.tv_me_uniportalAccount));
        assertEquals("Li Ming", text(a, R.id.tv_me_fullName));

        IPreferences.saveCountryInfo("");  // what the settings' logout leaves
        // A newly launched shell reads the saved preferences again, so its account field reflects
        // the cleared value.
        assertEquals("", text(ManagerShell.launch(R.id.store_manager_head_area), R.id.tv_me_uniportalAccount));
    }

    /**
     * NATIVE graphics makes draw produce real pixels for the colour check, and the qualifiers give
     * a wide mdpi screen for the strip's layout.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w1920dp-h1080dp-mdpi")
    public void calendarMovesAWeekAndFiltersByName() throws Exception {
        Activity a = ManagerShell.open(R.id.store_manager_head_area);
        a.findViewById(R.id.oneself_order_item_rb).performClick();
        Host.await(() -> a.findViewById(R.id.calendar_viewpager) != null);
        ViewPager week = (ViewPager) a.findViewById(R.id.calendar_viewpager);
        a.findViewById(R.id.iv_next_mooth).performClick();
        assertEquals(499, week.getCurrentItem());

        a.findViewById(R.id.tv_job_back_today).performClick();
        // the week strip shows whole, today's number on a coloured circle
        Host.await(() -> week.getHeight() > 0);
        // The pager's height must equal its first page's measured height, meaning the week strip
        // is not clipped.
        assertEquals(week.getChildAt(0).getMeasuredHeight(), week.getHeight());
        Bitmap strip = Bitmap.createBitmap(week.getWidth(), week.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(strip);
        // Shifting by the pager's scroll offset puts the current page, not page 0, at the bitmap's
        // origin.
        canvas.translate(-week.getScrollX(), 0);
        week.draw(canvas);
        int[] px = new int[strip.getWidth() * strip.getHeight()];
        strip.getPixels(px, 0, strip.getWidth(), 0, 0, strip.getWidth(), strip.getHeight());
        // This needs at least one pixel whose colour exactly equals the circle colour, which the
        // circle's solid fill supplies.
        assertTrue(Arrays.stream(px).anyMatch(c -> c == Color.parseColor("#1E88E5")));
        // Row 1 of the popup's list is the filter choice that should colour the name checked
        // below.
        a.findViewById(R.id.tv_custom_pop).performClick();
        ((ListView) shadowOf(a.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 0);
        GridView grid = (GridView) a.findViewById(R.id.gv_data_content);
        // With no layout pass run on the grid here, it is measured and laid out by hand at 700 by
        // 4000 px so that its first cells exist as children.
        grid.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 700, 4000);
        int marked = 0;  // back to today marks today's column
        // The first seven children are checked and counted when their name background is not
        // white, and the cast fails if a background is not a ColorDrawable.
        for (int i = 0; i < 7; i++) {
            View day = grid.getChildAt(i).findViewById(R.id.tv_names);
            marked += ((ColorDrawable) day.getBackground()).getColor() == a.getColor(R.color.white) ? 0 : 1;
        }
        assertEquals(1, marked);
        // The first cell's text must carry exactly one ForegroundColorSpan, and the text under
        // that span is the filtered name.
        Spanned cell = (Spanned) ((TextView) grid.getChildAt(0).findViewById(R.id.tv_names)).getText();
        ForegroundColorSpan[] marks = cell.getSpans(0, cell.length(), ForegroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals("李四", cell.subSequence(cell.getSpanStart(marks[0]), cell.getSpanEnd(marks[0])).toString());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
