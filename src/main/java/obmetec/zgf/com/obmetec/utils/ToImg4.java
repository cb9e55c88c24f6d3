package obmetec.zgf.com.obmetec.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ToImg4 {

    /**
     * Writes the bitmap as a JPEG to a new file in the app's cache folder and returns it.
     */
    public static File saveFile(Context context, Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            throw new IOException("no image");
        }
        // createTempFile picks a new unique name, so earlier images are never overwritten; nothing
        // here deletes them.
        File file = File.createTempFile("img", ".jpg", context.getCacheDir());
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            // The stream is closed even when compress throws.
            out.close();
        }
        return file;
    }
}
