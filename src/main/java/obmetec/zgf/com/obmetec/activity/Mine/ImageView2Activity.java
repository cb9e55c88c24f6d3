/*
 * Shows one image, named by a URL in the intent, with its title in a zoomable PhotoView, and can
 * save it to the gallery. Save checks storage write permission on API level M and later, and asks
 * for it with code 200 when it is missing. A grant in onRequestPermissionsResult resumes
 * saveImage. Saving downloads the picture again with netPicToBmp on a background thread, hands the
 * bitmap to ToImg5 on a further thread and then reports on the UI thread. ImagePagerAdapter pages
 * a list of image paths, and a tap on any page closes the screen.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.baseproject.utils.UIUtils;
import com.bm.library.PhotoView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.tool.ImageUtil;
import obmetec.zgf.com.obmetec.utils.ToImg5;

public class ImageView2Activity extends WLActivity{
    @Bind(R.id.image)
    PhotoView img;
    @Bind(R.id.text)
    TextView text;

    /**
     * Set from the intent extra image in init and read again by the save path.
     */
    private String imgPath;

    @Override
    public int setLayoutId() {
        return R.layout.activity_image2;
    }

    @OnClick(R.id.title_back)
    public void back(View v){
        finish();
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {

        init();
    }

    @Override
    public void initData() {

    }
    @OnClick(R.id.save)
    public void save(View view){
        getQuanXian();
    }
    public void  getQuanXian(){
        // Below API level M the permission is granted at install, so saving starts at once.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            int storagePermission = ContextCompat.checkSelfPermission(ImageView2Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if(storagePermission != PackageManager.PERMISSION_GRANTED){
                // The request is asynchronous; saving continues only from
                // onRequestPermissionsResult under the same code 200.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},200);
            }else {
                saveImage();
            }
        }else {
            saveImage();
        }
    }
    public void saveImage(){
        // The download runs off the UI thread; the toast then says whether a picture was got.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = netPicToBmp(imgPath);
                // baocun_v returns as soon as it has started its own thread, so the toast below
                // can appear before the gallery write ends.
                baocun_v(bitmap);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Toast needs a thread with a Looper, so it is posted back to the UI
                        // thread.
                        Toast.makeText(getBaseContext(),bitmap != null ? "图片保存成功" : "图片保存失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    public void baocun_v(final  Bitmap bitmap){


        new Thread(new Runnable() {
            @Override
            public void run() {
                ToImg5.saveImageToGallery(ImageView2Activity.this,bitmap);
            }
        }).start();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,  String[] permissions,  int[] grantResults) {
        switch (requestCode) {
            case 200:
                // An empty grantResults, as when the dialog is interrupted, is treated like a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveImage();
                } else {
                    UIUtils.showToast(ImageView2Activity.this, "请允许获取权限");
                }
                break;
            default:
                // Any other request code is passed to the parent class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
    /**
     * Downloads the URL and decodes it into a bitmap; it returns null when an IOException occurs
     * or the reply is not an image.
     */
    public static Bitmap netPicToBmp(String src) {
        Bitmap scaledBitmap = null;
        try {
            Log.d("FileUtil",src);
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            // The whole response body is handed to decodeStream; a reply that is not an image
            // decodes to null and is returned as null.
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            if (myBitmap == null) {
                return null;
            }

            int newWidth = myBitmap.getWidth();
            int newHeigth = myBitmap.getHeight();
            int width = myBitmap.getWidth();
            int height = myBitmap.getHeight();
            // newWidth and newHeigth equal the source size, so each integer division gives 1 and
            // the matrix keeps the original size; an 800x600 picture stays 800x600.
            float scaleWidth = newWidth / width;
            float scaleHeigth =newHeigth/height;

            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeigth);
            scaledBitmap = Bitmap.createBitmap(myBitmap, 0, 0, width, height, matrix, true);
        } catch (IOException e) {
        }
        return scaledBitmap;
    }

    private void init(){
        Intent intent = getIntent();
        // A missing intent or an empty image extra leaves the viewer blank with a toast. The title
        // is set even when the path is empty.
        if(intent!=null){
            imgPath = intent.getStringExtra("image");
            text.setText(intent.getStringExtra("title"));
            if(imgPath!=null&&!"".equals(imgPath)){
                img.enable();
                img.setAnimaDuring(1);
                float maxScale = img.getMaxScale();
                // setMaxScale is given the value just read, so the zoom limit stays as it was.
                img.setMaxScale(maxScale);
                ImageUtil.ShowImageFit(context, imgPath,
                        img, R.color.black);
            }else {
                UIUtils.showToast(ImageView2Activity.this,"没有图片可以加载");
            }

        }else {
            UIUtils.showToast(ImageView2Activity.this,"没有图片可以加载");
        }
    }
    /**
     * Pages through the paths given at construction. Each page is a newly inflated view added at
     * index 0 and removed again in destroyItem.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        private List<String> mList;
        public ImagePagerAdapter(List<String> data) {
            this.mList = data;
        }
        @SuppressLint("InflateParams")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(ImageView2Activity.this, R.layout.layout_image_viewer, null);
            PhotoView imageView = (PhotoView) view.findViewById(R.id.drag_image_viewer);
            imageView.enable();
            imageView.setAnimaDuring(1);
            float maxScale = imageView.getMaxScale();
            imageView.setMaxScale(maxScale);
            // Each list entry is appended to a fixed URL prefix before it is loaded.
            ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion" + mList.get(position),
                    imageView, R.drawable.dianpu_details_moren);
            ((ViewPager) container).addView(view, 0);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on any page closes the whole viewer, not just the page.
                    finish();
                }
            });

            return view;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so a page matches its key
            // by identity.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added for this key.
            if (container != null) {
                ((ViewPager) container).removeView((View) object);
            }
        }
    }

}
