/*
 * Changes the signed-in user's password. initView only reads the stored credentials; nothing is
 * requested until the submit tap. That tap validates the three inputs and passes the old and new
 * passwords to the LoginPre presenter. A successful reply shows the server message, opens the
 * login screen and closes this one.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baseproject.utils.UIUtils;

import obmetec.zgf.com.obmetec.Bean.CommonBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.pre.LoginPre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;

public class ChangePwdActivity extends WLActivity {

    @Bind(R.id.tv_submit)
    TextView tv_submit;
    @Bind(R.id.et_oldpwd)
    EditText et_oldpwd;
    @Bind(R.id.et_newpwd)
    EditText et_newpwd;
    @Bind(R.id.et_renewpwd)
    EditText et_renewpwd;
    LoginPre pre;


    private String access_id;
    private String asscess_token;
    private String deviceId;


    @Override
    public int setLayoutId() {
        return R.layout.activity_changepwd;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        setTitleText("修改密码");
        pre = new LoginPre(this);
        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
        asscess_token = SharePreferenceUtil.getSharedStringData(context, "access_token");
        deviceId = SharePreferenceUtil.getSharedStringData(context, "deviceId");
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tv_submit)
    public void toNext(View v) {
        // Inputs are not trimmed, so leading or trailing spaces are part of the password and make
        // a field non-empty.
        String oldpwd = et_oldpwd.getText().toString();
        String newpwd = et_newpwd.getText().toString();
        String renewpwd = et_renewpwd.getText().toString();
        // Checks run in order and stop at the first failure: empty old, empty new, empty re-entry,
        // then a mismatch, e.g. new "abc1" with re-entry "abc2" shows repwd_nopwd.
        if (oldpwd.equals("")) {
            UIUtils.showToastSafe(getResources().getString(R.string.input_before_password));
        } else if (newpwd.equals("")) {
            UIUtils.showToastSafe(getResources().getString(R.string.input_new_password));
        } else if (renewpwd.equals("")) {
            UIUtils.showToastSafe(getResources().getString(R.string.input_submit_password));
        } else if (!renewpwd.equals(newpwd)) {
            UIUtils.showToastSafe(getResources().getString(R.string.repwd_nopwd));

        } else {
            showDialog();
            // The re-entered value is compared only locally; the presenter receives just the old
            // and new passwords.
            pre.changePwd(asscess_token, access_id, deviceId, oldpwd, newpwd);
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Closes the progress dialog so the form can be resubmitted after a failed request.
        dismissDialog();
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode) {
            case Constants.TO_CHANGEPWD:
                dismissDialog();
                CommonBean bean = (CommonBean) obj;
                if (bean.isSuccess()) {
                    UIUtils.showToast(this, bean.getMsg());
                    gotoActivityT(LoginActivity.class);
                    finish();
                } else {
                    // On a failed change only the server message is shown, and the user stays on
                    // this screen to retry.
                    UIUtils.showToast(this, bean.getMsg());
                }
                break;
            default:
                break;
        }
    }
}
