package com.huawei.it.iadmin.airticketapply;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The fields of the module's hand-written R that are read name the resources its own aapt run makes, under the
 * same ids.
 */
@RunWith(RobolectricTestRunner.class)
public class PinnedResourcesTest {

    /** The fields the code, the layout and the manifest read: type, names. */
    private static final String[][] READ = {
            {"color", "colorAccent colorPrimary colorPrimaryDark"},
            {"dimen", "activity_horizontal_margin activity_vertical_margin"},
            {"layout", "activity_air_ticket_apply"},
            {"mipmap", "ic_launcher"},
            {"string", "app_name"},
            {"style", "AppTheme AppTheme_NoActionBar"},
    };

    @Test
    public void handWrittenIdsResolveToTheirResources() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("Air Ticket Apply", res.getString(R.string.app_name));
        for (String[] row : READ) {
            Class<?> type = Class.forName(R.class.getName() + "$" + row[0]);
            for (String name : row[1].split(" ")) {
                int id = type.getField(name).getInt(null);
                assertEquals(name, row[0], res.getResourceTypeName(id));
                assertEquals(name, name, res.getResourceEntryName(id).replace('.', '_'));
            }
        }
    }
}
