package obmetec.zgf.com.obmetec.utils;

import android.graphics.Bitmap;

public class ToImg3 {

    /**
     * Downloads an image; null on failure. Must run off the main thread.
     */
    public static Bitmap returnBitMap(String url) {
        // Only a forwarder; downloading itself lives in ImageViewActivity.netPicToBmp.
        return ImageViewActivity.netPicToBmp(url);
    }
}
