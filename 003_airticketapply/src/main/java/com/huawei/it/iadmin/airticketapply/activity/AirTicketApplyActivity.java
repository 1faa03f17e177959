/*
 * Screen opened by the bundle service; on creation it only inflates the air ticket apply layout.
 */
package com.huawei.it.iadmin.airticketapply.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.huawei.it.iadmin.airticketapply.R;

public class AirTicketApplyActivity extends FragmentActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_ticket_apply);
    }
}
