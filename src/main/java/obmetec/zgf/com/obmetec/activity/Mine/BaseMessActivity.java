/*
 * Lets a signed-in user view and edit their nickname, sex, address and avatar. initView reads the
 * stored access id, token and device id, then requests the member record. The presenter's replies
 * arrive through success with a request code that decides whether to fill the form, keep an
 * uploaded avatar path or react to a save. Picking an avatar uploads it at once and keeps the
 * returned server path in ImgPath, which submit sends with the other fields. After a successful
 * save the record is fetched again, and that fetch updates stored preferences, broadcasts the
 * change and closes the screen.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baseproject.utils.UIUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import obmetec.zgf.com.obmetec.Bean.CommonBean;
import obmetec.zgf.com.obmetec.Bean.UserInfoBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.base.WLTakePhotoActivity;
import obmetec.zgf.com.obmetec.pre.UserPre;
import obmetec.zgf.com.obmetec.tool.ImageUtil;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;
import obmetec.zgf.com.obmetec.utils.BroadCastUtils;
import obmetec.zgf.com.obmetec.utils.CircleImageView;
import obmetec.zgf.com.obmetec.utils.dialog.ActionSheetDialog;

public class BaseMessActivity extends WLTakePhotoActivity implements TakePhoto.TakeResultListener {

    /**
     * Reused upload buffer: takeSuccess clears it and adds one path, so each UploadImg call
     * carries only the newest picture.
     */
    List<String> list = new ArrayList<>();
    /**
     * Local file path of the last captured or picked picture; used only to preview and upload it.
     */
    private String headpath = "";
    /**
     * Server-side avatar path, set from the member record or from a successful upload; submit
     * sends it, and a non-empty value is displayed by prefixing the fixed server base.
     */
    private String ImgPath = "";
    /**
     * Set only after a successful save, so the GET_USERINFO reply that follows closes the screen
     * instead of just refreshing it.
     */
    private boolean updateSuss = false;

    @Bind(R.id.circle_head)
    CircleImageView circle_head;


    @Bind(R.id.tv_sex)
    TextView tv_sex;
    @Bind(R.id.user_name)
    TextView user_name;
    @Bind(R.id.title_right_tv)
    TextView title_right;
    @Bind(R.id.et_address)
    EditText et_address;
    UserPre pre;
    private String access_id;
    private String asscess_token;
    private String deviceId;

    @Override
    public int setLayoutId() {
        return R.layout.activity_base_mess;
    }


    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        pre = new UserPre(this);
        setTitleText("个人资料");
        title_right.setText("保存");
        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
        asscess_token = SharePreferenceUtil.getSharedStringData(context, "access_token");
        deviceId = SharePreferenceUtil.getSharedStringData(context, "deviceId");

        getMess();
    }


    /**
     * The progress dialog is shown before the request; success or onFaild dismisses it.
     */
    public void getMess() {
        showDialog();
        pre.getMemberInfo(asscess_token, access_id, deviceId);
    }

    @Override
    public void initData() {


    }

    @OnClick(R.id.linear_head)
    public void head(View v) {
        // initPhoto runs before the sheet is shown, so whatever it prepares is ready when either
        // item starts a capture or gallery pick.
        initPhoto();
        new ActionSheetDialog(context).builder().setCancelable(false).setCanceledOnTouchOutside(true)
                .addSheetItem(getResources().getString(R.string.fromcamera), ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {

                                TakePhoto takePhoto = getTakePhoto();
                                // Both sheet items enable compression with the same compressConfig
                                // and crop into imageUri with cropOptions; only the picture source
                                // differs.
                                takePhoto.onEnableCompress(compressConfig, true);
                                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                            }
                        }).addSheetItem(getResources().getString(R.string.fromalbum), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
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
        String path = result.getImage().getPath();
        // The size is logged in whole kilobytes by integer division, e.g. a 2,500-byte file logs
        // 2.
        Log.e("Size", "" + new File(path).length() / 1024);
        Log.e("suss", "takephoto:" + path);
        headpath = path;
        // The file is decoded for an immediate preview before the upload finishes; ImgPath does
        // not change until the UP_IMG reply succeeds.
        Bitmap bm = BitmapFactory.decodeFile(headpath);
        circle_head.setImageBitmap(bm);


        //上传头像
        showDialog();
        list.clear();
        list.add(headpath);
        pre.UploadImg("headImage", list);


    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @OnClick(R.id.linear_name)
    public void name(View v) {
        Bundle bundle = new Bundle();
        String name = user_name.getText().toString().trim();
        bundle.putString("name", name);
        // Request code 102 pairs with the case in onActivityResult that copies the returned "name"
        // extra back into user_name.
        gotoActivityForResult(ModifyNameActivity.class, bundle, 102);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a null Intent is skipped and resultCode is not examined, so any returned Intent
        // under code 102 replaces the shown name.
        if ((data != null) && !("".equals(data))) {
            switch (requestCode) {
                case 102:
                    String name = data.getStringExtra("name");
                    user_name.setText(name);
                    break;

                default:
                    break;
            }

        }


    }

    @OnClick(R.id.linear_sex)
    public void sex(View v) {
        new ActionSheetDialog(context).builder().setCancelable(false).setCanceledOnTouchOutside(true)
                .addSheetItem(getResources().getString(R.string.nan), ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                tv_sex.setText("男");

                            }
                        }).addSheetItem(getResources().getString(R.string.nv), ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        tv_sex.setText("女");

                    }
                }).show();
    }

    @OnClick(R.id.title_right)
    public void submit(View v) {
        //提交保存信息

        String sex = tv_sex.getText().toString().trim();
        String name = user_name.getText().toString().trim();
        // Name is checked before sex; both failures show the same input_name message.
        if ("".equals(name)) {
            UIUtils.showToast(this, getResources().getString(R.string.input_name));
        } else if ("".equals(sex)) {
            UIUtils.showToast(this, getResources().getString(R.string.input_name));
        } else {
            int sex_no;
            // Any text other than 男 maps to 2, e.g. 女 gives 2 and 男 gives 1, matching the codes
            // decoded in the GET_USERINFO case.
            if ("男".equals(sex)) {
                sex_no = 1;
            } else {
                sex_no = 2;
            }
            String address = et_address.getText().toString().trim();
            showDialog();
            // ImgPath holds whatever the last successful upload or fetch set, so an avatar upload
            // still in flight when Save is tapped is not included.
            pre.setMemberInfo(asscess_token, access_id, ImgPath, name, "", "", sex_no + "", deviceId, "true", "", "", address);

        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        // The dialog is dismissed for every request code before dispatch, including codes no case
        // handles.
        dismissDialog();
        switch (requestCode) {
            case Constants.UP_IMG://上传图片
                dismissDialog();
                CommonBean uploadBean = (CommonBean) obj;
                if (uploadBean.isSuccess()) {
                    // A failed upload leaves ImgPath at its earlier value, so a later save keeps
                    // the previous avatar.
                    ImgPath = uploadBean.getResult();
                }
                break;
            case Constants.UPD_MEMBERINFO://修改资料
                dismissDialog();
                CommonBean saveBean = (CommonBean) obj;
                if (saveBean.isSuccess()) {
                    UIUtils.showToast(this, "修改成功");
                    updateSuss = true;
                    // Re-fetches instead of finishing here; the GET_USERINFO case sees updateSuss
                    // and does the follow-up work.
                    getMess();
                }
                break;
            case Constants.GET_USERINFO://获取资料
                dismissDialog();
                UserInfoBean infoBean = (UserInfoBean) obj;
                if (infoBean.isSuccess()) {
                    String name = "";
                    // A missing nickname, avatar or address becomes an empty string, so setText
                    // and the equals checks below never receive null.
                    if (infoBean.getResult().getNickName() == null) {
                        name = "";
                    } else {
                        name = infoBean.getResult().getNickName();
                    }

                    user_name.setText(name);
                    int sex_no = infoBean.getResult().getSex();
                    ImgPath = infoBean.getResult().getHeadImage() == null ? "" : infoBean.getResult().getHeadImage();
                    // Codes other than 1 and 2 leave tv_sex as it was.
                    if (1 == sex_no) {
                        tv_sex.setText("男");
                    } else if (2 == sex_no) {
                        tv_sex.setText("女");
                    }
                    if (!ImgPath.equals("")) {
                        ImageUtil.ShowImageFit(context, "http://203.0.113.10:80/promotion" + ImgPath, circle_head, R.drawable.mo_head);
                    }
                    // Only non-empty values overwrite the stored head and company entries; the
                    // broadcast is then sent before this screen closes.
                    if(updateSuss){
                        if(!ImgPath.equals("")){
                            SharePreferenceUtil.setSharedStringData(context, "head", ImgPath);
                        }
                        if(!name.equals("")){
                            SharePreferenceUtil.setSharedStringData(context, "company", name);
                        }
                        BroadCastUtils.headChange(context);
                        finish();
                    }

                    String address = infoBean.getResult().getAddress() == null ? "" : infoBean.getResult().getAddress();
                    et_address.setText(address);

                } else {
                    UIUtils.showToastSafe(infoBean.getMsg());
                    // These two error codes send the user to login and close this screen; other
                    // failures only show the message.
                    if ("40052".equals(infoBean.getError_code()) || "40053".equals(infoBean.getError_code())) {
                        UIUtils.showToast(this, infoBean.getMsg());
                        gotoActivityT(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }

    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        // Dismissing here keeps the progress dialog from staying up after a failed request.
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }
}
