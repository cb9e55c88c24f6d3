/*
 * Settings screen whose rows open the about page, the agreement, feedback, password change and
 * account binding, or log the user out. initView reads the stored credentials once. The feedback,
 * password, binding and logout rows act only when isLogin accepts access_id. Logout asks for
 * confirmation and then calls LoginPre.Quit. success handles the QUIT reply by clearing stored
 * data and opening login.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.view.View;

import butterknife.OnClick;

import com.baseproject.BaseBean;
import com.baseproject.utils.UIUtils;

import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.callback.OnCommonDiaClick;
import obmetec.zgf.com.obmetec.pre.LoginPre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;
import obmetec.zgf.com.obmetec.utils.WinDialog;

/**
 * 设置
 * */
public class SettingActivity extends WLActivity {

    /**
     * Credentials read once in initView and sent with the logout request.
     */
    private String phone, access_id, asscess_token, deviceId;
    LoginPre pre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        setTitleText("设置");
        pre = new LoginPre(this);
        access_id = SharePreferenceUtil.getSharedStringData(context,"access_id");
        asscess_token = SharePreferenceUtil.getSharedStringData(context,"access_token");
        deviceId=SharePreferenceUtil.getSharedStringData(context,"deviceId");
    }

    @Override
    public void initData() {

    }

    /**
     * 关于我们
     * */
    @OnClick(R.id.about_we)
    public void AboutWe(View v){
        gotoActivityT(AboutusActivity.class);
    }

    /**
     * 服务协议
     * */
    @OnClick(R.id.fuwuxieyi)
    public void FuWuXieYi(View v){
        gotoActivityT(XieyiActivity.class);
    }

    /**
     * 意见反馈
     * */
    @OnClick(R.id.yijian_fankui)
    public void YiJianFanKui(View v){
        // isLogin checks the access_id read at startup; when it returns false, this method does
        // nothing more.
        if(isLogin(access_id)){
            gotoActivityT(FeedBackActivity.class);
        }
    }

    /**
     * 修改密码
     * */
    @OnClick(R.id.modify_password)
    public void ModifyPassword(View v){
        if(isLogin(access_id)){
            gotoActivityT(ChangePwdActivity.class);
        }
    }

    /**
     * 绑定账号
     * */
    @OnClick(R.id.binding_acount)
    public void BindingAcount(View v){
        if(isLogin(access_id)){
            gotoActivityT(BindZhiFuBaoActivity.class);
        }
    }

    /**
     * 退出登录
     * */
    @OnClick(R.id.exit_login)
    public void ExitLogin(View v){
        if(isLogin(access_id)){
            // The confirm dialog's left button does nothing, and its right button starts the
            // logout request.
            WinDialog.showCommenDialog(context, getResources().getString(R.string.opera), getResources().getString(R.string.submit_quit), getResources().getString(R.string.canceled), getResources().getString(R.string.sure),
                    new OnCommonDiaClick() {
                        @Override
                        public void onleftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            // The progress dialog stays up until success or onFaild closes it.
                            showDialog();
                            pre.Quit(asscess_token,access_id,deviceId);
                        }

                    },false);
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        // The dialog is closed for any request code before the switch runs.
        dismissDialog();
        switch (requestCode) {
            case Constants.QUIT: // 退出登录
                dismissDialog();
                BaseBean quitBean = (BaseBean) obj;
                if (quitBean.isSuccess()) {
                    UIUtils.showToast(SettingActivity.this, quitBean.getMsg());
                    // Stored data is cleared only on a successful logout, just before the login
                    // screen opens.
                    SharePreferenceUtil.clearData();
                    gotoActivityT(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToastSafe(quitBean.getMsg());
                    // When a failed logout returns either of these two codes, the user is sent to
                    // login without clearing the stored data.
                    if ("40052".equals(quitBean.getError_code()) || "40053".equals(quitBean.getError_code())) {
                        UIUtils.showToast(SettingActivity.this, quitBean.getMsg());
                        gotoActivityT(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // After a failed request, only the progress dialog is closed; the user stays on the
        // settings screen.
        dismissDialog();
    }
}
