package com.huawei.mjet.app;

import android.app.Application;

/**
 * Stand-in for the MJet host framework's Application base, which can't be had here: a plain
 * Application, so that a plug-in built on it starts as an ordinary Android application.
 */
public class MPApplication extends Application {
}
