package com.huawei.hae.mcloud.rt.businesscradle;

import android.app.Activity;

/**
 * Base of the activities a bundle shows in the container.
 */
public class CradleActivity extends Activity {
}
