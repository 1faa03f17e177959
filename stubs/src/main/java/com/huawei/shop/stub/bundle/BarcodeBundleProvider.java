package com.huawei.shop.stub.bundle;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.rt.mbus.access.BaseServiceProvider;
import com.huawei.hae.mcloud.rt.mbus.access.CallbackResults;
import com.huawei.hae.mcloud.rt.mbus.access.IMBusAccessCallback;

/**
 * Stand-in for the host's barcode bundle (bus alias "BarcodeBundle"), which drives the camera: no
 * camera and no image decoding here. Its scan screen (startScan's Intent, or getFragment) is a text
 * field and a button that hands the code typed to the caller's binder as results[0]. A scan
 * activity left without a code answers "errorCode=MBE01", which the callers skip.
 */
public class BarcodeBundleProvider extends BaseServiceProvider {

    private static final String CALLBACK = "callback";

    private final Context mContext;

    public BarcodeBundleProvider(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The Intent of the scan screen, for the caller to start.
     */
    public Intent startScan(IBinder callback) {
        return new Intent(mContext, ScanActivity.class).putExtra(CALLBACK, callbackBundle(callback));
    }

    public Fragment getFragment(IBinder callback) {
        ScanFragment fragment = new ScanFragment();
        fragment.setArguments(callbackBundle(callback));
        return fragment;
    }

    private static Bundle callbackBundle(IBinder callback) {
        Bundle bundle = new Bundle();
        bundle.putBinder(CALLBACK, callback);
        return bundle;
    }

    private static void answer(Bundle callback, String code) {
        try {
            IMBusAccessCallback.Stub.asInterface(callback.getBinder(CALLBACK)).onResult(new CallbackResults(new Object[]{code}));
        } catch (Exception e) {
            LogTools.getInstance().e("BarcodeBundle", "can't answer the caller", e);
        }
    }

    /**
     * The code field and the button that answers with it.
     */
    private static View scanView(final Activity activity, final Bundle callback, final Runnable answered) {
        LinearLayout layout = new LinearLayout(activity);
        final EditText code = new EditText(activity);
        code.setHint("Code");
        Button ok = new Button(activity);
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(callback, code.getText().toString());
                answered.run();
            }
        });
        layout.addView(code, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(ok);
        return layout;
    }

    public static class ScanActivity extends Activity implements Runnable {

        private boolean mAnswered;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(scanView(this, getIntent().getBundleExtra(CALLBACK), this));
        }

        /** Answered: the screen closes. */
        @Override
        public void run() {
            mAnswered = true;
            finish();
        }

        @Override
        protected void onDestroy() {
            if (!mAnswered) {
                answer(getIntent().getBundleExtra(CALLBACK), "errorCode=MBE01");
            }
            super.onDestroy();
        }
    }

    public static class ScanFragment extends Fragment implements Runnable {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return scanView(getActivity(), getArguments(), this);
        }

        /** The caller moves on to its result page. */
        @Override
        public void run() {
        }
    }
}
