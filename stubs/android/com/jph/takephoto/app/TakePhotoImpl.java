// Stand-in for TakePhoto's com.jph.takephoto.app.TakePhotoImpl: starts the gallery (ACTION_PICK) or camera (ACTION_IMAGE_CAPTURE) for a result and hands the local file path to the listener; crop and compress are not done.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

public class TakePhotoImpl implements TakePhoto {
    private static final int PICK = 1001, CAPTURE = 1002;
    private Activity activity;
    private Fragment fragment;
    private TakeResultListener listener;
    private Uri outPutUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    private void start(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        // With the clip set here the platform keeps the file Uri instead of asking MediaStore for one.
        intent.setClipData(ClipData.newRawUri(null, outPutUri));
        start(intent, CAPTURE);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        onPickFromCapture(outPutUri);
    }

    @Override
    public void onPickFromGallery() {
        start(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        onPickFromGallery();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK && requestCode != CAPTURE) {
            return;
        }
        String path = null;
        if (resultCode == Activity.RESULT_OK) {
            path = requestCode == CAPTURE ? outPutUri.getPath() : path(data == null ? null : data.getData());
        }
        // A result without a file path goes to takeCancel here; the real TakePhoto reports it
        // through takeFail with a message.
        if (path != null) {
            listener.takeSuccess(new TResult(new TImage(path)));
        } else {
            listener.takeCancel();
        }
    }

    /** The local file of a file:// Uri, or the MediaStore DATA column of a content:// Uri. */
    private String path(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Activity host = fragment != null ? fragment.getActivity() : activity;
        Cursor cursor = host.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        String path = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
