/*
 * Lets a seller apply to be verified by submitting a business licence. The user enters the licence
 * name, registration number, business scope and validity start and end dates, and picks a licence
 * photo from the camera or the album. confirm checks every input and first uploads the photo
 * through SellPre. When the UP_IMG reply succeeds, upLoadImgSuccess sends the application with the
 * address the server returned, and a successful ApplyAddV reply closes the screen. Replies arrive
 * through success and onFaild keyed by request code, and the checked values wait in fields between
 * the two requests.
 */
package obmetec.zgf.com.obmetec.activity.Seller;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.baseproject.BaseFragment;
import com.baseproject.utils.UIUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;

import java.io.File;

import obmetec.zgf.com.obmetec.Bean.CommonBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLTakePhotoActivity;
import obmetec.zgf.com.obmetec.pre.SellPre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;
import obmetec.zgf.com.obmetec.utils.dialog.ActionSheetDialog;

/**
 * 申请加V
 */

public class ApplyAddVActivity extends WLTakePhotoActivity {
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_no)
    EditText etNo;
    @Bind(R.id.et_scopeOfBusiness)
    EditText etScopeOfBusiness;
    @Bind(R.id.tv_startTime)
    TextView tvStartTime;
    @Bind(R.id.tv_endTime)
    TextView tvEndTime;
    @Bind(R.id.ll_uploadBusinessLicense)
    LinearLayout llUploadBusinessLicense;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.iv_businessLicense)
    ImageView ivBusinessLicense;
    @Bind(R.id.rl_businessLicense)
    RelativeLayout rlBusinessLicense;
    /**
     * ship_id and access_id are read from shared preferences in initView and sent with the
     * application.
     */
    private String ship_id;
    private String access_id;
    private SellPre pre;
    /**
     * Holds the local path of the chosen licence photo. It stays empty until takeSuccess sets it,
     * and confirm refuses to submit while it is empty.
     */
    private String licensePath = "";

    /**
     * 选择日期
     */
    private int select_type = 1;
    /**
     * confirm stores these values with spaces stripped, so that upLoadImgSuccess can send them
     * once the upload reply arrives.
     */
    private String name;
    private String registNo;
    private String scopeBusiness;
    private String startTime;
    private String endTime;

    @Override
    public int setLayoutId() {
        return R.layout.activity_apply_add_v;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    /**
     * The activity is started from a fragment, so its result goes to that fragment's
     * onActivityResult under RequestCode_ApplyAddVAty.
     */
    public static void goToActivityForResult(BaseFragment fragment) {
        Intent it = new Intent(fragment.getActivity(), ApplyAddVActivity.class);
        fragment.startActivityForResult(it, Constants.RequestCode_ApplyAddVAty);
    }

    @Override
    public void initView() {
        setTitleText("申请加V");
        ship_id = SharePreferenceUtil.getSharedStringData(context, "ship_id");
        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
        pre = new SellPre(this);

        // measure(0, 0) uses unspecified size specs, so the row reports its natural height before
        // layout. That height is then copied onto the licence image's layout params.
        rlBusinessLicense.measure(0, 0);
        int h = rlBusinessLicense.getMeasuredHeight();
        ViewGroup.LayoutParams ps = ivBusinessLicense.getLayoutParams();
        ps.height = h;

    }

    @Override
    public void initData() {

    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case Constants.ApplyAddV:
                applyAddVSuccess(obj);
                break;
            case Constants.UP_IMG:
                //上传营业执照返回
                upLoadImgSuccess(obj);
                break;
            default:
                break;
        }
    }

    /**
     * On success the screen closes and a toast confirms it. Any result text from the server is
     * also shown, and the loading dialog is dismissed in both cases.
     */
    private void applyAddVSuccess(Object obj) {
        CommonBean bean = (CommonBean) obj;
        if(bean.isSuccess()){
            finish();
            UIUtils.showToastSafe("申请成功");
        }
        if(bean.getResult()!=null){
            UIUtils.showToastSafe(bean.getResult());
        }
        dismissDialog();
    }

    /**
     * This is the second step of submitting. The upload reply's result is the stored licence
     * address, which goes to applyAddV along with the saved form values. On upload failure the
     * dialog is dismissed here and the server message is shown.
     */
    private void upLoadImgSuccess(Object obj) {
        CommonBean bean = (CommonBean) obj;
        if(bean.isSuccess()){
            showDialog();
            pre.applyAddV(access_id,
                    ship_id,
                    name,
                    registNo,
                    scopeBusiness,
                    startTime,
                    endTime,
                    bean.getResult());//返回的是一个地址
        } else {
            dismissDialog();
            UIUtils.showToastSafe(bean.getMsg());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isOnCallback, Throwable ex) {
        super.onFaild(requestCode, isOnCallback, ex);
        // Either failed request only dismisses the loading dialog. The form values and licencePath
        // stay, so pressing submit again repeats both steps.
        switch (requestCode) {
            case Constants.ApplyAddV:
                dismissDialog();
                break;
            case Constants.UP_IMG:
                //上传营业执照
                dismissDialog();
                break;
        }
    }



    /**
     * Shows a sheet offering the camera or the album; touching outside closes it, but the back key
     * does not. Both choices enable compression with compressConfig before picking, and the camera
     * choice captures into imageUri.
     */
    public void showSlectImg() {
        initPhoto();
        new ActionSheetDialog(context).builder().setCancelable(false).setCanceledOnTouchOutside(true)
                .addSheetItem(getResources().getString(R.string.fromcamera), ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                TakePhoto takePhoto = getTakePhoto();
                                takePhoto.onEnableCompress(compressConfig, true);
                                takePhoto.onPickFromCapture(imageUri);
                            }
                        })
                .addSheetItem(getResources().getString(R.string.fromalbum), ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                TakePhoto takePhoto = getTakePhoto();
                                takePhoto.onEnableCompress(compressConfig, true);
                                takePhoto.onPickFromGallery();
                            }
                        }).show();
    }

    @Override
    public void takeSuccess(TResult result) {
        String compressPath = result.getImage().getPath();

        // Integer division gives whole kilobytes for the log only. For example, a 150,000-byte
        // file logs 146.
        long lenght = new File(compressPath).length() / 1024;

        Log.e("Size", lenght + "");

        Log.e("suss", "takephoto:" + compressPath);
        // Setting licensePath is what lets confirm pass its last check. The preview decodes the
        // file at its full size.
        licensePath = compressPath;
        Bitmap mBitmap = BitmapFactory.decodeFile(licensePath);
        ivBusinessLicense.setImageBitmap(mBitmap);
    }


    /**
     * A failed or cancelled pick leaves licensePath and the preview as they were.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }


    /**
     * One picker serves both dates, and select_type (set by selectTime just before) decides which
     * view gets the text. For example, picking "2020", "05", "01" with select_type 2 writes
     * 2020-05-01 to tvEndTime.
     */
    private void aboutSelectDate() {

        DatePicker picker = new DatePicker(this, 0);
        // The picker offers years from 1970 to 2050.
        picker.setRange(1970, 2050);
        picker.setTextSize(15);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                switch (select_type) {
                    case 1:
                        //开始时间
                        tvStartTime.setText(year + "-" + month + "-" + day);
                        break;
                    case 2:
                        //结束时间
                        tvEndTime.setText(year + "-" + month + "-" + day);
                        break;
                }
            }
        });
        picker.show();
    }


    @OnClick(R.id.iv_businessLicense)
    public void upLoadImg() {
        //展示修改图片dialog
        showSlectImg();
    }

    /**
     * 提交
     */
    @OnClick(R.id.tv_submit)
    public void confirm() {
        // Spaces are removed before the check, so input made only of spaces counts as empty.
        // Spaces inside the value are removed from what is sent as well.
        name = etName.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(name)) {
            UIUtils.showToastSafe("请输入营业执照名称");
            return;
        }

        registNo = etNo.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(registNo)) {
            UIUtils.showToastSafe("请输入注册号");
            return;
        }

        scopeBusiness = etScopeOfBusiness.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(scopeBusiness)) {
            UIUtils.showToastSafe("请输入经营范围");
            return;
        }

        // The date views stay empty until a date is picked, so these two checks require both dates
        // to be chosen.
        startTime = tvStartTime.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(startTime)) {
            UIUtils.showToastSafe("请选择营业执照年限");
            return;
        }

        endTime = tvEndTime.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(endTime)) {
            UIUtils.showToastSafe("请选择营业执照年限");
            return;
        }
        if (TextUtils.isEmpty(licensePath)) {
            UIUtils.showToastSafe("请上传营业执照");
            return;
        }
        //先上传证书
        showDialog();
        // Only the upload is sent here. The application itself goes out from upLoadImgSuccess once
        // the licence address comes back.
        pre.uploadBusinessLicense(licensePath);

    }

    /***
     * 选择日期/**/
    @OnClick({R.id.tv_startTime, R.id.tv_endTime})
    public void selectTime(View view) {

        // Any other id leaves select_type unchanged and opens no picker.
        switch (view.getId()) {
            case R.id.tv_startTime:
                select_type = 1;
                aboutSelectDate();
                break;
            case R.id.tv_endTime:
                select_type = 2;
                aboutSelectDate();
                break;
        }
    }
}
