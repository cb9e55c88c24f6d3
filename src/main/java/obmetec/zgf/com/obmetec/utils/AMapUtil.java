/*
 * Builds an androidamap navi URI from the arguments and starts a view intent restricted to the
 * AMap package, so the navigation is handled by that app.
 */
package obmetec.zgf.com.obmetec.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AMapUtil {

    /**
     * Opens the AMap app's navigation to the given point.
     */
    public static void goToNaviActivity(Context context, String sourceApplication, String poiname, String lat, String lon, String dev, String style) {
        // A null poiname is sent as an empty value. The other arguments are concatenated as given,
        // so a null lat becomes the text "null".
        String uri = "androidamap://navi?sourceApplication=" + sourceApplication + "&poiname=" + (poiname == null ? "" : poiname)
                + "&lat=" + lat + "&lon=" + lon + "&dev=" + dev + "&style=" + style;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Restricting the intent to one package means startActivity throws
        // ActivityNotFoundException when that app is not installed.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }
}
