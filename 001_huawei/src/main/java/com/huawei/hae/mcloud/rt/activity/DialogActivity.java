/*
 * Shows one yes/no dialog chosen from its extras. With a router callback it asks to download a
 * missing bundle; with upgrade true and bundle paths it asks to install them; otherwise it asks to
 * download the new versions. OK starts the matching work on a new thread. Dismissing without OK
 * reports back through the callback, if there is one, and the activity finishes on every dismiss.
 */
package com.huawei.hae.mcloud.rt.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.huawei.hae.mcloud.rt.MCloudRunTime;
import com.huawei.hae.mcloud.rt.helper.BundleServiceFindHelper;
import com.huawei.hae.mcloud.rt.mbus.mbusrouter.service.IBusRouterCallback;
import com.huawei.hae.mcloud.rt.service.MCloudRunTimeBundleServiceImpl;

/**
 * Asks the user about bundles: to download a missing one (with the router callback), to download
 * new versions (upgrade false) or to install downloaded ones (upgrade true with bundlePath).
 */
public class DialogActivity extends Activity {

    /**
     * Read with getBooleanExtra; defaults to false when absent.
     */
    public static final String EXTRA_UPGRADE = "upgrade";
    /**
     * A String array extra; only the first alias is used in the router case.
     */
    public static final String EXTRA_SERVICE_ALIAS = "serviceAlias";
    public static final String EXTRA_BUNDLE_PATH = "bundlePath";
    /**
     * Carried as an IBinder in the extras and turned into an IBusRouterCallback.
     */
    public static final String EXTRA_ROUTER_CALLBACK = "routerCallback";

    /**
     * Set by OK so that the dismiss that follows OK doesn't also report a refusal.
     */
    private boolean mAnswered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final MCloudRunTime app = (MCloudRunTime) getApplication();
        final boolean upgrade = getIntent().getBooleanExtra(EXTRA_UPGRADE, false);
        final String[] aliases = getIntent().getStringArrayExtra(EXTRA_SERVICE_ALIAS);
        final String[] paths = getIntent().getStringArrayExtra(EXTRA_BUNDLE_PATH);
        Bundle extras = getIntent().getExtras();
        IBinder binder = extras == null ? null : extras.getBinder(EXTRA_ROUTER_CALLBACK);
        // With no binder this yields null, which selects one of the two upgrade modes below.
        final IBusRouterCallback callback = IBusRouterCallback.Stub.asInterface(binder);
        // With nothing to ask about, the activity closes without showing a dialog.
        if (aliases == null || aliases.length == 0) {
            finish();
            return;
        }
        String names = TextUtils.join(",", aliases);
        String message;
        // The callback case wins even when upgrade extras are also present.
        if (callback != null) {
            message = "Download " + names + " without Wi-Fi?";
        } else if (upgrade && paths != null) {
            message = names + " has a new version. Install it now?";
        } else {
            message = names + " has a new version. Download it now?";
        }
        new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mAnswered = true;
                        // Downloading and installing may take long, so they run off the main
                        // thread; the thread keeps running after the activity finishes.
                        new Thread() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    // Only aliases[0] is looked up, however many aliases were
                                    // passed.
                                    BundleServiceFindHelper.processActionURLFromWebServer(app, aliases[0], callback);
                                } else if (upgrade && paths != null) {
                                    MCloudRunTimeBundleServiceImpl service = new MCloudRunTimeBundleServiceImpl(app);
                                    for (String path : paths) {
                                        // The paths are installed one after another on this
                                        // thread.
                                        service.installBundle(path);
                                    }
                                } else {
                                    app.getBundleHelper().downloadUpgradedBundles(aliases);
                                }
                            }
                        }.start();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Cancel, back or touching outside all end here without mAnswered, so the
                        // router caller gets a null result instead of waiting on its callback.
                        if (!mAnswered && callback != null) {
                            BundleServiceFindHelper.callOnFindServiceResult(app, aliases[0], null, true, callback);
                        }
                        // Finishes after both OK and cancel; the activity only exists to show the
                        // dialog.
                        finish();
                    }
                }).show();
    }
}
