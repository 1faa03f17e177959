package com.huawei.shop;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hand-written R classes name the resources the build makes, under the same ids. */
@RunWith(RobolectricTestRunner.class)
public class PinnedResourcesTest {

    /** Every int constant of a hand-written R resolves to the resource of its own name. */
    private static void assertPinned(Resources res, Class<?> r) throws Exception {
        for (Class<?> type : r.getDeclaredClasses()) {
            if (type.getSimpleName().equals("styleable")) {
                continue;
            }
            for (Field f : type.getDeclaredFields()) {
                if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                int id = f.getInt(null);
                String where = r.getName() + "." + type.getSimpleName() + "." + f.getName();
                assertEquals(where, type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(where, f.getName(), res.getResourceEntryName(id).replace('.', '_'));
            }
        }
    }

    @Test
    public void handWrittenIdsResolveToTheirResources() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("CCP Mobile", res.getString(com.huawei.shop.self.R.string.app_name));
        assertEquals("Sun", res.getString(com.huawei.shop.self.R.string.todo_calendar_week_zero));
        assertPinned(res, com.huawei.shop.self.R.class);
        assertPinned(res, com.huawei.shop.common.R.class);
        assertPinned(res, com.huawei.shop.dashBoard.R.class);
        assertPinned(res, com.huawei.shop.linkageview.R.class);
        assertPinned(res, com.huawei.shop.pullrefresh.R.class);
    }
}
