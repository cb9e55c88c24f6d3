/*
 * Signs a user in with phone and password. A submit tap first asks for phone-state permission,
 * then reads and saves a device id, validates the inputs and passes phone, password and device id
 * to LoginPre. LoginPre reports back through success or onFaild, keyed by request code. On a
 * successful TO_LOGIN the response's session and profile values go to shared preferences and
 * HomeActivity replaces this screen. A progress dialog is shown before the request and dismissed
 * in both callbacks.
 */
package obmetec.zgf.com.obmetec.activity.Login;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.baseproject.utils.UIUtils;

import obmetec.zgf.com.obmetec.Bean.LoginBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.HomeActivity;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.pre.LoginPre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;

public class LoginActivity extends WLActivity {
    @Bind(R.id.et_phone)
    EditText et_phont;
    @Bind(R.id.et_password)
    EditText et_password;
    /**
     * Created in initView with this activity, which then receives its results through success and
     * onFaild.
     */
    LoginPre pre;
    /**
     * Set in submit or permissionGranted before toLogin runs, so it goes out with each login
     * request.
     */
    private String deviceId;

    @Override
    public int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        pre = new LoginPre(this);
        setTitleText("登录");
    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.wangji_password)
    public void forgetPassword(View view) {
        gotoActivityT(ForgetPassword0Activity.class);
    }

    @OnClick(R.id.tv_register)
    public void toRegister(View view) {
        gotoActivityT(RegisterActivity.class);
    }

    @OnClick(R.id.tv_submit)
    public void submit(View view) {
        // If requestPermit returns false, this tap stops here. permissionGranted repeats the
        // device-id and login steps for when the base class reports the grant.
        boolean isgetdevice = requestPermit(Constants.PRE_READSTATE, Manifest.permission.READ_PHONE_STATE);
        if (isgetdevice) {
            deviceId = getDeviceId(context);
            SharePreferenceUtil.setSharedStringData(this, "deviceId", deviceId);
            toLogin();
        }
    }

    @Override
    public void permissionGranted(int requestCode) {
        super.permissionGranted(requestCode);
        deviceId = getDeviceId(context);
        SharePreferenceUtil.setSharedStringData(this, "deviceId", deviceId);
        toLogin();
    }

    public void toLogin() {
        // Both inputs are trimmed, so a field of only spaces counts as empty. For example, "  "
        // becomes "" and shows the input_phone toast with no dialog or request. Phone is checked
        // before password.
        String phone = et_phont.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        if (phone.equals("")) {
            UIUtils.showToast(this, getResources().getString(R.string.input_phone));
        } else if (password.equals("")) {
            UIUtils.showToast(this, getResources().getString(R.string.input_password));
        } else {
            showDialog();
            pre.Login(phone, password, deviceId);
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        dismissDialog();
        switch (requestCode) {
            case Constants.TO_LOGIN:
                dismissDialog();
                LoginBean bean = (LoginBean) obj;
                // On failure the server's getMsg text is shown and the screen stays open for
                // another try.
                if (bean.isSuccess()) {
                    // The nickname is saved under key company and the shop id under ship_id,
                    // alongside the access_id and access_token used for the session.
                    SharePreferenceUtil.setSharedStringData(this, "access_id", bean.getResult().getAccess_id());
                    SharePreferenceUtil.setSharedStringData(this, "access_token", bean.getResult().getAccess_token());
                    SharePreferenceUtil.setSharedStringData(this, "phone", bean.getResult().getPhone());
                    SharePreferenceUtil.setSharedStringData(context, "head", bean.getResult().getHeadImage());
                    SharePreferenceUtil.setSharedStringData(context, "company", bean.getResult().getNickName());
                    SharePreferenceUtil.setSharedStringData(context, "seller", bean.getResult().getSeller());
                    SharePreferenceUtil.setSharedStringData(context, "Commentator", bean.getResult().getCommentator());
                    SharePreferenceUtil.setSharedStringData(context, "ship_id", bean.getResult().getShopId());
                    UIUtils.showToastSafe(getResources().getString(R.string.succ_login));
                    startActivity(new Intent(this, HomeActivity.class));
                    // finish removes the login screen, so pressing back from HomeActivity does not
                    // return to it.
                    finish();
                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Dismisses the dialog opened in toLogin so that a failed or cancelled request does not
        // leave it on screen.
        dismissDialog();
    }
}
