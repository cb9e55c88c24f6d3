package obmetec.zgf.com.obmetec.base;

import android.content.Intent;
import android.net.Uri;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;

import java.io.File;

/**
 * Screen that takes or picks a photo: initPhoto prepares the options and a fresh output file,
 * getTakePhoto starts the camera or gallery, and the result comes back in takeSuccess.
 */
public abstract class WLTakePhotoActivity extends WLActivity implements TakePhoto.TakeResultListener {
    protected CompressConfig compressConfig;
    protected CropOptions cropOptions;
    protected Uri imageUri;
    private TakePhoto takePhoto;

    /**
     * Created on first use, with this activity as both host and result listener.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    public void initPhoto() {
        compressConfig = new CompressConfig();
        cropOptions = new CropOptions();
        // A millisecond timestamp names the file, so each call gets a new path in the external
        // cache dir. Call initPhoto before taking a photo.
        imageUri = Uri.fromFile(new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded so TakePhoto can finish a camera, gallery or crop step and
        // call takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }
}
