package com.huawei.shop.fragment.serviceRequest;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.huawei.shop.testing.Host;

import org.robolectric.Robolectric;

/** The store manager's shell as a signed-in manager reaches it: the activity the manager's action names. */
public final class ManagerShell {

    private ManagerShell() {
    }

    /** Signs in as manager, opens the activity resolved from com.huawei.shop.manager.activity and taps the tab. */
    public static Activity open(int tabId) throws Exception {
        Application app = Host.bindRouter();
        Host.signIn("manager");
        Intent intent = new Intent("com.huawei.shop.manager.activity").setPackage(app.getPackageName());
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        Activity a = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        a.findViewById(tabId).performClick();
        return a;
    }

    /** The list's data rows (headers and footers left out). */
    public static int rows(ListView lv) {
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }
}
