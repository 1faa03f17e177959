/*
 * Receives each view whose click or long click a wrapper reported.
 */
package com.huawei.it.hwa.android.hook;

import android.view.View;

public interface ViewActionCallback {

	void onViewClicked(View view);
}
