package com.huawei.shop.stub.bundle;

import android.app.Fragment;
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
 * camera and no image decoding here. Its scan fragment is a text field, filled in advance from the
 * activity's Intent extra "scan_code", and a button that hands the code to the caller's binder as
 * results[0].
 */
public class BarcodeBundleProvider extends BaseServiceProvider {

    public static final String EXTRA_SCAN_CODE = "scan_code";

    public Fragment getFragment(IBinder callback) {
        Bundle args = new Bundle();
        args.putBinder("callback", callback);
        ScanFragment fragment = new ScanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static class ScanFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout layout = new LinearLayout(getActivity());
            final EditText code = new EditText(getActivity());
            code.setHint("Code");
            code.setText(getActivity().getIntent().getStringExtra(EXTRA_SCAN_CODE));
            Button ok = new Button(getActivity());
            ok.setText("OK");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        IMBusAccessCallback.Stub.asInterface(getArguments().getBinder("callback"))
                                .onResult(new CallbackResults(new Object[]{code.getText().toString()}));
                    } catch (Exception e) {
                        LogTools.getInstance().e("BarcodeBundle", "can't answer the caller", e);
                    }
                }
            });
            layout.addView(code, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            layout.addView(ok);
            return layout;
        }
    }
}
