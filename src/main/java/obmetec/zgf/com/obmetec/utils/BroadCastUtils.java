/*
 * Sends state-change broadcasts that all use the action Wuliu and an int extra named data. The
 * value is 1 after a login change or an avatar change and 0 after logout. Receivers can therefore
 * only tell logout apart from the other two events.
 */
package obmetec.zgf.com.obmetec.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class BroadCastUtils {
    public static final String flag = "Wuliu";

    public static void loginChange(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("data", 1);
        intent.setAction(flag);
        activity.sendBroadcast(intent);
    }

    public static void loginOut(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("data", 0);
        intent.setAction(flag);
        activity.sendBroadcast(intent);
    }

    /**
     * Takes a Context rather than an Activity, so it can be called from code outside an activity.
     */
    public static void headChange(Context context){
        Intent intent = new Intent();
        intent.putExtra("data", 1);
        intent.setAction(flag);
        context.sendBroadcast(intent);
    }

}
