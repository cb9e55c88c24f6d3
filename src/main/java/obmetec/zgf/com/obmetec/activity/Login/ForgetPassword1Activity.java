/*
 * The second step of password recovery. It takes the phone or email passed on by the first step
 * and checks that the new password and its repeat are both non-empty and equal. It then asks
 * LoginPre to reset the password. On a successful TO_FINDPWD response it sets result 2 and
 * finishes, which makes the first step finish too; otherwise it shows the server's message.
 */
package obmetec.zgf.com.obmetec.activity.Login;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.baseproject.BaseBean;
import com.baseproject.utils.UIUtils;

import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.pre.LoginPre;

/**
 * 忘记密码设置新密码
 */
public class ForgetPassword1Activity extends WLActivity {

	@Override
	public int setLayoutId() {
		return R.layout.activity_forget_password_1;
	}

	@Override
	public View setLayoutView() {
		return null;
	}

	@Bind(R.id.et_newpwd)
	EditText et_newpwd;

	@Bind(R.id.et_repwd)
	EditText et_repwd;

	@Override
	public void initView() {
		pre=new LoginPre(this);
		setTitleText(getResources().getString(R.string.find_pwd));
		// ForgetPassword0Activity passes this extra, and its value is the account sent with the
		// reset.
		phoneoremail = getIntent().getExtras().getString("phoneoremail");
	}

	@Override
	public void initData() {


	}

	@OnClick(R.id.tv_submit)
	public void toFind(View view){
		// Both inputs are trimmed, so leading and trailing spaces are neither compared nor sent.
		String New=et_newpwd.getText().toString().trim();
		String Re=et_repwd.getText().toString().trim();

		if(New.equals("")){
			UIUtils.showToast(this, getResources().getString(R.string.input_new_password));
		}else if(Re.equals("")){
			UIUtils.showToast(this, getResources().getString(R.string.input_submit_password));
		}else if(!Re.equals(New)){
			UIUtils.showToast(this, getResources().getString(R.string.repwd_nopwd));
		}else{
			showDialog();
			pre.resetPwd(phoneoremail,New);
		}
	}
	LoginPre pre;
	String phoneoremail="";
	@Override
	public void success(Object obj, int requestCode) {
		dismissDialog();
		switch (requestCode){
			case Constants.TO_FINDPWD:
				dismissDialog();
				BaseBean bean=(BaseBean)obj;
				if(bean.isSuccess()){
					// Result 2 is the code ForgetPassword0Activity checks in order to close
					// itself.
					setResult(2);
					finish();
				}else{
					UIUtils.showToastSafe(bean.getMsg());
				}
				break;
		}
	}

	@Override
	public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
		super.onFaild(requestCode, isCancell, ex);
		dismissDialog();
	}
}
