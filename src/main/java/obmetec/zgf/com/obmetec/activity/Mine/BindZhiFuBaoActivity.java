/*
 * Lets the user attach an account and a real name to their member profile. initView loads the
 * stored credentials and fetches the member record, whose alipay and name values prefill the two
 * inputs. The submit tap validates both and sends them through the same setMemberInfo call the
 * profile screen uses, with the other fields left empty. Replies come back through success keyed
 * by request code, and a successful save closes the screen.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.baseproject.utils.UIUtils;

import obmetec.zgf.com.obmetec.Bean.CommonBean;
import obmetec.zgf.com.obmetec.Bean.UserInfoBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.activity.Login.LoginActivity;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.pre.UserPre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;

public class BindZhiFuBaoActivity extends WLActivity {

    @Bind(R.id.bindPhone_edit_phone)
    EditText bindPhoneEditPhone;
    @Bind(R.id.et_name)
    EditText etName;

    private String access_id;
    private String asscess_token;
    private String deviceId;
    UserPre pre;
    @Override
    public int setLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        setTitleText("绑定账号");
        pre = new UserPre(this);
        access_id = SharePreferenceUtil.getSharedStringData(context, "access_id");
        asscess_token = SharePreferenceUtil.getSharedStringData(context, "access_token");
        deviceId = SharePreferenceUtil.getSharedStringData(context, "deviceId");
        getMess();
    }

    public void getMess() {
        showDialog();
        pre.getMemberInfo(asscess_token, access_id, deviceId);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        aboutConfirm();
    }
    private void aboutConfirm() {
        // The account text is checked unmodified, so a value of only spaces passes; the name has
        // every space stripped first, e.g. "a b" is sent as "ab" and "  " counts as empty.
        String phone = bindPhoneEditPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, getResources().getString(R.string.bing_zhifubao), Toast.LENGTH_SHORT).show();
        }else {
            String name = etName.getText().toString().replaceAll(" ", "");
            if (TextUtils.isEmpty(name)){
                UIUtils.showToastSafe("请输入真实姓名");
            }else {
                showDialog();
                // Only the device id, account and name are filled; every other field goes as an
                // empty string, including the flag the profile screen sets to "true".
                pre.setMemberInfo(asscess_token, access_id, "", "", "","", "", deviceId, "", phone, name, "");

            }
        }
    }
    @Override
    public void success(Object obj, int requestCode) {
        // super.success runs first, then the request code selects the handling; other codes are
        // ignored.
        super.success(obj, requestCode);
        switch (requestCode){
            case Constants.GET_USERINFO://获取资料
                dismissDialog();
                UserInfoBean infoBean = (UserInfoBean) obj;
                if (infoBean.isSuccess()) {
                    String phone = "";
                    // A null account or name from the server becomes an empty string before the
                    // inputs are filled.
                    if (infoBean.getResult().getAlipay() == null) {
                        phone = "";
                    } else {
                        phone = infoBean.getResult().getAlipay();
                    }
                    bindPhoneEditPhone.setText(phone);
                    String name= infoBean.getResult().getName() == null ? "" : infoBean.getResult().getName();
                    etName.setText(name);
                }else {
                    UIUtils.showToastSafe(infoBean.getMsg());
                    // Either error code sends the user to login and finishes this screen; other
                    // failures only show the message.
                    if ("40052".equals(infoBean.getError_code()) || "40053".equals(infoBean.getError_code())) {
                        UIUtils.showToast(this, infoBean.getMsg());
                        gotoActivityT(LoginActivity.class);
                        finish();
                    }
                }

                break;
            case Constants.UPD_MEMBERINFO:
                dismissDialog();
                CommonBean saveBean = (CommonBean) obj;
                if (saveBean.isSuccess()) {
                    UIUtils.showToast(this, "绑定成功");
                    finish();
                } else {
                    UIUtils.showToastSafe(saveBean.getMsg());
                    // After a failed save these codes open the login screen, but unlike the fetch
                    // case this activity is not finished.
                    if ("40052".equals(saveBean.getError_code()) || "40053".equals(saveBean.getError_code())) {
                        UIUtils.showToast(this, saveBean.getMsg());
                        gotoActivityT(LoginActivity.class);
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Closes the progress dialog once the parent has handled the failed request.
        dismissDialog();
    }
}
