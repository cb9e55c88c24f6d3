/*
 * Registers an account in two steps. A tap on getYZM sends the entered phone to LoginPre to
 * request a code. A tap on tv_submit validates the phone, the code and the two password entries,
 * then sends a register request. LoginPre answers through success or onFaild with GET_CODE or
 * TO_REGIST. A sent code starts a TimeCount on the getYZM view, and a successful registration
 * closes the screen.
 */
package obmetec.zgf.com.obmetec.activity.Login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baseproject.utils.UIUtils;

import obmetec.zgf.com.obmetec.Bean.CommonBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.pre.LoginPre;
import obmetec.zgf.com.obmetec.tool.TimeCount;

public class RegisterActivity extends WLActivity {
    @Bind(R.id.getYZM)
    TextView getYZM;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.code)
    EditText code_number;
    @Bind(R.id.et_newpwd)
    EditText et_newpwd;
    @Bind(R.id.et_repwd)
    EditText et_repwd;
    LoginPre pre;
    /**
     * Shared by getYZM and submit. submit rereads the phone field, so the number registered is
     * whatever the field holds at submit time, not necessarily the number the code was sent to.
     */
    private String phoneOrEmail, code;
    /**
     * Replaced by a new timer after each successful code request.
     */
    private TimeCount count;

    @Override
    public int setLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        setTitleText("注册");
        pre = new LoginPre(this);
    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.getYZM)
    public void getYZM(View view) {
        // The dialog opens before the empty check; with an empty phone no request is sent, so it
        // is dismissed here.
        showDialog();
        phoneOrEmail = phone.getText().toString().trim();
        if (phoneOrEmail.equals("")) {
            dismissDialog();
            UIUtils.showToast(this, getResources().getString(R.string.input_phone));
        } else {
            pre.getPhoneCode(phoneOrEmail, "register");
        }
    }

    @OnClick(R.id.tv_submit)
    public void submit(View view) {
        // Checks run in the order phone, code, password, confirmation, match. The first failure
        // shows its toast and stops, and no dialog opens.
        code = code_number.getText().toString().trim();
        phoneOrEmail = phone.getText().toString().trim();
        if (phoneOrEmail.equals("")) {
            UIUtils.showToast(this, getResources().getString(R.string.input_phone));
        } else {
            if (code.equals("")) {
                UIUtils.showToast(this, getResources().getString(R.string.input_code));
            } else {
                String pwd = et_newpwd.getText().toString().trim();
                String repwd = et_repwd.getText().toString().trim();

                if (pwd.equals("")) {
                    UIUtils.showToast(this, getResources().getString(R.string.input_new_password));
                } else {
                    if (repwd.equals("")) {
                        UIUtils.showToast(this, getResources().getString(R.string.input_submit_password));
                    } else {
                        // The comparison uses trimmed text, so "abc " and "abc" match, while "abc"
                        // and "abd" give the repwd_nopwd toast.
                        if (!repwd.equals(pwd)) {
                            UIUtils.showToast(this, getResources().getString(R.string.repwd_nopwd));
                        } else {
                            showDialog();
                            // repwd is sent as the password; at this point it equals pwd.
                            pre.Register("" + phoneOrEmail, code, repwd);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void success(Object obj, int requestCode) {
        dismissDialog();
        switch (requestCode) {
            case Constants.GET_CODE:
                CommonBean bean = (CommonBean) obj;
                if (bean.isSuccess()) {
                    UIUtils.showToastSafe(getResources().getString(R.string.aleady_send));
                    // TimeCount is given a 60000 ms total, a 1000 ms step (60 steps) and the
                    // getYZM view to drive.
                    count = new TimeCount(context, 60000L, 1000L, getYZM);
                    count.start();
                } else {
                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;
            case Constants.TO_REGIST:
                dismissDialog();
                CommonBean registerBean = (CommonBean) obj;
                if (registerBean.isSuccess()) {
                    UIUtils.showToastSafe(getResources().getString(R.string.succ_regist));
                    // finish returns the user to the screen that opened this one, such as
                    // LoginActivity.
                    finish();
                } else {
                    UIUtils.showToastSafe(registerBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Dismisses the dialog opened by getYZM or submit when their request fails.
        dismissDialog();
    }
}
