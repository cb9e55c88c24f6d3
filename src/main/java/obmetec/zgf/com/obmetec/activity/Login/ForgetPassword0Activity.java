/*
 * The first step of password recovery. The user enters a phone number, requests a verification
 * code, then submits the code for checking. GetYZM sends a request only while the button shows the
 * get-code or re-send string, so any other text on it blocks the request without a message. A
 * successful code check opens ForgetPassword1Activity with the number, and when that screen
 * returns result 2, this one finishes too.
 */
package obmetec.zgf.com.obmetec.activity.Login;

import android.content.Intent;
import android.os.Bundle;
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

/**
 * 忘记密码
 */
public class ForgetPassword0Activity extends WLActivity {

	@Bind(R.id.getYZM)
	TextView getYZM;
	@Bind(R.id.phone)
	EditText phone;

	@Bind(R.id.code)
	EditText code_number;

	/**
	 * A countdown on getYZM, created anew for every successful code request.
	 */
	private TimeCount timeCount;
	LoginPre pre;
	@Override
	public int setLayoutId() {
		return R.layout.activity_forget_password_0;
	}

	@Override
	public View setLayoutView() {
		return null;
	}

	@Override
	public void initView() {
		pre=new LoginPre(this);
		setTitleText(getResources().getString(R.string.find_pwd));
	}

	@Override
	public void initData() {

	}
	/**
	 * 获取验证码
	 */
	@OnClick(R.id.getYZM)
	public void GetYZM(View view){
		String getCode=getYZM.getText().toString().trim();
		phoneOrEmail=phone.getText().toString().trim();
		if(phoneOrEmail.equals("")){
			UIUtils.showToastSafe(getResources().getString(R.string.input_phone));
		}else if(getCode.equals(getResources().getString(R.string.getcode))||getCode.equals(getResources().getString(R.string.re_send))) {
			showDialog();
			pre.getCode(phoneOrEmail);
		}
	}

	@Override
	public void success(Object obj, int requestCode) {
		dismissDialog();
		switch (requestCode){
			// The code-request response, matched by the literal 103 rather than a Constants name.
			case 103://获取验证码
				CommonBean bean=(CommonBean)obj;
				if(bean.isSuccess()){
					UIUtils.showToastSafe(getResources().getString(R.string.aleady_send));
					// Runs 60000 ms in total with 1000 ms ticks, which is 60 ticks on getYZM.
					timeCount = new TimeCount(context, 60000, 1000, getYZM);
					timeCount.start();
				}else{
					UIUtils.showToastSafe(bean.getMsg());
				}
				break;
			case Constants.TO_CHECKCODE:
				dismissDialog();
				CommonBean commonbean=(CommonBean)obj;
				if(commonbean.isSuccess()){
					Bundle bundle=new Bundle();
					bundle.putString("phoneoremail", phoneOrEmail);
					// Request code 1 is what onActivityResult waits for.
					gotoActivityForResult(ForgetPassword1Activity.class, bundle, 1);
				}else{
					UIUtils.showToastSafe(commonbean.getMsg());
				}
				break;
		}
	}

	/**
	 * Both GetYZM and Submit set this, so the next screen gets the number from whichever of these
	 * taps came last.
	 */
	private String phoneOrEmail;
	private String code;

	@Override
	public void onFaild(int requestCode, boolean isCancell, Throwable e) {
		super.onFaild(requestCode, isCancell, e);
		dismissDialog();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 2 is the result ForgetPassword1Activity sets after a successful reset, so both steps
		// close together. Backing out of step two leaves this screen open.
		if(requestCode==1&&resultCode==2){
			finish();
		}
	}

	/**
	 * 校验验证码
	 */
	@OnClick(R.id.tv_submit)
	public void Submit(View view){

		code=code_number.getText().toString().trim();
		phoneOrEmail=phone.getText().toString().trim();
		// The phone is checked before the code, and the check is sent only when both are
		// non-empty.
		if(phoneOrEmail.equals("")){
			UIUtils.showToast(this, getResources().getString(R.string.input_phone));
		}else if(code.equals("")){
			UIUtils.showToast(this, getResources().getString(R.string.input_code));
		}else{
			pre.checkCode(phoneOrEmail,code);
		}
	}
}
