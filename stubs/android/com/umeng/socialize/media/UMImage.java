// Stand-in for Umeng share's com.umeng.socialize.media.UMImage: the image of a share (from a URL or a Bitmap).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    /**
     * Arguments are ignored here; the real UMImage keeps the image.
     */
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
