/*
 * Shows the camera preview on a SurfaceView and uses ZXing to try to read a QR code from each
 * preview frame. The camera is opened in onResume and released in onPause, while the surface
 * holder arrives through surfaceCreated. The preview starts in whichever of the two happens
 * second, because it needs both. The first frame that decodes stops further callbacks, opens a
 * screen chosen from the decoded text and finishes the scanner.
 */
package obmetec.zgf.com.obmetec.utils.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

import obmetec.zgf.com.obmetec.activity.Mine.MineMainActivity;
import obmetec.zgf.com.obmetec.activity.bug.BuyDianDetails;

/**
 * QR scanner: decodes camera preview frames; "m_<uid>" opens that member's page, any other text
 * is a shop uid and opens the shop.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private Camera camera;
    private SurfaceHolder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView surfaceView = new SurfaceView(this);
        surfaceView.getHolder().addCallback(this);
        setContentView(surfaceView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera = Camera.open();
        camera.setPreviewCallback(this);
        // If the surface does not exist yet, surfaceCreated starts the preview once it does.
        if (holder != null) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The callback is removed before release, so no frame is delivered for a released camera.
        camera.setPreviewCallback(null);
        camera.release();
        camera = null;
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.holder = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Only the luminance plane at the start of the frame is read, over the full preview size,
        // with no crop and no horizontal flip.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        String text;
        try {
            text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return;//这一帧没有二维码
        }
        // Stops further frames from launching a second screen while this one opens.
        camera.setPreviewCallback(null);
        Intent intent;
        if (text.startsWith("m_")) {
            intent = new Intent(this, MineMainActivity.class).putExtra("access_id", text);
        } else {
            // Text without the prefix is passed on as the shop id, together with the dynamicId
            // extra this scanner was started with.
            intent = new Intent(this, BuyDianDetails.class).putExtra("shopid", text)
                    .putExtra("dynamicId", getIntent().getStringExtra("dynamicId"));
        }
        startActivity(intent);
        finish();
    }
}
