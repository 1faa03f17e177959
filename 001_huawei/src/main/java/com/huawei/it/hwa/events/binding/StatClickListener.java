/*
 * Reports a statistics event when a hooked view is clicked, passing the stored AppInfo's key,
 * version, package name and channel id to StatService.onEvent along with the fixed arguments 0,
 * null and true.
 */
package com.huawei.it.hwa.events.binding;

import android.view.View;

import com.huawei.it.hwa.android.hook.ViewActionCallback;
import com.huawei.it.hwa.android.mobstat.StatService;
import com.huawei.it.hwa.android.model.AppInfo;

class StatClickListener implements ViewActionCallback {
    private final AppInfo event;

    StatClickListener(AppInfo event) {
        this.event = event;
    }

    @Override
    public void onViewClicked(View view) {
        StatService.onEvent(view.getContext(), event.getAppKey(),
                event.getAppVersion(),
                event.getPackageName(), event.getChannelId(),
                0,
                null,
                true);
    }
}
