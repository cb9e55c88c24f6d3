/*
 * Full-screen image viewer. It reads a list of image paths and a start position from the launching
 * intent, prefixes each path with a fixed server address, and shows it as a zoomable page in a
 * ViewPager. An n/total label and a row of dots track the selection. initView runs setup in a
 * fixed order: init loads the list and adapter, initDot builds one dot per image, initListener
 * hooks page changes, and then the pager jumps to the start page. The save button checks storage
 * permission, downloads the current page's image on a worker thread and hands it to ToImg5.
 */
package obmetec.zgf.com.obmetec.utils;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.tool.ImageUtil;

/**
 * 图片查看器
 */
public class ImageViewActivity extends WLActivity{


    /**
     * Extra key for the zero-based page to open first; the image list itself is read under the key
     * images.
     */
    public static final String IMAGE_POSITION_KEY = "imagePositionKey";
    public static final String IMAGE_PATH_KEY = "imagePathKey";

    /**
     * After init runs with an intent this is never null: an absent or empty extra becomes an empty
     * list, which save and initDot rely on.
     */
    private ArrayList<String> mlist;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.image_view_pager)
    ViewPager image_view_pager;
    /**
     * Holds one dot view per image, indexed like pager positions; previousItem is the index of the
     * dot currently painted red.
     */
    private ArrayList<View> vpCircleList;
    private int previousItem = 0;

    @Bind(R.id.ll_dot)
    LinearLayout ll_dot;

    @Override
    public int setLayoutId() {
        return R.layout.activity_image_viewer;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        // The order matters: initDot and the page listener read mlist, which init fills.
        init();
        initDot();
        initListener();
        // The listener is already attached, so jumping to a non-zero page fires onPageSelected,
        // which syncs the label, the dots and currentItem. For page 0 no event fires, which
        // matches initDot's 1/n label and red first dot.
        image_view_pager.setCurrentItem(getIntent().getIntExtra(IMAGE_POSITION_KEY,0));
    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.title_back)
    public void back(View view){
        finish();
    }

    @OnClick(R.id.save)
    public void save(View view){
        // With no image to show there is nothing to save.
        if (!mlist.isEmpty()) getQuanXian();
    }

    /**
     * Request code 200 ties the permission request to the case 200 branch in
     * onRequestPermissionsResult, which calls saveImage once access is granted.
     */
    public void getQuanXian() {
        //先判断有没有权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查权限
            int storagePermission = ContextCompat.checkSelfPermission(ImageViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (storagePermission != PackageManager.PERMISSION_GRANTED) {//判断是否有存储的权限
                /**
                 * 第一个参数是一个字符串数组,可以同时申请你要申请的权限
                 * 第二个参数是请求码
                 *  **/
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
            } else {
                //有权限，直接执行方法
                saveImage();
            }
        } else {
            //版本低于6.0直接执行方法
            saveImage();
        }
    }


    public void saveImage() {
        // currentItem tracks the selected page, so this saves the image currently on screen.
        final String imgPath = "http://203.0.113.10:80/promotion" + mlist.get(currentItem);
        // The download runs off the UI thread and returns null on an IOException or a reply that
        // is not an image.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // netPicToBmp blocks on network I/O, which is why it runs here and not on the UI
                // thread.
                final Bitmap bitmap = netPicToBmp(imgPath);
                // The bitmap is passed on even when null; the toast below reports failure from
                // that same null check.
                baocun_v(bitmap);

                // The toast is shown once the download is done, before the background save has run.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getBaseContext(),bitmap != null ? "图片保存成功" : "图片保存失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    /**
     * Runs ToImg5.saveImageToGallery on its own thread, so this returns at once and the caller
     * does not wait for the store to finish.
     */
    public  void baocun_v(final Bitmap bitmap) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ToImg5.saveImageToGallery(ImageViewActivity.this,bitmap);
            }
        }).start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            // 200 matches the request code used in getQuanXian; any other code goes to the
            // superclass.
            case 200://是否点击了拒绝
                // Only the first result is read, matching the single permission requested; an
                // empty array (the request was interrupted) counts as denied.
                if (grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){//点击了允许获取权限
                    //有权限执行方法
                    saveImage();
                }else {//点击了拒绝获取权限
                    //获取权限失败
                    UIUtils.showToast(this,"请允许获取权限");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Downloads and decodes an image from the given address; returns null on an IOException or
     * when the reply is not an image.
     */
    public static Bitmap netPicToBmp(String src)
    {
        Bitmap bitmap = null;
        try
        {
            Log.d("FileUtil", src);
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();   //用输入流
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            if (myBitmap == null) {
                return null;
            }

            // newWidth and newHeigth equal the source sizes, so the integer divisions give 1 and
            // the matrix scales by 1.0; an 800×600 image stays 800×600.
            int newWidth = myBitmap.getWidth();
            int newHeigth = myBitmap.getHeight();
            int width = myBitmap.getWidth();
            int height = myBitmap.getHeight();
            float scaleWidth = newWidth / width;
            float scaleHeigth = newHeigth / height;

            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeigth);
            bitmap = Bitmap.createBitmap(myBitmap, 0, 0, width, height, matrix, true);
            return bitmap;
        }
        catch (IOException e)
        {
        }
        // Reached only after an IOException, including a malformed URL, so the result here is
        // null; other exceptions propagate to the caller.
        return bitmap;
    }



    private void initListener() {
        image_view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // saveImage reads currentItem, so the saved image follows the visible page.
                currentItem=position;
                // The label is one-based: position 2 of 5 images shows 3/5.
                text.setText((position+1)+"/"+mlist.size());
                // The old dot is painted gray before the new one is painted red; if the same page
                // is selected again, both calls hit one dot and it ends red.
                vpCircleList.get(previousItem).setBackgroundResource(R.drawable.gray_dot);
                vpCircleList.get(position).setBackgroundResource(R.drawable.red_dot);
                previousItem=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initDot() {
        // With an empty list the label reads 1/0 and one red dot is still added, since the first
        // dot is created outside the loop.
        text.setText("1"+"/"+mlist.size());
        vpCircleList=new ArrayList<>();
        View vpcircle=new View(this);
        // Sizes and margins are raw pixels: each dot is 15×15 px, and every dot after the first is
        // spaced 15 px from the previous one by its left margin.
        LinearLayout.LayoutParams params2=new LinearLayout.LayoutParams(15,15);
        vpcircle.setLayoutParams(params2);
        vpcircle.setBackgroundResource(R.drawable.red_dot);
        ll_dot.addView(vpcircle);
        vpCircleList.add(vpcircle);
        for (int i = 1; i < mlist.size(); i++) {
            vpcircle=new View(this);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(15,15);
            params.leftMargin=15;
            vpcircle.setLayoutParams(params);
            vpcircle.setBackgroundResource(R.drawable.gray_dot);
            ll_dot.addView(vpcircle);
            vpCircleList.add(vpcircle);
        }
    }

    /**
     * Shared page index: seeded from the intent in init, updated in onPageSelected and read by
     * saveImage.
     */
    int currentItem;

    private void init() {
        Intent intent=getIntent();
        if (intent!=null){
            // Paths come from the images extra; a non-empty list gets an adapter, otherwise the
            // pager is left without one.
            mlist=intent.getStringArrayListExtra("images");
            currentItem=intent.getIntExtra(IMAGE_POSITION_KEY,0);
            if (mlist!=null&&mlist.size()!=0){
                ImagePagerAdapter  adapter=new ImagePagerAdapter(mlist);
                image_view_pager.setAdapter(adapter);

            }else {
                // Substituting an empty list keeps the later size() and isEmpty() calls from
                // failing.
                mlist = new ArrayList<>();
                UIUtils.showToast(this,"没有图片可以加载");
            }
        }else {
            UIUtils.showToast(this,"没有图片可以加载");
        }

    }


    private class ImagePagerAdapter extends PagerAdapter{

        private List<String> mList;

        public ImagePagerAdapter(List<String> data) {
            mList = data;
        }

        @SuppressLint("InflateParams")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Each page is inflated fresh for its position; destroyItem removes it again when the
            // pager discards it.
            View view = View.inflate(ImageViewActivity.this, R.layout.layout_image_viewer, null);
            PhotoView imageView = (PhotoView) view.findViewById(R.id.drag_image_viewer);
            imageView.enable();
            imageView.setAnimaDuring(1);
            float maxScale=imageView.getMaxScale();
            imageView.setMaxScale(maxScale);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Loads the prefixed path with dianpu_details_moren as the failure image; a tap on the
            // picture closes the viewer.
            ImageUtil.ShowImageFit(ImageViewActivity.this.context, "http://203.0.113.10:80/promotion" + mList.get(position),
                    imageView, R.drawable.dianpu_details_moren);
            container.addView(view, 0);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their own root view, which is what instantiateItem returns.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (container != null)
                container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return mList == null ? 0 : mList.size();
        }
    }

}
