/*
 * Holds the application context from init so that toasts and dip conversion work without a
 * caller's Context. init must run before any method that takes no Context, or appContext is still
 * null. showToastSafe uses a Handler on the main Looper to show toasts asked for on other threads.
 */
package com.baseproject.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts and screen measures; the no-Context forms use the application context given by init.
 */
public class UIUtils {

    private static Context appContext;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        // Keeps the application context rather than the passed one, so the static field never
        // holds an activity.
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }

    public static Resources getResources() {
        return appContext.getResources();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String text) {
        showToast(appContext, text);
    }

    public static void showToastSafe(final String text) {
        // Toast needs a Looper thread. On the main thread the toast shows at once; on any other
        // thread it is posted to the main one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(text);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(text);
                }
            });
        }
    }

    public static int dip2px(float dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dip at density 1.5 gives 4.5
        // + 0.5 = 5 px, not 4.
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
