/*
 * Plays the host by binding a BusRouterService, then calls the "AirTicketApplyBundle" alias's
 * toAirTicketApplyByTrNo over MBusAccess with an empty Bundle. It waits on the main looper for the
 * callback's success flag, then takes the activity intent the call recorded on the application,
 * checks that it names AirTicketApplyActivity, and builds and shows that screen.
 */
package com.huawei.it.iadmin.airticketapply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.huawei.hae.mcloud.rt.mbus.access.MBusAccess;
import com.huawei.hae.mcloud.rt.mbus.mbusrouter.service.BusRouterService;
import com.huawei.it.iadmin.airticketapply.activity.AirTicketApplyActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** T1: a caller on the bus asks "AirTicketApplyBundle" to open the apply screen. */
@RunWith(RobolectricTestRunner.class)
public class AirTicketApplyBundleTest {

    @Test
    public void busCallOpensTheApplyScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof PluginApp);
        // the host's part: bind the runtime's router that MBusAccess asks for
        BusRouterService router = Robolectric.buildService(BusRouterService.class).create().get();
        // The component is named under the runtime's package, not the app's, so the bind
        // MBusAccess makes for that name gets this router's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.huawei.hae.mcloud.rt", BusRouterService.class.getName()), router.onBind(null));

        List<Boolean> answers = new CopyOnWriteArrayList<>();
        // Only the success flag is kept; the data argument is ignored.
        MBusAccess.getInstance().callService("AirTicketApplyBundle", "toAirTicketApplyByTrNo",
                (success, data) -> answers.add(success), new Bundle());
        // Runs the main looper for at most 500 rounds of 10 ms, about 5 s, until an answer
        // arrives; the assert below fails if none came.
        for (int i = 0; i < 500 && answers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("[true]", answers.toString());

        // Robolectric records a started activity without launching it, so the test builds the
        // screen itself from the recorded intent.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AirTicketApplyActivity.class.getName(), opened.getComponent().getClassName());
        AirTicketApplyActivity screen = Robolectric.buildActivity(AirTicketApplyActivity.class, opened).setup().get();
        System.out.println("AirTicketApplyBundle.toAirTicketApplyByTrNo opened " + screen.getLocalClassName());
        // The decor view counts as shown only once setup has created, resumed and made the window
        // visible.
        assertTrue(screen.getWindow().getDecorView().isShown());
    }
}
