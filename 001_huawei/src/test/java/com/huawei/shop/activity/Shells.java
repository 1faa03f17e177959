package com.huawei.shop.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.huawei.shop.dashBoard.fragment.dashBoard.base.WebViewBaseFragment;
import com.huawei.shop.jsinterface.HighVersionJSImpl;
import com.huawei.shop.testing.Host;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** What the shells' tests read: started services, dialogs, texts, fragments, the dashboard pages' JS bridge. */
public final class Shells {

    private Shells() {
    }

    /** True when the app asked for a service by this action. */
    public static boolean started(String action) {
        return shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .anyMatch(i -> action.equals(i.getAction()));
    }

    /** The last shown dialog that has a view of this id. */
    public static Dialog dialog(int viewId) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The texts a view tree shows, one per line. */
    public static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    /** True when the fragment of this class is added and shown. */
    public static boolean shown(FragmentActivity a, Class<? extends Fragment> cls) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(cls.getName());
        return f != null && f.isAdded() && !f.isHidden();
    }

    /** The added fragment of this class anywhere in the activity's fragment tree, or null. */
    public static <T extends Fragment> T find(FragmentActivity a, Class<T> cls) {
        return find(a.getSupportFragmentManager().getFragments(), cls);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) {
            T found = !f.isAdded() ? null : cls.isInstance(f) ? cls.cast(f) : find(f.getChildFragmentManager().getFragments(), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The root child of a tab container. */
    public static Fragment child(FragmentActivity a, Class<? extends Fragment> container) {
        return a.getSupportFragmentManager().findFragmentByTag(container.getName()).getChildFragmentManager()
                .getFragments().get(0);
    }

    /** The bridge object a dashboard page registered with its WebView, as the page script reaches it. */
    public static HighVersionJSImpl js(WebViewBaseFragment page) {
        WebView web = page.getWebViewProxy().getWebView();
        return (HighVersionJSImpl) shadowOf(web).getJavascriptInterface("Interfaces");
    }

    /** Calls getData as the page's dash.js does and returns the reply the fragment sends back to callback. */
    public static JSONObject call(WebViewBaseFragment page, String methodType, String callback, String params) throws Exception {
        WebView web = page.getWebViewProxy().getWebView();
        js(page).getData(methodType, methodType, methodType, callback, params);
        String prefix = "javascript:" + callback + "(";
        Host.await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith(prefix));
        String url = shadowOf(web).getLastLoadedUrl();
        return new JSONObject(new JSONArray("[" + url.substring(prefix.length(), url.length() - 2) + "]").getString(0));
    }

    /** Measures and lays view out at width by height. */
    public static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** A finger dragged down (fromY < toY: pull-down) or up (pull-up) across view. */
    public static void drag(View view, float fromY, float toY) {
        layout(view, 480, 4000);
        float[] ys = {fromY, fromY + (toY - fromY) / 10, toY, toY};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            long now = SystemClock.uptimeMillis();
            MotionEvent e = MotionEvent.obtain(now, now, actions[i], 240, ys[i], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
