package com.huawei.shop.fragment.assistant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.shop.activity.accept.AcceptMemberActivity;
import com.huawei.shop.main.R;
import com.huawei.shop.testing.Host;
import com.huawei.shop.utils.ButtonUtils;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The clerk shell as the tests of this area start it: signed in as clerk (privacy notice not agreed yet), service tab. */
final class IntakeShell {
    final AcceptMemberActivity activity;
    private final ActivityController<AcceptMemberActivity> controller;

    private IntakeShell(ActivityController<AcceptMemberActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    static IntakeShell open() throws Exception {
        // Robolectric keeps statics between tests but restarts the clock: the submit guard forgets the last click, as a new process would
        java.lang.reflect.Field guard = ButtonUtils.class.getDeclaredField("lastViewId");
        guard.setAccessible(true);
        guard.setInt(null, -1);
        IntakeShell s = new IntakeShell(Host.openShell("clerk", false));
        s.click(R.id.salesclerk_service_rb);
        return s;
    }

    /** Closes the shell, so its screens release what they keep in static fields. */
    void close() {
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Step 0 of a new appeal: phone, list number, business type (dialog row), a take-number time, Next. */
    void takeNumber(String phone, int busTypeRow) throws InterruptedException {
        type(R.id.mobile_phone, phone);
        type(R.id.list_number, "A12");
        click(R.id.service_type);
        pickInDialog(R.id.model_select_lv, busTypeRow);
        click(R.id.take_number_time);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(0, 0);
        time.onClick(time, DialogInterface.BUTTON_POSITIVE);
        click(R.id.call_info_next);
    }

    /** Shows page of the pager with id pagerId. */
    void page(int pagerId, int page) {
        ((ViewPager) view(pagerId)).setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    String text(int id) {
        TextView v = view(id);
        return v == null ? null : v.getText().toString();
    }

    void click(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /** Waits for the showing list dialog with list listId to hold the row (its data may come from the server), then picks it. */
    static void pickInDialog(int listId, int row) throws InterruptedException {
        Host.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            ListView list = d == null || !d.isShowing() ? null : d.findViewById(listId);
            return list != null && list.getAdapter().getCount() > row;
        });
        ListView l = ShadowDialog.getLatestDialog().findViewById(listId);
        l.performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The added fragment of class cls under fm, searched through the child managers. */
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T child = f == null ? null : fragment(f.getChildFragmentManager(), cls);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** A private field of a screen, where the screen keeps an object nothing shows (e.g. an off-screen WebView). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
