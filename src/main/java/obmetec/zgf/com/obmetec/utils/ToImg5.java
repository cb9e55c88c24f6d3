package obmetec.zgf.com.obmetec.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

public class ToImg5 {

    /**
     * Adds the bitmap to the device's gallery; a null bitmap (failed download) saves nothing.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // The title carries the time in milliseconds, so saves in different milliseconds get
        // different titles.
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "obmetec_" + System.currentTimeMillis(), null);
    }
}
