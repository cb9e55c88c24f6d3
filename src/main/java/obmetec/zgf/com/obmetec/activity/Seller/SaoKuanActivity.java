/*
 * Shows a code image loaded from a fixed server path plus the "ma" extra, lets the user save that
 * same image to the gallery, and opens the record list for the "id" extra. Saving first checks
 * write-storage permission on API 23 and above, then downloads the image on one background thread
 * and writes it on another.
 */
package obmetec.zgf.com.obmetec.activity.Seller;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.tool.ImageUtil;
import obmetec.zgf.com.obmetec.utils.ImageViewActivity;
import obmetec.zgf.com.obmetec.utils.ToImg5;

public class SaoKuanActivity extends WLActivity {
    @Bind(R.id.saokuan_img)
    ImageView saokuan_img;
    /**
     * img is the path suffix appended to the same base URL for both display and saving; id is
     * forwarded to the record list.
     */
    private String img;
    private String id;

    @Override
    public int setLayoutId() {
        return R.layout.activity_saokuan;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        setTitleText("收钱");
        Bundle bundle = getIntent().getExtras();
        img = bundle.getString("ma");
        id = bundle.getString("id");
        ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion" + img, saokuan_img, R.drawable.dianpu_details_moren);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.title_right_tv)
    public void title_right_tv(View view) {
        getQuanXian();
    }

    public void getQuanXian() {
        // Runtime permissions exist only from API 23 (M); below that the install-time grant is
        // enough, so saving starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (checkStoragePermission != PackageManager.PERMISSION_GRANTED) {
                // Without the permission it asks with request code 200 and returns without saving.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                return;
            } else {
                saveCodeImage();
            }
        } else {
            saveCodeImage();
        }
    }

    /**
     * Downloads the code image and saves it. netPicToBmp runs on a
     * new thread, and the toast, which tells whether the download worked, shows before the
     * background save has finished.
     */
    public void saveCodeImage() {
        // The download is a network call, so it runs off the main thread.
        new Thread(new Runnable() {

            public void run() {
                final Bitmap bmp = ImageViewActivity.netPicToBmp("http://203.0.113.10:80/promotion" + img);
                baocun_v(bmp);
                // A Toast must be shown on the main thread, so the result is posted back there.
                runOnUiThread(new Runnable() {

                    public void run() {
                        Toast.makeText(getBaseContext(), bmp == null ? "图片保存失败" : "图片保存成功", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    /**
     * Writes the bitmap to the gallery on its own thread; it is called even when the download
     * returned null.
     */
    public void baocun_v(final Bitmap bitmap) {
        new Thread(new Runnable() {

            public void run() {
                ToImg5.saveImageToGallery(SaoKuanActivity.this, bitmap);
            }
        }).start();
    }

    @OnClick(R.id.tv_jilu)
    public void shoukuan(View view) {
        // Passed as "id", the key ShouKuanListActivity reads when it starts.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        gotoActivityT(ShouKuanListActivity.class, bundle);
    }
}
