package com.huawei.shop.fragment.serviceRequest;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.shop.ext.widget.PullRefreshListView;
import com.huawei.shop.main.R;
import com.huawei.shop.testing.Host;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The store manager's shell as a signed-in manager reaches it: the activity the manager's action names. */
public final class ManagerShell {

    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    private ManagerShell() {
    }

    /** Ends the shells opened (their fragments leave the event bus and receivers), as leaving the app does. */
    public static void closeAll() {
        for (ActivityController<? extends Activity> shell : OPENED) {
            shell.pause().stop().destroy();
        }
        OPENED.clear();
    }

    /** Signs in as manager (the privacy notice not agreed yet), opens the shell the sign-in lands on and taps the tab. */
    public static Activity open(int tabId) throws Exception {
        return tap(Host.openShell("manager", false), tabId);
    }

    /** Opens the shell as its action names it and taps the tab, as the app stands now (no new sign-in). */
    public static Activity launch(int tabId) throws Exception {
        Application app = Host.bindRouter();
        Intent intent = new Intent("com.huawei.shop.manager.activity").setPackage(app.getPackageName());
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        return tap(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup(), tabId);
    }

    private static Activity tap(ActivityController<? extends Activity> shell, int tabId) {
        OPENED.add(shell);
        Activity a = shell.get();
        a.findViewById(tabId).performClick();
        return a;
    }

    /** Opens the shell's one pending request, Liu Yang's complaint, from the Service tab's list and waits for its detail. */
    public static void openPendingComplaint(Activity a) throws InterruptedException {
        ListView pending = ((PullRefreshListView) a.findViewById(R.id.shop_keeper_pending_lv)).getRefreshableView();
        Host.await(() -> rows(pending) == 1);
        pending.performItemClick(null, 1, 0);
        Host.await(() -> a.findViewById(R.id.hw_contactname) != null
                && "Liu Yang".equals(((TextView) a.findViewById(R.id.hw_contactname)).getText().toString()));
    }

    /** The list's data rows (headers and footers left out). */
    public static int rows(ListView lv) {
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }
}
