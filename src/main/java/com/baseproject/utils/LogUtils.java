/*
 * Writes error-level lines under one fixed tag, so they filter together.
 */
package com.baseproject.utils;

import android.util.Log;

public class LogUtils {

    public static void e(String msg) {
        Log.e("obmetec", msg);
    }
}
