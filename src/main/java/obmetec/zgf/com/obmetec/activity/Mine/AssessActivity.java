/*
 * Lets the user rate a purchase with stars, text and up to three photos, then sends the rating to
 * the server. Tapping a photo slot sets imgType and opens a camera or gallery sheet. takeSuccess
 * then uses imgType to place the returned file into a slot, keeping its path in headpath1 to
 * headpath3 and showing that slot's container. When any slot is visible, submit uploads the stored
 * paths first; the upload's success stores the result in ImgPath and only then sends the comment
 * through Shenqing. With no visible slot, the comment is sent at once.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baseproject.BaseBean;
import com.baseproject.utils.UIUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.CommonBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLTakePhotoActivity;
import obmetec.zgf.com.obmetec.pre.SellPre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;
import obmetec.zgf.com.obmetec.tool.StarBar;
import obmetec.zgf.com.obmetec.utils.dialog.ActionSheetDialog;

public class AssessActivity extends WLTakePhotoActivity {
    @Bind(R.id.starBar)
    StarBar starBar;
    @Bind(R.id.content)
    TextView contentText;
    @Bind(R.id.iv_photo1)
    ImageView iv_photo1;
    @Bind(R.id.iv_photo2)
    ImageView iv_photo2;
    @Bind(R.id.iv_photo3)
    ImageView iv_photo3;
    @Bind(R.id.iv_close1)
    ImageView imgclose1;
    @Bind(R.id.iv_close2)
    ImageView imgclose2;
    @Bind(R.id.iv_close3)
    ImageView imgclose3;
    @Bind(R.id.pic1)
    LinearLayout pic1;
    @Bind(R.id.pic2)
    LinearLayout pic2;
    @Bind(R.id.pic3)
    LinearLayout pic3;
    @Bind(R.id.iv_photo4)
    RelativeLayout iv_photo4;
    /**
     * shopId and buyRecordUid come from the launching intent and are sent unchanged with the
     * comment.
     */
    String shopId;
    String buyRecordUid;
    private String access_id;
    private String asscess_token;
    private String deviceId;
    private int orderUid;
    /**
     * Set by the click handlers and read in takeSuccess, it decides where the next photo lands.
     * Values 1 to 3 mean that exact slot, and 4 means the first free slot.
     */
    private int imgType;
    /**
     * Stays null until an upload succeeds. A later submit with no visible slot still sends
     * whatever value the last upload left here.
     */
    private String ImgPath;
    SellPre pre;

    private int type1 = 0;
    private int type2 = 0;
    private int type3 = 0;


    /**
     * An empty string marks a slot with no photo. submit skips such entries, and the delete
     * handlers reset paths to it.
     */
    private String headpath1 = "";
    private String headpath2 = "";
    private String headpath3 = "";

    /**
     * Reused for every submit and cleared at its start, so paths from an earlier attempt never
     * pile up.
     */
    List<String> list = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_assess;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        setTitleText("评价");
        pre = new SellPre(this);
        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
        asscess_token = SharePreferenceUtil.getSharedStringData(context, "access_token");
        deviceId = SharePreferenceUtil.getSharedStringData(context, "deviceId");
        // The launching intent must carry extras with "shopid" and "buyid". Without extras,
        // getExtras returns null and the next line throws.
        Bundle bundle = getIntent().getExtras();
        shopId = bundle.getString("shopid");
        buyRecordUid = bundle.getString("buyid");
        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
        starBar.setCantouch(true);
    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.title_right_tv)
    public void submit(View view) {
        list.clear();
        // Container visibility, not the paths, decides between uploading and sending directly. For
        // example, with only pic2 shown and headpath2 set, the list gets one entry.
        if (pic1.getVisibility() == View.VISIBLE || pic2.getVisibility() == View.VISIBLE || pic3.getVisibility() == View.VISIBLE) {
            if (!"".equals(headpath1)) {
                list.add(headpath1);
            }
            if (!"".equals(headpath2)) {
                list.add(headpath2);
            }
            if (!"".equals(headpath3)) {
                list.add(headpath3);
            }
            // The comment is not sent here; it follows from success once the UP_IMG reply arrives.
            pre.UploadImg("shop", list);
        } else {
            Shenqing();
        }

    }

    public void Shenqing() {
        // The cast drops any fraction of the mark, so a mark of 4.5 would be sent as "4".
        int stars = (int) starBar.getStarMark();
        String content = contentText.getText().toString().trim();
        showDialog();
        pre.DianComment(asscess_token, access_id, deviceId, shopId, buyRecordUid, "" + stars, content, ImgPath);
    }


    @Override
    public void success(Object obj, int requestCode) {
        dismissDialog();
        switch (requestCode) {
            case Constants.UP_IMG: {
                dismissDialog();
                CommonBean uploadBean = (CommonBean) obj;
                // A failed upload stops here: no comment is sent and the dialog is already closed,
                // so the user can submit again.
                if (uploadBean.isSuccess()) {
                    ImgPath = uploadBean.getResult();
                    Shenqing();
                }
            }
            break;
            // A success is announced and closes the screen; a refusal shows the server's message.
            case Constants.DIAN_COMMENT_ADD:
                BaseBean commonBean = (BaseBean) obj;
                if (commonBean.isSuccess()) {
                    UIUtils.showToastSafe("发布成功");
                    finish();
                } else {
                    UIUtils.showToastSafe(commonBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        // The parent handles the failure first. Closing the dialog afterwards leaves the screen
        // usable for a retry.
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

    @OnClick(R.id.iv_photo1)
    public void clickPhoto1(View view) {
        imgType = 1;
        type1 = 1;
        pickPhoto();
    }

    @OnClick(R.id.iv_photo2)
    public void clickPhoto2(View view) {
        imgType = 2;
        type2 = 1;
        pickPhoto();
    }

    @OnClick(R.id.iv_photo3)
    public void clickPhoto3(View view) {
        imgType = 3;
        type3 = 1;
        pickPhoto();
    }

    /**
     * This view is the add button, not a photo slot, so its pick goes to whichever slot is free.
     */
    @OnClick(R.id.iv_photo4)
    public void clickPhoto4(View view) {
        imgType = 4;
        pickPhoto();
    }

    /**
     * Clearing the path keeps this photo out of the next upload. Showing the add button again
     * reflects that a slot is now free.
     */
    @OnClick(R.id.iv_close1)
    public void deleteImg1(View view) {
        headpath1 = "";
        type1 = 1;
        pic1.setVisibility(View.GONE);
        iv_photo4.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_close2)
    public void deleteImg2(View view) {
        headpath2 = "";
        type2 = 1;
        pic2.setVisibility(View.GONE);
        iv_photo4.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_close3)
    public void deleteImg3(View view) {
        headpath3 = "";
        type3 = 1;
        pic3.setVisibility(View.GONE);
        iv_photo4.setVisibility(View.VISIBLE);
    }


    public void pickPhoto() {
        // initPhoto runs before the sheet appears. Both sheet options then pass compressConfig,
        // imageUri and cropOptions to TakePhoto, with compression enabled and cropping.
        initPhoto();

        new ActionSheetDialog(context)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(getResources().getString(R.string.fromcamera),
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                TakePhoto takePhoto = getTakePhoto();
                                takePhoto.onEnableCompress(compressConfig, true);
                                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                            }
                        })
                .addSheetItem(getResources().getString(R.string.fromalbum),
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                TakePhoto takePhoto = getTakePhoto();
                                takePhoto.onEnableCompress(compressConfig, true);
                                takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
                            }
                        }).show();
    }

    @Override
    public void takeSuccess(TResult result) {
        Bitmap bm;
        String path = result.getImage().getPath();
        // Logs the file size in whole kilobytes; integer division turns 2500 bytes into 2.
        Log.e("Size", "" + new File(path).length() / 1024);
        Log.e("suss", "takephoto:" + path);
        if (1 == imgType) {
            headpath1 = path;
            // If the file cannot be decoded, decodeFile returns null and the slot shows no image,
            // while the path is still kept for upload.
            bm = BitmapFactory.decodeFile(headpath1);
            pic1.setVisibility(View.VISIBLE);
            iv_photo1.setImageBitmap(bm);
            type1 = 1;
        } else if (2 == imgType) {
            headpath2 = path;
            bm = BitmapFactory.decodeFile(headpath2);
            pic2.setVisibility(View.VISIBLE);
            iv_photo2.setImageBitmap(bm);
            type2 = 1;
        } else if (3 == imgType) {
            headpath3 = path;
            bm = BitmapFactory.decodeFile(headpath3);
            pic3.setVisibility(View.VISIBLE);
            iv_photo3.setImageBitmap(bm);
            type3 = 1;
        } else if (4 == imgType) {
            if (pic1.getVisibility() == View.GONE) {
                headpath1 = path;
                type1 = 1;
                bm = BitmapFactory.decodeFile(headpath1);
                pic1.setVisibility(View.VISIBLE);
                iv_photo1.setImageBitmap(bm);
                if (pic3.getVisibility() == View.VISIBLE && pic2.getVisibility() == View.VISIBLE) {
                    iv_photo4.setVisibility(View.GONE);
                }
            } else if (pic1.getVisibility() == View.VISIBLE && pic2.getVisibility() == View.GONE) {
                headpath2 = path;
                type2 = 1;
                bm = BitmapFactory.decodeFile(headpath2);
                pic2.setVisibility(View.VISIBLE);
                iv_photo2.setImageBitmap(bm);
                if (pic3.getVisibility() == View.VISIBLE) {
                    iv_photo4.setVisibility(View.GONE);
                }
            } else if (pic1.getVisibility() == View.VISIBLE && pic2.getVisibility() == View.VISIBLE && pic3.getVisibility() == View.GONE) {
                headpath3 = path;
                type3 = 1;
                bm = BitmapFactory.decodeFile(headpath3);
                pic3.setVisibility(View.VISIBLE);
                iv_photo3.setImageBitmap(bm);
                iv_photo4.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }
}
