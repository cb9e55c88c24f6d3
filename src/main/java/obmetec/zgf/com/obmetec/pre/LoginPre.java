/*
 * Builds the account requests: password login, phone verification codes, registration, logout,
 * checking a code, resetting or changing the password, and an app version query. Each method fills
 * RequestParams with form fields and calls post with a request code and the bean class for the
 * reply. success and onFaild run the BasePre handling and then pass the result and code on to the
 * GActivityCallback. The methods share no state, so any order, such as getCode, then checkCode,
 * then resetPwd, is left to the caller.
 */
package obmetec.zgf.com.obmetec.pre;

import com.baseproject.BaseBean;
import com.baseproject.BasePre;
import com.baseproject.net.callback.GActivityCallback;

import org.xutils.http.RequestParams;

import obmetec.zgf.com.obmetec.Bean.BeanVersion;
import obmetec.zgf.com.obmetec.Bean.CommonBean;
import obmetec.zgf.com.obmetec.Bean.LoginBean;
import obmetec.zgf.com.obmetec.Constants;

/**
 * Holds no fields of its own and uses the callback inherited from BasePre.
 */
public class LoginPre extends BasePre {
    public LoginPre(GActivityCallback callback) {
        super(callback);
    }

    /**
     * Same relay as the other presenters: base handling first, then the caller gets obj and
     * requestCode unchanged.
     */
    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        callback.success(obj, requestCode);
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        callback.onFaild(requestCode, isCancell, ex);
    }

    /**
     * Sends grant_type password with the client id and secret; this is the only call here whose
     * reply is read as LoginBean.
     */
    public void Login(String phone, String pwd,String deviceid) {
        RequestParams requestParams = getParamas("http://203.0.113.10:80/promotion/api/member/authorize");
        requestParams.addBodyParameter("phone",phone);
        requestParams.addBodyParameter("password",pwd);
        requestParams.addBodyParameter("device_id",deviceid);
        requestParams.addBodyParameter("grant_type","password");
        requestParams.addBodyParameter("client_id","YOUR_CLIENT_ID");
        requestParams.addBodyParameter("client_secret","YOUR_CLIENT_SECRET");
        post(requestParams, Constants.TO_LOGIN, LoginBean.class);
    }

    /**
     * type is passed through as given, letting one endpoint serve different code purposes chosen
     * by the caller.
     */
    public void getPhoneCode(String phone, String type) {
        RequestParams params = getParamas("http://203.0.113.10:80/promotion/api/member/getPhoneVerificationCode");
        params.addBodyParameter("phone",phone);
        params.addBodyParameter("type",type);
        post(params, Constants.GET_CODE, CommonBean.class);
    }

    /**
     * Sends only phone, code and password, with no device or client fields.
     */
    public void Register(String phone, String code,String password) {
        RequestParams requestParams = getParamas("http://203.0.113.10:80/promotion/api/member/phoneRegister");
        requestParams.addBodyParameter("phone",phone);
        requestParams.addBodyParameter("code",code);
        requestParams.addBodyParameter("password",password);
        post(requestParams, Constants.TO_REGIST, CommonBean.class);
    }

    /**
     * Sends the same token, id, device and client fields that the member calls in BuyPre use.
     */
    public void Quit(String access_token, String access_id, String device_id) {
        RequestParams requestParams = getParamas("http://203.0.113.10:80/promotion/api/member/logout");
        requestParams.addBodyParameter("access_token",access_token);
        requestParams.addBodyParameter("access_id",access_id);
        requestParams.addBodyParameter("device_id",device_id);
        requestParams.addBodyParameter("client_id","YOUR_CLIENT_ID");
        requestParams.addBodyParameter("client_secret","YOUR_CLIENT_SECRET");
        post(requestParams, Constants.QUIT, BaseBean.class);
    }


    /**
     * Uses the literal request code 103 instead of a Constants value, so the callback must match
     * on 103. The phoneOrEmail value is sent in the phone field.
     */
    public void getCode(String phoneOrEmail) {
        RequestParams requestParams = getParamas("http://203.0.113.10:80/promotion/api/member/getVerificationCode");
        requestParams.addBodyParameter("phone",phoneOrEmail);
        post(requestParams, 103, CommonBean.class);
    }

    public void checkCode(String phoneOrEmail, String code) {
        RequestParams requestParams = getParamas("http://203.0.113.10:80/promotion/api/member/checkCode");
        requestParams.addBodyParameter("phone",phoneOrEmail);
        requestParams.addBodyParameter("code",code);
        post(requestParams, Constants.TO_CHECKCODE, CommonBean.class);
    }

    /**
     * Sends no token, only phone and the new password, and the reply is a plain BaseBean under
     * TO_FINDPWD.
     */
    public void resetPwd(String phoneOrEmail, String password) {
        RequestParams requestParams = getParamas("http://203.0.113.10:80/promotion/api/member/resetPwd");
        requestParams.addBodyParameter("phone",phoneOrEmail);
        requestParams.addBodyParameter("password",password);
        post(requestParams, Constants.TO_FINDPWD, BaseBean.class);
    }

    /**
     * oldpwd and newpwd go out as oldPassword and newPassword, along with the full set of
     * credential fields.
     */
    public void changePwd(String access_token, String access_id, String device_id, String oldpwd,String newpwd) {
        RequestParams requestParams = getParamas("http://203.0.113.10:80/promotion/api/member/changePwd");
        requestParams.addBodyParameter("access_token",access_token);
        requestParams.addBodyParameter("access_id",access_id);
        requestParams.addBodyParameter("device_id",device_id);
        requestParams.addBodyParameter("client_id","YOUR_CLIENT_ID");
        requestParams.addBodyParameter("client_secret","YOUR_CLIENT_SECRET");
        requestParams.addBodyParameter("oldPassword",oldpwd);
        requestParams.addBodyParameter("newPassword",newpwd);
        post(requestParams, Constants.TO_CHANGEPWD, CommonBean.class);
    }

    public void getVersion() {
        // RequestParams is built directly rather than through getParamas, so nothing getParamas
        // adds is applied to this request. appId and versionNo are fixed literals, and the reply
        // comes as BeanVersion under the literal code 10001.
        RequestParams requestParams = new RequestParams("http://203.0.113.20:7070/APP/api/app/getAppVersion");
        requestParams.addBodyParameter("appId", "YOUR_APP_ID");
        requestParams.addBodyParameter("versionNo", "7");
        post(requestParams, 10001, BeanVersion.class);
    }
}
